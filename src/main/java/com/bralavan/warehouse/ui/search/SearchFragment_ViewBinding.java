/*
 * Wires a SearchFragment to its layout: the constructor looks up each required view in the given
 * root, stores views in the fragment's fields, attaches debounced click listeners that all forward
 * to the fragment's single onClick, and reads five dimension resources as pixel sizes. The binding
 * keeps its own references to the seven clickable views so that unbind can later detach their
 * listeners, including the six that have no fragment field. unbind may run only once; it clears
 * the fragment's view fields and the listeners but leaves the pixel sizes in place.
 */
package com.bralavan.warehouse.ui.search;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private SearchFragment target;

  private View llSalesView;

  private View ivLayoutView;

  private View ivFilterView;

  private View llFilterView;

  private View llZongheView;

  private View llPriceView;

  private View llValueView;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted description if the id is absent from the layout
    // or the view has another type, so a layout change shows up here rather than as a later null
    // field.
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layoutFilter'", ConstraintLayout.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    View view;
    // ll_sales is the only clickable view that is also kept on the fragment, so it is stored
    // twice: once on the fragment and once here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_sales, "field 'llSales' and method 'onClick'");
    target.llSales = view;
    llSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.mSwip, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.tvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'tvEmptyHint'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_rect, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_layout, "method 'onClick'");
    ivLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "method 'onClick'");
    ivFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onClick'");
    llFilterView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_value, "method 'onClick'");
    llValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Sizes are read through the source view's context, and getDimensionPixelSize rounds to whole
    // pixels, so for example a 10dp dimension at density 1.5 gives 15.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.dp14 = res.getDimensionPixelSize(R.dimen.dp_14);
    target.dp10 = res.getDimensionPixelSize(R.dimen.dp_10);
    target.dp77 = res.getDimensionPixelSize(R.dimen.dp_77);
    target.dp5 = res.getDimensionPixelSize(R.dimen.dp_5);
    target.dp59 = res.getDimensionPixelSize(R.dimen.dp_59);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind throws instead of doing nothing, and target is nulled before the fields are
    // cleared, so that check still holds if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFilter = null;
    target.tvSales = null;
    target.llSales = null;
    target.mRecycler = null;
    target.mSwipe = null;
    target.tvEmptyHint = null;
    target.ivImage = null;

    // Listeners are removed through the views held here, since only this binding keeps references
    // to ivLayout, ivFilter, llFilter, llZonghe, llPrice and llValue.
    llSalesView.setOnClickListener(null);
    llSalesView = null;
    ivLayoutView.setOnClickListener(null);
    ivLayoutView = null;
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    llZongheView.setOnClickListener(null);
    llZongheView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    llValueView.setOnClickListener(null);
    llValueView = null;
  }
}
