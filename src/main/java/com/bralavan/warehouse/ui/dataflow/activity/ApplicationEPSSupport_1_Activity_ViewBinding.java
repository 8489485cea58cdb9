/*
 * Binds the views of ApplicationEPSSupport_1_Activity into its fields, sends clicks on five of
 * them to its onClick method, and undoes all of this in unbind. The constructor looks up each view
 * by id under source, which is the window's decor view when only the activity is given, and casts
 * it to the field's type. For each clickable view it also keeps the reference so unbind can clear
 * that view's listener. unbind nulls every bound field and listener, and it can succeed only once.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class ApplicationEPSSupport_1_Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone, and a
   * second unbind then throws.
   */
  private ApplicationEPSSupport_1_Activity target;

  /**
   * The five clickable views are held only so unbind can remove their listeners; the activity's
   * own fields are cleared separately.
   */
  private View llToolbarLeftClickView;
  private View ivSelectLiushuiClickView;
  private View ivSelectBaogaoClickView;
  private View ivSelectZhengmingClickView;
  private View tvNextClickView;

  public ApplicationEPSSupport_1_Activity_ViewBinding(ApplicationEPSSupport_1_Activity target) {
    // Uses the decor view as the lookup root, so every id below must be inside this activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ApplicationEPSSupport_1_Activity_ViewBinding(final ApplicationEPSSupport_1_Activity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    View view;
    // A clickable view is found and cast in two steps, so the same View object is stored in the
    // field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftClickView = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, then calls doClick, which passes the view to the activity's onClick.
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
    view = Utils.findRequiredView(source, R.id.iv_select_liushui, "field 'ivSelectLiushui' and method 'onClick'");
    target.ivSelectLiushui = Utils.castView(view, R.id.iv_select_liushui, "field 'ivSelectLiushui'", ImageView.class);
    ivSelectLiushuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvLiushui = Utils.findRequiredViewAsType(source, R.id.rv_liushui, "field 'rvLiushui'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_baogao, "field 'ivSelectBaogao' and method 'onClick'");
    target.ivSelectBaogao = Utils.castView(view, R.id.iv_select_baogao, "field 'ivSelectBaogao'", ImageView.class);
    ivSelectBaogaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvBaogao = Utils.findRequiredViewAsType(source, R.id.rv_baogao, "field 'rvBaogao'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_zhengming, "field 'ivSelectZhengming' and method 'onClick'");
    target.ivSelectZhengming = Utils.castView(view, R.id.iv_select_zhengming, "field 'ivSelectZhengming'", ImageView.class);
    ivSelectZhengmingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvZhengming = Utils.findRequiredViewAsType(source, R.id.rv_zhengming, "field 'rvZhengming'", RecyclerView.class);
    // The Next button is wired like the other clickable views; its onClick branch checks the lists
    // before it opens the next screen.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing the field first makes a repeated unbind throw
    // IllegalStateException instead of touching views that were already cleared.
    ApplicationEPSSupport_1_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field means the activity keeps no reference to its views after unbind.
    target.ivToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.llToolbarRight = null;
    target.toolbar = null;
    target.ivSelectLiushui = null;
    target.rvLiushui = null;
    target.ivSelectBaogao = null;
    target.rvBaogao = null;
    target.ivSelectZhengming = null;
    target.rvZhengming = null;
    target.tvNext = null;

    // Each listener is removed before its reference is dropped, because the listener captures the
    // activity and would otherwise keep it reachable from the view.
    llToolbarLeftClickView.setOnClickListener(null);
    llToolbarLeftClickView = null;
    ivSelectLiushuiClickView.setOnClickListener(null);
    ivSelectLiushuiClickView = null;
    ivSelectBaogaoClickView.setOnClickListener(null);
    ivSelectBaogaoClickView = null;
    ivSelectZhengmingClickView.setOnClickListener(null);
    ivSelectZhengmingClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
  }
}
