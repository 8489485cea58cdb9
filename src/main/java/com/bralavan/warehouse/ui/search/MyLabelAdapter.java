/*
 * Binds MyLabel items into item_mylabel rows: BaseQuickAdapter calls convert once per bound row,
 * which writes the label's name into tv_name and always sets tv_num to empty text.
 */
package com.bralavan.warehouse.ui.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.MyLabel;

public class MyLabelAdapter extends BaseQuickAdapter<MyLabel, BaseViewHolder> {

    public MyLabelAdapter() {
        super(R.layout.item_mylabel);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLabel item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_num, "");
    }
}
