package com.bralavan.warehouse.bean;

/**
 * What ClaimResultActivity shows: the audit states of a shop claim, plus FORM_OK after sending.
 */
public enum CalimResultType {
    AuditReject, WaitAudit, New, Normal, FORM_OK
}
