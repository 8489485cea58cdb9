/*
 * Serializable cart product with private boxed fields behind getters and setters. A nested list of
 * mix-detail entries holds the component products.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingCartBean implements Serializable {

    /**
     * Fields are boxed types, so any of them can be null. Unboxing a null one, for example double
     * p = getProductPrice(), throws NullPointerException.
     */
    private Integer Id;
    private String Name;
    private Double ProductPrice;
    private Double ProductPV;
    private Boolean FreeShipping;
    private Integer StoreClassTypeId;
    private String StoreClassTypeName;
    private Boolean IsAllPrice;
    private String PicURL;
    private Double LoanRate;
    private Double LoanPrice;
    private Double LoanPayPrice;
    private Double LoanLixi;
    private List<ProductMixDetailModelsDTO> ProductMixDetailModels;

    /**
     * Returns the field as stored, null included.
     */
    public Integer getId() {
        return Id;
    }

    /**
     * Works without this because the parameter id differs in case from the field Id. Renaming the
     * parameter to Id would make the line assign the parameter to itself.
     */
    public void setId(Integer id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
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

    /**
     * Accessor names drop the Is prefix of the field IsAllPrice, so a search for the field name
     * will not find these methods.
     */
    public Boolean getAllPrice() {
        return IsAllPrice;
    }

    public void setAllPrice(Boolean allPrice) {
        IsAllPrice = allPrice;
    }

    public String getPicURL() {
        return PicURL;
    }

    public void setPicURL(String picURL) {
        PicURL = picURL;
    }

    public Double getLoanRate() {
        return LoanRate;
    }

    public void setLoanRate(Double loanRate) {
        LoanRate = loanRate;
    }

    public Double getLoanPrice() {
        return LoanPrice;
    }

    public void setLoanPrice(Double loanPrice) {
        LoanPrice = loanPrice;
    }

    public Double getLoanPayPrice() {
        return LoanPayPrice;
    }

    public void setLoanPayPrice(Double loanPayPrice) {
        LoanPayPrice = loanPayPrice;
    }

    public Double getLoanLixi() {
        return LoanLixi;
    }

    public void setLoanLixi(Double loanLixi) {
        LoanLixi = loanLixi;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by a caller show up inside this
     * bean.
     */
    public List<ProductMixDetailModelsDTO> getProductMixDetailModels() {
        return ProductMixDetailModels;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are seen here.
     */
    public void setProductMixDetailModels(List<ProductMixDetailModelsDTO> productMixDetailModels) {
        ProductMixDetailModels = productMixDetailModels;
    }

    /**
     * Component entry in ProductMixDetailModels. It must be Serializable for the outer bean to
     * serialize with a non-empty list.
     */
    public static class ProductMixDetailModelsDTO implements Serializable {

        private Integer ProductMixId;
        private Integer ProductId;
        private String ProductName;
        private Double SalePrice;
        private Double SalePV;
        private Integer BuyNum;
        private Boolean FreeShipping;
        private String FreeShippingName;
        private String PicURL;

        /**
         * All accessors below pass values straight through, nulls included, with the same
         * case-differing parameter pattern as the outer class.
         */
        public Integer getProductMixId() {
            return ProductMixId;
        }

        public void setProductMixId(Integer productMixId) {
            ProductMixId = productMixId;
        }

        public Integer getProductId() {
            return ProductId;
        }

        public void setProductId(Integer productId) {
            ProductId = productId;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public Double getSalePrice() {
            return SalePrice;
        }

        public void setSalePrice(Double salePrice) {
            SalePrice = salePrice;
        }

        public Double getSalePV() {
            return SalePV;
        }

        public void setSalePV(Double salePV) {
            SalePV = salePV;
        }

        public Integer getBuyNum() {
            return BuyNum;
        }

        public void setBuyNum(Integer buyNum) {
            BuyNum = buyNum;
        }

        public Boolean getFreeShipping() {
            return FreeShipping;
        }

        public void setFreeShipping(Boolean freeShipping) {
            FreeShipping = freeShipping;
        }

        public String getFreeShippingName() {
            return FreeShippingName;
        }

        public void setFreeShippingName(String freeShippingName) {
            FreeShippingName = freeShippingName;
        }

        public String getPicURL() {
            return PicURL;
        }

        public void setPicURL(String picURL) {
            PicURL = picURL;
        }
    }
}
