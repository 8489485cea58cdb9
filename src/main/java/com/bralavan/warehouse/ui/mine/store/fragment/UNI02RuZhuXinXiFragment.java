/*
 * Lets a store view and edit its settlement details: the contact name and two phone numbers are
 * editable, while company name, licence number, legal person, business scope and the licence and
 * authorisation images are shown read-only. Each time the fragment becomes visible,
 * getSettingInInfo fetches the record for the member name stored in preferences, fills the form
 * and copies the licence image URL and number into a request body shared with submit. Submitting
 * checks the three inputs, writes them into that same body and sends it; on success the record is
 * fetched again. The licence fields in the body are filled only by a completed fetch, so submit
 * relies on a fetch having run first.
 */
package com.bralavan.warehouse.ui.mine.store.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseFragment;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.UNI02SettleinBean;
import com.bralavan.warehouse.bean.UNI02StoreSettingBean;
import com.bralavan.warehouse.bean.UNI02UpDateSetInfoRequestBody;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.utils.DkCheckUtils;
import com.bralavan.warehouse.utils.DkSPUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.PhotoUtil;
import com.bralavan.warehouse.view.helper.GlideEngine;

/**
 * [入驻信息]
 */

public class UNI02RuZhuXinXiFragment extends BaseFragment {


    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_userphone)
    EditText etUserphone;
    @BindView(R.id.et_sparephone)
    EditText etSparephone;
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
    @BindView(R.id.tv_shouquanshu)
    TextView tvShouquanshu;
    @BindView(R.id.iv_shouquan)
    ImageView ivShouquan;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * One request body lives as long as the fragment: the fetch fills the licence image and
     * number, the submit fills the contact fields, and both sets go out together.
     */
    private UNI02UpDateSetInfoRequestBody mUni02UpDateSetInfoRequestBody;

    @Override
    protected int setLayout() {
        return R.layout.fragment_uni02_ruzhuxinxi;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Created once here rather than on each submit, so values copied in by getSettingInInfo
        // stay until the next upDateUNI02SetIninfo.
        mUni02UpDateSetInfoRequestBody = new UNI02UpDateSetInfoRequestBody();
    }

    /**
     * A refetch runs every time the fragment turns visible, so returning to this page shows the
     * server's current data and replaces any unsaved edits in the three fields.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            //刷新数据
            getSettingInInfo();
        }
    }


    @OnClick(R.id.tv_commit)
    public void onClick() {
        // All three fields must be non-empty; only the primary phone is then checked for format,
        // and the spare number is sent as typed.
        if (TextUtils.isEmpty(etUsername.getText().toString()) ||
                TextUtils.isEmpty(etUserphone.getText().toString())||
                TextUtils.isEmpty(etSparephone.getText().toString())) {
            DkToastUtils.showToast("请填写所有必填项");
            return;
        }

        //验证手机号格式
        if(!DkCheckUtils.isMobile(etUserphone.getText().toString(),11)) {
            DkToastUtils.showToast("手机号格式有误");
            return;
        }

        upDateUNI02SetIninfo();
    }

    /**
     * 提交修改入驻信息
     */
    public void upDateUNI02SetIninfo() {
        mUni02UpDateSetInfoRequestBody.contactsName = etUsername.getText().toString();
        mUni02UpDateSetInfoRequestBody.contactsPhone = etUserphone.getText().toString();
        mUni02UpDateSetInfoRequestBody.companyPhone = etSparephone.getText().toString();
        // The three text fields are written into the shared body just before sending, next to the
        // licence fields left there by the last fetch.
        RetrofitHelper.getInstance().getApiService()
                .upDateUNI02SetIninfo(mUni02UpDateSetInfoRequestBody)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(getActivity(), true, new MyNewListener<UNI02StoreSettingBean>() {
                    @Override
                    public void onComplete(UNI02StoreSettingBean uni02StoreSettingBean) {
                        // Only code 200 shows the server message as a toast and reloads the
                        // record; other codes are not handled in this listener.
                        if (uni02StoreSettingBean.code == 200) {
                            DkToastUtils.showToast(uni02StoreSettingBean.msg);
                            getSettingInInfo();
                        }
                    }
                }));
    }

    /**
     * 获取入住信息
     */
    public void getSettingInInfo() {
        // Member name read from preferences with null as the default when none is stored, then
        // passed as is to getUni02Status.
        String userName = DkSPUtils.getString("member_name", null);
        RetrofitHelper.getInstance().getApiService()
                .getUni02Status(userName)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(getActivity(), true, new MyNewListener<UNI02SettleinBean>() {
                    @Override
                    public void onComplete(UNI02SettleinBean uni02SettleinBean) {
                        if (uni02SettleinBean.code == 200) {
                            // The licence image URL and number are copied into the request body
                            // because the form does not edit them, yet the update sends them back
                            // with the contact fields.
                            UNI02SettleinBean.BodyBean.DataBean.StoreCertificateBean storeCertificate = uni02SettleinBean.body.data.storeCertificate;
                            mUni02UpDateSetInfoRequestBody.businessLicenceImage = storeCertificate.businessLicenceImageUrl;
                            mUni02UpDateSetInfoRequestBody.businessLicenceNumber = storeCertificate.businessLicenceNumber;
                            etUsername.setText(storeCertificate.contactsName);
                            etUserphone.setText(storeCertificate.contactsPhone);
                            etSparephone.setText(storeCertificate.companyPhone);
                            tvBusinessname.setText(storeCertificate.companyName);
                            tvLicenseid.setText(storeCertificate.businessLicenceNumber);
                            tvLegalperson.setText(storeCertificate.legalName);
                            tvShowgoods.setText(storeCertificate.businessSphere);

                            //显示营业执照
                            GlideEngine.createGlideEngine().loadImage(getActivity(), storeCertificate.businessLicenceImageUrl, ivLicense);
                            // Only the first authorisation file is shown in the small image; with
                            // a null or empty list, both the label and the image are hidden.
                            if (storeCertificate.authorizationFilesList != null && storeCertificate.authorizationFilesList.size() > 0) {
                                //显示授权书
                                GlideEngine.createGlideEngine().loadImage(getActivity(), storeCertificate.authorizationFilesList.get(0), ivShouquan);
                            } else {
                                tvShouquanshu.setVisibility(View.GONE);
                                ivShouquan.setVisibility(View.GONE);
                            }

                            //点击观看大图
                            ivLicense.setOnClickListener(view -> {
                                // The listeners are set again after each successful fetch,
                                // replacing earlier ones, and capture this fetch's
                                // storeCertificate, so the enlarged image matches the latest data.
                                if (!TextUtils.isEmpty(storeCertificate.businessLicenceImageUrl)) {
                                    PhotoUtil.CheckBigPhoto(getActivity(), storeCertificate.businessLicenceImageUrl, ivLicense);
                                }
                            });

                            //点击观看大图
                            ivShouquan.setOnClickListener(view -> {
                                // The viewer is given the whole authorisation list, not only the
                                // first image shown on the page.
                                if (!storeCertificate.authorizationFilesList.isEmpty()) {
                                    PhotoUtil.CheckBigPhoto(getActivity(), storeCertificate.authorizationFilesList);
                                }
                            });

                        }
                    }
                }));
    }


}
