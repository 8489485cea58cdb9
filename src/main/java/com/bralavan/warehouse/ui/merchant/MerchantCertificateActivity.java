/*
 * Shows a store's certificate details behind a four-digit verification step. The screen opens with
 * a random code in tvCheck, and typing at least four characters enables the commit button.
 * doCommit compares the input with the code before swapping to the info panel and requesting
 * certificate data by the store's id. The response fills the company labels and licence image, and
 * the kept image URL lets a tap on the image open it through PhotoUtil. The toolbar's right icon
 * opens a pop-up menu whose items come back through onClick to reach the share, footprint or home
 * screens.
 */
package com.bralavan.warehouse.ui.merchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.StoreCertificateInfoBean;
import com.bralavan.warehouse.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.warehouse.bean.updatebean.StoreDTO;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.mine.footprint.FootPrintActivity;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.DkUIUtils;
import com.bralavan.warehouse.utils.PhotoUtil;
import com.bralavan.warehouse.utils.glide.GlideUtils;
import com.bralavan.warehouse.view.helper.PopWindowHelper;

import java.util.Objects;

/**
 * View.OnClickListener serves only the pop-up menu items; toolbar and form clicks arrive through
 * onViewClicked instead.
 */
public class MerchantCertificateActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.clStep)
    ConstraintLayout clStep;
    @BindView(R.id.etCheck)
    EditText etCheck;
    @BindView(R.id.tvCheck)
    TextView tvCheck;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.clStep1)
    ConstraintLayout clStep1;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvCompanyCode)
    TextView tvCompanyCode;
    @BindView(R.id.tvCompanyManage)
    TextView tvCompanyManage;
    @BindView(R.id.ivCertification)
    ImageView ivCertification;

    /**
     * Extra key under which startThis passes the StoreDTO and init reads it back.
     */
    private static final String CertificateKey = "CertificateKey";
    /**
     * Current verification code, always between 1000 and 9999 because of how showCheckCode derives
     * it.
     */
    private int certificateCheck;
    /**
     * Licence image URL from the last successful response; while it is null or empty, taps on
     * ivCertification do nothing.
     */
    private String certificateStr;

    /**
     * Most recently shown pop-up; onClick dismisses it before handling any menu item.
     */
    private PopWindowHelper popWindowHelper;

    public static void startThis(Activity activity, StoreDTO storeDTO) {
        Intent intent = new Intent(activity, MerchantCertificateActivity.class);
        intent.putExtra(CertificateKey, storeDTO);
        activity.startActivity(intent);
    }

    /**
     * 店铺数据
     */
    private StoreDTO storeDTO;

    @Override
    protected int setLayout() {
        return R.layout.activity_merchant_certificate;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        // Read with getSerializableExtra; doNet uses its store id, and the share item uses its id
        // and name.
        storeDTO = (StoreDTO) getIntent().getSerializableExtra(CertificateKey);
        initView();
    }

    private void initView() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        ivToolbarRight.setImageResource(R.mipmap.ic_store_more);
        tvToolbarCenter.setText("证件信息");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.color_202020));
        // The code is shown before the text watcher is attached.
        showCheckCode();

        etCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked here, so "12" disables the button and "1234" enables
                // it; whether it matches is decided in doCommit.
                canCommit(s.toString().length() >= 4);
            }
        });
    }

    /**
     * Sets the enabled state together with the matching text colour and background, so the
     * button's look always follows whether it can be pressed.
     */
    private void canCommit(boolean can) {
        tvCommit.setEnabled(can);
        if (can) {
            tvCommit.setTextColor(Objects.requireNonNull(getResources()).getColor(R.color.white));
            tvCommit.setBackground(getResources().getDrawable(R.mipmap.bg_store_certificate));
        } else {
            tvCommit.setTextColor(Objects.requireNonNull(getResources()).getColor(R.color.color_202020));
            tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_store_certificate_commit));
        }
    }

    /**
     * 显示验证码
     */
    private void showCheckCode() {
        // Math.random() is in [0, 1), so the factor is in [1, 10) and the product in [1000,
        // 10000); for example 0.5 gives (4.5 + 1) * 1000 = 5500.
        certificateCheck = (int) ((Math.random() * 9 + 1) * 1000);
        tvCheck.setText(String.valueOf(certificateCheck));
    }

    /**
     * Tapping the code itself draws a new one, and the old code stops matching.
     */
    @OnClick({R.id.ll_toolbar_left, R.id.ll_toolbar_right, R.id.tvCommit, R.id.tvCheck, R.id.ivCertification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.ll_toolbar_right:
                showPop();
                break;
            case R.id.tvCheck:
                showCheckCode();
                break;
            case R.id.ivCertification:
                // Opens the image only after showInfo has stored a non-empty URL.
                if (certificateStr != null && !certificateStr.isEmpty()) {
                    PhotoUtil.CheckCertification(this, certificateStr, ivCertification);
                }
                break;
            case R.id.tvCommit:
                doCommit();
                break;
        }
    }

    private void doCommit() {
        String check = etCheck.getText().toString();
        // Compares text with text: with code 5500, only "5500" passes, and "05500" or " 5500"
        // shows the toast.
        if (check.equals(String.valueOf(certificateCheck))) {
            // The panels swap before the request is made, so the info panel is visible while the
            // data loads.
            clStep.setVisibility(View.GONE);
            clStep1.setVisibility(View.VISIBLE);
            doNet();
        } else {
            DkToastUtils.showToast("请输入正确的验证码");
        }
    }

    /**
     * On success the response data goes to showInfo. On error the base handling runs first, then
     * showInfo(null) fills the labels with empty values.
     */
    private void doNet() {
        RetrofitHelper.getInstance()
                .getApiService()
                .getStoreCertificateInfo(storeDTO.getStoreId())
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, false, new MyNewListener<BaseUpdateDataBean<StoreCertificateInfoBean>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<StoreCertificateInfoBean> baseUpdateDataBean) {
                        showInfo(baseUpdateDataBean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showInfo(null);
                    }
                }));
    }

    private void showInfo(StoreCertificateInfoBean info) {
        if (info == null) {
            // With no data, each label shows only its prefix, and certificateStr keeps any earlier
            // value.
            tvCompanyName.setText(String.format("企业名称:%s", ""));
            tvCompanyCode.setText(String.format("统一社会信用代码:%s", ""));
            tvCompanyManage.setText(String.format("法定代表人姓名:%s", ""));
        } else {
            // The URL is stored before the image loads, so a tap on the image opens the same URL
            // that was shown.
            certificateStr = info.getBusinessLicenceImage();
            tvCompanyName.setText(String.format("企业名称:%s", info.getCompanyName()));
            tvCompanyCode.setText(String.format("统一社会信用代码:%s", info.getBusinessLicenceNumber()));
            tvCompanyManage.setText(String.format("法定代表人姓名:%s", info.getLegalName()));
            GlideUtils.setLevelWithUrl(this, certificateStr, ivCertification);
        }
    }

    @Override
    public void onClick(View v) {
        // Closing the pop-up first means it disappears whichever item was tapped.
        if (popWindowHelper != null) {
            popWindowHelper.dismiss();
        }
        switch (v.getId()) {
            case R.id.cons_share:
                //分享
                if (storeDTO != null) {
                    if (DataUtils.checkLogin(mContext, true)) {
                        startActivity(new Intent(this, StoreShareErWeiMaActivity.class)
                                .putExtra("storeId", storeDTO.getStoreId())
                                .putExtra("storeName", storeDTO.getStoreName()));
                    }
                }
                break;
            case R.id.cons_footprint:
                //足迹
                startActivity(new Intent(this, FootPrintActivity.class));
                break;
            case R.id.cons_home:
                //首页
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("key_select_tab", 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
    }


    /**
     * 显示分享弹窗
     */
    private void showPop() {
        // A fresh pop-up view and helper are built on every tap, and the field keeps only the
        // newest one.
        View popview = getLayoutInflater().inflate(R.layout.pop_web, null);
        popWindowHelper = new PopWindowHelper(popview, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popWindowHelper.setContentView(popview);
        // Measuring with UNSPECIFIED gives the pop-up's natural width before it is shown, which
        // the offset below needs.
        popWindowHelper.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popWindowHelper.setAnimateStyle(0);
        // Right-aligns the pop-up with the icon: a 48 px icon and a 300 px pop-up give x = -252,
        // shifting it left; it also sits 10 dp below the icon.
        int x = ivToolbarRight.getWidth() - popWindowHelper.getContentView().getMeasuredWidth();
        popWindowHelper.showAsDropDown(ivToolbarRight, x, DkUIUtils.dpToPx(10));

        // The items call back into this activity's onClick.
        popview.findViewById(R.id.cons_share).setOnClickListener(this);
        popview.findViewById(R.id.cons_footprint).setOnClickListener(this);
        popview.findViewById(R.id.cons_home).setOnClickListener(this);
    }
}
