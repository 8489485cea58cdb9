/*
 * Binds home tab entries to rows, each showing its HomeTabData text in tvTab and its image as
 * ivTab's background.
 */
package com.bralavan.warehouse.ui.main.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.warehouse.R
import com.bralavan.warehouse.bean.HomeTabData

class HomeTabAdapter : BaseQuickAdapter<HomeTabData, BaseViewHolder>(R.layout.item_home_tab) {
    override fun convert(helper: BaseViewHolder, item: HomeTabData) {
        // item.img must be a drawable resource id, because setBackgroundRes takes a resource, not
        // a URL or bitmap.
        helper.setText(R.id.tvTab, item.str)
            .setBackgroundRes(R.id.ivTab, item.img)

    }
}
