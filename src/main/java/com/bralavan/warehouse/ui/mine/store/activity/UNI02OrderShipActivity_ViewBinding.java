/*
 * Connects UNI02OrderShipActivity's view fields to views looked up by id under a source view, and
 * sends taps on eight of those views to target.onClick. Each clickable view is also kept in a
 * field of its own so unbind can remove its listener. unbind clears every field on the activity
 * and every listener, and it may be called only once.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.view.View;
import android.widget.EditText;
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

/**
 * One instance serves one activity. The constructor does all the binding, and unbind undoes it.
 */
public class UNI02OrderShipActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; unbind checks for null to detect a second call.
   */
  private UNI02OrderShipActivity target;

  /**
   * These view fields exist only so unbind can reach the clickable views after the activity's own
   * fields have been set to null.
   */
  private View viewLlAddress;

  private View viewLlFahuofangshi;

  private View viewLlKuaidigongsi;

  private View viewCdFangqi;

  private View viewCdTijiao;

  private View viewIvSelect;

  private View viewIvAlreadySelect;

  private View viewLlToolbarLeft;

  @UiThread
  public UNI02OrderShipActivity_ViewBinding(UNI02OrderShipActivity target) {
    // Uses the window's decor view as the source, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UNI02OrderShipActivity_ViewBinding(final UNI02OrderShipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is of another type. The
    // quoted field name is included in that error message.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Clickable views are found first, then cast to the field's type, saved for unbind, and given
    // a listener. The listener passes the clicked view to onClick, whose switch uses that view's
    // id.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    viewLlAddress = view;
    // DebouncingOnClickListener adds its own debounce on top of the ClickUtil.isFastClick check
    // inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddressdetail = Utils.findRequiredViewAsType(source, R.id.et_addressdetail, "field 'etAddressdetail'", EditText.class);
    target.etUserphone = Utils.findRequiredViewAsType(source, R.id.et_userphone, "field 'etUserphone'", EditText.class);
    target.tvFahuofangshi = Utils.findRequiredViewAsType(source, R.id.tv_fahuofangshi, "field 'tvFahuofangshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fahuofangshi, "field 'llFahuofangshi' and method 'onClick'");
    target.llFahuofangshi = Utils.castView(view, R.id.ll_fahuofangshi, "field 'llFahuofangshi'", LinearLayout.class);
    viewLlFahuofangshi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvKuaidigongsi = Utils.findRequiredViewAsType(source, R.id.tv_kuaidigongsi, "field 'tvKuaidigongsi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_kuaidigongsi, "field 'llKuaidigongsi' and method 'onClick'");
    target.llKuaidigongsi = Utils.castView(view, R.id.ll_kuaidigongsi, "field 'llKuaidigongsi'", LinearLayout.class);
    viewLlKuaidigongsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cd_fangqi, "field 'cdFangqi' and method 'onClick'");
    target.cdFangqi = Utils.castView(view, R.id.cd_fangqi, "field 'cdFangqi'", CardView.class);
    viewCdFangqi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_tijiao, "field 'cdTijiao' and method 'onClick'");
    target.cdTijiao = Utils.castView(view, R.id.cd_tijiao, "field 'cdTijiao'", CardView.class);
    viewCdTijiao = view;
    // This listener drives the submit branch in onClick, which validates the form and calls
    // sendGoods.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivSelect and ivAlreadySelect are both bound and clickable: the first opens the picker, the
    // second opens the preview.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onClick'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    viewIvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_already_select, "field 'ivAlreadySelect' and method 'onClick'");
    target.ivAlreadySelect = Utils.castView(view, R.id.iv_already_select, "field 'ivAlreadySelect'", ImageView.class);
    viewIvAlreadySelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three rows are shown or hidden by the send-type callback, so they are bound here but
    // get no listener.
    target.llXuanzepingzheng = Utils.findRequiredViewAsType(source, R.id.ll_xuanzepingzheng, "field 'llXuanzepingzheng'", LinearLayout.class);
    target.etKuaididanhao = Utils.findRequiredViewAsType(source, R.id.et_kuaididanhao, "field 'etKuaididanhao'", EditText.class);
    target.llKuaididanhao = Utils.findRequiredViewAsType(source, R.id.ll_kuaididanhao, "field 'llKuaididanhao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    viewLlToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_toolbar_right is bound but gets no listener, and onClick has no branch for it.
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UNI02OrderShipActivity target = this.target;
    // Setting target to null right after this check is what makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing each view field stops the activity from holding onto views after unbind.
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.toolbar = null;
    target.tvOrderid = null;
    target.etUsername = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.etAddressdetail = null;
    target.etUserphone = null;
    target.tvFahuofangshi = null;
    target.llFahuofangshi = null;
    target.tvKuaidigongsi = null;
    target.llKuaidigongsi = null;
    target.etMessage = null;
    target.cdFangqi = null;
    target.cdTijiao = null;
    target.ivSelect = null;
    target.ivAlreadySelect = null;
    target.llXuanzepingzheng = null;
    target.etKuaididanhao = null;
    target.llKuaididanhao = null;
    target.llToolbarLeft = null;
    target.llToolbarRight = null;

    // Listeners are removed through the saved references, because the matching activity fields
    // were already set to null above.
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewLlFahuofangshi.setOnClickListener(null);
    viewLlFahuofangshi = null;
    viewLlKuaidigongsi.setOnClickListener(null);
    viewLlKuaidigongsi = null;
    viewCdFangqi.setOnClickListener(null);
    viewCdFangqi = null;
    viewCdTijiao.setOnClickListener(null);
    viewCdTijiao = null;
    viewIvSelect.setOnClickListener(null);
    viewIvSelect = null;
    viewIvAlreadySelect.setOnClickListener(null);
    viewIvAlreadySelect = null;
    viewLlToolbarLeft.setOnClickListener(null);
    viewLlToolbarLeft = null;
  }
}
