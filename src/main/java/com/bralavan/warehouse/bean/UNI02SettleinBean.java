/*
 * Nested response shape for store join details. The top level carries code, msg and success, and
 * body wraps a DataBean. DataBean groups the join record, the certificate record, an agreement
 * article and the bound categories. The types only hold data and are linked by nesting alone, so
 * each inner object can be null whether or not its parent is.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class UNI02SettleinBean {

    /**
     * code and success are primitives, so an absent value reads as 0 or false rather than null.
     */
    public int code;
    public BodyBean body;
    public String msg;
    public boolean success;

    public static class BodyBean {

        public DataBean data;
        /**
         * These Object fields are separate from the outer code and success. Whatever value lands
         * in them must be checked with instanceof before it is used as a specific type.
         */
        public Object message;
        public Object id;
        public Object success;
        public Object code;

        public static class DataBean {

            public StoreJoininBean storeJoinin;
            /**
             * ensureStatus is an int here but a String inside StoreJoininBean, so the two cannot
             * be compared without converting one of them.
             */
            public int ensureStatus;
            public StoreCertificateBean storeCertificate;
            public JoinAgreementBean joinAgreement;
            /**
             * The bound categories appear both as one JSON string and as a typed list, and nothing
             * in these classes keeps the two in step.
             */
            public String storeBindCategoryJson;
            public List<StoreBindCategoryListBean> storeBindCategoryList;

            public static class StoreJoininBean {

                public String storeName;
                public String sellerName;
                public String phone;
                public int state;
                public int joininYear;
                public int gradeId;
                public String ensureStatus;
                public int allowForeignGoods;
                public int classId;
                public String vMobile;
                public String joininMessage;
                public String payingCertificate;
                /**
                 * payingAmount is an int, so it holds whole units only.
                 */
                public int payingAmount;
                public String payingCertificateExp;
                public String payingCertificateUrl;
                public String vName;
                /**
                 * vNumRate is a double here but an int in the StoreBean of UNI02StoreSettingBean.
                 */
                public double vNumRate;
                public int vInviteId;
                public String pcUrl;
                public String joininSubmitTime;
                public int sellerId;

            }

            public static class StoreCertificateBean {

                public int sellerId;
                public String sellerName;
                public String contactsName;
                public String contactsPhone;
                /**
                 * Many certificate fields are typed Object. Reading them as text needs an
                 * instanceof check or String.valueOf, and String.valueOf turns null into the text
                 * null.
                 */
                public Object contactsEmail;
                public String companyName;
                public int companyAddressId;
                public Object companyAddress;
                public Object companyAddressDetail;
                public String companyPhone;
                public int companyRegisteredCapital;
                public Object registerTime;
                public String legalName;
                public Object legalCode;
                public Object legalImage;
                public Object licenceOverdueTime;
                public String businessSphere;
                public String businessLicenceNumber;
                public String addressDetail;
                public int companyEmployeeCount;
                public String legalImageUrl;
                public Object legalEffectTime;
                public Object licenceEffectTime;
                public String businessLicenceImageUrl;
                public Object bankCode;
                public Object bankName;
                public Object bankAccountName;
                public Object bankAccountNumber;
                public String bankAddress;
                public Object wechatCode;
                public Object taxpayerId;
                public Object bankLicenceImage;
                public String bankLicenceImageUrl;
                public Object taxRegistrationCertificate;
                public Object taxRegistrationImage;
                public String taxRegistrationImageUrl;
                /**
                 * authorizationFiles is an untyped single value, while authorizationFilesList
                 * holds strings. They are separate fields and may hold different things.
                 */
                public Object authorizationFiles;
                public Object settlementBankAccountName;
                public Object settlementBankCode;
                public Object settlementBankName;
                public Object settlementBankAccountNumber;
                public Object settlementBankAddress;
                public Object tmpModify;
                public List<String> authorizationFilesList;
            }

            public static class JoinAgreementBean {

                /**
                 * The ids and sort are ints that default to 0, and createTime is kept as a raw
                 * string.
                 */
                public int articleId;
                public int categoryId;
                public String title;
                public String categoryTitle;
                public String content;
                public String imageName;
                public String imageUrl;
                public String url;
                public int allowDelete;
                public int sort;
                public int floristId;
                public String createTime;
            }

            public static class StoreBindCategoryListBean {
                public int bindId;
                public int bindState;
                public int categoryId;
                public int categoryId1;
                public int categoryId2;
                public int categoryId3;
                public String categoryName1;
                public String categoryName2;
                public String categoryName3;
                /**
                 * commissionRate is an int, so a fractional rate cannot be stored here.
                 */
                public int commissionRate;
                public int storeId;
            }
        }
    }
}
