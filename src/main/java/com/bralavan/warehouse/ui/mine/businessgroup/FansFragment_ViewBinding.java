/*
 * Fills FansFragment's two view fields by looking up the recycler and refresh layout by id under
 * the source view, checking each one's type. It also reads the two spacing dimensions from
 * resources as whole pixel sizes. unbind nulls both view fields and drops the target, so a second
 * call throws IllegalStateException; dp10 and dp15 keep their values.
 */
package com.bralavan.warehouse.ui.mine.businessgroup;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class FansFragment_ViewBinding implements Unbinder {
    private FansFragment target;

    public FansFragment_ViewBinding(FansFragment target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreash, "field 'mRefresh'", SwipeRefreshLayout.class);
        Resources res = source.getContext().getResources();
        target.dp10 = res.getDimensionPixelSize(R.dimen.dp_10);
        target.dp15 = res.getDimensionPixelSize(R.dimen.dp_15);
    }

    @Override
    public void unbind() {
        FansFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecycler = null;
        target.mRefresh = null;
    }
}
