package com.bralavan.warehouse.ui.dataflow.project;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;

import java.util.List;

public class EmptyDataAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EmptyDataAdapter(@Nullable List<String> data) {
        super(R.layout.item_data_flow_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
