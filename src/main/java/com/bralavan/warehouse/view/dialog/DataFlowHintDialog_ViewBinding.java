/*
 * Points DataFlowHintDialog's view fields at views found by id under a source view, and sends
 * clicks on three of those views to the dialog's single onClick. The views with listeners are also
 * kept here so that unbind can detach their listeners. unbind clears the dialog's fields and those
 * listeners, and it works only once because it nulls target first.
 */
package com.bralavan.warehouse.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/** Binds DataFlowHintDialog's views and click handlers (the class ButterKnife looks up by name). */
public class DataFlowHintDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this.
   */
  private DataFlowHintDialog target;

  private View tvSingleTrueView;

  private View tvTrueView;

  private View tvCancelView;

  @UiThread
  public DataFlowHintDialog_ViewBinding(DataFlowHintDialog target) {
    // Uses the window's decor view as the lookup root; required lookups fail on a missing id, so
    // the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataFlowHintDialog_ViewBinding(final DataFlowHintDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Fetched as a plain View first because the same view is stored and given a listener; the cast
    // follows.
    view = Utils.findRequiredView(source, R.id.tv_single_true, "field 'tvSingleTrue' and method 'onClick'");
    target.tvSingleTrue = Utils.castView(view, R.id.tv_single_true, "field 'tvSingleTrue'", TextView.class);
    tvSingleTrueView = view;
    // ButterKnife's debounce state is shared by all these listeners, so a second click on any of
    // them before it resets is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.constraintMul = Utils.findRequiredViewAsType(source, R.id.constraintMul, "field 'constraintMul'", ConstraintLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_true, "field 'tvTrue' and method 'onClick'");
    target.tvTrue = Utils.castView(view, R.id.tv_true, "field 'tvTrue'", TextView.class);
    tvTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The dialog has no field for tv_cancel; this binding holds the only reference it needs for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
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
    DataFlowHintDialog target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSingleTrue = null;
    target.constraintMul = null;
    target.tvContent = null;
    target.tvTrue = null;

    // Removing the listeners ends the views' references to the dialog through the click handlers.
    tvSingleTrueView.setOnClickListener(null);
    tvSingleTrueView = null;
    tvTrueView.setOnClickListener(null);
    tvTrueView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
