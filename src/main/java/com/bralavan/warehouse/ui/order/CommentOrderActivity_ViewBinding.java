/*
 * Wires CommentOrderActivity's list and submit text view into its fields and clears them again.
 * The one-argument constructor searches the activity's whole window, and the two-argument one
 * searches a given root. Both fill the fields in place. unbind may run only once, and after it the
 * activity's view fields are null.
 */
package com.bralavan.warehouse.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/** Binds CommentOrderActivity's views (the class ButterKnife looks up by name). */
public class CommentOrderActivity_ViewBinding implements Unbinder {
  private CommentOrderActivity target;

  @UiThread
  public CommentOrderActivity_ViewBinding(CommentOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentOrderActivity_ViewBinding(CommentOrderActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentOrderActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCommit = null;
  }
}
