/*
 * Shows a dialog with a text view, tv_url, holding a link, a card that copies that text to the
 * system clipboard, and a close icon. Views are bound by ButterKnife in onCreate, so the click
 * handler works only once the dialog has been created. Copying uses the Context stored by the
 * single-argument constructor.
 */
package com.bralavan.warehouse.ui.mine.store.dialog;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralavan.warehouse.R;

/**
 * 编辑
 */
public class AfterOrderEditDialog extends Dialog {
    @BindView(R.id.iv_closedialog)
    ImageView ivClosedialog;
    @BindView(R.id.tv_url)
    TextView tvUrl;
    @BindView(R.id.cd_fuzhiwangzhi)
    CardView cdFuzhiwangzhi;
    /**
     * Set only by the single-argument constructor; the copy branch reads it, so a dialog that
     * offers copying must be built with that constructor.
     */
    private Context mContext;

    public AfterOrderEditDialog(Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
    }

    public AfterOrderEditDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AfterOrderEditDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_bianji_dialog);
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // content just set.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.cd_fuzhiwangzhi, R.id.iv_closedialog})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cd_fuzhiwangzhi:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever tvUrl shows at the moment of the tap; setText on
                // ClipboardManager replaces the clipboard content with that plain text.
                cm.setText(tvUrl.getText().toString());
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.iv_closedialog:
                this.dismiss();
                break;
        }
    }
}
