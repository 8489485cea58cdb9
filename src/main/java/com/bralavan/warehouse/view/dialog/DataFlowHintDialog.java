/*
 * A plain Dialog that shows a hint text with either one confirm button or a confirm and cancel
 * pair, chosen by type. ButterKnife binds the views after setContentView in onCreate, so the bound
 * fields are usable only from then on. Both confirm buttons show commitStr, call the optional
 * DialogClick and close the dialog, while cancel only closes it.
 */
package com.bralavan.warehouse.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralavan.warehouse.R;

public class DataFlowHintDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_single_true)
    TextView tvSingleTrue;
    @BindView(R.id.constraintMul)
    ConstraintLayout constraintMul;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tv_true)
    TextView tvTrue;
    private Context mContext;
    private int type;
    private DialogClick mCallBack;//回调
    private String hintStr;
    private String commitStr;


    /**
     * The only constructor that sets type, the texts and the callback. The other two leave type at
     * 0 and the texts null, which gives the two-button layout with empty texts.
     */
    public DataFlowHintDialog(Context context, int type, String hintStr, String commitStr, DialogClick mCallBack) {
        super(context, R.style.DialogTheme);
        this.mContext = context;
        this.type = type;
        this.hintStr = hintStr;
        this.commitStr = commitStr;
        this.mCallBack = mCallBack;

    }

    public DataFlowHintDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DataFlowHintDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint);
        // Binding must follow setContentView, because ButterKnife looks the ids up in the content
        // view.
        ButterKnife.bind(this);
        tvSingleTrue.setText(commitStr);
        tvTrue.setText(commitStr);
        tvContent.setText(hintStr);

        // Only type 1 gives the single button, and any other value, such as 0 or 2, shows the
        // pair.
        if (type == 1) {
            //单个按钮
            tvSingleTrue.setVisibility(View.VISIBLE);
            constraintMul.setVisibility(View.GONE);
        } else {
            //两个按钮
            tvSingleTrue.setVisibility(View.GONE);
            constraintMul.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Both confirm ids share one path, so the callback runs the same way in either layout, and it
     * runs before dismiss.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_single_true, R.id.tv_true})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.tv_single_true:
            case R.id.tv_true:
                if (mCallBack != null) {
                    mCallBack.onCommit();
                }
                dismiss();
                break;

        }
    }

    public interface DialogClick {
        void onCommit();
    }

}
