/*
 * Lists caller-supplied options in a vertical RecyclerView with a cancel control below. Each row
 * shows its bean's text and runs that bean's own listener. A row tap does not dismiss the dialog
 * unless that listener does so, and only cancel dismisses here. The list is held only in memory,
 * so a fragment re-created through the empty constructor gets a null list.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BottomSelectDialog extends DialogFragment {
    private List<BottomSelectBean> mSelectList;

    public BottomSelectDialog() {
    }

    public BottomSelectDialog(List<BottomSelectBean> list) {
        mSelectList = list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = (LinearLayout) View.inflate(getActivity(), R.layout.dialog_bottom_select, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        TextAdapter adapter = new TextAdapter(mSelectList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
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

        // The window is centred rather than pinned to the bottom. The width set below is the full
        // screen width, and the height stays as the window already has it.
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(getContext().getResources().getDrawable(R.color.transparent));
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        window.setLayout(displayMetrics.widthPixels, window.getAttributes().height);

    }

    /**
     * Binds each BottomSelectBean to one layout_item_text row.
     */
    private class TextAdapter extends BaseQuickAdapter<BottomSelectBean, BaseViewHolder> {


        public TextAdapter(@Nullable List<BottomSelectBean> data) {
            super(R.layout.layout_item_text, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BottomSelectBean item) {
            helper.setText(R.id.tv_content, item.text);
            // The listener is reattached on every bind, so a recycled row always carries the
            // current item's listener rather than a previous one's.
            helper.getView(R.id.tv_content).setOnClickListener(item.listener);

        }

    }


}
