/*
 * Confirmation dialog with a title, message and two fixed-style buttons that report the user's
 * choice through DialogClick. onStart sizes the window to the display width minus 150 px, and
 * onCreateView inflates layout_longin_tip, sets the texts and always styles the left button grey
 * and the right one in the main colour with white text. Unlike NormalTipDialog, nothing is saved
 * across recreation, so the texts return to "" and the callback to null.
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
import android.widget.TextView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.OrderCancleBean;

import java.util.ArrayList;

public class RefundTipDialog extends DialogFragment implements View.OnClickListener {

    Activity activity;
    DialogClick dialogClick;
    ArrayList<OrderCancleBean> mDataList=new ArrayList<>();

    String content="";
    String title="";
    int current=0;

    public RefundTipDialog(){
    }

    public RefundTipDialog(String content, String title, DialogClick dialogClick){
        this.content=content;
        this.dialogClick=dialogClick;
        this.title=title;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity = getActivity();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // A 1080 px wide display gives a 930 px wide dialog; the height stays as the window
        // attributes give it.
        getDialog().getWindow().setLayout(displayMetrics.widthPixels-150, getDialog().getWindow().getAttributes().height);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requested before the content view is attached, which DialogFragment does after
        // onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = View.inflate(getActivity(), R.layout.layout_longin_tip, null);
        ((TextView) rootView.findViewById(R.id.tv_title)).setText(title);
        ((TextView) rootView.findViewById(R.id.tv_content)).setText(content);
        rootView.findViewById(R.id.tv_left).setBackgroundResource(R.drawable.rectangle_grey);
        ((TextView) rootView.findViewById(R.id.tv_left)).setTextColor(getResources().getColor(R.color.tv_grey));
        // Dismissal is tied to the callback: without one, neither button closes the dialog.
        rootView.findViewById(R.id.tv_left).setOnClickListener(v -> {
            if(dialogClick!=null){
                dialogClick.leftClick();
                dismiss();
            }
        });

        rootView.findViewById(R.id.tv_right).setBackgroundResource(R.drawable.rectangle_corner_3rd_maincolor);
        ((TextView) rootView.findViewById(R.id.tv_right)).setTextColor(getResources().getColor(R.color.white));
        rootView.findViewById(R.id.tv_right).setOnClickListener(v -> {
            if(dialogClick!=null){
                dialogClick.rightCLick();
                dismiss();
            }
        });
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    private void httpSendFlower() {

    }

    public interface DialogClick{
       void leftClick();
       void rightCLick();
    }
}
