/*
 * Cart request fields that default to one item, SendTypeId 2, no loan and an empty guarantor name;
 * ProductJson is left null.
 */
package com.bralavan.warehouse.bean.body;

import java.io.Serializable;

/**
 * 加入购物车Body类
 */
public class PostShoppingCartBody implements Serializable {

    public int ProductMixId;
    public int BuyNum = 1;//购买数量，默认为1
    public String ProductJson;//类json的商品属性
    public int SendTypeId = 2;//发货方式（默认2）
    public boolean IsLoan = false;//是否是贷款(默认false)
    public String GuarantorUserName = "";//担保人(默认空)

}
