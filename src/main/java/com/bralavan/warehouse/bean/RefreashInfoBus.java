package com.bralavan.warehouse.bean;

/**
 * 更新用户信息的Bus事件
 */
public class RefreashInfoBus {
}
