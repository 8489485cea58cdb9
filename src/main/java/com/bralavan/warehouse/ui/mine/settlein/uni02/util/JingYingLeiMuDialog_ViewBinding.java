/*
 * Binds the three views that JingYingLeiMuDialog uses, looking them up under the dialog window's
 * decor view. unbind clears them again and throws if it is called a second time.
 */
package com.bralavan.warehouse.ui.mine.settlein.uni02.util;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class JingYingLeiMuDialog_ViewBinding implements Unbinder {
  private JingYingLeiMuDialog target;

  /**
   * The decor view holds the dialog's layout only after setContentView, so binding must come after
   * it, which is the order in the dialog's onCreate.
   */
  public JingYingLeiMuDialog_ViewBinding(JingYingLeiMuDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public JingYingLeiMuDialog_ViewBinding(JingYingLeiMuDialog target, View source) {
    this.target = target;

    target.tvQuanxuan = Utils.findRequiredViewAsType(source, R.id.tv_quanxuan, "field 'tvQuanxuan'", TextView.class);
    target.tlJingyingleimu = Utils.findRequiredViewAsType(source, R.id.tl_jingyingleimu, "field 'tlJingyingleimu'", TextView.class);
    target.rvJingyingleimu1 = Utils.findRequiredViewAsType(source, R.id.rv_jingyingleimu_1, "field 'rvJingyingleimu1'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JingYingLeiMuDialog target = this.target;
    // target is cleared before the fields, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuanxuan = null;
    target.tlJingyingleimu = null;
    target.rvJingyingleimu1 = null;
  }
}
