/*
 * Request body carrying one list of strings under recommend.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class ShopFeatureRequest {

    public List<String> recommend;
}
