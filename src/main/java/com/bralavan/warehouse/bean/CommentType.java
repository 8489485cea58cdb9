package com.bralavan.warehouse.bean;

/**
 * Carried by CommentBus; no sender sets a value yet, so it has no constants.
 */
public enum CommentType {
}
