/*
 * Binds each browsed-goods item to the item_footprint row layout. Each row shows the name, the
 * price with a ¥ prefix, the V count, the browse time, the sales count, a second-hand label and
 * the goods image loaded by URL.
 */
package com.bralavan.warehouse.ui.mine.footprint;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.GoodsBrowseBean;
import com.bralavan.warehouse.utils.glide.GlideUtils;

import java.util.List;

public class FooterPrinterAdapter extends BaseQuickAdapter<GoodsBrowseBean.ContentBean, BaseViewHolder> {

    FooterPrinterAdapter(List<GoodsBrowseBean.ContentBean> data) {
        super(R.layout.item_footprint, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBrowseBean.ContentBean item) {
        // setGone hides a view when its flag is false, so the V count shows only when vnum is
        // above 0 and the second-hand label only for second-hand goods. tv_shelves is registered
        // for the adapter's child-click callback.
        helper.addOnClickListener(R.id.tv_shelves)
                .setText(R.id.tv_goodsName,item.goodsName)
                .setText(R.id.tv_goodsPrice, String.format("¥%s", item.goodsPrice))
                .setText(R.id.tv_vnum,String.format("%sV",item.vnum))
                .setGone(R.id.tv_vnum,item.vnum > 0)
                .setText(R.id.tv_time,String.format("%s浏览",item.time))
                .setText(R.id.tv_goodsSaleNum,String.format("销量%s",item.goodsSaleNum))
                .setGone(R.id.tv_second_label,item.secondHand);
        GlideUtils.setImageWithUrl(helper.itemView.getContext(),item.imageSrc,(ImageView) helper.getView(R.id.iv_imageSrc));
    }
}
