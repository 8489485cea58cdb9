/*
 * Dialog that asks for a single name in et_typename and hands it to a registered callback on
 * confirm. onCreate inflates the layout and binds the views and both click handlers through
 * ButterKnife; cancel just closes, while confirm refuses an empty field with a toast and otherwise
 * reports the text and closes.
 */
package com.bralavan.warehouse.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.utils.DkToastUtils;

public class OMYOEditGrateenNameDialog extends Dialog {
    private Context mContext;
    private OnClickCallBack mOnClickCallBack=null;
    @BindView(R.id.et_typename)
    EditText etTypename;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_true)
    TextView tvTrue;

    public OMYOEditGrateenNameDialog(Context context) {
        super(context, R.style.DialogTheme);
        mContext=context;
    }


    public OMYOEditGrateenNameDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected OMYOEditGrateenNameDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_omyo_editgrateenname_dialog);
        // Binding must follow setContentView, since the fields and click targets are looked up in
        // the content just set.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_true})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_true:
                // The text is not trimmed, so input made only of spaces counts as non-empty and is
                // passed on; returning here keeps the dialog open for correction.
                if (TextUtils.isEmpty(etTypename.getText().toString())){
                    DkToastUtils.showToast("担保人姓名不能为空");
                    return;
                }
                if (mOnClickCallBack!=null){
                    mOnClickCallBack.getTypeName(etTypename.getText().toString());
                }
                dismiss();
                break;
        }
    }



    /*
     * 回调接口 给执行者做处理
     * typeName 即用户输入的担保人姓名
     * */
    public interface OnClickCallBack {
        void getTypeName(String typeName);
    }

    /**
     * Despite its name this registers the callback; it is read at click time, so it can be set
     * before or after show.
     */
    public void getTypeName(OnClickCallBack callback) {
        this.mOnClickCallBack = callback;
    }
}
