/*
 * Connects CityShipCertificationDialog's image field to iv_shipcertification, found under the
 * dialog window's decor view, and sets it back to null on unbind.
 */
package com.bralavan.warehouse.ui.mine.store.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class CityShipCertificationDialog_ViewBinding implements Unbinder {
  private CityShipCertificationDialog target;

  public CityShipCertificationDialog_ViewBinding(CityShipCertificationDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityShipCertificationDialog_ViewBinding(CityShipCertificationDialog target, View source) {
    this.target = target;

    target.ivShipcertification = Utils.findRequiredViewAsType(source, R.id.iv_shipcertification, "field 'ivShipcertification'", ImageView.class);
  }

  @Override
  public void unbind() {
    CityShipCertificationDialog target = this.target;
    // target is cleared on the first unbind, so a repeat call throws instead of touching the
    // dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShipcertification = null;
  }
}
