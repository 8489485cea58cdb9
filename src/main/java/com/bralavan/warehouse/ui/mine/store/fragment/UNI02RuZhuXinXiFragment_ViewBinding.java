/*
 * Connects a fragment's fields to the views in its inflated layout and sends clicks on the commit
 * view to the fragment's onClick. unbind undoes each of those assignments. The constructor looks
 * up each view by id and throws if one is missing or has the wrong type, so the layout must
 * contain all of them. The commit view is kept in a field so that unbind can detach its listener.
 * A binding can be unbound only once.
 */
package com.bralavan.warehouse.ui.mine.store.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class UNI02RuZhuXinXiFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private UNI02RuZhuXinXiFragment target;

  /**
   * Holds the commit view only so that unbind can remove the click listener set on it.
   */
  private View view7f090831;

  public UNI02RuZhuXinXiFragment_ViewBinding(final UNI02RuZhuXinXiFragment target, View source) {
    this.target = target;

    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etUserphone = Utils.findRequiredViewAsType(source, R.id.et_userphone, "field 'etUserphone'", EditText.class);
    target.etSparephone = Utils.findRequiredViewAsType(source, R.id.et_sparephone, "field 'etSparephone'", EditText.class);
    target.tvBusinessname = Utils.findRequiredViewAsType(source, R.id.tv_businessname, "field 'tvBusinessname'", TextView.class);
    target.tvLicenseid = Utils.findRequiredViewAsType(source, R.id.tv_licenseid, "field 'tvLicenseid'", TextView.class);
    target.tvLegalperson = Utils.findRequiredViewAsType(source, R.id.tv_legalperson, "field 'tvLegalperson'", TextView.class);
    target.tvShowgoods = Utils.findRequiredViewAsType(source, R.id.tv_showgoods, "field 'tvShowgoods'", TextView.class);
    target.ivLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    target.tvShouquanshu = Utils.findRequiredViewAsType(source, R.id.tv_shouquanshu, "field 'tvShouquanshu'", TextView.class);
    target.ivShouquan = Utils.findRequiredViewAsType(source, R.id.iv_shouquan, "field 'ivShouquan'", ImageView.class);
    // Looked up as a plain View first because it serves both the field and the click handler;
    // castView then checks its type for the field.
    View view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f090831 = view;
    // DebouncingOnClickListener filters out rapid repeat taps before it calls the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    UNI02RuZhuXinXiFragment target = this.target;
    // A second unbind fails here because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etUserphone = null;
    target.etSparephone = null;
    target.tvBusinessname = null;
    target.tvLicenseid = null;
    target.tvLegalperson = null;
    target.tvShowgoods = null;
    target.ivLicense = null;
    target.tvShouquanshu = null;
    target.ivShouquan = null;
    target.tvCommit = null;

    view7f090831.setOnClickListener(null);
    view7f090831 = null;
  }
}
