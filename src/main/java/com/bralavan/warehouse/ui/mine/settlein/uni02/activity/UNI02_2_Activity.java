/*
 * Second page of the UNI02 joining flow, a contact and address form. On start it fills the name
 * and phone from the user's profile. The address is picked in an AddressChooseDialog, which also
 * records the chosen district id. Pressing next checks the required fields and the phone format,
 * copies every field into a UNI02RequestBodyBean, and passes it to UNI02_4_Activity under
 * REQUEST_BODY.
 */
package com.bralavan.warehouse.ui.mine.settlein.uni02.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.UNI02RequestBodyBean;
import com.bralavan.warehouse.bean.UserInfoBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.utils.DkCheckUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.address.AddressChooseDialog;
import com.bralavan.warehouse.view.address.OnAddressSelectedListener;
import com.bralavan.warehouse.view.address.model.City;
import com.bralavan.warehouse.view.address.model.District;
import com.bralavan.warehouse.view.address.model.Province;
import com.bralavan.warehouse.view.address.model.Street;

public class UNI02_2_Activity extends BaseActivity {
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
    @BindView(R.id.et_username)
    EditText etUsername;
    //电话
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_userphone)
    EditText etUserphone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.et_addressdetail)
    EditText etAddressdetail;
    @BindView(R.id.cd_previous)
    CardView cdPrevious;
    @BindView(R.id.cd_next)
    CardView cdNext;
    @BindView(R.id.ll_address_title)
    LinearLayout llAddressTitle;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;


    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_2;
    }

    @Override
    public BasePresenter<?> setPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue();
        tvToolbarCenter.setText("入驻UNI02");
        toolbar.setBackgroundColor(getResources().getColor(R.color.main_color2));
        // Pre-fills the contact name and phone from the profile. The user can still edit both.
        httpUserInfo();
    }

    @OnClick({R.id.ll_toolbar_left,R.id.cd_previous, R.id.cd_next, R.id.ll_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            // Going back simply closes this page and returns to the terms page, and the entered
            // data is not kept.
            case R.id.cd_previous:
                finish();
                break;
            case R.id.cd_next:
                // Only the contact name, the phone and the picked address are required. The
                // company phone and the address detail may be empty and are copied into the bean
                // as empty strings.
                if (!TextUtils.isEmpty(etUsername.getText().toString())
                        &&
                        !TextUtils.isEmpty(etPhone.getText().toString())
                        &&
                        !TextUtils.isEmpty(tvAddress.getText().toString())
                        )
                {
                    // Even when all required fields are filled, a phone that fails
                    // DkCheckUtils.isMobile stops the submission with its own toast.
                    if (!DkCheckUtils.isMobile(etPhone.getText().toString(),11)) {
                        DkToastUtils.showToast("请输入正确的手机号");
                        return;
                    }
                    UNI02RequestBodyBean bean = new UNI02RequestBodyBean();
                    bean.storeCertificate = new UNI02RequestBodyBean.StoreCertificateBean();
                    bean.storeCertificate.contactsName= etUsername.getText().toString();
                    bean.storeCertificate.contactsPhone= etPhone.getText().toString();
                    bean.storeCertificate.companyPhone= etUserphone.getText().toString();
                    // mAreaId is the district id from the last address selection, or 0 when that
                    // selection had no district.
                    bean.storeCertificate.bankAddressId= mAreaId;
                    bean.storeCertificate.bankAddress= tvAddress.getText().toString();
                    bean.storeCertificate.addressDetail= etAddressdetail.getText().toString();
                    // The bean travels to the next page as an Intent extra, keyed by the
                    // REQUEST_BODY constant.
                    startActivity(new Intent(UNI02_2_Activity.this,UNI02_4_Activity.class)
                            .putExtra(REQUEST_BODY,bean));
                }else {
                    DkToastUtils.showToast("请将所有必填项正确填写");
                }
                break;
            case R.id.ll_address:
                getAddress();
                break;
        }

    }

    /**
     * Extra key for the request body bean handed to the next page.
     */
    public static final String REQUEST_BODY = "RequestBody";

    /**
     * Set only in the address callback and read only when the bean is built.
     */
    private int mAreaId;
    /**
     * Created lazily and reused. It is reset to null only on cancel, so the next tap after a
     * cancel builds a fresh dialog.
     */
    private AddressChooseDialog addressChooseDialog = null;

    public void getAddress() {
        if (addressChooseDialog == null) {
            addressChooseDialog = new AddressChooseDialog(this, false);
            addressChooseDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(Province province, City city, District district, Street street) {
                    // When the city name equals the province name plus "市", the province is left
                    // out to avoid repeating it. For example, 北京 / 北京市 / 朝阳区 gives "北京市 朝阳区 " plus
                    // the street name. A missing district or street becomes an empty string, but
                    // its separating space is kept.
                    String city2 = (province.name + "市").equals(city.name) ? ((city == null ? "" : city.name) + " " +
                            (district == null ? "" : district.name) + " " +
                            (street == null ? "" : street.name)) :
                            ((province == null ? "" : province.name) + " " +
                                    (city == null ? "" : city.name) + " " +
                                    (district == null ? "" : district.name) + " " +
                                    (street == null ? "" : street.name));
                    mAreaId = district == null ? 0 : district.id;

                    // Shows the chosen address in place of the placeholder title. That text is
                    // also what the next button checks for.
                    tvAddress.setVisibility(View.VISIBLE);
                    tvAddress.setText(city2);
                    llAddressTitle.setVisibility(View.GONE);
                    // After a selection the dialog is only dismissed, not cleared, so reopening it
                    // shows the same instance.
                    if (addressChooseDialog != null)
                        addressChooseDialog.dismiss();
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


    /**
     * Fetches the user profile to fill the name and phone fields. On failure nothing is filled,
     * and the user enters them by hand.
     */
    public void httpUserInfo(){
        RetrofitHelper.getInstance().getApiService().userInfo()
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<UserInfoBean>(mContext, getClass(), true, new DkListenerV1<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean, String message, String result) {
                        etUsername.setText(userInfoBean.realName);
                        etPhone.setText(userInfoBean.mobile);

                    }

                    @Override
                    public void onFailure(UserInfoBean userInfoBean, String message, String result) {

                    }
                }));
    }

}
