/*
 * Two public string fields, currentDate and encryption, with no accessors or checks.
 */
package com.bralavan.warehouse.bean.updatebean;

import java.io.Serializable;

public class SignBody implements Serializable {

    public String currentDate;
    public String encryption;

}
