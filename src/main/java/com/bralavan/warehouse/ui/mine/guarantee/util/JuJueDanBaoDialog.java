/*
 * Shows a confirm/cancel dialog for refusing a guarantee and reports only the confirm choice back
 * to its caller. The caller registers a callback through getClick, then shows the dialog. Cancel
 * always dismisses it. Confirm runs the callback and then dismisses, but only when a callback has
 * been set.
 */
package com.bralavan.warehouse.ui.mine.guarantee.util;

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

public class JuJueDanBaoDialog extends Dialog {

    private DiaLogClickCallBack mDiaLogClickCallBack = null;

    public JuJueDanBaoDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    public JuJueDanBaoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected JuJueDanBaoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * These views are injected by ButterKnife.bind in onCreate and stay null until the dialog has
     * been created.
     */
    @BindView(R.id.tv_true)
    TextView tvTrue;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_jujuedanbao_dialog);
        // Binding must come after setContentView, because the annotated ids are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_true})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_true:
                // With no callback registered, tapping confirm does nothing and the dialog stays
                // open.
                if (mDiaLogClickCallBack != null) {
                    mDiaLogClickCallBack.clickCallBack();
                    dismiss();
                }
                break;
            default:
                break;

        }
    }

    public interface DiaLogClickCallBack {
        void clickCallBack();
    }

    /**
     * A later call replaces the earlier callback, since only one is kept.
     */
    public void getClick(DiaLogClickCallBack diaLogClickCallBack) {
        this.mDiaLogClickCallBack = diaLogClickCallBack;
    }

}
