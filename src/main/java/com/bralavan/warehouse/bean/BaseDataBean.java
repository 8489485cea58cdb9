/*
 * Adds a String success beside the inherited error string.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

/**
 * 基本数据
 */

public class BaseDataBean extends BaseErrorBean implements Serializable {

    public String success;
}
