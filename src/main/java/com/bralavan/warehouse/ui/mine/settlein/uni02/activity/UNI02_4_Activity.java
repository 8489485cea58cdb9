/*
 * Runs one step of a multi-screen sign-up form. It takes a request bean from the previous screen
 * and prefills company fields and two certificate images from a server lookup. The user can
 * replace either image by picking a photo, which is uploaded to object storage, and the bean is
 * then passed on to the next step. The bean travels in the Intent extra "RequestBody" and is
 * changed in place by the lookup callback, the picker result and the Next handler. mType records
 * which image slot a photo pick targets, so it must be set before the picker opens and is read
 * when its result returns.
 */
package com.bralavan.warehouse.ui.mine.settlein.uni02.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.UNI02RequestBodyBean;
import com.bralavan.warehouse.bean.UNI02YingYeZhiZhaoBean;
import com.bralavan.warehouse.bean.UpLoadBusinesslicenseBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.utils.DkSPUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.OssServiceUtil;
import com.bralavan.warehouse.utils.PhotoUtil;
import com.bralavan.warehouse.view.helper.GlideEngine;

import java.io.IOException;
import java.util.List;

/**
 * Implements the upload result callback so OssServiceUtil can report a finished put back to this
 * screen.
 */
public class UNI02_4_Activity extends BaseActivity implements OssServiceUtil.picResultCallback{

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_businessname)
    EditText etBusinessname;
    @BindView(R.id.et_licenseid)
    EditText etLicenseid;
    @BindView(R.id.et_legalperson)
    EditText etLegalperson;
    @BindView(R.id.et_showgoods)
    EditText etShowgoods;
    @BindView(R.id.iv_license_select)
    ImageView ivLicenseSelect;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.iv_flagxingname)
    TextView ivFlagxingname;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.cd_download)
    CardView cdDownload;
    @BindView(R.id.ll_shouquanshu)
    LinearLayout llShouquanshu;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.iv_already_select)
    ImageView ivAlreadySelect;
    @BindView(R.id.ll_shouquanshu2)
    LinearLayout llShouquanshu2;
    @BindView(R.id.cd_previous)
    CardView cdPrevious;
    @BindView(R.id.cd_next)
    CardView cdNext;

    /**
     * Form data shared across the sign-up steps; it is read from the incoming Intent in init and
     * passed on whole to the next screen, so every field written here reaches the later steps.
     */
    private UNI02RequestBodyBean mUni02RequestBodyBean;
    /**
     * Local file path of the last picked image, taken in onActivityResult from the cut, compressed
     * or original path.
     */
    private String mPath = null;
    /**
     * Object key under which the last picked image is uploaded, of the form
     * "android/<millis>.jpg"; the same key is written into the bean.
     */
    private String mFile = "";
    private OssServiceUtil mOssService = null;
    /**
     * Full URL of the last upload, built in getPicData by putting the image host in front of
     * mFile.
     */
    private String mImgUrl = null;
    private UpLoadBusinesslicenseBean.BodyBean.DataBean mUpLoadBean = null;
    /**
     * Target of the next photo pick: 0 means the business licence image, and any other value means
     * the authorization image.
     */
    private int mType = 0;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_4;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue();
        tvToolbarCenter.setText("入驻UNI02");
        toolbar.setBackgroundColor(getResources().getColor(R.color.main_color2));

        // Must run before getYingYeZhiZhaoInfo, whose callback writes into this bean.
        mUni02RequestBodyBean = (UNI02RequestBodyBean) getIntent().getSerializableExtra("RequestBody");

        getYingYeZhiZhaoInfo();
    }

    @OnClick({R.id.ll_toolbar_left, R.id.iv_license_select,R.id.iv_select,R.id.iv_license, R.id.cd_download,R.id.iv_already_select,R.id.cd_previous,R.id.cd_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.cd_download: //保存授权书图片到相册
                try {
                    // Decodes the bundled asset and saves it to the gallery; a missing asset only
                    // logs the IOException.
                    Bitmap bitmap = BitmapFactory.decodeStream(getAssets().open("shouquanshu.png"));
                    PhotoUtil.saveViewPic(this,bitmap,true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.cd_previous: //上一步
                finish();
                break;
            case R.id.cd_next: //确定 下一步
                // Next first requires a licence image key, then all four text fields non-empty; a
                // failed check shows a toast and leaves the bean unchanged.
                if (TextUtils.isEmpty(mUni02RequestBodyBean.storeCertificate.businessLicenceImage)) {
                    DkToastUtils.showToast("请重新上传营业执照");
                    return;
                }
                if (TextUtils.isEmpty(etBusinessname.getText().toString()) || TextUtils.isEmpty(etLegalperson.getText().toString())
                        || TextUtils.isEmpty(etLicenseid.getText().toString()) || TextUtils.isEmpty(etShowgoods.getText().toString())) {
                    DkToastUtils.showToast("请正确填写所有必填信息");
                    return;
                }
                // Copies the text fields into the bean just before handing it on, so edits made
                // after the prefill are what the next step receives.
                mUni02RequestBodyBean.storeCertificate.companyName = etBusinessname.getText().toString();
                mUni02RequestBodyBean.storeCertificate.businessLicenceNumber = etLicenseid.getText().toString();
                mUni02RequestBodyBean.storeCertificate.legalName = etLegalperson.getText().toString();
                mUni02RequestBodyBean.storeCertificate.businessSphere = etShowgoods.getText().toString();
                //跳 uni02_5
                startActivity(new Intent(this, UNI02_5_Activity.class).putExtra("RequestBody",mUni02RequestBodyBean));
                break;
            case R.id.iv_already_select: //点击查看大图
                if(!TextUtils.isEmpty(mUni02RequestBodyBean.storeCertificate.authorizationFiles)){
                    // The authorization value is stored as a key relative to the image host, so it
                    // is passed with the host to OssServiceUtil.url to get the address shown in
                    // the large view.
                    PhotoUtil.CheckBigPhoto(this,OssServiceUtil.url("https://img.shops.example/",mUni02RequestBodyBean.storeCertificate.authorizationFiles),ivAlreadySelect);
                }
                break;
            case R.id.iv_license:
                if(!TextUtils.isEmpty(mUni02RequestBodyBean.storeCertificate.businessLicenceImage)){
                    PhotoUtil.CheckBigPhoto(this,mUni02RequestBodyBean.storeCertificate.businessLicenceImage,ivLicense);
                }
                break;
            case R.id.iv_license_select:
                //跳转选择图片
                mType = 0;
                // The picker's result arrives in onActivityResult, which reads mType to decide
                // which slot the photo fills.
                PhotoUtil.phototSelect(this);
                break;
            case R.id.iv_select:
                //跳转选择图片
                mType = 1;
                PhotoUtil.phototSelect(this);
                break;
        }
    }

    // 获取营业执照信息
    public void getYingYeZhiZhaoInfo(){
        // The member name saved earlier in preferences keys the lookup; if none was saved, null is
        // sent.
        String member_name = DkSPUtils.getString("member_name",null);

        RetrofitHelper.getInstance().getApiService().getYingYeZhiZhao(member_name).compose(BasePresenter.getTransformer()).subscribe(
                new MyNewSubscriber(this,true,new MyNewListener<UNI02YingYeZhiZhaoBean>(){

                    @Override
                    public void onComplete(UNI02YingYeZhiZhaoBean uni02YingYeZhiZhaoBean) {
                        // Only a 200 code fills the form; any other code leaves the fields and the
                        // bean untouched. The business-sphere field is never prefilled here.
                        if(uni02YingYeZhiZhaoBean.getCode()==200){
                            UNI02YingYeZhiZhaoBean.BodyBean.DataBean data = uni02YingYeZhiZhaoBean.getBody().getData();
                            etBusinessname.setText(data.getCompanyName());
                            etLicenseid.setText(data.getBusinessLic()+"");
                            etLegalperson.setText(data.getRealName());
                            // Both images are shown from the full URLs the server returns, with
                            // R.mipmap.uni02_img2 passed as the placeholder.
                            GlideEngine.createGlideEngine().loadImage(UNI02_4_Activity.this,data.getBusinessLicPic(),R.mipmap.uni02_img2,ivLicense);
                            GlideEngine.createGlideEngine().loadImage(UNI02_4_Activity.this,data.getAuthPic(),R.mipmap.uni02_img2,ivAlreadySelect);

                            // 去掉图片域名前缀（26 个字符），只保留相对路径
                            if(!TextUtils.isEmpty(data.getBusinessLicPic())){
                                String businessLicPic = data.getBusinessLicPic();
                                if (data.getBusinessLicPic().contains("https://img.shops.example/")){
                                    mUni02RequestBodyBean.storeCertificate.businessLicenceImage = businessLicPic.substring(26,businessLicPic.length());
                                    Log.d("TAG", "onComplete: "+businessLicPic.substring(26,businessLicPic.length()));
                                }else{
                                    mUni02RequestBodyBean.storeCertificate.businessLicenceImage = businessLicPic;
                                }
                            }

                            // Same prefix handling as above, applied to the authorization image.
                            if(!TextUtils.isEmpty(data.getAuthPic())){
                                String authPic = data.getAuthPic();
                                if (data.getAuthPic().contains("https://img.shops.example/")){
                                    mUni02RequestBodyBean.storeCertificate.authorizationFiles = authPic.substring(26,authPic.length());
                                    Log.d("TAG", "onComplete: "+authPic.substring(26,authPic.length()));
                                }else{
                                    mUni02RequestBodyBean.storeCertificate.authorizationFiles = authPic;
                                }
                            }
                        }
                    }

                }));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and results from other requests; only the first selected item is
        // used.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {

            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            //当单独设置了图片压缩大小才是压缩后的地址
            if (list.get(0).isCut() && !list.get(0).isCompressed()) {
                mPath = list.get(0).getCutPath();
            } else if (list.get(0).isCompressed() || (list.get(0).isCut() && list.get(0).isCompressed())) {
                mPath = (list.get(0).getCompressPath());
            } else {
                mPath = (list.get(0).getPath());
            }

            //进阿里云
            mOssService = OssServiceUtil.getInstance();
            mOssService.setResultCallBack(this);

            //拼接图片名称
            mFile = "android/" + System.currentTimeMillis() + ".jpg";
            // The bean receives the key before the upload starts, so Next can go ahead before the
            // upload callback arrives; meanwhile the preview shows the local file.
            if(mType==0){
                mUni02RequestBodyBean.storeCertificate.businessLicenceImage = mFile;
                GlideEngine.createGlideEngine().loadImage(this,mPath,ivLicense);
            }else{
                mUni02RequestBodyBean.storeCertificate.authorizationFiles = mFile;
                GlideEngine.createGlideEngine().loadImage(this,mPath,ivAlreadySelect);
            }

            // Starts uploading the local file under mFile; the result comes back through
            // getPicData.
            mOssService.asyncPutImage(mFile, mPath,null,null,"");
            Log.d("TAG", "OssImgPath: "+mFile+"---"+mPath);
        }
    }

    /**
     * Called by the upload helper when a put finishes; it builds the URL from mFile as it stands
     * at callback time, not from the result object.
     */
    @Override
    public void getPicData(PutObjectResult data,String oldPath) {
        //赋值
        Log.d("TAG", "OssImgPath: "+oldPath);

        mImgUrl = "https://img.shops.example/"+mFile;
        Log.d("TAG", "OssImgPath: "+mImgUrl);
    }
}
