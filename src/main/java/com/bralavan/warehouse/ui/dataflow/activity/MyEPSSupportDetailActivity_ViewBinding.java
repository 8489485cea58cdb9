/*
 * Binds the support-detail activity's views to its fields. The constructor looks up each view by
 * id in the source view and stores it in the matching field of the activity. When only the
 * activity is given, the source is the window's decor view. The lookup fails if a view is missing
 * or has the wrong type, and the description string passed with each lookup names the field in
 * that error. The left toolbar container also gets a click listener that forwards to the
 * activity's onClick. unbind() clears every field and the listener, and a second call throws.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/**
 * Holds the activity only between construction and unbind; the target field being null is what
 * marks the bindings as cleared.
 */
public class MyEPSSupportDetailActivity_ViewBinding implements Unbinder {
  private MyEPSSupportDetailActivity target;

  /**
   * Kept separately from the activity's field so unbind can still reach this view and detach its
   * click listener after the activity's fields are nulled.
   */
  private View llToolbarLeftView;

  /**
   * Uses the whole window as the search root, so views are found only if the activity's layout has
   * already been set.
   */
  public MyEPSSupportDetailActivity_ViewBinding(MyEPSSupportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyEPSSupportDetailActivity_ViewBinding(final MyEPSSupportDetailActivity target,
      View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    View view;
    // Looked up first as a plain View so the same reference serves both the typed field and the
    // click listener; the description names both the field and the method so a missing view
    // reports both.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // A debouncing listener suppresses rapid repeat taps, so a double tap does not reach onClick
    // twice; the clicked view is passed through as the argument.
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
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.tvGudingedu = Utils.findRequiredViewAsType(source, R.id.tv_gudingedu, "field 'tvGudingedu'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvGuanlijiang = Utils.findRequiredViewAsType(source, R.id.tv_guanlijiang, "field 'tvGuanlijiang'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.tvFanhuan = Utils.findRequiredViewAsType(source, R.id.tv_fanhuan, "field 'tvFanhuan'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvZankou = Utils.findRequiredViewAsType(source, R.id.tv_zankou, "field 'tvZankou'", TextView.class);
    // Bound as a plain View with no type check, so any view class with this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvQitaheji = Utils.findRequiredViewAsType(source, R.id.tv_qitaheji, "field 'tvQitaheji'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.textView148 = Utils.findRequiredViewAsType(source, R.id.textView148, "field 'textView148'", TextView.class);
    target.tvShangquanguanli = Utils.findRequiredViewAsType(source, R.id.tv_shangquanguanli, "field 'tvShangquanguanli'", TextView.class);
    target.textView149 = Utils.findRequiredViewAsType(source, R.id.textView149, "field 'textView149'", TextView.class);
    target.tvShouxufei = Utils.findRequiredViewAsType(source, R.id.tv_shouxufei, "field 'tvShouxufei'", TextView.class);
    target.textView150 = Utils.findRequiredViewAsType(source, R.id.textView150, "field 'textView150'", TextView.class);
    target.tvDanbaokuan = Utils.findRequiredViewAsType(source, R.id.tv_danbaokuan, "field 'tvDanbaokuan'", TextView.class);
    target.textView151 = Utils.findRequiredViewAsType(source, R.id.textView151, "field 'textView151'", TextView.class);
    target.tvFuchihuankuan = Utils.findRequiredViewAsType(source, R.id.tv_fuchihuankuan, "field 'tvFuchihuankuan'", TextView.class);
    target.textView152 = Utils.findRequiredViewAsType(source, R.id.textView152, "field 'textView152'", TextView.class);
    target.tvFuchishouxufei = Utils.findRequiredViewAsType(source, R.id.tv_fuchishouxufei, "field 'tvFuchishouxufei'", TextView.class);
    target.textView153 = Utils.findRequiredViewAsType(source, R.id.textView153, "field 'textView153'", TextView.class);
    target.tvBukouqiankuan = Utils.findRequiredViewAsType(source, R.id.tv_bukouqiankuan, "field 'tvBukouqiankuan'", TextView.class);
    target.textView154 = Utils.findRequiredViewAsType(source, R.id.textView154, "field 'textView154'", TextView.class);
    target.tvQitakoukuan = Utils.findRequiredViewAsType(source, R.id.tv_qitakoukuan, "field 'tvQitakoukuan'", TextView.class);
    // Also bound untyped, like the earlier plain view, so the layout may use any view class here.
    target.view11 = Utils.findRequiredView(source, R.id.view11, "field 'view11'");
    target.tvMingxiheji = Utils.findRequiredViewAsType(source, R.id.tv_mingxiheji, "field 'tvMingxiheji'", TextView.class);
    target.tvKefajine = Utils.findRequiredViewAsType(source, R.id.tv_kefajine, "field 'tvKefajine'", TextView.class);
  }

  @Override
  public void unbind() {
    MyEPSSupportDetailActivity target = this.target;
    // Guards against a second unbind: once target has been cleared, calling again throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the bindings count as released even if a later step
    // fails.
    this.target = null;

    target.ivToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.llToolbarRight = null;
    target.toolbar = null;
    target.tvDate = null;
    target.tvTitle = null;
    target.textView4 = null;
    target.tvGudingedu = null;
    target.tvTitle2 = null;
    target.textView = null;
    target.tvGuanlijiang = null;
    target.textView1 = null;
    target.tvFanhuan = null;
    target.textView2 = null;
    target.tvZankou = null;
    target.view = null;
    target.tvQitaheji = null;
    target.tvTitle3 = null;
    target.textView148 = null;
    target.tvShangquanguanli = null;
    target.textView149 = null;
    target.tvShouxufei = null;
    target.textView150 = null;
    target.tvDanbaokuan = null;
    target.textView151 = null;
    target.tvFuchihuankuan = null;
    target.textView152 = null;
    target.tvFuchishouxufei = null;
    target.textView153 = null;
    target.tvBukouqiankuan = null;
    target.textView154 = null;
    target.tvQitakoukuan = null;
    target.view11 = null;
    target.tvMingxiheji = null;
    target.tvKefajine = null;

    // Removes the listener so the view no longer references the anonymous listener, which captures
    // the activity.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
  }
}
