/*
 * Bottom input sheet that focuses its text field and opens the soft keyboard on creation, then
 * hands the typed text to DialogClick when send is tapped. An empty field shows a toast and keeps
 * the dialog open. Otherwise the dialog dismisses before the callback runs. onDismiss closes the
 * keyboard using the same EditText, so the mEditText field links the creation and dismissal steps.
 */
package com.fenvera.dialoglib;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class EditDialog extends DialogFragment {
    private DialogClick mDialogClick;
    /**
     * Set in onCreateView and read again in onDismiss to hide the keyboard.
     */
    private EditText mEditText;

    public EditDialog() {
    }

    public EditDialog(DialogClick dialogClick) {
        mDialogClick = dialogClick;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = (LinearLayout) View.inflate(getActivity(), R.layout.dialog_edit, null);
        mEditText = view.findViewById(R.id.et_text);
        // Focus is requested before the keyboard is shown, so typed input goes to this field.
        mEditText.requestFocus();
        KeyboardUtils.showSoftInput(getActivity(), mEditText);
        TextView tvSend = view.findViewById(R.id.tv_send);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEditText.getText().toString();
                // Only null or zero-length text is refused. Text made only of spaces counts as
                // content and is sent.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(getActivity(), "请输入评论内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Dismissing leads to onDismiss, which hides the keyboard, and the content is then
                // handed to the callback.
                dismiss();
                if (mDialogClick != null) {
                    mDialogClick.confirmClick(content);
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
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(getActivity().getResources().getDrawable(R.color.transparent));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The window takes the full screen width at the bottom edge, and its height stays as the
        // window already has it.
        window.setLayout(displayMetrics.widthPixels, window.getAttributes().height);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        KeyboardUtils.hideSoftInput(getActivity(), mEditText);
    }

    public interface DialogClick {
        void confirmClick(String content);
    }

}
