/*
 * Two-button confirmation dialog that shows a title and message, optionally relabels the buttons,
 * and reports which button was tapped through DialogClick. onStart sizes the window to the screen
 * width minus 150 px, and onCreateView inflates layout_normal_tip, fills the texts and wires both
 * buttons. With isBind the left button is restyled grey and the right one in the main colour with
 * white text.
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

/**
 * The constructors keep the texts and callback in fields; the texts are also kept in the saved instance state.
 */
public class NormalTipDialog extends DialogFragment implements View.OnClickListener {

    Activity activity;
    DialogClick dialogClick;
    /**
     * When true, onCreateView restyles the two buttons; it is restored across recreation together
     * with the texts.
     */
    boolean mIsBind;

    /**
     * An empty string means the layout's own button text is kept; onCreateView compares left and
     * right against "" and only then overwrites the labels.
     */
    String content="";
    String left="";
    String right="";
    String title="";
    int current=0;

    /**
     * No-argument form used when the framework recreates the fragment; texts then come from the
     * saved state in onCreate, while dialogClick stays null, so button taps neither call back nor
     * dismiss.
     */
    public NormalTipDialog(){
    }

    public NormalTipDialog(String content, String title, DialogClick dialogClick){
        this.content=content;
        this.dialogClick=dialogClick;
        this.title=title;
    }

    public NormalTipDialog(String content, String title, DialogClick dialogClick,boolean isBind){
        this.content=content;
        this.dialogClick=dialogClick;
        this.title=title;
        this.mIsBind=isBind;
    }


    public NormalTipDialog(String content, String title, String left, String right, DialogClick dialogClick){
        this.content=content;
        this.left=left;
        this.right=right;
        this.dialogClick=dialogClick;
        this.title=title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key falls back to "", so the left/right equality checks in onCreateView never
        // meet a null restored value.
        if (savedInstanceState != null) {
            content = savedInstanceState.getString("content", "");
            title = savedInstanceState.getString("title", "");
            left = savedInstanceState.getString("left", "");
            right = savedInstanceState.getString("right", "");
            mIsBind = savedInstanceState.getBoolean("isBind");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("content", content);
        outState.putString("title", title);
        outState.putString("left", left);
        outState.putString("right", right);
        outState.putBoolean("isBind", mIsBind);
    }

    @Override
    public void onStart() {
        super.onStart();
        activity = getActivity();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Width is the display width less 150 px, e.g. 1080 - 150 = 930 px; the height keeps
        // whatever the window attributes already hold.
        getDialog().getWindow().setLayout(displayMetrics.widthPixels-150, getDialog().getWindow().getAttributes().height);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature must be requested before the dialog's content is set, which
        // DialogFragment does only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = View.inflate(getActivity(), R.layout.layout_normal_tip, null);
        // Only colours and backgrounds change here; the button labels are set below regardless of
        // isBind.
        if (mIsBind){
            TextView tv_left = rootView.findViewById(R.id.tv_left);
            TextView tv_right = rootView.findViewById(R.id.tv_right);
            tv_left.setBackgroundResource(R.drawable.rectangle_grey);
            tv_left.setTextColor(getResources().getColor(R.color.tv_grey));
            tv_right.setBackgroundResource(R.drawable.rectangle_corner_3rd_maincolor);
            tv_right.setTextColor(getResources().getColor(R.color.white));
        }
        ((TextView) rootView.findViewById(R.id.tv_title)).setText(title);
        ((TextView) rootView.findViewById(R.id.tv_content)).setText(content);
        if(!left.equals("")){
            ((TextView) rootView.findViewById(R.id.tv_left)).setText(left);
        }
        if(!right.equals("")){
            ((TextView) rootView.findViewById(R.id.tv_right)).setText(right);
        }
        // The dialog is dismissed only after a callback has run; with no callback the tap leaves
        // it open.
        rootView.findViewById(R.id.tv_left).setOnClickListener(v -> {
            if(dialogClick!=null){
                dialogClick.leftClick();
                dismiss();
            }
        });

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
