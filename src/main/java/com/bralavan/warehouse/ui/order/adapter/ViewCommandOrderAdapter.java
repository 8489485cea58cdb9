/*
 * Binds one goods entry of a comment page from AddAgainPageBean into an order_item_view_comment
 * row, showing the rounded goods image, name and specs. Only tv_look_evaluate reports child clicks
 * to the host.
 */
package com.bralavan.warehouse.ui.order.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.AddAgainPageBean;
import com.bralavan.warehouse.utils.glide.GlideUtils;
import com.bralavan.warehouse.view.SwitchView;

import java.util.List;

public class ViewCommandOrderAdapter extends BaseQuickAdapter<AddAgainPageBean.EvaluateGoodsOrderVoListBean, BaseViewHolder> {

    Integer current = 0;

    int max = 100;

    public int currentInnerAdapterPos = 0;

    public ViewCommandOrderAdapter(int layoutResId, List<AddAgainPageBean.EvaluateGoodsOrderVoListBean> data) {
        super(R.layout.order_item_view_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddAgainPageBean.EvaluateGoodsOrderVoListBean item) {


        GlideUtils.setImageRadius(mContext, item.goodsImage, (ImageView) helper.getView(R.id.imageView1));

        helper.setText(R.id.tv_title, item.goodsName);
        helper.setText(R.id.tv_spec, item.goodsFullSpecs);

        // The switch is reset to off on every bind, so a recycled row never shows a previous
        // item's state.
        SwitchView sv = helper.getView(R.id.sv);
        sv.initState(false);
        helper.addOnClickListener(R.id.tv_look_evaluate);

    }


}
