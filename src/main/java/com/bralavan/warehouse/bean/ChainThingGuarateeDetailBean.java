/*
 * Nested response shape whose only fields sit in ChainMerchantBean: the merchant's name, logo and
 * logo URL, contact phone, an address split into province, city, area and street, coordinates and
 * creation date.
 */
package com.bralavan.warehouse.bean;

public class ChainThingGuarateeDetailBean {

    public static class BodyBean {

        public static class ChainMerchantBean {
            public String name;
            public String logo;
            public String logoUrl;
            public String linkPhone;
            public String province;
            public String city;
            public String area;
            public String address;
            /**
             * Primitive doubles, so a missing coordinate reads as 0 rather than null.
             */
            public double latitude;
            public double longitude;
            /**
             * A percentage, shown with "%" appended.
             */
            public String rate;
            public String createdDate;
            /**
             * Holds "1" when the guarantee is accepted.
             */
            public String ensureStatus;
        }
    }
}
