/*
 * Cart request with defaults of BuyNum 1, SendTypeId 2, IsLoan false and an empty
 * GuarantorUserName; ProductMixId starts at 0 and ProductJson starts null.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

public class PostShoppingCartBody implements Serializable {

    public int ProductMixId;
    public int BuyNum = 1;
    public int SendTypeId = 2;
    public String ProductJson;
    public boolean IsLoan = false;
    public String GuarantorUserName = "";

}
