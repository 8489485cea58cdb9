/*
 * Shows the guarantee detail for one member and lets the user refuse the guarantee or go on to
 * agree to it. init reads the member id and name from the launching Intent, and getOMYODetail
 * fetches the detail by id. On a 200 response, setDetailData fills the labels, images and action
 * cards. onResume fetches again, so the screen is rebuilt whenever it returns to the front. A
 * refusal goes through refuseDialog and then chooseOMYOGuarantee, which posts the member name with
 * status "3" and closes the screen on success.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.ChooseGuaranteeRequestBody;
import com.bralavan.warehouse.bean.ChooseGuaranteeResultBean;
import com.bralavan.warehouse.bean.OMYODanBaoDetailBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.mine.guarantee.util.JuJueDanBaoDialog;
import com.bralavan.warehouse.utils.ClickUtil;
import com.bralavan.warehouse.utils.DkCheckUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.PhotoUtil;
import com.bralavan.warehouse.view.helper.GlideEngine;

public class OMYODetailActivity extends BaseActivity {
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
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_storename)
    TextView tvStorename;
    @BindView(R.id.tv_storephone)
    TextView tvStorephone;
    @BindView(R.id.tv_storetype)
    TextView tvStoretype;
    @BindView(R.id.ll_storetype)
    LinearLayout llStoretype;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_addressdetail)
    TextView tvAddressdetail;
    @BindView(R.id.tv_mapflag)
    TextView tvMapflag;
    @BindView(R.id.ll_mapflag)
    LinearLayout llMapflag;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_proportion)
    TextView tvProportion;
    @BindView(R.id.iv_mentou)
    ImageView ivMenTou;
    @BindView(R.id.tv_licenseid)
    TextView tvLicenseid;
    @BindView(R.id.tv_businessname)
    TextView tvBusinessname;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.iv_flagxingname)
    TextView ivFlagxingname;
    @BindView(R.id.iv_shouquan)
    ImageView ivShouquan;
    @BindView(R.id.cd_jujue)
    CardView cdJujue;
    @BindView(R.id.cd_agree)
    CardView cdAgree;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;

    /**
     * Member id from the Intent extra; it defaults to 0 when the extra is absent, and that 0 is
     * then sent as the id in the detail request.
     */
    private int mMemeberId;
    /**
     * Member name from the Intent; null if the extra is absent. It is passed unchanged to the
     * agree screen and to the refusal request.
     */
    private String mMemeberName;

    @Override
    protected int setLayout() {
        return R.layout.activity_omyo_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Toolbar colour and title are set before the request so the header is ready while the
        // detail loads.
        toolbar.setBackgroundColor(getResources().getColor(R.color.main_color2));
        tvToolbarCenter.setText("担保详情");

        mMemeberId = getIntent().getIntExtra("memeberId", 0);
        mMemeberName = getIntent().getStringExtra("memeberName");

        getOMYODetail();
    }

    /*
    * 获得详情
    * */
    public void getOMYODetail(){
        // Requests the detail for mMemeberId and applies the shared transformer before
        // subscribing. Only a body with code 200 updates the views; any other code leaves the
        // screen as it was.
        RetrofitHelper.getInstance().getApiService().getOMYODanBaoDataDetail(mMemeberId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, true, new MyNewListener<OMYODanBaoDetailBean>() {
                    @Override
                    public void onComplete(OMYODanBaoDetailBean OMYODanBaoDetailBean) {
                        if(OMYODanBaoDetailBean.code==200){
                            setDetailData(OMYODanBaoDetailBean);
                        }
                    }
                }));
    }

    /*
    * 显示详细数据
    * */
    public void setDetailData(OMYODanBaoDetailBean detailBean){
        // Every field below is read from body, so a response without a body cannot be shown.
        OMYODanBaoDetailBean.BodyBean detailBeanBody = detailBean.body;
        // Any status text containing the character 1, such as "1", shows the first status text and
        // hides both action cards. Anything else, such as "0", shows the second text and both
        // cards.
        if(detailBeanBody.ensureStatus.contains("1")){
            tvStatus.setText("正在担保");
            cdJujue.setVisibility(View.GONE);
            cdAgree.setVisibility(View.GONE);
        }else{
            tvStatus.setText("待担保");
            cdJujue.setVisibility(View.VISIBLE);
            cdAgree.setVisibility(View.VISIBLE);;
        }

        Glide.with(mContext)
                .load("")                      //设置图片路径
                .error(R.mipmap.header_default)//设置错误图片
                .into(ivHead);

        tvName.setText(detailBeanBody.name);
        tvTime.setText(detailBeanBody.lastModifiedDate);

        tvStorename.setText(detailBeanBody.name);
        tvStorephone.setText(detailBeanBody.phone);
        // Joins the two category texts with an arrow, e.g. A and B give "A->B".
        tvStoretype.setText(detailBeanBody.categoryText1+"->"+detailBeanBody.categoryText2);
        tvStoretype.setText(detailBeanBody.categoryText1+"->"+detailBeanBody.categoryText2);
        // Province, city and area are joined with hyphens, e.g. "P-C-A".
        tvAddress.setText(detailBeanBody.province
                +"-"+detailBeanBody.city
                +"-"+detailBeanBody.area);
        tvAddressdetail.setText(detailBeanBody.address);
        // Coordinates are shown longitude first, e.g. 120.1 and 30.2 give "120.1,30.2".
        tvMapflag.setText(detailBeanBody.longitude+","+detailBeanBody.latitude);
        // Both profit values are shown as given with a percent sign appended, e.g. 5 becomes "5%".
        tvDiscount.setText(detailBeanBody.fallBackProfit+"%");
        tvProportion.setText(detailBeanBody.redProfit+"%");

        GlideEngine.createGlideEngine().loadImage(OMYODetailActivity.this,
                DkCheckUtils.checkErrorUrl(detailBeanBody.logoUrl),ivMenTou);
        tvLicenseid.setText(detailBeanBody.registryNo);
        tvBusinessname.setText(detailBeanBody.licenseName);
        // Only the first entry of licenseImageUrl is displayed, so that list needs at least one
        // element.
        GlideEngine.createGlideEngine().loadImage(OMYODetailActivity.this,
                DkCheckUtils.checkErrorUrl(detailBeanBody.licenseImageUrl.get(0)),ivLicense);

        // Both of these views stay hidden whatever the response contains.
        ivFlagxingname.setVisibility(View.GONE);
        ivShouquan.setVisibility(View.GONE);

        // Each refresh installs a new listener that captures that refresh's body, so a tap always
        // uses the latest data.
        ivLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats both null and "" as empty, so the enlarged view opens
                // only when the first licenseImage entry has text.
                if(!TextUtils.isEmpty(detailBeanBody.licenseImage.get(0))){
                    PhotoUtil.CheckBigPhoto(OMYODetailActivity.this,DkCheckUtils.checkErrorUrl(detailBeanBody.licenseImage.get(0)),ivLicense);
                }
            }
        });
        ivMenTou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enlarged photo opens only when logo is non-empty; the image shown is built
                // from logoUrl.
                if(!TextUtils.isEmpty(detailBeanBody.logo)){
                    PhotoUtil.CheckBigPhoto(OMYODetailActivity.this,DkCheckUtils.checkErrorUrl(detailBeanBody.logoUrl),ivMenTou);
                }
            }
        });
    }

    @OnClick({R.id.cd_jujue, R.id.cd_agree,R.id.ll_toolbar_left})
    public void onClick(View view) {
        // When ClickUtil.isFastClick(500) reports true, the tap is logged and dropped before any
        // branch runs.
        if(ClickUtil.isFastClick(500)){
            Log.d("TAG", "onClick: 拦截连点");
            return;
        }
        switch (view.getId()) {
            case R.id.cd_jujue:
                refuseDialog(mMemeberName);
                break;
            case R.id.cd_agree:
                // The agree screen is opened with the member name and type "1" while this activity
                // stays open, so onResume reloads the status when the user comes back.
                startActivity(new Intent(OMYODetailActivity.this,GuaranteeResponsibilityActivity.class).putExtra("memeberName",mMemeberName).putExtra("type","1"));
                break;
            case R.id.ll_toolbar_left:
                finish();
                break;
            default:
        }
    }

    /*
     * 刷新界面
     * */
    @Override
    protected void onResume() {
        // Reloading here keeps the status and action cards current after another screen, such as
        // the agree flow, has been on top.
        super.onResume();
        getOMYODetail();
    }

    /*
     * 拒绝担保对话框
     * */
    private void refuseDialog(String memberName){
        // The dialog cannot be dismissed by touching outside it, so it closes only through its own
        // controls.
        JuJueDanBaoDialog dialog = new JuJueDanBaoDialog(OMYODetailActivity.this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
        // Confirming in the dialog sends the refusal with status "3".
        dialog.getClick(new JuJueDanBaoDialog.DiaLogClickCallBack() {
            @Override
            public void clickCallBack() {
                chooseOMYOGuarantee(memberName,"3");
            }
        });
    }

    /*
    * 拒绝担保
    * */
    public void chooseOMYOGuarantee(String memberName,String status){
        // The request carries the member name rather than the id, so a null name from the Intent
        // is sent as null.
        ChooseGuaranteeRequestBody requestBody = new ChooseGuaranteeRequestBody();
        requestBody.memberName = memberName;
        requestBody.ensureStatus = status;
        RetrofitHelper.getInstance().getApiService().chooseGuaranteeOMYO(requestBody)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, true, new MyNewListener<ChooseGuaranteeResultBean>() {
                    @Override
                    public void onComplete(ChooseGuaranteeResultBean chooseGuaranteeResultBean) {
                        // Only code 200 shows the toast and closes the screen; any other code
                        // leaves the user on this page.
                        if(chooseGuaranteeResultBean.code==200){
                            DkToastUtils.showToast("您已拒绝担保");
                            finish();
                        }
                    }
                }));
    }
}
