/*
 * Wires OtherGroupActivity's annotated fields and click handler to its views. The constructor
 * looks each id up under the source view and assigns it to the activity. It also puts a debouncing
 * listener on the toolbar's left icon that calls onViewClicked. unbind reverses all of this and
 * may run only once per binding.
 */
package com.bralavan.warehouse.ui.mine.businessgroup;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OtherGroupActivity_ViewBinding implements Unbinder {
  private OtherGroupActivity target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View viewToolbarLeft;

  public OtherGroupActivity_ViewBinding(OtherGroupActivity target) {
    // Defaults the lookup root to the window's decor view, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public OtherGroupActivity_ViewBinding(final OtherGroupActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an error naming the field if an id is absent from the layout.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClicked'");
    viewToolbarLeft = view;
    // Debouncing drops rapid repeat taps, so finish is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtherGroupActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;

    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
  }
}
