/*
 * Binds SelectPayWayActivity's payment list and price text. It also makes the buy layout both a
 * field and a click target that calls the activity's click method. unbind nulls the three fields,
 * then removes the buy listener so the view no longer holds the activity.
 */
package com.bralavan.warehouse.ui.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/** Binds SelectPayWayActivity's views and click handlers (the class ButterKnife looks up by name). */
public class SelectPayWayActivity_ViewBinding implements Unbinder {
  private SelectPayWayActivity target;

  /**
   * This is separate from the activity's llBuy field, which unbind nulls first; this copy is what
   * lets the listener still be removed afterwards.
   */
  private View llBuyView;

  @UiThread
  public SelectPayWayActivity_ViewBinding(SelectPayWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPayWayActivity_ViewBinding(final SelectPayWayActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_buy, "field 'llBuy' and method 'click'");
    target.llBuy = Utils.castView(view, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    llBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each debounced tap on the buy layout is passed on with the tapped view as the argument.
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPayWayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.tvPrice = null;
    target.llBuy = null;

    llBuyView.setOnClickListener(null);
    llBuyView = null;
  }
}
