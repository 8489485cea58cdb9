/*
 * Finds AfterOrderEditDialog's iv_closedialog icon, tv_url text and cd_fuzhiwangzhi card under a
 * root view and stores them in the dialog's fields. It sends clicks on the icon and the card to
 * the same onClick(View). The one-argument constructor uses the dialog window's decor view as
 * root. unbind() clears the fields and both listeners, and throws if called a second time.
 */
package com.bralavan.warehouse.ui.mine.store.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/** Binds AfterOrderEditDialog's views and click handlers (the class ButterKnife looks up by name). */
public class AfterOrderEditDialog_ViewBinding implements Unbinder {
  private AfterOrderEditDialog target;

  /**
   * Both click views are kept so unbind() can detach their listeners after the dialog's fields are
   * nulled.
   */
  private View ivClosedialogView;

  private View cdFuzhiwangzhiView;

  @UiThread
  public AfterOrderEditDialog_ViewBinding(AfterOrderEditDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterOrderEditDialog_ViewBinding(final AfterOrderEditDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_closedialog, "field 'ivClosedialog' and method 'onClick'");
    target.ivClosedialog = Utils.castView(view, R.id.iv_closedialog, "field 'ivClosedialog'", ImageView.class);
    ivClosedialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the dialog's single handler can tell the two targets
        // apart by it.
        target.onClick(p0);
      }
    });
    // tvUrl is bound without a click listener.
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cd_fuzhiwangzhi, "field 'cdFuzhiwangzhi' and method 'onClick'");
    target.cdFuzhiwangzhi = Utils.castView(view, R.id.cd_fuzhiwangzhi, "field 'cdFuzhiwangzhi'", CardView.class);
    cdFuzhiwangzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterOrderEditDialog target = this.target;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClosedialog = null;
    target.tvUrl = null;
    target.cdFuzhiwangzhi = null;

    ivClosedialogView.setOnClickListener(null);
    ivClosedialogView = null;
    cdFuzhiwangzhiView.setOnClickListener(null);
    cdFuzhiwangzhiView = null;
  }
}
