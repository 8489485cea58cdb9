/*
 * Binds SearchGoodsActivity's drawer, content frame and search field. Taps on the delete-search
 * view, the search icon and the toolbar's left icon all go to one onViewClicked, which must tell
 * them apart by the view it receives. The delete view is both a field and a click target. unbind
 * nulls the four fields and then detaches all three listeners.
 */
package com.bralavan.warehouse.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/** Binds SearchGoodsActivity's views and click handlers (the class ButterKnife looks up by name). */
public class SearchGoodsActivity_ViewBinding implements Unbinder {
  private SearchGoodsActivity target;

  /**
   * References to each clickable view, kept only so unbind can clear their listeners.
   */
  private View deleteSearchView;

  private View ivSearchView;

  private View ivToolbarLeftView;

  @UiThread
  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.mDrawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'mDrawerlayout'", DrawerLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The field name differs from the layout id delete_search, and the failure message uses this
    // description to name the field.
    view = Utils.findRequiredView(source, R.id.delete_search, "field 'llVerDeleteSearch' and method 'onViewClicked'");
    // No cast is needed here, so the field's declared type accepts a plain View.
    target.llVerDeleteSearch = view;
    deleteSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClicked'");
    ivToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerlayout = null;
    target.flContent = null;
    target.etSearch = null;
    target.llVerDeleteSearch = null;

    // These listeners capture the activity; clearing them keeps the views from calling into it
    // after unbind.
    deleteSearchView.setOnClickListener(null);
    deleteSearchView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
  }
}
