/*
 * Connects each bound field of an order-detail activity to the view with the matching id inside a
 * source view, and routes clicks on three views to the activity's onClick. Building it with only
 * the activity uses the window's decor view as the source. Every lookup is required, so a missing
 * id or a view of the wrong type fails construction with the quoted field description. unbind()
 * undoes the work: it drops the target, clears the fields and detaches the three click listeners,
 * and a second call throws.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/** Binds UNI02OrderDetailActivity's views and click handlers (the class ButterKnife looks up by name). */
public class UNI02OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the marker that the bindings are already cleared.
   */
  private UNI02OrderDetailActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners; tv_gengduoxinxi
   * has no field on the activity, so this is its only reference.
   */
  private View llToolbarLeftView;

  private View tvAddressView;

  private View tvGengduoxinxiView;

  @UiThread
  public UNI02OrderDetailActivity_ViewBinding(UNI02OrderDetailActivity target) {
    // Uses the activity's decor view as the root, so every id is looked up within the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UNI02OrderDetailActivity_ViewBinding(final UNI02OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOperating = Utils.findRequiredViewAsType(source, R.id.tv_operating, "field 'tvOperating'", TextView.class);
    target.llGengduoxinxi = Utils.findRequiredViewAsType(source, R.id.ll_gengduoxinxi, "field 'llGengduoxinxi'", LinearLayout.class);
    // Found once and then cast, because the same view serves both as a field and as a click
    // source; the description names both, so a failure message points at each of them.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners forward to the same onClick, which has to tell the views apart by
        // id.
        target.onClick(p0);
      }
    });
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserphone = Utils.findRequiredViewAsType(source, R.id.tv_userphone, "field 'tvUserphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvOrderdetail = Utils.findRequiredViewAsType(source, R.id.rv_orderdetail, "field 'rvOrderdetail'", RecyclerView.class);
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
    target.tvYingfujine = Utils.findRequiredViewAsType(source, R.id.tv_yingfujine, "field 'tvYingfujine'", TextView.class);
    target.tvJiesuanjine = Utils.findRequiredViewAsType(source, R.id.tv_jiesuanjine, "field 'tvJiesuanjine'", TextView.class);
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    target.tvXiadantime = Utils.findRequiredViewAsType(source, R.id.tv_xiadantime, "field 'tvXiadantime'", TextView.class);
    target.tvFukuantime = Utils.findRequiredViewAsType(source, R.id.tv_fukuantime, "field 'tvFukuantime'", TextView.class);
    target.tvFahuotime = Utils.findRequiredViewAsType(source, R.id.tv_fahuotime, "field 'tvFahuotime'", TextView.class);
    target.tvZhifufangshi = Utils.findRequiredViewAsType(source, R.id.tv_zhifufangshi, "field 'tvZhifufangshi'", TextView.class);
    target.tvFapiao = Utils.findRequiredViewAsType(source, R.id.tv_fapiao, "field 'tvFapiao'", TextView.class);
    target.tvPeisongtime = Utils.findRequiredViewAsType(source, R.id.tv_peisongtime, "field 'tvPeisongtime'", TextView.class);
    target.tvMaijialiuyan = Utils.findRequiredViewAsType(source, R.id.tv_maijialiuyan, "field 'tvMaijialiuyan'", TextView.class);
    target.tvJiantou = Utils.findRequiredViewAsType(source, R.id.tv_jiantou, "field 'tvJiantou'", TextView.class);
    target.cdOperating = Utils.findRequiredViewAsType(source, R.id.cd_operating, "field 'cdOperating'", LinearLayout.class);
    // This view is bound only for its click handler and gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_gengduoxinxi, "method 'onClick'");
    tvGengduoxinxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UNI02OrderDetailActivity target = this.target;
    // A second unbind, or one after the target has been cleared, fails here instead of touching
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatus = null;
    target.tvStatus = null;
    target.tvOperating = null;
    target.llGengduoxinxi = null;
    target.llToolbarLeft = null;
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.llToolbarRight = null;
    target.toolbar = null;
    target.tvUsername = null;
    target.tvUserphone = null;
    target.tvAddress = null;
    target.rvOrderdetail = null;
    target.tvYunfei = null;
    target.tvYouhuiquan = null;
    target.tvYingfujine = null;
    target.tvJiesuanjine = null;
    target.tvOrderid = null;
    target.tvXiadantime = null;
    target.tvFukuantime = null;
    target.tvFahuotime = null;
    target.tvZhifufangshi = null;
    target.tvFapiao = null;
    target.tvPeisongtime = null;
    target.tvMaijialiuyan = null;
    target.tvJiantou = null;
    target.cdOperating = null;

    // Removing the listeners stops these views from holding references to the activity through
    // their click handlers after unbind.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvGengduoxinxiView.setOnClickListener(null);
    tvGengduoxinxiView = null;
  }
}
