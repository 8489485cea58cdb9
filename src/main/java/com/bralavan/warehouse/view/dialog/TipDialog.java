/*
 * Shows a confirm/cancel dialog with a given message, built on `BaseDialog` and its
 * `dialog_call_phone` layout. The constructor wires both buttons, sets the text and creates the
 * `AlertDialog` once. A click calls the matching `DialogCallback` method if a callback is set, and
 * then closes the dialog.
 */
package com.bralavan.warehouse.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.address.inter.DialogCallback;

/**
 * 电话弹框
 */
public class TipDialog extends BaseDialog implements View.OnClickListener {
    public AlertDialog alertDialog;
    TextView tvContent;
    private DialogCallback dialogCallback;
    private Context context;

    /**
     * The callback is read at click time, so it can be set after construction.
     */
    public void setTipCallBack(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    public TipDialog(Context context, String content) {
        super(context);
        this.context = context;
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        tvContent= (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText(content);
        // Created last, after the view is filled in. `show` and `dismiss` both act on this single
        // instance.
        alertDialog=create();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_call_phone;
    }

    @Override
    public void onClick(View v) {
        // Each button reports to the callback first and then closes. Without a callback, the
        // button only closes the dialog.
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (dialogCallback != null) {
                    dialogCallback.cancel();
                }
                if (alertDialog!=null){
                    alertDialog.dismiss();
                }
                break;
            case R.id.tv_sure:
                if (dialogCallback != null) {
                    dialogCallback.sureCode();
                }
                if (alertDialog!=null){
                    alertDialog.dismiss();
                }
                break;
        }
    }

    /**
     * Skips the call when the dialog is already visible.
     */
    public AlertDialog show() {
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }

        return alertDialog;
    }

    public void dismiss() {
        if (alertDialog != null ) {
            if(alertDialog.isShowing()){
                alertDialog.dismiss();
            }

        }
    }

}
