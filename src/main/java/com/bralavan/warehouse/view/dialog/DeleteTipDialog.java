/*
 * Holds a title, content, optional button labels and a DialogClick callback that come in through
 * its constructors. In onStart it sizes its window to the screen width minus 150 pixels.
 * onCreateView returns null, so this class supplies no content view of its own.
 */
package com.bralavan.warehouse.view.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DeleteTipDialog extends DialogFragment implements View.OnClickListener {
    Activity activity;

    /**
     * Content and title default to empty and are assigned only by the constructors.
     */
    String content = "";
    /**
     * Left and right are set only by the five-argument constructor.
     */
    String left = "";
    String right = "";
    String title = "";
    int current = 0;
    DialogClick dialogClick;

    public DeleteTipDialog() {
    }

    public DeleteTipDialog(String content, String title, DialogClick dialogClick) {
        this.content = content;
        this.dialogClick = dialogClick;
        this.title = title;
    }

    //带左右按钮文字
    public DeleteTipDialog(String content, String title, String left, String right, DialogClick dialogClick) {
        this.content = content;
        this.left = left;
        this.right = right;
        this.dialogClick = dialogClick;
        this.title = title;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity = getActivity();

        // 设置宽度，高度
        DisplayMetrics dm = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // A 720-pixel-wide screen gives a 570-pixel window; the height keeps the window's
        // attribute value.
        getDialog().getWindow().setLayout(dm.widthPixels - 150, getDialog().getWindow().getAttributes().height);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }

    private void httpSendFlower() {
    }

    /**
     * Same shape as DelayReceiveDialog.DialogClick, but a separate type, so an implementation of
     * one cannot be passed as the other.
     */
    public interface DialogClick {
        void leftClick();

        void rightCLick();
    }
}
