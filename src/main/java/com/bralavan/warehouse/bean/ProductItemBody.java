/*
 * One product line, with SendNum starting at 0 and StorageNum starting at 1.
 */
package com.bralavan.warehouse.bean;

public class ProductItemBody {

    public int ProductId;//商品零售包装id
    public int SendNum = 0;
    public int StorageNum = 1;

}
