/*
 * Connects the share screen's layout to ArticlesShareActivity with ButterKnife. Constructing a
 * binding looks up twelve views by resource id and stores them in the activity's fields. It also
 * attaches a debouncing click listener to six of those views, and each listener forwards the
 * clicked view to the activity's onShareClick. The binding keeps its own references to the
 * activity and to the six clickable views, so unbind can later clear the activity's fields and
 * detach every listener. Every lookup is required, so the layout must already be inflated with all
 * twelve ids present.
 */
package com.bralavan.warehouse.ui.main.featuredarticles.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class ArticlesShareActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity. It is set to null there, and that is how a second
   * unbind is detected.
   */
  private ArticlesShareActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those first and still needs these
   * six views to remove their click listeners.
   */
  private View ivCloseView;

  private View llyShareWxView;

  private View llySharePyqView;

  private View llyShareQqView;

  private View llyShareSjView;

  private View llyShareQqkjView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public ArticlesShareActivity_ViewBinding(ArticlesShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticlesShareActivity_ViewBinding(final ArticlesShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the hierarchy, and the description string
    // names the field and method in that error. castView then throws in the same way if the view
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onShareClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops clicks that arrive before the main thread runs the re-enable
    // step it posts after a click. A quick double tap therefore reaches onShareClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivErcode = Utils.findRequiredViewAsType(source, R.id.iv_ercode, "field 'ivErcode'", ImageView.class);
    target.llShareto = Utils.findRequiredViewAsType(source, R.id.ll_shareto, "field 'llShareto'", LinearLayout.class);
    // All five share options call the same onShareClick, and the activity receives the clicked
    // view so it can tell them apart by id.
    view = Utils.findRequiredView(source, R.id.lly_share_wx, "field 'llyShareWx' and method 'onShareClick'");
    target.llyShareWx = Utils.castView(view, R.id.lly_share_wx, "field 'llyShareWx'", LinearLayout.class);
    llyShareWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_share_pyq, "field 'llySharePyq' and method 'onShareClick'");
    target.llySharePyq = Utils.castView(view, R.id.lly_share_pyq, "field 'llySharePyq'", LinearLayout.class);
    llySharePyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_share_qq, "field 'llyShareQq' and method 'onShareClick'");
    target.llyShareQq = Utils.castView(view, R.id.lly_share_qq, "field 'llyShareQq'", LinearLayout.class);
    llyShareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_share_sj, "field 'llyShareSj' and method 'onShareClick'");
    target.llyShareSj = Utils.castView(view, R.id.lly_share_sj, "field 'llyShareSj'", LinearLayout.class);
    llyShareSjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_share_qqkj, "field 'llyShareQqkj' and method 'onShareClick'");
    target.llyShareQqkj = Utils.castView(view, R.id.lly_share_qqkj, "field 'llyShareQqkj'", LinearLayout.class);
    llyShareQqkjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    // These two containers get no listener, so no reference to them is saved for unbind.
    target.llyShares = Utils.findRequiredViewAsType(source, R.id.lly_shares, "field 'llyShares'", LinearLayout.class);
    target.llErweima = Utils.findRequiredViewAsType(source, R.id.ll_erweima, "field 'llErweima'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArticlesShareActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivClose = null;
    target.ivTitle = null;
    target.tvTitle = null;
    target.ivErcode = null;
    target.llShareto = null;
    target.llyShareWx = null;
    target.llySharePyq = null;
    target.llyShareQq = null;
    target.llyShareSj = null;
    target.llyShareQqkj = null;
    target.llyShares = null;
    target.llErweima = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which would
    // otherwise stay reachable through the views.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llyShareWxView.setOnClickListener(null);
    llyShareWxView = null;
    llySharePyqView.setOnClickListener(null);
    llySharePyqView = null;
    llyShareQqView.setOnClickListener(null);
    llyShareQqView = null;
    llyShareSjView.setOnClickListener(null);
    llyShareSjView = null;
    llyShareQqkjView.setOnClickListener(null);
    llyShareQqkjView = null;
  }
}
