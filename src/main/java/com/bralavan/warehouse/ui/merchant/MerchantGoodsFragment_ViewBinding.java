/*
 * Connects the merchant goods fragment to its inflated layout. The constructor fills the
 * fragment's view fields, attaches debounced click listeners that all forward to the fragment's
 * onClick, and reads five dimension resources into the fragment's pixel fields. Two views, llSales
 * and btnCollect, are both stored in a field and clickable. Every click-bound view is also kept
 * here so that unbind can detach its listener. unbind must follow a constructor call, runs at most
 * once, and clears the view fields but not the dimension values.
 */
package com.bralavan.warehouse.ui.merchant;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class MerchantGoodsFragment_ViewBinding implements Unbinder {
  private MerchantGoodsFragment target;

  private View viewSales;

  private View viewCollect;

  private View viewLayout;

  private View viewInfo;

  private View viewFilterIcon;

  private View viewFilter;

  private View viewZonghe;

  private View viewPrice;

  private View viewValue;

  /**
   * There is no single-argument form here: the caller passes the fragment's inflated root. Every
   * lookup is required, so a layout missing any of these ids fails at bind time.
   */
  public MerchantGoodsFragment_ViewBinding(final MerchantGoodsFragment target, View source) {
    this.target = target;

    View view;
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layoutFilter'", ConstraintLayout.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    // One lookup serves both the llSales field and the onClick listener, and the description names
    // both so a missing id is reported for each use.
    view = Utils.findRequiredView(source, R.id.ll_sales, "field 'llSales' and method 'onClick'");
    target.llSales = view;
    viewSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.recyclerLabel = Utils.findRequiredViewAsType(source, R.id.recyclerLabel, "field 'recyclerLabel'", RecyclerView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.ivStore, "field 'ivStore'", ImageView.class);
    target.ivStoreGrade = Utils.findRequiredViewAsType(source, R.id.ivStoreGrade, "field 'ivStoreGrade'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvStoreCollectNum = Utils.findRequiredViewAsType(source, R.id.tvStoreCollectNum, "field 'tvStoreCollectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCollect, "field 'btnCollect' and method 'onClick'");
    // castView checks the found view is a Button before storing it in the field. viewCollect keeps
    // the uncast view for unbind.
    target.btnCollect = Utils.castView(view, R.id.btnCollect, "field 'btnCollect'", Button.class);
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field mSwipe is bound to the id mSwip, so renaming either side breaks the lookup.
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.mSwip, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_rect, "field 'ivImage'", ImageView.class);
    // iv_layout, vInfo and the four filter/sort rows below have no fragment field; they exist only
    // as click sources routed to onClick by id.
    view = Utils.findRequiredView(source, R.id.iv_layout, "method 'onClick'");
    viewLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vInfo, "method 'onClick'");
    viewInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "method 'onClick'");
    viewFilterIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onClick'");
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zonghe, "method 'onClick'");
    viewZonghe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onClick'");
    viewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_value, "method 'onClick'");
    viewValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Dimensions are resolved once at bind time into whole pixels for the current display density,
    // so the fragment reads them as ready-to-use int sizes.
    Resources res = source.getContext().getResources();
    target.dp14 = res.getDimensionPixelSize(R.dimen.dp_14);
    target.dp10 = res.getDimensionPixelSize(R.dimen.dp_10);
    target.dp77 = res.getDimensionPixelSize(R.dimen.dp_77);
    target.dp5 = res.getDimensionPixelSize(R.dimen.dp_5);
    target.dp59 = res.getDimensionPixelSize(R.dimen.dp_59);
  }

  @Override
  public void unbind() {
    MerchantGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before any view is touched.
    this.target = null;

    // Only view references are nulled; the int dimension fields keep their values after unbind.
    target.layoutFilter = null;
    target.tvSales = null;
    target.llSales = null;
    target.mRecycler = null;
    target.recyclerLabel = null;
    target.mViewLine = null;
    target.ivStore = null;
    target.ivStoreGrade = null;
    target.tvStoreName = null;
    target.tvStoreCollectNum = null;
    target.btnCollect = null;
    target.mSwipe = null;
    target.ivImage = null;

    // Each listener holds the fragment, so detaching them lets the views outlive the fragment
    // without keeping it reachable.
    viewSales.setOnClickListener(null);
    viewSales = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewLayout.setOnClickListener(null);
    viewLayout = null;
    viewInfo.setOnClickListener(null);
    viewInfo = null;
    viewFilterIcon.setOnClickListener(null);
    viewFilterIcon = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewZonghe.setOnClickListener(null);
    viewZonghe = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
    viewValue.setOnClickListener(null);
    viewValue = null;
  }
}
