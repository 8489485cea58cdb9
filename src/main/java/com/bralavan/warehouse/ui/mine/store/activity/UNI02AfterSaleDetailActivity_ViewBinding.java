/*
 * Binds the after-sale detail activity's annotated view fields to the views of its layout, and
 * sends clicks on five of those views to the activity's single onClick(View); unbind undoes both.
 * The constructor looks up each view by id under a root view and stores it in the matching field
 * on the activity. For each clickable view it also keeps its own reference, so unbind can still
 * detach the listener after the activity's fields are cleared. Binding must run after the layout
 * exists, and unbind may run only once.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class UNI02AfterSaleDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is non-null only while the binding is live, and unbind uses
     * that to detect a second call.
     */
    private UNI02AfterSaleDetailActivity target;

    /**
     * The five View fields below keep the views that received click listeners. After unbind nulls
     * the activity's fields, these are the only references left for clearing those listeners.
     */
    private View view7f09046e;

    private View view7f0908b1;

    private View view7f090929;

    private View view7f090905;

    private View view7f090827;

    /**
     * Uses the window's decor view as the lookup root, so every id is searched across the whole
     * window; the activity's content view must already be set, or the required lookups fail.
     */
    public UNI02AfterSaleDetailActivity_ViewBinding(UNI02AfterSaleDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException, carrying its quoted description, when the
     * id is absent under source or the view has the wrong type. A layout that drops any one of
     * these ids therefore fails here, not later with a null field.
     */
    public UNI02AfterSaleDetailActivity_ViewBinding(final UNI02AfterSaleDetailActivity target, View source) {
        this.target = target;

        View view;
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        // Clickable views are fetched untyped first so the same View can be both cast into the
        // field and kept in view7f09046e for unbind; castView then checks that it is a
        // LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
        target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
        view7f09046e = view;
        // The anonymous listener captures target, so this view holds a reference to the activity
        // until unbind removes the listener. The debouncing base class ignores further clicks
        // until a runnable it posts has run, which stops a fast double tap from calling onClick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view routes to this one onClick(View), which has to tell them
                // apart by view id.
                target.onClick(p0);
            }
        });
        target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
        target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
        target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvOrderstatus = Utils.findRequiredViewAsType(source, R.id.tv_orderstatus, "field 'tvOrderstatus'", TextView.class);
        target.tvTuikuanshijian = Utils.findRequiredViewAsType(source, R.id.tv_tuikuanshijian, "field 'tvTuikuanshijian'", TextView.class);
        target.tvShipname = Utils.findRequiredViewAsType(source, R.id.tv_shipname, "field 'tvShipname'", TextView.class);
        target.tvShipid = Utils.findRequiredViewAsType(source, R.id.tv_shipid, "field 'tvShipid'", TextView.class);
        target.tvChakanwuliu = Utils.findRequiredViewAsType(source, R.id.tv_chakanwuliu, "field 'tvChakanwuliu'", TextView.class);
        target.llWuliuxinxi = Utils.findRequiredViewAsType(source, R.id.ll_wuliuxinxi, "field 'llWuliuxinxi'", LinearLayout.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // Bound as a TextView, so any TextView subclass at et_tuikuanid satisfies the type check.
        target.etTuikuanid = Utils.findRequiredViewAsType(source, R.id.et_tuikuanid, "field 'etTuikuanid'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvSeason = Utils.findRequiredViewAsType(source, R.id.tv_season, "field 'tvSeason'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvShuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
        target.rvTuikuanpingzheng = Utils.findRequiredViewAsType(source, R.id.rv_tuikuanpingzheng, "field 'rvTuikuanpingzheng'", RecyclerView.class);
        target.tvShangjiachulizhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_shangjiachulizhuangtai, "field 'tvShangjiachulizhuangtai'", TextView.class);
        target.tvShangjiabeizhu = Utils.findRequiredViewAsType(source, R.id.tv_shangjiabeizhu, "field 'tvShangjiabeizhu'", TextView.class);
        target.llShangjiachuliyijian = Utils.findRequiredViewAsType(source, R.id.ll_shangjiachuliyijian, "field 'llShangjiachuliyijian'", LinearLayout.class);
        target.rvShangpinxinxi = Utils.findRequiredViewAsType(source, R.id.rv_shangpinxinxi, "field 'rvShangpinxinxi'", RecyclerView.class);
        target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
        target.tvYingfujine = Utils.findRequiredViewAsType(source, R.id.tv_yingfujine, "field 'tvYingfujine'", TextView.class);
        target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
        target.tvXiadantime = Utils.findRequiredViewAsType(source, R.id.tv_xiadantime, "field 'tvXiadantime'", TextView.class);
        target.tvFukuantime = Utils.findRequiredViewAsType(source, R.id.tv_fukuantime, "field 'tvFukuantime'", TextView.class);
        target.tvFahuotime = Utils.findRequiredViewAsType(source, R.id.tv_fahuotime, "field 'tvFahuotime'", TextView.class);
        target.tvZhifufangshi = Utils.findRequiredViewAsType(source, R.id.tv_zhifufangshi, "field 'tvZhifufangshi'", TextView.class);
        target.tvShouhuoren = Utils.findRequiredViewAsType(source, R.id.tv_shouhuoren, "field 'tvShouhuoren'", TextView.class);
        target.tvLianxidianhua = Utils.findRequiredViewAsType(source, R.id.tv_lianxidianhua, "field 'tvLianxidianhua'", TextView.class);
        target.tvShouhuodizhi = Utils.findRequiredViewAsType(source, R.id.tv_shouhuodizhi, "field 'tvShouhuodizhi'", TextView.class);
        // tv_left, tv_right, tv_querenshouhuo and tv_chaknagengduo are the other four click
        // targets, each bound the same way as ll_toolbar_left, with its view kept in its own
        // field.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        view7f0908b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view7f090929 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llTuikuan = Utils.findRequiredViewAsType(source, R.id.ll_tuikuan, "field 'llTuikuan'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_querenshouhuo, "field 'tvQuerenshouhuo' and method 'onClick'");
        target.tvQuerenshouhuo = Utils.castView(view, R.id.tv_querenshouhuo, "field 'tvQuerenshouhuo'", TextView.class);
        view7f090905 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chaknagengduo, "field 'tvChaknagengduo' and method 'onClick'");
        target.tvChaknagengduo = Utils.castView(view, R.id.tv_chaknagengduo, "field 'tvChaknagengduo'", TextView.class);
        view7f090827 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llDingdanxinxi = Utils.findRequiredViewAsType(source, R.id.ll_dingdanxinxi, "field 'llDingdanxinxi'", LinearLayout.class);
        target.llYingfujine = Utils.findRequiredViewAsType(source, R.id.ll_yingfujine, "field 'llYingfujine'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the rest of the method can
        // still reach the activity's view fields.
        UNI02AfterSaleDetailActivity target = this.target;
        // A second call finds target null and throws, so unbind must be called exactly once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its views, so the views are
        // not kept alive through the activity after unbind.
        target.ivToolbarLeft = null;
        target.llToolbarLeft = null;
        target.tvToolbarLeft = null;
        target.tvToolbarCenter = null;
        target.tvToolbarRight = null;
        target.ivToolbarRight = null;
        target.llToolbarRight = null;
        target.toolbar = null;
        target.tvOrderstatus = null;
        target.tvTuikuanshijian = null;
        target.tvShipname = null;
        target.tvShipid = null;
        target.tvChakanwuliu = null;
        target.llWuliuxinxi = null;
        target.tvUsername = null;
        target.tvStatus = null;
        target.etTuikuanid = null;
        target.tvTime = null;
        target.tvSeason = null;
        target.tvMoney = null;
        target.tvShuoming = null;
        target.rvTuikuanpingzheng = null;
        target.tvShangjiachulizhuangtai = null;
        target.tvShangjiabeizhu = null;
        target.llShangjiachuliyijian = null;
        target.rvShangpinxinxi = null;
        target.tvYunfei = null;
        target.tvYingfujine = null;
        target.tvOrderid = null;
        target.tvXiadantime = null;
        target.tvFukuantime = null;
        target.tvFahuotime = null;
        target.tvZhifufangshi = null;
        target.tvShouhuoren = null;
        target.tvLianxidianhua = null;
        target.tvShouhuodizhi = null;
        target.tvLeft = null;
        target.tvRight = null;
        target.llTuikuan = null;
        target.tvQuerenshouhuo = null;
        target.tvChaknagengduo = null;
        target.llDingdanxinxi = null;
        target.llYingfujine = null;

        // Removing each listener breaks the reference from view to activity that the captured
        // target created. This relies on the view fields still being set, which is true only
        // during the first unbind.
        view7f09046e.setOnClickListener(null);
        view7f09046e = null;
        view7f0908b1.setOnClickListener(null);
        view7f0908b1 = null;
        view7f090929.setOnClickListener(null);
        view7f090929 = null;
        view7f090905.setOnClickListener(null);
        view7f090905 = null;
        view7f090827.setOnClickListener(null);
        view7f090827 = null;
    }
}
