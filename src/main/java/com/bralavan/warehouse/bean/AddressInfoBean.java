/*
 * Holds a list of areas from an areaList array. Each item carries an id, a name, a parent id and a
 * depth; in the sample above, top-level entries have parent 0 and depth 1.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressInfoBean implements Serializable{

    /**
     * areaList : [{"areaId":1675,"areaName":"广东","areaParentId":0,"areaDeep":1,"areaRegion":null,"areaCode":null},{"areaId":1680,"areaName":"湖南","areaParentId":0,"areaDeep":1,"areaRegion":null,"areaCode":null},{"areaId":1714,"areaName":"河南","areaParentId":0,"areaDeep":1,"areaRegion":null,"areaCode":null}]
     */

    public ArrayList<AddressInfoItem> areaList;

    public static class AddressInfoItem implements Serializable{
        /**
         * areaId : 1675
         * areaName : 广东
         * areaParentId : 0
         * areaDeep : 1
         * areaRegion : null
         * areaCode : null
         */

        public int areaId;
        public String areaName;
        public int areaParentId;
        public int areaDeep;
        /**
         * Both of these may be null, as in every entry of the sample.
         */
        public String areaRegion;
        public String areaCode;

    }
}
