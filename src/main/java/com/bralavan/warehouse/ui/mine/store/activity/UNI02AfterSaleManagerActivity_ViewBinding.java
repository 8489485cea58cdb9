/*
 * Binds UNI02AfterSaleManagerActivity's annotated fields to the views under a root view and sends
 * clicks on four views to its onClick(View); unbind clears both. Each clickable view is also kept
 * in a private field here, because unbind nulls the activity's fields first and still needs those
 * views to remove the listeners. One of the four, ll_tousu, is looked up only for its click and is
 * never stored on the activity. Binding throws if any listed id is missing or has the wrong view
 * type, and unbind may run only once.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class UNI02AfterSaleManagerActivity_ViewBinding implements Unbinder {
    private UNI02AfterSaleManagerActivity target;

    /**
     * These four fields hold the views that received a listener, kept for unbind. view7f090471 is
     * the only reference this class keeps to ll_tousu.
     */
    private View view7f090473;

    private View view7f090472;

    private View view7f09046e;

    private View view7f090471;

    public UNI02AfterSaleManagerActivity_ViewBinding(UNI02AfterSaleManagerActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set before this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    public UNI02AfterSaleManagerActivity_ViewBinding(final UNI02AfterSaleManagerActivity target, View source) {
        this.target = target;

        View view;
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
        target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The untyped lookup lets the same View fill llTuikuan and also be kept for unbind;
        // castView then throws if it is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_tuikuan, "field 'llTuikuan' and method 'onClick'");
        target.llTuikuan = Utils.castView(view, R.id.ll_tuikuan, "field 'llTuikuan'", LinearLayout.class);
        view7f090473 = view;
        // The listener captures target, so the view references the activity until unbind clears
        // it. The debouncing base class ignores repeated clicks until a runnable it posts has run,
        // so a double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tuihuo, "field 'llTuihuo' and method 'onClick'");
        target.llTuihuo = Utils.castView(view, R.id.ll_tuihuo, "field 'llTuihuo'", LinearLayout.class);
        view7f090472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
        target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
        view7f09046e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
        target.tvRefoundNum = Utils.findRequiredViewAsType(source, R.id.tv_refound_num, "field 'tvRefoundNum'", TextView.class);
        target.tvReturnNum = Utils.findRequiredViewAsType(source, R.id.tv_return_num, "field 'tvReturnNum'", TextView.class);
        // The description names only the method because this view has no field, but a missing
        // ll_tousu still makes the bind fail.
        view = Utils.findRequiredView(source, R.id.ll_tousu, "method 'onClick'");
        view7f090471 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UNI02AfterSaleManagerActivity target = this.target;
        // A second call finds target already null and throws, so each binding may be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields releases its references to the views; ll_tousu needs no
        // such step because it was never stored there.
        target.ivToolbarLeft = null;
        target.tvToolbarLeft = null;
        target.tvToolbarCenter = null;
        target.tvToolbarRight = null;
        target.ivToolbarRight = null;
        target.toolbar = null;
        target.llTuikuan = null;
        target.llTuihuo = null;
        target.llToolbarLeft = null;
        target.llToolbarRight = null;
        target.tvRefoundNum = null;
        target.tvReturnNum = null;

        // Clearing each listener releases the activity reference that the listener captured; the
        // view fields are nulled right after, so this cannot be repeated.
        view7f090473.setOnClickListener(null);
        view7f090473 = null;
        view7f090472.setOnClickListener(null);
        view7f090472 = null;
        view7f09046e.setOnClickListener(null);
        view7f09046e = null;
        view7f090471.setOnClickListener(null);
        view7f090471 = null;
    }
}
