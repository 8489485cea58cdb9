/*
 * Finds DaoBaoShengJiDialog's tv_dabaoshengji text under a root view, stores it in the dialog's
 * field and sends its debounced clicks to the argument-less onClick(). The one-argument
 * constructor uses the dialog window's decor view as root. unbind() clears the field and the
 * listener, and throws if the binding was already cleared.
 */
package com.bralavan.warehouse.ui.mine.store.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/** Binds DaoBaoShengJiDialog's views and click handlers (the class ButterKnife looks up by name). */
public class DaoBaoShengJiDialog_ViewBinding implements Unbinder {
  private DaoBaoShengJiDialog target;

  /**
   * Held so unbind() can remove the listener once the dialog's field is nulled.
   */
  private View tvDabaoshengjiView;

  @UiThread
  public DaoBaoShengJiDialog_ViewBinding(DaoBaoShengJiDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaoBaoShengJiDialog_ViewBinding(final DaoBaoShengJiDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_dabaoshengji, "field 'tvDabaoshengji' and method 'onClick'");
    target.tvDabaoshengji = Utils.castView(view, R.id.tv_dabaoshengji, "field 'tvDabaoshengji'", TextView.class);
    tvDabaoshengjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DaoBaoShengJiDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() throw.
    this.target = null;

    target.tvDabaoshengji = null;

    tvDabaoshengjiView.setOnClickListener(null);
    tvDabaoshengjiView = null;
  }
}
