/*
 * Single-button notice that shows a title and a message inside a CardView. Both texts come from
 * the constructor and are not saved, so a re-created fragment shows them empty. The OK button
 * dismisses the dialog and then calls confirmClick when a callback was given. The layout is
 * applied on each start and each configuration change.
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
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public class CommonTipDialog extends DialogFragment {

    private String mTitle;
    private String mContent;
    private DialogClick mDialogClick;

    public CommonTipDialog() {
    }

    public CommonTipDialog(String content, DialogClick dialogClick) {
        mContent = content;
        mDialogClick = dialogClick;
    }

    public CommonTipDialog(String title, String content, DialogClick dialogClick) {
        mTitle = title;
        mContent = content;
        mDialogClick = dialogClick;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CardView view = (CardView) View.inflate(getActivity(), R.layout.dialog_common_tip, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        // Unlike the confirm dialogs, an empty title is not hidden: the title view stays and shows
        // empty text.
        tvTitle.setText(TextUtils.isEmpty(mTitle) ? "" : mTitle);
        tvContent.setText(TextUtils.isEmpty(mContent) ? "" : mContent);
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mDialogClick != null) {
                    mDialogClick.confirmClick();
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
        // The width is the screen width minus 250 pixels, so a 720-pixel screen gives 470. The
        // height stays at the window's current value.
        window.setLayout(displayMetrics.widthPixels - 250, this.getDialog().getWindow().getAttributes().height);
        // A transparent window background lets the CardView's own background show without the
        // default dialog frame.
        window.setBackgroundDrawable(getContext().getResources().getDrawable(R.color.transparent));
    }

    /**
     * This is the only action. Closing the dialog any other way, such as with back, calls nothing.
     */
    public interface DialogClick {
        void confirmClick();
    }
}
