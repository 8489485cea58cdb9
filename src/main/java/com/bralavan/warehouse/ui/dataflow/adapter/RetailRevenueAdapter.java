/*
 * Binds monthly retail revenue rows: a month taken from TJ_MON, the ShopV volume and six further
 * amount fields, each turned into text by concatenation.
 */
package com.bralavan.warehouse.ui.dataflow.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.MyRetailRevenueBean;

import java.util.List;

public class RetailRevenueAdapter extends BaseQuickAdapter<MyRetailRevenueBean.BodyBean.DataBean, BaseViewHolder> {
    public RetailRevenueAdapter( List<MyRetailRevenueBean.BodyBean.DataBean> data) {
        super(R.layout.item_retailrevenue_adapter, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyRetailRevenueBean.BodyBean.DataBean item) {
        // TJ_MON is split as yyyyMM and needs at least six characters, or binding throws.
        helper.setText(R.id.tv_time_month, item.TJ_MON.substring(0, 4) + "年" + item.TJ_MON.substring(4, 6) + "月");
        // Concatenating with "" gives the value's own text form, so a null object field shows as
        // the word null instead of throwing.
        helper.setText(R.id.tv_lingshouv, item.ShopV + "");
        helper.setText(R.id.tv_shouyi, item.Income + "");
        helper.setText(R.id.tv_laowufei, item.Tax + "");
        helper.setText(R.id.tv_huankuan, item.DaiKuan + "");
        helper.setText(R.id.tv_shouxufei, item.LiXi + "");
        helper.setText(R.id.tv_qita, item.OtherQianKuan + "");
        helper.setText(R.id.tv_kefajine, item.AlreadySend + "");

    }
}
