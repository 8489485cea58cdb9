/*
 * ButterKnife binder for UNI02GoodsManageActivity: the constructor finds each bound view by ID
 * under a root view and assigns it to the activity's field. It also wraps the select-all checkbox,
 * the bulk status text and the left toolbar area in click listeners that call target.onClick.
 * unbind nulls every field and detaches those three listeners.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bralavan.warehouse.R;

public class UNI02GoodsManageActivity_ViewBinding implements Unbinder {
  private UNI02GoodsManageActivity target;

  /**
   * Kept so unbind can remove the click listeners from exactly the views they were set on.
   */
  private View ckAllCheckClickView;
  private View tvGoodsStatusClickView;
  private View llToolbarLeftClickView;

  /**
   * Uses the window's decor view as the root, so every ID is searched in the whole activity
   * layout.
   */
  public UNI02GoodsManageActivity_ViewBinding(UNI02GoodsManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UNI02GoodsManageActivity_ViewBinding(final UNI02GoodsManageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type; the message
    // string names the field in that error.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tlGuarantee = Utils.findRequiredViewAsType(source, R.id.tl_guarantee, "field 'tlGuarantee'", TabLayout.class);
    target.rvGoodsManager = Utils.findRequiredViewAsType(source, R.id.rv_goodsmanager, "field 'rvGoodsManager'", RecyclerView.class);
    View view;
    // Views that are both a field and a click target are found first, then cast, so the same view
    // object gets the listener.
    view = Utils.findRequiredView(source, R.id.ck_allcheck, "field 'ckAllCheck' and method 'onClick'");
    target.ckAllCheck = Utils.castView(view, R.id.ck_allcheck, "field 'ckAllCheck'", CheckBox.class);
    ckAllCheckClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before passing
    // the view to onClick, where the view ID picks the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_status, "field 'tvGoodsStatus' and method 'onClick'");
    target.tvGoodsStatus = Utils.castView(view, R.id.tv_goods_status, "field 'tvGoodsStatus'", TextView.class);
    tvGoodsStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCheckAll = Utils.findRequiredViewAsType(source, R.id.ll_checkall, "field 'llCheckAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_sousuo, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    UNI02GoodsManageActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.toolbar = null;
    target.tlGuarantee = null;
    target.rvGoodsManager = null;
    target.ckAllCheck = null;
    target.tvGoodsStatus = null;
    target.llCheckAll = null;
    target.llToolbarLeft = null;
    target.llToolbarRight = null;
    target.etSearch = null;

    // Detaching the listeners stops these views from keeping a reference to the activity after
    // unbind.
    ckAllCheckClickView.setOnClickListener(null);
    ckAllCheckClickView = null;
    tvGoodsStatusClickView.setOnClickListener(null);
    tvGoodsStatusClickView = null;
    llToolbarLeftClickView.setOnClickListener(null);
    llToolbarLeftClickView = null;
  }
}
