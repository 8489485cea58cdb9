/*
 * Connects SearchActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view by id under source (the window's decor view by default), casts it,
 * stores it on the target and routes three views' clicks to onViewClicked. It also loads the tab
 * string array and the dp_10 pixel size. unbind nulls every view field and detaches the listeners;
 * calling it a second time throws.
 */
package com.bralavan.warehouse.ui.search;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to detect a repeated call.
   */
  private SearchActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View toolbarLeftView;

  private View searchView;

  private View deleteSearchView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the whole window as the search root, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or has the wrong type, so a layout change
    // shows up at bind time and not later as a null.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llHistory = Utils.findRequiredView(source, R.id.ll_history, "field 'llHistory'");
    target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.mHisRecycler = Utils.findRequiredViewAsType(source, R.id.his_recycler, "field 'mHisRecycler'", RecyclerView.class);
    target.mDiscoveryRecycler = Utils.findRequiredViewAsType(source, R.id.discovery_recycler, "field 'mDiscoveryRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    toolbarLeftView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.mDrawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'mDrawerlayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_search, "field 'llVerDeleteSearch' and method 'onViewClicked'");
    // No cast is needed because the field is a plain View; any view type works for this id.
    target.llVerDeleteSearch = view;
    deleteSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Resources come from the source view's context, so configuration-specific values apply.
    Resources res = source.getContext().getResources();
    target.searchTabs = res.getStringArray(R.array.search_tabs);
    target.dp10 = res.getDimensionPixelSize(R.dimen.dp_10);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first means a second unbind fails fast instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
    target.etSearch = null;
    target.llHistory = null;
    target.llContent = null;
    target.mHisRecycler = null;
    target.mDiscoveryRecycler = null;
    target.ivToolbarLeft = null;
    target.ivSearch = null;
    target.llSearch = null;
    target.flContent = null;
    target.mDrawerlayout = null;
    target.llVerDeleteSearch = null;

    // Removing the listeners drops their references to the activity, and the views can then be
    // released.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    deleteSearchView.setOnClickListener(null);
    deleteSearchView = null;
  }
}
