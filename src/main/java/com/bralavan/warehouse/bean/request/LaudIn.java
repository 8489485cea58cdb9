/*
 * Single momentsId int; left unset it reads 0, not null.
 */
package com.bralavan.warehouse.bean.request;

/**
 * @desc 点赞请求参数
 */
public class LaudIn {

    public int momentsId;
}
