/*
 * Binds five views of PaymentOfGoodsAllOrderActivity into its fields when constructed and clears
 * them on unbind, under ButterKnife's Unbinder contract. Construct it only after the activity's
 * content view is set, because every lookup is required.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class PaymentOfGoodsAllOrderActivity_ViewBinding implements Unbinder {
    private PaymentOfGoodsAllOrderActivity target;

    public PaymentOfGoodsAllOrderActivity_ViewBinding(PaymentOfGoodsAllOrderActivity target) {
        // The window's decor view is the root, so each id is searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public PaymentOfGoodsAllOrderActivity_ViewBinding(PaymentOfGoodsAllOrderActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing or the view is not of the given class, and
        // the message names the field.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.item_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.item_recycler, "field 'mRecycler'", RecyclerView.class);
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        PaymentOfGoodsAllOrderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind hit the check above and throw.
        this.target = null;

        target.mRefresh = null;
        target.mRecycler = null;
        target.ivToolbarLeft = null;
        target.tvToolbarCenter = null;
        target.toolbar = null;
    }
}
