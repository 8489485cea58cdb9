/*
 * Wraps one list row for a multi-type adapter. getItemType returns the value given to the
 * constructor, which is one of the three type constants, and the row carries either an address or
 * an overTitle.
 */
package com.bralavan.warehouse.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AddressMultiItemEntity implements MultiItemEntity {

    public static final int TYPE_TITLE = 20;
    public static final int TYPE_ADDRESS_CONTENT = 10;
    public static final int TYPE_ADDRESS_OVER = 11;

    private int itemType;

    public AddressListBean.AddressListEntity address;
    public TextBean overTitle;

    public AddressMultiItemEntity(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
