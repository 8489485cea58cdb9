/*
 * Three id-and-name pairs, one per category level, with ids defaulting to 0.
 */
package com.bralavan.warehouse.bean;

public class UNI02TypeCallBackBean {

    public int categoryId1;
    public String categoryName1;
    public int categoryId2;
    public String categoryName2;
    public int categoryId3;
    public String categoryName3;
}
