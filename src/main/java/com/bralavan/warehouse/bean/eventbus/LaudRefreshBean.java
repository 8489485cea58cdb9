package com.bralavan.warehouse.bean.eventbus;

/**
 * 点赞，取消点赞，评论刷新，model类
 */
public class LaudRefreshBean {
}
