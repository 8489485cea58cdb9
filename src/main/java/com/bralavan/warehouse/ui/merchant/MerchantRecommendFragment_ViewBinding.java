/*
 * Connects MerchantRecommendFragment to its inflated layout. The constructor finds each required
 * view under source by id, checks its type and stores it in a fragment field. It also routes
 * clicks on the collect button and the vInfo area to the fragment's onViewClicked through
 * debouncing listeners. unbind clears those fields and detaches both listeners. The binding is
 * built with the fragment's root view, because a fragment has no window of its own to search, and
 * unbind can run only once.
 */
package com.bralavan.warehouse.ui.merchant;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;
import com.google.android.material.appbar.AppBarLayout;

/** Binds MerchantRecommendFragment's views and click handlers (the class ButterKnife looks up by name). */
public class MerchantRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is what marks the binding as cleared.
   */
  private MerchantRecommendFragment target;

  /**
   * Kept together with vInfoView only so unbind can detach the click listeners attached here.
   */
  private View btnCollectView;

  /**
   * vInfo has no field on the fragment, so this is the only reference to it that unbind can use.
   */
  private View vInfoView;

  @UiThread
  public MerchantRecommendFragment_ViewBinding(final MerchantRecommendFragment target, View source) {
    this.target = target;

    View view;
    target.clBanner = Utils.findRequiredViewAsType(source, R.id.clBanner, "field 'clBanner'", ConstraintLayout.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.ivStore, "field 'ivStore'", ImageView.class);
    target.ivStoreGrade = Utils.findRequiredViewAsType(source, R.id.ivStoreGrade, "field 'ivStoreGrade'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvStoreCollectNum = Utils.findRequiredViewAsType(source, R.id.tvStoreCollectNum, "field 'tvStoreCollectNum'", TextView.class);
    // Fetched as a plain View first because the same view fills the btnCollect field and receives
    // the click hook; if the id is missing, ButterKnife throws using this description, which names
    // both.
    view = Utils.findRequiredView(source, R.id.btnCollect, "field 'btnCollect' and method 'onViewClicked'");
    target.btnCollect = Utils.castView(view, R.id.btnCollect, "field 'btnCollect'", Button.class);
    btnCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same onViewClicked, so the fragment has to tell them apart
        // by the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.vInfo, "method 'onViewClicked'");
    vInfoView = view;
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
    MerchantRecommendFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clBanner = null;
    target.ivStore = null;
    target.ivStoreGrade = null;
    target.tvStoreName = null;
    target.tvStoreCollectNum = null;
    target.btnCollect = null;
    target.appBar = null;
    target.mRecycler = null;

    // Clearing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the fragment.
    btnCollectView.setOnClickListener(null);
    btnCollectView = null;
    vInfoView.setOnClickListener(null);
    vInfoView = null;
  }
}
