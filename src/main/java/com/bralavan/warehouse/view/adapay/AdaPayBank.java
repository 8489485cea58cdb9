package com.bralavan.warehouse.view.adapay;

/**
 * A bank the AdaPay sign-up accepts, as listed by getHFBankCode; BankSelectPicker shows
 * bankName and reports bankName and bankCode.
 */
public class AdaPayBank {
    public String bankName;
    public String bankCode;
}
