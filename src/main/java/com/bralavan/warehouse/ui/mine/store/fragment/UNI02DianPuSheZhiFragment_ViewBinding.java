/*
 * Connects a store settings fragment's layout to the fragment's fields and click handling,
 * following ButterKnife's Unbinder contract. The constructor finds each view by resource id in the
 * given root view, casts it to the field's declared type and assigns it into the fragment. Six of
 * those views also get a debouncing click listener that passes the clicked view to the fragment's
 * single onClick(View). The click targets are kept in fields here so unbind can detach their
 * listeners later. unbind is meant to run once, after the views are no longer needed; a second
 * call throws.
 */
package com.bralavan.warehouse.ui.mine.store.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class UNI02DianPuSheZhiFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private UNI02DianPuSheZhiFragment target;

  /**
   * Holds the view that was given a click listener, so unbind can remove it; the other five
   * ...ClickView fields follow the same rule.
   */
  private View llAddressClickView;

  private View ivStorebannerClickView;

  private View llJingyingleimuClickView;

  private View tvCommitClickView;

  private View tvJingyingleimuClickView;

  private View ivSelectStoreiconClickView;

  /**
   * source is the root view searched for every id; each lookup is required, so a layout lacking
   * any of these ids makes the constructor throw instead of leaving a field null.
   */
  public UNI02DianPuSheZhiFragment_ViewBinding(final UNI02DianPuSheZhiFragment target,
      View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target: it is found once, cast into
    // the field, stored for unbind, then given a listener.
    View view;
    target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tvStorename'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressClickView = view;
    // The clicked view is passed through so the shared onClick can tell the six senders apart by
    // id; ButterKnife's debouncing listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddressdetail = Utils.findRequiredViewAsType(source, R.id.et_addressdetail, "field 'etAddressdetail'", EditText.class);
    target.etUserphone = Utils.findRequiredViewAsType(source, R.id.et_userphone, "field 'etUserphone'", EditText.class);
    target.etHongvbili = Utils.findRequiredViewAsType(source, R.id.et_hongvbili, "field 'etHongvbili'", EditText.class);
    target.ivStoreicon = Utils.findRequiredViewAsType(source, R.id.iv_storeicon, "field 'ivStoreicon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_storebanner, "field 'ivStorebanner' and method 'onClick'");
    target.ivStorebanner = Utils.castView(view, R.id.iv_storebanner, "field 'ivStorebanner'", ImageView.class);
    ivStorebannerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jingyingleimu, "field 'llJingyingleimu' and method 'onClick'");
    target.llJingyingleimu = Utils.castView(view, R.id.ll_jingyingleimu, "field 'llJingyingleimu'", LinearLayout.class);
    llJingyingleimuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvJingyingleimu = Utils.findRequiredViewAsType(source, R.id.rv_jingyingleimu, "field 'rvJingyingleimu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jingyingleimu, "field 'tvJingyingleimu' and method 'onClick'");
    target.tvJingyingleimu = Utils.castView(view, R.id.tv_jingyingleimu, "field 'tvJingyingleimu'", TextView.class);
    tvJingyingleimuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is only a click target with no matching field, so it is found but never cast, and
    // unbind only clears its listener.
    view = Utils.findRequiredView(source, R.id.iv_select_storeicon, "method 'onClick'");
    ivSelectStoreiconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UNI02DianPuSheZhiFragment target = this.target;
    // this.target is read into a local and cleared before the fields are reset, so a second unbind
    // fails here instead of nulling a detached fragment's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStorename = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.etAddressdetail = null;
    target.etUserphone = null;
    target.etHongvbili = null;
    target.ivStoreicon = null;
    target.ivStorebanner = null;
    target.llJingyingleimu = null;
    target.rvJingyingleimu = null;
    target.tvCommit = null;
    target.tvJingyingleimu = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // captures the fragment as target.
    llAddressClickView.setOnClickListener(null);
    llAddressClickView = null;
    ivStorebannerClickView.setOnClickListener(null);
    ivStorebannerClickView = null;
    llJingyingleimuClickView.setOnClickListener(null);
    llJingyingleimuClickView = null;
    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
    tvJingyingleimuClickView.setOnClickListener(null);
    tvJingyingleimuClickView = null;
    ivSelectStoreiconClickView.setOnClickListener(null);
    ivSelectStoreiconClickView = null;
  }
}
