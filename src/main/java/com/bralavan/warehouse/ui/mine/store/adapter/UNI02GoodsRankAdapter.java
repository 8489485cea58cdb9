/*
 * Shows a ranked goods list in which the row position, not any field of the item, sets the rank.
 * The first three rows show medal images and the later rows show their one-based number.
 */
package com.bralavan.warehouse.ui.mine.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.UNI02GoodsRankBean;

import java.util.List;

public class UNI02GoodsRankAdapter extends BaseQuickAdapter<UNI02GoodsRankBean.BodyBean.ListBean, BaseViewHolder> {

    public UNI02GoodsRankAdapter(List<UNI02GoodsRankBean.BodyBean.ListBean> data) {
        super(R.layout.item_goods_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UNI02GoodsRankBean.BodyBean.ListBean item) {
        helper.setText(R.id.tv_name, item.goodsName);
        helper.setText(R.id.tv_num, String.format("%s", item.price));
        ImageView iv_rank = helper.getView(R.id.iv_rank);
        TextView tv_rank = helper.getView(R.id.tv_rank);
        // Every branch sets the visibility of both views, since a recycled row may come from a
        // medal position or from a numbered one.
        if (helper.getAdapterPosition() == 0) {
            iv_rank.setImageResource(R.mipmap.paiming_img_diyi);
            iv_rank.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.GONE);
        } else if (helper.getAdapterPosition() == 1) {
            iv_rank.setImageResource(R.mipmap.paiming_img_dier);
            iv_rank.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.GONE);
        } else if (helper.getAdapterPosition() == 2) {
            iv_rank.setImageResource(R.mipmap.paiming_img_disan);
            iv_rank.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.GONE);
        } else {
            // Positions count from zero, so the fourth row, at position 3, shows 4.
            tv_rank.setText(String.format("%d", helper.getAdapterPosition() + 1));
            iv_rank.setVisibility(View.GONE);
            tv_rank.setVisibility(View.VISIBLE);
        }
    }

}
