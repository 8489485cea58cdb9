/*
 * Binds SettingActivity's views and click handling, and later releases them. The two-argument
 * constructor looks up each view by id in source, casts it to its field type and stores it in the
 * target. For 22 views it also installs a debouncing click listener that forwards to
 * target.clickEvent; 21 of those fill a field, while userinfo_contact_us gets only the listener.
 * It keeps its own reference to every clickable view so that unbind can remove the listeners after
 * clearing all 34 target fields. A binding can be unbound once: after that target is null and a
 * second call throws.
 */
package com.bralavan.warehouse.ui.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.view.UserInfoLayout;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this binding calls unbind once when the
 * activity's views are being released.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it as its already-cleared flag.
   */
  private SettingActivity target;

  /**
   * Holds one reference per view that received a click listener, kept only so unbind can detach
   * the listener; none of these is handed to the target.
   */
  private View userAddressClickView;
  private View tvLoginOutClickView;
  private View userinfoYonghuxieyiClickView;
  private View userinfoYinsizhengceClickView;
  private View userInfoClickView;
  private View userinfoLianjierenClickView;
  private View userinfoQrcodeClickView;
  private View userModifyPwdClickView;
  private View userinfoUpdateClickView;
  private View userinfoYijianfankuiClickView;
  private View userStoreIntpClickView;
  private View userInvoiceClickView;
  private View userMyStoreIntpClickView;
  private View userMyStoreInfoClickView;
  private View userinfoJingyingzhengmingClickView;
  private View userCheckClickView;
  private View userinfoRegisterHFClickView;
  private View userinfoClearCacheClickView;
  private View userinfoDisabledClickView;
  private View userinfoStoreClickView;
  private View userinfoCompanyUpgradesClickView;
  private View userinfoContactUsClickView;

  /**
   * Searches the activity's whole window through its decor view, so it only succeeds once the
   * layout has been set on the activity. Any missing id makes the lookups below throw.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException naming the quoted field or method when
   * the id is absent from source. castView throws when the view is not of the field's type. A
   * layout missing any of these ids therefore fails here, not later with a null field.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the raw lookup so the same object can be cast into
    // the field, saved for unbind and given the listener.
    View view;
    // The description names both the field and clickEvent because this one id serves both, and
    // that text appears in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.user_address, "field 'userAddress' and method 'clickEvent'");
    target.userAddress = Utils.castView(view, R.id.user_address, "field 'userAddress'", UserInfoLayout.class);
    userAddressClickView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After one click,
    // any further click on any of these views is dropped until the main thread next runs. Every
    // listener calls the same clickEvent, passing the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target directly, not this.target, so it keeps the activity
        // reachable from the view until unbind removes the listener.
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'clickEvent'");
    // castView checks the view already found against TextView; the id is passed again only for the
    // error message.
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    tvLoginOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_yonghuxieyi, "field 'userinfoYonghuxieyi' and method 'clickEvent'");
    target.userinfoYonghuxieyi = Utils.castView(view, R.id.userinfo_yonghuxieyi, "field 'userinfoYonghuxieyi'", UserInfoLayout.class);
    userinfoYonghuxieyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_yinsizhengce, "field 'userinfoYinsizhengce' and method 'clickEvent'");
    target.userinfoYinsizhengce = Utils.castView(view, R.id.userinfo_yinsizhengce, "field 'userinfoYinsizhengce'", UserInfoLayout.class);
    userinfoYinsizhengceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // These toolbar views are bound as fields only and get no listener, so unbind nulls them but
    // has no click view to clear for them.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.flToobarLeft = Utils.findRequiredViewAsType(source, R.id.fl_toobar_left, "field 'flToobarLeft'", FrameLayout.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.flToobarRight = Utils.findRequiredViewAsType(source, R.id.fl_toobar_right, "field 'flToobarRight'", FrameLayout.class);
    // ivLine is taken as a plain View, with no cast.
    target.ivLine = Utils.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // userInfo is looked up after the toolbar fields; lookup order only decides which missing id
    // is reported first.
    view = Utils.findRequiredView(source, R.id.user_info, "field 'userInfo' and method 'clickEvent'");
    target.userInfo = Utils.castView(view, R.id.user_info, "field 'userInfo'", UserInfoLayout.class);
    // The click view is stored even though target.userInfo holds the same object, because unbind
    // nulls the target field before it clears the listener.
    userInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_lianjieren, "field 'userinfoLianjieren' and method 'clickEvent'");
    target.userinfoLianjieren = Utils.castView(view, R.id.userinfo_lianjieren, "field 'userinfoLianjieren'", UserInfoLayout.class);
    userinfoLianjierenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_qrcode, "field 'userinfoQrcode' and method 'clickEvent'");
    target.userinfoQrcode = Utils.castView(view, R.id.userinfo_qrcode, "field 'userinfoQrcode'", UserInfoLayout.class);
    userinfoQrcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_modify_pwd, "field 'userModifyPwd' and method 'clickEvent'");
    target.userModifyPwd = Utils.castView(view, R.id.user_modify_pwd, "field 'userModifyPwd'", UserInfoLayout.class);
    userModifyPwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_update, "field 'userinfoUpdate' and method 'clickEvent'");
    target.userinfoUpdate = Utils.castView(view, R.id.userinfo_update, "field 'userinfoUpdate'", UserInfoLayout.class);
    userinfoUpdateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_yijianfankui, "field 'userinfoYijianfankui' and method 'clickEvent'");
    target.userinfoYijianfankui = Utils.castView(view, R.id.userinfo_yijianfankui, "field 'userinfoYijianfankui'", UserInfoLayout.class);
    userinfoYijianfankuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_store_intp, "field 'userStoreIntp' and method 'clickEvent'");
    target.userStoreIntp = Utils.castView(view, R.id.user_store_intp, "field 'userStoreIntp'", UserInfoLayout.class);
    userStoreIntpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_invoice, "field 'userInvoice' and method 'clickEvent'");
    target.userInvoice =
        Utils.castView(view, R.id.user_invoice, "field 'userInvoice'", UserInfoLayout.class);
    userInvoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_my_store_intp, "field 'userMyStoreIntp' and method 'clickEvent'");
    target.userMyStoreIntp = Utils.castView(view, R.id.user_my_store_intp, "field 'userMyStoreIntp'", UserInfoLayout.class);
    userMyStoreIntpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_my_store_info, "field 'userMyStoreInfo' and method 'clickEvent'");
    target.userMyStoreInfo = Utils.castView(view, R.id.user_my_store_info, "field 'userMyStoreInfo'", UserInfoLayout.class);
    userMyStoreInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_jingyingzhengming, "field 'userinfoJingyingzhengming' and method 'clickEvent'");
    target.userinfoJingyingzhengming = Utils.castView(view, R.id.userinfo_jingyingzhengming, "field 'userinfoJingyingzhengming'", UserInfoLayout.class);
    userinfoJingyingzhengmingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // card_login_out is bound without a listener; the clickable login-out entry is tv_login_out
    // above.
    target.card_login_out = Utils.findRequiredViewAsType(source, R.id.card_login_out, "field 'card_login_out'", CardView.class);
    view = Utils.findRequiredView(source, R.id.user_check, "field 'user_check' and method 'clickEvent'");
    target.user_check = Utils.castView(view, R.id.user_check, "field 'user_check'", UserInfoLayout.class);
    userCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_registerHF, "field 'userinfo_registerHF' and method 'clickEvent'");
    target.userinfo_registerHF = Utils.castView(view, R.id.userinfo_registerHF, "field 'userinfo_registerHF'", UserInfoLayout.class);
    userinfoRegisterHFClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_clear_cache, "field 'userinfo_clear_cache' and method 'clickEvent'");
    target.userinfo_clear_cache = Utils.castView(view, R.id.userinfo_clear_cache, "field 'userinfo_clear_cache'", UserInfoLayout.class);
    userinfoClearCacheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // The voice, push and recommend rows are fields only and get no listener from this binding.
    target.userinfo_voice = Utils.findRequiredViewAsType(source, R.id.userinfo_voice, "field 'userinfo_voice'", UserInfoLayout.class);
    target.userinfo_push = Utils.findRequiredViewAsType(source, R.id.userinfo_push, "field 'userinfo_push'", UserInfoLayout.class);
    target.userinfo_recommend = Utils.findRequiredViewAsType(source, R.id.userinfo_recommend, "field 'userinfo_recommend'", UserInfoLayout.class);
    // Like the rows before it, userinfo_disabled goes through the same find, cast, store and
    // listen steps. If the layout makes any of them something other than a UserInfoLayout,
    // castView fails.
    view = Utils.findRequiredView(source, R.id.userinfo_disabled, "field 'userinfo_disabled' and method 'clickEvent'");
    target.userinfo_disabled = Utils.castView(view, R.id.userinfo_disabled, "field 'userinfo_disabled'", UserInfoLayout.class);
    userinfoDisabledClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_store, "field 'userinfo_store' and method 'clickEvent'");
    target.userinfo_store = Utils.castView(view, R.id.userinfo_store, "field 'userinfo_store'", UserInfoLayout.class);
    userinfoStoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfoCompanyUpgrades, "field 'userinfoCompanyUpgrades' and method 'clickEvent'");
    target.userinfoCompanyUpgrades = Utils.castView(view, R.id.userinfoCompanyUpgrades, "field 'userinfoCompanyUpgrades'", UserInfoLayout.class);
    userinfoCompanyUpgradesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // userinfo_contact_us is the one clickable id with no field, so its description mentions only
    // the method. unbind clears its listener but has no target field to null.
    view = Utils.findRequiredView(source, R.id.userinfo_contact_us, "method 'clickEvent'");
    userinfoContactUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  /**
   * Order matters: target is read, checked and cleared first, so a repeated call throws before
   * touching anything. Then the 34 view fields are nulled, and then each of the 22 listeners is
   * removed and its saved view dropped.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Reached on a second unbind, since the first one leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views; any later read of these fields in the
    // activity gets null.
    target.userAddress = null;
    target.tvLoginOut = null;
    target.userinfoYonghuxieyi = null;
    target.userinfoYinsizhengce = null;
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.flToobarLeft = null;
    target.ivToolbarRight = null;
    target.tvToolbarRight = null;
    target.flToobarRight = null;
    target.ivLine = null;
    target.tvToolbarCenter = null;
    target.toolbar = null;
    target.userInfo = null;
    target.userinfoLianjieren = null;
    target.userinfoQrcode = null;
    target.userModifyPwd = null;
    target.userinfoUpdate = null;
    target.userinfoYijianfankui = null;
    target.userStoreIntp = null;
    target.userInvoice = null;
    target.userMyStoreIntp = null;
    target.userMyStoreInfo = null;
    target.userinfoJingyingzhengming = null;
    target.card_login_out = null;
    target.user_check = null;
    target.userinfo_registerHF = null;
    target.userinfo_clear_cache = null;
    target.userinfo_voice = null;
    target.userinfo_push = null;
    target.userinfo_recommend = null;
    target.userinfo_disabled = null;
    target.userinfo_store = null;
    target.userinfoCompanyUpgrades = null;

    // Removing each listener breaks the view-to-activity link made by the captured target. The
    // saved views are non-null here because the constructor sets all 22 before it can return
    // normally.
    userAddressClickView.setOnClickListener(null);
    userAddressClickView = null;
    tvLoginOutClickView.setOnClickListener(null);
    tvLoginOutClickView = null;
    userinfoYonghuxieyiClickView.setOnClickListener(null);
    userinfoYonghuxieyiClickView = null;
    userinfoYinsizhengceClickView.setOnClickListener(null);
    userinfoYinsizhengceClickView = null;
    userInfoClickView.setOnClickListener(null);
    userInfoClickView = null;
    userinfoLianjierenClickView.setOnClickListener(null);
    userinfoLianjierenClickView = null;
    userinfoQrcodeClickView.setOnClickListener(null);
    userinfoQrcodeClickView = null;
    userModifyPwdClickView.setOnClickListener(null);
    userModifyPwdClickView = null;
    userinfoUpdateClickView.setOnClickListener(null);
    userinfoUpdateClickView = null;
    userinfoYijianfankuiClickView.setOnClickListener(null);
    userinfoYijianfankuiClickView = null;
    userStoreIntpClickView.setOnClickListener(null);
    userStoreIntpClickView = null;
    userInvoiceClickView.setOnClickListener(null);
    userInvoiceClickView = null;
    userMyStoreIntpClickView.setOnClickListener(null);
    userMyStoreIntpClickView = null;
    userMyStoreInfoClickView.setOnClickListener(null);
    userMyStoreInfoClickView = null;
    userinfoJingyingzhengmingClickView.setOnClickListener(null);
    userinfoJingyingzhengmingClickView = null;
    // Each pair clears the listener before dropping the reference, because after the null
    // assignment the view can no longer be reached from here.
    userCheckClickView.setOnClickListener(null);
    userCheckClickView = null;
    userinfoRegisterHFClickView.setOnClickListener(null);
    userinfoRegisterHFClickView = null;
    userinfoClearCacheClickView.setOnClickListener(null);
    userinfoClearCacheClickView = null;
    userinfoDisabledClickView.setOnClickListener(null);
    userinfoDisabledClickView = null;
    userinfoStoreClickView.setOnClickListener(null);
    userinfoStoreClickView = null;
    userinfoCompanyUpgradesClickView.setOnClickListener(null);
    userinfoCompanyUpgradesClickView = null;
    // The contact-us listener is cleared like the rest even though there was no field to null for
    // it above.
    userinfoContactUsClickView.setOnClickListener(null);
    userinfoContactUsClickView = null;
  }
}
