/*
 * ButterKnife binder for UNI02ConsultativeHistoryActivity: the constructor looks up the list view
 * and the image card by ID under a root view and stores them in the activity's fields, and unbind
 * nulls both fields. The one-argument constructor uses the window's decor view as that root.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class UNI02ConsultativeHistoryActivity_ViewBinding implements Unbinder {
  private UNI02ConsultativeHistoryActivity target;

  public UNI02ConsultativeHistoryActivity_ViewBinding(UNI02ConsultativeHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UNI02ConsultativeHistoryActivity_ViewBinding(UNI02ConsultativeHistoryActivity target,
      View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecycler'", RecyclerView.class);
    target.mCvImage = Utils.findRequiredViewAsType(source, R.id.cv_image, "field 'mCvImage'", CardView.class);
  }

  @Override
  public void unbind() {
    UNI02ConsultativeHistoryActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mCvImage = null;
  }
}
