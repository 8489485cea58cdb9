/*
 * Holds one product entry in private boxed fields behind getters and setters, so every unset value
 * reads as null, and unboxing a null Boolean or Double into a primitive throws
 * NullPointerException. The accessors carry no checks or conversions; each one simply stores or
 * returns its value.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

public class ProductMixListBean implements Serializable {

    private Boolean IsAllPrice;//是否已全额支付
    private String StoreClassTypeName;
    private Integer StoreClassTypeId;
    private Integer Id;//商品Id
    private String Name;//商品名称
    private String PicURL;//商品Url
    /**
     * Prices are Double, so a missing price reads as null rather than 0.0.
     */
    private Double ProductPrice;//商品价格
    private Double ProductPV;//商品PV
    private Boolean FreeShipping;//是否可以包邮

    /**
     * The accessor pair for IsAllPrice is named getAllPrice and setAllPrice, so bean tools that
     * read method names see a property called allPrice.
     */
    public Boolean getAllPrice() {
        return IsAllPrice;
    }

    public void setAllPrice(Boolean allPrice) {
        IsAllPrice = allPrice;
    }

    public String getStoreClassTypeName() {
        return StoreClassTypeName;
    }

    public void setStoreClassTypeName(String storeClassTypeName) {
        StoreClassTypeName = storeClassTypeName;
    }

    public Integer getStoreClassTypeId() {
        return StoreClassTypeId;
    }

    public void setStoreClassTypeId(Integer storeClassTypeId) {
        StoreClassTypeId = storeClassTypeId;
    }

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPicURL() {
        return PicURL;
    }

    public void setPicURL(String picURL) {
        PicURL = picURL;
    }

    public Double getProductPrice() {
        return ProductPrice;
    }

    public void setProductPrice(Double productPrice) {
        ProductPrice = productPrice;
    }

    public Double getProductPV() {
        return ProductPV;
    }

    public void setProductPV(Double productPV) {
        ProductPV = productPV;
    }

    public Boolean getFreeShipping() {
        return FreeShipping;
    }

    public void setFreeShipping(Boolean freeShipping) {
        FreeShipping = freeShipping;
    }
}
