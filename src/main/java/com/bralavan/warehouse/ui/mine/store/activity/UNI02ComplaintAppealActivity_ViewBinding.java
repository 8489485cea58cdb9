/*
 * Binds the complaint-appeal screen's views to the fields of a UNI02ComplaintAppealActivity by
 * finding each one by id under a root view and casting it to the field's type. Taps on the select
 * icon, the submit text and the toolbar's left area are all forwarded to the activity's single
 * onClick, which tells them apart by view id. unbind reverses the work: it nulls every field and
 * detaches the three listeners, and it may run only once per binding.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class UNI02ComplaintAppealActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, held until unbind; a null value marks the binding as already cleared.
   */
  private UNI02ComplaintAppealActivity target;

  /**
   * Each of these three views is kept only so that unbind can remove the click listener set on it.
   */
  private View ivSelectView;

  private View tvTijiaoView;

  private View llToolbarLeftView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * or every required lookup fails.
   */
  public UNI02ComplaintAppealActivity_ViewBinding(UNI02ComplaintAppealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UNI02ComplaintAppealActivity_ViewBinding(final UNI02ComplaintAppealActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is missing under
    // the root or the view has the wrong type, so layout and fields must stay in step.
    target.etMesssage = Utils.findRequiredViewAsType(source, R.id.et_messsage, "field 'etMesssage'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.textView107 = Utils.findRequiredViewAsType(source, R.id.textView107, "field 'textView107'", TextView.class);
    target.view28 = Utils.findRequiredView(source, R.id.view28, "field 'view28'");
    // The view is looked up once and then used three ways: cast into the field, kept for unbind,
    // and given a click listener; the description names both the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onClick'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    // The debouncing listener drops taps that arrive before its posted re-enable runs, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvPingzheng = Utils.findRequiredViewAsType(source, R.id.rv_pingzheng, "field 'rvPingzheng'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "field 'tvTijiao' and method 'onClick'");
    target.tvTijiao = Utils.castView(view, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
    tvTijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    UNI02ComplaintAppealActivity target = this.target;
    // A second unbind call fails here instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMesssage = null;
    target.tvCount = null;
    target.textView107 = null;
    target.view28 = null;
    target.ivSelect = null;
    target.rvPingzheng = null;
    target.tvTijiao = null;
    target.ivToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.llToolbarRight = null;
    target.toolbar = null;

    // The anonymous listeners capture the activity, so detaching them lets these views stop
    // holding it after unbind.
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvTijiaoView.setOnClickListener(null);
    tvTijiaoView = null;
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
  }
}
