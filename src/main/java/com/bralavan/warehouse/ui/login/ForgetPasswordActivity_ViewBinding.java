/*
 * Links ForgetPasswordActivity's ten view fields to their layout ids and routes clicks on
 * tv_check_num and tv_next to onViewClicked. The two clickable views are also kept in their own
 * fields, so unbind can remove their listeners after clearing the activity's fields. Lookups go
 * through ButterKnife's Utils, which fail fast with a message naming the field when a required
 * view is missing or has the wrong type. unbind can run only once; it nulls the target first and
 * throws on a second call.
 */
package com.bralavan.warehouse.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * These references exist only so unbind can detach the click listeners; nothing else reads them.
   */
  private View tvCheckNumView;
  private View tvNextView;

  /**
   * Binds against the window's decor view, so the content view must be set before this constructor
   * runs.
   */
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCheckNum = Utils.findRequiredViewAsType(source, R.id.et_check_num, "field 'etCheckNum'", EditText.class);
    View view;
    // Each clickable view is looked up once, cast for the field, and given a listener. The error
    // text names both the field and the method that need this view.
    view = Utils.findRequiredView(source, R.id.tv_check_num, "field 'tvCheckNum' and method 'onViewClicked'");
    target.tvCheckNum = Utils.castView(view, R.id.tv_check_num, "field 'tvCheckNum'", TextView.class);
    tvCheckNumView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one is handled,
    // so one tap cannot send the code request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // tv_next shares the same handler; onViewClicked tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDeletePhone = Utils.findRequiredViewAsType(source, R.id.ll_delete_phone, "field 'llDeletePhone'", LinearLayout.class);
    // llGetCode and llInput are bound as plain View because only their visibility is used.
    target.llGetCode = Utils.findRequiredView(source, R.id.ll_get_code, "field 'llGetCode'");
    target.llInput = Utils.findRequiredView(source, R.id.ll_input, "field 'llInput'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvTitle'", TextView.class);
    target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'etPwd1'", TextView.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCheckNum = null;
    target.tvCheckNum = null;
    target.tvNext = null;
    target.llDeletePhone = null;
    target.llGetCode = null;
    target.llInput = null;
    target.tvTitle = null;
    target.etPwd1 = null;
    target.etPwd2 = null;

    // Removing the listeners stops a late click from calling onViewClicked on an activity whose
    // view fields are already null.
    tvCheckNumView.setOnClickListener(null);
    tvCheckNumView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
