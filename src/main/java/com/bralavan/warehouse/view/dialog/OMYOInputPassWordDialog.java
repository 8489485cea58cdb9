/*
 * Password prompt that shows an amount, collects a password and passes it to a callback, leaving
 * the dialog open so the caller can report a failure. onCreate binds views through ButterKnife,
 * shows mMoney and installs a watcher that re-enables the submit button on every edit. Submitting
 * disables the button until the user edits the text, closes the dialog or setErrorHint is called;
 * the close icon resets the field and re-enables the optional mRoot view.
 */
package com.bralavan.warehouse.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.utils.DkCommonUtils;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkToastUtils;

public class OMYOInputPassWordDialog extends Dialog {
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
    private OnClickCallBack mOnClickCallBack = null;
    private Context mContext;
    /**
     * Last submitted value, trimmed of surrounding whitespace.
     */
    private String password;
    private String mMoney;
    /**
     * Optional view re-enabled when the user closes the dialog; null in all but the four-argument
     * constructor.
     */
    private View mRoot;
    /**
     * Stays false unless the four-argument constructor sets it, so by default touches outside do
     * not cancel the dialog.
     */
    private boolean mIsCanceledOnTouchOutside;

    public OMYOInputPassWordDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected OMYOInputPassWordDialog(Context context,
                             boolean cancelable,
                             DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public OMYOInputPassWordDialog(String string,Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
        mMoney=string;
    }

    public OMYOInputPassWordDialog(String string,boolean isCanceledOnTouchOutside, View mRoot,Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
        mMoney=string;
        this.mRoot=mRoot;
        mIsCanceledOnTouchOutside=isCanceledOnTouchOutside;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_pwd);
        setCanceledOnTouchOutside(mIsCanceledOnTouchOutside);
        ButterKnife.bind(this);
        tvMoney.setText(mMoney);
        etPwd.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit, including one after setErrorHint, unlocks the button so the user can
                // retry with new input.
                if (!butCommit.isEnabled()){
                    butCommit.setEnabled(true);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!butCommit.isEnabled()){
                    butCommit.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Runs after binding because etPwd is only assigned by ButterKnife.bind.
        DkCommonUtils.openKeyboard(etPwd);
    }

    @OnClick({R.id.but_commit, R.id.ivClose})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_commit:
                password = etPwd.getText().toString().trim();
                // Without a callback the non-empty branch does nothing at all, leaving hint and
                // button as they were.
                if (password.isEmpty()) {
                    DkToastUtils.showToast("请输入密码");
                } else {
                    if (mOnClickCallBack != null) {
                        tvHint.setText("");
                        // Disabled while the caller handles the password, preventing a second
                        // submission of the same text.
                        butCommit.setEnabled(false);
                        mOnClickCallBack.getPassword(password);
                    }
                }
                break;
            case R.id.ivClose:
                butCommit.setEnabled(true);
                etPwd.setText("");
                dismiss();
                if (mRoot!=null){
                    mRoot.setEnabled(true);
                }
                break;


        }
    }


    /*
     * 回调接口 给执行者做处理
     * passWord 即用户输入的密码
     * */
    public interface OnClickCallBack {
        void getPassword(String passWord);
    }

    public void getCallback(OnClickCallBack callback) {
        this.mOnClickCallBack = callback;
    }

    public EditText getEtPwd() {
        return etPwd;
    }


    /**
     * Must be called only after onCreate, since tvHint and butCommit are null until binding; the
     * button stays disabled until the next edit.
     */
    public void setErrorHint(String error) {
        tvHint.setText(error);
        butCommit.setEnabled(false);
        DkLogUtils.e("setErrorHint",butCommit.isEnabled());
    }

}
