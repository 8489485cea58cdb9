/*
 * The three kinds of member list that FansFragment and OtherFansFragment can show.
 */
package com.bralavan.warehouse.ui.mine.businessgroup;

public enum GroupType {
    商群,
    粉丝,
    关注
}
