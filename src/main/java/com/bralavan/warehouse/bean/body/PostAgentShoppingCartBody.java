/*
 * Collects the fields for an agent cart request. IsLoan starts false and GuarantorUserName starts
 * empty, while AgentType is a boxed Integer that stays null until set.
 */
package com.bralavan.warehouse.bean.body;

import java.io.Serializable;

/**
 * 经纪人加入购物车Body类
 */
public class PostAgentShoppingCartBody implements Serializable {

    public String AgentCode;
    public String AreaName;
    public boolean IsAgree;
    public String OfficeAddress;
    public String OfficeImgs;
    public String Pone;
    public boolean IsLoan = false;//是否是贷款(默认false)
    public String GuarantorUserName = "";//担保人(默认空)
    public Integer AgentType;

}
