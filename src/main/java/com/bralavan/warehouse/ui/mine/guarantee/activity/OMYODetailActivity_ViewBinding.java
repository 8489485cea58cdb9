/*
 * Connects OMYODetailActivity's annotated fields to the views of its layout and sends taps on
 * three of them to the activity's onClick. The constructor resolves every field from one root
 * view, in declaration order. The refuse card, the agree card and the toolbar's left container
 * each get a debouncing listener, and the binding keeps a reference to each so they can be
 * detached later. unbind runs once per binding: it clears all the fields it set, removes the three
 * listeners and drops its own references. A second call throws.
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

public class OMYODetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind nulls this to mark the binding as released.
   */
  private OMYODetailActivity target;

  /**
   * Each of these three fields holds a view with a listener attached, kept only so unbind can
   * detach it.
   */
  private View cdJujueClickView;

  private View cdAgreeClickView;

  private View llToolbarLeftClickView;

  /**
   * The decor view is the root, so every id below must be found in the activity's inflated content
   * once it has been set.
   */
  public OMYODetailActivity_ViewBinding(OMYODetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below call target.onClick directly.
   */
  public OMYODetailActivity_ViewBinding(final OMYODetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, naming the field in
    // the message. One mismatched id in the layout therefore stops the activity from binding.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tvStorename'", TextView.class);
    target.tvStorephone = Utils.findRequiredViewAsType(source, R.id.tv_storephone, "field 'tvStorephone'", TextView.class);
    target.tvStoretype = Utils.findRequiredViewAsType(source, R.id.tv_storetype, "field 'tvStoretype'", TextView.class);
    target.llStoretype = Utils.findRequiredViewAsType(source, R.id.ll_storetype, "field 'llStoretype'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvAddressdetail = Utils.findRequiredViewAsType(source, R.id.tv_addressdetail, "field 'tvAddressdetail'", TextView.class);
    target.tvMapflag = Utils.findRequiredViewAsType(source, R.id.tv_mapflag, "field 'tvMapflag'", TextView.class);
    target.llMapflag = Utils.findRequiredViewAsType(source, R.id.ll_mapflag, "field 'llMapflag'", LinearLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvProportion = Utils.findRequiredViewAsType(source, R.id.tv_proportion, "field 'tvProportion'", TextView.class);
    target.ivMenTou = Utils.findRequiredViewAsType(source, R.id.iv_mentou, "field 'ivMenTou'", ImageView.class);
    target.tvLicenseid = Utils.findRequiredViewAsType(source, R.id.tv_licenseid, "field 'tvLicenseid'", TextView.class);
    target.tvBusinessname = Utils.findRequiredViewAsType(source, R.id.tv_businessname, "field 'tvBusinessname'", TextView.class);
    target.ivLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    // The field named ivFlagxingname is bound as a TextView, matching its declared type in the
    // activity.
    target.ivFlagxingname = Utils.findRequiredViewAsType(source, R.id.iv_flagxingname, "field 'ivFlagxingname'", TextView.class);
    target.ivShouquan = Utils.findRequiredViewAsType(source, R.id.iv_shouquan, "field 'ivShouquan'", ImageView.class);
    View view;
    // Looked up as a plain View so the same object can be cast into the field and also kept as the
    // click source.
    view = Utils.findRequiredView(source, R.id.cd_jujue, "field 'cdJujue' and method 'onClick'");
    target.cdJujue = Utils.castView(view, R.id.cd_jujue, "field 'cdJujue'", CardView.class);
    cdJujueClickView = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself on the main
    // thread, which stops one double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The agree card gets the same onClick; the activity tells the cards apart by the id of the
    // view passed in.
    view = Utils.findRequiredView(source, R.id.cd_agree, "field 'cdAgree' and method 'onClick'");
    target.cdAgree = Utils.castView(view, R.id.cd_agree, "field 'cdAgree'", CardView.class);
    cdAgreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar's left container shares the same handler, and the activity finishes in response
    // to it.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right toolbar container is bound without a listener, so taps on it reach no handler
    // here.
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OMYODetailActivity target = this.target;
    // Because target is read and cleared first, a repeated unbind fails here rather than writing
    // nulls to an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected along with the layout even if the activity
    // object is still referenced somewhere.
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.toolbar = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvStorename = null;
    target.tvStorephone = null;
    target.tvStoretype = null;
    target.llStoretype = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvAddressdetail = null;
    target.tvMapflag = null;
    target.llMapflag = null;
    target.tvDiscount = null;
    target.tvProportion = null;
    target.ivMenTou = null;
    target.tvLicenseid = null;
    target.tvBusinessname = null;
    target.ivLicense = null;
    target.ivFlagxingname = null;
    target.ivShouquan = null;
    target.cdJujue = null;
    target.cdAgree = null;
    target.llToolbarLeft = null;
    target.llToolbarRight = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener holds through target.
    cdJujueClickView.setOnClickListener(null);
    cdJujueClickView = null;
    cdAgreeClickView.setOnClickListener(null);
    cdAgreeClickView = null;
    llToolbarLeftClickView.setOnClickListener(null);
    llToolbarLeftClickView = null;
  }
}
