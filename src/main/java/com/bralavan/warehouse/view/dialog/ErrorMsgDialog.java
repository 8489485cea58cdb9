/*
 * Shows one error message in a plain Dialog themed with DialogTheme. The message given to the
 * two-argument constructor is stored and then written into the ButterKnife-bound text view in
 * onCreate, after the layout is set and bound.
 */
package com.bralavan.warehouse.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralavan.warehouse.R;

public class ErrorMsgDialog extends Dialog {
    private Context mContext;
    private String errorMsg;
    @BindView(R.id.tv_errormsg)
    TextView tvErrormsg;

    public ErrorMsgDialog(Context context, String msg) {
        super(context, R.style.DialogTheme);
        this.mContext = context;
        this.errorMsg = msg;
    }

    /**
     * Leaves errorMsg null, so onCreate passes null to the text view.
     */
    public ErrorMsgDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ErrorMsgDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_errormsg_dialog);
        // Binding must follow setContentView, because the binding looks up tv_errormsg in the
        // window's decor view.
        ButterKnife.bind(this);
        tvErrormsg.setText(errorMsg);
    }


}
