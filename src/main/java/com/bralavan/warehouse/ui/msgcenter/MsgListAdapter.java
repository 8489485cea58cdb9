/*
 * Binds each MsgListBean to an item_msg_center row; MsgCenterActivity owns the data, replacing it
 * for page 0 and appending later pages.
 */
package com.bralavan.warehouse.ui.msgcenter;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.MsgListResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One message of the message centre: title, time, text, and a dot while unread.
 */
public class MsgListAdapter extends BaseQuickAdapter<MsgListResponse.MsgListBean, BaseViewHolder> {

    public MsgListAdapter(List<MsgListResponse.MsgListBean> data) {
        super(R.layout.item_msg_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListResponse.MsgListBean item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_time, item.time);
        helper.setText(R.id.tv_body, item.body);
        // The unread dot is visible only while read is false.
        helper.setVisible(R.id.v_unread, !item.read);
    }
}
