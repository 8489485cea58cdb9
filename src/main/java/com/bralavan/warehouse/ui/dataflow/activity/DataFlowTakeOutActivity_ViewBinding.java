/*
 * Binds the take-out screen's view fields to views found under a root view and routes clicks on
 * three of them to the activity's single onClick method. The constructor looks up each view by id,
 * casts it to the field's type and stores it on the activity. It also keeps its own references to
 * the three clickable views. unbind reverses this by clearing the activity's fields and detaching
 * the three listeners, and it may run only once per instance.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class DataFlowTakeOutActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first by unbind, so a second unbind call can be detected.
     */
    private DataFlowTakeOutActivity target;

    /**
     * Kept apart from the activity's fields so unbind can still detach this view's listener after
     * those fields are cleared.
     */
    private View llToolbarLeftView;
    private View cardInfoView;
    private View tvTakeOutView;

    public DataFlowTakeOutActivity_ViewBinding(DataFlowTakeOutActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's inflated window.
        this(target, target.getWindow().getDecorView());
    }

    public DataFlowTakeOutActivity_ViewBinding(final DataFlowTakeOutActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is missing or the view has another type. A layout lacking any of these ids therefore
        // fails while the binding is built.
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
        target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
        llToolbarLeftView = view;
        // The debouncing listener ignores a repeat click that arrives before the previous click's
        // posted reset, so a fast double tap calls onClick once. The anonymous listener captures
        // target, which is why unbind must remove it.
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
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
        target.tvTakeOutNumHint = Utils.findRequiredViewAsType(source, R.id.tvTakeOutNumHint, "field 'tvTakeOutNumHint'", TextView.class);
        target.tvTakeOutNum = Utils.findRequiredViewAsType(source, R.id.tvTakeOutNum, "field 'tvTakeOutNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cardInfo, "field 'cardInfo' and method 'onClick'");
        target.cardInfo = Utils.castView(view, R.id.cardInfo, "field 'cardInfo'", CardView.class);
        cardInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvBankBranch = Utils.findRequiredViewAsType(source, R.id.tvBankBranch, "field 'tvBankBranch'", TextView.class);
        target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tvBankType, "field 'tvBankType'", TextView.class);
        target.tvBankCardNo = Utils.findRequiredViewAsType(source, R.id.tvBankCardNo, "field 'tvBankCardNo'", TextView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
        // tvTakeOut has no field on the activity. Only its click is bound, and the view reference
        // is kept just so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.tvTakeOut, "method 'onClick'");
        tvTakeOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DataFlowTakeOutActivity target = this.target;
        // For example, calling unbind twice finds target already null on the second call and
        // throws.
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
        target.llRoot = null;
        target.tvTakeOutNumHint = null;
        target.tvTakeOutNum = null;
        target.cardInfo = null;
        target.tvBankBranch = null;
        target.tvBankType = null;
        target.tvBankCardNo = null;
        target.ivAdd = null;

        // Removing the listeners releases the view-to-activity references held by the anonymous
        // listeners.
        llToolbarLeftView.setOnClickListener(null);
        llToolbarLeftView = null;
        cardInfoView.setOnClickListener(null);
        cardInfoView = null;
        tvTakeOutView.setOnClickListener(null);
        tvTakeOutView = null;
    }
}
