/*
 * Collects a reply text in a dialog and hands it to a callback that the caller supplies. Cancel
 * just dismisses. Confirm rejects empty input with a toast and keeps the dialog open; otherwise it
 * reports the text through ComemntCallBack and dismisses. The callback is set through
 * getCommentStr and read at confirm time, so it can be set any time before the tap.
 */
package com.bralavan.warehouse.ui.mine.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.utils.DkToastUtils;

public class ReplyCommentDialog extends Dialog {
    @BindView(R.id.et_huifu)
    EditText etHuifu;
    @BindView(R.id.cd_quxiao)
    CardView cdQuxiao;
    @BindView(R.id.cd_queding)
    CardView cdQueding;
    /**
     * While this is null, a non-empty confirm still dismisses the dialog, but the text goes
     * nowhere.
     */
    private ComemntCallBack mComemntCallBack = null;
    private Context mContext;

    public ReplyCommentDialog(Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
    }

    public ReplyCommentDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ReplyCommentDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_pingjiahuifu_dialog);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.cd_quxiao, R.id.cd_queding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cd_quxiao:
                this.dismiss();
                break;
            case R.id.cd_queding:
                // TextUtils.isEmpty is true only for length zero, so a reply made of spaces passes
                // this check and is sent as typed.
                if (TextUtils.isEmpty(etHuifu.getText().toString())) {
                    DkToastUtils.showToast("不能回复空消息");
                    // Returning instead of breaking skips the dismiss, keeping the dialog open so
                    // the user can type a reply.
                    return;
                }
                if (mComemntCallBack != null) {
                    mComemntCallBack.getComment(etHuifu.getText().toString());
                }
                this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Registers the receiver of the reply text; a later call replaces the earlier one.
     */
    public void getCommentStr(ComemntCallBack comemntCallBack) {
        mComemntCallBack = comemntCallBack;
    }

    public interface ComemntCallBack {
        void getComment(String comemnt);
    }
}
