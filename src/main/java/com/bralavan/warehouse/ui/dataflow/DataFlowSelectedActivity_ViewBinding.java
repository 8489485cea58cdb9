/*
 * Attaches the activity's four views by id and detaches them again. Construction finds each
 * required view under the given root and casts it to the field's type; unbind clears those same
 * fields.
 */
package com.bralavan.warehouse.ui.dataflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class DataFlowSelectedActivity_ViewBinding implements Unbinder {
    private DataFlowSelectedActivity target;

    public DataFlowSelectedActivity_ViewBinding(DataFlowSelectedActivity target) {
        // Uses the window's decor view as the search root for the whole activity.
        this(target, target.getWindow().getDecorView());
    }

    public DataFlowSelectedActivity_ViewBinding(DataFlowSelectedActivity target, View source) {
        this.target = target;
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecycler'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.my_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DataFlowSelectedActivity target = this.target;
        // A second unbind fails here, because the first one already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivToolbarLeft = null;
        target.tvToolbarCenter = null;
        target.mRecycler = null;
        target.mRefresh = null;
    }
}
