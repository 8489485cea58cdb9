package com.bralavan.warehouse.bean;

public class HomeUniBean {
    /**
     * The three category ids are primitive and read as 0 when absent.
     */
    public int category1;// : 一级类目ID
    public int category2;// : 二级类目id
    public int category3;// : 第³ 级类目ID
    public String name;
}
