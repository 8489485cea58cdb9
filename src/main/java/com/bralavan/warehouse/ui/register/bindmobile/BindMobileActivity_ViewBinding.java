/*
 * Fills BindMobileActivity's view fields with views looked up by id in a source view, and sends
 * clicks on the tv_button view to the activity's onViewClicked together with the clicked view. The
 * activity switches on that view's id to choose between requesting a code and logging in. unbind
 * clears the fields and the listener, and it throws if called a second time.
 */
package com.bralavan.warehouse.ui.register.bindmobile;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  private View tvButtonView;

  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // With only the activity given, the lookups search its whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    // Holding the clicked view here lets unbind remove the listener from that exact view.
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvTitle'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'tv3'", TextView.class);
    target.tagText = Utils.findRequiredViewAsType(source, R.id.textView, "field 'tagText'", TextView.class);
  }

  @Override
  public void unbind() {
    BindMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the guard above.
    this.target = null;

    target.tvButton = null;
    target.etPhone = null;
    target.etVerify = null;
    target.tvTitle = null;
    target.tv3 = null;
    target.tagText = null;

    // Removing the listener stops later clicks from calling into the unbound activity.
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
