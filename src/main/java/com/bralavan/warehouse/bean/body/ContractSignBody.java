/*
 * Holds a single public id string as a request body, with no methods or validation.
 */
package com.bralavan.warehouse.bean.body;

/**
 * 电子签章body
 */
public class ContractSignBody {

    public String id;

}
