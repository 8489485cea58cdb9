/*
 * Connects the six ImageView fields of OmyoDirectorIntoActivity to the views with ids iv1–iv6, and
 * clears them again. The one-argument constructor searches the activity's window decor view, and
 * findRequiredViewAsType throws if an id is absent or has the wrong type.
 */
package com.bralavan.warehouse.ui.mine.cjr;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class OmyoDirectorIntoActivity_ViewBinding implements Unbinder {
  private OmyoDirectorIntoActivity target;

  public OmyoDirectorIntoActivity_ViewBinding(OmyoDirectorIntoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OmyoDirectorIntoActivity_ViewBinding(OmyoDirectorIntoActivity target, View source) {
    this.target = target;

    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv6, "field 'iv6'", ImageView.class);
  }

  @Override
  public void unbind() {
    OmyoDirectorIntoActivity target = this.target;
    // unbind works only once: the first call nulls target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.iv6 = null;
  }
}
