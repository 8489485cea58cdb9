package com.bralavan.warehouse.bean;

/**
 * One choice of a single-choice dialog: its text and whether it is ticked.
 */
public class ChooseBean {
    public String value;
    public boolean isCheck;
}
