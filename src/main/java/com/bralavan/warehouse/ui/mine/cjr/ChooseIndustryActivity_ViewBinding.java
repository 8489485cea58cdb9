/*
 * Looks up the RecyclerView under the source view and assigns it to the activity's recycler field.
 * unbind clears that field and can run only once.
 */
package com.bralavan.warehouse.ui.mine.cjr;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class ChooseIndustryActivity_ViewBinding implements Unbinder {
  private ChooseIndustryActivity target;

  public ChooseIndustryActivity_ViewBinding(ChooseIndustryActivity target) {
    // The decor view is the default root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseIndustryActivity_ViewBinding(ChooseIndustryActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field if the layout lacks this id.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseIndustryActivity target = this.target;
    // A repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
