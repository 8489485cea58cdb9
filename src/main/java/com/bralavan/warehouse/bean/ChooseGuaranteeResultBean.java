/*
 * Response of which only the numeric status code is kept.
 */
package com.bralavan.warehouse.bean;

public class ChooseGuaranteeResultBean {
    public int code;
}
