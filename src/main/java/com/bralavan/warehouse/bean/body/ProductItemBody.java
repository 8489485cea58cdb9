/*
 * Describes one product entry; ProductId has no default, so it reads zero until assigned.
 */
package com.bralavan.warehouse.bean.body;

/**
 * 商品item(ProductJson)body类
 */
public class ProductItemBody {

    public int StorageNum = 1;//库存(默认1)
    public int SendNum = 0;//赠送(默认0)
    public int ProductId;

}
