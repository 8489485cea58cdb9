/*
 * Binds ArticlesWebActivity's toolbar views and WebView to its fields with ButterKnife. Clicks on
 * the left and right toolbar containers go through debouncing listeners to the activity's onClick,
 * which switches on the view id. References to those two containers are kept so unbind can detach
 * their listeners after clearing the activity's fields. unbind throws if it is called a second
 * time.
 */
package com.bralavan.warehouse.ui.main.featuredarticles.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class ArticlesWebActivity_ViewBinding implements Unbinder {
  private ArticlesWebActivity target;

  /**
   * Saved only so unbind can remove the listener, since the activity's own field is nulled before
   * that step.
   */
  private View llToolbarLeftView;

  private View llToolbarRightView;

  public ArticlesWebActivity_ViewBinding(ArticlesWebActivity target) {
    // The decor view is the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ArticlesWebActivity_ViewBinding(final ArticlesWebActivity target, View source) {
    this.target = target;

    View view;
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    // Both toolbar containers call the same onClick, which finishes the screen for the left one
    // and opens sharing for the right one.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_toolbar_right, "field 'llToolbarRight' and method 'onClick'");
    target.llToolbarRight = Utils.castView(view, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    llToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A layout missing any of these ids makes findRequiredViewAsType throw, so construction fails
    // rather than leaving a field null.
    target.webFeatured = Utils.findRequiredViewAsType(source, R.id.web_featured, "field 'webFeatured'", WebView.class);
  }

  @Override
  public void unbind() {
    ArticlesWebActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.ivToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.llToolbarRight = null;
    target.toolbar = null;
    target.webFeatured = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    llToolbarRightView.setOnClickListener(null);
    llToolbarRightView = null;
  }
}
