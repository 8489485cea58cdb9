/*
 * Binds ViewCommentActivity's only RecyclerView from the window's decor view and nulls it on
 * unbind. A second unbind throws IllegalStateException because the first one clears the target
 * reference.
 */
package com.bralavan.warehouse.ui.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/** Binds ViewCommentActivity's views (the class ButterKnife looks up by name). */
public class ViewCommentActivity_ViewBinding implements Unbinder {
  private ViewCommentActivity target;

  @UiThread
  public ViewCommentActivity_ViewBinding(ViewCommentActivity target) {
    // Delegates to the two-argument constructor with the decor view as the search root, so views
    // anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewCommentActivity_ViewBinding(ViewCommentActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
