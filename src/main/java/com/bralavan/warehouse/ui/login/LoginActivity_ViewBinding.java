/*
 * Binds LoginActivity's fields and click handlers to the views of its layout, and undoes that
 * binding on unbind. The constructor looks up each view by id in the source view and assigns it to
 * the matching field on the activity. It also attaches listeners that forward every click to
 * onViewClicked, and a long press on the ll_weixin_login view to onLongClick. The binding keeps
 * its own references to the clickable views so that unbind can detach their listeners after
 * clearing the activity's fields; unbind may run only once per binding.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each of these *View fields holds a clickable view only so that unbind can remove its listeners
   * later; they are separate from the activity's own fields, which unbind clears first.
   */
  private View tvLoginView;

  private View tvForgetPasswordView;

  private View tvLoginTypeView;

  private View llVerDeletePhoneView;

  private View llDeleteVerCodeView;

  private View llDeletePhoneView;

  private View lldeletePwdView;

  private View tvCheckNumView;

  /**
   * The register, ll_weixin_login, ll_weibo_login and ll_qq_login views have no field on the
   * activity, so this binding holds the only reference to them.
   */
  private View tvRegisterView;

  private View llWeixinLoginView;

  private View llWeiboLoginView;

  private View llQqLoginView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class fails with an exception
   * whose message includes the quoted description string, so the layout must contain all of these
   * ids.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.verEtPhone = Utils.findRequiredViewAsType(source, R.id.ver_et_phone, "field 'verEtPhone'", EditText.class);
    target.llVer = Utils.findRequiredViewAsType(source, R.id.ll_ver, "field 'llVer'", LinearLayout.class);
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    View view;
    // Views that are both a field and a click target are found once with findRequiredView, cast
    // for the field, kept for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // All click listeners send the clicked view to the same onViewClicked, so the activity must
    // tell the views apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onViewClicked'");
    target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    tvLoginTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.verTvCode = Utils.findRequiredViewAsType(source, R.id.ver_tv_code, "field 'verTvCode'", TextView.class);
    // The four delete views are stored as plain View with no cast, so their field type accepts any
    // view class in the layout.
    view = Utils.findRequiredView(source, R.id.ver_delete_phone, "field 'llVerDeletePhone' and method 'onViewClicked'");
    target.llVerDeletePhone = view;
    llVerDeletePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ver_delete_vercode, "field 'llDeleteVerCode' and method 'onViewClicked'");
    target.llDeleteVerCode = view;
    llDeleteVerCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_phone, "field 'llDeletePhone' and method 'onViewClicked'");
    target.llDeletePhone = view;
    llDeletePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_pwd, "field 'lldeletePwd' and method 'onViewClicked'");
    target.lldeletePwd = view;
    lldeletePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_num, "field 'tvCheckNum' and method 'onViewClicked'");
    target.tvCheckNum = Utils.castView(view, R.id.tv_check_num, "field 'tvCheckNum'", TextView.class);
    tvCheckNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin_login, "method 'onViewClicked' and method 'onLongClick'");
    llWeixinLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Returning true consumes the long press, so the debounced click listener on the same view
    // does not also fire when the finger lifts.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        target.onLongClick(p0);
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weibo_login, "method 'onViewClicked'");
    llWeiboLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq_login, "method 'onViewClicked'");
    llQqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners are removed; the listeners still reference the
    // activity through the captured final target until the steps below run.
    target.verEtPhone = null;
    target.llVer = null;
    target.llPwd = null;
    target.etPhone = null;
    target.etPassword = null;
    target.tvLogin = null;
    target.tvForgetPassword = null;
    target.tvTitle = null;
    target.tvLoginType = null;
    target.verTvCode = null;
    target.llVerDeletePhone = null;
    target.llDeleteVerCode = null;
    target.llDeletePhone = null;
    target.lldeletePwd = null;
    target.tvCheckNum = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture the activity and would otherwise keep it reachable from the views.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvLoginTypeView.setOnClickListener(null);
    tvLoginTypeView = null;
    llVerDeletePhoneView.setOnClickListener(null);
    llVerDeletePhoneView = null;
    llDeleteVerCodeView.setOnClickListener(null);
    llDeleteVerCodeView = null;
    llDeletePhoneView.setOnClickListener(null);
    llDeletePhoneView = null;
    lldeletePwdView.setOnClickListener(null);
    lldeletePwdView = null;
    tvCheckNumView.setOnClickListener(null);
    tvCheckNumView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    // ll_weixin_login is the only view with two listeners, so both the click and the long-click
    // listener must be cleared.
    llWeixinLoginView.setOnClickListener(null);
    llWeixinLoginView.setOnLongClickListener(null);
    llWeixinLoginView = null;
    llWeiboLoginView.setOnClickListener(null);
    llWeiboLoginView = null;
    llQqLoginView.setOnClickListener(null);
    llQqLoginView = null;
  }
}
