/*
 * Connects VStoreDataFlowVActivity's annotated fields to views in its layout, including the tab
 * bar, month label, list and refresh container. It forwards clicks on the back area and the month
 * label to the activity's onClick. All lookups happen in the constructor, so a missing or wrongly
 * typed view fails at binding time. unbind clears every bound field and both click listeners, and
 * it can run only once.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bralavan.warehouse.R;

public class VStoreDataFlowVActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private VStoreDataFlowVActivity target;

  /**
   * Kept for the back area so unbind can remove its click listener after the field is cleared.
   */
  private View llToolbarLeftView;

  /**
   * Kept for the month label for the same reason; it is the only other clickable view.
   */
  private View tvYearView;

  public VStoreDataFlowVActivity_ViewBinding(VStoreDataFlowVActivity target) {
    // With no root given, the activity's decor view is searched, and it holds the entire content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public VStoreDataFlowVActivity_ViewBinding(final VStoreDataFlowVActivity target, View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    View view;
    // The view is found once and then type-checked by castView, so the same instance serves both
    // the field and the click listener.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap opens the back action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each required lookup throws with the quoted field name if the id is absent or the view's
    // type differs.
    target.tlVstoredataflow = Utils.findRequiredViewAsType(source, R.id.tl_vstoredataflow, "field 'tlVstoredataflow'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearView = view;
    // Tapping the month label reaches the same onClick as the back area; onClick picks the picker
    // branch by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flag1 = Utils.findRequiredViewAsType(source, R.id.flag1, "field 'flag1'", TextView.class);
    target.tvTotalvnum = Utils.findRequiredViewAsType(source, R.id.tv_totalvnum, "field 'tvTotalvnum'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    // The refresh container is bound as a field only; its refresh listener is attached later by
    // the activity itself.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VStoreDataFlowVActivity target = this.target;
    // After the first unbind, target is null, so a repeated call throws rather than clearing
    // fields twice.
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
    target.tlVstoredataflow = null;
    target.tvYear = null;
    target.flag1 = null;
    target.tvTotalvnum = null;
    target.rvComment = null;
    target.smartRefresh = null;

    // The listeners are removed last, through the kept view references, because the activity
    // fields are already null at this point.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    tvYearView.setOnClickListener(null);
    tvYearView = null;
  }
}
