/*
 * Binds each flash-sale goods item to a row. It fills in the name, the V count, the price and the
 * sales count, loads the image and makes the row's root take long presses. The state badge and
 * percentage text depend on scheduleState and salesPercentage. Rows are recycled, so every branch
 * sets the visibility of both views itself; otherwise a row could keep the look of the item it
 * showed before.
 */
package com.bralavan.warehouse.ui.main.sec_kill;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.SeckillGoodsBean;
import com.bralavan.warehouse.utils.DkWYUtils;
import com.bralavan.warehouse.utils.glide.GlideUtils;

import java.util.List;

public class SecKillGoodsListAdapter extends BaseQuickAdapter<SeckillGoodsBean.ContentBean, BaseViewHolder> {
    public SecKillGoodsListAdapter(List<SeckillGoodsBean.ContentBean> data) {
        super(R.layout.item_seckill_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeckillGoodsBean.ContentBean item) {
        helper.setText(R.id.tv_goodsName, item.goodsName)
                .setText(R.id.tv_vnum, item.vnum + "V")
                .setText(R.id.tv_goodsPrice, "¥" + DkWYUtils.getTwoNumStr(item.seckillGoodsPrice))
                .setText(R.id.tv_goodsSaleNum, "销量:" + item.goodsSaleNum);
        GlideUtils.setImageWithUrl(helper.itemView.getContext(), item.imageUrl, (ImageView) helper.getView(R.id.iv_imageSrc));
        // Long presses on rootView are sent to the adapter's item-child long-click listener.
        helper.addOnLongClickListener(R.id.rootView);

        // State 0: the badge shows the upcoming label; the percentage is INVISIBLE, which keeps
        // its layout space so rows stay aligned.
        if (item.scheduleState == 0) {
            helper.getView(R.id.tv_state).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_percent).setVisibility(View.INVISIBLE);
            helper.setText(R.id.tv_state, "即将开始");
            helper.setBackgroundRes(R.id.tv_state, R.drawable.rectangle_corner_5rd_maincolor);
        } else if (item.scheduleState == 1) {
            helper.getView(R.id.tv_state).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_percent).setVisibility(View.VISIBLE);
            // Only exactly 100 counts as sold out. For example, 99 shows the buy badge and the
            // sold-percentage text for 99.
            if (item.salesPercentage == 100) {
                helper.setText(R.id.tv_state, "已抢完");
                helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_btn_seckill_grey);
                helper.setText(R.id.tv_percent, item.goodsSaleNum + "件已抢光");
            } else {
                helper.setText(R.id.tv_state, "立即抢购");
                helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_btn_seckill_red);
                helper.setText(R.id.tv_percent, "已售" + item.salesPercentage + "%");
            }
        } else if (item.scheduleState == 2) {
            helper.getView(R.id.tv_state).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_percent).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_state, "已抢完");
            helper.setBackgroundRes(R.id.tv_state, R.drawable.bg_btn_seckill_grey);
            helper.setText(R.id.tv_percent, item.goodsSaleNum + "件已抢光");
        } else {
            // Any other state hides both views but keeps their space.
            helper.getView(R.id.tv_state).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_percent).setVisibility(View.INVISIBLE);
        }
    }
}
