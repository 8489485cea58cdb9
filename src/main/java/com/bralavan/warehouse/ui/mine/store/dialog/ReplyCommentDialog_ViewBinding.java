/*
 * Binds a reply dialog's views for ButterKnife. It looks up the reply text field and two card
 * buttons, stores them in the dialog's fields, and routes both cards' clicks into the dialog's
 * single onClick, which tells them apart by view id. The constructor must run before unbind, and
 * unbind may run only once per binding instance.
 */
package com.bralavan.warehouse.ui.mine.store.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class ReplyCommentDialog_ViewBinding implements Unbinder {
  private ReplyCommentDialog target;

  private View cdQuxiaoView;
  private View cdQuedingView;

  public ReplyCommentDialog_ViewBinding(ReplyCommentDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the dialog's content must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ReplyCommentDialog_ViewBinding(final ReplyCommentDialog target, View source) {
    this.target = target;

    target.etHuifu = Utils.findRequiredViewAsType(source, R.id.et_huifu, "field 'etHuifu'", EditText.class);
    // The same view is also kept in cdQuxiaoView so unbind can still detach its listener after the
    // dialog's own field has been cleared.
    View view = Utils.findRequiredView(source, R.id.cd_quxiao, "field 'cdQuxiao' and method 'onClick'");
    target.cdQuxiao = Utils.castView(view, R.id.cd_quxiao, "field 'cdQuxiao'", CardView.class);
    cdQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_queding, "field 'cdQueding' and method 'onClick'");
    target.cdQueding = Utils.castView(view, R.id.cd_queding, "field 'cdQueding'", CardView.class);
    cdQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReplyCommentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etHuifu = null;
    target.cdQuxiao = null;
    target.cdQueding = null;

    cdQuxiaoView.setOnClickListener(null);
    cdQuxiaoView = null;
    cdQuedingView.setOnClickListener(null);
    cdQuedingView = null;
  }
}
