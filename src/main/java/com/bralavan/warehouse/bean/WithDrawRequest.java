/*
 * Serializable request holding money and payPwd as strings.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

public class WithDrawRequest implements Serializable {

    public String money;
    public String payPwd;

}
