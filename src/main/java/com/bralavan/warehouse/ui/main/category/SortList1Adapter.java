/*
 * Binds a top-level category row. The name is always shown; a checked item gets a white background
 * and 15sp text, an unchecked one a light grey background and 13sp. isChecked is set by
 * SortFragment before each refresh.
 */
package com.bralavan.warehouse.ui.main.category;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.CategoryResponseBean;

/**
 * 一级目录
 */
public class SortList1Adapter extends BaseQuickAdapter<CategoryResponseBean.CategoryResponse, BaseViewHolder> {

    public SortList1Adapter() {
        super(R.layout.layout_item_sort1);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryResponseBean.CategoryResponse item) {
        helper.setText(R.id.tv_label, item.categoryName);
        helper.getView(R.id.rootView).setBackgroundColor(Color.parseColor(item.isChecked ? "#FFFFFFFF" : "#FFF2F2F2"));
        TextView view = (TextView) helper.getView(R.id.tv_label);
        view.setTextSize(item.isChecked ? 15 : 13);
    }
}
