/*
 * Fills the activity's back arrow and title fields by id, either from a given root view or from
 * the window's decor view, checking each view's type. unbind nulls both fields and drops the
 * target, so calling it twice throws IllegalStateException.
 */
package com.bralavan.warehouse.ui.mine.businessgroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class MyBusinessGroupActivity_ViewBinding implements Unbinder {
    private MyBusinessGroupActivity target;

    public MyBusinessGroupActivity_ViewBinding(MyBusinessGroupActivity target) {
        // The one-argument form searches the whole window, so the content layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public MyBusinessGroupActivity_ViewBinding(MyBusinessGroupActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        MyBusinessGroupActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
    }
}
