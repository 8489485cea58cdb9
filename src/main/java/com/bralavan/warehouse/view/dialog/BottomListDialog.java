/*
 * Shows a bottom sheet of strings as tappable rows, plus a cancel button. Tapping a row reports
 * its position to the caller's DialogClick and then closes the sheet, while cancel only closes it.
 * onStart and configuration changes pin the window to the bottom edge at full screen width.
 */
package com.bralavan.warehouse.view.dialog;

import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;

import java.util.List;

public class BottomListDialog extends DialogFragment {

    private List<String> strList;
    private DialogClick dialogClick;
    private Context context;

    /**
     * One listener serves every row. dialogClick is called without a null check, so it must be
     * set, and the callback runs before dismiss is requested.
     */
    BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            dialogClick.onItemClick(position);
            dismiss();
        }
    };

    /**
     * strList is kept by reference, and both the adapter and the separator rule in convert read
     * this same list.
     */
    public BottomListDialog(Context context, DialogClick dialogClick, List<String> strList) {
        this.dialogClick =dialogClick;
        this.context=context;
        this.strList=strList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        CardView view = (CardView) View.inflate(getActivity(), R.layout.dialog_bottom_list, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> {
            dismiss();

        });

        RecyclerView mRecycler = (RecyclerView) view.findViewById(R.id.layoutList);
        initRecycler(mRecycler);
        return view;
    }


    private void initRecycler(RecyclerView mRecycler) {
        BottomListAdapter mAdapter = new BottomListAdapter(strList);
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        // Adds a vertical divider between rows, on top of the per-row line view that convert sets.
        mRecycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        mRecycler.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecycler.setAdapter(mAdapter);
    }


    @Override
    public void onStart() {
        super.onStart();
        setDialogLayout();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setDialogLayout();
    }

    //设置对话框属性
    private void setDialogLayout() {

        // Pins the window to the bottom edge at full screen width with a transparent background,
        // leaving the height as the window attributes hold it.
        Window window = getDialog().getWindow();
        DisplayMetrics metrics = new DisplayMetrics();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(getContext().getResources().getDrawable(R.color.transparent));
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        window.setLayout(metrics.widthPixels, window.getAttributes().height);
    }



    class BottomListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public BottomListAdapter(List<String> data) {
            super(R.layout.item_bottom_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // The row text is the string itself, and the line view's state depends on whether the
            // row comes before the last. With 3 strings, rows 0 and 1 pass true and row 2 passes
            // false.
            helper.setText(R.id.itemName,item)
                    .setGone(R.id.viewLine,helper.getAdapterPosition()< strList.size()-1);

        }
    }
    public interface DialogClick {
        /**
         * position is the index into strList.
         */
        void onItemClick(int position);
    }



}
