/*
 * Connects CodeShowActivity's two view fields to the views with ids iv and tv_invited_id, and
 * clears them again on unbind.
 */
package com.bralavan.warehouse.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class CodeShowActivity_ViewBinding implements Unbinder {
  private CodeShowActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set before
   * binding.
   */
  public CodeShowActivity_ViewBinding(CodeShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CodeShowActivity_ViewBinding(CodeShowActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
    // layout change surfaces immediately.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'imageView'", ImageView.class);
    target.tvInvitedId = Utils.findRequiredViewAsType(source, R.id.tv_invited_id, "field 'tvInvitedId'", TextView.class);
  }

  @Override
  public void unbind() {
    CodeShowActivity target = this.target;
    // A second unbind call throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvInvitedId = null;
  }
}
