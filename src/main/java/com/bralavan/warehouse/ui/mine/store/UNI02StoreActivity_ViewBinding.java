/*
 * Binds the store dashboard's toolbar, header, text labels, clickable rows, a switch and a card
 * from the activity's view tree. Fourteen views get debouncing listeners that all forward to the
 * activity's one onClick, which must branch on view id. The remaining fields, including the
 * switch, are plain typed lookups that get no listener from this class. Each clickable view is
 * also kept in a private field so unbind can detach its listener after the activity's fields are
 * nulled. unbind runs once; a second call throws.
 */
package com.bralavan.warehouse.ui.mine.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/** Binds UNI02StoreActivity's views and click handlers (the class ButterKnife looks up by name). */
public class UNI02StoreActivity_ViewBinding implements Unbinder {
  private UNI02StoreActivity target;

  /**
   * Retained references to the clickable views, one per listener, read only by unbind.
   */
  private View llToolbarLeftView;

  private View tvFuzhilianjieView;

  private View llHongvbiliView;

  private View llDaishoukuanView;

  private View llDaifahuoView;

  private View llYiwanchengView;

  private View llPingjiaView;

  private View llShouhouView;

  private View llQuanbudingdanView;

  private View llShangpinguanliView;

  private View llDianpuguanliView;

  private View llYunyingshujuView;

  private View llErweimaView;

  private View llWeiguijubaoView;

  @UiThread
  public UNI02StoreActivity_ViewBinding(UNI02StoreActivity target) {
    // Searches the window's decor view, so setContentView must already have run when this
    // constructor is used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UNI02StoreActivity_ViewBinding(final UNI02StoreActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted field name when the id is missing or the view has
    // another type, so a layout change surfaces here at bind time.
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
    // The left toolbar area is the first clickable view; like all the others it calls onClick, not
    // a dedicated handler.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // Clicks on any debounced view are ignored until the main thread runs the re-enable posted
    // after the previous one, which stops a double tap from firing onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, so onClick can read its id.
        target.onClick(p0);
      }
    });
    target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
    // The field takes the androidx Toolbar, matching the import; a framework Toolbar in the layout
    // would fail the cast.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // ivHead and ivLevel are plain ImageView lookups; this class loads no images into them.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tvStorename'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvStoreurl = Utils.findRequiredViewAsType(source, R.id.tv_storeurl, "field 'tvStoreurl'", TextView.class);
    // tvFuzhilianjie is clickable while tvStoreurl next to it gets no listener here.
    view = Utils.findRequiredView(source, R.id.tv_fuzhilianjie, "field 'tvFuzhilianjie' and method 'onClick'");
    target.tvFuzhilianjie = Utils.castView(view, R.id.tv_fuzhilianjie, "field 'tvFuzhilianjie'", TextView.class);
    tvFuzhilianjieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvHongV = Utils.findRequiredViewAsType(source, R.id.tv_hong_v, "field 'tvHongV'", TextView.class);
    target.tvHongvbili = Utils.findRequiredViewAsType(source, R.id.tv_hongvbili, "field 'tvHongvbili'", TextView.class);
    // Only the row llHongvbili is clickable; tvMoney, tvHongV and tvHongvbili are display-only
    // lookups.
    view = Utils.findRequiredView(source, R.id.ll_hongvbili, "field 'llHongvbili' and method 'onClick'");
    target.llHongvbili = Utils.castView(view, R.id.ll_hongvbili, "field 'llHongvbili'", LinearLayout.class);
    llHongvbiliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each count label is bound just before its row, and only the row is given a listener.
    target.tvDaishoukuanNum = Utils.findRequiredViewAsType(source, R.id.tv_daishoukuan_num, "field 'tvDaishoukuanNum'", TextView.class);
    // llDaishoukuan through llShouhou each follow the same steps: required lookup, cast to
    // LinearLayout, retain for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.ll_daishoukuan, "field 'llDaishoukuan' and method 'onClick'");
    target.llDaishoukuan = Utils.castView(view, R.id.ll_daishoukuan, "field 'llDaishoukuan'", LinearLayout.class);
    llDaishoukuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDaifahuoNum = Utils.findRequiredViewAsType(source, R.id.tv_daifahuo_num, "field 'tvDaifahuoNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_daifahuo, "field 'llDaifahuo' and method 'onClick'");
    target.llDaifahuo = Utils.castView(view, R.id.ll_daifahuo, "field 'llDaifahuo'", LinearLayout.class);
    llDaifahuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvYifahuoNum is bound to id tv_yifahuo_num, while the row that follows uses id
    // ll_yiwancheng; fields and layout ids pair by the id strings here, not by name.
    target.tvYifahuoNum = Utils.findRequiredViewAsType(source, R.id.tv_yifahuo_num, "field 'tvYifahuoNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yiwancheng, "field 'llYiwancheng' and method 'onClick'");
    target.llYiwancheng = Utils.castView(view, R.id.ll_yiwancheng, "field 'llYiwancheng'", LinearLayout.class);
    llYiwanchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPingjiaNum = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_num, "field 'tvPingjiaNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pingjia, "field 'llPingjia' and method 'onClick'");
    target.llPingjia = Utils.castView(view, R.id.ll_pingjia, "field 'llPingjia'", LinearLayout.class);
    llPingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShouhouNum = Utils.findRequiredViewAsType(source, R.id.tv_shouhou_num, "field 'tvShouhouNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shouhou, "field 'llShouhou' and method 'onClick'");
    target.llShouhou = Utils.castView(view, R.id.ll_shouhou, "field 'llShouhou'", LinearLayout.class);
    llShouhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rows from here through llYunyingshuju have no count label; each is just a clickable
    // container.
    view = Utils.findRequiredView(source, R.id.ll_quanbudingdan, "field 'llQuanbudingdan' and method 'onClick'");
    target.llQuanbudingdan = Utils.castView(view, R.id.ll_quanbudingdan, "field 'llQuanbudingdan'", LinearLayout.class);
    llQuanbudingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shangpinguanli, "field 'llShangpinguanli' and method 'onClick'");
    target.llShangpinguanli = Utils.castView(view, R.id.ll_shangpinguanli, "field 'llShangpinguanli'", LinearLayout.class);
    llShangpinguanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dianpuguanli, "field 'llDianpuguanli' and method 'onClick'");
    target.llDianpuguanli = Utils.castView(view, R.id.ll_dianpuguanli, "field 'llDianpuguanli'", LinearLayout.class);
    llDianpuguanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yunyingshuju, "field 'llYunyingshuju' and method 'onClick'");
    target.llYunyingshuju = Utils.castView(view, R.id.ll_yunyingshuju, "field 'llYunyingshuju'", LinearLayout.class);
    llYunyingshujuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    // uni02Switch gets no listener from this binding; its checked state is neither read nor
    // changed here.
    target.uni02Switch = Utils.findRequiredViewAsType(source, R.id.uni02_switch, "field 'uni02Switch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.ll_erweima, "field 'llErweima' and method 'onClick'");
    target.llErweima = Utils.castView(view, R.id.ll_erweima, "field 'llErweima'", LinearLayout.class);
    llErweimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llWeiguijubao is the fourteenth and last view given a listener.
    view = Utils.findRequiredView(source, R.id.ll_weiguijubao, "field 'llWeiguijubao' and method 'onClick'");
    target.llWeiguijubao = Utils.castView(view, R.id.ll_weiguijubao, "field 'llWeiguijubao'", LinearLayout.class);
    llWeiguijubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All fields are set before the constructor returns, so their order here has no effect on the
    // activity.
    target.cdDainoukaiguan = Utils.findRequiredViewAsType(source, R.id.cd_dainoukaiguan, "field 'cdDainoukaiguan'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UNI02StoreActivity target = this.target;
    // A second unbind finds target null and throws, instead of failing on the already-nulled
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled through the local copy, since this.target was already cleared
    // above.
    target.ivToolbarLeft = null;
    target.ivToolbarRight = null;
    target.tvToolbarLeft = null;
    target.tvToolbarRight = null;
    target.tvToolbarCenter = null;
    target.llToolbarLeft = null;
    target.llToolbarRight = null;
    target.toolbar = null;
    target.ivHead = null;
    target.tvStorename = null;
    target.ivLevel = null;
    target.tvStoreurl = null;
    target.tvFuzhilianjie = null;
    target.tvMoney = null;
    target.tvHongV = null;
    target.tvHongvbili = null;
    target.llHongvbili = null;
    target.tvDaishoukuanNum = null;
    target.llDaishoukuan = null;
    target.tvDaifahuoNum = null;
    target.llDaifahuo = null;
    target.tvYifahuoNum = null;
    target.llYiwancheng = null;
    target.tvPingjiaNum = null;
    target.llPingjia = null;
    target.tvShouhouNum = null;
    target.llShouhou = null;
    target.llQuanbudingdan = null;
    target.llShangpinguanli = null;
    target.llDianpuguanli = null;
    target.llYunyingshuju = null;
    target.tvSwitch = null;
    target.uni02Switch = null;
    target.llErweima = null;
    target.llWeiguijubao = null;
    target.cdDainoukaiguan = null;

    // Removing each listener drops the anonymous listener's hold on the activity through the
    // captured target.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    tvFuzhilianjieView.setOnClickListener(null);
    tvFuzhilianjieView = null;
    llHongvbiliView.setOnClickListener(null);
    llHongvbiliView = null;
    llDaishoukuanView.setOnClickListener(null);
    llDaishoukuanView = null;
    llDaifahuoView.setOnClickListener(null);
    llDaifahuoView = null;
    llYiwanchengView.setOnClickListener(null);
    llYiwanchengView = null;
    llPingjiaView.setOnClickListener(null);
    llPingjiaView = null;
    llShouhouView.setOnClickListener(null);
    llShouhouView = null;
    llQuanbudingdanView.setOnClickListener(null);
    llQuanbudingdanView = null;
    llShangpinguanliView.setOnClickListener(null);
    llShangpinguanliView = null;
    llDianpuguanliView.setOnClickListener(null);
    llDianpuguanliView = null;
    llYunyingshujuView.setOnClickListener(null);
    llYunyingshujuView = null;
    llErweimaView.setOnClickListener(null);
    llErweimaView = null;
    // The last retained view is cleared, leaving this binding holding no views and no activity.
    llWeiguijubaoView.setOnClickListener(null);
    llWeiguijubaoView = null;
  }
}
