/*
 * Lets the user review and complete the receiver and shipping details for one order, then submits
 * them as a single request. init reads a UNI02OrderDetailBean from the launching intent and uses
 * it to prefill both the form and mRequestBody. The address, send-type and ship-company dialogs
 * each write their choice into mRequestBody through a callback, and picking an image starts an
 * upload whose completion callback stores the object key. On submit the form is validated, the
 * text fields are copied into mRequestBody, and sendGoods posts it; a code of 200 returns result 1
 * and closes the screen.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.bralavan.warehouse.bean.RequestResutleBaseBean;
import com.bralavan.warehouse.bean.UNI02OrderDetailBean;
import com.bralavan.warehouse.bean.UNI02SendGoodsRequestBody;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.mine.store.dialog.ChoseShipCompanyDialog;
import com.bralavan.warehouse.ui.mine.store.dialog.SendGoodsTypeDialog;
import com.bralavan.warehouse.utils.ClickUtil;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.OssServiceUtil;
import com.bralavan.warehouse.utils.PhotoUtil;
import com.bralavan.warehouse.view.address.AddressChooseDialog;
import com.bralavan.warehouse.view.address.OnAddressSelectedListener;
import com.bralavan.warehouse.view.address.model.City;
import com.bralavan.warehouse.view.address.model.District;
import com.bralavan.warehouse.view.address.model.Province;
import com.bralavan.warehouse.view.address.model.Street;
import com.bralavan.warehouse.view.helper.GlideEngine;

/**
 * Implements picResultCallback so the OSS upload started in onActivityResult reports back through
 * getPicData.
 */
public class UNI02OrderShipActivity extends BaseActivity implements OssServiceUtil.picResultCallback {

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
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.et_addressdetail)
    EditText etAddressdetail;
    @BindView(R.id.et_userphone)
    EditText etUserphone;
    @BindView(R.id.tv_fahuofangshi)
    TextView tvFahuofangshi;
    @BindView(R.id.ll_fahuofangshi)
    LinearLayout llFahuofangshi;
    @BindView(R.id.tv_kuaidigongsi)
    TextView tvKuaidigongsi;
    @BindView(R.id.ll_kuaidigongsi)
    LinearLayout llKuaidigongsi;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.cd_fangqi)
    CardView cdFangqi;
    @BindView(R.id.cd_tijiao)
    CardView cdTijiao;

    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.iv_already_select)
    ImageView ivAlreadySelect;
    @BindView(R.id.ll_xuanzepingzheng)
    LinearLayout llXuanzepingzheng;
    @BindView(R.id.et_kuaididanhao)
    EditText etKuaididanhao;
    @BindView(R.id.ll_kuaididanhao)
    LinearLayout llKuaididanhao;

    /**
     * Local file path of the last picked image; it is the upload source and the preview source.
     */
    private String mPath = null;  //上传图片本地地址
    /**
     * Object key for the current upload. getPicData reads it when the upload completes, so a newer
     * pick made before then replaces the key the callback will use.
     */
    private String mFile = ""; //阿里云地址
    private OssServiceUtil mOssService = null;
    /**
     * Stays null until an upload has completed; the preview tap in onClick does nothing while it
     * is null.
     */
    private String mImgUrl = null; //上传图片的全路径
    /**
     * Cached between openings after a selection; cancelling discards it, so the next chooseAddress
     * builds a new one.
     */
    private AddressChooseDialog addressChooseDialog = null;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;



    /**
     * The one request object for this screen. setGetGoodsInfo, the dialog callbacks, getPicData
     * and the submit branch each fill in part of it, and sendGoods sends it whole.
     */
    private UNI02SendGoodsRequestBody mRequestBody = null;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_fahuo;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        tvToolbarCenter.setText("发货");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_jiantou);
        // Must exist before setGetGoodsInfo runs, because that method writes into it.
        mRequestBody = new UNI02SendGoodsRequestBody();
        // The caller must supply the order under the "orderDetaidBean" extra; setGetGoodsInfo
        // reads its body without checking for null.
        setGetGoodsInfo((UNI02OrderDetailBean) getIntent().getSerializableExtra("orderDetaidBean"));
    }

    @OnClick({R.id.ll_toolbar_left, R.id.ll_address, R.id.ll_fahuofangshi, R.id.ll_kuaidigongsi, R.id.cd_fangqi, R.id.cd_tijiao,  R.id.iv_select, R.id.iv_already_select})
    public void onClick(View view){
        // When ClickUtil.isFastClick(500) reports true, the tap is dropped before any branch runs.
        if (ClickUtil.isFastClick(500)){
            Log.d("TAG", "onClick: 拦截连点");
            return;
        }

        switch (view.getId()){
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.cd_fangqi:
                finish();
                break;
            case R.id.cd_tijiao:
                // tvAddress holds text either from the order prefill or from the address dialog.
                // The area ids are not checked here; they keep whatever the prefill or the dialog
                // stored.
                if (TextUtils.isEmpty(etUsername.getText().toString()) ||
                        TextUtils.isEmpty(etUserphone.getText().toString()) ||
                        TextUtils.isEmpty(tvAddress.getText().toString()) ||
                        TextUtils.isEmpty(etAddressdetail.getText().toString())){
                    DkToastUtils.showToast("请填写所有必填项");
                    return;
                }

                // isExpressage holds whatever type the send-type dialog last returned. The waybill
                // field is required only when that value is 1.
                if (mRequestBody.isExpressage == 1 && TextUtils.isEmpty(etKuaididanhao.getText().toString())){
                    DkToastUtils.showToast("请填写运单号");
                    return;
                }

                // Reading the text again at submit time overwrites the prefilled values, so any
                // edits the user made are what gets sent.
                mRequestBody.receiverName = etUsername.getText().toString();
                mRequestBody.receiverAddress = etAddressdetail.getText().toString();
                mRequestBody.receiverPhone = etUserphone.getText().toString();
                // Copied whatever the send type is, so shipSn can be empty when the waybill row is
                // hidden.
                mRequestBody.shipSn = etKuaididanhao.getText().toString();
                mRequestBody.shipNote = etMessage.getText().toString();

                sendGoods();




                break;
            case R.id.ll_address:
                chooseAddress();

                break;
            case R.id.ll_fahuofangshi:
                openSendTypeDialog();
                break;
            case R.id.ll_kuaidigongsi:
                openShipCompanyDialog();
                break;
            case R.id.iv_already_select:
                // Full-size preview is only available after getPicData has built mImgUrl.
                if (mImgUrl == null){
                    return;
                }
                PhotoUtil.CheckBigPhoto(this, mImgUrl, ivAlreadySelect);
                break;
            case R.id.iv_select:
                PhotoUtil.phototSelect(this);
                break;


        }
    }

    //初始化订单信息
    public void setGetGoodsInfo(UNI02OrderDetailBean orderDetaidBean) {
        // Concatenating with "" hands setText a CharSequence whatever type ordersSn has.
        tvOrderid.setText(orderDetaidBean.body.ordersSn + "");
        mRequestBody.ordersId = orderDetaidBean.body.ordersId;
        etUsername.setText(orderDetaidBean.body.receiverName);
        mRequestBody.receiverName = orderDetaidBean.body.receiverName;
        tvAddress.setText(orderDetaidBean.body.receiverAreaInfo);
        mRequestBody.areaId1 = orderDetaidBean.body.receiverAreaId1;
        mRequestBody.areaId2 = orderDetaidBean.body.receiverAreaId2;
        mRequestBody.areaId3 = orderDetaidBean.body.receiverAreaId3;
        // The order supplies only three area levels, so the fourth is set to 0.
        mRequestBody.areaId4 = 0;
        mRequestBody.areaInfo = orderDetaidBean.body.receiverAreaInfo;
        etAddressdetail.setText(orderDetaidBean.body.receiverAddress);
        mRequestBody.receiverAddress = orderDetaidBean.body.receiverAddress;
        etUserphone.setText(orderDetaidBean.body.receiverPhone);
        mRequestBody.receiverPhone = orderDetaidBean.body.receiverPhone;
    }

    //发货
    public void sendGoods() {
        // onComplete always shows the server message. Only code 200 sets the result and closes;
        // any other code leaves the form open so the user can submit again.
        RetrofitHelper.getInstance().getApiService().sendGoodsUNI02(mRequestBody)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<RequestResutleBaseBean>(this, true, new MyNewListener<RequestResutleBaseBean>() {
                    @Override
                    public void onComplete(RequestResutleBaseBean requestResutleBaseBean) {
                        DkToastUtils.showToast(requestResutleBaseBean.msg);
                        if (requestResutleBaseBean.code == 200){
                            // Result code 1 tells the caller that the shipment was accepted.
                            setResult(1);
                            finish();
                        }
                    }
                }));
    }
    /**
     * 弹出选择发货地址的dialog
     */
    public void chooseAddress() {
        // 收货地址
        if (addressChooseDialog == null) {
            addressChooseDialog = new AddressChooseDialog(this, false);
            addressChooseDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(Province province, City city, District district, Street street) {

                    // When the city name equals the province name followed by "市", the province is
                    // left out of the displayed text. For example, province "A", city "A市",
                    // district "B" and street "C" display as "A市 B C"; with city "D" they display
                    // as "A D B C".
                    String areadetial = ((province.name + "市").equals(city.name)) ?
                            (city == null ? "" : city.name) + " " + (district == null ? "" : district.name) + " " + (street == null ? "" : street.name) :
                            (province == null ? "" : province.name) + " " + (city == null ? "" : city.name) + " " + (district == null ? "" : district.name) + " " + (street == null ? "" : street.name);

                    // areaInfo is built from province, city and district only, never the street.
                    // areaId3 becomes 0 when there is no district.
                    mRequestBody.areaId1 = province.id;
                    mRequestBody.areaId2 = city.id;
                    mRequestBody.areaId3 = district == null ? 0 : district.id;
                    mRequestBody.areaId4 = 0;
                    mRequestBody.areaInfo = province.name + " " + city.name + " " + (district == null ? "" : district.name);
                    tvAddress.setVisibility(View.VISIBLE);
                    tvAddress.setText(areadetial);
                    // After a selection the dialog is dismissed but kept, so reopening it reuses
                    // the same instance.
                    if (addressChooseDialog != null) {
                        addressChooseDialog.dismiss();
                    }
                }
                @Override
                public void cancle() {
                    if (addressChooseDialog != null) {
                        addressChooseDialog.dismiss();
                        addressChooseDialog = null;
                    }
                }
            });
        }
        addressChooseDialog.show();
    }

    //打开发货方式
    public void openSendTypeDialog(){
        // A new dialog is created on every tap, and its callback is registered only after show().
        SendGoodsTypeDialog typeDialog = new SendGoodsTypeDialog(mContext);
        typeDialog.setCanceledOnTouchOutside(false);
        typeDialog.getWindow().setGravity(Gravity.BOTTOM);//可以设置显示的位置
        typeDialog.getWindow().setWindowAnimations(R.style.main_menu_animStyle);//添加动画
        typeDialog.show();
        typeDialog.getSendType(new SendGoodsTypeDialog.SendGoodsTypeCallBack() {
            @Override
            public void getSendGoodsType(String sendType, int type) {
                tvFahuofangshi.setText(sendType);
                // Type 0 shows llXuanzepingzheng and hides both express rows; any other type does
                // the reverse. The stored type then decides whether submit requires a waybill
                // number.
                if (type == 0){
                    llXuanzepingzheng.setVisibility(View.VISIBLE);
                    llKuaidigongsi.setVisibility(View.GONE);
                    llKuaididanhao.setVisibility(View.GONE);
                }else {
                    llXuanzepingzheng.setVisibility(View.GONE);
                    llKuaidigongsi.setVisibility(View.VISIBLE);
                    llKuaididanhao.setVisibility(View.VISIBLE);
                }
                mRequestBody.isExpressage = type;
            }
        });
    }

    //打开快递公司
    public void openShipCompanyDialog(){
        // The company name is only displayed; the code is what gets stored in the request.
        ChoseShipCompanyDialog shipCompanyDialog = new ChoseShipCompanyDialog(mContext);
        shipCompanyDialog.setCanceledOnTouchOutside(false);
        shipCompanyDialog.getWindow().setGravity(Gravity.BOTTOM);//可以设置显示的位置
        shipCompanyDialog.getWindow().setWindowAnimations(R.style.main_menu_animStyle);//添加动画
        shipCompanyDialog.show();
        shipCompanyDialog.getShipComapny(new ChoseShipCompanyDialog.GetShipCompanyCallBack() {
            @Override
            public void getShipComapny(String companyName, String companyCode) {
                tvKuaidigongsi.setText(companyName);
                mRequestBody.shipCode = companyCode;
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and any request code other than PictureConfig.CHOOSE_REQUEST.
        if (resultCode == RESULT_OK) {
            if (data != null && requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Only the first selected item is used.
                LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
                // A cropped image that was not compressed uses its crop path; any compressed image
                // uses its compress path; otherwise the original path is used. For example, an
                // image that is both cropped and compressed takes the compress path.
                if (media.isCut() && !media.isCompressed()) {
                    mPath = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    mPath = media.getCompressPath();
                } else {
                    mPath = media.getPath();
                }
                // 上传
                GlideEngine.createGlideEngine().loadImage(this, mPath, ivAlreadySelect);
                mOssService = OssServiceUtil.getInstance();
                mOssService.setResultCallBack(this);
                // The key is "android/" plus the current epoch milliseconds plus ".jpg", e.g.
                // "android/1234567890123.jpg". pzUrl receives this key rather than a full URL, and
                // it is set only once the upload finishes.
                mFile = "android/" + System.currentTimeMillis() + ".jpg";
                // pzUrl stays null until getPicData runs for this upload, so a submit made while
                // the upload is in progress sends no image key.
                mRequestBody.pzUrl = null;
                mOssService.asyncPutImage(mFile, mPath, null, null, "");
                Log.d("TAG", "OssImgPath: " + mFile + "---" + mPath);
            }
        }
    }

    @Override
    public void getPicData(PutObjectResult data, String oldPath) {
        Log.d("TAG", "OssImgPath: " + oldPath);
        mImgUrl = OssServiceUtil.url("https://img.example/", mFile);
        mRequestBody.pzUrl = mFile;
        Log.d("TAG", "OssImgPath: " + mImgUrl);
    }
}
