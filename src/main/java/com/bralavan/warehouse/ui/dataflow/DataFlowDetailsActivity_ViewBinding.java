/*
 * Binds the six view fields of DataFlowDetailsActivity to views found by id, and clears them again
 * on unbind. Each lookup throws if a view is missing or of the wrong type.
 */
package com.bralavan.warehouse.ui.dataflow;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class DataFlowDetailsActivity_ViewBinding implements Unbinder {
    private DataFlowDetailsActivity target;

    public DataFlowDetailsActivity_ViewBinding(DataFlowDetailsActivity target) {
        // With no explicit root, the window's decor view is searched, so the lookups succeed only
        // once the activity's layout is set.
        this(target, target.getWindow().getDecorView());
    }

    public DataFlowDetailsActivity_ViewBinding(DataFlowDetailsActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the id is absent or the view is
        // not of the given class.
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecycler'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        target.tvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'tvAgent'", TextView.class);
    }

    @Override
    public void unbind() {
        DataFlowDetailsActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivToolbarLeft = null;
        target.tvToolbarCenter = null;
        target.mRecycler = null;
        target.mRefresh = null;
        target.cbAgree = null;
        target.tvAgent = null;
    }
}
