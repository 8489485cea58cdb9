/*
 * Public double fields default to 0.0 when unset; vgold and vGold are separate fields, since Java
 * names are case-sensitive.
 */
package com.bralavan.warehouse.bean.updatebean;

import java.io.Serializable;

public class VInfoBean implements Serializable {

    public double checkV;
    public double otherV;
    public double shopV;
    public double sumV;
    public double voucher;
    public double vgold;
    public double balance;
    public double vGold;
}
