/*
 * Connects the bank card screen's fields to their layout views by id and routes taps on the commit
 * and bank type views to the activity's onClick. Each required lookup fails with a message naming
 * the field if the view is missing or of the wrong type. unbind reverses the wiring and may be
 * called only once.
 */
package com.bralavan.warehouse.ui.mine.register_hf;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class RegisterHfBindBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here marks the bindings as already released.
   */
  private RegisterHfBindBankCardActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View tvCommitView;

  private View tvBankTypeView;

  public RegisterHfBindBankCardActivity_ViewBinding(RegisterHfBindBankCardActivity target) {
    // Uses the window's decor view as the root for every lookup, so the views are only found once
    // the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterHfBindBankCardActivity_ViewBinding(final RegisterHfBindBankCardActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener guards against rapid repeat taps reaching onClick, such as a double
    // tap on commit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBankType, "field 'tvBankType' and method 'onClick'");
    target.tvBankType = Utils.castView(view, R.id.tvBankType, "field 'tvBankType'", TextView.class);
    tvBankTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rgBankAccountType = Utils.findRequiredViewAsType(source, R.id.rgBankAccountType, "field 'rgBankAccountType'", RadioGroup.class);
    target.etBankCardNo = Utils.findRequiredViewAsType(source, R.id.etBankCardNo, "field 'etBankCardNo'", EditText.class);
    target.etBankCardAccount = Utils.findRequiredViewAsType(source, R.id.etBankCardAccount, "field 'etBankCardAccount'", EditText.class);
    target.llBankCardAccountType = Utils.findRequiredViewAsType(source, R.id.llBankCardAccountType, "field 'llBankCardAccountType'", LinearLayout.class);
    // Bound without a cast because the field is a plain View.
    target.LineBankCardAccountType = Utils.findRequiredView(source, R.id.LineBankCardAccountType, "field 'LineBankCardAccountType'");
    target.tvCompanyHint = Utils.findRequiredViewAsType(source, R.id.tvCompanyHint, "field 'tvCompanyHint'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterHfBindBankCardActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommit = null;
    target.tvBankType = null;
    target.rgBankAccountType = null;
    target.etBankCardNo = null;
    target.etBankCardAccount = null;
    target.llBankCardAccountType = null;
    target.LineBankCardAccountType = null;
    target.tvCompanyHint = null;

    // Listeners are removed so the views no longer reach the activity through their click
    // callbacks.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvBankTypeView.setOnClickListener(null);
    tvBankTypeView = null;
  }
}
