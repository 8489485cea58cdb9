/*
 * Request body holding only a mobile string.
 */
package com.bralavan.warehouse.bean;

public class VerRequestBody {

    public String mobile;
}
