/*
 * Finds the four views by id in the fragment's root view and assigns them to SortFragment's
 * fields. unbind later nulls those fields and drops the target. findRequiredView and
 * findRequiredViewAsType fail with an exception naming the field when a view is missing or has the
 * wrong type.
 */
package com.bralavan.warehouse.ui.main.category;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/**
 * 分类
 */
public class SortFragment_ViewBinding implements Unbinder {
    private SortFragment target;

    public SortFragment_ViewBinding(SortFragment target, View source) {
        this.target = target;

        target.mRecyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'mRecyclerview1'", RecyclerView.class);
        target.mRecyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'mRecyclerview2'", RecyclerView.class);
        target.consContent = Utils.findRequiredView(source, R.id.cons_content, "field 'consContent'");
        target.ivBranner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBranner'", ImageView.class);

    }

    @Override
    public void unbind() {
        SortFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview1 = null;
        target.mRecyclerview2 = null;
        target.consContent = null;
        target.ivBranner = null;

    }
}
