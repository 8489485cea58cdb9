/*
 * Response holding a member's licence data three levels deep: code, then body, then body.data with
 * company name, licence number and picture, real name and authorisation picture. Every field is
 * private with a getter and no setter, so callers can read the data but cannot change it.
 */
package com.bralavan.warehouse.bean;

/**
 * The business licence data on file for a member.
 */
public class UNI02YingYeZhiZhaoBean {
    private int code;
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String companyName;
            private String businessLic;
            private String businessLicPic;
            private String realName;
            private String authPic;

            public String getCompanyName() {
                return companyName;
            }

            public String getBusinessLic() {
                return businessLic;
            }

            public String getBusinessLicPic() {
                return businessLicPic;
            }

            public String getRealName() {
                return realName;
            }

            public String getAuthPic() {
                return authPic;
            }
        }
    }
}
