/*
 * Fills ChooseMapActivity's toolbar and web view from the layout and nulls both in unbind, which
 * may be called only once.
 */
package com.bralavan.warehouse.ui.mine;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/** Binds ChooseMapActivity's views (the class ButterKnife looks up by name). */
public class ChooseMapActivity_ViewBinding implements Unbinder {
  private ChooseMapActivity target;

  @UiThread
  public ChooseMapActivity_ViewBinding(ChooseMapActivity target) {
    // Searches from the window's decor view, so the activity's content must be set first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseMapActivity_ViewBinding(ChooseMapActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The WebView is only stored here; none of its settings are touched.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseMapActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webview = null;
  }
}
