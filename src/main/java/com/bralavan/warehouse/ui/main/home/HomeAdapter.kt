/*
 * List adapter for strings in which every row inflates item_empty and convert binds nothing to it.
 */
package com.bralavan.warehouse.ui.main.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.warehouse.R

class HomeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_empty) {

    override fun convert(helper: BaseViewHolder, item: String?) {

    }
}
