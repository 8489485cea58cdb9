/*
 * Binds each MyLabel to a store_sort row by showing its name in tv_sort and styling it from
 * isSelected.
 */
package com.bralavan.warehouse.ui.merchant

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.warehouse.R
import com.bralavan.warehouse.bean.MyLabel

class MerchantSortAdapter : BaseQuickAdapter<MyLabel, BaseViewHolder>(R.layout.store_sort) {
    override fun convert(helper: BaseViewHolder, item: MyLabel?) {
        helper.setText(R.id.tv_sort,item?.name)
        // A null item or one with isSelected false gets the shape_rect_8f2f2 background and grey
        // text. Only a selected item gets the red style.
        helper.setBackgroundRes(R.id.tv_sort, if(item != null && item.isSelected) R.drawable.shape_rect_red else R.drawable.shape_rect_8f2f2)
        helper.setTextColor(R.id.tv_sort,Color.parseColor(if(item != null && item.isSelected) "#FFC60005" else "#FF555555"))
    }

}
