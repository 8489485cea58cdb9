package com.bralavan.warehouse.bean.updatebean;

/**
 * The state of the member's company upgrade (getCompanyStatus), as the type CompanyUpgradesActivity
 * opens with: -100 none sent yet (the form), 0 waiting for audit, -1 refused.
 */
public class CompanyStatusBean {
    public int status;
}
