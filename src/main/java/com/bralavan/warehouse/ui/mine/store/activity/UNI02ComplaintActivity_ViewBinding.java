/*
 * Binds the views of UNI02ComplaintActivity from a source view into the activity's fields,
 * including the tab layout and the complaint list. It routes clicks on both toolbar containers to
 * the activity's onClick(View) through debouncing listeners. Every lookup is required, so
 * construction fails when the layout lacks an id or holds a view of another type. unbind nulls
 * each field and detaches both listeners, and a second call throws.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bralavan.warehouse.R;

public class UNI02ComplaintActivity_ViewBinding implements Unbinder {
  private UNI02ComplaintActivity target;

  /**
   * Kept so that unbind can remove the click listener from the left toolbar container.
   */
  private View view7f09046e;

  /**
   * Kept so that unbind can remove the click listener from the right toolbar container.
   */
  private View view7f09046f;

  public UNI02ComplaintActivity_ViewBinding(UNI02ComplaintActivity target) {
    // Searches from the window's decor view, so the binding must be created after the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public UNI02ComplaintActivity_ViewBinding(final UNI02ComplaintActivity target, View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    view7f09046e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, so that the activity's switch on the view id can tell the
        // two containers apart.
        target.onClick(p0);
      }
    });
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    // The right container gets the same treatment as the left one: it is kept as a View for both
    // the cast and the listener.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_right, "field 'llToolbarRight' and method 'onClick'");
    target.llToolbarRight = Utils.castView(view, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    view7f09046f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tlComplaint = Utils.findRequiredViewAsType(source, R.id.tl_complaint, "field 'tlComplaint'", TabLayout.class);
    target.rvComplaintOrder = Utils.findRequiredViewAsType(source, R.id.rv_complaint_order, "field 'rvComplaintOrder'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UNI02ComplaintActivity target = this.target;
    // Nulling target first turns any repeated unbind into an exception instead of a second round
    // of clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.llToolbarRight = null;
    target.toolbar = null;
    target.tlComplaint = null;
    target.rvComplaintOrder = null;

    // Removing both listeners releases the activity that the anonymous listener classes captured.
    view7f09046e.setOnClickListener(null);
    view7f09046e = null;
    view7f09046f.setOnClickListener(null);
    view7f09046f = null;
  }
}
