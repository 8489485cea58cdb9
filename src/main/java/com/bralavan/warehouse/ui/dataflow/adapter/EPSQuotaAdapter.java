/*
 * Binds monthly quota rows with a formatted month, three amounts, a status coloured by State, and
 * a remark. The State switch decides which of the apply and check-state actions are shown. The
 * protocol link appears only when a PDF URL is present. Taps on the three action views reach the
 * host screen through the base adapter's child-click listener.
 */
package com.bralavan.warehouse.ui.dataflow.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.ESPSupportQuotaBean;

import java.util.List;

public class EPSQuotaAdapter extends BaseQuickAdapter<ESPSupportQuotaBean.BodyBean.DataBean, BaseViewHolder> {
    public EPSQuotaAdapter(List<ESPSupportQuotaBean.BodyBean.DataBean> data) {
        super(R.layout.item_eps_quota_adapter, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ESPSupportQuotaBean.BodyBean.DataBean item) {
        // Tj_Mon must be at least six characters in yyyyMM form, or binding throws.
        helper.setText(R.id.tv_time_month, item.Tj_Mon.substring(0, 4) + "年" + item.Tj_Mon.substring(4, 6) + "月");
        helper.setText(R.id.tv_newv, item.ShopV + "");
        helper.setText(R.id.tv_shenqing, item.Amt + "");
        helper.setText(R.id.tv_yishenqing, item.Amt_Ok + "");

        TextView view = helper.getView(R.id.tv_chakanxieyi);

        // Visibility is set in both branches because a recycled holder keeps the previous row's
        // state.
        if (TextUtils.isEmpty(item.ShowPdfUrl)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        //-1：未申请 ，0：待提交（申请失败了也是这个状态 需要判断StateName是否为0即可） 2：待审批 10 流程失败 20已补贴
        TextView viewById = helper.getView(R.id.tv_shenqingstatus);
        // Codes -1 and 0 show the apply action, 2 shows the check-state action, and 10 shows
        // neither in red; any other code, such as 20, shows neither in green.
        switch (item.State) {
            case -1:
                //未申请
                helper.getView(R.id.tv_shenqingfuchi).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvCheckState).setVisibility(View.GONE);
                viewById.setTextColor(mContext.getResources().getColor(R.color.color_orange));
                break;
            case 0:
                //待提交
                helper.getView(R.id.tv_shenqingfuchi).setVisibility(View.VISIBLE);
                helper.getView(R.id.tvCheckState).setVisibility(View.GONE);
                viewById.setTextColor(mContext.getResources().getColor(R.color.font_blue));
                break;
            case 2:
                //待审批
                helper.getView(R.id.tv_shenqingfuchi).setVisibility(View.GONE);
                helper.getView(R.id.tvCheckState).setVisibility(View.VISIBLE);
                viewById.setTextColor(mContext.getResources().getColor(R.color.color_orange));
                break;
            case 10:
                //流程失败
                helper.getView(R.id.tv_shenqingfuchi).setVisibility(View.GONE);
                helper.getView(R.id.tvCheckState).setVisibility(View.GONE);
                viewById.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            default:
                helper.getView(R.id.tv_shenqingfuchi).setVisibility(View.GONE);
                helper.getView(R.id.tvCheckState).setVisibility(View.GONE);
                viewById.setTextColor(mContext.getResources().getColor(R.color.color_green_hight));
                break;
        }

        // The status text comes from StateName; the switch above only picks its colour.
        helper.setText(R.id.tv_shenqingstatus, item.StateName);
        helper.setText(R.id.tv_remarks, item.Remark);
        // A null or empty remark is replaced with 无, so the field is never left blank.
        if (TextUtils.isEmpty(item.Remark)) {
            helper.setText(R.id.tv_remarks, "无");
        }

        // Listeners are added even for views hidden above, but a GONE view cannot be tapped.
        helper.addOnClickListener(R.id.tv_shenqingfuchi);
        helper.addOnClickListener(R.id.tv_chakanxieyi);
        helper.addOnClickListener(R.id.tvCheckState);

    }
}
