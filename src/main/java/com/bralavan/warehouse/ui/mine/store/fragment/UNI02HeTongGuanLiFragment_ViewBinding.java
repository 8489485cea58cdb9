/*
 * Binds the contract fragment's three views into its fields and routes clicks on the
 * check-contract text to the fragment's no-argument onClick through a debouncing listener. unbind
 * clears the fields and that listener, and throws if called a second time.
 */
package com.bralavan.warehouse.ui.mine.store.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class UNI02HeTongGuanLiFragment_ViewBinding implements Unbinder {
  private UNI02HeTongGuanLiFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View tvCheckcontractClickView;

  public UNI02HeTongGuanLiFragment_ViewBinding(final UNI02HeTongGuanLiFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_checkcontract, "field 'tvCheckcontract' and method 'onClick'");
    target.tvCheckcontract = Utils.castView(view, R.id.tv_checkcontract, "field 'tvCheckcontract'", TextView.class);
    tvCheckcontractClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's onClick takes no argument, so the clicked view p0 is not passed on; only
        // one view is wired to it, so no id is needed.
        target.onClick();
      }
    });
    target.cdContract = Utils.findRequiredViewAsType(source, R.id.cd_contract, "field 'cdContract'", CardView.class);
    target.webviewContract = Utils.findRequiredViewAsType(source, R.id.webview_contract, "field 'webviewContract'", WebView.class);
  }

  @Override
  public void unbind() {
    UNI02HeTongGuanLiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckcontract = null;
    target.cdContract = null;
    target.webviewContract = null;

    tvCheckcontractClickView.setOnClickListener(null);
    tvCheckcontractClickView = null;
  }
}
