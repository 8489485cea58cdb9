/*
 * Connects GuaranteeResponsibilityActivity's annotated fields to views in its layout and sends
 * taps on two of them to the activity's onClick. The constructor looks up each view by id under
 * one root view and assigns it to the matching activity field. It also keeps the two clickable
 * views so that unbind can detach their listeners. unbind may run only once; it clears every field
 * the constructor set and releases the references it holds.
 */
package com.bralavan.warehouse.ui.mine.guarantee.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class GuaranteeResponsibilityActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private GuaranteeResponsibilityActivity target;

  /**
   * Held only so unbind can remove the listener attached to the commit card.
   */
  private View cdCommitClickView;

  private View llToolbarLeftClickView;

  /**
   * Uses the window's decor view as the root, so each bound id must exist somewhere in the
   * activity's content view, and that content must already be set.
   */
  public GuaranteeResponsibilityActivity_ViewBinding(GuaranteeResponsibilityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuaranteeResponsibilityActivity_ViewBinding(final GuaranteeResponsibilityActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is not found or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pdfWebview = Utils.findRequiredViewAsType(source, R.id.pdf_webview, "field 'pdfWebview'", WebView.class);
    target.tvQianzi = Utils.findRequiredViewAsType(source, R.id.tv_qianzi, "field 'tvQianzi'", TextView.class);
    View view;
    // Looked up as a plain View first because the same instance serves both as the typed field and
    // as the click source kept for unbind.
    view = Utils.findRequiredView(source, R.id.cd_commit, "field 'cdCommit' and method 'onClick'");
    target.cdCommit = Utils.castView(view, R.id.cd_commit, "field 'cdCommit'", CardView.class);
    cdCommitClickView = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both listeners pass the tapped view to the same onClick, so that method has to tell the two
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftClickView = view;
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
    GuaranteeResponsibilityActivity target = this.target;
    // target is read and cleared before anything else, so a repeated unbind fails here instead of
    // writing to stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.toolbar = null;
    target.pdfWebview = null;
    target.tvQianzi = null;
    target.cdCommit = null;
    target.llToolbarLeft = null;
    target.llToolbarRight = null;

    // Detaching the listeners breaks the link from these views back to the activity, which each
    // anonymous listener holds through target.
    cdCommitClickView.setOnClickListener(null);
    cdCommitClickView = null;
    llToolbarLeftClickView.setOnClickListener(null);
    llToolbarLeftClickView = null;
  }
}
