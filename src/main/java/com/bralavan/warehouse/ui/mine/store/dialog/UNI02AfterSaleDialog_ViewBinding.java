/*
 * ButterKnife binder for the after-sale reason dialog. It looks up the title, the reason field and
 * two card buttons under the window's decor view, stores them on the dialog and sends both cards'
 * clicks to its onClick. Each card is also kept in a private field so unbind can remove its
 * listener. unbind clears everything and throws if run a second time.
 */
package com.bralavan.warehouse.ui.mine.store.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class UNI02AfterSaleDialog_ViewBinding implements Unbinder {
  private UNI02AfterSaleDialog target;

  private View cdQuxiaoView;
  private View cdQuedingView;

  public UNI02AfterSaleDialog_ViewBinding(UNI02AfterSaleDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UNI02AfterSaleDialog_ViewBinding(final UNI02AfterSaleDialog target, View source) {
    this.target = target;

    // tvTitle must be a TextView in the inflated layout, or this required lookup throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etSeason = Utils.findRequiredViewAsType(source, R.id.et_season, "field 'etSeason'", EditText.class);
    // One local view serves both the lookup and the listener setup, then is reused for the confirm
    // card below.
    View view = Utils.findRequiredView(source, R.id.cd_quxiao, "field 'cdQuxiao' and method 'onClick'");
    target.cdQuxiao = Utils.castView(view, R.id.cd_quxiao, "field 'cdQuxiao'", CardView.class);
    cdQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_queding, "field 'cdQueding' and method 'onClick'");
    target.cdQueding = Utils.castView(view, R.id.cd_queding, "field 'cdQueding'", CardView.class);
    cdQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UNI02AfterSaleDialog target = this.target;
    // A null target means unbind already ran, so the fields below would already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etSeason = null;
    target.cdQuxiao = null;
    target.cdQueding = null;

    // Listeners are detached through the kept views because the dialog's own fields were nulled
    // just above.
    cdQuxiaoView.setOnClickListener(null);
    cdQuxiaoView = null;
    cdQuedingView.setOnClickListener(null);
    cdQuedingView = null;
  }
}
