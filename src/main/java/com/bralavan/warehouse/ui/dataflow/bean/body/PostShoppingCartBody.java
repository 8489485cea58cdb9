/*
 * Serializable cart-post body whose fields default to one item, no loan and an empty guarantor
 * name.
 */
package com.bralavan.warehouse.ui.dataflow.bean.body;

import java.io.Serializable;

public class PostShoppingCartBody implements Serializable {
    /**
     * 产品混合ID
     */
    public int ProductMixId;
    /**
     * 商品数量，默认为1
     */
    public int BuyNum = 1;
    /**
     * Starts at 2 unless the caller sets another value.
     */
    public int SendTypeId = 2;
    /**
     * 是否使用贷款 false
     */
    public boolean IsLoan = false;
    /**
     * 上级扣款用户名
     */
    public String GuarantorUserName = "";
    public String ProductJson;
}
