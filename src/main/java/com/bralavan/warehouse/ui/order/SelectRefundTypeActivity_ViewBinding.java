/*
 * Connects the six view fields of SelectRefundTypeActivity to the views in its layout, and clears
 * them again. The one-argument constructor looks them up under the activity's decor view, and each
 * lookup requires a view with that id and the expected type. unbind sets every bound field to null
 * and may run only once.
 */
package com.bralavan.warehouse.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class SelectRefundTypeActivity_ViewBinding implements Unbinder {
  private SelectRefundTypeActivity target;

  public SelectRefundTypeActivity_ViewBinding(SelectRefundTypeActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectRefundTypeActivity_ViewBinding(SelectRefundTypeActivity target, View source) {
    this.target = target;

    target.iv_imageSrc = Utils.findRequiredViewAsType(source, R.id.iv_imageSrc, "field 'iv_imageSrc'", ImageView.class);
    target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
    target.tv_goods_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_sub_title, "field 'tv_goods_sub_title'", TextView.class);
    target.tv_vnum = Utils.findRequiredViewAsType(source, R.id.tv_vnum, "field 'tv_vnum'", TextView.class);
    target.cv_select1 = Utils.findRequiredViewAsType(source, R.id.cv_select1, "field 'cv_select1'", CardView.class);
    target.cv_select2 = Utils.findRequiredViewAsType(source, R.id.cv_select2, "field 'cv_select2'", CardView.class);
  }

  @Override
  public void unbind() {
    SelectRefundTypeActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_imageSrc = null;
    target.tv_goodsName = null;
    target.tv_goods_sub_title = null;
    target.tv_vnum = null;
    target.cv_select1 = null;
    target.cv_select2 = null;
  }
}
