/*
 * Binds the hot-selling products fragment's year label, month label and chart view into its
 * fields. Both labels get a debouncing listener that forwards the clicked view to the fragment's
 * onClick(View), which branches on the id. Each lookup is required, so a missing id makes the
 * constructor throw. unbind nulls the three fields, removes both listeners and drops the stored
 * views, and throws IllegalStateException if it runs a second time.
 */
package com.bralavan.warehouse.ui.mine.store.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.view.AAChartCoreLib.AAChartCreator.AAChartView;

public class UNI02ReXiaoShangPinFragment_ViewBinding implements Unbinder {
  private UNI02ReXiaoShangPinFragment target;

  /**
   * Kept so unbind can clear the year label's listener; tvMonthClickView plays the same role for
   * the month label.
   */
  private View tvYearsClickView;

  private View tvMonthClickView;

  public UNI02ReXiaoShangPinFragment_ViewBinding(final UNI02ReXiaoShangPinFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_years, "field 'tvYears' and method 'onClick'");
    target.tvYears = Utils.castView(view, R.id.tv_years, "field 'tvYears'", TextView.class);
    tvYearsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onClick'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    tvMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The chart is bound as a plain field with no listener, so it needs no stored view for unbind.
    target.aachartview = Utils.findRequiredViewAsType(source, R.id.aachartview, "field 'aachartview'", AAChartView.class);
  }

  @Override
  public void unbind() {
    UNI02ReXiaoShangPinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYears = null;
    target.tvMonth = null;
    target.aachartview = null;

    tvYearsClickView.setOnClickListener(null);
    tvYearsClickView = null;
    tvMonthClickView.setOnClickListener(null);
    tvMonthClickView = null;
  }
}
