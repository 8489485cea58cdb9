/*
 * Shipment lookup result: shipName, shipSn and a list of entries, each a time and a context
 * String.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class ShipSearchBean {


    public String shipName;
    public String shipSn;
    public List<ExpressVoListBean> expressVoList;

    public static class ExpressVoListBean {

        public String time;
        public String context;
    }
}
