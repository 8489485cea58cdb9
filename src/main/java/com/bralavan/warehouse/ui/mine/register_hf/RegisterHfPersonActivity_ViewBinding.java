/*
 * Binds the registration screen's four input fields and two clickable text views from the
 * activity's view tree. Only the two text views get listeners, and both forward to the activity's
 * onClick. The four EditText fields are plain lookups, so the activity reads their text itself.
 * unbind nulls all six fields, detaches both listeners and can run only once.
 */
package com.bralavan.warehouse.ui.mine.register_hf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/** Binds RegisterHfPersonActivity's views and click handlers (the class ButterKnife looks up by name). */
public class RegisterHfPersonActivity_ViewBinding implements Unbinder {
  private RegisterHfPersonActivity target;

  private View tvSendVerCodeView;

  private View tvCommitView;

  @UiThread
  public RegisterHfPersonActivity_ViewBinding(RegisterHfPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterHfPersonActivity_ViewBinding(final RegisterHfPersonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent from the layout or the
    // view is not an EditText.
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.etCardNo, "field 'etCardNo'", EditText.class);
    target.etTrueName = Utils.findRequiredViewAsType(source, R.id.etTrueName, "field 'etTrueName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.etVerCode, "field 'etVerCode'", EditText.class);
    // Clickable views are looked up untyped first, so the same View can be cast into the field and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvSendVerCode, "field 'tvSendVerCode' and method 'onClick'");
    target.tvSendVerCode = Utils.castView(view, R.id.tvSendVerCode, "field 'tvSendVerCode'", TextView.class);
    tvSendVerCodeView = view;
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
  @CallSuper
  public void unbind() {
    RegisterHfPersonActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCardNo = null;
    target.etTrueName = null;
    target.etPhone = null;
    target.etVerCode = null;
    target.tvSendVerCode = null;
    target.tvCommit = null;

    tvSendVerCodeView.setOnClickListener(null);
    tvSendVerCodeView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
