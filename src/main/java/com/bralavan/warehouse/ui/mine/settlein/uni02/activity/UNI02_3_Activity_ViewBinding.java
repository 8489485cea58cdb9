/*
 * Wires UNI02_3_Activity's fields to its layout's views and routes taps on the image picker, the
 * chosen-image preview, the previous and next cards and the left toolbar area to the activity's
 * onClick. The constructor resolves each id, casts it and throws when a view is missing or
 * mistyped. It keeps the five clickable views so their listeners can be removed later. unbind
 * nulls the activity's fields, detaches those listeners and refuses to run a second time.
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

public class UNI02_3_Activity_ViewBinding implements Unbinder {
  /**
   * Bound activity. Null after unbind, which marks the bindings as cleared.
   */
  private UNI02_3_Activity target;

  /**
   * One reference per view that received a listener, so that unbind can clear each listener.
   */
  private View ivSelectClick;
  private View ivAlreadySelectClick;
  private View cdPreviousClick;
  private View cdNextClick;
  private View llToolbarLeftClick;

  /**
   * Searches the window's decor view, so this needs the content view to be set first, or every
   * required lookup throws.
   */
  public UNI02_3_Activity_ViewBinding(UNI02_3_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All ids are resolved against source in this one pass. The order does not matter, because each
   * lookup is independent.
   */
  public UNI02_3_Activity_ViewBinding(final UNI02_3_Activity target, View source) {
    this.target = target;

    View view;
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The picker image is both a field and a click source, so it is looked up once, cast and then
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onClick'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectClick = view;
    // Taps are debounced so that quick repeats do not reach onClick twice. The activity then
    // chooses what to do by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The preview image is clickable too, and the activity shows the large image only once an
    // uploaded URL exists.
    view = Utils.findRequiredView(source, R.id.iv_already_select, "field 'ivAlreadySelect' and method 'onClick'");
    target.ivAlreadySelect = Utils.castView(view, R.id.iv_already_select, "field 'ivAlreadySelect'", ImageView.class);
    ivAlreadySelectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right toolbar area is bound as a field only and gets no listener.
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
  }

  /**
   * Throws on a second call, because target is then already null.
   */
  @Override
  public void unbind() {
    UNI02_3_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so that a repeated call hits the guard above.
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.toolbar = null;
    target.ivSelect = null;
    target.ivAlreadySelect = null;
    target.cdPrevious = null;
    target.cdNext = null;
    target.llToolbarLeft = null;
    target.llToolbarRight = null;

    // Clearing the listeners releases the anonymous classes that capture the activity, so the
    // views stop referencing it.
    ivSelectClick.setOnClickListener(null);
    ivSelectClick = null;
    ivAlreadySelectClick.setOnClickListener(null);
    ivAlreadySelectClick = null;
    cdPreviousClick.setOnClickListener(null);
    cdPreviousClick = null;
    cdNextClick.setOnClickListener(null);
    cdNextClick = null;
    llToolbarLeftClick.setOnClickListener(null);
    llToolbarLeftClick = null;
  }
}
