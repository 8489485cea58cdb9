/*
 * Binds buyer-centre entries to rows. Each ShopInnerBean supplies a drawable resource for iv's
 * background and its name for tv.
 */
package com.bralavan.warehouse.ui.main.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.warehouse.R
import com.bralavan.warehouse.bean.ShopInnerBean

class MineBuyerCenterAdapter : BaseQuickAdapter<ShopInnerBean, BaseViewHolder>(R.layout.item_mine_buyer_center) {
    override fun convert(helper: BaseViewHolder, item: ShopInnerBean) {
        // picSrc is treated as a drawable resource id, not an image URL.
        helper.setBackgroundRes(R.id.iv, item.picSrc)
            .setText(R.id.tv, item.name)


    }
}
