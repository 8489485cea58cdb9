/*
 * Shows a titled message with a cancel button and a confirm button that report through DialogClick
 * and then dismiss. onCreateView inflates layout_longin_tip and fills in the title and content
 * directly. When mIsBind is set it gives the left button grey styling and the right button
 * main-color styling. onStart then narrows the window to the screen width minus 150 pixels.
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

public class FlowerTipDialog extends DialogFragment implements View.OnClickListener {
    Activity activity;
    ArrayList<OrderCancleBean> mDataList = new ArrayList<>();

    String content = "";
    String title = "";
    int current = 0;
    DialogClick dialogClick;
    /**
     * True only through the four-argument constructor.
     */
    boolean mIsBind;

    public FlowerTipDialog() {
    }

    public FlowerTipDialog(String content, String title, DialogClick dialogClick) {
        this.content = content;
        this.dialogClick = dialogClick;
        this.title = title;
    }

    public FlowerTipDialog(String content, String title, DialogClick dialogClick, boolean isBind) {
        this.content = content;
        this.dialogClick = dialogClick;
        this.title = title;
        this.mIsBind = isBind;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity = getActivity();

        // 设置宽度，高度
        DisplayMetrics dm = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // A 1080-pixel screen gives a 930-pixel window; the height keeps the window's attribute
        // value.
        getDialog().getWindow().setLayout(dm.widthPixels - 150, getDialog().getWindow().getAttributes().height);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去掉默认的Title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout ll = (LinearLayout) View.inflate(getActivity(), R.layout.layout_longin_tip, null);
        // Restyling happens before the text and listeners are set, so the layout's default styling
        // applies when mIsBind is false.
        if (mIsBind) {
            TextView tvLeft = ll.findViewById(R.id.tv_left);
            TextView tvRight = ll.findViewById(R.id.tv_right);
            tvLeft.setBackgroundResource(R.drawable.rectangle_grey);
            tvLeft.setTextColor(getResources().getColor(R.color.tv_grey));

            tvRight.setBackgroundResource(R.drawable.rectangle_corner_3rd_maincolor);
            tvRight.setTextColor(getResources().getColor(R.color.white));
        }
        ((TextView) ll.findViewById(R.id.tv_title)).setText(title);
        ((TextView) ll.findViewById(R.id.tv_content)).setText(content);

        // The dialog only dismisses when a callback is present; with a null dialogClick the click
        // is ignored.
        ll.findViewById(R.id.tv_left).setOnClickListener(view -> {
            if (dialogClick != null) {
                dialogClick.leftClickCancle();
                this.dismiss();
            }
        });
        ll.findViewById(R.id.tv_right).setOnClickListener(view -> {
            if (dialogClick != null) {
                dialogClick.rightClickConfirm();
                this.dismiss();
            }
        });
        return ll;
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }

    private void httpSendFlower() {
    }

    /**
     * leftClickCancle is called for tv_left and rightClickConfirm for tv_right, each before the
     * dialog dismisses.
     */
    public interface DialogClick {
        void leftClickCancle();

        void rightClickConfirm();
    }
}
