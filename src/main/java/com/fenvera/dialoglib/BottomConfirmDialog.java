/*
 * Bottom-anchored confirmation sheet with an optional title, a message and two buttons, filled
 * from whichever fields the chosen constructor sets. A field the constructor leaves unset stays
 * null: the title view is then hidden, and any other text shows as empty. Each button dismisses
 * first and then calls its DialogClick method if a callback was given. None of the texts or the
 * callback are saved, so after the system re-creates the fragment through the empty constructor,
 * the dialog shows empty texts and the buttons only dismiss.
 */
package com.fenvera.dialoglib;

import android.app.DialogFragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomConfirmDialog extends DialogFragment {


    private String mTitle;
    private String mContent;
    private String mLeft;
    private String mRight;
    private DialogClick mDialogClick;

    public BottomConfirmDialog() {
    }

    /**
     * Message-and-callback form: both button labels stay null and so render as empty text.
     */
    public BottomConfirmDialog(String content, DialogClick dialogClick) {
        mContent = content;
        mDialogClick = dialogClick;
    }

    public BottomConfirmDialog(String content, String left, String right, DialogClick dialogClick) {
        mContent = content;
        mLeft = left;
        mRight = right;
        mDialogClick = dialogClick;
    }

    public BottomConfirmDialog(String title, String content, String left, String right, DialogClick dialogClick) {
        mTitle = title;
        mContent = content;
        mLeft = left;
        mRight = right;
        mDialogClick = dialogClick;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = (LinearLayout) View.inflate(getActivity(), R.layout.dialog_bottom_confirm, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);
        // A null or empty title hides the title view with GONE, so the layout collapses that space
        // instead of leaving a blank line.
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
        // The window spans the full screen width, wraps its content in height and is pinned to the
        // bottom edge. This is reapplied on each start and each configuration change.
        getDialog().getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * leftClick and rightCLick map to the left and right buttons, and each is called only after
     * dismiss.
     */
    public interface DialogClick {
        void leftClick();

        void rightCLick();
    }
}
