package com.bralavan.warehouse.bean;

import java.util.List;

/**
 * One spec of a goods item, parsed from UNI02GoodsManagerBean.BodyBean.specJson.
 */
public class UNI02GoodsManagerSPECBean {

    public List<SpecValueListBean> specValueList;

    public static class SpecValueListBean {
        public String specValueName;
    }
}
