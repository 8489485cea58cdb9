/*
 * Connects the views of UNI02_2_Activity's layout to the activity's fields and sends taps on the
 * address row, the previous and next cards and the left toolbar area to the activity's single
 * onClick method. The constructor looks up each required id, casts it to the field's type and
 * throws if a view is absent or of the wrong type. The four clickable views are also kept in
 * fields of their own so that unbind can detach their listeners. unbind clears both the activity's
 * fields and these references, and it can succeed only once.
 */
package com.bralavan.warehouse.ui.mine.settlein.uni02.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class UNI02_2_Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private UNI02_2_Activity target;

  /**
   * Clickable views are kept apart from the activity's fields so that unbind can still reach them
   * and remove their listeners after it has nulled the activity's fields.
   */
  private View llAddressClick;
  private View cdPreviousClick;
  private View cdNextClick;
  private View llToolbarLeftClick;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   * Otherwise the required lookups find nothing and throw.
   */
  public UNI02_2_Activity_ViewBinding(UNI02_2_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. All lookups and listener registrations happen here,
   * in one pass.
   */
  public UNI02_2_Activity_ViewBinding(final UNI02_2_Activity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field, remembered
    // for unbind and then given a listener.
    View view;
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etUserphone = Utils.findRequiredViewAsType(source, R.id.et_userphone, "field 'etUserphone'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddressTitle = Utils.findRequiredViewAsType(source, R.id.ll_address_title, "field 'llAddressTitle'", LinearLayout.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressClick = view;
    // The debouncing listener suppresses repeated taps that arrive in quick succession. The
    // activity's onClick tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddressdetail = Utils.findRequiredViewAsType(source, R.id.et_addressdetail, "field 'etAddressdetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cd_previous, "field 'cdPrevious' and method 'onClick'");
    target.cdPrevious = Utils.castView(view, R.id.cd_previous, "field 'cdPrevious'", CardView.class);
    cdPreviousClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_next, "field 'cdNext' and method 'onClick'");
    target.cdNext = Utils.castView(view, R.id.cd_next, "field 'cdNext'", CardView.class);
    cdNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two fields and the right toolbar area are only looked up and get no listener.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
  }

  /**
   * May be called at most once, because a second call finds target already null and throws.
   */
  @Override
  public void unbind() {
    UNI02_2_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call trips the guard above.
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.toolbar = null;
    target.etUserphone = null;
    target.tvAddress = null;
    target.llAddressTitle = null;
    target.llAddress = null;
    target.etAddressdetail = null;
    target.cdPrevious = null;
    target.cdNext = null;
    target.etUsername = null;
    target.etPhone = null;
    target.llToolbarLeft = null;
    target.llToolbarRight = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it after unbinding.
    llAddressClick.setOnClickListener(null);
    llAddressClick = null;
    cdPreviousClick.setOnClickListener(null);
    cdPreviousClick = null;
    cdNextClick.setOnClickListener(null);
    cdNextClick = null;
    llToolbarLeftClick.setOnClickListener(null);
    llToolbarLeftClick = null;
  }
}
