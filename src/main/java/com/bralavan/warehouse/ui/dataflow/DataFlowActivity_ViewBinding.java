/*
 * Finds DataFlowActivity's six bound views by id and assigns them to its fields; unbind sets them
 * back to null and refuses to run twice. The one-argument constructor searches the activity's
 * whole window.
 */
package com.bralavan.warehouse.ui.dataflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class DataFlowActivity_ViewBinding implements Unbinder {
    private DataFlowActivity target;

    @UiThread
    public DataFlowActivity_ViewBinding(DataFlowActivity target) {
        // The decor view is the window's root, so any view in the activity's content layout can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DataFlowActivity_ViewBinding(DataFlowActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class, and names
        // the field in the message.
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecycler'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.llToSelected = Utils.findRequiredViewAsType(source, R.id.llToSelected, "field 'llToSelected'", LinearLayoutCompat.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DataFlowActivity target = this.target;
        // A null target means the bindings were already cleared, so a repeat call throws instead
        // of passing unnoticed.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivToolbarLeft = null;
        target.tvToolbarCenter = null;
        target.toolbar = null;
        target.mRecycler = null;
        target.mRefresh = null;
        target.llToSelected = null;
    }
}
