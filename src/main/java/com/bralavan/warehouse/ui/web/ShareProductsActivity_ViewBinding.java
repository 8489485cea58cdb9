/*
 * Connects a ShareProductsActivity to its inflated layout. The constructor looks up each required
 * view by id, casts six of them into the activity's fields, and gives eight views a debounced
 * click listener that forwards to the activity's onShareClick. The binding keeps its own
 * references to those eight views so that unbind, which may run only once, can detach every
 * listener and drop every reference.
 */
package com.bralavan.warehouse.ui.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class ShareProductsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the binding as already cleared.
   */
  private ShareProductsActivity target;

  /**
   * Kept only so unbind can remove the listener. card_view is both a field target and a click
   * source; the other seven views are click sources only.
   */
  private View cardViewView;

  private View rlContentView;

  private View llyShareWxView;

  private View llySharePyqView;

  private View llyShareQqView;

  private View llyShareQqkjView;

  private View llyShareSjView;

  private View ivCloseView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set, or the
   * required lookups throw.
   */
  public ShareProductsActivity_ViewBinding(ShareProductsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareProductsActivity_ViewBinding(final ShareProductsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from source or the view is not of
    // the given class. The quoted string only names the member in that error message.
    target.img_commodity = Utils.findRequiredViewAsType(source, R.id.img_commodity, "field 'img_commodity'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_v_num = Utils.findRequiredViewAsType(source, R.id.tv_v_num, "field 'tv_v_num'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.img_code = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'img_code'", ImageView.class);
    // card_view is looked up once as a plain View, then cast for the field and reused as a click
    // source, so one lookup serves both bindings.
    view = Utils.findRequiredView(source, R.id.card_view, "field 'card_view' and method 'onShareClick'");
    target.card_view = Utils.castView(view, R.id.card_view, "field 'card_view'", CardView.class);
    cardViewView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, so a double tap on a share button fires onShareClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    // The remaining seven views are bound only for clicks. All of them route to the same
    // onShareClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_content, "method 'onShareClick'");
    rlContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_share_wx, "method 'onShareClick'");
    llyShareWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_share_pyq, "method 'onShareClick'");
    llySharePyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_share_qq, "method 'onShareClick'");
    llyShareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_share_qqkj, "method 'onShareClick'");
    llyShareQqkjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_share_sj, "method 'onShareClick'");
    llyShareSjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onShareClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before nulling the field, so the clears below still work. A second
    // call finds null and throws.
    ShareProductsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields and removing the listeners, which capture target, releases
    // both the view tree and the activity.
    target.img_commodity = null;
    target.tv_price = null;
    target.tv_v_num = null;
    target.tv_info = null;
    target.img_code = null;
    target.card_view = null;

    cardViewView.setOnClickListener(null);
    cardViewView = null;
    rlContentView.setOnClickListener(null);
    rlContentView = null;
    llyShareWxView.setOnClickListener(null);
    llyShareWxView = null;
    llySharePyqView.setOnClickListener(null);
    llySharePyqView = null;
    llyShareQqView.setOnClickListener(null);
    llyShareQqView = null;
    llyShareQqkjView.setOnClickListener(null);
    llyShareQqkjView = null;
    llyShareSjView.setOnClickListener(null);
    llyShareSjView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
