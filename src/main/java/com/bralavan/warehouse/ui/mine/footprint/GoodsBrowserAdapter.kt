/*
 * Binds the goods entries of a fans' footprint response to item_goods_browser rows, each showing a
 * fixed prefix in a highlight color before the goods name, plus the price with a currency sign.
 */
package com.bralavan.warehouse.ui.mine.footprint

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.warehouse.R
import com.bralavan.warehouse.bean.FansFootPrintResponse

class GoodsBrowserAdapter : BaseQuickAdapter<FansFootPrintResponse.ContentBean.GoodsListBean, BaseViewHolder>(
        R.layout.item_goods_browser){

    /**
     * Parsed once on first use and then shared by every row.
     */
    val color by lazy {
        Color.parseColor("#FFC60005")
    }

    override fun convert(helper: BaseViewHolder, item: FansFootPrintResponse.ContentBean.GoodsListBean?) {
        // A null item leaves the recycled row showing its previous text.
        item?.let {
            val string1 = SpannableString(String.format("浏览商品 %s", it.goodsName))
            // The span covers indices 0 to 2, the first three characters of the prefix, so the
            // goods name keeps the default color.
            string1.setSpan(ForegroundColorSpan(color),0,3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            helper.
                setText(R.id.tv_goodsname, string1).
                setText(R.id.tv_price,String.format("￥%s元",it.price))
        }
    }
}
