/*
 * Sets Coupons1819Fragment's RecyclerView and two pixel sizes, taken from the source view and its
 * resources. unbind clears only the RecyclerView; the dimension values stay on the fragment.
 */
package com.fenvera.bralavan.modules.orderconfirm.coupon1819;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/**
 * Binds Coupons1819Fragment's view and dimensions. Its Kotlin `internal var` fields are private, so
 * this goes through their setters, whose names carry kotlinc's module name ("main").
 */
public class Coupons1819Fragment_ViewBinding implements Unbinder {
  private Coupons1819Fragment target;

  @UiThread
  public Coupons1819Fragment_ViewBinding(Coupons1819Fragment target, View source) {
    this.target = target;

    // A required lookup that fails when rv is absent or is not a RecyclerView.
    target.setMRecyclerView$main(Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class));
    Context context = source.getContext();
    Resources res = context.getResources();
    // dp_10 comes from the library's R class and dp_15 from the app's. getDimensionPixelSize
    // rounds, so a 10dp size at density 2.75 (27.5 px) becomes 28.
    target.setDp10$main(res.getDimensionPixelSize(com.chad.library.R.dimen.dp_10));
    target.setDp15$main(res.getDimensionPixelSize(R.dimen.dp_15));
  }

  @Override
  @CallSuper
  public void unbind() {
    Coupons1819Fragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setMRecyclerView$main(null);
  }
}
