/*
 * Logo, phone and both image lists start null; fallBackProfit defaults to 0.0.
 */
package com.bralavan.warehouse.bean.request;

import java.util.List;

public class MyShopEditRequest {

    public String logo;
    public String phone;
    public List<String> avatar;
    public List<String> envImg;
    public double fallBackProfit;
}
