/*
 * Looks up seven views by id and stores them in the activity's fields. Each lookup is required, so
 * a missing or mistyped view fails as soon as the binding is built, not later when the field is
 * used.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/**
 * Binds the toolbar views and tvAllmoney of UNI02CaiBralaVanSuanActivity. It binds no click handlers.
 */
public class UNI02CaiBralaVanSuanActivity_ViewBinding implements Unbinder {
  private UNI02CaiBralaVanSuanActivity target;

  public UNI02CaiBralaVanSuanActivity_ViewBinding(UNI02CaiBralaVanSuanActivity target) {
    // Starts the lookups from the window's decor view, so setContentView must already have been
    // called.
    this(target, target.getWindow().getDecorView());
  }

  public UNI02CaiBralaVanSuanActivity_ViewBinding(UNI02CaiBralaVanSuanActivity target, View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This is the only view beyond the toolbar set that the layout must provide.
    target.tvAllmoney = Utils.findRequiredViewAsType(source, R.id.tv_allmoney, "field 'tvAllmoney'", TextView.class);
  }

  @Override
  public void unbind() {
    UNI02CaiBralaVanSuanActivity target = this.target;
    // Because target is nulled on the first call, calling unbind twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the views be collected while the activity object is still
    // referenced.
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.toolbar = null;
    target.tvAllmoney = null;
  }
}
