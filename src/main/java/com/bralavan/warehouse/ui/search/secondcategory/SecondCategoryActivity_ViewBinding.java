/*
 * Binds the toolbar's centre TextView into SecondCategoryActivity.tvTitle and clears it again on
 * unbind.
 */
package com.bralavan.warehouse.ui.search.secondcategory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class SecondCategoryActivity_ViewBinding implements Unbinder {
  private SecondCategoryActivity target;

  public SecondCategoryActivity_ViewBinding(SecondCategoryActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SecondCategoryActivity_ViewBinding(SecondCategoryActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SecondCategoryActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target before clearing the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
