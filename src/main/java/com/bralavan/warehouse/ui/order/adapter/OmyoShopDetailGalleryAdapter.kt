/*
 * Binds each product detail carousel image URL to the item's ImageView, loading it through
 * GlideUtils with the item view's context; the URL is passed on as given, even when null.
 */
package com.bralavan.warehouse.ui.order.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.warehouse.R
import com.bralavan.warehouse.utils.glide.GlideUtils

/**
 * 商品详情轮播图
 */
class OmyoShopDetailGalleryAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_shop_detail_gallary) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        val iv_image: ImageView? = helper.getView(R.id.image)
        GlideUtils.setImageWithUrl(helper.itemView?.context, item, iv_image)
    }
}
