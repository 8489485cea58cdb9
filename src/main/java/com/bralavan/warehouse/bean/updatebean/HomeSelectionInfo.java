/*
 * Gson maps seven keys onto boxed fields: commonId, goodsName, goodsSaleNum, imageUrl, goodsPrice,
 * greenValue and vstoreUp. Every getter returns its field unchanged, so any value missing from the
 * JSON reads as null rather than 0 or false. goodsPrice and greenValue are Double, so display code
 * has to null-check and format them itself.
 */
package com.bralavan.warehouse.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeSelectionInfo implements Serializable {

    @SerializedName("commonId")
    private Integer commonId;
    @SerializedName("goodsName")
    private String goodsName;
    @SerializedName("goodsSaleNum")
    private Integer goodsSaleNum;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("goodsPrice")
    private Double goodsPrice;

    @SerializedName("greenValue")
    private Double greenValue;
    @SerializedName("vstoreUp")
    private Boolean vstoreUp;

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

    public Double getGreenValue() {
        return greenValue;
    }

    public void setGreenValue(Double greenValue) {
        this.greenValue = greenValue;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Null when vstoreUp is absent; both FALSE and null fail a Boolean.TRUE.equals check, but only
     * null throws on unboxing.
     */
    public Boolean getVstoreUp() {
        return vstoreUp;
    }

    public void setVstoreUp(Boolean vstoreUp) {
        this.vstoreUp = vstoreUp;
    }


}
