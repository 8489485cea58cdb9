/*
 * Dialog whose layout is inflated in onCreate and whose only bound control, a close icon,
 * dismisses it.
 */
package com.bralavan.warehouse.ui.mine.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralavan.warehouse.R;

public class XiuGaiJiaGeDialog extends Dialog {
    private Context mContext;
    public XiuGaiJiaGeDialog(Context context) {
        super(context, R.style.DialogTheme);
        // Only this constructor stores the context; the others leave mContext null.
        mContext=context;
    }

    public XiuGaiJiaGeDialog(Context context, int themeResId) {
        // Callers choosing this constructor supply the theme themselves instead of DialogTheme.
        super(context, themeResId);
    }

    protected XiuGaiJiaGeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    @BindView(R.id.iv_closedialog)
    ImageView ivClosedialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_xiugaijiage_dialog);
        // Binding after setContentView lets ButterKnife find the close icon and attach onClick to
        // it.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_closedialog)
    public void onClick() {
        dismiss();
    }
}
