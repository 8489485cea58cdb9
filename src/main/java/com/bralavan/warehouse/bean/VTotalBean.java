package com.bralavan.warehouse.bean;

import java.io.Serializable;

public class VTotalBean implements Serializable {

    public int UserId;
    public double SumV;
    /**
     * CheckV is a String while the other V totals are doubles, so it must be parsed before it can
     * be combined with them.
     */
    public String CheckV;           //可用V
    public double ShopV;            //证书v
    public double OtherV;           //其他V
    public double GroupV;        //团队V
    public double  amount;          //加盟金连环收入
    public double  cashCoupon;     //消费积分收入值
    public  double consumeProfit ;  //消费积分分润

    /**
     * The loan and profit amounts below are Strings and need parsing before arithmetic.
     */
    public String Loandamt;  //累计贷款额
    public String Returnamt; //申请还款量
    public String Notreturnamt; //未还本息金额
    public String Notreturnloandamt; //未还原借款
    public String Returnloandamt; //待还款频率
    public String Productamt; //产品金额
    public String Grop_Fanli; //店铺分利
    public String Income_Total; //松果累计收益
    public String DanBaoAmt; //累计担保总额
     public String Shop_Fanli ;//商城分利
    public String DanBaoAmt_In; //累计收回额度
    public String DanBaoAmt_Not; //待收担保额

}
