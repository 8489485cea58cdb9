/*
 * Shows the OMYO store-manager sign-up page: six fixed promotional images and a join button, plus
 * a toolbar link to the user's latest claim record. onStart fetches that record (only when logged
 * in) into mClaimRecordBean and sets the toolbar link from it. A join tap first checks login, then
 * uses the cached record to redirect pending or rejected applicants to ClaimResultActivity. Anyone
 * else goes through into(), which checks real-name verification before ChooseIndustryActivity.
 */
package com.bralavan.warehouse.ui.mine.cjr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenvera.dialoglib.CommonConfirmDialog;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.CalimResultType;
import com.bralavan.warehouse.bean.ClaimRecordBean;
import com.bralavan.warehouse.bean.UserInfoBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.ui.verified.VerifiedActivity;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

/**
 * OMYO店长入驻
 */
public class OmyoDirectorIntoActivity extends BaseActivity {
	/**
	 * The six image fields are filled by ButterKnife.bind in onCreate, and init then loads one
	 * fixed mipmap into each.
	 */
	@BindView(R.id.iv1)
	ImageView iv1;
	@BindView(R.id.iv2)
	ImageView iv2;
	@BindView(R.id.iv3)
	ImageView iv3;
	@BindView(R.id.iv4)
	ImageView iv4;
	@BindView(R.id.iv5)
	ImageView iv5;
	@BindView(R.id.iv6)
	ImageView iv6;

	public static void startThis(Context context) {
		context.startActivity(new Intent(context, OmyoDirectorIntoActivity.class));
	}

	@Override
	protected int setLayout() {
		return R.layout.activity_director_into;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		setTitleBlue2();
		ToolbarBuilder.with(this).setTitle("OMYO店长入驻").bind();

		Glide.with(this).load(R.mipmap.into1).into(iv1);
		Glide.with(this).load(R.mipmap.into2).into(iv2);
		Glide.with(this).load(R.mipmap.into3).into(iv3);
		Glide.with(this).load(R.mipmap.into5).into(iv4);
		Glide.with(this).load(R.mipmap.into6).into(iv5);
		Glide.with(this).load(R.mipmap.into7).into(iv6);
		findViewById(R.id.tv_into).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!DataUtils.checkLogin(OmyoDirectorIntoActivity.this.mContext, true))
					return;
				// mClaimRecordBean stays null until the request from onStart succeeds, so a tap
				// before that, or after a failed request, falls through to into(). The statuses
				// "New" and "Normal" also fall through.
				if(mClaimRecordBean != null){
					if("WaitAudit".equals(mClaimRecordBean.status)){
						ClaimResultActivity.startThis(OmyoDirectorIntoActivity.this.mContext,CalimResultType.WaitAudit);
						return;
					}else if("AuditReject".equals(mClaimRecordBean.status)){
						ClaimResultActivity.startThis(OmyoDirectorIntoActivity.this.mContext,CalimResultType.AuditReject);
						return;
					}
				}
				into();
			}
		});
	}

	/**
	 * Fetches user info on every tap rather than caching it. isReal == 1 goes straight to
	 * ChooseIndustryActivity with false; any other value shows a confirm dialog whose right button
	 * opens VerifiedActivity with key_status 0. The left button and a failed request do nothing.
	 */
	public void into() {
		RetrofitHelper.getInstance().getApiService().userInfo()
				.compose(BasePresenter.getTransformer())
				.subscribe(new DkSubscriberV1<>(mContext, this.getClass(), false, new DkListenerV1<UserInfoBean>() {
					@Override
					public void onSuccess(UserInfoBean bean, String resultCode, String resultMsg) {
						if (bean.isReal == 1) {
							ChooseIndustryActivity.startThis(mContext, false);
						}else {
							new CommonConfirmDialog("提示", "当前未实名认证，请先认证", "取消", "去认证", new CommonConfirmDialog.DialogClick() {
								@Override
								public void leftClick() {
								}

								@Override
								public void rightCLick() {
									OmyoDirectorIntoActivity.this.startActivity(new Intent(mContext, VerifiedActivity.class).putExtra("key_status",0));
								}
							}).show(getFragmentManager(),"common_confirm_dialog");
						}
					}

					@Override
					public void onFailure(UserInfoBean bean, String resultCode, String resultMsg) {
					}
				}));
	}

	/**
	 * onStart runs on first display and again on every return to this page, so the record is
	 * refreshed after coming back from ClaimResultActivity or verification. When logged out, the
	 * previous mClaimRecordBean is kept.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		if (!DataUtils.checkLogin(OmyoDirectorIntoActivity.this.mContext, false))
			return;
		claimRecordBeanRecord();
	}

	/**
	 * Shared between the request in onStart and the join button's click handler; it holds the last
	 * successful response, which may be null.
	 */
	ClaimRecordBean mClaimRecordBean;

	public void claimRecordBeanRecord() {
		getApiService().claimRecordBeanRecord()
				.compose(BasePresenter.getTransformer())
				.subscribe(new DkSubscriberV1<>(mContext, this.getClass(), new DkListenerV1<ClaimRecordBean>() {
					@Override
					public void onSuccess(final ClaimRecordBean claimRecordBean, String resultCode, String resultMsg) {
						mClaimRecordBean = claimRecordBean;
						// A null record hides the right toolbar slot with INVISIBLE, so it keeps
						// its space, and clears its text; any record labels it "审核记录".
						final TextView tv = ToolbarBuilder.with(OmyoDirectorIntoActivity.this).getRightTextView();
						final FrameLayout frameLayout = ToolbarBuilder.with(OmyoDirectorIntoActivity.this).getRightFrameView();
						if (claimRecordBean == null){
							frameLayout.setVisibility(View.INVISIBLE);
							tv.setText("");
						}else {
							frameLayout.setVisibility(View.VISIBLE);
							tv.setText("审核记录");
						}
						tv.setTextSize(16);
						// The listener captures this response's bean, not the field, and each
						// refresh replaces it with a new listener.
						frameLayout.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// A missing record or missing status opens the AuditReject result
								// page.
								if (claimRecordBean == null || claimRecordBean.status == null) {
									ClaimResultActivity.startThis(OmyoDirectorIntoActivity.this.mContext,CalimResultType.AuditReject);
									return;
								}
								// Each of the four statuses is tested separately; for example,
								// "WaitAudit" opens the WaitAudit page. A status outside the four
								// opens nothing.
								if (claimRecordBean.status.equals("WaitAudit")){
									ClaimResultActivity.startThis(OmyoDirectorIntoActivity.this.mContext,CalimResultType.WaitAudit);
								}
								if (claimRecordBean.status.equals("New")){
									ClaimResultActivity.startThis(OmyoDirectorIntoActivity.this.mContext,CalimResultType.New);
								}
								if (claimRecordBean.status.equals("AuditReject")){
									ClaimResultActivity.startThis(OmyoDirectorIntoActivity.this.mContext,CalimResultType.AuditReject);
								}
								if (claimRecordBean.status.equals("Normal")){
									ClaimResultActivity.startThis(OmyoDirectorIntoActivity.this.mContext,CalimResultType.Normal);
								}
							}
						});
					}

					@Override
					public void onFailure(ClaimRecordBean claimRecordBean, String resultCode, String resultMsg) {

					}
				}));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds iv1–iv6 through OmyoDirectorIntoActivity_ViewBinding against the window's decor
		// view.
		ButterKnife.bind(this);
	}

	@Override
	public BasePresenter setPresenter() {
		return null;
	}
}
