/*
 * Collects the qualification details for a shop claim or a new-shop application and submits them
 * with the merchant data carried over from the previous step. The launcher serialises the merchant
 * bean to JSON in the intent, and the submit step parses it back into the request. The screen
 * keeps two picture lists, one for licence images and one for authorisation certificates. Each
 * list is filled by picking and cropping an image, uploading it, and appending the server's
 * response, and each is shown in its own three-column grid. When a rejection bean is passed in,
 * the form is pre-filled from it and the rejection reason is shown, and submitting a new shop then
 * goes to the resubmission endpoint instead.
 */
package com.bralavan.warehouse.ui.mine.cjr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.CalimResultType;
import com.bralavan.warehouse.bean.ClaimShopSuccessBus;
import com.bralavan.warehouse.bean.ClaimType;
import com.bralavan.warehouse.bean.MerchantAuditRejectBean;
import com.bralavan.warehouse.bean.UpImageResponse;
import com.bralavan.warehouse.bean.UserInfoBean;
import com.bralavan.warehouse.bean.request.ClaimShopRequest;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.utils.ClickUtil;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.Lists;
import com.bralavan.warehouse.utils.PicDataUtils;
import com.bralavan.warehouse.view.helper.GlideEngine;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Uses no presenter; every network call goes straight through the shared API service and is
 * wrapped in the base transformer.
 */
public class ClaimShopStep3CommitIntelligenceActivity extends BaseActivity {

    @BindView(R.id.rv_upimage_zhizhao)
    RecyclerView rvUpimageZhizhao;
    @BindView(R.id.iv_upimage_zhizhao)
    ImageView ivUpimageZhizhao;
    @BindView(R.id.rv_upimage_shouquan)
    RecyclerView rvUpimageShouquan;
    @BindView(R.id.iv_upimage_shouquan)
    ImageView ivUpimageShouquan;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_zhizhao)
    EditText etZhizhao;
    @BindView(R.id.et_shop_director)
    EditText etShopDirector;
    @BindView(R.id.et_shop_dealer)
    EditText etShopDealer;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.ll_danbao_id)
    LinearLayout ll_danbao_id;

    @BindView(R.id.ll_status)
    LinearLayout mLlStatus;
    @BindView(R.id.tv_status)
    TextView mTvStatus;


    /**
     * Non-null only when the screen was opened through the five-argument startThis; its presence
     * switches on the pre-fill and, for new shops, the resubmission endpoint.
     */
    MerchantAuditRejectBean mMerchantAuditRejectBean;


    /**
     * Read from the intent in init and used in httpClaimShop to pick the endpoint; a value other
     * than ShopClaim or New leaves the toolbar untitled and sends nothing.
     */
    public ClaimType claimType;
    public String shopId = "";
    /**
     * Licence pictures; each entry's name is what goes into the request, and at least one entry is
     * required before submitting.
     */
    public ArrayList<UpImageResponse> imagUploadList = new ArrayList<>();
    /**
     * Bound to imagUploadList at construction, so any change to that list must be followed by a
     * notify call on this adapter to show up.
     */
    OmyoShopPicAdpter upLoadPicAdapter = new OmyoShopPicAdpter(R.layout.order_omyo_shop_pic_inner, imagUploadList, false, true);

    /**
     * Authorisation certificate pictures; unlike the licence list, this one may be empty at submit
     * time.
     */
    public ArrayList<UpImageResponse> imagUploadList2 = new ArrayList<>();
    OmyoShopPicAdpter upLoadPicAdapter2 = new OmyoShopPicAdpter(R.layout.order_omyo_shop_pic_inner, imagUploadList2, false, true);

    /**
     * The merchant bean travels as a JSON string rather than as a parcel, and httpClaimShop
     * rebuilds it with Gson under the same "merchantBean" key.
     */
    public static void startThis(Context mContext, ClaimShopRequest.MerchantBean bean, ClaimType claimType, String shopId) {
        Intent intent = new Intent(mContext, ClaimShopStep3CommitIntelligenceActivity.class);
        intent.putExtra("merchantBean", new Gson().toJson(bean));
        intent.putExtra("claimType", claimType);
        intent.putExtra("shopId", shopId);
        mContext.startActivity(intent);
    }


    /**
     * Same as the four-argument launcher, but also passes the rejected audit record as a
     * serializable extra so that the form opens pre-filled for resubmission.
     */
    public static void startThis(Context mContext, ClaimShopRequest.MerchantBean bean, ClaimType claimType, String shopId, MerchantAuditRejectBean merchantAuditRejectBean) {
        Intent intent = new Intent(mContext, ClaimShopStep3CommitIntelligenceActivity.class);
        intent.putExtra("merchantBean", new Gson().toJson(bean));
        intent.putExtra("claimType", claimType);
        intent.putExtra("shopId", shopId);
        intent.putExtra("rejectBean", merchantAuditRejectBean);
        mContext.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_commit_inteligence;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Read before anything else because it decides the toolbar title here and the endpoint in
        // httpClaimShop.
        claimType = (ClaimType) getIntent().getSerializableExtra("claimType");
        if (claimType == ClaimType.ShopClaim) {
            ToolbarBuilder.with(this).setTitle("认领门店").bind();
        }
        if (claimType == ClaimType.New) {
            ToolbarBuilder.with(this).setTitle("创建门店").bind();
        }

        shopId = getIntent().getStringExtra("shopId");
        // The user-info request runs without waiting; until it answers, the guarantee row keeps
        // whatever visibility the layout gives it.
        httpUserInfo();
        initUploadPic();
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks within 3000 ms of the previous accepted one are dropped, so a double tap
                // cannot send the same submission twice.
                if (ClickUtil.isFastClick(3000)) {
                    Log.d("TAG", "onClick: 拦截连点");
                    return;
                }
                httpClaimShop();
            }
        });

        mMerchantAuditRejectBean = (MerchantAuditRejectBean) getIntent().getSerializableExtra("rejectBean");

        // The pre-fill runs after initUploadPic has attached the adapters, so the notify calls
        // below refresh grids that are already bound.
        if(mMerchantAuditRejectBean != null){
            mLlStatus.setVisibility(View.VISIBLE);
            // Builds a two-colour line with the fixed red "failed" label followed by the server's
            // rejection reason in dark grey.
            mTvStatus.setText(Html.fromHtml("<font color=\"#C60005\">审核失败：</font>" + "<font color=\"#333333\">" + mMerchantAuditRejectBean.rejectReason + "</font>"));

            //注册号
            etName.setText(mMerchantAuditRejectBean.qualification.registryNo);
            //营业执照
            etZhizhao.setText(mMerchantAuditRejectBean.qualification.licenseName);
            //担保人编号
            etShopDirector.setText(""+mMerchantAuditRejectBean.qualification.guaranteeId);

            //经营者姓名
            etShopDealer.setText(mMerchantAuditRejectBean.qualification.ownerName);
            //身份证号
            etNumber.setText(mMerchantAuditRejectBean.qualification.idCard);
            //营业执照图片

            List<String> licenseImage = mMerchantAuditRejectBean.qualification.licenseImage;
            // The loop reads licenseImageUrl at the same index as licenseImage, so both lists must
            // have the same length; a shorter URL list throws.
            if(!Lists.isEmpty(licenseImage)){
                imagUploadList.clear();
                for(int i= 0; i<licenseImage.size(); i++){
                    UpImageResponse upImageResponse = new UpImageResponse();
                    String  imageResponse = licenseImage.get(i);
                    String url = mMerchantAuditRejectBean.qualification.licenseImageUrl.get(i);

                    // name takes the entry from licenseImage, which is what the request sends
                    // back, and url takes the entry from the matching URL list.
                    upImageResponse.name = imageResponse;
                    upImageResponse.url = url;
                    imagUploadList.add(upImageResponse);
                }
                upLoadPicAdapter.notifyDataSetChanged();
            }


            //授权图片
            List<String> certificate = mMerchantAuditRejectBean.qualification.certificate;
            // Mirrors the licence pre-fill for the certificate grid, with the same same-length
            // requirement between certificate and certificateUrl.
            if(!Lists.isEmpty(certificate)){
                imagUploadList2.clear();
                for(int i= 0; i<certificate.size(); i++){
                    UpImageResponse upImageResponse2 = new UpImageResponse();
                    String certificateItem = certificate.get(i);
                    String url2 =  mMerchantAuditRejectBean.qualification.certificateUrl.get(i);

                    upImageResponse2.name = certificateItem;
                    upImageResponse2.url = url2;
                    imagUploadList2.add(upImageResponse2);
                }
                upLoadPicAdapter2.notifyDataSetChanged();
            }
        }else {
            mLlStatus.setVisibility(View.GONE);
        }



    }

    /**
     * Shows or hides the guarantee-number row based on the current user's level; a failed request
     * changes nothing.
     */
    public void httpUserInfo() {
        RetrofitHelper.getInstance().getApiService().userInfo().compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<UserInfoBean>(mContext, getClass(), false, new DkListenerV1<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean, String code, String msg) {
                        // Levels of 4 and above hide the row, so level 4 hides it and level 3
                        // shows it.
                        if (userInfoBean.userLevel >= 4) {
                            ll_danbao_id.setVisibility(View.GONE);
                        } else {
                            ll_danbao_id.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(UserInfoBean object, String code, String msg) {

                    }
                }));
    }

    /**
     * Checks the fields in screen order and stops at the first one that fails with a toast, then
     * builds the request and posts it to one of three endpoints depending on claimType and whether
     * a rejection bean exists.
     */
    public void httpClaimShop() {
        String etNameStr = etName.getText().toString().trim();
        if (TextUtils.isEmpty(etNameStr)) {
            DkToastUtils.showToast("请输入注册号");
            return;
        }

        String etZhizhaoStr = etZhizhao.getText().toString().trim();
        if (TextUtils.isEmpty(etZhizhaoStr)) {
            DkToastUtils.showToast("请输入执照名称");
            return;
        }

        // The guarantee number is never checked, so an empty or hidden field is sent as an empty
        // string.
        String etShopDirectorStr = etShopDirector.getText().toString().trim();

        // Only the licence list must be non-empty; the certificate list is sent even when it has
        // no entries.
        if (imagUploadList.size() == 0) {
            DkToastUtils.showToast("请上传执照");
            return;
        }
        String etShopDealerStr = etShopDealer.getText().toString().trim();
        if (TextUtils.isEmpty(etShopDealerStr)) {
            DkToastUtils.showToast("请输入经营者姓名");
            return;
        }

        String etNumberStr = etNumber.getText().toString().trim();
        if (TextUtils.isEmpty(etNumberStr)) {
            DkToastUtils.showToast("请输入身份证号");
            return;
        }
        ClaimShopRequest claimShopRequest = new ClaimShopRequest();
        //基本信息
        String merchantBean = getIntent().getStringExtra("merchantBean");
        // Rebuilt from the JSON that startThis stored, so the merchant part of the request is
        // exactly what the previous step passed in.
        claimShopRequest.merchant = new Gson().fromJson(merchantBean, ClaimShopRequest.MerchantBean.class);

        //资质信息
        ClaimShopRequest.QualificationBean qualificationBean = new ClaimShopRequest.QualificationBean();
        qualificationBean.registryNo = etNameStr;
        qualificationBean.licenseName = etZhizhaoStr;
        qualificationBean.guaranteeId = etShopDirectorStr;
        qualificationBean.ownerName = etShopDealerStr;
        qualificationBean.idCard = etNumberStr;
        //营业执照
        qualificationBean.licenseImage = PicDataUtils.getUploadStringList(imagUploadList);
        //门店投放授权证明
        qualificationBean.certificate = PicDataUtils.getUploadStringList(imagUploadList2);

        // The same request object serves all three endpoints; only the call and its extra path
        // argument differ.
        claimShopRequest.qualification = qualificationBean;

        //新门店
        if (claimType == ClaimType.New) {
            //如果是驳回之后再提交走这个接口
            if(mMerchantAuditRejectBean != null){
                Log.i("claimShopRequest",new Gson().toJson(claimShopRequest));
                // Resubmission sends the id of the rejected audit record along with the request.
                getApiService().claimShopRejectNew(claimShopRequest, mMerchantAuditRejectBean.id).compose(BasePresenter.getTransformer())
                        .subscribe(new DkSubscriberV1<Object>(mContext, this.getClass(), new DkListenerV1<Object>() {
                            @Override
                            public void onSuccess(Object object, String code, String msg) {
                                // All three success handlers toast, post ClaimShopSuccessBus so
                                // that EventBus subscribers can react, open the result screen with
                                // FORM_OK, and then close this screen.
                                DkToastUtils.showToast("提交成功，请等待审核");
                                org.greenrobot.eventbus.EventBus.getDefault().post(new ClaimShopSuccessBus());
                                ClaimResultActivity.startThis(mContext, CalimResultType.FORM_OK);
                                finish();
                            }

                            @Override
                            public void onFailure(Object object, String code, String msg) {
                                // Server-side rejections show the server's own message, while
                                // transport errors in onError show a fixed retry message.
                                DkToastUtils.showToast(msg);
                            }

                            @Override
                            public void onError(Throwable e) {
                                DkToastUtils.showToast("网络异常，提交失败，请重试");
                            }
                        }));
            }

            //如果是新开户之后再提交走这个接口
            else {

                Log.i("claimShopRequest",new Gson().toJson(claimShopRequest));
                // First-time new-shop applications take no identifier besides the request body.
                getApiService().claimShopNew(claimShopRequest).compose(BasePresenter.getTransformer())
                        .subscribe(new DkSubscriberV1<Object>(mContext, this.getClass(), new DkListenerV1<Object>() {
                            @Override
                            public void onSuccess(Object object, String code, String msg) {
                                DkToastUtils.showToast("提交成功，请等待审核");
                                org.greenrobot.eventbus.EventBus.getDefault().post(new ClaimShopSuccessBus());
                                ClaimResultActivity.startThis(mContext, CalimResultType.FORM_OK);
                                finish();
                            }

                            @Override
                            public void onFailure(Object object, String code, String msg) {
                                DkToastUtils.showToast(msg);
                            }

                            @Override
                            public void onError(Throwable e) {
                                DkToastUtils.showToast("网络异常，提交失败，请重试");
                            }
                        }));
            }
        }
        //认领门店
        if (claimType == ClaimType.ShopClaim) {

            // Claiming an existing shop sends the shopId from the intent, turned into a string by
            // concatenation.
            getApiService().claimShop(claimShopRequest, "" + shopId).compose(BasePresenter.getTransformer())
                    .subscribe(new DkSubscriberV1<Object>(mContext, getClass(), new DkListenerV1<Object>() {
                        @Override
                        public void onSuccess(Object object, String code, String msg) {
                            DkToastUtils.showToast("提交成功，请等待审核");
                            org.greenrobot.eventbus.EventBus.getDefault().post(new ClaimShopSuccessBus());
                            ClaimResultActivity.startThis(mContext, CalimResultType.FORM_OK);
                            finish();
                        }

                        @Override
                        public void onFailure(Object object, String code, String msg) {
                            DkToastUtils.showToast(msg);
                        }

                        @Override
                        public void onError(Throwable e) {
                            DkToastUtils.showToast("网络异常，提交失败，请重试");
                        }
                    }));
        }


    }

    /**
     * Wires each grid to its adapter and each add button to the picture selector, using request
     * code 111 for licences and 222 for certificates so onActivityResult can tell which list the
     * upload belongs to.
     */
    public void initUploadPic() {
        // Three columns, matching the imageSpanCount used in the selector.
        rvUpimageZhizhao.setLayoutManager(new GridLayoutManager(mContext, 3));
        upLoadPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    // position is the adapter position of the tapped item's delete icon, so it
                    // indexes the backing list directly.
                    imagUploadList.remove(position);
                    upLoadPicAdapter.notifyDataSetChanged();
                }
            }
        });
        rvUpimageZhizhao.setAdapter(upLoadPicAdapter);
        ivUpimageZhizhao.setOnClickListener(v -> {
            // Picking is refused once a list holds 9 entries; the cap is checked only when the
            // button is tapped.
            if (imagUploadList.size() >= 9) {
                DkToastUtils.showToast("照片最多不能超过九张");
                return;
            }
            // The selector is started on this activity so that its result returns to this
            // activity's onActivityResult.
            BaseActivity mActivity = (BaseActivity) mContext;
            if (mActivity instanceof ClaimShopStep3CommitIntelligenceActivity) {
                PictureSelector.create((ClaimShopStep3CommitIntelligenceActivity) mActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_default_style)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .enableCrop(true)
                        .compress(true)
                        .glideOverride(160, 160)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(false)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .openClickSound(false)
                        .freeStyleCropEnabled(true)
                        .forResult(111);
            }

        });

        // Certificate grid, set up the same way as the licence grid but bound to imagUploadList2
        // and request code 222.
        rvUpimageShouquan.setLayoutManager(new GridLayoutManager(mContext, 3));
        upLoadPicAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    imagUploadList2.remove(position);
                    upLoadPicAdapter2.notifyDataSetChanged();
                }
            }
        });
        rvUpimageShouquan.setAdapter(upLoadPicAdapter2);
        ivUpimageShouquan.setOnClickListener(v -> {
            if (imagUploadList2.size() >= 9) {
                DkToastUtils.showToast("照片最多不能超过九张");
                return;
            }
            BaseActivity mActivity = (BaseActivity) mContext;
            if (mActivity instanceof ClaimShopStep3CommitIntelligenceActivity) {
                PictureSelector.create((ClaimShopStep3CommitIntelligenceActivity) mActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_default_style)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .enableCrop(true)
                        .compress(true)
                        .glideOverride(160, 160)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(false)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .openClickSound(false)
                        .freeStyleCropEnabled(true)
                        .forResult(222);
            }

        });
    }

    /**
     * Uploads the chosen picture and appends the response to the list that matches the request
     * code; cancelled or failed picks are ignored because of the RESULT_OK check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            if (requestCode == 111) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Single selection with cropping on means the first item's crop output is the file
                // to upload.
                File file = new File(selectList.get(0).getCutPath());
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // Sent as a multipart form part named "file" with the file's own name.
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);

                RetrofitHelper.getInstance().getApiService().upImage(part).compose(BasePresenter.getTransformer())
                        .subscribe(new DkSubscriber<>(mContext, this.getClass(), true, new DkListener<UpImageResponse>() {

                            @Override
                            public void onSuccess(UpImageResponse upImageResponse) {
                                // An empty name in the response means nothing usable came back, so
                                // the list is left unchanged rather than gaining an entry the
                                // request could not refer to.
                                if (!TextUtils.isEmpty(upImageResponse.name)) {
                                    imagUploadList.add(upImageResponse);
                                    upLoadPicAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onFailure(UpImageResponse object) {
                                DkToastUtils.showToast("图片上传失败,请重新上传");
                            }


                            @Override
                            public void onError(Throwable e) {
                                // Calls the subscriber's own error handling first, then adds the
                                // upload-failed toast.
                                super.onError(e);
                                DkToastUtils.showToast("图片上传失败,请重新上传");
                            }
                        }));

            } else if (requestCode == 222) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Same upload path as code 111, but the result lands in the certificate list.
                File file = new File(selectList.get(0).getCutPath());
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);

                RetrofitHelper.getInstance().getApiService().upImage(part).compose(BasePresenter.getTransformer())
                        .subscribe(new DkSubscriber<>(mContext, this.getClass(), true, new DkListener<UpImageResponse>() {

                            @Override
                            public void onSuccess(UpImageResponse upImageResponse) {
                                if (!TextUtils.isEmpty(upImageResponse.name)) {
                                    imagUploadList2.add(upImageResponse);
                                    upLoadPicAdapter2.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onFailure(UpImageResponse object) {
                                DkToastUtils.showToast("图片上传失败,请重新上传");
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                DkToastUtils.showToast("图片上传失败,请重新上传");
                            }
                        }));

            }
        }
    }
}
