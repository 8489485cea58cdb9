/*
 * Binds the tv_repeat field of NetworkErrorActivity to its view in the window's decor view,
 * failing at construction if the layout lacks it. unbind clears both the field and the stored
 * target, and a second call throws.
 */
package com.bralavan.warehouse.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class NetworkErrorActivity_ViewBinding implements Unbinder {
  private NetworkErrorActivity target;

  public NetworkErrorActivity_ViewBinding(NetworkErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NetworkErrorActivity_ViewBinding(NetworkErrorActivity target, View source) {
    this.target = target;

    target.tv_repeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'tv_repeat'", TextView.class);
  }

  @Override
  public void unbind() {
    NetworkErrorActivity target = this.target;
    // The stored target is set to null on the first unbind, which is how a repeated unbind is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_repeat = null;
  }
}
