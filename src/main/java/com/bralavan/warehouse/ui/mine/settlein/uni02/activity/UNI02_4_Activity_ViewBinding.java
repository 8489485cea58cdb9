/*
 * Connects UNI02_4_Activity to its layout. The constructor looks up each annotated view in the
 * source view and stores it in the activity's field. For the eight clickable views it also
 * installs a debouncing listener that forwards to the activity's onClick. The one-argument
 * constructor uses the window's decor view as the source. unbind reverses all of this by clearing
 * the fields and detaching the listeners, and it may be called only once.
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

public class UNI02_4_Activity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private UNI02_4_Activity target;

  /**
   * Clickable views are kept so that unbind can remove the listeners attached to them.
   */
  private View llToolbarLeftClickView;
  private View ivLicenseSelectClickView;
  private View ivLicenseClickView;
  private View cdDownloadClickView;
  private View ivSelectClickView;
  private View ivAlreadySelectClickView;
  private View cdPreviousClickView;
  private View cdNextClickView;

  public UNI02_4_Activity_ViewBinding(UNI02_4_Activity target) {
    // Delegates with the decor view as the source, so the layout must already be set on the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public UNI02_4_Activity_ViewBinding(final UNI02_4_Activity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    // A clickable view is found once, cast into its field, remembered for unbind, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftClickView = view;
    // The debouncing listener drops repeat clicks that arrive too close together, then calls
    // onClick with the clicked view, whose id onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etBusinessname = Utils.findRequiredViewAsType(source, R.id.et_businessname, "field 'etBusinessname'", EditText.class);
    target.etLicenseid = Utils.findRequiredViewAsType(source, R.id.et_licenseid, "field 'etLicenseid'", EditText.class);
    target.etLegalperson = Utils.findRequiredViewAsType(source, R.id.et_legalperson, "field 'etLegalperson'", EditText.class);
    target.etShowgoods = Utils.findRequiredViewAsType(source, R.id.et_showgoods, "field 'etShowgoods'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_license_select, "field 'ivLicenseSelect' and method 'onClick'");
    target.ivLicenseSelect = Utils.castView(view, R.id.iv_license_select, "field 'ivLicenseSelect'", ImageView.class);
    ivLicenseSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onClick'");
    target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    ivLicenseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only looked up and cast.
    target.ivFlagxingname = Utils.findRequiredViewAsType(source, R.id.iv_flagxingname, "field 'ivFlagxingname'", TextView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cd_download, "field 'cdDownload' and method 'onClick'");
    target.cdDownload = Utils.castView(view, R.id.cd_download, "field 'cdDownload'", CardView.class);
    cdDownloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llShouquanshu = Utils.findRequiredViewAsType(source, R.id.ll_shouquanshu, "field 'llShouquanshu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onClick'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_already_select, "field 'ivAlreadySelect' and method 'onClick'");
    target.ivAlreadySelect = Utils.castView(view, R.id.iv_already_select, "field 'ivAlreadySelect'", ImageView.class);
    ivAlreadySelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llShouquanshu2 = Utils.findRequiredViewAsType(source, R.id.ll_shouquanshu2, "field 'llShouquanshu2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cd_previous, "field 'cdPrevious' and method 'onClick'");
    target.cdPrevious = Utils.castView(view, R.id.cd_previous, "field 'cdPrevious'", CardView.class);
    cdPreviousClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_next, "field 'cdNext' and method 'onClick'");
    target.cdNext = Utils.castView(view, R.id.cd_next, "field 'cdNext'", CardView.class);
    cdNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UNI02_4_Activity target = this.target;
    // Guards against a second unbind, which would otherwise run on fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that the check above fires on any later call.
    this.target = null;

    // Nulls every view field so the activity no longer holds references into the layout.
    target.ivToolbarLeft = null;
    target.llToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.llToolbarRight = null;
    target.toolbar = null;
    target.etBusinessname = null;
    target.etLicenseid = null;
    target.etLegalperson = null;
    target.etShowgoods = null;
    target.ivLicenseSelect = null;
    target.ivLicense = null;
    target.ivFlagxingname = null;
    target.tvDownload = null;
    target.cdDownload = null;
    target.llShouquanshu = null;
    target.ivSelect = null;
    target.ivAlreadySelect = null;
    target.llShouquanshu2 = null;
    target.cdPrevious = null;
    target.cdNext = null;

    // Detaches each listener before dropping the reference, since each listener holds the activity
    // through target.
    llToolbarLeftClickView.setOnClickListener(null);
    llToolbarLeftClickView = null;
    ivLicenseSelectClickView.setOnClickListener(null);
    ivLicenseSelectClickView = null;
    ivLicenseClickView.setOnClickListener(null);
    ivLicenseClickView = null;
    cdDownloadClickView.setOnClickListener(null);
    cdDownloadClickView = null;
    ivSelectClickView.setOnClickListener(null);
    ivSelectClickView = null;
    ivAlreadySelectClickView.setOnClickListener(null);
    ivAlreadySelectClickView = null;
    cdPreviousClickView.setOnClickListener(null);
    cdPreviousClickView = null;
    cdNextClickView.setOnClickListener(null);
    cdNextClickView = null;
  }
}
