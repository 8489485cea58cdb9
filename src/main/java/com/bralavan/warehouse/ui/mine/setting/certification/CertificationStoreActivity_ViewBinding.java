/*
 * Binds the store-certification screen's photo, select and commit views, the toolbar parts and a
 * card from the activity's view tree. Four views get debouncing listeners that all call the
 * activity's clickEvent, which tells them apart by view id; the rest are plain typed lookups.
 * unbind clears every field it set, detaches the four listeners and throws on a second call.
 */
package com.bralavan.warehouse.ui.mine.setting.certification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/** Binds CertificationStoreActivity's views and click handlers (the class ButterKnife looks up by name). */
public class CertificationStoreActivity_ViewBinding implements Unbinder {
  private CertificationStoreActivity target;

  /**
   * One retained View per clickable view, used only by unbind to remove its listener.
   */
  private View ivActivityCertificationStoreView;

  private View ivSelectActivityCertificationStoreView;

  private View tvCommitActivityCertificationStoreView;

  private View llToolbarLeftView;

  @UiThread
  public CertificationStoreActivity_ViewBinding(CertificationStoreActivity target) {
    // The one-argument constructor searches the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationStoreActivity_ViewBinding(final CertificationStoreActivity target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the click method, since a missing id breaks both
    // bindings.
    view = Utils.findRequiredView(source, R.id.iv_activity_certification_store, "field 'ivPhoto' and method 'clickEvent'");
    target.ivPhoto = Utils.castView(view, R.id.iv_activity_certification_store, "field 'ivPhoto'", ImageView.class);
    ivActivityCertificationStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_activity_certification_store, "field 'ivSelect' and method 'clickEvent'");
    target.ivSelect = Utils.castView(view, R.id.iv_select_activity_certification_store, "field 'ivSelect'", ImageView.class);
    ivSelectActivityCertificationStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // Toolbar icons and labels are plain lookups; a wrong view type here throws at bind time, not
    // on first use.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit_activity_certification_store, "field 'tvCommit' and method 'clickEvent'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit_activity_certification_store, "field 'tvCommit'", TextView.class);
    tvCommitActivityCertificationStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.cardLoginOut = Utils.findRequiredViewAsType(source, R.id.card_login_out, "field 'cardLoginOut'", CardView.class);
    // The field named tvBack is bound to id tv_toolbar_left, so code looking for that id should
    // use this field.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvBack'", TextView.class);
    // The left toolbar container is clickable and forwards to clickEvent like the other three.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'clickEvent'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationStoreActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.ivSelect = null;
    target.ivToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.tvCommit = null;
    target.cardLoginOut = null;
    target.tvBack = null;
    target.llToolbarLeft = null;
    target.toolbar = null;
    target.llToolbarRight = null;

    // Listeners are removed through the retained views because the activity's matching fields were
    // nulled just above.
    ivActivityCertificationStoreView.setOnClickListener(null);
    ivActivityCertificationStoreView = null;
    ivSelectActivityCertificationStoreView.setOnClickListener(null);
    ivSelectActivityCertificationStoreView = null;
    tvCommitActivityCertificationStoreView.setOnClickListener(null);
    tvCommitActivityCertificationStoreView = null;
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
  }
}
