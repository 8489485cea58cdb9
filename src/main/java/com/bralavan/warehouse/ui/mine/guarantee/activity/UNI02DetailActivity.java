/*
 * Shows the detail of one member's application, looked up by the "memeberName" intent extra held
 * in mMemeberName, and lets the user act on it. getUNI02Detail fetches the record through
 * Retrofit, and setDetailData fills the views from it. Both init and onResume start that fetch, so
 * the screen reloads each time it returns to the foreground. The two cards show only while
 * ensureStatus is not 1. One card opens GuaranteeResponsibilityActivity with type "0". The other
 * shows JuJueDanBaoDialog, whose confirm callback posts status "3" through chooseGuarantee and
 * closes the screen on code 200.
 */
package com.bralavan.warehouse.ui.mine.guarantee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.ChooseGuaranteeRequestBody;
import com.bralavan.warehouse.bean.ChooseGuaranteeResultBean;
import com.bralavan.warehouse.bean.UNI02SettleinBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.mine.guarantee.adapter.UNI02DetailTableAdapter;
import com.bralavan.warehouse.ui.mine.guarantee.util.JuJueDanBaoDialog;
import com.bralavan.warehouse.utils.ClickUtil;
import com.bralavan.warehouse.utils.DkCheckUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.PhotoUtil;
import com.bralavan.warehouse.view.helper.GlideEngine;

import java.util.List;

public class UNI02DetailActivity extends BaseActivity {
	@BindView(R.id.iv_toolbar_left)
	ImageView ivToolbarLeft;
	@BindView(R.id.tv_toolbar_left)
	TextView tvToolbarLeft;
	@BindView(R.id.tv_toolbar_center)
	TextView tvToolbarCenter;
	@BindView(R.id.tv_toolbar_right)
	TextView tvToolbarRight;
	@BindView(R.id.iv_toolbar_right)
	ImageView ivToolbarRight;
	@BindView(R.id.iv_head)
	ImageView ivHead;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.tv_status)
	TextView tvStatus;
	@BindView(R.id.tv_username)
	TextView tvUsername;
	@BindView(R.id.tv_userphone)
	TextView tvUserphone;
	@BindView(R.id.tv_beiyongphone)
	TextView tvBeiyongphone;
	@BindView(R.id.tv_address)
	TextView tvAddress;
	@BindView(R.id.ll_address)
	LinearLayout llAddress;
	@BindView(R.id.tv_addressdetail)
	TextView tvAddressdetail;
	@BindView(R.id.tv_businessname)
	TextView tvBusinessname;
	@BindView(R.id.tv_licenseid)
	TextView tvLicenseid;
	@BindView(R.id.tv_legalperson)
	TextView tvLegalperson;
	@BindView(R.id.tv_showgoods)
	TextView tvShowgoods;
	@BindView(R.id.iv_license)
	ImageView ivLicense;
	@BindView(R.id.iv_shouquan)
	ImageView ivShouquan;
	@BindView(R.id.tv_storename)
	TextView tvStorename;
	@BindView(R.id.tv_proportion)
	TextView tvProportion;
	@BindView(R.id.cd_jujue)
	CardView cdJujue;
	@BindView(R.id.cd_agree)
	CardView cdAgree;
	@BindView(R.id.tv_zizhiwenjian)
	TextView tvZizhiwenjian;
	@BindView(R.id.rv_jingyingleimu)
	RecyclerView rvJingyingleimu;
	@BindView(R.id.ll_toolbar_left)
	LinearLayout llToolbarLeft;
	@BindView(R.id.ll_toolbar_right)
	LinearLayout llToolbarRight;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	/**
	 * Shared key for every request and for the next screen. getStringExtra gives null when the
	 * extra is absent, and that null is sent as is.
	 */
	private String mMemeberName;

	@Override
	protected int setLayout() {
		return R.layout.activity_uni02_detail;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		setTitleBlue();
		toolbar.setBackgroundColor(getResources().getColor(R.color.main_color2));
		tvToolbarCenter.setText("担保详情");
		// Must be set before getUNI02Detail, which reads this field to build the request.
		mMemeberName = getIntent().getStringExtra("memeberName");
		getUNI02Detail();
	}

	/**
	 * Every call issues a new request; nothing cancels or merges earlier ones.
	 */
	public void getUNI02Detail() {
		RetrofitHelper.getInstance()
				.getApiService()
				.getUni02Status(mMemeberName)
				.compose(BasePresenter.getTransformer())
				.subscribe(new MyNewSubscriber(this, true, new MyNewListener<UNI02SettleinBean>() {

					@Override
					public void onComplete(UNI02SettleinBean uni02SettleinBean) {
						// Any code other than 200 leaves the views exactly as the previous load
						// left them.
						if (uni02SettleinBean.code == 200) {
							setDetailData(uni02SettleinBean);
						}
					}
				}));
	}

	public void setDetailData(UNI02SettleinBean uni02SettleinBean) {
		// Only the value 1 hides the two action cards; any other value, e.g. 0, shows them again,
		// so a reload can flip them either way.
		if (uni02SettleinBean.body.data.ensureStatus == 1) {
			tvStatus.setText("正在担保");
			cdJujue.setVisibility(View.GONE);
			cdAgree.setVisibility(View.GONE);
		} else {
			tvStatus.setText("待担保");
			cdJujue.setVisibility(View.VISIBLE);
			cdAgree.setVisibility(View.VISIBLE);
		}
		// A new adapter is built on every load, so a refresh replaces the table instead of
		// appending to it.
		setTable(uni02SettleinBean.body.data.storeBindCategoryList);
		// Here body is the certificate part of the response, not the response body. The click
		// listener below captures it.
		UNI02SettleinBean.BodyBean.DataBean.StoreCertificateBean body = uni02SettleinBean.body.data.storeCertificate;
		Glide.with(mContext)
				.load("")
				.error(R.mipmap.header_default)
				.into(ivHead);
		tvName.setText(uni02SettleinBean.body.data.storeJoinin.storeName);
		tvTime.setText(uni02SettleinBean.body.data.storeJoinin.joininSubmitTime);
		tvUsername.setText(body.contactsName);
		tvUserphone.setText(body.contactsPhone);
		tvBeiyongphone.setText(body.companyPhone);
		tvAddress.setText(body.bankAddress);
		tvAddressdetail.setText(body.addressDetail);
		tvBusinessname.setText(body.companyName);
		tvLicenseid.setText(body.businessLicenceNumber);
		tvLegalperson.setText(body.legalName);
		tvShowgoods.setText(body.businessSphere);
		// The same checked URL is reused when opening the large photo, so thumbnail and enlarged
		// view show one source.
		GlideEngine.createGlideEngine().loadImage(this, DkCheckUtils.checkErrorUrl(body.businessLicenceImageUrl), ivLicense);
		tvZizhiwenjian.setVisibility(View.GONE);
		ivShouquan.setVisibility(View.GONE);
		tvStorename.setText(uni02SettleinBean.body.data.storeJoinin.storeName);
		// The rate is concatenated with a percent sign, so a value of 15 displays as "15%".
		tvProportion.setText(uni02SettleinBean.body.data.storeJoinin.vNumRate + "%");
		// Each reload installs a new listener that captures that load's certificate, replacing the
		// previous one.
		ivLicense.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// TextUtils.isEmpty is true for both null and "", so a record without a licence
				// image ignores taps.
				if (!TextUtils.isEmpty(body.businessLicenceImageUrl)) {
					PhotoUtil.CheckBigPhoto(UNI02DetailActivity.this,
							DkCheckUtils.checkErrorUrl(body.businessLicenceImageUrl), ivLicense);
				}
			}
		});
	}

	/**
	 * The layout manager is also recreated per call; the list is passed to the adapter unchanged.
	 */
	public void setTable(List<UNI02SettleinBean.BodyBean.DataBean.StoreBindCategoryListBean> data) {
		UNI02DetailTableAdapter adapter = new UNI02DetailTableAdapter(data, this);
		rvJingyingleimu.setLayoutManager(new LinearLayoutManager(this));
		rvJingyingleimu.setAdapter(adapter);
	}

	@OnClick({R.id.cd_jujue, R.id.cd_agree, R.id.ll_toolbar_left})
	public void onClick(View view) {
		// A tap rejected by ClickUtil.isFastClick(500) is only logged and dropped, so no dialog or
		// screen opens twice.
		if (ClickUtil.isFastClick(500)) {
			Log.d("TAG", "onClick: 拦截连点");
			return;
		}
		switch (view.getId()) {
			case R.id.cd_jujue:
				refuseDialog(mMemeberName);
				break;
			case R.id.cd_agree:
				// This screen stays open underneath, so returning from it triggers onResume and a
				// fresh load.
				startActivity(new Intent(this, GuaranteeResponsibilityActivity.class).putExtra("memeberName",
						mMemeberName).putExtra("type", "0"));
				break;
			case R.id.ll_toolbar_left:
				finish();
				break;
		}
	}

	/**
	 * Reloading here makes the status text and card visibility follow any change made on another
	 * screen.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		getUNI02Detail();
	}

	private void refuseDialog(String memberName) {
		JuJueDanBaoDialog dialog = new JuJueDanBaoDialog(this);
		// Taps outside the dialog do not close it, so it ends only through its own controls.
		dialog.setCanceledOnTouchOutside(false);

		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.show();
		// Only the confirm callback reaches the server; any other way of closing the dialog sends
		// nothing.
		dialog.getClick(new JuJueDanBaoDialog.DiaLogClickCallBack() {
			@Override
			public void clickCallBack() {
				chooseGuarantee(memberName, "3");
			}
		});
	}

	/**
	 * The type string goes into ensureStatus unchanged. On code 200 the same fixed toast is shown
	 * whatever the type, and the screen closes. Other codes leave the screen open.
	 */
	public void chooseGuarantee(String memberName, String type) {
		ChooseGuaranteeRequestBody chooseGuaranteeRequestBody = new ChooseGuaranteeRequestBody();
		chooseGuaranteeRequestBody.memberName = memberName;
		chooseGuaranteeRequestBody.ensureStatus = type;
		RetrofitHelper.getInstance()
				.getApiService()
				.chooseGuaranteeUNI02(chooseGuaranteeRequestBody)
				.compose(BasePresenter.getTransformer())
				.subscribe(new MyNewSubscriber(this, true,
						new MyNewListener<ChooseGuaranteeResultBean>() {

							@Override
							public void onComplete(ChooseGuaranteeResultBean chooseGuaranteeResultBean) {
								if (chooseGuaranteeResultBean.code == 200) {
									DkToastUtils.showToast("您已拒绝担保");
									finish();
								}
							}
						}));
	}
}
