package com.bralavan.warehouse.bean;

/**
 * A merchant's detail as shown on its share card. vnumText holds values separated by "/".
 */
public class MerchantDeatil {
    public String name;
    public String logo;
    public String notice;
    public String vnumText;

    /**
     * Element type of ShopEvaluResponse.content; no caller reads its fields.
     */
    public static class EvaluateListBean {
    }
}
