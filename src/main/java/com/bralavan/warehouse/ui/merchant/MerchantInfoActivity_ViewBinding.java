/*
 * Binds the views of a MerchantInfoActivity layout to the activity's fields through ButterKnife,
 * and routes six clickable views to the activity's single onViewClicked handler. A constructor
 * resolves each required view by id from a source view and casts it to the expected type. It
 * attaches a debouncing listener to each clickable view and keeps a private reference to that
 * view. unbind reverses this work: it nulls the activity's view fields and detaches every stored
 * listener, and it may run only once per binding.
 */
package com.bralavan.warehouse.ui.merchant;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.view.StoreMarkView;
import com.bralavan.warehouse.view.StoreValueView;

public class MerchantInfoActivity_ViewBinding implements Unbinder {
  private MerchantInfoActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; back, share and goods
   * have no field on the target, so these fields are the only references this binding keeps to
   * them.
   */
  private View collectClickView;

  private View qrClickView;

  private View cardClickView;

  private View backClickView;

  private View shareClickView;

  private View goodsClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public MerchantInfoActivity_ViewBinding(MerchantInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantInfoActivity_ViewBinding(final MerchantInfoActivity target, View source) {
    this.target = target;


    // Each required lookup throws an exception naming the field when the id is absent from source
    // or the view has another type, so a layout missing any of these ids cannot be bound at all.
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.ivStore, "field 'ivStore'", ImageView.class);
    target.ivStoreGrade = Utils.findRequiredViewAsType(source, R.id.ivStoreGrade, "field 'ivStoreGrade'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvStoreCollectNum = Utils.findRequiredViewAsType(source, R.id.tvStoreCollectNum, "field 'tvStoreCollectNum'", TextView.class);
    // A view that is both a field and a click target is found once untyped, cast for the field,
    // and then reused for the listener.
    View collectView = Utils.findRequiredView(source, R.id.btnCollect, "field 'btnCollect' and method 'onViewClicked'");
    target.btnCollect = Utils.castView(collectView, R.id.btnCollect, "field 'btnCollect'", Button.class);
    collectClickView = collectView;
    // Every listener forwards to the same onViewClicked, so the activity must tell the six sources
    // apart by view id; the debouncing base class drops repeat clicks that arrive in quick
    // succession.
    collectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mark0 = Utils.findRequiredViewAsType(source, R.id.mark0, "field 'mark0'", StoreMarkView.class);
    target.mark1 = Utils.findRequiredViewAsType(source, R.id.mark1, "field 'mark1'", StoreMarkView.class);
    target.mark2 = Utils.findRequiredViewAsType(source, R.id.mark2, "field 'mark2'", StoreMarkView.class);
    target.mark3 = Utils.findRequiredViewAsType(source, R.id.mark3, "field 'mark3'", StoreMarkView.class);
    target.valueName = Utils.findRequiredViewAsType(source, R.id.valueName, "field 'valueName'", StoreValueView.class);
    target.valueSub = Utils.findRequiredViewAsType(source, R.id.valueSub, "field 'valueSub'", StoreValueView.class);
    target.valueAddress = Utils.findRequiredViewAsType(source, R.id.valueAddress, "field 'valueAddress'", StoreValueView.class);
    target.valueTime = Utils.findRequiredViewAsType(source, R.id.valueTime, "field 'valueTime'", StoreValueView.class);
    target.valuePhone = Utils.findRequiredViewAsType(source, R.id.valuePhone, "field 'valuePhone'", StoreValueView.class);
    View view = Utils.findRequiredView(source, R.id.valueQr, "field 'valueQr' and method 'onViewClicked'");
    target.valueQr = Utils.castView(view, R.id.valueQr, "field 'valueQr'", StoreValueView.class);
    qrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.valueCard, "field 'valueCard' and method 'onViewClicked'");
    target.valueCard = Utils.castView(view2, R.id.valueCard, "field 'valueCard'", StoreValueView.class);
    cardClickView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound only for its click and is not stored on the target.
    View view3 = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    backClickView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
    shareClickView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view5 = Utils.findRequiredView(source, R.id.llGoods, "method 'onViewClicked'");
    goodsClickView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantInfoActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before any field is touched.
    this.target = null;

    target.ivStore = null;
    target.ivStoreGrade = null;
    target.tvStoreName = null;
    target.tvStoreCollectNum = null;
    target.btnCollect = null;
    target.mark0 = null;
    target.mark1 = null;
    target.mark2 = null;
    target.mark3 = null;
    target.valueName = null;
    target.valueSub = null;
    target.valueAddress = null;
    target.valueTime = null;
    target.valuePhone = null;
    target.valueQr = null;
    target.valueCard = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // on to it after unbinding.
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    qrClickView.setOnClickListener(null);
    qrClickView = null;
    cardClickView.setOnClickListener(null);
    cardClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    goodsClickView.setOnClickListener(null);
    goodsClickView = null;
  }
}
