/*
 * Links MyAddAndReduce's view fields to views found by id under a source view, and sends clicks on
 * the reduce and add views to textClick. The instance keeps the target until unbind, which clears
 * the fields and listeners. Calling unbind a second time throws.
 */
package com.bralavan.warehouse.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class MyAddAndReduce_ViewBinding implements Unbinder {
  private MyAddAndReduce target;

  private View llReduceView;

  private View flAddView;

  public MyAddAndReduce_ViewBinding(MyAddAndReduce target) {
    // Uses the target itself as the view tree in which the ids are searched.
    this(target, target);
  }

  public MyAddAndReduce_ViewBinding(final MyAddAndReduce target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and appears in the exception thrown when
    // the id is not found under source.
    view = Utils.findRequiredView(source, R.id.ll_reduce, "field 'llReduce' and method 'textClick'");
    target.llReduce = Utils.castView(view, R.id.ll_reduce, "field 'llReduce'", LinearLayout.class);
    llReduceView = view;
    // The debouncing listener sits on top of the 500 ms fast-click check inside textClick; both
    // reduce and add go to the same method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textClick(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.textIdCount = Utils.findRequiredViewAsType(source, R.id.text_id_count, "field 'textIdCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_add, "field 'flAdd' and method 'textClick'");
    target.flAdd = Utils.castView(view, R.id.fl_add, "field 'flAdd'", FrameLayout.class);
    flAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAddAndReduce target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llReduce = null;
    target.tvHint = null;
    target.textIdCount = null;
    target.flAdd = null;

    // Removing the listeners drops their references to the target, and nulling the fields leaves
    // the control's view references empty after unbind.
    llReduceView.setOnClickListener(null);
    llReduceView = null;
    flAddView.setOnClickListener(null);
    flAddView = null;
  }
}
