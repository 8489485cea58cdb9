/*
 * Holds one project entry as plain data: project, order, status and loan figures, a list of model
 * strings, and one nested product-mix record that lists its own detail lines. Every field is a
 * boxed or reference type with a matching getter and setter and no logic, so any field left unset
 * reads back as null. All three classes are static and each implements Serializable, so the whole
 * tree can go through Java serialization as long as the lists placed in it are serializable too.
 * Each class's toString prints every field and includes the inner objects' own toString output.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field makes previously serialized instances unreadable.
 */
public class ProjectShoppingCartBean implements Serializable {

    /**
     * Field names start with a capital letter and have no serialization annotation, so a
     * name-based mapper such as Gson expects keys spelled exactly this way; renaming a field
     * changes its key.
     */
    private Integer Id;
    private String ProjectName;
    private String BrandName;
    /**
     * Start and end dates are kept as raw strings; nothing here parses, validates or orders them,
     * so their format is whatever the source supplied.
     */
    private String StartDate;
    private String EndDate;
    private Integer Number;
    /**
     * Earnings is a whole-number Integer while the price and rate fields are Double, so a
     * fractional value cannot be stored here.
     */
    private Integer Earnings;
    /**
     * TotalPrice and ProjectTotalPrice are independent values; nothing in this class derives one
     * from the other or from Number.
     */
    private Double TotalPrice;
    private Double ProjectTotalPrice;
    private Double TotalPv;
    private String ProjectPic;
    private Double ProjectOrderPrice;
    private Double ProjectOrderRate;
    /**
     * Status is held twice, as display text and as a numeric type, and nothing keeps the two
     * consistent when only one is set.
     */
    private String ProjectStatusName;
    private Integer ProjectStatusType;
    private String UserName;
    /**
     * Ordered count, remaining count and remaining days are separate Integers; none is computed
     * from the others here.
     */
    private Integer ProjectOrderNum;
    private Integer ProjectRestNum;
    private Integer ProjectRestDay;
    private String ProjectTypeName;
    /**
     * The loan figures are stored as given with no interest or payment arithmetic, and the nested
     * mix record carries its own separate set with the same names.
     */
    private Double LoanRate;
    private Double LoanPrice;
    private Double LoanPayPrice;
    private Double LoanLixi;
    /**
     * ProjectPrice and ProductPrice sit beside ProductMixModel's own ProductPrice; the outer and
     * inner product prices are distinct fields that may differ.
     */
    private Double ProjectPrice;
    private Double ProductPrice;
    /**
     * Holds whatever list reference the setter received; for Java serialization the runtime list
     * object must itself be serializable.
     */
    private List<String> ProjectProductModels;
    /**
     * Null until set, so callers must check it before reading its fields.
     */
    private ProductMixModelDTO ProductMixModel;

    /**
     * Boxed getters return null for unset fields; unboxing such a result into an int or double
     * throws NullPointerException.
     */
    public Integer getId() {
        return Id;
    }

    public void setId(Integer Id) {
        this.Id = Id;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setProjectName(String ProjectName) {
        this.ProjectName = ProjectName;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public Integer getNumber() {
        return Number;
    }

    public void setNumber(Integer Number) {
        this.Number = Number;
    }

    public Integer getEarnings() {
        return Earnings;
    }

    public void setEarnings(Integer Earnings) {
        this.Earnings = Earnings;
    }

    public Double getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(Double TotalPrice) {
        this.TotalPrice = TotalPrice;
    }

    public Double getProjectTotalPrice() {
        return ProjectTotalPrice;
    }

    public void setProjectTotalPrice(Double ProjectTotalPrice) {
        this.ProjectTotalPrice = ProjectTotalPrice;
    }

    public Double getTotalPv() {
        return TotalPv;
    }

    public void setTotalPv(Double TotalPv) {
        this.TotalPv = TotalPv;
    }

    public String getProjectPic() {
        return ProjectPic;
    }

    public void setProjectPic(String ProjectPic) {
        this.ProjectPic = ProjectPic;
    }

    public Double getProjectOrderPrice() {
        return ProjectOrderPrice;
    }

    public void setProjectOrderPrice(Double ProjectOrderPrice) {
        this.ProjectOrderPrice = ProjectOrderPrice;
    }

    public Double getProjectOrderRate() {
        return ProjectOrderRate;
    }

    public void setProjectOrderRate(Double ProjectOrderRate) {
        this.ProjectOrderRate = ProjectOrderRate;
    }

    public String getProjectStatusName() {
        return ProjectStatusName;
    }

    public void setProjectStatusName(String ProjectStatusName) {
        this.ProjectStatusName = ProjectStatusName;
    }

    public Integer getProjectStatusType() {
        return ProjectStatusType;
    }

    public void setProjectStatusType(Integer ProjectStatusType) {
        this.ProjectStatusType = ProjectStatusType;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public Integer getProjectOrderNum() {
        return ProjectOrderNum;
    }

    public void setProjectOrderNum(Integer ProjectOrderNum) {
        this.ProjectOrderNum = ProjectOrderNum;
    }

    public Integer getProjectRestNum() {
        return ProjectRestNum;
    }

    public void setProjectRestNum(Integer ProjectRestNum) {
        this.ProjectRestNum = ProjectRestNum;
    }

    public Integer getProjectRestDay() {
        return ProjectRestDay;
    }

    public void setProjectRestDay(Integer ProjectRestDay) {
        this.ProjectRestDay = ProjectRestDay;
    }

    public String getProjectTypeName() {
        return ProjectTypeName;
    }

    public void setProjectTypeName(String ProjectTypeName) {
        this.ProjectTypeName = ProjectTypeName;
    }

    public Double getLoanRate() {
        return LoanRate;
    }

    public void setLoanRate(Double LoanRate) {
        this.LoanRate = LoanRate;
    }

    public Double getLoanPrice() {
        return LoanPrice;
    }

    public void setLoanPrice(Double LoanPrice) {
        this.LoanPrice = LoanPrice;
    }

    public Double getLoanPayPrice() {
        return LoanPayPrice;
    }

    public void setLoanPayPrice(Double LoanPayPrice) {
        this.LoanPayPrice = LoanPayPrice;
    }

    public Double getLoanLixi() {
        return LoanLixi;
    }

    public void setLoanLixi(Double LoanLixi) {
        this.LoanLixi = LoanLixi;
    }

    public Double getProjectPrice() {
        return ProjectPrice;
    }

    public void setProjectPrice(Double ProjectPrice) {
        this.ProjectPrice = ProjectPrice;
    }

    public Double getProductPrice() {
        return ProductPrice;
    }

    public void setProductPrice(Double ProductPrice) {
        this.ProductPrice = ProductPrice;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this bean.
     */
    public List<String> getProjectProductModels() {
        return ProjectProductModels;
    }

    /**
     * Keeps the caller's list by reference; later edits to that list change this bean's contents.
     */
    public void setProjectProductModels(List<String> ProjectProductModels) {
        this.ProjectProductModels = ProjectProductModels;
    }

    public ProductMixModelDTO getProductMixModel() {
        return ProductMixModel;
    }

    public void setProductMixModel(ProductMixModelDTO ProductMixModel) {
        this.ProductMixModel = ProductMixModel;
    }

    /**
     * Builds the text by concatenation, which prints null for unset fields and calls toString on
     * the list and on ProductMixModel, so the output includes the whole nested tree.
     */
    @Override
    public String toString() {
        return "ProjectShoppingCartBean{" +
                "Id=" + Id +
                ", ProjectName='" + ProjectName + '\'' +
                ", BrandName='" + BrandName + '\'' +
                ", StartDate='" + StartDate + '\'' +
                ", EndDate='" + EndDate + '\'' +
                ", Number=" + Number +
                ", Earnings=" + Earnings +
                ", TotalPrice=" + TotalPrice +
                ", ProjectTotalPrice=" + ProjectTotalPrice +
                ", TotalPv=" + TotalPv +
                ", ProjectPic='" + ProjectPic + '\'' +
                ", ProjectOrderPrice=" + ProjectOrderPrice +
                ", ProjectOrderRate=" + ProjectOrderRate +
                ", ProjectStatusName='" + ProjectStatusName + '\'' +
                ", ProjectStatusType=" + ProjectStatusType +
                ", UserName='" + UserName + '\'' +
                ", ProjectOrderNum=" + ProjectOrderNum +
                ", ProjectRestNum=" + ProjectRestNum +
                ", ProjectRestDay=" + ProjectRestDay +
                ", ProjectTypeName='" + ProjectTypeName + '\'' +
                ", LoanRate=" + LoanRate +
                ", LoanPrice=" + LoanPrice +
                ", LoanPayPrice=" + LoanPayPrice +
                ", LoanLixi=" + LoanLixi +
                ", ProjectPrice=" + ProjectPrice +
                ", ProductPrice=" + ProductPrice +
                ", ProjectProductModels=" + ProjectProductModels +
                ", ProductMixModel=" + ProductMixModel +
                '}';
    }

    /**
     * Static, so it needs no outer instance and can be created or deserialized on its own; its Id
     * and prices are separate from the outer bean's.
     */
    public static class ProductMixModelDTO implements Serializable {

        private Integer Id;
        private String Name;
        private Double ProductPrice;
        /**
         * ProductPV is spelled with a capital V, unlike TotalPv in the outer class, so the two are
         * differently spelled names.
         */
        private Double ProductPV;
        /**
         * FreeShipping and IsAllPrice are Boolean, not boolean, so they can be null as well as
         * true or false; a condition that unboxes a null one throws.
         */
        private Boolean FreeShipping;
        /**
         * The store class type is held as both a name and an id, each set independently.
         */
        private String StoreClassTypeName;
        private Integer StoreClassTypeId;
        private Boolean IsAllPrice;
        private String PicURL;
        private Double LoanRate;
        private Double LoanPrice;
        private Double LoanPayPrice;
        private Double LoanLixi;
        private List<ProductMixDetailModelsDTO> ProductMixDetailModels;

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
         * The accessors use the property name allPrice rather than the field name IsAllPrice, so
         * tools that discover properties from getters see allPrice.
         */
        public Boolean getAllPrice() {
            return IsAllPrice;
        }

        /**
         * Assigns the field without this because the parameter name differs from the field name.
         */
        public void setAllPrice(Boolean AllPrice) {
            IsAllPrice = AllPrice;
        }

        public String getPicURL() {
            return PicURL;
        }

        public void setPicURL(String PicURL) {
            this.PicURL = PicURL;
        }

        public Double getLoanRate() {
            return LoanRate;
        }

        public void setLoanRate(Double LoanRate) {
            this.LoanRate = LoanRate;
        }

        public Double getLoanPrice() {
            return LoanPrice;
        }

        public void setLoanPrice(Double LoanPrice) {
            this.LoanPrice = LoanPrice;
        }

        public Double getLoanPayPrice() {
            return LoanPayPrice;
        }

        public void setLoanPayPrice(Double LoanPayPrice) {
            this.LoanPayPrice = LoanPayPrice;
        }

        public Double getLoanLixi() {
            return LoanLixi;
        }

        public void setLoanLixi(Double LoanLixi) {
            this.LoanLixi = LoanLixi;
        }

        /**
         * Returns the stored detail list directly; an unset list comes back null, not empty.
         */
        public List<ProductMixDetailModelsDTO> getProductMixDetailModels() {
            return ProductMixDetailModels;
        }

        public void setProductMixDetailModels(List<ProductMixDetailModelsDTO> ProductMixDetailModels) {
            this.ProductMixDetailModels = ProductMixDetailModels;
        }

        @Override
        public String toString() {
            // Concatenates every field; the detail list's text comes from each element's own
            // toString.
            return "ProductMixModelDTO{" +
                    "Id=" + Id +
                    ", Name='" + Name + '\'' +
                    ", ProductPrice=" + ProductPrice +
                    ", ProductPV=" + ProductPV +
                    ", FreeShipping=" + FreeShipping +
                    ", StoreClassTypeName='" + StoreClassTypeName + '\'' +
                    ", StoreClassTypeId=" + StoreClassTypeId +
                    ", IsAllPrice=" + IsAllPrice +
                    ", PicURL='" + PicURL + '\'' +
                    ", LoanRate=" + LoanRate +
                    ", LoanPrice=" + LoanPrice +
                    ", LoanPayPrice=" + LoanPayPrice +
                    ", LoanLixi=" + LoanLixi +
                    ", ProductMixDetailModels=" + ProductMixDetailModels +
                    '}';
        }

        /**
         * One line of the mix; ProductMixId is a plain value, and nothing here ties it to the
         * enclosing record's Id or adds the line to that record's list.
         */
        public static class ProductMixDetailModelsDTO implements Serializable {

            private Integer ProductMixId;
            private Integer ProductId;
            private String ProductName;
            /**
             * SalePrice and SalePV are per-line values; no total such as price times BuyNum is
             * computed in this class.
             */
            private Double SalePrice;
            private Double SalePV;
            /**
             * No range check, so a zero, negative or null count is stored as given.
             */
            private Integer BuyNum;
            private Boolean FreeShipping;
            /**
             * Shipping is held as a Boolean flag and as separate text; setting one does not update
             * the other.
             */
            private String FreeShippingName;
            private String PicURL;

            public Integer getProductMixId() {
                return ProductMixId;
            }

            public void setProductMixId(Integer ProductMixId) {
                this.ProductMixId = ProductMixId;
            }

            public Integer getProductId() {
                return ProductId;
            }

            public void setProductId(Integer ProductId) {
                this.ProductId = ProductId;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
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

            public Integer getBuyNum() {
                return BuyNum;
            }

            public void setBuyNum(Integer BuyNum) {
                this.BuyNum = BuyNum;
            }

            public Boolean getFreeShipping() {
                return FreeShipping;
            }

            public void setFreeShipping(Boolean FreeShipping) {
                this.FreeShipping = FreeShipping;
            }

            public String getFreeShippingName() {
                return FreeShippingName;
            }

            public void setFreeShippingName(String FreeShippingName) {
                this.FreeShippingName = FreeShippingName;
            }

            public String getPicURL() {
                return PicURL;
            }

            public void setPicURL(String PicURL) {
                this.PicURL = PicURL;
            }

            @Override
            public String toString() {
                // String fields are wrapped in single quotes and numbers are not, so a null string
                // prints as 'null' with the quotes.
                return "ProductMixDetailModelsDTO{" +
                        "ProductMixId=" + ProductMixId +
                        ", ProductId=" + ProductId +
                        ", ProductName='" + ProductName + '\'' +
                        ", SalePrice=" + SalePrice +
                        ", SalePV=" + SalePV +
                        ", BuyNum=" + BuyNum +
                        ", FreeShipping=" + FreeShipping +
                        ", FreeShippingName='" + FreeShippingName + '\'' +
                        ", PicURL='" + PicURL + '\'' +
                        '}';
            }
        }
    }
}
