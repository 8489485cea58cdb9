/*
 * Models one order with prices, volume, dates, status and a list of product line items, kept in
 * private fields behind plain getters and setters. The order and its nested line-item type are
 * both Serializable, so an order serializes together with its items. The order's toString
 * concatenates every field and embeds the list, which prints each item through the item's own
 * toString.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Numeric values are boxed Double and Integer, so an unset field reads as null, and unboxing it
 * into a double or int throws NullPointerException.
 */
public class DataFlowOrderListBean implements Serializable {

    private String ProductMixName;
    private String OrderMixId;
    private Double TotalPrice;
    private Double TotalV;
    private String OrderMixDate;
    private String OrderStatusTypeName;
    private Integer OrderStatusTypeId;
    private Double Sendfee;
    private Integer BuyNum;
    private Double PayPrice;
    private String TranDate;
    /**
     * Items of the order; null until set, and the setter stores the caller's list reference as is,
     * so later changes to that list show through the getter.
     */
    private List<OrderProductMixDetailListDTO> OrderProductMixDetailList;

    public String getProductMixName() {
        return ProductMixName;
    }

    public void setProductMixName(String ProductMixName) {
        this.ProductMixName = ProductMixName;
    }

    public String getOrderMixId() {
        return OrderMixId;
    }

    public void setOrderMixId(String OrderMixId) {
        this.OrderMixId = OrderMixId;
    }

    public Double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(Double TotalPrice) {
        this.TotalPrice = TotalPrice;
    }

    public Double getTotalV() {
        return TotalV;
    }

    public void setTotalV(Double TotalV) {
        this.TotalV = TotalV;
    }

    public String getOrderMixDate() {
        return OrderMixDate;
    }

    public void setOrderMixDate(String OrderMixDate) {
        this.OrderMixDate = OrderMixDate;
    }

    public String getOrderStatusTypeName() {
        return OrderStatusTypeName;
    }

    public void setOrderStatusTypeName(String OrderStatusTypeName) {
        this.OrderStatusTypeName = OrderStatusTypeName;
    }

    public Integer getOrderStatusTypeId() {
        return OrderStatusTypeId;
    }

    public void setOrderStatusTypeId(Integer OrderStatusTypeId) {
        this.OrderStatusTypeId = OrderStatusTypeId;
    }

    public Double getSendfee() {
        return Sendfee;
    }

    public void setSendfee(Double Sendfee) {
        this.Sendfee = Sendfee;
    }

    public Integer getBuyNum() {
        return BuyNum;
    }

    public void setBuyNum(Integer BuyNum) {
        this.BuyNum = BuyNum;
    }

    public Double getPayPrice() {
        return PayPrice;
    }

    public void setPayPrice(Double PayPrice) {
        this.PayPrice = PayPrice;
    }

    public String getTranDate() {
        return TranDate;
    }

    public void setTranDate(String TranDate) {
        this.TranDate = TranDate;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this order.
     */
    public List<OrderProductMixDetailListDTO> getOrderProductMixDetailList() {
        return OrderProductMixDetailList;
    }

    public void setOrderProductMixDetailList(List<OrderProductMixDetailListDTO> OrderProductMixDetailList) {
        this.OrderProductMixDetailList = OrderProductMixDetailList;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers are not, and null fields print as the
        // text null; for an order with TotalPrice 12.5 and no items the output contains
        // TotalPrice=12.5 and OrderProductMixDetailList=null.
        return "DataDTO{" +
                "ProductMixName='" + ProductMixName + '\'' +
                ", OrderMixId='" + OrderMixId + '\'' +
                ", TotalPrice=" + TotalPrice +
                ", TotalV=" + TotalV +
                ", OrderMixDate='" + OrderMixDate + '\'' +
                ", OrderStatusTypeName='" + OrderStatusTypeName + '\'' +
                ", OrderStatusTypeId=" + OrderStatusTypeId +
                ", Sendfee=" + Sendfee +
                ", BuyNum=" + BuyNum +
                ", PayPrice=" + PayPrice +
                ", TranDate='" + TranDate + '\'' +
                ", OrderProductMixDetailList=" + OrderProductMixDetailList +
                '}';
    }

    /**
     * One product in the order, with its name, quantity, sale price and SalePV, all boxed so any
     * of them may be null.
     */
    public static class OrderProductMixDetailListDTO implements Serializable {

        private String ProductName;
        private Integer OrderNum;
        private Double SalePrice;
        private Double SalePV;

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public Integer getOrderNum() {
            return OrderNum;
        }

        public void setOrderNum(Integer OrderNum) {
            this.OrderNum = OrderNum;
        }

        public Double getSalePrice() {
            return SalePrice;
        }

        public void setSalePrice(Double SalePrice) {
            this.SalePrice = SalePrice;
        }

        public Double getSalePV() {
            return SalePV;
        }

        public void setSalePV(Double SalePV) {
            this.SalePV = SalePV;
        }

        @Override
        public String toString() {
            // Called for each element when the enclosing order's toString appends its list, since
            // List.toString calls toString on every element; an item with OrderNum 2 appears as
            // OrderNum=2 inside the brackets.
            return "OrderProductMixDetailListDTO{" +
                    "ProductName='" + ProductName + '\'' +
                    ", OrderNum=" + OrderNum +
                    ", SalePrice=" + SalePrice +
                    ", SalePV=" + SalePV +
                    '}';
        }
    }
}
