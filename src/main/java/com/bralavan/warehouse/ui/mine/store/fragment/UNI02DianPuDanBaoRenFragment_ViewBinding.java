/*
 * Finds UNI02DianPuDanBaoRenFragment's tv_userid, tv_username, tv_userphone and
 * tv_xiugailianjieren texts under a root view and stores them in its fields. Clicks on the last
 * are sent to onClick(). Unlike the activity and dialog bindings there is only the two-argument
 * constructor, so the caller must supply the fragment's inflated view as source. unbind() clears
 * all four fields and the listener, and throws if called again.
 */
package com.bralavan.warehouse.ui.mine.store.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/** Binds UNI02DianPuDanBaoRenFragment's views and click handlers (the class ButterKnife looks up by name). */
public class UNI02DianPuDanBaoRenFragment_ViewBinding implements Unbinder {
  private UNI02DianPuDanBaoRenFragment target;

  /**
   * Only this view has a listener, so it is the only one kept for unbind().
   */
  private View tvXiugailianjierenView;

  @UiThread
  public UNI02DianPuDanBaoRenFragment_ViewBinding(final UNI02DianPuDanBaoRenFragment target, View source) {
    this.target = target;

    View view;
    target.tvUserid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tvUserid'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserphone = Utils.findRequiredViewAsType(source, R.id.tv_userphone, "field 'tvUserphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xiugailianjieren, "field 'tvXiugailianjieren' and method 'onClick'");
    target.tvXiugailianjieren = Utils.castView(view, R.id.tv_xiugailianjieren, "field 'tvXiugailianjieren'", TextView.class);
    tvXiugailianjierenView = view;
    // Debounced, so a quick second tap is dropped until the main thread's next turn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UNI02DianPuDanBaoRenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserid = null;
    target.tvUsername = null;
    target.tvUserphone = null;
    target.tvXiugailianjieren = null;

    tvXiugailianjierenView.setOnClickListener(null);
    tvXiugailianjierenView = null;
  }
}
