/*
 * Three public String fields, success, error and cartData, with no logic; all start null.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

public class DeleteCartBean implements Serializable {

    public String success;
    public String error;
    public String cartData;
}
