/*
 * Carries one error string, which BaseDataBean inherits.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

/**
 * 错误数据
 */

public class BaseErrorBean implements Serializable {


    public String error;
}
