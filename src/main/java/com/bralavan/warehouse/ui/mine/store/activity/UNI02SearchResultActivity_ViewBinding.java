/*
 * Finds UNI02SearchResultActivity's views under a root view, stores them in the activity's fields
 * and sends back-icon clicks to its onClick(); unbind() undoes both. The one-argument constructor
 * takes the window's decor view as root. unbind() may run once; a second call finds target null
 * and throws.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/** Binds UNI02SearchResultActivity's views and click handlers (the class ButterKnife looks up by name). */
public class UNI02SearchResultActivity_ViewBinding implements Unbinder {
  private UNI02SearchResultActivity target;

  /**
   * Kept only so unbind() can detach the click listener after the activity's field is cleared.
   */
  private View ivBackView;

  @UiThread
  public UNI02SearchResultActivity_ViewBinding(UNI02SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UNI02SearchResultActivity_ViewBinding(final UNI02SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // The field rvSearchResult is filled from the id rc_searchResult; a required lookup throws if
    // the id is absent from the layout.
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rc_searchResult, "field 'rvSearchResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops further clicks until the main thread's next turn, so a double
    // tap calls onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.linearLayout11 = Utils.findRequiredViewAsType(source, R.id.linearLayout11, "field 'linearLayout11'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UNI02SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearchResult = null;
    target.ivBack = null;
    target.etSearch = null;
    target.linearLayout11 = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
