/*
 * Connects ChainThingDetailActivity's annotated fields to the views in its layout and routes
 * clicks on the back button and the two action cards to the activity's onClick. The one-argument
 * constructor binds against the activity's window decor view. The two-argument one looks up each
 * id under the given root and fails if a required view is missing or has the wrong type. unbind
 * reverses all of this and may run only once.
 */
package com.bralavan.warehouse.ui.mine.guarantee.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class ChainThingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ChainThingDetailActivity target;

  /**
   * The three clickable views are kept so unbind can remove the listeners installed on them.
   */
  private View llToolbarLeftView;
  private View cdJujueView;
  private View cdAgreeView;

  public ChainThingDetailActivity_ViewBinding(ChainThingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChainThingDetailActivity_ViewBinding(final ChainThingDetailActivity target, View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    View view;
    // Clickable views are looked up first as plain Views so the same reference can take the
    // listener, then cast to the field's type; the description string names both the field and the
    // method for error messages.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // Forwards the tap to the activity's onClick, which switches on the view id; the refuse and
    // agree cards below get the same forwarding listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tvStorename'", TextView.class);
    target.tvStorephone = Utils.findRequiredViewAsType(source, R.id.tv_storephone, "field 'tvStorephone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvAddressdetail = Utils.findRequiredViewAsType(source, R.id.tv_addressdetail, "field 'tvAddressdetail'", TextView.class);
    target.tvMapflag = Utils.findRequiredViewAsType(source, R.id.tv_mapflag, "field 'tvMapflag'", TextView.class);
    target.llMapflag = Utils.findRequiredViewAsType(source, R.id.ll_mapflag, "field 'llMapflag'", LinearLayout.class);
    target.tvProportion = Utils.findRequiredViewAsType(source, R.id.tv_proportion, "field 'tvProportion'", TextView.class);
    target.ivMentou = Utils.findRequiredViewAsType(source, R.id.iv_mentou, "field 'ivMentou'", ImageView.class);
    // The refuse card triggers the refuse dialog through onClick.
    view = Utils.findRequiredView(source, R.id.cd_jujue, "field 'cdJujue' and method 'onClick'");
    target.cdJujue = Utils.castView(view, R.id.cd_jujue, "field 'cdJujue'", CardView.class);
    cdJujueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The agree card opens GuaranteeResponsibilityActivity through onClick.
    view = Utils.findRequiredView(source, R.id.cd_agree, "field 'cdAgree' and method 'onClick'");
    target.cdAgree = Utils.castView(view, R.id.cd_agree, "field 'cdAgree'", CardView.class);
    cdAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChainThingDetailActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every field reference so the activity no longer points at these views.
    target.ivToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.llToolbarRight = null;
    target.toolbar = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvStorename = null;
    target.tvStorephone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvAddressdetail = null;
    target.tvMapflag = null;
    target.llMapflag = null;
    target.tvProportion = null;
    target.ivMentou = null;
    target.cdJujue = null;
    target.cdAgree = null;

    // Listeners are removed before the saved views are dropped, so the views stop calling back
    // into the activity.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    cdJujueView.setOnClickListener(null);
    cdJujueView = null;
    cdAgreeView.setOnClickListener(null);
    cdAgreeView = null;
  }
}
