/*
 * Connects the review activity's annotated fields and its back-icon click to views found in the
 * window's decor view, and clears them again in unbind. The one-argument constructor looks up the
 * decor view and delegates to the two-argument one. Every field is looked up with a required
 * lookup. The back icon's view is also kept here so unbind can detach its listener after the
 * activity's fields are nulled.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bralavan.warehouse.R;

public class UNI02OrderCommentActivity_ViewBinding implements Unbinder {
  private UNI02OrderCommentActivity target;

  /**
   * Held separately because unbind nulls target.ivToolbarLeft but still needs this view to remove
   * its click listener.
   */
  private View ivToolbarLeftView;

  @UiThread
  public UNI02OrderCommentActivity_ViewBinding(UNI02OrderCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UNI02OrderCommentActivity_ViewBinding(final UNI02OrderCommentActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // Taps on the back icon go to target.onClick, which finishes the activity.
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
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tlPingjia = Utils.findRequiredViewAsType(source, R.id.tl_pingjia, "field 'tlPingjia'", TabLayout.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UNI02OrderCommentActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.toolbar = null;
    target.tlPingjia = null;
    target.rvComment = null;

    // Removing the listener drops its reference to the activity held through target.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
  }
}
