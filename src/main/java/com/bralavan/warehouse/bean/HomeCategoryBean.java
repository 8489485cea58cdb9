/*
 * Pairs an int id, 0 until assigned, with a title string.
 */
package com.bralavan.warehouse.bean;

public class HomeCategoryBean {
    public int id;
    public String title;//第³ 级类目名称
}
