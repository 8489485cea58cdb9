/*
 * Shows a bottom-anchored, full-width sheet that lists ConformBean entries. The list and title
 * come from the constructor. onCreateView inflates dialog_full_sub, and a BaseQuickAdapter fills
 * one item_full_sub row per entry with its contentCartRule text, stacked vertically by a
 * LinearLayoutManager built on the stored Context. onStart sets the gravity, a transparent
 * background and the full screen width.
 */
package com.bralavan.warehouse.view.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.ConformBean;

import java.util.List;

public class FullSubDialog extends DialogFragment implements View.OnClickListener {
    Activity activity;
    /**
     * Handed to the adapter as the row data; it stays null with the no-argument constructor.
     */
    List<ConformBean> mDataList;
    /**
     * Used only for the layout manager, and null with the no-argument constructor.
     */
    Context context;
    String title = "";

    public FullSubDialog() {
    }

    public FullSubDialog(List<ConformBean> dataList, String title,Context context) {
        this.mDataList= dataList;
        this.title = title;
        this.context=context;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity = getActivity();
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        // 设置宽度
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(activity.getResources().getDrawable(R.color.transparent));
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The height keeps the window's current attribute value, so only the width is forced.
        getDialog().getWindow().setLayout(dm.widthPixels, window.getAttributes().height);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去掉默认的Title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout ll = (LinearLayout) View.inflate(getActivity(), R.layout.dialog_full_sub, null);
        RecyclerView rv= ll.findViewById(R.id.recyclerView);
        MyAdapter adapter = new MyAdapter(R.layout.item_full_sub, mDataList);
        // The layout manager uses the Context passed to the constructor rather than the fragment's
        // activity.
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        return ll;
    }

    private class MyAdapter extends BaseQuickAdapter<ConformBean, BaseViewHolder> {
        public MyAdapter(int layoutResId, List<ConformBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ConformBean item) {
        LinearLayout ll=helper.getView(R.id.ll_full_sub);
        TextView tv=helper.getView(R.id.tv_full_sub_detail);
        tv.setText(item.contentCartRule);
        }
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }
}
