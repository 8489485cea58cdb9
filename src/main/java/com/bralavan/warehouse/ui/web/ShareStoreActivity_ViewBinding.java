/*
 * Connects a ShareStoreActivity to its inflated layout. The constructor looks up seven required
 * views by id and stores them in the activity's @BindView fields, and gives eight views a
 * debounced click listener that forwards each tap to onShareClick. The binding holds its own
 * references to those eight views so that unbind, which is valid only once, can detach every
 * listener and release the activity's views.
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

public class ShareStoreActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on it to detect a second call.
   */
  private ShareStoreActivity target;

  /**
   * One field per click source, kept only so unbind can remove its listener.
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
   * Binds against the window's decor view, so the activity's content must already be set before
   * this runs, or the lookups throw.
   */
  public ShareStoreActivity_ViewBinding(ShareStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareStoreActivity_ViewBinding(final ShareStoreActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another class throws at once, naming the
    // member given in the quoted string.
    target.img_commodity = Utils.findRequiredViewAsType(source, R.id.img_commodity, "field 'img_commodity'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_v_num = Utils.findRequiredViewAsType(source, R.id.tv_v_num, "field 'tv_v_num'", TextView.class);
    // setData writes the merchant name into tv_name, so this binding must run before setData.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.img_code = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'img_code'", ImageView.class);
    // card_view is found once and used twice: it is cast into the CardView field that getViewPic
    // snapshots, and it is registered as a click source.
    view = Utils.findRequiredView(source, R.id.card_view, "field 'card_view' and method 'onShareClick'");
    target.card_view = Utils.castView(view, R.id.card_view, "field 'card_view'", CardView.class);
    cardViewView = view;
    // Debouncing drops a repeat click that arrives before the previous one is handled, so one
    // double tap does not start two shares or saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    // Seven more ids share the same handler; onShareClick switches on the clicked view's id to
    // pick the action.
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
    // Copies target to a local before clearing the field, so the nulling below still works and a
    // second call throws instead of running again.
    ShareStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_commodity = null;
    target.tv_price = null;
    target.tv_v_num = null;
    target.tv_name = null;
    target.tv_info = null;
    target.img_code = null;
    target.card_view = null;

    // The listeners capture target; removing them and dropping these references lets the activity
    // and its views be collected after unbind.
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
