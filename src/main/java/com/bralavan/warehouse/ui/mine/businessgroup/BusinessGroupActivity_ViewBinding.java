/*
 * Butter Knife binding for BusinessGroupActivity: it looks up the indicator and pager views and
 * routes clicks on the toolbar's left icon to onViewClicked. unbind reverses this and may run only
 * once per binding.
 */
package com.bralavan.warehouse.ui.mine.businessgroup;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BusinessGroupActivity_ViewBinding implements Unbinder {
    private BusinessGroupActivity target;

    private View ivToolbarLeftView;

    public BusinessGroupActivity_ViewBinding(BusinessGroupActivity target) {
        // Searches the whole window, starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BusinessGroupActivity_ViewBinding(final BusinessGroupActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail when the id is missing from the layout, so the layout must contain
        // both views.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClicked'");
        // Kept so that unbind can detach the listener later.
        ivToolbarLeftView = view;
        // The debouncing listener ignores a click that arrives right after another one, which
        // keeps a double tap from calling finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BusinessGroupActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.magicIndicator = null;
        target.mViewPager = null;

        // Removing the listener drops the icon's reference to the activity.
        ivToolbarLeftView.setOnClickListener(null);
        ivToolbarLeftView = null;
    }
}
