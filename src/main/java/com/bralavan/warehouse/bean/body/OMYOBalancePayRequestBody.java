/*
 * Holds one password string, and the class does no checking or masking of it.
 */
package com.bralavan.warehouse.bean.body;

public class OMYOBalancePayRequestBody {

    public String password;

}
