/*
 * Dialog that collects a free-text reason under a caller-supplied title and hands it to a
 * registered callback. The constructor stores the title, and onCreate shows it after ButterKnife
 * binds the views. The confirm card checks that the text is non-empty before calling back. The
 * cancel card just closes the dialog.
 */
package com.bralavan.warehouse.ui.mine.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.utils.DkToastUtils;

public class UNI02AfterSaleDialog extends Dialog {
    private String titleStr="";
    public UNI02AfterSaleDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    public UNI02AfterSaleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Unlike the one-argument constructor, this one passes no theme, so the dialog uses the
     * context's default dialog theme.
     */
    public UNI02AfterSaleDialog(Context context,String title) {
        super(context);
        titleStr=title;
    }

    protected UNI02AfterSaleDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    @BindView(R.id.et_season)
    EditText etSeason;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cd_quxiao)
    CardView cdQuxiao;
    @BindView(R.id.cd_queding)
    CardView cdQueding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_shouhou_dialog);
        ButterKnife.bind(this);
        tvTitle.setText(titleStr);
    }
    private GetReasionCallBack mGetReasionCallBack=null;

    @OnClick({R.id.cd_quxiao, R.id.cd_queding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cd_quxiao:
                dismiss();
                break;
            case R.id.cd_queding:
                // Blank input shows a toast and returns early, leaving the dialog open for another
                // try.
                if(TextUtils.isEmpty(etSeason.getText().toString())){
                    DkToastUtils.showToast("回复信息不能为空");
                    return;
                }
                // Dismissal sits inside this check, so with no callback registered a confirm tap
                // leaves the dialog showing.
                if (mGetReasionCallBack != null) {
                    mGetReasionCallBack.getReason(etSeason.getText().toString());
                    dismiss();
                }

                break;
        }
    }

    /**
     * Registers the receiver of the confirmed text; only the latest one is kept.
     */
    public void getReason(GetReasionCallBack getReasionCallBack) {
        this.mGetReasionCallBack=getReasionCallBack;
    }

    public interface GetReasionCallBack{
        void getReason(String reason);
    }
}
