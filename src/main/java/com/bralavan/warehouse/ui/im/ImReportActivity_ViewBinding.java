/*
 * Fills ImReportActivity's view fields from a view tree and wires its toolbar-left and button5
 * views to the activity's single onClick through debounced listeners. It keeps those two views so
 * unbind can detach their listeners. The one-argument constructor uses the activity window's decor
 * view as the tree. unbind nulls every bound field and listener and can succeed only once per
 * binding.
 */
package com.bralavan.warehouse.ui.im;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/** Binds ImReportActivity's views and click handlers (the class ButterKnife looks up by name). */
public class ImReportActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value afterwards marks the binding as already released.
   */
  private ImReportActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View llToolbarLeftView;

  private View button5View;

  @UiThread
  public ImReportActivity_ViewBinding(ImReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImReportActivity_ViewBinding(final ImReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another
    // class, so a layout that drops or retypes one of these views fails here at bind time; the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvContentName = Utils.findRequiredViewAsType(source, R.id.tvContentName, "field 'tvContentName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    target.cbAddBlackList = Utils.findRequiredViewAsType(source, R.id.cbAddBlackList, "field 'cbAddBlackList'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "method 'onClick'");
    llToolbarLeftView = view;
    // DebouncingOnClickListener ignores clicks arriving right after one it has just passed on.
    // Both views call the same onClick, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button5, "method 'onClick'");
    button5View = view;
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
    ImReportActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarCenter = null;
    target.tvContentName = null;
    target.tvContent = null;
    target.etInput = null;
    target.cbAddBlackList = null;

    // Removing the listener drops the reference to the activity held through the view's anonymous
    // listener.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    button5View.setOnClickListener(null);
    button5View = null;
  }
}
