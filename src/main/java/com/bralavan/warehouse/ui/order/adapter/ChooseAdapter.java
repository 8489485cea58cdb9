/*
 * Binds each ChooseBean to the item_choose row, writing its value into the title and setting the
 * switch's starting state from isCheck. The constructor's layoutResId argument is ignored in
 * favour of that fixed layout.
 */
package com.bralavan.warehouse.ui.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.ChooseBean;
import com.bralavan.warehouse.view.SwitchView;

import java.util.List;

public class ChooseAdapter extends BaseQuickAdapter<ChooseBean, BaseViewHolder> {

    public ChooseAdapter(int layoutResId, List<ChooseBean> data) {
        super(R.layout.item_choose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseBean item) {
        helper.setText(R.id.title, item.value);

        SwitchView switchView = helper.getView(R.id.sv);
        switchView.initState(item.isCheck);
    }
}
