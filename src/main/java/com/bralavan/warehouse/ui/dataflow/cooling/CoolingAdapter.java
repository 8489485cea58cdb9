package com.bralavan.warehouse.ui.dataflow.cooling;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.CoolingPeriodBean;
import com.bralavan.warehouse.utils.DkUIUtils;

import java.util.List;

public class CoolingAdapter extends BaseQuickAdapter<CoolingPeriodBean, BaseViewHolder> {

    public CoolingAdapter(@Nullable List<CoolingPeriodBean> cooling) {
        super(R.layout.item_data_flow_cooling, cooling);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoolingPeriodBean bean) {
        //数据流转名称
        helper.setText(R.id.tvOrderName, String.format("%s", bean.getProjectName()));
        helper.setText(R.id.tvOrderStatus, "冷静期");
        AppCompatTextView tvOrderId = helper.getView(R.id.tvOrderId);
        AppCompatTextView tvOrderContent = helper.getView(R.id.tvOrderContent);
        SpanUtils.with(tvOrderId)
                .append(bean.getProjectDate()).setForegroundColor(DkUIUtils.getResources().getColor(R.color.text_color_black))
                .append(String.format("\t\t订单号:%s", bean.getOrderMixId())).setForegroundColor(DkUIUtils.getResources().getColor(R.color.text_color_gray))
                .create();
        SpanUtils.with(tvOrderContent)
                .append(String.format("￥%s", bean.getPrice() == null ? "0" : bean.getPrice())).setForegroundColor(DkUIUtils.getResources().getColor(R.color.main_color2))
                .append(String.format("\n%sV", bean.getV() == null ? "0" : bean.getV())).setForegroundColor(DkUIUtils.getResources().getColor(R.color.main_color2))
                .create();
        helper.setGone(R.id.tvCancelCooling, bean.getCanApply());
        helper.addOnClickListener(R.id.tvCancelCooling);
    }
}
