/*
 * Holds one merchant detail record under code, msg and success. It has categories, location,
 * contact, licence data, profit values and image lists.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class OMYODanBaoDetailBean {

    public int code;
    public String msg;
    public boolean success;
    public BodyBean body;

    public static class BodyBean {

        public int id;
        public int categoryId1;
        public int categoryId2;
        public String categoryText1;
        public String categoryText2;
        public double lowestNum;
        /**
         * latitude and longitude are primitive doubles, so an unset location reads as 0, 0 rather
         * than null.
         */
        public double latitude;
        public double longitude;
        public String name;
        public String logo;
        public String phone;
        public String province;
        public String city;
        public String area;
        public String address;
        public String registryNo;
        public String ensureStatus;
        public String licenseName;
        public String ownerName;
        public String lastModifiedDate;
        public String logoUrl;
        /**
         * envImg is typed Object, unlike the List<String> image fields below, so its runtime type
         * must be checked before it is treated as a list.
         */
        public Object envImg;
        public int vinviteId;
        public String vname;
        public double fallBackProfit;
        public double redProfit;
        public List<String> licenseImage;
        public List<String> avatar;
        public List<String> licenseImageUrl;
    }
}
