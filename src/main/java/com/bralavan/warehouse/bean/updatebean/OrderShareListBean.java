/*
 * Holds one order row that Gson decodes from the keys in each @SerializedName. The accessors pass
 * values through unchanged, and every field is boxed, so any absent key reads back as null.
 */
package com.bralavan.warehouse.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderShareListBean implements Serializable {

    /**
     * A Long rather than an Integer, so order numbers beyond the int range decode without
     * overflow.
     */
    @SerializedName("ordersSn")
    private Long ordersSn;
    @SerializedName("memberName")
    private String memberName;
    @SerializedName("goodsName")
    private String goodsName;
    /**
     * goodsPrice and redNum are boxed Doubles, so check them for null before unboxing them in
     * arithmetic, for example when multiplying by buyNum.
     */
    @SerializedName("goodsPrice")
    private Double goodsPrice;
    @SerializedName("redNum")
    private Double redNum;
    @SerializedName("buyNum")
    private Integer buyNum;
    @SerializedName("goodsImage")
    private String goodsImage;
    /**
     * Kept as the raw string from the payload; no date parsing is done here.
     */
    @SerializedName("paymentTime")
    private String paymentTime;
    /**
     * ordersState is the numeric state and ordersStateName is its text, both taken as sent;
     * nothing here maps one to the other.
     */
    @SerializedName("ordersState")
    private Integer ordersState;
    @SerializedName("ordersStateName")
    private String ordersStateName;

    public Integer getOrdersState() {
        return ordersState;
    }

    public void setOrdersState(Integer ordersState) {
        this.ordersState = ordersState;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public Long getOrdersSn() {
        return ordersSn;
    }

    public void setOrdersSn(Long ordersSn) {
        this.ordersSn = ordersSn;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(Double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public Double getRedNum() {
        return redNum;
    }

    public void setRedNum(Double redNum) {
        this.redNum = redNum;
    }

    public Integer getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(Integer buyNum) {
        this.buyNum = buyNum;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getOrdersStateName() {
        return ordersStateName;
    }

    public void setOrdersStateName(String ordersStateName) {
        this.ordersStateName = ordersStateName;
    }
}
