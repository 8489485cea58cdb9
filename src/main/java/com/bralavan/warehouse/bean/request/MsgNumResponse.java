/*
 * Holds two string values, system and transaction, null until populated.
 */
package com.bralavan.warehouse.bean.request;

/**
 * @desc 消息返回数据
 */
public class MsgNumResponse {
    public String system;
    public String transaction;
}
