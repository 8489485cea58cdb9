/*
 * Binds ProtocolActivity's five view fields by id and routes clicks on the toolbar's left area to
 * onClick; unbind clears those fields and detaches the listener.
 */
package com.bralavan.warehouse.ui.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  private View flToobarLeftView;

  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a layout missing any of these ids or holding a view of the wrong
   * class fails here with an exception naming the field.
   */
  public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
    this.target = target;

    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fl_toobar_left, "field 'flToobarLeft' and method 'onClick'");
    target.flToobarLeft = Utils.castView(view, R.id.fl_toobar_left, "field 'flToobarLeft'", FrameLayout.class);
    // The left-area view is kept here so that unbind can clear its click listener after the
    // activity field is nulled.
    flToobarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ProtocolActivity target = this.target;
    // Calling unbind a second time throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.webView = null;
    target.tvToolbarCenter = null;
    target.flToobarLeft = null;
    target.cbAgree = null;

    flToobarLeftView.setOnClickListener(null);
    flToobarLeftView = null;
  }
}
