package com.bralavan.warehouse.bean.updatebean;

/**
 * One month of the technical service fee. orderStatusTypeId 1 is unpaid, 5 paid.
 */
public class ITServiceOrderBean {
    public String payNo;
    public String payPrice;
    public String startDate;
    public String endDate;
    public Integer orderStatusTypeId;
    public String orderStatusTypeName;
}
