/*
 * Binds this screen's toolbar views and two further row views to the activity's fields and routes
 * clicks on three of them to its onClick method. The constructor finds each view under a root by
 * id, casts it and stores it on the activity. It also remembers the three clickable views so their
 * listeners can be removed later. unbind clears all fields and listeners and throws if called
 * again.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class DataFlowVActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses this null state to reject a second call.
     */
    private DataFlowVActivity target;

    /**
     * Kept apart from the activity's fields so unbind can detach this view's listener after those
     * fields are cleared.
     */
    private View llToolbarLeftView;
    private View llWodeView;
    private View llShangqunView;

    public DataFlowVActivity_ViewBinding(DataFlowVActivity target) {
        // Searches from the window's decor view, so all ids must be present in the activity's
        // inflated window.
        this(target, target.getWindow().getDecorView());
    }

    public DataFlowVActivity_ViewBinding(final DataFlowVActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws IllegalStateException naming the quoted
        // field, so layout mismatches fail during construction.
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
        target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
        llToolbarLeftView = view;
        // The debouncing listener drops a repeat click arriving before the previous click's posted
        // reset. It captures target, so it must be removed in unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
        target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
        target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Same find, cast and listen steps as the back button. Both row views forward to the one
        // onClick, which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.ll_wode, "field 'llWode' and method 'onClick'");
        target.llWode = Utils.castView(view, R.id.ll_wode, "field 'llWode'", LinearLayout.class);
        llWodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shangqun, "field 'llShangqun' and method 'onClick'");
        target.llShangqun = Utils.castView(view, R.id.ll_shangqun, "field 'llShangqun'", LinearLayout.class);
        llShangqunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DataFlowVActivity target = this.target;
        // For example, calling unbind twice fails on the second call because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivToolbarLeft = null;
        target.llToolbarLeft = null;
        target.tvToolbarLeft = null;
        target.tvToolbarCenter = null;
        target.tvToolbarRight = null;
        target.ivToolbarRight = null;
        target.llToolbarRight = null;
        target.toolbar = null;
        target.llWode = null;
        target.llShangqun = null;

        // Detaching each listener drops the reference it holds to the activity through the
        // captured target.
        llToolbarLeftView.setOnClickListener(null);
        llToolbarLeftView = null;
        llWodeView.setOnClickListener(null);
        llWodeView = null;
        llShangqunView.setOnClickListener(null);
        llShangqunView = null;
    }
}
