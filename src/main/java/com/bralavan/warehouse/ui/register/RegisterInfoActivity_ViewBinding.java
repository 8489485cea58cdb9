/*
 * Fills RegisterInfoActivity's view fields with views looked up by id in a source view, and sends
 * clicks on the tv_button view to the activity's no-argument onViewClicked. The constructor does
 * all the lookups and attaches the listener; unbind later clears every field and detaches that
 * listener. unbind may run only once, because it nulls target and a second call throws.
 */
package com.bralavan.warehouse.ui.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class RegisterInfoActivity_ViewBinding implements Unbinder {
  private RegisterInfoActivity target;

  private View tvButtonView;

  public RegisterInfoActivity_ViewBinding(RegisterInfoActivity target) {
    // With only the activity given, the lookups search its whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterInfoActivity_ViewBinding(final RegisterInfoActivity target, View source) {
    this.target = target;

    View view;
    // etNickName is filled from the view with id et_phone. A lookup that finds no view for its id,
    // or finds one of the wrong type, fails using the quoted description.
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etNickName'", EditText.class);
    target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'etPwd1'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", EditText.class);
    target.etLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'etLink'", EditText.class);
    target.etLinkName = Utils.findRequiredViewAsType(source, R.id.et_link_name, "field 'etLinkName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    // Holding the clicked view here lets unbind remove the listener from that exact view.
    tvButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so the activity's handler is not run
    // twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvTitle'", TextView.class);
    target.tv83 = Utils.findRequiredViewAsType(source, R.id.textView83, "field 'tv83'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call hits the guard above.
    this.target = null;

    target.etNickName = null;
    target.etPwd1 = null;
    target.etPwd2 = null;
    target.etLink = null;
    target.etLinkName = null;
    target.tvButton = null;
    target.checkBox = null;
    target.tvTitle = null;
    target.tv83 = null;

    // Removing the listener stops later clicks from calling into the unbound activity.
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
