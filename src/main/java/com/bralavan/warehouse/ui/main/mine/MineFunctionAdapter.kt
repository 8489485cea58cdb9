/*
 * Binds function modules to rows with an icon, a name and a count badge.
 */
package com.bralavan.warehouse.ui.main.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.warehouse.R
import com.bralavan.warehouse.bean.ShopInnerBean

class MineFunctionAdapter : BaseQuickAdapter<ShopInnerBean, BaseViewHolder>(R.layout.item_mine_module) {
    override fun convert(helper: BaseViewHolder, item: ShopInnerBean) {
        helper.setBackgroundRes(R.id.ivModule, item.picSrc)
            .setText(R.id.tvModule, item.name)
            .setGone(R.id.tvNum,item.point>0)
            .setText(R.id.tvNum, "" + item.point)
    }
}
