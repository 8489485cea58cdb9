/*
 * Finds XiuGaiJiaGeDialog's iv_closedialog icon under a root view, stores it in the dialog's field
 * and routes its debounced clicks to the argument-less onClick(). Constructing with only the
 * dialog takes its window's decor view as root. unbind() nulls the field, removes the listener,
 * and throws on a second call.
 */
package com.bralavan.warehouse.ui.mine.store.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/** Binds XiuGaiJiaGeDialog's views and click handlers (the class ButterKnife looks up by name). */
public class XiuGaiJiaGeDialog_ViewBinding implements Unbinder {
  private XiuGaiJiaGeDialog target;

  /**
   * Kept apart from the dialog's field so the listener can still be removed in unbind().
   */
  private View ivClosedialogView;

  @UiThread
  public XiuGaiJiaGeDialog_ViewBinding(XiuGaiJiaGeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiuGaiJiaGeDialog_ViewBinding(final XiuGaiJiaGeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_closedialog, "field 'ivClosedialog' and method 'onClick'");
    target.ivClosedialog = Utils.castView(view, R.id.iv_closedialog, "field 'ivClosedialog'", ImageView.class);
    ivClosedialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since onClick() takes none.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XiuGaiJiaGeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClosedialog = null;

    ivClosedialogView.setOnClickListener(null);
    ivClosedialogView = null;
  }
}
