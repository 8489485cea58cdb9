/*
 * Wires the RecyclerView field of ChoseShipCompanyDialog to rv_choseshipcompany and clears it
 * again on unbind. The one-argument constructor searches the dialog window's decor view, so the
 * dialog's content must already be set.
 */
package com.bralavan.warehouse.ui.mine.store.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class ChoseShipCompanyDialog_ViewBinding implements Unbinder {
  private ChoseShipCompanyDialog target;

  public ChoseShipCompanyDialog_ViewBinding(ChoseShipCompanyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoseShipCompanyDialog_ViewBinding(ChoseShipCompanyDialog target, View source) {
    this.target = target;

    target.rvChoseshipcompany = Utils.findRequiredViewAsType(source, R.id.rv_choseshipcompany, "field 'rvChoseshipcompany'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoseShipCompanyDialog target = this.target;
    // target is nulled on the first unbind, so a second unbind throws instead of touching the
    // dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChoseshipcompany = null;
  }
}
