/*
 * Holds a list of delivery address entries plus one shared AddressListEntity that is created
 * lazily.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.List;

public class AddressListBean extends BaseErrorBean implements Serializable {

    public List<AddressListEntity> addressList;

    /**
     * volatile, together with the second null check inside the lock, means only the first caller
     * creates the entity and every thread sees the finished object. This shared entity is separate
     * from the entries in addressList.
     */
    private static volatile AddressListEntity instance = null;

    public static AddressListEntity getInstance() {
        if (instance == null) {
            synchronized (AddressListBean.class) {
                if (instance == null) {
                    instance = new AddressListEntity();
                }
            }
        }
        return instance;
    }

    public static class AddressListEntity implements Serializable {

        public String areaInfo;
        public int memberId;
        public String mobPhone;
        public String telPhone;
        public String address;
        public String realName;
        public int isDefault;//是否为默认收货地址 1:是 0:否
        public int areaId;
        /**
         * Four numbered area ids sit beside areaId; the code here does not set or link them.
         */
        public int areaId4;
        public int areaId3;
        public int areaId2;
        public int areaId1;
        public int addressId;
    }
}
