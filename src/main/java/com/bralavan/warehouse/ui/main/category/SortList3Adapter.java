/*
 * Binds a third-level category cell, showing its name and loading appImageUrl through GlideUtils
 * into the cell's image. The constructor is package-private, so only code in this package can
 * create the adapter.
 */
package com.bralavan.warehouse.ui.main.category;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.CategoryResponseBean;
import com.bralavan.warehouse.utils.glide.GlideUtils;

/**
 * 三级目录
 */
public class SortList3Adapter extends BaseQuickAdapter<CategoryResponseBean.CategoryResponse, BaseViewHolder> {
    SortList3Adapter() {
        super(R.layout.layout_item_sort3);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryResponseBean.CategoryResponse item) {
        helper.setText(R.id.tv_label, item.categoryName);
        GlideUtils.setImageWithUrl(helper.itemView.getContext(), item.appImageUrl, (ImageView) helper.getView(R.id.iv_pic));
    }
}
