/*
 * Connects ErrorMsgDialog's tvErrormsg field to the tv_errormsg view and clears it again on
 * unbind.
 */
package com.bralavan.warehouse.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class ErrorMsgDialog_ViewBinding implements Unbinder {
  private ErrorMsgDialog target;

  public ErrorMsgDialog_ViewBinding(ErrorMsgDialog target) {
    // Searches the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ErrorMsgDialog_ViewBinding(ErrorMsgDialog target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView.
    target.tvErrormsg = Utils.findRequiredViewAsType(source, R.id.tv_errormsg, "field 'tvErrormsg'", TextView.class);
  }

  @Override
  public void unbind() {
    ErrorMsgDialog target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvErrormsg = null;
  }
}
