/*
 * Dialog that lets the user pick one of two delivery types. Each choice reports a label string and
 * an integer code to a registered callback, then closes the dialog. The caller registers that
 * callback with getSendType, which must happen before the user taps to receive the choice.
 * ButterKnife wires both text views to onClick once onCreate has set the layout.
 */
package com.bralavan.warehouse.ui.mine.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralavan.warehouse.R;

public class SendGoodsTypeDialog extends Dialog {
    private SendGoodsTypeCallBack mSendGoodsTypeCallBack=null;
    public SendGoodsTypeDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    public SendGoodsTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SendGoodsTypeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    @BindView(R.id.tv_putongkuaidi)
    TextView tvPutongkuaidi;
    @BindView(R.id.tv_tongchengpeisong)
    TextView tvTongchengpeisong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_sendgoodstype_dialog);
        // Binding must follow setContentView, since the binder looks the views up in the dialog's
        // window.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_tongchengpeisong, R.id.tv_putongkuaidi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tongchengpeisong:
                // With no callback registered the choice is silently dropped, but the dialog still
                // dismisses.
                if (mSendGoodsTypeCallBack != null) {
                    mSendGoodsTypeCallBack.getSendGoodsType("同城配送",0);
                }
                dismiss();
                break;
            case R.id.tv_putongkuaidi:
                if (mSendGoodsTypeCallBack != null) {
                    mSendGoodsTypeCallBack.getSendGoodsType("普通快递",1);
                }
                dismiss();
                break;
        }
    }
    public void getSendType(SendGoodsTypeCallBack sendGoodsTypeCallBack) {
        mSendGoodsTypeCallBack=sendGoodsTypeCallBack;
    }

    public interface SendGoodsTypeCallBack {
        /**
         * isclick is 0 for the first choice above and 1 for the second.
         */
        void getSendGoodsType(String type,int isclick);
    }
    }
