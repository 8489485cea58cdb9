/*
 * Binds UNI02_5_Activity's views with ButterKnife. The constructor looks up each id in the source
 * view and writes it into the activity's fields. For the four clickable ids it also installs a
 * debouncing listener that forwards to the activity's onClick. unbind reverses all of this and may
 * run only once.
 */
package com.bralavan.warehouse.ui.mine.settlein.uni02.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class UNI02_5_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and that null marks the bindings as already cleared.
   */
  private UNI02_5_Activity target;

  /**
   * The raw clickable views are kept here because unbind clears the activity's fields but still
   * has to detach these listeners.
   */
  private View llJingyingleimuView;
  private View cdPreviousView;
  private View cdCommitView;
  private View llToolbarLeftView;

  public UNI02_5_Activity_ViewBinding(UNI02_5_Activity target) {
    // The window's decor view is the search root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public UNI02_5_Activity_ViewBinding(final UNI02_5_Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing or the
    // view has a different type.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etBusinessname = Utils.findRequiredViewAsType(source, R.id.et_businessname, "field 'etBusinessname'", EditText.class);
    target.etProportion = Utils.findRequiredViewAsType(source, R.id.et_proportion, "field 'etProportion'", EditText.class);
    View view;
    // The lookup and the cast are separate steps so the uncast View can be kept for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ll_jingyingleimu, "field 'llJingyingleimu' and method 'onClick'");
    target.llJingyingleimu = Utils.castView(view, R.id.ll_jingyingleimu, "field 'llJingyingleimu'", LinearLayout.class);
    llJingyingleimuView = view;
    // ButterKnife's debouncing listener ignores further clicks until the pending one has been
    // handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain field binding with no listener, because the list view is not in the activity's click
    // set.
    target.rvJingyingleimu = Utils.findRequiredViewAsType(source, R.id.rv_jingyingleimu, "field 'rvJingyingleimu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cd_previous, "field 'cdPrevious' and method 'onClick'");
    target.cdPrevious = Utils.castView(view, R.id.cd_previous, "field 'cdPrevious'", CardView.class);
    cdPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_commit, "field 'cdCommit' and method 'onClick'");
    target.cdCommit = Utils.castView(view, R.id.cd_commit, "field 'cdCommit'", CardView.class);
    cdCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only as a field, because the right toolbar area has no click handler here.
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UNI02_5_Activity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.toolbar = null;
    target.etBusinessname = null;
    target.etProportion = null;
    target.llJingyingleimu = null;
    target.rvJingyingleimu = null;
    target.cdPrevious = null;
    target.cdCommit = null;
    target.llToolbarLeft = null;
    target.llToolbarRight = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    llJingyingleimuView.setOnClickListener(null);
    llJingyingleimuView = null;
    cdPreviousView.setOnClickListener(null);
    cdPreviousView = null;
    cdCommitView.setOnClickListener(null);
    cdCommitView = null;
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
  }
}
