/*
 * Wires FurnitureGoodsFragment to its inflated layout: the constructor looks up each annotated
 * view by id and stores it in the fragment, attaches a click listener that forwards to the
 * fragment's onClick on seven views, and converts five dimension resources to pixel sizes. unbind
 * reverses this, nulling the fragment's view fields and detaching every listener, and may run only
 * once per binding. The constructor must run after the layout is inflated, since each lookup is
 * required and fails when the id is absent.
 */
package com.bralavan.warehouse.ui.main.furniture;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class FurnitureGoodsFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private FurnitureGoodsFragment target;

    /**
     * Each of these fields keeps one clickable view so that unbind can remove its listener.
     */
    private View view7f090455;

    private View view7f090328;

    private View view7f09041d;

    private View view7f090347;

    private View view7f09048d;

    private View view7f090443;

    private View view7f090479;

    public FurnitureGoodsFragment_ViewBinding(final FurnitureGoodsFragment target, View source) {
        this.target = target;

        // A required lookup fails with a message naming the field when the id is missing or the
        // view has another type.
        target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layoutFilter'", ConstraintLayout.class);
        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
        view7f090455 = Utils.findRequiredView(source, R.id.ll_sales, "field 'llSales' and method 'onClick'");
        target.llSales = view7f090455;
        // The debouncing listener ignores further clicks until the main thread has reset it after
        // the previous one, so onClick handles one tap at a time.
        view7f090455.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f090328 = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onClick'");
        target.ivFilter = view7f090328;
        view7f090328.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f09041d = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onClick'");
        // The view is kept as a plain View for the listener and cast separately for the
        // LinearLayout field.
        target.llFilter = Utils.castView(view7f09041d, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        view7f09041d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_rect, "field 'ivImage'", ImageView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecycler'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        // These four views are bound only for clicks and have no field in the fragment.
        view7f090347 = Utils.findRequiredView(source, R.id.iv_layout, "method 'onClick'");
        view7f090347.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f09048d = Utils.findRequiredView(source, R.id.ll_zonghe, "method 'onClick'");
        view7f09048d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f090443 = Utils.findRequiredView(source, R.id.ll_price, "method 'onClick'");
        view7f090443.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f090479 = Utils.findRequiredView(source, R.id.ll_value, "method 'onClick'");
        view7f090479.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // getDimensionPixelSize converts each dimension to whole pixels, the units the fragment's
        // item decoration uses for its insets.
        Resources res = source.getContext().getResources();
        target.dp14 = res.getDimensionPixelSize(R.dimen.dp_14);
        target.dp10 = res.getDimensionPixelSize(R.dimen.dp_10);
        target.dp77 = res.getDimensionPixelSize(R.dimen.dp_77);
        target.dp5 = res.getDimensionPixelSize(R.dimen.dp_5);
        target.dp59 = res.getDimensionPixelSize(R.dimen.dp_59);
    }

    @Override
    public void unbind() {
        FurnitureGoodsFragment target = this.target;
        // A second call to unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be freed while the fragment instance lives
        // on.
        target.layoutFilter = null;
        target.tvSales = null;
        target.llSales = null;
        target.ivFilter = null;
        target.llFilter = null;
        target.viewLine = null;
        target.ivImage = null;
        target.mRecycler = null;
        target.mRefresh = null;

        // Removing the listeners stops the views from calling back into the released fragment.
        view7f090455.setOnClickListener(null);
        view7f090455 = null;
        view7f090328.setOnClickListener(null);
        view7f090328 = null;
        view7f09041d.setOnClickListener(null);
        view7f09041d = null;
        view7f090347.setOnClickListener(null);
        view7f090347 = null;
        view7f09048d.setOnClickListener(null);
        view7f09048d = null;
        view7f090443.setOnClickListener(null);
        view7f090443 = null;
        view7f090479.setOnClickListener(null);
        view7f090479 = null;
    }
}
