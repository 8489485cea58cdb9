/*
 * Binds each featured article to a list row. A rounded-corner cover image is loaded by Glide, and
 * the title, secondary title and creation time fill three text views.
 */
package com.bralavan.warehouse.ui.main.home

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.warehouse.R
import com.bralavan.warehouse.bean.ArticlesListBean

class FeaturedArticlesAdapter(data: List<ArticlesListBean.BodyBean.PageBean.ArticlesBean>) :
    BaseQuickAdapter<ArticlesListBean.BodyBean.PageBean.ArticlesBean,
            BaseViewHolder>(R.layout.item_featured_articles_adapter, data) {

    override fun convert(
        helper: BaseViewHolder,
        item: ArticlesListBean.BodyBean.PageBean.ArticlesBean
    ) {
        val ivLeft = helper.getView<ImageView>(R.id.ivLeft)
        // The image is decoded as a bitmap so the RoundedCorners(20) transform, whose radius is in
        // pixels, is applied before it is set into ivLeft.
        Glide.with(mContext).asBitmap()
            .load(item.titleImageUrl)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
            .into(ivLeft)

        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_content, item.secTitle)
        helper.setText(R.id.tv_date, item.createTime)
    }
}
