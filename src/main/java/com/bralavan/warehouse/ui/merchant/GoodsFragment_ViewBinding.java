/*
 * Connects a GoodsFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each required view by id under the source view and stores typed references
 * in the fragment's fields. It attaches a debouncing click listener to seven views, each
 * forwarding to the fragment's single onClick, and reads five pixel dimensions into the fragment.
 * unbind reverses this once; a second call throws IllegalStateException.
 */
package com.bralavan.warehouse.ui.merchant;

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

public class GoodsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null here means the bindings were already cleared.
   */
  private GoodsFragment target;

  /**
   * Each clickable view is also kept here so unbind can detach its listener, including views such
   * as iv_layout that have no fragment field.
   */
  private View llSalesView;

  private View ivLayoutView;

  private View ivFilterView;

  private View llFilterView;

  private View llZongheView;

  private View llPriceView;

  private View llValueView;

  /**
   * findRequiredView and findRequiredViewAsType throw if the id is absent or the view has the
   * wrong type, and the quoted text names the field or method in that error.
   */
  public GoodsFragment_ViewBinding(final GoodsFragment target, View source) {
    this.target = target;

    View view;
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layoutFilter'", ConstraintLayout.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    // ll_sales is both a field and a click target, so the same View goes into the fragment and
    // into llSalesView.
    view = Utils.findRequiredView(source, R.id.ll_sales, "field 'llSales' and method 'onClick'");
    target.llSales = view;
    llSalesView = view;
    {
      // The debouncing listener ignores taps that arrive in quick succession, so one burst of taps
      // calls onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.mSwip, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_rect, "field 'ivImage'", ImageView.class);
    // iv_layout is bound only for clicks, so ivLayoutView is its only reference here.
    view = Utils.findRequiredView(source, R.id.iv_layout, "method 'onClick'");
    ivLayoutView = view;
    {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.iv_filter, "method 'onClick'");
    ivFilterView = view;
    {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onClick'");
    llFilterView = view;
    {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.ll_zonghe, "method 'onClick'");
    llZongheView = view;
    {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onClick'");
    llPriceView = view;
    {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.ll_value, "method 'onClick'");
    llValueView = view;
    {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // getDimensionPixelSize converts each dimension to whole pixels for the current screen
    // density.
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
    GoodsFragment target = this.target;
    // Makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later call hits the guard above.
    this.target = null;

    target.layoutFilter = null;
    target.tvSales = null;
    target.llSales = null;
    target.mRecycler = null;
    target.mViewLine = null;
    target.mSwipe = null;
    target.ivImage = null;

    // Listeners are removed before the references are dropped, so views that outlive the binding
    // no longer call into the fragment.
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
