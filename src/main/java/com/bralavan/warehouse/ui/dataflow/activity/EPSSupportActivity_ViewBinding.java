/*
 * Binds this screen's toolbar views and two row views to the activity's fields, and forwards
 * clicks on three of them to its onClick method. The constructor finds each view by id under a
 * root view, checks its type, stores it on the activity and keeps the clickable ones privately.
 * unbind then clears the fields and listeners, and it can succeed only once per instance.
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

public class EPSSupportActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, which nulls it first so a repeated call is detected.
     */
    private EPSSupportActivity target;

    /**
     * Held separately so unbind can remove this view's listener after the activity's fields are
     * cleared.
     */
    private View llToolbarLeftView;
    private View llFuchieduView;
    private View llChuangyefuchiView;

    public EPSSupportActivity_ViewBinding(EPSSupportActivity target) {
        // Searches from the window's decor view, so all ids below must be present in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public EPSSupportActivity_ViewBinding(final EPSSupportActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws IllegalStateException naming the quoted
        // field, so a layout mismatch fails during construction.
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
        target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
        llToolbarLeftView = view;
        // The debouncing listener ignores a repeat click arriving before the previous click's
        // posted reset. The listener captures target, which keeps the activity reachable from the
        // view until unbind removes it.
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
        // Follows the same find, cast, store and listen sequence. Every clickable view calls the
        // same onClick, which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.ll_fuchiedu, "field 'llFuchiedu' and method 'onClick'");
        target.llFuchiedu = Utils.castView(view, R.id.ll_fuchiedu, "field 'llFuchiedu'", LinearLayout.class);
        llFuchieduView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_chuangyefuchi, "field 'llChuangyefuchi' and method 'onClick'");
        target.llChuangyefuchi = Utils.castView(view, R.id.ll_chuangyefuchi, "field 'llChuangyefuchi'", LinearLayout.class);
        llChuangyefuchiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EPSSupportActivity target = this.target;
        // For example, calling unbind twice throws on the second call because target is already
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
        target.llFuchiedu = null;
        target.llChuangyefuchi = null;

        // Clearing each listener drops the activity reference captured by its anonymous listener.
        llToolbarLeftView.setOnClickListener(null);
        llToolbarLeftView = null;
        llFuchieduView.setOnClickListener(null);
        llFuchieduView = null;
        llChuangyefuchiView.setOnClickListener(null);
        llChuangyefuchiView = null;
    }
}
