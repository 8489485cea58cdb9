package com.bralavan.warehouse.bean.updatebean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A goods row of a cloud store. mItemType is not sent by the server: the list screen sets it to
 * pick the grid or list layout.
 */
public class CloudStoreGoodsBean implements MultiItemEntity, Serializable {
    private int commonId;
    private String goodsName;
    private String goodsImage;
    private double goodsPrice;
    private int goodsSaleNum;
    private double v;
    public int mItemType;

    public int getCommonId() {
        return commonId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public int getGoodsSaleNum() {
        return goodsSaleNum;
    }

    public double getV() {
        return v;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }
}
