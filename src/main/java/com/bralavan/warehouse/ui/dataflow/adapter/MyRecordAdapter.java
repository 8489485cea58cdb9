/*
 * Binds share records into rows showing total, usable and obtained share counts, status and type
 * names, and the creation date.
 */
package com.bralavan.warehouse.ui.dataflow.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.MyRecordBean;

import java.util.List;

public class MyRecordAdapter extends BaseQuickAdapter<MyRecordBean.BodyBean.DataBean, BaseViewHolder> {
    public MyRecordAdapter(List<MyRecordBean.BodyBean.DataBean> data) {
        super(R.layout.item_myrecord_adapter, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyRecordBean.BodyBean.DataBean item) {
        helper.setText(R.id.tv_fene, item.ShareNum + "");
        // Only the usable and obtained counts get the 份 suffix; the total count is shown bare.
        helper.setText(R.id.tv_keyongfene, item.UsableNum + "份");
        helper.setText(R.id.tv_yihuodefene, item.GetNum + "份");
        helper.setText(R.id.tv_daibishenhe, item.ShareStatusTypeName);
        helper.setText(R.id.tv_type, item.ShareUserTypeName);
        // Keeps only the leading ten characters of CreatedOn, so a null value or one shorter than
        // ten characters throws StringIndexOutOfBoundsException or NullPointerException.
        helper.setText(R.id.tv_time, item.CreatedOn.substring(0, 10));

    }
}
