/*
 * Binds each store label into a store_sort tab cell, showing its name and switching the background
 * drawable and text color on its isSelected flag, which StoreCategoryFragment toggles and reads.
 */
package com.bralavan.warehouse.ui.search.storesort

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.warehouse.R
import com.bralavan.warehouse.bean.MyLabel

class StoreSortAdapter : BaseQuickAdapter<MyLabel, BaseViewHolder>(R.layout.store_sort) {
    override fun convert(helper: BaseViewHolder, item: MyLabel?) {
        helper.setText(R.id.tv_tab_name, item?.name)
        // A null item is drawn as unselected, since null == true is false.
        helper.setBackgroundRes(R.id.tv_tab_name, if (item?.isSelected == true) R.drawable.shape_rect_red else R.drawable.shape_rect_8f2f2)
        helper.setTextColor(R.id.tv_tab_name, Color.parseColor(if (item?.isSelected == true) "#FFC60005" else "#FF555555"))
    }

}
