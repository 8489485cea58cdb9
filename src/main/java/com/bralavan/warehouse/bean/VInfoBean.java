/*
 * Serializable set of double totals; vgold and vGold are two separate fields that differ only in
 * case.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

public class VInfoBean implements Serializable {

    public double sumV;
    public double vgold;
    public double checkV;
    public double shopV;
    public double otherV;
    public double vGold;
    public double voucher;
    public double balance;//消费积分
}
