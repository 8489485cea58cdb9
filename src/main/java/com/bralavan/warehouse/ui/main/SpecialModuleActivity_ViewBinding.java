/*
 * Fills SpecialModuleActivity's appBar and mRecycler fields from a view tree, by default the
 * activity window's decor view, and nulls both on unbind. Each lookup throws if the id is absent
 * or the view has a different type, so layout mismatches surface at bind time.
 */
package com.bralavan.warehouse.ui.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;
import com.google.android.material.appbar.AppBarLayout;

/** Binds SpecialModuleActivity's views (the class ButterKnife looks up by name). */
public class SpecialModuleActivity_ViewBinding implements Unbinder {
  private SpecialModuleActivity target;

  @UiThread
  public SpecialModuleActivity_ViewBinding(SpecialModuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialModuleActivity_ViewBinding(SpecialModuleActivity target, View source) {
    this.target = target;

    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialModuleActivity target = this.target;
    // Only one unbind is allowed; the nulled target makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.mRecycler = null;
  }
}
