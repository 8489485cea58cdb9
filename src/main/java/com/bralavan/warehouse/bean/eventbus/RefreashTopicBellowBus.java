package com.bralavan.warehouse.bean.eventbus;

/**
 * 刷新话题发布成功model
 */
public class RefreashTopicBellowBus {
}
