/*
 * Binds CjrResultActivity's three fields to the icon, message and button views found under the
 * source view. unbind nulls them all and throws if it is called a second time.
 */
package com.bralavan.warehouse.ui.mine.cjr;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class CjrResultActivity_ViewBinding implements Unbinder {
  private CjrResultActivity target;

  public CjrResultActivity_ViewBinding(CjrResultActivity target) {
    // Uses the activity's decor view as the root when no other source is given.
    this(target, target.getWindow().getDecorView());
  }

  public CjrResultActivity_ViewBinding(CjrResultActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the id is missing, so the
    // activity never sees a null view here.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvShowEdit = Utils.findRequiredViewAsType(source, R.id.tv_show_edit, "field 'tvShowEdit'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  public void unbind() {
    CjrResultActivity target = this.target;
    // Clearing target first makes any later unbind call fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvShowEdit = null;
    target.tvDes = null;
  }
}
