/*
 * Holds one product-mix list entry as a serializable bean: an integer id, a name, a picture URL, a
 * price and a PV amount as doubles, a free-shipping flag, a store class type name and id, and an
 * IsAllPrice flag. The fields use boxed types, so any value that was never set reads back as null
 * rather than 0 or false. Each field has a plain getter and setter.
 */
package com.bralavan.warehouse.ui.dataflow.bean;

import java.io.Serializable;

public class ProductMixListBean implements Serializable {

    /**
     * Field names start with capitals and are kept exactly as written. Renaming one changes the
     * name that any name-based serialization sees.
     */
    private Integer Id;
    private String Name;
    private String PicURL;
    private Double ProductPrice;
    private Double ProductPV;
    private Boolean FreeShipping;
    private String StoreClassTypeName;
    private Integer StoreClassTypeId;
    private Boolean IsAllPrice;

    public Integer getId() {
        return Id;
    }

    public void setId(Integer Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPicURL() {
        return PicURL;
    }

    public void setPicURL(String PicURL) {
        this.PicURL = PicURL;
    }

    public Double getProductPrice() {
        return ProductPrice;
    }

    public void setProductPrice(Double ProductPrice) {
        this.ProductPrice = ProductPrice;
    }

    public Double getProductPV() {
        return ProductPV;
    }

    public void setProductPV(Double ProductPV) {
        this.ProductPV = ProductPV;
    }

    public Boolean getFreeShipping() {
        return FreeShipping;
    }

    public void setFreeShipping(Boolean FreeShipping) {
        this.FreeShipping = FreeShipping;
    }

    public String getStoreClassTypeName() {
        return StoreClassTypeName;
    }

    public void setStoreClassTypeName(String StoreClassTypeName) {
        this.StoreClassTypeName = StoreClassTypeName;
    }

    public Integer getStoreClassTypeId() {
        return StoreClassTypeId;
    }

    public void setStoreClassTypeId(Integer StoreClassTypeId) {
        this.StoreClassTypeId = StoreClassTypeId;
    }

    /**
     * This getter and its setter use the name AllPrice but read and write the IsAllPrice field.
     * Because the field is a boxed Boolean, callers must handle null before unboxing.
     */
    public Boolean getAllPrice() {
        return IsAllPrice;
    }

    public void setAllPrice(Boolean allPrice) {
        IsAllPrice = allPrice;
    }
}
