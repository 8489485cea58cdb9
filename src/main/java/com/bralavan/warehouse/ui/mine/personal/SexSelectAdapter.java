/*
 * Renders each SexSelectBean as one row of the sex picker, showing its label and setting the row's
 * switch from the bean's selected flag.
 */
package com.bralavan.warehouse.ui.mine.personal;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.SexSelectBean;
import com.bralavan.warehouse.view.SwitchView;

import java.util.List;

public class SexSelectAdapter extends BaseQuickAdapter<SexSelectBean, BaseViewHolder> {

    public SexSelectAdapter(int layoutResId, List<SexSelectBean> data) {
        super(R.layout.item_select_sex, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SexSelectBean item) {
        // This runs again on every notifyDataSetChanged, so the switch state follows isSelect
        // rather than keeping what was last drawn.
        helper.setText(R.id.tv,item.sexStr);
        SwitchView switchView = helper.getView(R.id.sv);
        switchView.initState(item.isSelect);
    }
}
