/*
 * Connects UNI02StoreManageActivity to its layout in the ButterKnife manner. The constructor looks
 * up nine views by id under a root view, assigns them into the activity's package-visible fields
 * and gives only the left toolbar image a debounced listener that calls onClick. unbind clears the
 * fields and that listener and can run only once per instance.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bralavan.warehouse.R;

public class UNI02StoreManageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live, and unbind uses null to reject a second call.
     */
    private UNI02StoreManageActivity target;

    /**
     * Keeps the one view that received a click listener so unbind can detach it.
     */
    private View view7f09036d;

    /**
     * Uses the window's decor view as the search root, so the layout must already be set on the
     * activity.
     */
    public UNI02StoreManageActivity_ViewBinding(UNI02StoreManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UNI02StoreManageActivity_ViewBinding(final UNI02StoreManageActivity target, View source) {
        this.target = target;

        View view;
        // The back image is both a field and a click target, so it is found as a plain View, cast,
        // and then given the listener.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
        target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        view7f09036d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onClick takes no argument, so the clicked view is not passed on.
                target.onClick();
            }
        });
        // The remaining views are only looked up and assigned. A missing id or wrong type here
        // fails binding with the given description.
        target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
        target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tlGuarantee = Utils.findRequiredViewAsType(source, R.id.tl_guarantee, "field 'tlGuarantee'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.orderDeawerlayout = Utils.findRequiredViewAsType(source, R.id.order_deawerlayout, "field 'orderDeawerlayout'", LinearLayout.class);
    }

    /**
     * A second call throws IllegalStateException because target has already been cleared.
     */
    @Override
    public void unbind() {
        UNI02StoreManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivToolbarLeft = null;
        target.tvToolbarLeft = null;
        target.tvToolbarCenter = null;
        target.tvToolbarRight = null;
        target.ivToolbarRight = null;
        target.toolbar = null;
        target.tlGuarantee = null;
        target.viewPager = null;
        target.orderDeawerlayout = null;

        // Detaching the listener releases the anonymous class that captures target.
        view7f09036d.setOnClickListener(null);
        view7f09036d = null;
    }
}
