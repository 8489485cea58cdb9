/*
 * Content, title and address strings plus an images list, all initially null.
 */
package com.bralavan.warehouse.bean.request;

import java.util.List;

/**
 * @desc 发动态请求参数
 */
public class MomentsIn {

    public String content;
    public String title;
    public String address;
    public List<String> images;
}
