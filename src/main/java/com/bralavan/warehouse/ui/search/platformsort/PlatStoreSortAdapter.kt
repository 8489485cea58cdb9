/*
 * Binds each category into the store_sort tab cell, showing its name and switching both the
 * background drawable and the text color on the item's isChecked flag.
 */
package com.bralavan.warehouse.ui.search.platformsort

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.warehouse.R
import com.bralavan.warehouse.bean.CategoryResponseBean

class PlatStoreSortAdapter : BaseQuickAdapter<CategoryResponseBean.CategoryResponse, BaseViewHolder>(R.layout.store_sort) {
    override fun convert(helper: BaseViewHolder, item: CategoryResponseBean.CategoryResponse?) {
        helper.setText(R.id.tv_tab_name, item?.categoryName)
        // A null item is drawn as unchecked, because the safe call gives null and null == true is
        // false.
        helper.setBackgroundRes(R.id.tv_tab_name, if (item?.isChecked == true) R.drawable.shape_rect_red else R.drawable.shape_rect_8f2f2)
        helper.setTextColor(R.id.tv_tab_name, Color.parseColor(if (item?.isChecked == true) "#FFC60005" else "#FF555555"))
    }

}
