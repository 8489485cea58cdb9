/*
 * Puts the dialog's two required text views into its fields and sends clicks on both to the
 * dialog's single onClick, which tells them apart by view id. unbind undoes this exactly once: it
 * clears the dialog's fields, detaches both listeners and throws if called again.
 */
package com.bralavan.warehouse.ui.mine.guarantee.util;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/** Binds JuJueDanBaoDialog's views and click handlers (the class ButterKnife looks up by name). */
public class JuJueDanBaoDialog_ViewBinding implements Unbinder {
  private JuJueDanBaoDialog target;

  /**
   * Held here so unbind can still remove the listener after it has nulled the dialog's own field.
   */
  private View tvTrueView;

  private View tvCancelView;

  @UiThread
  public JuJueDanBaoDialog_ViewBinding(JuJueDanBaoDialog target) {
    // Binding from the window's decor view needs the dialog's content to be set first, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JuJueDanBaoDialog_ViewBinding(final JuJueDanBaoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_true, "field 'tvTrue' and method 'onClick'");
    target.tvTrue = Utils.castView(view, R.id.tv_true, "field 'tvTrue'", TextView.class);
    tvTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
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
    JuJueDanBaoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTrue = null;
    target.tvCancel = null;

    tvTrueView.setOnClickListener(null);
    tvTrueView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
