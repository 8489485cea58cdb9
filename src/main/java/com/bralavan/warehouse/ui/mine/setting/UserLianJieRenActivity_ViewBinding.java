/*
 * Binds the views of the linked-contact screen's layout onto UserLianJieRenActivity's fields and
 * sends clicks from three of them to the activity's onClick. The constructor looks up each id
 * under a root view, which defaults to the activity window's decor view. It casts each view to the
 * field's declared type and attaches debounced click listeners to the chat icon, the edit-contact
 * text and the toolbar back area. Those three views are also kept here so that unbind can detach
 * their listeners. unbind nulls every bound field on the activity and may run only once per
 * binding.
 */
package com.bralavan.warehouse.ui.mine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.component.CircleImageView;
import com.bralavan.warehouse.R;

public class UserLianJieRenActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private UserLianJieRenActivity target;

  /**
   * The raw clickable views are kept only so unbind can remove their click listeners.
   */
  private View tvLiaotianView;

  private View tvXiugailianjierenView;

  private View llToolbarLeftView;

  public UserLianJieRenActivity_ViewBinding(UserLianJieRenActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public UserLianJieRenActivity_ViewBinding(final UserLianJieRenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the root or the view is not of the
    // given class; the quoted text names the field in that error.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textView134 = Utils.findRequiredViewAsType(source, R.id.textView134, "field 'textView134'", TextView.class);
    target.tvLianjieren = Utils.findRequiredViewAsType(source, R.id.tv_lianjieren, "field 'tvLianjieren'", TextView.class);
    target.clCanchange = Utils.findRequiredViewAsType(source, R.id.cl_canchange, "field 'clCanchange'", ConstraintLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvLianjierenid = Utils.findRequiredViewAsType(source, R.id.tv_lianjierenid, "field 'tvLianjierenid'", TextView.class);
    target.tvLianjierenName = Utils.findRequiredViewAsType(source, R.id.tv_lianjierenname, "field 'tvLianjierenName'", TextView.class);
    // For ids bound to both a field and onClick, the view is looked up once, cast for the field,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_liaotian, "field 'tvLiaotian' and method 'onClick'");
    target.tvLiaotian = Utils.castView(view, R.id.tv_liaotian, "field 'tvLiaotian'", ImageView.class);
    tvLiaotianView = view;
    // DebouncingOnClickListener drops rapid repeat clicks and then passes the clicked view to the
    // activity's single onClick, which tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clNotchange1 = Utils.findRequiredViewAsType(source, R.id.cl_notchange1, "field 'clNotchange1'", ConstraintLayout.class);
    target.textView132 = Utils.findRequiredViewAsType(source, R.id.textView132, "field 'textView132'", TextView.class);
    target.tvTruename = Utils.findRequiredViewAsType(source, R.id.tv_truename, "field 'tvTruename'", TextView.class);
    // view25 is bound as a plain View, so no type cast or type check is done.
    target.view25 = Utils.findRequiredView(source, R.id.view25, "field 'view25'");
    target.textView133 = Utils.findRequiredViewAsType(source, R.id.textView133, "field 'textView133'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.clNotchange2 = Utils.findRequiredViewAsType(source, R.id.cl_notchange2, "field 'clNotchange2'", ConstraintLayout.class);
    // Same pattern as the chat icon: the edit-contact text also forwards its clicks to onClick.
    view = Utils.findRequiredView(source, R.id.tv_xiugailianjieren, "field 'tvXiugailianjieren' and method 'onClick'");
    target.tvXiugailianjieren = Utils.castView(view, R.id.tv_xiugailianjieren, "field 'tvXiugailianjieren'", TextView.class);
    tvXiugailianjierenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar's left container is the clickable back target; the ivToolbarLeft and
    // tvToolbarLeft inside it are bound as plain fields only.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserLianJieRenActivity target = this.target;
    // A second unbind fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw even if a step below fails.
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvToolbarCenter = null;
    target.tvToolbarRight = null;
    target.ivToolbarRight = null;
    target.toolbar = null;
    target.textView134 = null;
    target.tvLianjieren = null;
    target.clCanchange = null;
    target.ivHead = null;
    target.tvLianjierenid = null;
    target.tvLianjierenName = null;
    target.tvLiaotian = null;
    target.clNotchange1 = null;
    target.textView132 = null;
    target.tvTruename = null;
    target.view25 = null;
    target.textView133 = null;
    target.tvPhone = null;
    target.clNotchange2 = null;
    target.tvXiugailianjieren = null;
    target.llToolbarLeft = null;
    target.llToolbarRight = null;

    // The listeners hold the activity as target, so they are detached before the stored views are
    // dropped.
    tvLiaotianView.setOnClickListener(null);
    tvLiaotianView = null;
    tvXiugailianjierenView.setOnClickListener(null);
    tvXiugailianjierenView = null;
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
  }
}
