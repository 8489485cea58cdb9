package com.bralavan.warehouse.ui.ordercommit.coupons;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.bralavan.warehouse.R;

/**
 * Binds StoreCouponsFragment's dimensions. Its Kotlin `internal var` fields are private, so this
 * goes through their setters, whose names carry kotlinc's module name ("main").
 */
public class StoreCouponsFragment_ViewBinding implements Unbinder {
  private StoreCouponsFragment target;

  @UiThread
  public StoreCouponsFragment_ViewBinding(StoreCouponsFragment target, View source) {
    this.target = target;

    Context context = source.getContext();
    Resources res = context.getResources();
    target.setDp10$main(res.getDimensionPixelSize(R.dimen.dp_10));
    target.setDp15$main(res.getDimensionPixelSize(R.dimen.dp_15));
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCouponsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
