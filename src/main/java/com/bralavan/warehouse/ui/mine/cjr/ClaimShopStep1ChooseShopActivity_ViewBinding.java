/*
 * Fills ClaimShopStep1ChooseShopActivity's search field, search bar and toolbar back icon from the
 * layout, and nulls all three in unbind. Layout ids use underscores while the fields use camel
 * case, so each lookup pairs an id with a differently spelled field. unbind may be called only
 * once.
 */
package com.bralavan.warehouse.ui.mine.cjr;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/** Binds ClaimShopStep1ChooseShopActivity's views (the class ButterKnife looks up by name). */
public class ClaimShopStep1ChooseShopActivity_ViewBinding implements Unbinder {
  private ClaimShopStep1ChooseShopActivity target;

  @UiThread
  public ClaimShopStep1ChooseShopActivity_ViewBinding(ClaimShopStep1ChooseShopActivity target) {
    // Searches from the window's decor view, so the activity's content must be set first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClaimShopStep1ChooseShopActivity_ViewBinding(ClaimShopStep1ChooseShopActivity target, View source) {
    this.target = target;

    // If any of the three ids is missing, the first failing lookup throws with the field named in
    // its description.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimShopStep1ChooseShopActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.llSearch = null;
    target.ivToolbarLeft = null;
  }
}
