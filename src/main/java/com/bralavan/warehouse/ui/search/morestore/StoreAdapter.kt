/*
 * Binds recommended or hot store entries into the same item_store_more cell that MoreAdapter uses.
 * It fills the store name and SEO description and loads the store's avatar URL into the cell image
 * through GlideUtils, so one adapter class serves both grids.
 */
package com.bralavan.warehouse.ui.search.morestore

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.warehouse.R
import com.bralavan.warehouse.bean.StoreRecommandResponse
import com.bralavan.warehouse.utils.glide.GlideUtils

class StoreAdapter : BaseQuickAdapter<StoreRecommandResponse.StoreBean, BaseViewHolder>(R.layout.item_store_more) {
    override fun convert(helper: BaseViewHolder, item: StoreRecommandResponse.StoreBean) {
        helper.setText(R.id.store_name, item.storeName)
                .setText(R.id.desc, item.storeSeoDescription)
        GlideUtils.setImageWithUrl(helper.itemView.context, item.storeAvatarUrl, helper.getView<ImageView>(R.id.iv_imageSrc))
    }
}
