/*
 * Butter Knife view binding for UNI02_1_Activity. The constructor looks up every annotated view by
 * id in the given root and writes it into the activity's fields, failing if a view is missing or
 * has the wrong type. It also wires the commit card and the toolbar-left area to the activity's
 * onClick. unbind reverses this by clearing the fields and detaching both click listeners, and it
 * may be called only once per binding.
 */
package com.bralavan.warehouse.ui.mine.settlein.uni02.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class UNI02_1_Activity_ViewBinding implements Unbinder {
  private UNI02_1_Activity target;

  /**
   * Kept so that unbind can remove the click listener from the commit card.
   */
  private View clickCdCommit;

  /**
   * Kept so that unbind can remove the click listener from the toolbar-left area.
   */
  private View clickLlToolbarLeft;

  public UNI02_1_Activity_ViewBinding(UNI02_1_Activity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public UNI02_1_Activity_ViewBinding(final UNI02_1_Activity target, View source) {
    this.target = target;

    View view;
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.nestedscrollView = Utils.findRequiredViewAsType(source, R.id.nestedscroll_view, "field 'nestedscrollView'", NestedScrollView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.llCheckbox = Utils.findRequiredViewAsType(source, R.id.ll_checkbox, "field 'llCheckbox'", LinearLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    // The commit card is looked up as a plain View first, because the same reference is needed
    // both for the typed field and for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.cd_commit, "field 'cdCommit' and method 'onClick'");
    target.cdCommit = Utils.castView(view, R.id.cd_commit, "field 'cdCommit'", CardView.class);
    clickCdCommit = view;
    // A debouncing listener forwards the click to target.onClick, which then switches on the view
    // id. Quick repeated taps are therefore not delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same lookup, cast and listener pattern as the commit card. Both views share the single
    // onClick handler.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    clickLlToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UNI02_1_Activity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.toolbar = null;
    target.webView = null;
    target.nestedscrollView = null;
    target.cbAgree = null;
    target.llCheckbox = null;
    target.tvNext = null;
    target.cdCommit = null;
    target.llToolbarLeft = null;
    target.llToolbarRight = null;

    // Removing the listeners drops the views' references to the listener objects that hold the
    // activity, so the activity is no longer reachable through them after unbind.
    clickCdCommit.setOnClickListener(null);
    clickCdCommit = null;
    clickLlToolbarLeft.setOnClickListener(null);
    clickLlToolbarLeft = null;
  }
}
