/*
 * Binds ClaimResultActivity's three view fields by resource id and clears them again on unbind.
 * The one-argument constructor searches the window's decor view. findRequiredViewAsType throws if
 * a view is missing or has another type.
 */
package com.bralavan.warehouse.ui.mine.cjr;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class ClaimResultActivity_ViewBinding implements Unbinder {
    private ClaimResultActivity target;

    public ClaimResultActivity_ViewBinding(ClaimResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClaimResultActivity_ViewBinding(ClaimResultActivity target, View source) {
        this.target = target;

        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tvShowEdit = Utils.findRequiredViewAsType(source, R.id.tv_show_edit, "field 'tvShowEdit'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    }

    @Override
    public void unbind() {
        ClaimResultActivity target = this.target;
        // target is nulled on the first call, so a second unbind is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.tvShowEdit = null;
        target.tvDes = null;
    }
}
