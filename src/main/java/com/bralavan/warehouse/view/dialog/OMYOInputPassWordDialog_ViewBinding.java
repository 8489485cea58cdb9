/*
 * Connects OMYOInputPassWordDialog's annotated fields and click handler to its views;
 * ButterKnife.bind in the dialog's onCreate creates it. Each field is looked up by id in the
 * source view and cast to its declared type, and the submit button and close icon forward clicks
 * through a debouncing listener to target.onClick. unbind reverses all of it and may run only
 * once.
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

public class OMYOInputPassWordDialog_ViewBinding implements Unbinder {
  private OMYOInputPassWordDialog target;

  private View viewButCommit;

  private View viewIvClose;

  public OMYOInputPassWordDialog_ViewBinding(OMYOInputPassWordDialog target) {
    // Uses the window's decor view as the lookup root, so the dialog's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public OMYOInputPassWordDialog_ViewBinding(final OMYOInputPassWordDialog target, View source) {
    this.target = target;

    target.textView85 = Utils.findRequiredViewAsType(source, R.id.textView85, "field 'textView85'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.textView101 = Utils.findRequiredViewAsType(source, R.id.textView101, "field 'textView101'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // The description strings appear in the exception thrown when a required view is missing from
    // the layout.
    View view = Utils.findRequiredView(source, R.id.but_commit, "field 'butCommit' and method 'onClick'");
    target.butCommit = Utils.castView(view, R.id.but_commit, "field 'butCommit'", Button.class);
    viewButCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close icon has no field on the target, so only the view is kept, for clearing its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OMYOInputPassWordDialog target = this.target;
    // A second unbind fails here instead of touching the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView85 = null;
    target.tvMoney = null;
    target.textView101 = null;
    target.tvHint = null;
    target.etPwd = null;
    target.butCommit = null;

    viewButCommit.setOnClickListener(null);
    viewButCommit = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
