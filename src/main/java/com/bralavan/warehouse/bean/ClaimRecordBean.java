package com.bralavan.warehouse.bean;

/**
 * status is one of "New", "WaitAudit", "AuditReject" or "Normal".
 */
public class ClaimRecordBean {
    public String status;
}
