/*
 * Binds BankCard items to item_it_service rows, but convert sets no views, so each row shows the
 * layout as inflated.
 */
package com.bralavan.warehouse.ui.mine.it_service

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.warehouse.R
import com.bralavan.warehouse.bean.BankCard

class ITServiceListAdapter
    : BaseQuickAdapter<BankCard, BaseViewHolder>(R.layout.item_it_service) {

    override fun convert(helper: BaseViewHolder, item: BankCard?) {

    }
}
