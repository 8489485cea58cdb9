/*
 * Response carrying an agentId or an error, both Strings.
 */
package com.bralavan.warehouse.bean;

public class ServiceIDBean {

    public String error;
    public String agentId;
}
