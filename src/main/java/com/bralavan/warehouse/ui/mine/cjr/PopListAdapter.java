/*
 * Lists ChildrenBean names for a popup. Selected entries are coloured color_278808 and the rest
 * color_3A3A3A, and taps on rootView reach the item-child click listener.
 */
package com.bralavan.warehouse.ui.mine.cjr;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.ChildrenBean;

import java.util.List;

public class PopListAdapter extends BaseQuickAdapter<ChildrenBean, BaseViewHolder> {
	public PopListAdapter(List<ChildrenBean> data) {
		super(R.layout.layout_item_pop_list, data);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, ChildrenBean item) {
		helper.addOnClickListener(R.id.rootView);
		// Concatenating with "" turns a null name into the text "null".
		helper.setText(R.id.tv_title, item.name + "");
		// Rows are recycled, so both branches must set the colour.
		if (item.selected) {
			helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_278808));
		}else {
			helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_3A3A3A));
		}
	}
}
