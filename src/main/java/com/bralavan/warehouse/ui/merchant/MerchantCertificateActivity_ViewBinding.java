/*
 * Fills MerchantCertificateActivity's annotated view fields and click handlers, and undoes them in
 * unbind. The one-argument constructor uses the window's decor view as the root, so its lookups
 * succeed only after the activity's layout is set. Thirteen fields are filled by required lookups.
 * Five views get debouncing listeners that all call onViewClicked, which dispatches by view id.
 * unbind nulls the fields, detaches those listeners and throws if called twice.
 */
package com.bralavan.warehouse.ui.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class MerchantCertificateActivity_ViewBinding implements Unbinder {
  private MerchantCertificateActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners; the two toolbar containers have
   * no activity field, so these are their only references.
   */
  private View tvCheckView;

  private View tvCommitView;

  private View ivCertificationView;

  private View llToolbarLeftView;

  private View llToolbarRightView;

  /**
   * Binds against the whole window, so every id must be present in the activity's layout.
   */
  public MerchantCertificateActivity_ViewBinding(MerchantCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantCertificateActivity_ViewBinding(final MerchantCertificateActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.clStep = Utils.findRequiredViewAsType(source, R.id.clStep, "field 'clStep'", ConstraintLayout.class);
    target.etCheck = Utils.findRequiredViewAsType(source, R.id.etCheck, "field 'etCheck'", EditText.class);
    // The view is looked up once and used twice: cast for the field and used as is for the
    // listener.
    view = Utils.findRequiredView(source, R.id.tvCheck, "field 'tvCheck' and method 'onViewClicked'");
    // castView throws if the view is not a TextView, naming the field in the message.
    target.tvCheck = Utils.castView(view, R.id.tvCheck, "field 'tvCheck'", TextView.class);
    tvCheckView = view;
    // Taps in quick succession are merged into one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clStep1 = Utils.findRequiredViewAsType(source, R.id.clStep1, "field 'clStep1'", ConstraintLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyCode = Utils.findRequiredViewAsType(source, R.id.tvCompanyCode, "field 'tvCompanyCode'", TextView.class);
    target.tvCompanyManage = Utils.findRequiredViewAsType(source, R.id.tvCompanyManage, "field 'tvCompanyManage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCertification, "field 'ivCertification' and method 'onViewClicked'");
    target.ivCertification = Utils.castView(view, R.id.ivCertification, "field 'ivCertification'", ImageView.class);
    ivCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar containers are bound only for clicks, not as fields.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "method 'onViewClicked'");
    llToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_toolbar_right, "method 'onViewClicked'");
    llToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantCertificateActivity target = this.target;
    // Makes unbind single-use; the target is cleared next, so a second call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.ivToolbarRight = null;
    target.tvToolbarCenter = null;
    target.toolbar = null;
    target.clStep = null;
    target.etCheck = null;
    target.tvCheck = null;
    target.tvCommit = null;
    target.clStep1 = null;
    target.tvCompanyName = null;
    target.tvCompanyCode = null;
    target.tvCompanyManage = null;
    target.ivCertification = null;

    // Listeners are removed so views that outlive the binding stop calling into the activity.
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivCertificationView.setOnClickListener(null);
    ivCertificationView = null;
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    llToolbarRightView.setOnClickListener(null);
    llToolbarRightView = null;
  }
}
