/*
 * Connects the two @BindView fields of ConsultativeHistory2Activity to the views with matching
 * ids, and sets them back to null on unbind.
 */
package com.bralavan.warehouse.ui.order;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class ConsultativeHistory2Activity_ViewBinding implements Unbinder {
  private ConsultativeHistory2Activity target;

  public ConsultativeHistory2Activity_ViewBinding(ConsultativeHistory2Activity target) {
    // When no root view is given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultativeHistory2Activity_ViewBinding(ConsultativeHistory2Activity target,
      View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_contact_list, "field 'mRecycler'", RecyclerView.class);
    target.mCvImage = Utils.findRequiredViewAsType(source, R.id.cv_image, "field 'mCvImage'", CardView.class);
  }

  @Override
  public void unbind() {
    ConsultativeHistory2Activity target = this.target;
    // Because target is nulled after the first unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mCvImage = null;
  }
}
