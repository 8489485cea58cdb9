/*
 * Holds one product row that Gson decodes through the @SerializedName keys. getCommonId turns a
 * null id into -1, while every other accessor passes its boxed field through, so those may read
 * back as null.
 */
package com.bralavan.warehouse.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductListDTO implements Serializable {

    @SerializedName("commonId")
    private Integer commonId;
    @SerializedName("goodsName")
    private String goodsName;
    @SerializedName("goodsSaleNum")
    private Integer goodsSaleNum;
    @SerializedName("goodsPrice")
    private Double goodsPrice;
    /**
     * Boxed like goodsPrice and filled from its own key; no code here relates it to the price.
     */
    @SerializedName("greenValue")
    private Double greenValue;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("vstoreUp")
    private Boolean vstoreUp;

    public Integer getCommonId() {
        // Example: a row without commonId returns -1, never null, so the result can be unboxed
        // into an int without a NullPointerException; a real id of 7 returns 7. setCommonId(null)
        // and setCommonId(-1) read back the same.
        if (commonId == null) return -1;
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

    public Boolean getVstoreUp() {
        return vstoreUp;
    }

    public void setVstoreUp(Boolean vstoreUp) {
        this.vstoreUp = vstoreUp;
    }
}
