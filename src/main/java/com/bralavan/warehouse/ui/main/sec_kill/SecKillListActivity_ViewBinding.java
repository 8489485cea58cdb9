/*
 * Connects the activity's toolbar and content views to its fields and routes clicks on the left
 * toolbar area to onClick. findRequiredView and findRequiredViewAsType throw if a view is missing
 * or of the wrong type. The clickable view is kept so unbind can remove its listener. unbind nulls
 * all nine fields, can run once, and throws on a second call.
 */
package com.bralavan.warehouse.ui.main.sec_kill;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class SecKillListActivity_ViewBinding implements Unbinder {
  private SecKillListActivity target;

  private View llToolbarLeftView;

  public SecKillListActivity_ViewBinding(SecKillListActivity target) {
    // With only an activity, the views are looked up in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SecKillListActivity_ViewBinding(final SecKillListActivity target, View source) {
    this.target = target;

    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    // Found as a plain View first, because the same object is both cast into the field and given
    // the click listener.
    View view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    // Kept so unbind can detach the listener after the target's fields are cleared.
    llToolbarLeftView = view;
    // DebouncingOnClickListener filters rapid repeated taps before onClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SecKillListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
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
    target.llContent = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
  }
}
