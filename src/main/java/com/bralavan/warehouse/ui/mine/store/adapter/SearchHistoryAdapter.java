/*
 * Binds each search-history string to the text view of one row and forwards taps on that view to
 * the adapter's item-child click listener, so the host screen decides what a tapped entry does.
 */
package com.bralavan.warehouse.ui.mine.store.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchHistoryAdapter(List<String> data) {
        super(R.layout.item_search_history_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_searchhistory, item);
        helper.addOnClickListener(R.id.tv_searchhistory);
    }

}
