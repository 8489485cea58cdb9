/*
 * A contract list row with read-only getters: its id, owning order, name, status code, creation
 * time string and PDF address; no setters exist, so nothing here changes a row once built.
 */
package com.bralavan.warehouse.bean;

/**
 * contractStatusTypeId: 100 and 10 are the states the list shows specially.
 */
public class ContractBean {
    private int id;
    private String orderId;
    private String contractName;
    /**
     * A primitive int, so a missing status reads as 0, which matches neither 100 nor 10.
     */
    private int contractStatusTypeId;
    private String createdOn;
    private String pdfurl;

    public int getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getContractName() {
        return contractName;
    }

    public int getContractStatusTypeId() {
        return contractStatusTypeId;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getPdfurl() {
        return pdfurl;
    }
}
