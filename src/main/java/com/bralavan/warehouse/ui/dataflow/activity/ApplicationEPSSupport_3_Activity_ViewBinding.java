/*
 * Connects ApplicationEPSSupport_3_Activity's annotated fields to views under a root view and
 * routes clicks on the back area and the next button to the activity's onClick. Construction fills
 * the fields and attaches two debouncing listeners; unbind clears them again and may run only
 * once.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/**
 * Holds the bound activity; set to null by unbind to mark the bindings as cleared.
 */
public class ApplicationEPSSupport_3_Activity_ViewBinding implements Unbinder {
  private ApplicationEPSSupport_3_Activity target;

  /**
   * Retained only so unbind can detach the two click listeners.
   */
  private View llToolbarLeftView;
  private View tvNextView;

  public ApplicationEPSSupport_3_Activity_ViewBinding(
      ApplicationEPSSupport_3_Activity target) {
    // Resolves views from the window's decor view, so the layout must be set first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ApplicationEPSSupport_3_Activity_ViewBinding(final ApplicationEPSSupport_3_Activity target,
      View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if the view is missing or is not an ImageView.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    // Looked up as a View, then cast for the field and kept for the listener, since one object
    // serves both roles.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // The debouncing listener suppresses rapid repeated taps before calling onClick.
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
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", androidx.appcompat.widget.Toolbar.class);
    // Same two-step pattern as the back area: the view becomes the field and also receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplicationEPSSupport_3_Activity target = this.target;
    // Guards against a second unbind, since target is nulled on the first call.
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
    target.tvNext = null;

    // Removing the listeners releases the captured activity reference held by each clickable view.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
