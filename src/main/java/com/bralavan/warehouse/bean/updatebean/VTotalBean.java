/*
 * Public fields mixing doubles, which default to 0.0 when unset, with amounts and rates held as
 * Strings, which default to null and must be parsed before use.
 */
package com.bralavan.warehouse.bean.updatebean;

import java.io.Serializable;

public class VTotalBean implements Serializable {

    /**
     * Field names keep their leading capitals and underscores, so any mapping by field name must
     * match them exactly.
     */
    public int UserId;
    public double SumV;
    public double GroupV;
    public double ShopV;
    public double OtherV;
    public double amount; //余额
    public double consumeProfit;//可用消费收益
    public double cashCoupon;//可用现金券
    public String Loandamt;
    public String Returnloandamt;
    public String Notreturnloandamt;
    public String Shop_Fanli;// 当前扶持率
    public String Grop_Fanli;//当前业绩提成率
    public String DanBaoAmt_In;
    public String CheckV;
    public String DanBaoAmt_Not;
    public String Productamt;
    public String Returnamt;



    public String DanBaoAmt;
    public String Notreturnamt;
    public String Income_Total;
}
