/*
 * Request body pairing a date string with an encryption string.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

public class SignBody implements Serializable {

    public String currentDate;
    public String encryption;
}
