/*
 * Binds the complaint-detail screen's 21 view fields to a UNI02ComplaintDetailActivity by id
 * lookup and cast under a root view. It also routes taps on the toolbar's left area, the action
 * text and the history row to the activity's onClick. unbind nulls the fields, detaches those
 * three listeners and refuses a second call.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class UNI02ComplaintDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and a later unbind call detects that and
   * throws.
   */
  private UNI02ComplaintDetailActivity target;

  /**
   * These views are kept only so that unbind can clear their click listeners.
   */
  private View llToolbarLeftView;

  private View tvAnniuView;

  private View llXieshanglishiView;

  /**
   * Looks views up under the window's decor view, so the activity must have set its content layout
   * before this runs.
   */
  public UNI02ComplaintDetailActivity_ViewBinding(UNI02ComplaintDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UNI02ComplaintDetailActivity_ViewBinding(final UNI02ComplaintDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field, if the id is absent or
    // the view cannot be cast to the field's type.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    // The same view object fills the field, is kept for unbind and receives the listener, so later
    // code sees a single view.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // Debounced forwarding means a rapid second tap is dropped until the listener's posted
    // re-enable has run.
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
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The action text is clickable, and onClick decides by the complaint state whether it opens
    // the appeal or the history screen.
    view = Utils.findRequiredView(source, R.id.tv_anniu, "field 'tvAnniu' and method 'onClick'");
    target.tvAnniu = Utils.castView(view, R.id.tv_anniu, "field 'tvAnniu'", TextView.class);
    tvAnniuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDaizhongcai = Utils.findRequiredViewAsType(source, R.id.ll_daizhongcai, "field 'llDaizhongcai'", LinearLayout.class);
    // The history row is both bound as a field, so the activity can change its visibility, and
    // clickable.
    view = Utils.findRequiredView(source, R.id.ll_xieshanglishi, "field 'llXieshanglishi' and method 'onClick'");
    target.llXieshanglishi = Utils.castView(view, R.id.ll_xieshanglishi, "field 'llXieshanglishi'", LinearLayout.class);
    llXieshanglishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivGoodsicon = Utils.findRequiredViewAsType(source, R.id.iv_goodsicon, "field 'ivGoodsicon'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsSku = Utils.findRequiredViewAsType(source, R.id.tv_goods_sku, "field 'tvGoodsSku'", TextView.class);
    target.tvTuikuanstatus = Utils.findRequiredViewAsType(source, R.id.tv_tuikuanstatus, "field 'tvTuikuanstatus'", TextView.class);
    // The view behind et_tuikuanid is cast to TextView to match the activity's field type.
    target.etTuikuanid = Utils.findRequiredViewAsType(source, R.id.et_tuikuanid, "field 'etTuikuanid'", TextView.class);
    target.tvSeason = Utils.findRequiredViewAsType(source, R.id.tv_season, "field 'tvSeason'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvShuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
  }

  @Override
  public void unbind() {
    UNI02ComplaintDetailActivity target = this.target;
    // Guards against a double unbind, which would otherwise pass the null target on to the field
    // clears below.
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
    target.tvStatus = null;
    target.tvTitle = null;
    target.tvAnniu = null;
    target.llDaizhongcai = null;
    target.llXieshanglishi = null;
    target.ivGoodsicon = null;
    target.tvGoodsName = null;
    target.tvGoodsSku = null;
    target.tvTuikuanstatus = null;
    target.etTuikuanid = null;
    target.tvSeason = null;
    target.tvMoney = null;
    target.tvShuoming = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // captured.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    tvAnniuView.setOnClickListener(null);
    tvAnniuView = null;
    llXieshanglishiView.setOnClickListener(null);
    llXieshanglishiView = null;
  }
}
