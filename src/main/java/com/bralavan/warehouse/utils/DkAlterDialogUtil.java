/*
 * AlertDialog builder that keeps the dialog it shows so it can be dismissed later, and tints both
 * buttons grey.
 */
package com.bralavan.warehouse.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.bralavan.warehouse.R;

/**
 * AlertDialog控制工具类
 */
public class DkAlterDialogUtil extends AlertDialog.Builder {

    private Context context;
    private AlertDialog alertDialog;


    public DkAlterDialogUtil(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public AlertDialog show() {
        alertDialog = this.create();
        alertDialog.show();
        // Buttons exist only once the dialog is shown, so the colours are set after show().
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.tv_grey));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.tv_grey));
        return alertDialog;
    }


    /**
     * show() must run first, since alertDialog is only assigned there.
     */
    public AlertDialog dismiss() {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        return alertDialog;
    }

}
