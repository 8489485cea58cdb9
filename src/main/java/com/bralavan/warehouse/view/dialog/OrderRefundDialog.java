/*
 * Bottom-anchored, full-width dialog that lists refund reasons, lets the user pick one, and
 * returns the pick on send. The constructor builds a RefundOrderAdapter over the same list held in
 * mDataList, so flag changes made in the click handler are what the adapter renders; setData
 * replaces both together. A child click on a row makes that row the only checked one, and tv_send
 * reports each checked row to the listener before dismissing.
 */
package com.bralavan.warehouse.view.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.OrderGoodsRefundBean;

import java.util.ArrayList;
import java.util.List;

public class OrderRefundDialog extends DialogFragment {

    public ClickListener listener;
    Activity activity;
    RecyclerView recyclerView;
    List<OrderGoodsRefundBean.RefundReasonListBean> mDataList;
    RefundOrderAdapter mAdapter;

    /**
     * Public no-argument form used when the framework recreates the fragment; it yields an empty
     * list and no listener.
     */
    public OrderRefundDialog(){
        this(new ArrayList<OrderGoodsRefundBean.RefundReasonListBean>(), null);
    }

    public OrderRefundDialog(List<OrderGoodsRefundBean.RefundReasonListBean> dataList, ClickListener listener){
        this.listener=listener;
        this.mDataList = dataList;
        mAdapter = new RefundOrderAdapter(R.layout.item_diaong_order_refund, dataList);
    }


    @Override
    public void onStart() {
        super.onStart();
        activity = getActivity();
        Window window = getDialog().getWindow();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        window.setGravity(Gravity.BOTTOM);
        // A colour resource read as a drawable replaces the default dialog background so only the
        // layout's own shape shows.
        window.setBackgroundDrawable(activity.getResources().getDrawable(R.color.transparent));
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Full display width, e.g. 1080 px, with the current height attribute kept.
        getDialog().getWindow().setLayout(displayMetrics.widthPixels, window.getAttributes().height);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = View.inflate(getActivity(), R.layout.layout_refund_order, null);
        rootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        recyclerView=rootView.findViewById(R.id.rl_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderGoodsRefundBean.RefundReasonListBean bean = mDataList.get(position);
                // Tapping a row that is already checked changes nothing, so a selection can be
                // moved but not cleared: with B checked, tapping C checks C and unchecks A and B.
                if (!bean.isCheck) {
                    bean.isCheck = true;
                    for (int i = 0; i < mDataList.size(); i++) {
                        OrderGoodsRefundBean.RefundReasonListBean cancleBean = mDataList.get(i);
                        if (position != i) {
                            cancleBean.isCheck = false;
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        rootView.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // Normally at most one row is checked, but rows that arrive already flagged
                    // are each reported; with none checked no callback runs and the dialog still
                    // closes.
                    for (int i = 0; i < mDataList.size(); i++) {
                        OrderGoodsRefundBean.RefundReasonListBean cancleBean = mDataList.get(i);
                        if (cancleBean.isCheck) {
                            listener.clickFinish(cancleBean);
                        }
                    }
                }
                dismiss();
            }
        });
        return rootView;
    }

    public void setData(List<OrderGoodsRefundBean.RefundReasonListBean> dataList){
        // Both references must change together, since the click handlers index mDataList with
        // adapter positions.
        this.mDataList=dataList;
        mAdapter.setNewData(dataList);
    }

    public interface ClickListener{
        void clickFinish(OrderGoodsRefundBean.RefundReasonListBean entry);
    }
}
