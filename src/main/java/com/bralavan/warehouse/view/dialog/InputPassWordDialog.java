/*
 * Asks for a password next to an amount and hands the trimmed entry to an OnClickCallBack.
 * onCreate sets the layout, applies the outside-touch setting, binds the views through ButterKnife
 * and shows the amount. A commit with non-empty text clears the hint, disables the button and
 * passes the password on; the caller reports a failure through setErrorHint, which shows the
 * message and re-enables the button. Close resets the field and the button, dismisses, and
 * re-enables the optional root view.
 */
package com.bralavan.warehouse.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.utils.DkToastUtils;

public class InputPassWordDialog extends Dialog {
    private Context mContext;
    private String mMoney;
    @BindView(R.id.textView85)
    TextView textView85;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.textView101)
    TextView textView101;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.but_commit)
    Button butCommit;
    /**
     * Null until getCallback is called; without a callback, a non-empty commit changes nothing.
     */
    private OnClickCallBack mOnClickCallBack = null;

    /**
     * Despite its name, this stores the callback rather than returning it.
     */
    public void getCallback(OnClickCallBack pwdCall) {
        mOnClickCallBack = pwdCall;

    }

    public InputPassWordDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected InputPassWordDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * mIsCanceledOnTouchOutside keeps its default of false here, so touches outside do not close
     * the dialog.
     */
    public InputPassWordDialog(String money, Context context ) {
        super(context, R.style.DialogTheme);
        this.mContext = context;
        this.mMoney = money;
    }

    private View mRoot;
    private boolean mIsCanceledOnTouchOutside;
    public InputPassWordDialog(String money, boolean isCanceledOnTouchOutside, View root, Context context ) {
        super(context, R.style.DialogTheme);
        this.mContext = context;
        mMoney = money;
        // An optional view that is re-enabled on close; it is null with the other constructors.
        mRoot  = root;
        this.mIsCanceledOnTouchOutside = isCanceledOnTouchOutside;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_pwd);
        setCanceledOnTouchOutside(mIsCanceledOnTouchOutside);
        ButterKnife.bind(this);
        tvMoney.setText(mMoney);
    }

    private String password;

    @OnClick({R.id.but_commit, R.id.ivClose})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_commit:
                password = etPwd.getText().toString().trim();
                // The text is trimmed first, so input of only spaces counts as empty and shows the
                // toast.
                if (password.isEmpty()) {
                    DkToastUtils.showToast("请输入密码");
                } else {
                    if (mOnClickCallBack != null) {
                        tvHint.setText("");
                        // Disabling blocks repeat submissions while the callback works; only
                        // setErrorHint or close enable the button again.
                        butCommit.setEnabled(false);
                        mOnClickCallBack.getPassword(password);
                    }
                }
                break;
            case R.id.ivClose:
                // Resetting on close means a dialog shown again starts with a usable button and an
                // empty field.
                butCommit.setEnabled(true);
                etPwd.setText("");
                dismiss();
                if(mRoot!=null){
                    mRoot.setEnabled(true);
                }
                break;
        }
    }

    public interface OnClickCallBack {
        void getPassword(String password);
    }

    public EditText getEtPwd() {
        return etPwd;
    }

    /**
     * Shows msg in tvHint and re-enables commit, undoing what a commit did, so the user can try
     * again.
     */
    public void setErrorHint(String msg) {
        tvHint.setText(msg);
        butCommit.setEnabled(true);
    }
}
