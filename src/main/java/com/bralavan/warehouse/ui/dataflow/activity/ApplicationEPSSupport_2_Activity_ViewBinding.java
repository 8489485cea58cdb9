/*
 * Connects ApplicationEPSSupport_2_Activity's annotated fields to the views found under a root
 * view and sends clicks on the back area and the next button to the activity's onClick. The
 * constructor fills every field and attaches two debouncing listeners, keeping those two views so
 * that unbind can detach them. unbind then nulls all fields and listeners and may be called only
 * once.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/**
 * Holds the activity until unbind; a null target marks the bindings as cleared.
 */
public class ApplicationEPSSupport_2_Activity_ViewBinding implements Unbinder {
  private ApplicationEPSSupport_2_Activity target;

  /**
   * Kept only so unbind can remove the click listeners set on these two views.
   */
  private View llToolbarLeftView;
  private View tvNextView;

  public ApplicationEPSSupport_2_Activity_ViewBinding(ApplicationEPSSupport_2_Activity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ApplicationEPSSupport_2_Activity_ViewBinding(final ApplicationEPSSupport_2_Activity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.llmain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llmain'", LinearLayout.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    // Found as a plain View first because the same object is both cast into the field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // The debouncing listener discards rapid repeat clicks before forwarding to onClick.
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
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.llCheckbox = Utils.findRequiredViewAsType(source, R.id.ll_checkbox, "field 'llCheckbox'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view_eps, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ApplicationEPSSupport_2_Activity target = this.target;
    // A second unbind fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llmain = null;
    target.ivToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.llToolbarRight = null;
    target.toolbar = null;
    target.cbAgree = null;
    target.llCheckbox = null;
    target.tvNext = null;
    target.webView = null;

    // Dropping the listeners stops these views from still referencing the activity through the
    // captured target.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
