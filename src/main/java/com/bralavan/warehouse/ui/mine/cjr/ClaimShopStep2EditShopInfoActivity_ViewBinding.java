/*
 * Binds the toolbar and content views of ClaimShopStep2EditShopInfoActivity by resource id and
 * routes taps on ll_toolbar_left to its onViewClicked; unbind undoes both. The one-argument
 * constructor searches the window's decor view. Every lookup is required, so a missing view or a
 * wrong type throws during binding. The clickable view is kept in its own field only so that
 * unbind can detach its listener.
 */
package com.bralavan.warehouse.ui.mine.cjr;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class ClaimShopStep2EditShopInfoActivity_ViewBinding implements Unbinder {
    private ClaimShopStep2EditShopInfoActivity target;

    private View llToolbarLeft;

    public ClaimShopStep2EditShopInfoActivity_ViewBinding(ClaimShopStep2EditShopInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClaimShopStep2EditShopInfoActivity_ViewBinding(final ClaimShopStep2EditShopInfoActivity target, View source) {
        this.target = target;

        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
        target.flToobarLeft = Utils.findRequiredViewAsType(source, R.id.fl_toobar_left, "field 'flToobarLeft'", FrameLayout.class);
        target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.flToobarRight = Utils.findRequiredViewAsType(source, R.id.fl_toobar_right, "field 'flToobarRight'", FrameLayout.class);
        // ivLine is declared as a plain View, so it is looked up without a type check.
        target.ivLine = Utils.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
        target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        // The description names the method, so a missing ll_toolbar_left is reported as a missing
        // view for onViewClicked.
        View view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "method 'onViewClicked'");
        llToolbarLeft = view;
        // DebouncingOnClickListener ignores a tap that follows another too quickly, so a quick
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClaimShopStep2EditShopInfoActivity target = this.target;
        // target is nulled on the first call, so calling unbind again throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivToolbarLeft = null;
        target.tvToolbarLeft = null;
        target.flToobarLeft = null;
        target.ivToolbarRight = null;
        target.tvToolbarRight = null;
        target.flToobarRight = null;
        target.ivLine = null;
        target.tvToolbarCenter = null;
        target.toolbar = null;
        target.flContent = null;

        // Removing the listener stops the view from calling back into the released activity.
        llToolbarLeft.setOnClickListener(null);
        llToolbarLeft = null;
    }
}
