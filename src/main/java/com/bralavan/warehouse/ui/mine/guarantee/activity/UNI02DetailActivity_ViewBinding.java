/*
 * Connects UNI02DetailActivity's annotated fields to views found under a root view, using
 * ButterKnife's Utils lookups. cd_jujue, cd_agree and ll_toolbar_left each get a
 * DebouncingOnClickListener that forwards to the activity's onClick. Those three views are also
 * kept in their own fields so their listeners can be removed later. unbind nulls the target and
 * every field, and must be called at most once per instance.
 */
package com.bralavan.warehouse.ui.mine.guarantee.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

public class UNI02DetailActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind. unbind uses null to detect a second call.
	 */
	private UNI02DetailActivity target;

	/**
	 * Holds the clickable view after the activity field is cleared, so unbind can still detach its
	 * listener.
	 */
	private View view7f0900c9;

	private View view7f0900be;

	private View view7f09046e;

	/**
	 * Without an explicit root, lookups start from the window's decor view, so the layout must
	 * already be set.
	 */
	public UNI02DetailActivity_ViewBinding(UNI02DetailActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public UNI02DetailActivity_ViewBinding(final UNI02DetailActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is absent or the view has another type. The
		// quoted name only labels that error.
		target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'",
				ImageView.class);
		target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'",
				TextView.class);
		target.tvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'tvToolbarCenter'",
				TextView.class);
		target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'",
				TextView.class);
		target.ivToolbarRight = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'ivToolbarRight'",
				ImageView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
		target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
		target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
		target.tvUserphone = Utils.findRequiredViewAsType(source, R.id.tv_userphone, "field 'tvUserphone'",
				TextView.class);
		target.tvBeiyongphone = Utils.findRequiredViewAsType(source, R.id.tv_beiyongphone, "field 'tvBeiyongphone'",
				TextView.class);
		target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
		target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'",
				LinearLayout.class);
		target.tvAddressdetail = Utils.findRequiredViewAsType(source, R.id.tv_addressdetail, "field 'tvAddressdetail'",
				TextView.class);
		target.tvBusinessname = Utils.findRequiredViewAsType(source, R.id.tv_businessname, "field 'tvBusinessname'",
				TextView.class);
		target.tvLicenseid = Utils.findRequiredViewAsType(source, R.id.tv_licenseid, "field 'tvLicenseid'",
				TextView.class);
		target.tvLegalperson = Utils.findRequiredViewAsType(source, R.id.tv_legalperson, "field 'tvLegalperson'",
				TextView.class);
		target.tvShowgoods = Utils.findRequiredViewAsType(source, R.id.tv_showgoods, "field 'tvShowgoods'",
				TextView.class);
		target.ivLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'ivLicense'", ImageView.class);
		target.ivShouquan = Utils.findRequiredViewAsType(source, R.id.iv_shouquan, "field 'ivShouquan'",
				ImageView.class);
		target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tvStorename'",
				TextView.class);
		target.tvProportion = Utils.findRequiredViewAsType(source, R.id.tv_proportion, "field 'tvProportion'",
				TextView.class);
		// The view is fetched untyped first because it is needed both as a CardView field and as
		// the holder of the click listener.
		View view = Utils.findRequiredView(source, R.id.cd_jujue, "field 'cdJujue' and method 'onClick'");
		target.cdJujue = Utils.castView(view, R.id.cd_jujue, "field 'cdJujue'", CardView.class);
		view7f0900c9 = view;
		// ButterKnife's debounce wrapper runs before the activity's own ClickUtil check, so a tap
		// must pass both.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.cd_agree, "field 'cdAgree' and method 'onClick'");
		target.cdAgree = Utils.castView(view, R.id.cd_agree, "field 'cdAgree'", CardView.class);
		view7f0900be = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tvZizhiwenjian = Utils.findRequiredViewAsType(source, R.id.tv_zizhiwenjian, "field 'tvZizhiwenjian'",
				TextView.class);
		target.rvJingyingleimu = Utils.findRequiredViewAsType(source, R.id.rv_jingyingleimu, "field 'rvJingyingleimu'",
				RecyclerView.class);
		// Bound the same way as the cards. Its click finishes the activity through the shared
		// onClick switch.
		view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onClick'");
		target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
		view7f09046e = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// Bound without a listener, so it is not in the onClick switch and needs no cleanup beyond
		// nulling.
		target.llToolbarRight = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_right, "field 'llToolbarRight'",
				LinearLayout.class);
	}

	@Override
	public void unbind() {
		UNI02DetailActivity target = this.target;
		// A second call fails here, before any field is touched.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared first, so the instance counts as unbound even if a later line throws.
		this.target = null;

		target.ivToolbarLeft = null;
		target.tvToolbarLeft = null;
		target.tvToolbarCenter = null;
		target.tvToolbarRight = null;
		target.ivToolbarRight = null;
		target.toolbar = null;
		target.ivHead = null;
		target.tvName = null;
		target.tvTime = null;
		target.tvStatus = null;
		target.tvUsername = null;
		target.tvUserphone = null;
		target.tvBeiyongphone = null;
		target.tvAddress = null;
		target.llAddress = null;
		target.tvAddressdetail = null;
		target.tvBusinessname = null;
		target.tvLicenseid = null;
		target.tvLegalperson = null;
		target.tvShowgoods = null;
		target.ivLicense = null;
		target.ivShouquan = null;
		target.tvStorename = null;
		target.tvProportion = null;
		target.cdJujue = null;
		target.cdAgree = null;
		target.tvZizhiwenjian = null;
		target.rvJingyingleimu = null;
		target.llToolbarLeft = null;
		target.llToolbarRight = null;

		// Removing the listeners drops the views' references to the anonymous listeners, which
		// capture the activity. The views cannot keep it reachable after unbind.
		view7f0900c9.setOnClickListener(null);
		view7f0900c9 = null;
		view7f0900be.setOnClickListener(null);
		view7f0900be = null;
		view7f09046e.setOnClickListener(null);
		view7f09046e = null;
	}
}
