/*
 * Shows a two-button prompt with a title and message. Its width is the screen width minus 150 px.
 * Each button calls the matching method of `DialogClick` and then closes the dialog, but only when
 * a callback was supplied. The texts and callback come only from the three-argument constructor.
 */
package com.bralavan.warehouse.view.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.OrderCancleBean;

import java.util.ArrayList;

public class ShopCartDialog extends DialogFragment implements View.OnClickListener {
    DialogClick dialogClick;
    Activity activity;
    ArrayList<OrderCancleBean> mDataList = new ArrayList<>();
    String content = "";
    String title = "";

    public interface DialogClick {
        void leftClick();

        void rightCLick();
    }

    /**
     * Leaves the title and content empty and the callback null, so neither button will close the
     * dialog.
     */
    public ShopCartDialog() {
    }

    public ShopCartDialog(String content, String title, DialogClick dialogClick) {
        this.content = content;
        this.dialogClick = dialogClick;
        this.title = title;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity = getActivity();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // On a 1080 px wide screen the dialog becomes 930 px wide. The height keeps the window's
        // current value.
        getDialog().getWindow().setLayout(metrics.widthPixels - 150, getDialog().getWindow().getAttributes().height);
    }

    int current = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before content is added to the window. The fragment
        // only adds the view returned here after this method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout ll_dialog = (LinearLayout) View.inflate(getActivity(),
                R.layout.layout_shopcart_dialog, null);
        TextView mTitle = (TextView) ll_dialog.findViewById(R.id.tv_title);
        TextView mContent = (TextView) ll_dialog.findViewById(R.id.tv_content);
        mTitle.setText(title);
        mContent.setText(content);
        ll_dialog.findViewById(R.id.tv_left).setOnClickListener(view -> {
            // With a null callback the click is ignored and the dialog stays open.
            if (dialogClick != null) {
                dialogClick.leftClick();
                dismiss();
            }
        });
        ll_dialog.findViewById(R.id.tv_right).setOnClickListener(view -> {
            if (dialogClick != null) {
                dialogClick.rightCLick();
                dismiss();
            }
        });

        return ll_dialog;
    }

    private void httpSendFlower() {
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        }

    }
}
