/*
 * Binds OMYOEditGrateenNameDialog's name EditText and its two buttons, found by id under a source
 * view, and routes both button clicks to the dialog's onClick. Both button views are also kept
 * here, so unbind can remove their listeners after it clears the dialog's three fields. unbind
 * runs once; a later call throws.
 */
package com.bralavan.warehouse.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/** Binds OMYOEditGrateenNameDialog's views and click handlers (the class ButterKnife looks up by name). */
public class OMYOEditGrateenNameDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already gone.
   */
  private OMYOEditGrateenNameDialog target;

  private View tvCancelView;

  private View tvTrueView;

  @UiThread
  public OMYOEditGrateenNameDialog_ViewBinding(OMYOEditGrateenNameDialog target) {
    // Lookups start at the dialog window's decor view, so the content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OMYOEditGrateenNameDialog_ViewBinding(final OMYOEditGrateenNameDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup that fails when et_typename is absent or is not an EditText.
    target.etTypename = Utils.findRequiredViewAsType(source, R.id.et_typename, "field 'etTypename'", EditText.class);
    // Looked up once as a View because it is both cast into a field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_true, "field 'tvTrue' and method 'onClick'");
    target.tvTrue = Utils.castView(view, R.id.tv_true, "field 'tvTrue'", TextView.class);
    tvTrueView = view;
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
    OMYOEditGrateenNameDialog target = this.target;
    // Prevents a second unbind from clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTypename = null;
    target.tvCancel = null;
    target.tvTrue = null;

    // Detached before the fields are nulled, since the listeners reach the dialog through target.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvTrueView.setOnClickListener(null);
    tvTrueView = null;
  }
}
