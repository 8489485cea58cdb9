/*
 * Provides a form for creating a new address or editing an existing one. init picks the mode from
 * an optional serialized "address_data" extra, prefilling the fields and setting the toolbar title
 * to match. The region picker dialog writes area ids and a combined area label into the shared
 * mAddressData entity, and checkButtonState validates the form and copies the name, phone, detail
 * and default flag into that same entity. The confirm click then sends the entity to either the
 * edit or the add endpoint; on success it posts EventBus refresh events and finishes. onDestroy
 * posts AddressListRefreashBus whenever the screen is destroyed.
 */
package com.bralavan.warehouse.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.AddressListBean;
import com.bralavan.warehouse.bean.BaseDataBean;
import com.bralavan.warehouse.bean.ebbean.AddressListRefreashBus;
import com.bralavan.warehouse.bean.ebbean.EBModel;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.DkCheckUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.PhoneUtils;
import com.bralavan.warehouse.view.SwitchView;
import com.bralavan.warehouse.view.address.AddressChooseDialog;
import com.bralavan.warehouse.view.address.OnAddressSelectedListener;
import com.bralavan.warehouse.view.address.model.City;
import com.bralavan.warehouse.view.address.model.District;
import com.bralavan.warehouse.view.address.model.Province;
import com.bralavan.warehouse.view.address.model.Street;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AddressEditActivity extends BaseActivity {

    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.iv_set_default)
    SwitchView mIvSetDefault;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_sv)
    LinearLayout llSv;
    @BindView(R.id.tv_address_area)
    TextView tvArea;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.ll_default)
    View llSetDefault;
    /**
     * Holds every value that is submitted. In edit mode it is replaced by the passed entity, so
     * its addressId and existing area ids carry through to the request.
     */
    AddressListBean.AddressListEntity mAddressData = new AddressListBean.AddressListEntity();

    /**
     * Created on the first tap of the area view and reused afterwards, so the listener is attached
     * only once.
     */
    AddressChooseDialog addressChooseDialog;
    /**
     * Names of the most recently picked province, city and district, set to an empty string for
     * any level the picker left null.
     */
    String strProvince = "";
    String strCity = "";
    String strDistrict = "";


    /**
     * Decides which endpoint the confirm button calls.
     */
    boolean isEdit = false;
    /**
     * Mirrors the switch state and is converted to 1 or 0 only when checkButtonState runs.
     */
    boolean isDefault = false;
    /**
     * These placeholders double as validation sentinels: checkButtonState treats a field whose
     * text equals its placeholder as empty.
     */
    String defaultName = "姓名";
    String defaultPhone = "手机号";
    String defaultArea = "省份、城市、区县";
    String defaultDetail = "详细地址、入街道、楼牌号等";

    @Override
    protected int setLayout() {
        return R.layout.activity_edit_address;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        setTitleBlue2();

        etName.setHint(defaultName);
        etPhone.setHint(defaultPhone);
        // The area view gets the placeholder as real text rather than as a hint, which is why the
        // area check must compare against defaultArea.
        tvArea.setText(defaultArea);
        etAddressDetail.setHint(defaultDetail);

        // Tapping the row flips isDefault and redraws the switch, but mAddressData.isDefault is
        // not touched until validation.
        llSv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDefault) {
                    isDefault = false;
                    mIvSetDefault.initState(false);
                } else {
                    isDefault = true;
                    mIvSetDefault.initState(true);

                }
            }
        });

        Intent intent = getIntent();
        AddressListBean.AddressListEntity bundleAddress = (AddressListBean.AddressListEntity) intent.getSerializableExtra("address_data");
        // A null extra means the screen is creating a new address.
        if (bundleAddress != null) {
            ToolbarBuilder.with(this)
                    .setTitle("编辑地址")
                    .bind();
            mAddressData = bundleAddress;
            isEdit = true;
            etName.setText(bundleAddress.realName);
            etPhone.setText("" + mAddressData.mobPhone);
            tvArea.setText(mAddressData.areaInfo);

            etAddressDetail.setText(mAddressData.address);

            // Only 0 counts as not default; any other stored value turns the switch on.
            if (mAddressData.isDefault == 0) {
                isDefault = false;
                mIvSetDefault.initState(false);
            } else {
                isDefault = true;
                mIvSetDefault.initState(true);

            }
        } else {
            ToolbarBuilder.with(this)
                    .setTitle("新建地址")
                    .bind();
            mIvSetDefault.initState(isDefault);
            // Only new-address mode makes the default row visible here; edit mode leaves its
            // visibility to the layout.
            llSetDefault.setVisibility(View.VISIBLE);
            isEdit = false;

        }
    }

    @OnClick({R.id.tv_confirm, R.id.tv_address_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Validation runs first because it writes the form values into mAddressData, which
                // both request methods read.
                if (checkButtonState()) {

                    if (isEdit) {
                        //修改地址
                        httpEditAddress();

                    } else {
                        //添加地址
                        httpAddAddress();

                    }
                }
                break;

            case R.id.tv_address_area:
                if (addressChooseDialog == null) {
                    addressChooseDialog = new AddressChooseDialog(this,false);
                    addressChooseDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                        @Override
                        public void onAddressSelected(Province province, City city, District district, Street street) {
                            // Each level's id is overwritten only when that level is non-null, so
                            // a level the picker skips keeps its id from an earlier pick or from
                            // the edited address.
                            if(province != null)
                            {
                                mAddressData.areaId1 = province.id;
                            }
                            if(city != null)
                            {
                                mAddressData.areaId2 = city.id;
                            }
                            if(district != null)
                            {
                                mAddressData.areaId3 = district.id;
                                // areaId follows the district; if no district is picked, areaId
                                // keeps its previous value.
                                mAddressData.areaId = district.id;

                            }
                            if(street != null)
                            {
                                mAddressData.areaId4 = street.id;

                            }

                            // When the city name is the province name plus "市", the province is
                            // dropped from the label. For example, 上海 + 上海市 + 黄浦区 gives "上海市黄浦区"
                            // instead of "上海上海市黄浦区".
                            if(province != null && city != null && (province.name + "市").equals(city.name))
                            {
                                mAddressData.areaInfo = (city == null ? "" : city.name)
                                        + (district == null ? "" : district.name)
                                        + (street == null ? "" : street.name);
                            }
                            else
                            {
                                mAddressData.areaInfo = (province == null ? "" : province.name)
                                        + (city == null ? "" : city.name)
                                        + (district == null ? "" : district.name)
                                        + (street == null ? "" : street.name);
                            }

                            tvArea.setText(mAddressData.areaInfo);
                            strProvince = province == null ? "" : province.name;
                            strCity = city == null ? "" : city.name;
                            strDistrict = district == null ? "" : district.name;
                            if (addressChooseDialog != null) {
                                addressChooseDialog.dismiss();
                            }
                        }

                        @Override
                        public void cancle() {
                            if (addressChooseDialog != null) {
                                addressChooseDialog.dismiss();
                            }
                            // Cancelling re-runs validation, which may toast the first missing
                            // field and copies any fields already accepted into mAddressData.
                            checkButtonState();
                        }
                    });
                }

                addressChooseDialog.show();

                break;
        }
    }

    /**
     * Sends addressId plus every form field, turning the numeric ids into strings by
     * concatenation. On success it posts "Refreash_Address_List" and closes; on failure it only
     * toasts, leaving the form open for another try.
     */
    public void httpEditAddress() {
        HashMap<String, String> map = new HashMap<>();
        map.put("addressId", "" + mAddressData.addressId);
        map.put("areaId", "" + mAddressData.areaId);
        map.put("realName", mAddressData.realName);
        map.put("areaId1", "" + mAddressData.areaId1);
        map.put("areaId2", "" + mAddressData.areaId2);
        map.put("areaId3", "" + mAddressData.areaId3);
        map.put("areaId4", "" + mAddressData.areaId4);
        map.put("areaInfo", mAddressData.areaInfo);
        map.put("address", mAddressData.address);
        map.put("mobPhone", mAddressData.mobPhone);
        map.put("isDefault", "" + mAddressData.isDefault);

        RetrofitHelper.getInstance()
                .getApiService()
                .editAddress(DataUtils.getBody(map))
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<BaseDataBean>(mContext, getClass(), true,
                        new DkListener<BaseDataBean>() {
                            @Override
                            public void onSuccess(BaseDataBean data) {
                                DkToastUtils.showToast("修改地址成功");
                                EventBus.getDefault().post(new EBModel("Refreash_Address_List"));
                                finish();
                            }

                            @Override
                            public void onFailure(BaseDataBean data) {
                                DkToastUtils.showToast("修改地址失败");
                            }
                        }));
    }

    /**
     * Mirrors httpEditAddress but sends no addressId. On success it also posts
     * "points_address_get" carrying the submitted entity.
     */
    public void httpAddAddress() {
        HashMap<String, String> map = new HashMap<>();
        map.put("realName", mAddressData.realName);
        map.put("areaId", "" + mAddressData.areaId);
        map.put("areaId1", "" + mAddressData.areaId1);
        map.put("areaId2", "" + mAddressData.areaId2);
        map.put("areaId3", "" + mAddressData.areaId3);
        map.put("areaId4", "" + mAddressData.areaId4);
        map.put("areaInfo", mAddressData.areaInfo);
        map.put("address", mAddressData.address);
        map.put("mobPhone", mAddressData.mobPhone);
        map.put("isDefault", "" + mAddressData.isDefault);

        RetrofitHelper.getInstance()
                .getApiService()
                .addAddress(DataUtils.getBody(map))
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<BaseDataBean>(mContext, getClass(), true,
                        new DkListener<BaseDataBean>() {
                            @Override
                            public void onSuccess(BaseDataBean data) {
                                DkToastUtils.showToast("添加地址成功");
                                //刷新地址列表
                                EventBus.getDefault().post(new EBModel("Refreash_Address_List"));
                                EventBus.getDefault().post(new EBModel("points_address_get",mAddressData));
                                finish();
                            }

                            @Override
                            public void onFailure(BaseDataBean data) {
                                DkToastUtils.showToast("添加地址失败");
                            }
                        }));
    }

    /**
     * Checks the fields in the order name, phone, area, detail and stops at the first failure with
     * a toast. Because each accepted value is written into mAddressData as it goes, a later
     * failure still leaves the earlier fields updated.
     */
    private boolean checkButtonState() {

        // The name is taken untrimmed, while the phone, area and detail are trimmed.
        String strName = etName.getText().toString();
        if (TextUtils.isEmpty(strName) || (strName.equals(defaultName))) {
            DkToastUtils.showToast("请输入姓名");
            return false;
        } else {
            mAddressData.realName = strName;
        }

        String strPhone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(strPhone) || (strPhone.equals(defaultPhone))) {
            DkToastUtils.showToast("请输入联系电话");
            return false;

        } else {
            mAddressData.mobPhone = strPhone;
        }

        // This check returns false without showing a toast of its own here, before the PhoneUtils
        // check.
        if (!DkCheckUtils.isMobile(strPhone,11)) {
            return false;
        }

        if (!PhoneUtils.isPhone(strPhone)) {
            DkToastUtils.showToast("请输入正确联系电话");
            return false;
        }

        // The area is only checked for being non-empty and not the placeholder; its ids come
        // solely from the picker.
        String strAddress = tvArea.getText().toString().trim();
        if (TextUtils.isEmpty(strAddress) || (strAddress.equals(defaultArea))) {
            DkToastUtils.showToast("请选择所在地区");
            return false;
        }


        String strDetail = etAddressDetail.getText().toString().trim();
        if (TextUtils.isEmpty(strDetail) || (strDetail.equals(defaultDetail))) {
            DkToastUtils.showToast("请输入详细地址");
            return false;
        } else {
            mAddressData.address = strDetail;
        }

        // Converts the switch flag to the 1 or 0 value that is sent as isDefault.
        if(isDefault)
        {
            mAddressData.isDefault = 1;
        }
        else
        {
            mAddressData.isDefault = 0;
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This event is posted on every exit, including cancel or back, in addition to the success
        // events.
        EventBus.getDefault().post(new AddressListRefreashBus());
    }
}
