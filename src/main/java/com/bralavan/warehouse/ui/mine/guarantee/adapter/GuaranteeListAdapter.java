/*
 * Binds each guarantee record to one list row: it loads the store logo and the credit-level
 * picture, fills the text fields, and switches between the active-guarantee layout and the pending
 * layout. The adapter does not handle clicks itself. It registers the detail, agree and refuse
 * buttons as child click targets, so the owning screen handles those taps by view id.
 */
package com.bralavan.warehouse.ui.mine.guarantee.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.DanBaoDataBean;
import com.bralavan.warehouse.view.helper.GlideEngine;

import java.util.List;

public class GuaranteeListAdapter extends BaseQuickAdapter<DanBaoDataBean.BodyBean, BaseViewHolder> {


    public GuaranteeListAdapter(List<DanBaoDataBean.BodyBean> data) {
        // Every row inflates the same item layout, and the list passed in here is the data the
        // adapter displays.
        super(R.layout.item_guarantee_fragment, data);
    }


    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, DanBaoDataBean.BodyBean item) {
        ImageView headIv = helper.getView(R.id.iv_head);
        /** 品牌图标 */
        Glide.with(mContext).load("https://pic7.example/" + item.storeLogo).error(R.mipmap.header_default).into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_brandName, item.storeName);
        helper.setText(R.id.tv_time, item.joininSubmitTime);
        /** 状态判断 */
        if (item.ensureStatus.contains("1")) {
            // A substring check, so any status containing "1" (for example "1" or "12") counts as
            // actively guaranteed and hides the agree and refuse buttons; ensureStatus must not be
            // null.
            helper.setText(R.id.tv_status, "正在担保");
            helper.setText(R.id.tv_leijihuangv, item.totalYellowV);
            helper.getView(R.id.ll_leijihuangv).setVisibility(View.VISIBLE);
            helper.getView(R.id.cd_agree).setVisibility(View.GONE);
            helper.getView(R.id.cd_refuse).setVisibility(View.GONE);
        } else {
            // Any other status shows the agree and refuse buttons and hides the accumulated total
            // row, so each rebind resets visibility set by an earlier item in a recycled view.
            helper.setText(R.id.tv_status, "待担保");
            helper.getView(R.id.ll_leijihuangv).setVisibility(View.GONE);
            helper.getView(R.id.cd_agree).setVisibility(View.VISIBLE);
            helper.getView(R.id.cd_refuse).setVisibility(View.VISIBLE);

        }
        if (TextUtils.isEmpty(item.yellowV)) {
            // TextUtils.isEmpty treats both null and "" as empty, so either value hides the row
            // instead of showing blank text.
            helper.getView(R.id.ll_huangv).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_huangv, item.yellowV);
            helper.getView(R.id.ll_huangv).setVisibility(View.VISIBLE);
        }
        /** 信用等级 */
        GlideEngine.createGlideEngine().loadImage(mContext, item.levelPic, (android.widget.ImageView) helper.getView(R.id.iv_xinyong));

        helper.setText(R.id.tv_realname, item.trueName);
        helper.setText(R.id.tv_phone, item.mobile);
        helper.setText(R.id.tv_address, item.shortAddress);
        helper.setText(R.id.tv_addressdetail, item.address);
        // These ids go to the adapter's child-click listener, and the listener tells the three
        // buttons apart by view id.
        helper.addOnClickListener(R.id.cd_detail);
        helper.addOnClickListener(R.id.cd_agree);
        helper.addOnClickListener(R.id.cd_refuse);
    }
}
