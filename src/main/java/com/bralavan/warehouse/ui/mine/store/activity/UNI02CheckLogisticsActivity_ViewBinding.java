/*
 * Finds ten views by id and assigns them to the activity's fields, and unbind clears the same ten
 * fields. Every lookup is required, so if the layout lacks an id or uses another view class, the
 * binding fails while it is being built.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class UNI02CheckLogisticsActivity_ViewBinding implements Unbinder {
  private UNI02CheckLogisticsActivity target;

  public UNI02CheckLogisticsActivity_ViewBinding(UNI02CheckLogisticsActivity target) {
    // The decor view is the lookup root, so the content view must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public UNI02CheckLogisticsActivity_ViewBinding(UNI02CheckLogisticsActivity target, View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvUserid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tvUserid'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    // The view type must be EditText to match the field. A TextView in the layout would make this
    // cast check fail.
    target.tvUserphone = Utils.findRequiredViewAsType(source, R.id.tv_userphone, "field 'tvUserphone'", EditText.class);
    target.rvLogist = Utils.findRequiredViewAsType(source, R.id.rv_logist, "field 'rvLogist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UNI02CheckLogisticsActivity target = this.target;
    // unbind works only once; after target is cleared, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were bound.
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.toolbar = null;
    target.tvUserid = null;
    target.tvUsername = null;
    target.tvUserphone = null;
    target.rvLogist = null;
  }
}
