/*
 * Binds String items to layout_cardlist_opts rows; convert sets nothing, so each row shows the
 * layout as inflated.
 */
package com.bralavan.warehouse.ui.mine.tongbao.cardlist

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.warehouse.R

class OptsAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_cardlist_opts) {
    override fun convert(helper: BaseViewHolder, item: String?) {

    }
}
