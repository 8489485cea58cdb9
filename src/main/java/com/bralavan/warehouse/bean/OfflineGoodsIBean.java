package com.bralavan.warehouse.bean;

import java.util.HashMap;

/**
 * The offline cart kept as JSON in DkSPUtils under OFFLINE_GOODID: cart id to quantity.
 */
public class OfflineGoodsIBean {
    public HashMap<String, String> mapGoods;
}
