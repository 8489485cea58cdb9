/*
 * Maps a contract record from JSON with Gson: each private field takes its value from the
 * PascalCase key named in its @SerializedName, and plain getters and setters expose the values
 * without checks.
 */
package com.bralavan.warehouse.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReceiptBean implements Serializable {

    /**
     * Without the annotation Gson would match by the Java field name userId; the annotation makes
     * it read UserId instead, and the key's case must match.
     */
    @SerializedName("UserId")
    private Integer userId;
    @SerializedName("ContractTypeId")
    private Integer contractTypeId;
    /**
     * The key is PDFURL while the field is pdfurl; only the annotation links them.
     */
    @SerializedName("PDFURL")
    private String pdfurl;
    @SerializedName("ContractName")
    private String contractName;
    @SerializedName("OrderId")
    private String orderId;
    /**
     * Kept as the raw string from the response; no date parsing happens here.
     */
    @SerializedName("CreatedOn")
    private String createdOn;
    /**
     * Contract status arrives as both an id and a name, mapped to separate fields that nothing
     * keeps in step.
     */
    @SerializedName("ContractStatusTypeId")
    private Integer contractStatusTypeId;
    @SerializedName("ContractStatusTypeName")
    private String contractStatusTypeName;
    @SerializedName("Id")
    private Integer id;

    @SerializedName("CustomProperties")
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getContractTypeId() {
        return contractTypeId;
    }

    public void setContractTypeId(Integer contractTypeId) {
        this.contractTypeId = contractTypeId;
    }

    public String getPdfurl() {
        return pdfurl;
    }

    public void setPdfurl(String pdfurl) {
        this.pdfurl = pdfurl;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public Integer getContractStatusTypeId() {
        return contractStatusTypeId;
    }

    public void setContractStatusTypeId(Integer contractStatusTypeId) {
        this.contractStatusTypeId = contractStatusTypeId;
    }

    public String getContractStatusTypeName() {
        return contractStatusTypeName;
    }

    public void setContractStatusTypeName(String contractStatusTypeName) {
        this.contractStatusTypeName = contractStatusTypeName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
