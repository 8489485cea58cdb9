/*
 * Shows a dialog that asks for a password and passes it to a registered RequestStoreIntoCallBack
 * when the confirm button is pressed. onCreate sets the layout and binds the fields and both click
 * handlers, so the buttons respond only once the dialog has been shown. Cancel just closes the
 * dialog. Confirm with an empty field shows a toast and leaves the dialog open; otherwise it
 * passes the entered text and closes.
 */
package com.bralavan.warehouse.ui.mine.settlein.uni02.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.utils.DkToastUtils;

public class UNI02ShuRuMiMaDialog extends Dialog {
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.but_cancel)
    Button butCancel;
    @BindView(R.id.but_sure)
    Button butSure;
    private Context mContext;
    /**
     * Null until clickSure is called; pressing confirm without a callback still dismisses the
     * dialog, and the typed password goes nowhere.
     */
    private RequestStoreIntoCallBack mRequestStoreIntoCallBack = null;

    public UNI02ShuRuMiMaDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.mContext = context;
    }

    public UNI02ShuRuMiMaDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected UNI02ShuRuMiMaDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_uni02_shurumima_dialog);
        ButterKnife.bind(this);
    }

    /**
     * Both buttons are routed here, and the view id picks the branch.
     */
    @OnClick({R.id.but_cancel, R.id.but_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_cancel:
               dismiss();
                break;
            case R.id.but_sure:
                // TextUtils.isEmpty rejects only zero-length text, so input made only of spaces is
                // passed on unchanged.
                if(TextUtils.isEmpty(etPassword.getText().toString())){
                    DkToastUtils.showToast("请输入密码");
                    return;
                }
                if (mRequestStoreIntoCallBack != null) {
                    mRequestStoreIntoCallBack.clickSureCallBack(etPassword.getText().toString());
                }
                dismiss();
                break;
        }
    }

    /**
     * Despite its name, only registers the confirm callback; it must be set before the user
     * presses confirm.
     */
    public void clickSure(RequestStoreIntoCallBack requestStoreIntoCallBack) {
        this.mRequestStoreIntoCallBack = requestStoreIntoCallBack;
    }

    public interface RequestStoreIntoCallBack {
        void clickSureCallBack(String password);
    }
}
