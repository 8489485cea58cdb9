/*
 * Connects the choice screen's three text views to their layout ids and sends taps on any of them
 * to the activity's single onClick, which tells them apart by view id. unbind nulls the fields,
 * detaches all three listeners, and throws if the bindings were already cleared.
 */
package com.bralavan.warehouse.ui.mine.register_hf;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class RegisterHfChooseActivity_ViewBinding implements Unbinder {
  private RegisterHfChooseActivity target;

  private View tvPersonView;

  private View tvCompanyView;

  private View tvCommitView;

  public RegisterHfChooseActivity_ViewBinding(RegisterHfChooseActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterHfChooseActivity_ViewBinding(final RegisterHfChooseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names if the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tvPerson, "field 'tvPerson' and method 'onClick'");
    target.tvPerson = Utils.castView(view, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    tvPersonView = view;
    // Each view gets its own debouncing listener, but all of them forward to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCompany, "field 'tvCompany' and method 'onClick'");
    target.tvCompany = Utils.castView(view, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    tvCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterHfChooseActivity target = this.target;
    // The target reference doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPerson = null;
    target.tvCompany = null;
    target.tvCommit = null;

    // The view references are kept only so their listeners can be detached here.
    tvPersonView.setOnClickListener(null);
    tvPersonView = null;
    tvCompanyView.setOnClickListener(null);
    tvCompanyView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
