/*
 * Binds the single restart card of the certification result screen onto
 * CertificationResultActivity.mCardView and nulls it again on unbind. No listener is set here; the
 * activity attaches its own.
 */
package com.bralavan.warehouse.ui.mine.setting.certification;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class CertificationResultActivity_ViewBinding implements Unbinder {
  private CertificationResultActivity target;

  public CertificationResultActivity_ViewBinding(CertificationResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificationResultActivity_ViewBinding(CertificationResultActivity target, View source) {
    this.target = target;

    // Throws if cd_restart is missing or is not a CardView.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cd_restart, "field 'mCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    CertificationResultActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView = null;
  }
}
