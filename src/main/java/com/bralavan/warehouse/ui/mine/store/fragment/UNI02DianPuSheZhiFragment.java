/*
 * Loads the store settings, lets the user edit logo, banner, region, business categories, phone
 * and address, and posts the whole settings body back. getUNI02StoreSetting keeps the last
 * successful response in mUni02StoreSettingBean, and every edit writes into that same object,
 * including the category list the table adapter shares by reference. Picked images are previewed
 * at once and uploaded through OssServiceUtil. Their object keys are written into the bean when
 * getPicData is called back, and mPendingFlags routes each key to the logo or banner slot.
 * Submitting validates the bean and the inputs, sends the body, then reloads.
 */
package com.bralavan.warehouse.ui.mine.store.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseFragment;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.UNI02StoreSettingBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.mine.settlein.uni02.util.JingYingLeiMuDialog;
import com.bralavan.warehouse.ui.mine.store.adapter.UNI02CategoryTableAdapter;
import com.bralavan.warehouse.utils.ClickUtil;
import com.bralavan.warehouse.utils.DkCheckUtils;
import com.bralavan.warehouse.utils.DkLogUtils;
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

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UNI02DianPuSheZhiFragment extends BaseFragment implements OssServiceUtil.picResultCallback {
    @BindView(R.id.iv_storeicon)
    ImageView ivStoreicon;
    @BindView(R.id.iv_storebanner)
    ImageView ivStorebanner;
    @BindView(R.id.tv_storename)
    TextView tvStorename;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_jingyingleimu)
    TextView tvJingyingleimu;

    @BindView(R.id.ll_jingyingleimu)
    LinearLayout llJingyingleimu;
    @BindView(R.id.et_userphone)
    EditText etUserphone;
    @BindView(R.id.et_addressdetail)
    EditText etAddressdetail;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rv_jingyingleimu)
    RecyclerView rvJingyingleimu;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_hongvbili)
    EditText etHongvbili;
    /**
     * Rebuilt on every load by initJingYingLeiMuRecycle; the category dialog callbacks call
     * notifyDataSetChanged on it, so they rely on a load having completed.
     */
    private UNI02CategoryTableAdapter mUni02TableAdapter = null;
    /**
     * Last successful settings response, null until the first load returns; the commit, address
     * and upload paths return early while it is null.
     */
    private UNI02StoreSettingBean mUni02StoreSettingBean = null;
    /**
     * Created lazily and reused across taps; set back to null only on cancel, so the next tap
     * after a cancel builds a new dialog with a fresh listener.
     */
    private AddressChooseDialog addressChooseDialog = null;
    private String mPath = null;
    /**
     * Key of the most recent upload, used by getPicData as a fallback when the callback's key has
     * no recorded slot.
     */
    private String mFile = null;
    private OssServiceUtil mOssService = null;
    private String mImgUrl = null;
    /**
     * Maps each upload key to the slot chosen when that upload started (0 for the icon, 1 for the
     * banner). A result that arrives after the user has switched to the other slot still lands in
     * the right field. Each entry is removed when its result arrives.
     */
    private final Map<String, Integer> mPendingFlags = new ConcurrentHashMap<>();

    /**
     * Loads once at creation; onFragmentVisibleChange loads again whenever the fragment becomes
     * visible.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        getUNI02StoreSetting();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            getUNI02StoreSetting();
        }
    }

    /**
     * Image slot that the next picked photo targets: 0 for the store icon, 1 for the banner. It is
     * set just before the picker opens.
     */
    public int selectFlag = 0;

    @OnClick({R.id.iv_storebanner, R.id.ll_jingyingleimu, R.id.tv_jingyingleimu, R.id.ll_address,R.id.iv_select_storeicon, R.id.tv_commit})
    public void onClick(View view) {
        // When ClickUtil reports a fast click for a 500 ms window the tap is ignored, which keeps
        // a double tap from opening two pickers or sending two submissions.
        if (ClickUtil.isFastClick(500)){
            DkLogUtils.d("TAG", "onClick: 拦截连点");
            return;
        }
        switch (view.getId()) {
            case R.id.iv_select_storeicon:
                selectFlag = 0;
                // The chosen image comes back through onActivityResult, which reads selectFlag to
                // decide where to preview and store it.
                PhotoUtil.phototSelect(getActivity());
                break;
            case R.id.iv_storebanner:
                selectFlag = 1;
                PhotoUtil.phototSelect(getActivity());
                break;
            case R.id.ll_address:
                getAddress();
                break;
            case R.id.ll_jingyingleimu:
            case R.id.tv_jingyingleimu:
                openJingYingLeiMuDialog();
                break;
            case R.id.tv_commit:
                //提交前的验证
                if(mUni02StoreSettingBean==null){
                    return;
                }

                // Checks run in order and stop at the first failure with a toast: a logo key must
                // be present, at least one category chosen, the phone must pass
                // DkCheckUtils.isMobile with 11 as its second argument, then the rate is checked.
                if (TextUtils.isEmpty(mUni02StoreSettingBean.body.store.storeLogo)){
                    DkToastUtils.showToast("请填写店铺Logo");
                    return;
                }

                // This is the same list object that the category dialog and the delete button
                // edit, so deleting every row in the table makes this check fail.
                if (mUni02StoreSettingBean.body.storeBindCategoryList.size()<1){
                    DkToastUtils.showToast("请选择店铺经营类目");
                    return;
                }


                if (! DkCheckUtils.isMobile(etUserphone.getText().toString(),11)){
                    DkToastUtils.showToast("手机号格式有误");
                    return;
                }

                // Integer.valueOf throws on empty or non-numeric text, and the catch treats that
                // like an out-of-range value: the field is cleared and submission stops. Both
                // bounds are inclusive, so 0 and 20 pass while 21 or -1 are rejected.
                try {
                    //验证HONGVbili
                   Integer bbb = Integer.valueOf(etHongvbili.getText().toString());
                   if (bbb>20 || bbb<0){
                       etHongvbili.setText("");
                       DkToastUtils.showToast("只能输入0--20之间的数字");
                       return;
                   }
                }catch (Exception e){
                    etHongvbili.setText("");
                    DkToastUtils.showToast("只能输入0--20之间的数字");
                    return;
                }

                // Reached only after every check has passed, so setRequestBody can parse the rate
                // again without throwing.
                setRequestBody();
                break;
            default:
                break;
        }
    }

    /**
     * Copies the rate, phone and detail address from the inputs into the loaded body and posts the
     * whole body, so region, images and categories edited earlier go out in the same request.
     * Expects the bean to be loaded and the rate text to parse, which the commit branch ensures.
     */
    public void setRequestBody(){
        mUni02StoreSettingBean.body.store.vNumRate = Integer.valueOf(etHongvbili.getText().toString());
        mUni02StoreSettingBean.body.store.storePhone = etUserphone.getText().toString();
        mUni02StoreSettingBean.body.store.storeAddress = etAddressdetail.getText().toString();
        RetrofitHelper.getInstance().getApiService().upDateUNI02StoreSetting(mUni02StoreSettingBean.body)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(getActivity(), true, new MyNewListener<UNI02StoreSettingBean>() {
                    @Override
                    public void onComplete(UNI02StoreSettingBean uni02StoreSettingBean) {
                        if(uni02StoreSettingBean.code == 200){
                            DkToastUtils.showToast(uni02StoreSettingBean.msg);
                            // After a successful save the settings are fetched again, which
                            // replaces the bean and rebuilds the category table from the server's
                            // copy.
                            getUNI02StoreSetting();
                        }
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick is handled; a cancelled picker leaves the current preview and the
        // stored keys unchanged.
        if (resultCode == Activity.RESULT_OK) {
            //图片选择返回
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used.
                LocalMedia mLocalMedia = list.get(0);
                // The compressed file is used whenever one exists; the cropped file is used when
                // cropping was done without compression; otherwise the original path. For example,
                // a cropped and compressed image uploads the compressed file.
                if (mLocalMedia.isCut() && !mLocalMedia.isCompressed()) {
                    mPath = mLocalMedia.getCutPath();
                } else if (mLocalMedia.isCompressed() || mLocalMedia.isCut() && mLocalMedia.isCompressed()) {
                    mPath = mLocalMedia.getCompressPath();
                } else {
                    mPath = mLocalMedia.getPath();
                }

                // The preview appears before the upload finishes, so the shown image can differ
                // from the stored key until getPicData runs.
                GlideEngine.createGlideEngine().loadImage(getContext(),mPath,selectFlag==0?ivStoreicon:ivStorebanner);

                mOssService = OssServiceUtil.getInstance();
                mOssService.setResultCallBack(this);
                // Each upload gets a fresh key made of android/, the current time in milliseconds
                // and .jpg.
                mFile = "android/" + System.currentTimeMillis() + ".jpg";
                // The key is recorded with the current slot before asyncPutImage starts, so the
                // entry already exists when the callback looks it up.
                mPendingFlags.put(mFile, selectFlag);
                mOssService.asyncPutImage(mFile, mPath, null, null, "");
                DkLogUtils.d("TAG", "OssImgPath: " + mFile + "---" + mPath);

            }
        }
    }

    @Override
    public void getPicData(PutObjectResult data, String ossImgPath) {
        DkLogUtils.d("TAG", "OssImgPath: " + ossImgPath);

        //拼接完整的图片链接
        Integer flag = ossImgPath == null ? null : mPendingFlags.remove(ossImgPath);
        String key = flag != null ? ossImgPath : mFile;
        int slot = flag != null ? flag : selectFlag;
        // Only used for the log line below; the bean stores the key itself, not this full address.
        mImgUrl = "https://pic.example/" + key;
        // If no settings have loaded yet, the result is dropped, and because its map entry was
        // already removed it cannot be applied later.
        if (mUni02StoreSettingBean == null) {
            return;
        }
        // Slot 0 writes the key to both storeLogo and storeAvatar, which satisfies the logo check
        // on commit; any other slot writes storeBanner.
        if(slot == 0){
            mUni02StoreSettingBean.body.store.storeLogo = key;
            mUni02StoreSettingBean.body.store.storeAvatar = key;
        }else {
            mUni02StoreSettingBean.body.store.storeBanner = key;

        }
        DkLogUtils.d("TAG", "OssImgPath: " + mImgUrl);

    }

    /**
     * On code 200 the held bean is replaced by the response, so unsaved edits made to the previous
     * bean are discarded. The views are then refilled and the category table is rebuilt around the
     * new list.
     */
    public void getUNI02StoreSetting() {
        RetrofitHelper.getInstance().getApiService().getUNI02StoreSetting()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(getContext(), true, new MyNewListener<UNI02StoreSettingBean>() {
                    @Override
                    public void onComplete(UNI02StoreSettingBean uni02StoreSettingBean) {
                        if (uni02StoreSettingBean.code == 200) {
                            mUni02StoreSettingBean = uni02StoreSettingBean;
                            tvStorename.setText(uni02StoreSettingBean.body.store.storeName);
                            tvAddress.setText(String.format("%s %s", uni02StoreSettingBean.body.store.companyArea, uni02StoreSettingBean.body.store.companyCity));
                            etAddressdetail.setText(uni02StoreSettingBean.body.store.storeAddress);
                            etUserphone.setText(uni02StoreSettingBean.body.store.storePhone);
                            // The rate field is filled from the server and then disabled, so the
                            // user cannot change it and the commit check runs on the loaded value.
                            etHongvbili.setText(String.valueOf(uni02StoreSettingBean.body.store.vNumRate));
                            //不可点击
                            etHongvbili.setEnabled(false);

                            // Images are loaded from the server's full URL fields, while uploads
                            // write only the key fields; a placeholder drawable is passed for each
                            // image view.
                            GlideEngine.createGlideEngine().loadImage(UNI02DianPuSheZhiFragment.this.getContext(), uni02StoreSettingBean.body.store.storeLogoUrl, R.drawable.picture_image_placeholder, ivStoreicon);
                            GlideEngine.createGlideEngine().loadImage(UNI02DianPuSheZhiFragment.this.getContext(), uni02StoreSettingBean.body.store.storeBannerUrl, R.drawable.picture_image_placeholder, ivStorebanner);

                            // This aliases body.storeBindCategoryList, so table edits go straight
                            // into the body that setRequestBody sends.
                            mStoreBindCategoryList = uni02StoreSettingBean.body.storeBindCategoryList;
                            initJingYingLeiMuRecycle();
                        }
                    }
                }));
    }

    /**
     * 打开经营类目Dialog
     */
    private void openJingYingLeiMuDialog(){
        // Does nothing until the first load has set the list; that same load also creates the
        // adapter the callbacks refresh.
        if (mStoreBindCategoryList == null){
            return;
        }
        JingYingLeiMuDialog jingYingLeiMuDialog = new JingYingLeiMuDialog(mContext);
        jingYingLeiMuDialog.setCanceledOnTouchOutside(true);
        jingYingLeiMuDialog.getWindow().setGravity(Gravity.BOTTOM);
        jingYingLeiMuDialog.getWindow().setWindowAnimations(R.style.main_menu_animStyle);
        jingYingLeiMuDialog.show();
        // For a single pick, an entry with the same three category ids is removed first and the
        // pick is then appended. Re-picking moves a category to the end instead of duplicating it:
        // with [B, A] and B picked again, the list becomes [A, B].
        jingYingLeiMuDialog.getTypeDataString(bean -> {
            if(mStoreBindCategoryList != null && mStoreBindCategoryList.size()>0){
                for (int j = 0; j < mStoreBindCategoryList.size(); j++) {
                    if(mStoreBindCategoryList.get(j).categoryId1 == bean.categoryId1 && mStoreBindCategoryList.get(j).categoryId2 == bean.categoryId2 && mStoreBindCategoryList.get(j).categoryId3 == bean.categoryId3){
                        mStoreBindCategoryList.remove(j);
                    }
                }
            }

            // Copies the picked item into the bean's own category type so it is sent with the
            // settings.
            UNI02StoreSettingBean.BodyBean.StoreBindCategoryListBean storeBindCategoryListBean = new UNI02StoreSettingBean.BodyBean.StoreBindCategoryListBean();
            storeBindCategoryListBean.categoryId1 = bean.categoryId1;
            storeBindCategoryListBean.categoryName1 = bean.categoryName1;
            storeBindCategoryListBean.categoryId2 = bean.categoryId2;
            storeBindCategoryListBean.categoryName2 = bean.categoryName2;
            storeBindCategoryListBean.categoryId3 = bean.categoryId3;
            storeBindCategoryListBean.categoryName3 = bean.categoryName3;
            mStoreBindCategoryList.add(storeBindCategoryListBean);
            mUni02TableAdapter.notifyDataSetChanged();
        });

        // For a list pick, entries matching an incoming item on all three ids are removed, then
        // every incoming item is appended as a new entry. With [A, B] and incoming [B, C], the
        // result is [A, B, C].
        jingYingLeiMuDialog.getTypeDataList(list -> {
            //去除列表中存在的相同条目
            for (int i = 0; i < list.size(); i++) {
                if(mStoreBindCategoryList.size()>0){
                    for (int j = 0; j < mStoreBindCategoryList.size(); j++) {
                        if (list.get(i).categoryId1 == mStoreBindCategoryList.get(j).categoryId1 && list.get(i).categoryId2 == mStoreBindCategoryList.get(j).categoryId2 && list.get(i).categoryId3 == mStoreBindCategoryList.get(j).categoryId3) {
                            //存在相同条目
                            mStoreBindCategoryList.remove(j);
                        }
                    }
                }
            }

            for (int i = 0; i < list.size(); i++) {
                //直接添加去重后的条目
                UNI02StoreSettingBean.BodyBean.StoreBindCategoryListBean storeBindCategoryListBean = new UNI02StoreSettingBean.BodyBean.StoreBindCategoryListBean();
                storeBindCategoryListBean.categoryId1 = list.get(i).categoryId1;
                storeBindCategoryListBean.categoryName1 = list.get(i).categoryName1;
                storeBindCategoryListBean.categoryId2 = list.get(i).categoryId2;
                storeBindCategoryListBean.categoryName2 = list.get(i).categoryName2;
                storeBindCategoryListBean.categoryId3 = list.get(i).categoryId3;
                storeBindCategoryListBean.categoryName3 = list.get(i).categoryName3;
                mStoreBindCategoryList.add(storeBindCategoryListBean);
            }
            mUni02TableAdapter.notifyDataSetChanged();

        });

    }

    private List<UNI02StoreSettingBean.BodyBean.StoreBindCategoryListBean> mStoreBindCategoryList = null;

    /**
     * Runs after every load, so a new adapter replaces the old one each time. The delete button
     * removes the row at its position from the shared list.
     */
    public void initJingYingLeiMuRecycle() {
        mUni02TableAdapter = new UNI02CategoryTableAdapter(mStoreBindCategoryList);
        rvJingyingleimu.setLayoutManager(new LinearLayoutManager(getContext()));
        rvJingyingleimu.setAdapter(mUni02TableAdapter);
        mUni02TableAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //点击删除
            if (view.getId() == R.id.tv_shanchu) {
                mStoreBindCategoryList.remove(position);
                mUni02TableAdapter.notifyDataSetChanged();
            }
        });
    }

    public void getAddress() {
        // Nothing happens until settings are loaded, because a selection writes region ids into
        // the loaded store object.
        if (mUni02StoreSettingBean==null||mUni02StoreSettingBean.body==null||mUni02StoreSettingBean.body.store==null){
            return;
        }

        if (addressChooseDialog == null) {
            addressChooseDialog = new AddressChooseDialog(getContext(), false);
            addressChooseDialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(Province province, City city, District district, Street street) {
                    String address;

                        //直辖市省市同名，只显示一个市
                        if (province != null && city != null && (province.name + "市").equals(city.name)) {
                            // When the city name is the province name plus 市, only the city is
                            // shown. For example, province X, city X市 and district D with no
                            // street give "X市 D " (a null street becomes an empty part).
                            address = (city == null ? "" : city.name) + " " + (district == null ? "" : district.name) + " " + (street == null ? "" : street.name);
                        } else {
                            // Otherwise all four levels are joined with spaces, and each missing
                            // level becomes an empty string.
                            address = (province == null ? "" : province.name) + " " + (city == null ? "" : city.name) + " " + (district == null ? "" : district.name) + " " + (street == null ? "" : street.name);
                        }
                        //存储
                        mUni02StoreSettingBean.body.store.companyAreaId = province.id;
                        // Province id and name are always written, but the city fields are
                        // overwritten only when a city was chosen, so a province-only pick keeps
                        // the previous city in the body.
                        mUni02StoreSettingBean.body.store.companyArea = province.name;
                        if (city != null) {
                            mUni02StoreSettingBean.body.store.companyCityId = city.id;
                            mUni02StoreSettingBean.body.store.companyCity = city.name;
                        }
                        //显示
                        tvAddress.setVisibility(View.VISIBLE);
                        // Only the label shows district and street; the body stores just province
                        // and city.
                        tvAddress.setText(address);



                    // After a pick the dialog is dismissed but kept for reuse, unlike cancel,
                    // which also drops the reference.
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

    @Override
    protected int setLayout() {
        return R.layout.fragment_uni02_dianpushezhi;
    }
}
