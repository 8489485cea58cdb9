/*
 * Shows a confirmation dialog built on `BaseDialog` with the `dialog_sign_success` layout. The
 * constructor first finds the views in the inherited `view` and wires the confirm button. It then
 * builds the `AlertDialog` once and sizes it to four fifths of the display width, centered, with
 * wrap-content height. `show` and `dismiss` only act on that single stored dialog and check
 * whether it is already showing.
 */
package com.bralavan.warehouse.view.dialog;

import android.app.Activity;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bralavan.warehouse.R;

public class SignSuccessDialog extends BaseDialog implements View.OnClickListener {

    private Activity activity;
    public AlertDialog alertDialog;

    private TextView tvValue, tvSure;

    private String data;

    public SignSuccessDialog(Activity activity, String data) {
        super(activity, R.style.TransparentDialog);
        this.activity = activity;
        this.data = data;
        // `initView` must run before `setLayout`, which calls `create()`. This way `alertDialog`
        // exists before `show` can be called.
        initView();
        setLayout();
    }

    private void initView() {
        tvValue = (TextView) view.findViewById(R.id.tvValue);
        tvSure = (TextView) view.findViewById(R.id.tvSure);
        // The value text keeps its space in the layout but is not visible.
        tvValue.setVisibility(View.INVISIBLE);
        tvSure.setOnClickListener(this);

    }

    private void setLayout() {
        alertDialog = create();
        Window window = alertDialog.getWindow();
        if (window != null) {
            View decor = window.getDecorView();
            // With the decor padding at zero, the width set below is the visible width.
            decor.setPadding(0, 0, 0, 0);
            WindowManager windowManager = activity.getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            // Multiplying before dividing keeps the result exact for whole pixels. A 1080 px
            // display gives 1080 * 4 / 5 = 864 px.
            lp.width = display.getWidth() * 4 / 5;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            alertDialog.getWindow().setAttributes(lp);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_sign_success;
    }

    @Override
    public void onClick(View v) {
        // Only `tvSure` has this listener, so this is the only branch that can run.
        if (v.getId() == R.id.tvSure) {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        }
    }

    public AlertDialog show() {
        // Skips the call when the dialog is already visible, so repeated calls do not show it
        // twice.
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
        return alertDialog;
    }

    public void dismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
