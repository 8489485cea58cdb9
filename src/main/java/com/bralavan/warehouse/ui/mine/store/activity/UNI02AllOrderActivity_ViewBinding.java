/*
 * Binds the views of UNI02AllOrderActivity by id and routes taps on the two toolbar side areas to
 * the activity's single onClick method. The constructor looks up each required view in the source
 * tree and stores it in the activity's fields. It keeps its own references to the two clickable
 * views. unbind later clears the activity fields and detaches both listeners. This binding has to
 * be created after the layout is inflated, and unbind may run only once.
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

import com.google.android.material.tabs.TabLayout;
import com.bralavan.warehouse.R;

public class UNI02AllOrderActivity_ViewBinding implements Unbinder {
  private UNI02AllOrderActivity target;

  /**
   * Held here only so unbind can remove the listener that this constructor attached.
   */
  private View viewLlToolbarLeft;

  private View viewLlToolbarRight;

  public UNI02AllOrderActivity_ViewBinding(UNI02AllOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UNI02AllOrderActivity_ViewBinding(final UNI02AllOrderActivity target, View source) {
    this.target = target;

    // A required lookup fails at once if the id is missing or the view has a different type, so
    // the layout and the activity's fields must stay in step.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tlGuarantee = Utils.findRequiredViewAsType(source, R.id.tl_guarantee, "field 'tlGuarantee'", TabLayout.class);
    target.orderDeawerlayout = Utils.findRequiredViewAsType(source, R.id.order_deawerlayout, "field 'orderDeawerlayout'", LinearLayout.class);
    View view;
    // Both toolbar areas go to the same target.onClick, so the activity tells them apart by the
    // view's id. The debouncing listener drops extra taps that arrive before the first one is
    // handled.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "method 'onClick'");
    viewLlToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_toolbar_right, "method 'onClick'");
    viewLlToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UNI02AllOrderActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.toolbar = null;
    target.tlGuarantee = null;
    target.orderDeawerlayout = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer keep it alive.
    viewLlToolbarLeft.setOnClickListener(null);
    viewLlToolbarLeft = null;
    viewLlToolbarRight.setOnClickListener(null);
    viewLlToolbarRight = null;
  }
}
