/*
 * Pairs a goods common id with a label id, both ints.
 */
package com.bralavan.warehouse.bean;

public class Shelves {

    public int goodsCommonId;
    public int labelId;
}
