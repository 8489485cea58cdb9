/*
 * Wires InputPassWordDialog's annotated fields to views by id, and routes clicks on but_commit and
 * ivClose to the dialog's onClick through DebouncingOnClickListener. The constructor keeps both
 * clickable views so unbind can detach their listeners. unbind nulls every bound field and throws
 * if it is called twice.
 */
package com.bralavan.warehouse.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class InputPassWordDialog_ViewBinding implements Unbinder {
  private InputPassWordDialog target;

  private View butCommitView;

  private View ivCloseView;

  public InputPassWordDialog_ViewBinding(InputPassWordDialog target) {
    // Uses the window's decor view, so it can only run after the dialog's content view is set, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public InputPassWordDialog_ViewBinding(final InputPassWordDialog target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type.
    target.textView85 = Utils.findRequiredViewAsType(source, R.id.textView85, "field 'textView85'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.textView101 = Utils.findRequiredViewAsType(source, R.id.textView101, "field 'textView101'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    View view;
    // but_commit is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.but_commit, "field 'butCommit' and method 'onClick'");
    target.butCommit = Utils.castView(view, R.id.but_commit, "field 'butCommit'", Button.class);
    butCommitView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onClick, which
    // together with disabling the button limits duplicate submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivClose has no field; only its view reference is kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputPassWordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView85 = null;
    target.tvMoney = null;
    target.textView101 = null;
    target.tvHint = null;
    target.etPwd = null;
    target.butCommit = null;

    // Removing the listeners stops later clicks from reaching a target whose fields are now null.
    butCommitView.setOnClickListener(null);
    butCommitView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
