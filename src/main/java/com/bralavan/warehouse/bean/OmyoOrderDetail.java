/*
 * Carries one order's details as public fields only: ids, the amount, the date, and text fields
 * for type, method, status and payment type.
 */
package com.bralavan.warehouse.bean;

/**
 *     pc应收订单审核
 */
public class OmyoOrderDetail {
    public long ordersId;
    public double  amount;
    public String vnum;
    public String  createdDate;
    public String  type;
    public String  method;
    public String  status;
    public boolean evaluation;
    public String merchantLogo;
    public String merchantName;
    public long ordersSn;
    public long paySn;
    public String payType;//付款类型
}
