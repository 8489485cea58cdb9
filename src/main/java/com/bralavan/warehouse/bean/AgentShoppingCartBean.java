/*
 * Holds an agent's cart entry: user and amount fields, loan figures, and one nested product mix
 * that in turn lists its detail lines. Under Gson's default naming the plain fields map to keys
 * spelled exactly like the fields, while the mix is bound to the key Mdl_ProductMix. The four loan
 * fields exist twice, on the cart and on the mix, as independent copies that nothing here keeps
 * equal. Each class in the tree implements Serializable, so the nested objects do not block Java
 * serialization of the outer one.
 */
package com.bralavan.warehouse.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AgentShoppingCartBean implements Serializable {

    private String UserName;
    private String RealName;
    private String FullName;
    private String AuthTypeName;
    private Double AgentAmt;
    /**
     * Without this annotation Gson would use mdlProductmix as the key; with it, both reading and
     * writing use Mdl_ProductMix, so renaming the Java field leaves the JSON key unchanged, while
     * editing the string changes it.
     */
    @SerializedName("Mdl_ProductMix")
    private MdlProductMixDTO mdlProductmix;
    /**
     * These loan values are stored as received; nothing here computes LoanPayPrice or LoanLixi
     * from LoanRate and LoanPrice, and they do not follow the same-named fields on the mix.
     */
    private Double LoanRate;
    private Double LoanPrice;
    private Double LoanPayPrice;
    private Double LoanLixi;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getAuthTypeName() {
        return AuthTypeName;
    }

    public void setAuthTypeName(String authTypeName) {
        AuthTypeName = authTypeName;
    }

    public Double getAgentAmt() {
        return AgentAmt;
    }

    public void setAgentAmt(Double agentAmt) {
        AgentAmt = agentAmt;
    }

    /**
     * Null when the key is absent, so check it before reading the mix or its detail list.
     */
    public MdlProductMixDTO getMdlProductmix() {
        return mdlProductmix;
    }

    public void setMdlProductmix(MdlProductMixDTO mdlProductmix) {
        this.mdlProductmix = mdlProductmix;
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
     * Declared static, so Gson can build it without an enclosing cart instance; its fields carry
     * no annotations, so their keys match the capitalized field names.
     */
    public static class MdlProductMixDTO implements Serializable {

        private Integer Id;
        private String Name;
        private String PicURL;
        /**
         * Mix-level values held as given; nothing here sums the detail lines' SalePrice or SalePV
         * into them.
         */
        private Double ProductPrice;
        private Double ProductPV;
        private String StoreClassTypeName;
        private Integer StoreClassTypeId;
        /**
         * Mix-level flag, separate from each detail line's own FreeShipping and FreeShippingName.
         */
        private Boolean FreeShipping;
        /**
         * Read and written through getAllPrice and setAllPrice, which drop the Is prefix; as a
         * Boolean it can be null.
         */
        private Boolean IsAllPrice;
        private Double LoanRate;
        private Double LoanPrice;
        private Double LoanPayPrice;
        private Double LoanLixi;
        /**
         * Null rather than empty when absent. Each element carries its own ProductMixId, which
         * nothing here checks against this mix's Id.
         */
        private List<ProductMixDetailModelsDTO> ProductMixDetailModels;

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

        public List<ProductMixDetailModelsDTO> getProductMixDetailModels() {
            return ProductMixDetailModels;
        }

        public void setProductMixDetailModels(List<ProductMixDetailModelsDTO> productMixDetailModels) {
            ProductMixDetailModels = productMixDetailModels;
        }

        /**
         * One line of the mix; SalePrice, SalePV and BuyNum are kept as separate values, and no
         * line total is computed in this class.
         */
        public static class ProductMixDetailModelsDTO implements Serializable {

            private Integer ProductMixId;
            private Integer ProductId;
            private String ProductName;
            private Double SalePrice;
            private Double SalePV;
            /**
             * Integer, so null when absent; unboxing it for arithmetic would throw
             * NullPointerException.
             */
            private Integer BuyNum;
            private Boolean FreeShipping;
            /**
             * Text kept alongside the FreeShipping flag, with nothing here keeping the two
             * consistent.
             */
            private String FreeShippingName;
            private String PicURL;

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
}
