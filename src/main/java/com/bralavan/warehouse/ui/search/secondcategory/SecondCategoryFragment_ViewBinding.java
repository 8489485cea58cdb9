/*
 * Binds SecondCategoryFragment's list, swipe-refresh, filter and sort-bar views and the pixel
 * sizes it needs. Taps on five views go to its onClick: ll_sales, ll_value, ll_zonghe, ll_price
 * and the iv_layout icon. Views are looked up in the fragment root passed to the only constructor,
 * and dimensions are read from that root's context resources. unbind nulls the view fields and
 * removes all five listeners but leaves the dimension fields as they are.
 */
package com.bralavan.warehouse.ui.search.secondcategory;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/** Binds SecondCategoryFragment's views, click handlers and dimensions (the class ButterKnife looks up by name). */
public class SecondCategoryFragment_ViewBinding implements Unbinder {
  private SecondCategoryFragment target;

  /**
   * One field per click target, used only by unbind to detach listeners; of these views, only
   * llSales is also stored on the fragment.
   */
  private View llSalesView;

  private View llValueView;

  private View llZongheView;

  private View llPriceView;

  private View ivLayoutView;

  @UiThread
  public SecondCategoryFragment_ViewBinding(final SecondCategoryFragment target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sales, "field 'llSales' and method 'onClick'");
    target.llSales = view;
    llSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivFilter and viewLine are found without a type check, so any View at those ids is accepted.
    target.ivFilter = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter'");
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_rect, "field 'ivImage'", ImageView.class);
    // The field mSwipe is bound to the id mSwip, so use the id when looking this view up in the
    // layout.
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.mSwip, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layoutFilter'", ConstraintLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The remaining click targets get listeners but no fragment field; onClick receives the tapped
    // view and must tell the five apart from it.
    view = Utils.findRequiredView(source, R.id.ll_value, "method 'onClick'");
    llValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zonghe, "method 'onClick'");
    llZongheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onClick'");
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_layout, "method 'onClick'");
    ivLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Dimensions come from the source view's context, so they follow its configuration.
    // getDimensionPixelSize rounds to whole pixels and gives at least 1 for a non-zero size.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.dp59 = res.getDimensionPixelSize(R.dimen.dp_59);
    target.dp14 = res.getDimensionPixelSize(R.dimen.dp_14);
    target.dp10 = res.getDimensionPixelSize(R.dimen.dp_10);
    target.dp5 = res.getDimensionPixelSize(R.dimen.dp_5);
    target.dp77 = res.getDimensionPixelSize(R.dimen.dp_77);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeat call fails at the check above.
    this.target = null;

    // The int dimension fields are not reset and keep their pixel values after unbind.
    target.mRecycler = null;
    target.tvSales = null;
    target.llSales = null;
    target.ivFilter = null;
    target.llFilter = null;
    target.ivImage = null;
    target.mSwipe = null;
    target.layoutFilter = null;
    target.viewLine = null;

    // Listeners are removed through the stored views because the fragment has no fields for four
    // of them.
    llSalesView.setOnClickListener(null);
    llSalesView = null;
    llValueView.setOnClickListener(null);
    llValueView = null;
    llZongheView.setOnClickListener(null);
    llZongheView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    ivLayoutView.setOnClickListener(null);
    ivLayoutView = null;
  }
}
