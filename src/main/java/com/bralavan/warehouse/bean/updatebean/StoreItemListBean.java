package com.bralavan.warehouse.bean.updatebean;

import com.bralavan.warehouse.bean.SpecialResponse;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A row of a store's special page; same role as SpecialResponse.ItemListBean, plus the store id.
 */
public class StoreItemListBean implements MultiItemEntity, Serializable {
    public String itemType;
    public String itemTypeText;
    public String itemData;
    public int storeId;

    @Override
    public int getItemType() {
        return SpecialResponse.viewTypeOf(itemType);
    }
}
