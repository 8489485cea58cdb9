/*
 * name() returns each constant's Chinese identifier text, and ordinal() runs 0, 1, 2 in declared
 * order.
 */
package com.bralavan.warehouse.bean;

public enum GroupType {
    商群,
    粉丝,
    关注
}
