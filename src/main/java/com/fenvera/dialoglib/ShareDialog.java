/*
 * Bottom sheet that lays out caller-supplied share targets in a four-column grid, with a cancel
 * control beneath. Each cell shows its bean's name and icon and runs that bean's own listener. The
 * dialog stays open after a cell tap unless that listener dismisses it, and only cancel dismisses
 * here. The list is held only in memory, so a fragment re-created through the empty constructor
 * has a null list.
 */
package com.fenvera.dialoglib;

import android.app.DialogFragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShareDialog extends DialogFragment {
    private List<ShareBean> mSelectList;

    public ShareDialog() {
    }

    public ShareDialog(List<ShareBean> list) {
        mSelectList = list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = (LinearLayout) View.inflate(getActivity(), R.layout.dialog_share, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        ShareAdapter adapter = new ShareAdapter(mSelectList);
        // Four cells per row, so seven targets fill one row and three cells of the next.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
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

    private void setDialogLayout() {
        Window window = getDialog().getWindow();
        DisplayMetrics displayMetrics = new DisplayMetrics();

        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(getContext().getResources().getDrawable(R.color.transparent));
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        window.setLayout(displayMetrics.widthPixels, window.getAttributes().height);

    }

    private class ShareAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {


        public ShareAdapter(@Nullable List<ShareBean> data) {
            super(R.layout.layout_item_share, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShareBean item) {
            helper.setText(R.id.title, item.name);
            // The icon resource is set as the image view's background rather than its image
            // content, so it fills the view's bounds.
            helper.setBackgroundRes(R.id.image, item.resId);
            // The listener goes on the whole cell root, so a tap anywhere in the cell runs it. It
            // is reattached on each bind, so a recycled cell never keeps an old target's listener.
            helper.getView(R.id.root_view).setOnClickListener(item.listener);
        }

    }


}
