/*
 * Binds the views of the UNI02_6_Activity layout to the activity's fields and sends clicks from
 * four of them to the activity's onClick. The constructor looks up each view by id under the given
 * root. It stops with an exception as soon as a required view is missing or has the wrong type,
 * and it keeps the four clickable views in its own fields. unbind is meant to run once: it nulls
 * every bound field on the activity and detaches the four click listeners, and a second call
 * throws.
 */
package com.bralavan.warehouse.ui.mine.settlein.uni02.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class UNI02_6_Activity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind and null afterwards; unbind uses that null to detect a
   * repeated call.
   */
  private UNI02_6_Activity target;

  /**
   * Each ...ClickView field keeps the view that received a click listener, so unbind can remove
   * the listener without looking the view up again.
   */
  private View cdCopyurlClickView;

  private View llUserphoneClickView;

  private View cdNotconnetClickView;

  private View llToolbarLeftClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs or the required lookups fail.
   */
  public UNI02_6_Activity_ViewBinding(UNI02_6_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of another class throws with the quoted
   * field description, so the layout ids and these lines must stay in step.
   */
  public UNI02_6_Activity_ViewBinding(final UNI02_6_Activity target, View source) {
    this.target = target;

    View view;
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvGuaranteeid = Utils.findRequiredViewAsType(source, R.id.tv_guaranteeid, "field 'tvGuaranteeid'", TextView.class);
    target.tvGuaranteeName = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_name, "field 'tvGuaranteeName'", TextView.class);
    target.tvGuaranteephone = Utils.findRequiredViewAsType(source, R.id.tv_guaranteephone, "field 'tvGuaranteephone'", TextView.class);
    target.ivWait = Utils.findRequiredViewAsType(source, R.id.iv_wait, "field 'ivWait'", ImageView.class);
    // For a clickable view the plain view is found first, then cast for the field, and kept for
    // unbind before its listener is attached.
    view = Utils.findRequiredView(source, R.id.cd_copyurl, "field 'cdCopyurl' and method 'onClick'");
    target.cdCopyurl = Utils.castView(view, R.id.cd_copyurl, "field 'cdCopyurl'", CardView.class);
    cdCopyurlClickView = view;
    // The debouncing listener ignores a second click that arrives before it re-enables itself on
    // the main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same target.onClick receives clicks from all four views, with the clicked view as
        // its argument.
        target.onClick(p0);
      }
    });
    target.llInfomore = Utils.findRequiredViewAsType(source, R.id.ll_infomore, "field 'llInfomore'", LinearLayout.class);
    target.tvFuzhuwangzhi = Utils.findRequiredViewAsType(source, R.id.tv_fuzhuwangzhi, "field 'tvFuzhuwangzhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_userphone, "field 'llUserphone' and method 'onClick'");
    target.llUserphone = Utils.castView(view, R.id.ll_userphone, "field 'llUserphone'", LinearLayout.class);
    llUserphoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name and the id differ here: tvMessage is bound to tv_ql_message, so renaming
    // either one means changing this line.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_ql_message, "field 'tvMessage'", TextView.class);
    target.tvNotconnect = Utils.findRequiredViewAsType(source, R.id.tv_notconnect, "field 'tvNotconnect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cd_notconnet, "field 'cdNotconnet' and method 'onClick'");
    target.cdNotconnet = Utils.castView(view, R.id.cd_notconnet, "field 'cdNotconnet'", CardView.class);
    cdNotconnetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llToolbarRight is only bound and gets no click listener, unlike llToolbarLeft above.
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    target.llRealname = Utils.findRequiredViewAsType(source, R.id.ll_realname, "field 'llRealname'", LinearLayout.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
    target.tvUrltitle = Utils.findRequiredViewAsType(source, R.id.tv_urltitle, "field 'tvUrltitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UNI02_6_Activity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of writing to the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.toolbar = null;
    target.tvGuaranteeid = null;
    target.tvGuaranteeName = null;
    target.tvGuaranteephone = null;
    target.ivWait = null;
    target.cdCopyurl = null;
    target.llInfomore = null;
    target.tvFuzhuwangzhi = null;
    target.llUserphone = null;
    target.tvMessage = null;
    target.tvNotconnect = null;
    target.cdNotconnet = null;
    target.llToolbarLeft = null;
    target.llToolbarRight = null;
    target.tvRealname = null;
    target.llRealname = null;
    target.tvUrl = null;
    target.tvUrltitle = null;

    // Listeners are removed through the kept views because the activity's own fields were already
    // nulled above; this drops the anonymous listeners that refer to the activity.
    cdCopyurlClickView.setOnClickListener(null);
    cdCopyurlClickView = null;
    llUserphoneClickView.setOnClickListener(null);
    llUserphoneClickView = null;
    cdNotconnetClickView.setOnClickListener(null);
    cdNotconnetClickView = null;
    llToolbarLeftClickView.setOnClickListener(null);
    llToolbarLeftClickView = null;
  }
}
