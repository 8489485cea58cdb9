/*
 * Binds ConsultativeMessageActivity's submit text, image list, content editor and count text into
 * its fields, and clears all four on unbind. No click handlers are attached here, so any listeners
 * on these views are set up by the activity itself.
 */
package com.bralavan.warehouse.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/** Binds ConsultativeMessageActivity's views (the class ButterKnife looks up by name). */
public class ConsultativeMessageActivity_ViewBinding implements Unbinder {
  private ConsultativeMessageActivity target;

  @UiThread
  public ConsultativeMessageActivity_ViewBinding(ConsultativeMessageActivity target) {
    // With no explicit root, the search starts at the window's decor view, so every view in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultativeMessageActivity_ViewBinding(ConsultativeMessageActivity target, View source) {
    this.target = target;

    target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    target.mRvUpImage = Utils.findRequiredViewAsType(source, R.id.rv_up_image, "field 'mRvUpImage'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultativeMessageActivity target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCommit = null;
    target.mRvUpImage = null;
    target.mEtContent = null;
    target.mTvNum = null;
  }
}
