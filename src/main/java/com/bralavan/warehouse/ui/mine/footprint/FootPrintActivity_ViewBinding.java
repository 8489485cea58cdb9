/*
 * Finds the activity's indicator, title and pager views in the given root view, which by default
 * is the window's decor view. Each lookup fails if the view is missing or of the wrong type.
 * unbind clears the fields again.
 */
package com.bralavan.warehouse.ui.mine.footprint;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FootPrintActivity_ViewBinding implements Unbinder {
    private FootPrintActivity target;

    public FootPrintActivity_ViewBinding(FootPrintActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FootPrintActivity_ViewBinding(FootPrintActivity target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        FootPrintActivity target = this.target;
        // A second unbind throws because the first one cleared target; nulling the fields drops
        // the activity's references to the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.tvTitle = null;
        target.mViewPager = null;
    }
}
