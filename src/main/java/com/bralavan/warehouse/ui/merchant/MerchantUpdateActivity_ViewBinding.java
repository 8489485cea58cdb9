/*
 * Wires the activity's view fields and click handling to its layout. Each required view is looked
 * up by id, cast to its field type and assigned to the target. The back, search and more icons all
 * forward clicks to onViewClicked through debouncing listeners. unbind reverses this by clearing
 * the fields and listeners, and it can succeed only once.
 */
package com.bralavan.warehouse.ui.merchant;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bralavan.warehouse.R;

public class MerchantUpdateActivity_ViewBinding implements Unbinder {
    private MerchantUpdateActivity target;

    private View ivBackView;
    private View ivSearchView;
    private View ivMoreView;

    @UiThread
    public MerchantUpdateActivity_ViewBinding(MerchantUpdateActivity target) {
        // Searches from the window's decor view, so the activity's content must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerchantUpdateActivity_ViewBinding(final MerchantUpdateActivity target, View source) {
        this.target = target;

        View view;
        // A missing view fails right at bind time, and the description string names the field in
        // the error.
        target.mDrawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'mDrawerlayout'", DrawerLayout.class);
        // ivMore is both a field and a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
        ivMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.newviewPager, "field 'mViewPager'", ViewPager.class);
        // ivBack is only a click target; no field receives it.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onViewClicked'");
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MerchantUpdateActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDrawerlayout = null;
        target.ivMore = null;
        target.tab = null;
        target.mViewPager = null;

        // Removing the listeners stops the views from holding a reference to the activity.
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
    }
}
