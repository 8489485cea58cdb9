/*
 * Connects the views of a LogisticActivity to its fields by looking up each layout id under a root
 * view, and clears them again on unbind. The one-argument constructor takes the activity's window
 * decor view as that root and passes it to the two-argument constructor. Each lookup is required,
 * so a missing id or a view of a different type makes binding throw. unbind may run once only: it
 * clears the stored target first, so a second call throws.
 */
package com.bralavan.warehouse.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class LogisticActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; its null state is what marks the bindings as cleared.
   */
  private LogisticActivity target;

  public LogisticActivity_ViewBinding(LogisticActivity target) {
    // Uses the window's decor view so every view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticActivity_ViewBinding(LogisticActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView, and
    // names the field in the error.
    target.iv_imageSrc = Utils.findRequiredViewAsType(source, R.id.iv_imageSrc, "field 'iv_imageSrc'", ImageView.class);
    target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
    target.tv_goods_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_sub_title, "field 'tv_goods_sub_title'", TextView.class);
    target.tv_vnum = Utils.findRequiredViewAsType(source, R.id.tv_vnum, "field 'tv_vnum'", TextView.class);
    target.cv_select1 = Utils.findRequiredViewAsType(source, R.id.cv_select1, "field 'cv_select1'", CardView.class);
    target.et_sn = Utils.findRequiredViewAsType(source, R.id.et_sn, "field 'et_sn'", EditText.class);
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  public void unbind() {
    LogisticActivity target = this.target;
    // Guards against a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.iv_imageSrc = null;
    target.tv_goodsName = null;
    target.tv_goods_sub_title = null;
    target.tv_vnum = null;
    target.cv_select1 = null;
    target.et_sn = null;
    target.ll_name = null;
    target.tv_name = null;
    target.tv_submit = null;
  }
}
