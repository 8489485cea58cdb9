/*
 * Pairs an int picture reference with a name and a point count.
 */
package com.bralavan.warehouse.bean;

public class ShopInnerBean {
    public int picSrc;
    public String name;
    public int point;


    /**
     * Sets only picSrc and name, so point stays 0 until assigned.
     */
    public ShopInnerBean(int picSrc, String name) {
        this.picSrc = picSrc;
        this.name = name;
    }
}
