/*
 * Wires SignActivity's annotated fields to views looked up by id, and sends clicks on four views
 * to onViewClicked. Each lookup fails at once if a required view is missing or has the wrong type.
 * Every clickable view is kept in its own field so unbind can remove its listener later. unbind
 * clears the activity's view fields and listeners, and can run only once per binding.
 */
package com.bralavan.warehouse.ui.main.sign;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class SignActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SignActivity target;

  private View view7f0902da;

  private View view7f0907b5;

  private View view7f0900fa;

  private View view7f090104;

  public SignActivity_ViewBinding(SignActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if ivBack is missing, and the description string names the field and
    // method in that error. castView then checks the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f0902da = view;
    // ButterKnife's debouncing listener drops extra clicks posted before the first one is handled,
    // on top of the ClickFastUtils check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so only the typed field is assigned and no view reference
    // is kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.clAdPlay, "field 'container'", FrameLayout.class);
    target.tvSignTitle = Utils.findRequiredViewAsType(source, R.id.tvSignTitle, "field 'tvSignTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tvSign, "field 'tvSign'", TextView.class);
    view7f0907b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurrentMonthWatchNum = Utils.findRequiredViewAsType(source, R.id.tvCurrentMonthWatchNum, "field 'tvCurrentMonthWatchNum'", TextView.class);
    target.tvLastMonthWatchNum = Utils.findRequiredViewAsType(source, R.id.tvLastMonthWatchNum, "field 'tvLastMonthWatchNum'", TextView.class);
    target.tvLastMonthValue = Utils.findRequiredViewAsType(source, R.id.tvLastMonthValue, "field 'tvLastMonthValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clAds, "field 'clAds' and method 'onViewClicked'");
    target.clAds = Utils.castView(view, R.id.clAds, "field 'clAds'", ConstraintLayout.class);
    view7f0900fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerSign = Utils.findRequiredViewAsType(source, R.id.recyclerSign, "field 'recyclerSign'", RecyclerView.class);
    target.recyclerTask = Utils.findRequiredViewAsType(source, R.id.recyclerTask, "field 'recyclerTask'", RecyclerView.class);
    // clRule has no field in the activity; it is looked up only to attach the click handler, and
    // is kept here so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.clRule, "method 'onViewClicked'");
    view7f090104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.container = null;
    target.tvSignTitle = null;
    target.tvSign = null;
    target.tvCurrentMonthWatchNum = null;
    target.tvLastMonthWatchNum = null;
    target.tvLastMonthValue = null;
    target.clAds = null;
    target.recyclerSign = null;
    target.recyclerTask = null;

    // Removes the listeners so the views no longer call back into the activity after unbinding.
    view7f0902da.setOnClickListener(null);
    view7f0902da = null;
    view7f0907b5.setOnClickListener(null);
    view7f0907b5 = null;
    view7f0900fa.setOnClickListener(null);
    view7f0900fa = null;
    view7f090104.setOnClickListener(null);
    view7f090104 = null;
  }
}
