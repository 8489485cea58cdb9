/*
 * Floating confirmation dialog with an optional title, a message and two buttons. Unlike the
 * bottom variant, it writes its four texts to the saved-state bundle in onSaveInstanceState and
 * reads them back in onCreate, so the labels survive re-creation. Each button dismisses the dialog
 * and then calls its DialogClick method when a callback is set. The window width is recomputed
 * from the screen on every start and every configuration change.
 */
package com.fenvera.dialoglib;

import android.app.DialogFragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CommonConfirmDialog extends DialogFragment {

    private String mTitle;
    private String mContent;
    private String mLeft;
    private String mRight;
    private DialogClick mDialogClick;

    public CommonConfirmDialog() {
    }

    /**
     * Message-only form: the title and both button labels stay null, so the title is hidden and
     * the buttons render empty text.
     */
    public CommonConfirmDialog(String content, DialogClick dialogClick) {
        mContent = content;
        mDialogClick = dialogClick;
    }

    public CommonConfirmDialog(String content, String left, String right, DialogClick dialogClick) {
        mContent = content;
        mLeft = left;
        mRight = right;
        mDialogClick = dialogClick;
    }

    /**
     * Full form. Any argument may be null or empty: the title is then hidden, and the other texts
     * show as empty.
     */
    public CommonConfirmDialog(String title, String content, String left, String right, DialogClick dialogClick) {
        mTitle = title;
        mContent = content;
        mLeft = left;
        mRight = right;
        mDialogClick = dialogClick;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Texts are restored after re-creation; the callback is not kept, so the buttons then only dismiss.
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getString("title");
            mContent = savedInstanceState.getString("content");
            mLeft = savedInstanceState.getString("left");
            mRight = savedInstanceState.getString("right");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", mTitle);
        outState.putString("content", mContent);
        outState.putString("left", mLeft);
        outState.putString("right", mRight);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = (LinearLayout) View.inflate(getActivity(), R.layout.dialog_common_confirm, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);
        // An empty title removes its view with GONE, so the message moves up rather than leaving a
        // gap.
        if (TextUtils.isEmpty(mTitle)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(mTitle);
        }

        tvContent.setText(TextUtils.isEmpty(mContent) ? "" : mContent);
        tvLeft.setText(TextUtils.isEmpty(mLeft) ? "" : mLeft);
        tvRight.setText(TextUtils.isEmpty(mRight) ? "" : mRight);
        view.findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons follow the same order: dismiss first, then the callback.
                dismiss();
                if (mDialogClick != null) {
                    mDialogClick.leftClick();
                }
            }
        });
        view.findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mDialogClick != null) {
                    mDialogClick.rightCLick();
                }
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
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The width is the screen width minus 150 pixels, a narrower margin than the 250 used by
        // the tip and ad dialogs, so a 1080-pixel screen gives 930. The height keeps the window's
        // current value.
        window.setLayout(displayMetrics.widthPixels - 150, this.getDialog().getWindow().getAttributes().height);
        // A transparent background removes the default dialog frame so the layout's own background
        // shows.
        window.setBackgroundDrawable(getContext().getResources().getDrawable(R.color.transparent));
    }

    /**
     * leftClick and rightCLick correspond to the left and right buttons, in that order.
     */
    public interface DialogClick {
        void leftClick();

        void rightCLick();
    }
}
