/*
 * Binds one after-sales refund entry from SaleAfterRefundBean into an item_sale_after_refund row.
 * convert writes the store, refund type and state, the first goods line's specs and quantity, the
 * goods name, time and amount. It loads a rounded thumbnail with Glide and shows the cancel-refund
 * area only when the entry allows it. Taps on the top area and the cancel button reach the host as
 * child clicks.
 */
package com.bralavan.warehouse.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.SaleAfterRefundBean;
import com.bralavan.warehouse.utils.glide.GlideImageManager;

import java.util.List;

public class RefundAdapter extends BaseQuickAdapter<SaleAfterRefundBean.RefundItemVoListEntity, BaseViewHolder> {


    public RefundAdapter(int layoutResId, List<SaleAfterRefundBean.RefundItemVoListEntity> data) {
        super(R.layout.item_sale_after_refund, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SaleAfterRefundBean.RefundItemVoListEntity item) {

        helper.setText(R.id.tv_store_name, item.storeName);
        // The state reads type and state joined by a comma, so A and B give "A, B". It turns grey
        // only when the state is exactly 退款成功 and red otherwise, so a recycled row never keeps the
        // old colour.
        helper.setText(R.id.tv_state, item.refundTypeText + ", " + item.currentStateText);
        if ("退款成功".equals(item.currentStateText)){
            helper.setTextColor(R.id.tv_state,mContext.getResources().getColor(R.color.tv_black_999999));
        }else{
            helper.setTextColor(R.id.tv_state,mContext.getResources().getColor(R.color.tv_red));
        }
        // Spec and count come from the first goods line only; with no goods, both views are cleared.
        if (item.ordersGoodsVoList !=null && item.ordersGoodsVoList.size() >0){
            helper.setText(R.id.tv_intro, "" + item.ordersGoodsVoList.get(0).goodsFullSpecs);
        }else{
            helper.setText(R.id.tv_intro, "");
        }
        if (item.ordersGoodsVoList !=null && item.ordersGoodsVoList.size() >0){
            helper.setText(R.id.tv_num, "x "+item.ordersGoodsVoList.get(0).buyNum);
        }else{
            helper.setText(R.id.tv_num, "");
        }
        helper.setText(R.id.tv_detail, item.goodsName);
        helper.setText(R.id.tv_time, item.addTime);
        // The amount is appended as it is, with no decimal formatting.
        helper.setText(R.id.tv_style, "退款金额：￥"+item.refundAmount);
        helper.setText(R.id.tv_right, "取消退款");

        helper.addOnClickListener(R.id.ll_top);
        helper.addOnClickListener(R.id.tv_right);

        // Thumbnails are center-cropped, passed through GlideRoundTransform, and cached on disk in
        // both source and transformed forms.
        RequestOptions options = new RequestOptions().centerCrop()
                .transform(new GlideImageManager.GlideRoundTransform(mContext))
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(mContext)
                .load(item.imageSrc)
                .apply(options)
                .into((ImageView) helper.getView(R.id.iv_iamge));


        View ll_bottom_right = helper.getView(R.id.ll_bottom_right);

        // Only showCancelRefund equal to 1 shows the cancel area; 0 or any other value hides it.
        if (item.showCancelRefund == 1) {
            ll_bottom_right.setVisibility(View.VISIBLE);
        } else {
            ll_bottom_right.setVisibility(View.GONE);
        }
    }
}
