/*
 * Binds the views of PaymentOfGoodsNoteActivity, wires its two clickable views to the activity's
 * onClick, and undoes both on unbind. The two click views are kept in fields only so that unbind
 * can remove their listeners.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class PaymentOfGoodsNoteActivity_ViewBinding implements Unbinder {
    private PaymentOfGoodsNoteActivity target;

    private View llToolbarLeftView;
    private View tvToApplyView;

    public PaymentOfGoodsNoteActivity_ViewBinding(PaymentOfGoodsNoteActivity target) {
        // The window's decor view is the root, so each id is searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public PaymentOfGoodsNoteActivity_ViewBinding(final PaymentOfGoodsNoteActivity target, View source) {
        this.target = target;

        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        View view;
        // For a view that also gets a listener, findRequiredView and then castView are used, so
        // one View is both stored and clicked. The message names both the field and the method.
        view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
        target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
        llToolbarLeftView = view;
        // ButterKnife's debouncing listener ignores a click that comes right after another, so a
        // quick double tap on tvToApply reaches onClick once.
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
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.item_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.item_recycler, "field 'mRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvToApply, "field 'tvToApply' and method 'onClick'");
        target.tvToApply = Utils.castView(view, R.id.tvToApply, "field 'tvToApply'", TextView.class);
        tvToApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A missing id or a wrong view class makes this lookup throw, just like the others.
        target.tvCanTakeOutAmount = Utils.findRequiredViewAsType(source, R.id.tvCanTakeOutAmount, "field 'tvCanTakeOutAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        PaymentOfGoodsNoteActivity target = this.target;
        // Unbinding twice throws, because target is cleared just below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivToolbarLeft = null;
        target.llToolbarLeft = null;
        target.tvToolbarLeft = null;
        target.tvToolbarCenter = null;
        target.tvToolbarRight = null;
        target.ivToolbarRight = null;
        target.llToolbarRight = null;
        target.toolbar = null;
        target.mRefresh = null;
        target.mRecycler = null;
        target.tvToApply = null;
        target.tvCanTakeOutAmount = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        llToolbarLeftView.setOnClickListener(null);
        llToolbarLeftView = null;
        tvToApplyView.setOnClickListener(null);
        tvToApplyView = null;
    }
}
