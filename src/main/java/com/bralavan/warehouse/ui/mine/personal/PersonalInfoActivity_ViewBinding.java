/*
 * Looks up the views of PersonalInfoActivity's layout by id, stores them in the activity's fields,
 * and wires seven of them so that a click reaches the activity's single onViewClicked handler,
 * which gets the clicked view as its argument. The constructor does all the binding at once and
 * unbind undoes it. The private View fields keep the clickable views so that unbind can detach
 * their listeners after the activity's own fields are cleared. Binding is one-shot: after unbind
 * this object cannot be used again.
 */
package com.bralavan.warehouse.ui.mine.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.view.UserInfoLayout;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value here marks the binding as
   * already released.
   */
  private PersonalInfoActivity target;

  /**
   * Kept only so unbind can remove its click listener, as are the other View fields below.
   */
  private View niknameView;

  private View sexView;

  private View introduceView;

  private View headerView;

  private View phoneView;

  private View wechatView;

  private View accountCancelView;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Binds against the window's decor view, so every id below is searched for in the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message; findRequiredView throws if the id is
    // absent, so a layout missing any of these views fails here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.user_nikname, "field 'userNikname' and method 'onViewClicked'");
    target.userNikname = Utils.castView(view, R.id.user_nikname, "field 'userNikname'", UserInfoLayout.class);
    niknameView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous one has been
    // dispatched, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sex, "field 'userSex' and method 'onViewClicked'");
    target.userSex = Utils.castView(view, R.id.user_sex, "field 'userSex'", UserInfoLayout.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_introduce, "field 'userIntroduce' and method 'onViewClicked'");
    target.userIntroduce = Utils.castView(view, R.id.user_introduce, "field 'userIntroduce'", UserInfoLayout.class);
    introduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'onViewClicked'");
    target.iv_header = Utils.castView(view, R.id.iv_header, "field 'iv_header'", ImageView.class);
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are bound by type only and get no click listener, so they have no matching
    // View field and nothing to detach in unbind.
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.userStoreuser = Utils.findRequiredViewAsType(source, R.id.user_storeuser, "field 'userStoreuser'", UserInfoLayout.class);
    target.userStoreuserid = Utils.findRequiredViewAsType(source, R.id.user_storeuserid, "field 'userStoreuserid'", UserInfoLayout.class);
    view = Utils.findRequiredView(source, R.id.user_phone, "field 'userPhone' and method 'onViewClicked'");
    target.userPhone = Utils.castView(view, R.id.user_phone, "field 'userPhone'", UserInfoLayout.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_wechat, "field 'userWechat' and method 'onViewClicked'");
    target.userWechat = Utils.castView(view, R.id.user_wechat, "field 'userWechat'", UserInfoLayout.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_account_cancel, "field 'userAccountCancel' and method 'onViewClicked'");
    target.userAccountCancel = Utils.castView(view, R.id.user_account_cancel, "field 'userAccountCancel'", UserInfoLayout.class);
    accountCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second call to unbind finds target already null and throws instead of running the clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before the clearing below means a failure partway through still leaves the
    // binding marked as released.
    this.target = null;

    target.userNikname = null;
    target.userSex = null;
    target.userIntroduce = null;
    target.iv_header = null;
    target.tv_intro = null;
    target.userStoreuser = null;
    target.userStoreuserid = null;
    target.userPhone = null;
    target.userWechat = null;
    target.userAccountCancel = null;

    // Listeners are removed as well as the references dropped, so the views no longer hold
    // anonymous listeners that capture the activity.
    niknameView.setOnClickListener(null);
    niknameView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    introduceView.setOnClickListener(null);
    introduceView = null;
    headerView.setOnClickListener(null);
    headerView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    accountCancelView.setOnClickListener(null);
    accountCancelView = null;
  }
}
