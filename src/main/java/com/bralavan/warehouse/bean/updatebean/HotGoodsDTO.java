/*
 * Carries one goods record that Gson decodes through the @SerializedName keys. The accessors pass
 * values straight through, with no defaults or validation.
 */
package com.bralavan.warehouse.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a boxed type, so any key missing from the payload leaves null. Auto-unboxing a
 * getter such as getGoodsPrice() in arithmetic, or getInStore() in an if condition, then throws
 * NullPointerException, so check for null first.
 */
public class HotGoodsDTO implements Serializable {
    @SerializedName("commonId")
    private Integer commonId;
    @SerializedName("goodsName")
    private String goodsName;
    @SerializedName("goodsSaleNum")
    private Integer goodsSaleNum;
    @SerializedName("goodsPrice")
    private Double goodsPrice;
    @SerializedName("storeId")
    private Integer storeId;
    @SerializedName("imageSrc")
    private String imageSrc;
    /**
     * Declared as Object, so Gson fills it with whatever shape the JSON holds: a String, a Double
     * for any number, a Boolean, a List for an array, or a map for an object. Callers must check
     * the runtime type before casting.
     */
    @SerializedName("label")
    private Object label;
    @SerializedName("inStore")
    private Boolean inStore;
    @SerializedName("unshelve")
    private Boolean unshelve;
    /**
     * Kept as the raw string from the payload; no date parsing happens here.
     */
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("secondHand")
    private Boolean secondHand;
    @SerializedName("vnum")
    private Double vnum;

    public Integer getCommonId() {
        return commonId;
    }

    public void setCommonId(Integer commonId) {
        this.commonId = commonId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Integer getGoodsSaleNum() {
        return goodsSaleNum;
    }

    public void setGoodsSaleNum(Integer goodsSaleNum) {
        this.goodsSaleNum = goodsSaleNum;
    }

    public Double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(Double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public Object getLabel() {
        return label;
    }

    public void setLabel(Object label) {
        this.label = label;
    }

    public Boolean getInStore() {
        return inStore;
    }

    public void setInStore(Boolean inStore) {
        this.inStore = inStore;
    }

    public Boolean getUnshelve() {
        return unshelve;
    }

    public void setUnshelve(Boolean unshelve) {
        this.unshelve = unshelve;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Boolean getSecondHand() {
        return secondHand;
    }

    public void setSecondHand(Boolean secondHand) {
        this.secondHand = secondHand;
    }

    public Double getVnum() {
        return vnum;
    }

    public void setVnum(Double vnum) {
        this.vnum = vnum;
    }
}
