/*
 * Product id plus counts that default to SendNum 0 and StorageNum 1.
 */
package com.bralavan.warehouse.ui.dataflow.bean.body;

public class ProductItemBody {
    /**
     * 产品ID
     */
    public int ProductId;
    public int SendNum = 0;
    public int StorageNum = 1;

}
