/*
 * Single-field request body; the Integer id stays null until a caller sets it.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

public class ApplicationEPSSupportBody implements Serializable {
    public Integer id;
}
