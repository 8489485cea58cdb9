/*
 * Binds views from the `AgentMapMainActivity` layout to its annotated fields by ID and routes
 * `dvNote` clicks to `onClick`. `unbind` clears the fields and the listener. `mTab` and `tvApply`
 * are not handled here, because the activity takes them from its header and footer views.
 */
package com.bralavan.warehouse.ui.dataflow.agentmap;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.view.DragView;

public class AgentMapMainActivity_ViewBinding implements Unbinder {
    private AgentMapMainActivity target;

    private View dvNoteView;

    public AgentMapMainActivity_ViewBinding(AgentMapMainActivity target) {
        // Uses the window's decor view as the root for every ID lookup.
        this(target, target.getWindow().getDecorView());
    }

    public AgentMapMainActivity_ViewBinding(final AgentMapMainActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the ID is missing or the view has the wrong type.
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecycler'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        // Looked up once and kept in `dvNoteView`, so that `unbind` can remove the listener it
        // sets here.
        View view = Utils.findRequiredView(source, R.id.dvNote, "field 'dragView' and method 'onClick'");
        target.dragView = Utils.castView(view, R.id.dvNote, "field 'dragView'", DragView.class);
        dvNoteView = view;
        // The debouncing listener drops repeated clicks that arrive before its posted reset runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AgentMapMainActivity target = this.target;
        // A second `unbind` call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivToolbarLeft = null;
        target.tvToolbarCenter = null;
        target.tvToolbarRight = null;
        target.mRecycler = null;
        target.mRefresh = null;
        target.dragView = null;

        dvNoteView.setOnClickListener(null);
        dvNoteView = null;
    }
}
