/*
 * Binds the activity's views by id and connects seven clickable views to onShareClick, then undoes
 * all of it in unbind. Each lookup is a required one, so a missing id or a view of the wrong type
 * fails during construction rather than later. The one-argument constructor searches the window's
 * decor view, which holds the whole layout. The clickable views are kept in fields only so that
 * unbind can remove their listeners after the activity's own fields are cleared. unbind works
 * once; a second call throws because target has already been set to null.
 */
package com.bralavan.warehouse.ui.merchant;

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

public class StoreShareErWeiMaActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there so bindings are cleared only once.
   */
  private StoreShareErWeiMaActivity target;

  /**
   * The views below hold click listeners and are kept so unbind can detach them.
   */
  private View cardViewClickable;

  private View wxClickable;

  private View pyqClickable;

  private View qqClickable;

  private View qqkjClickable;

  private View sjClickable;

  private View toolbarLeftClickable;

  public StoreShareErWeiMaActivity_ViewBinding(StoreShareErWeiMaActivity target) {
    // Uses the decor view as the search root so every id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public StoreShareErWeiMaActivity_ViewBinding(final StoreShareErWeiMaActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.textView42 = Utils.findRequiredViewAsType(source, R.id.textView42, "field 'textView42'", TextView.class);
    // One lookup feeds both the field and the click binding; the description names both so a
    // failure message shows each use.
    view = Utils.findRequiredView(source, R.id.card_view, "field 'cardView' and method 'onShareClick'");
    target.cardView = Utils.castView(view, R.id.card_view, "field 'cardView'", CardView.class);
    cardViewClickable = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which passes
    // the clicked view on so onShareClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_share_wx, "field 'llyShareWx' and method 'onShareClick'");
    target.llyShareWx = Utils.castView(view, R.id.lly_share_wx, "field 'llyShareWx'", LinearLayout.class);
    wxClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_share_pyq, "field 'llySharePyq' and method 'onShareClick'");
    target.llySharePyq = Utils.castView(view, R.id.lly_share_pyq, "field 'llySharePyq'", LinearLayout.class);
    pyqClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_share_qq, "field 'llyShareQq' and method 'onShareClick'");
    target.llyShareQq = Utils.castView(view, R.id.lly_share_qq, "field 'llyShareQq'", LinearLayout.class);
    qqClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_share_qqkj, "field 'llyShareQqkj' and method 'onShareClick'");
    target.llyShareQqkj = Utils.castView(view, R.id.lly_share_qqkj, "field 'llyShareQqkj'", LinearLayout.class);
    qqkjClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_share_sj, "field 'llyShareSj' and method 'onShareClick'");
    target.llyShareSj = Utils.castView(view, R.id.lly_share_sj, "field 'llyShareSj'", LinearLayout.class);
    sjClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    // llyShares is bound as a field only and gets no click listener.
    target.llyShares = Utils.findRequiredViewAsType(source, R.id.lly_shares, "field 'llyShares'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onShareClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    toolbarLeftClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick(p0);
      }
    });
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    StoreShareErWeiMaActivity target = this.target;
    // A second unbind fails here instead of clearing fields and listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's view references; after this, views can be reached
    // only through the clickable fields below.
    target.tvName = null;
    target.iv = null;
    target.textView42 = null;
    target.cardView = null;
    target.llyShareWx = null;
    target.llySharePyq = null;
    target.llyShareQq = null;
    target.llyShareQqkj = null;
    target.llyShareSj = null;
    target.llyShares = null;
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.toolbar = null;

    // Each listener is removed before its field is cleared, because the listener holds the
    // activity as target.
    cardViewClickable.setOnClickListener(null);
    cardViewClickable = null;
    wxClickable.setOnClickListener(null);
    wxClickable = null;
    pyqClickable.setOnClickListener(null);
    pyqClickable = null;
    qqClickable.setOnClickListener(null);
    qqClickable = null;
    qqkjClickable.setOnClickListener(null);
    qqkjClickable = null;
    sjClickable.setOnClickListener(null);
    sjClickable = null;
    toolbarLeftClickable.setOnClickListener(null);
    toolbarLeftClickable = null;
  }
}
