/*
 * Binds the eight view fields that UpdateInfoEditActivity uses by id, and unbind clears them
 * again. Unlike the personal info binding, it attaches no listeners; the activity wires its own
 * watchers and toolbar actions in init.
 */
package com.bralavan.warehouse.ui.mine.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class UpdateInfoEditActivity_ViewBinding implements Unbinder {
  private UpdateInfoEditActivity target;

  public UpdateInfoEditActivity_ViewBinding(UpdateInfoEditActivity target) {
    // Uses the window's decor view, so the ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateInfoEditActivity_ViewBinding(UpdateInfoEditActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so every field is
    // non-null once the constructor returns.
    target.etEditName = Utils.findRequiredViewAsType(source, R.id.et_edit_name, "field 'etEditName'", EditText.class);
    target.llPhoneBind = Utils.findRequiredViewAsType(source, R.id.ll_phone_bind, "field 'llPhoneBind'", LinearLayout.class);
    target.etEditIntro = Utils.findRequiredViewAsType(source, R.id.et_edit_intro, "field 'etEditIntro'", EditText.class);
    target.rvSex = Utils.findRequiredViewAsType(source, R.id.rv_sex, "field 'rvSex'", RecyclerView.class);
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    target.cardEditName = Utils.findRequiredViewAsType(source, R.id.card_edit_name, "field 'cardEditName'", CardView.class);
    target.cardEditIntro = Utils.findRequiredViewAsType(source, R.id.card_edit_intro, "field 'cardEditIntro'", CardView.class);
    target.cardEditSex = Utils.findRequiredViewAsType(source, R.id.card_edit_sex, "field 'cardEditSex'", CardView.class);
  }

  @Override
  public void unbind() {
    UpdateInfoEditActivity target = this.target;
    // A second unbind throws here; target is cleared before the fields, so the object counts as
    // released from this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEditName = null;
    target.llPhoneBind = null;
    target.etEditIntro = null;
    target.rvSex = null;
    target.tv_limit = null;
    target.cardEditName = null;
    target.cardEditIntro = null;
    target.cardEditSex = null;
  }
}
