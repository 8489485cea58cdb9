/*
 * Binds store search results into grid cells. Each ContentBean's name and SEO description fill the
 * text views, and its banner URL is loaded into the cell image through GlideUtils.
 */
package com.bralavan.warehouse.ui.search.morestore

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.warehouse.R
import com.bralavan.warehouse.bean.SearchResponse
import com.bralavan.warehouse.utils.glide.GlideUtils

class MoreAdapter : BaseQuickAdapter<SearchResponse.ContentBean, BaseViewHolder>(R.layout.item_store_more) {
    override fun convert(helper: BaseViewHolder, item: SearchResponse.ContentBean) {
        helper.setText(R.id.store_name, item.storeName)
                .setText(R.id.desc, item.storeSeoDescription)
        // Uses the banner URL, while StoreAdapter puts the avatar URL into this same image view.
        GlideUtils.setImageWithUrl(helper.itemView.context, item.storeBannerUrl, helper.getView<ImageView>(R.id.iv_imageSrc))

    }
}
