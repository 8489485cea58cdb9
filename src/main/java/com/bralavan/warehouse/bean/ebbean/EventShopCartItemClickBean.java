/*
 * Carries a cart item's ids and buy count, plus four boolean flags that stay false until the
 * sender sets them.
 */
package com.bralavan.warehouse.bean.ebbean;

public class EventShopCartItemClickBean {
    public int buyNum;
    public int cartId;
    public int commonId;
    public boolean dataChange = false;
    public boolean isStoreChange = false;
    public boolean toCollect = false;
    public boolean toDelete = false;
}
