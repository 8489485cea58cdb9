/*
 * Binds AddressEditActivity's form views from its window's decor view and routes clicks on the
 * confirm and area views to onViewClicked, which switches on the view id. The two clickable views
 * are kept in fields so that unbind can detach their listeners after nulling every bound field,
 * and a second unbind throws.
 */
package com.bralavan.warehouse.ui.address;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.view.SwitchView;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  /**
   * Kept only so that unbind can remove the click listener afterwards.
   */
  private View mTvConfirmView;

  private View tvAreaView;

  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // With no source view given, views are looked up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because the same instance is cast into the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    mTvConfirmView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap on confirm does
    // not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvSetDefault = Utils.findRequiredViewAsType(source, R.id.iv_set_default, "field 'mIvSetDefault'", SwitchView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llSv = Utils.findRequiredViewAsType(source, R.id.ll_sv, "field 'llSv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_address_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_address_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    // Stored as a plain View, so no cast is needed.
    target.llSetDefault = Utils.findRequiredView(source, R.id.ll_default, "field 'llSetDefault'");
  }

  @Override
  public void unbind() {
    AddressEditActivity target = this.target;
    // Clearing the target first makes any later unbind call fail instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvConfirm = null;
    target.mIvSetDefault = null;
    target.etName = null;
    target.etPhone = null;
    target.llSv = null;
    target.tvArea = null;
    target.etAddressDetail = null;
    target.llSetDefault = null;

    // Removing the listeners lets the views stop referencing the activity through the click
    // callbacks.
    mTvConfirmView.setOnClickListener(null);
    mTvConfirmView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
  }
}
