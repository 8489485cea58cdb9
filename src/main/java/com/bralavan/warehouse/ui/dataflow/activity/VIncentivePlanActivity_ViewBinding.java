/*
 * Links VIncentivePlanActivity's fields to views found by id in a root view. Clicks from the left
 * toolbar container, the right toolbar text and tvChakanhetong all go to the activity's single
 * onClick(View), which tells them apart by id. Every lookup is required: a missing id or a view of
 * the wrong type throws at bind time, and the message names the field. The one-argument
 * constructor searches the activity window's decor view. unbind clears every field, detaches the
 * three listeners, and throws if it is called a second time.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.view.AAChartCoreLib.AAChartCreator.AAChartView;

public class VIncentivePlanActivity_ViewBinding implements Unbinder {
  private VIncentivePlanActivity target;

  /**
   * The three clickable views are kept here as well as in the activity's fields, so unbind can
   * still reach them to detach their listeners after it has nulled those fields.
   */
  private View llToolbarLeftView;

  private View tvToolbarRightView;

  private View tvChakanhetongView;

  public VIncentivePlanActivity_ViewBinding(VIncentivePlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, so a failure partway leaves the earlier fields set and the later ones
   * unset.
   */
  public VIncentivePlanActivity_ViewBinding(final VIncentivePlanActivity target, View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // Debounced: a repeat click that arrives before the previous one has been processed is
    // dropped, so a quick double tap doesn't start a screen twice. The clicked view is passed on
    // so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    tvToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.aarJilijihua = Utils.findRequiredViewAsType(source, R.id.aar_jilijihua, "field 'aarJilijihua'", AAChartView.class);
    target.zongfene = Utils.findRequiredViewAsType(source, R.id.zongfene, "field 'zongfene'", TextView.class);
    target.tvYugujiage = Utils.findRequiredViewAsType(source, R.id.tv_yugujiage, "field 'tvYugujiage'", TextView.class);
    target.tvYihuoqu = Utils.findRequiredViewAsType(source, R.id.tv_yihuoqu, "field 'tvYihuoqu'", TextView.class);
    target.imageView35 = Utils.findRequiredViewAsType(source, R.id.imageView35, "field 'imageView35'", ImageView.class);
    target.textView155 = Utils.findRequiredViewAsType(source, R.id.textView155, "field 'textView155'", TextView.class);
    target.tvKexingquan = Utils.findRequiredViewAsType(source, R.id.tv_kexingquan, "field 'tvKexingquan'", TextView.class);
    // This field is a plain View, so no cast is made and the lookup only checks that the view
    // exists.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.textView156 = Utils.findRequiredViewAsType(source, R.id.textView156, "field 'textView156'", TextView.class);
    target.tvChav = Utils.findRequiredViewAsType(source, R.id.tv_chav, "field 'tvChav'", TextView.class);
    target.textView157 = Utils.findRequiredViewAsType(source, R.id.textView157, "field 'textView157'", TextView.class);
    target.tvHuode = Utils.findRequiredViewAsType(source, R.id.tv_huode, "field 'tvHuode'", TextView.class);
    target.tvYifafang = Utils.findRequiredViewAsType(source, R.id.tv_yifafang, "field 'tvYifafang'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvQianyue = Utils.findRequiredViewAsType(source, R.id.tv_qianyue, "field 'tvQianyue'", TextView.class);
    target.ivYiqianyue = Utils.findRequiredViewAsType(source, R.id.iv_yiqianyue, "field 'ivYiqianyue'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_chakanhetong, "field 'tvChakanhetong' and method 'onClick'");
    target.tvChakanhetong = Utils.castView(view, R.id.tv_chakanhetong, "field 'tvChakanhetong'", TextView.class);
    tvChakanhetongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.conBtn = Utils.findRequiredViewAsType(source, R.id.con_btn, "field 'conBtn'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so its fields can still be cleared after this object drops
    // its reference. The null check makes a second unbind throw rather than repeat the work.
    VIncentivePlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.llToolbarRight = null;
    target.toolbar = null;
    target.aarJilijihua = null;
    target.zongfene = null;
    target.tvYugujiage = null;
    target.tvYihuoqu = null;
    target.imageView35 = null;
    target.textView155 = null;
    target.tvKexingquan = null;
    target.view = null;
    target.textView156 = null;
    target.tvChav = null;
    target.textView157 = null;
    target.tvHuode = null;
    target.tvYifafang = null;
    target.imageView = null;
    target.tvQianyue = null;
    target.ivYiqianyue = null;
    target.tvChakanhetong = null;
    target.conBtn = null;

    // Listeners are removed through the views held in this object, because each handler keeps a
    // reference to the activity.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    tvToolbarRightView.setOnClickListener(null);
    tvToolbarRightView = null;
    tvChakanhetongView.setOnClickListener(null);
    tvChakanhetongView = null;
  }
}
