/*
 * Builds AlertDialogs whose content is a layout chosen by the subclass. Both constructors inflate
 * getLayoutId() into the public view field, set it as the dialog view and make the dialog
 * non-cancelable.
 */
package com.bralavan.warehouse.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public abstract class BaseDialog extends AlertDialog.Builder {

    public View view;
    private Context context;

    protected BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initDialog();
        // 需要的话，可以在这里加上windows的大小控制
    }


    protected BaseDialog(Context context) {
        super(context);
        this.context = context;
        initDialog();
        // 需要的话，可以在这里加上windows的大小控制
    }

    private void initDialog() {
        view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        this.setView(view);
        this.setCancelable(false);
    }

    /**
     * Called from the constructor before subclass field initializers run, so it must return a
     * constant resource id.
     */
    public abstract int getLayoutId();
}
