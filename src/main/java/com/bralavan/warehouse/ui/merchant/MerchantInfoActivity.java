/*
 * Shows a store's profile from a MerchantStoreInfo passed in the launching intent and lets the
 * user follow or unfollow the store. init reads the extra, records the favorite flag as it was on
 * entry, and showData fills the views. onViewClicked drops repeat taps within 500 ms, then
 * dispatches to the goods list, certificate, QR share or the follow toggle. A follow or unfollow
 * request that returns code "200" updates the count and flag in storeInfo and redraws the button.
 * Leaving through toBack compares the entry flag with the current one and reports a change to the
 * launching activity with the result code UpdateFavoriteResult.
 */
package com.bralavan.warehouse.ui.merchant;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvera.dialoglib.CommonConfirmDialog;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.BaseErrorBean;
import com.bralavan.warehouse.bean.BaseResponseBean;
import com.bralavan.warehouse.bean.body.OMYOCollectiionStoreBody;
import com.bralavan.warehouse.bean.updatebean.MerchantStoreInfo;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.utils.ClickFastUtils;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.DkCommonUtils;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.glide.GlideUtils;
import com.bralavan.warehouse.view.StoreMarkView;
import com.bralavan.warehouse.view.StoreValueView;

import java.util.Objects;

/**
 * 商家信息
 */

public class MerchantInfoActivity extends BaseActivity {

    /**
     * Intent extra key under which startThis stores the store info and init reads it back.
     */
    private static final String InfoKey = "InfoKey";
    /**
     * Request code used by startThis. The caller receives result code 999 only when the follow
     * state changed during this visit.
     */
    public static final int UpdateFavoriteRequest = 1000;
    public static final int UpdateFavoriteResult = 999;
    @BindView(R.id.ivStoreGrade)
    ImageView ivStoreGrade;
    @BindView(R.id.ivStore)
    ImageView ivStore;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.tvStoreCollectNum)
    TextView tvStoreCollectNum;
    @BindView(R.id.btnCollect)
    Button btnCollect;
    @BindView(R.id.mark0)
    StoreMarkView mark0;
    @BindView(R.id.mark1)
    StoreMarkView mark1;
    @BindView(R.id.mark2)
    StoreMarkView mark2;
    @BindView(R.id.mark3)
    StoreMarkView mark3;
    @BindView(R.id.valueName)
    StoreValueView valueName;
    @BindView(R.id.valueSub)
    StoreValueView valueSub;
    @BindView(R.id.valueCard)
    StoreValueView valueCard;
    @BindView(R.id.valueAddress)
    StoreValueView valueAddress;
    @BindView(R.id.valueTime)
    StoreValueView valueTime;
    @BindView(R.id.valuePhone)
    StoreValueView valuePhone;
    @BindView(R.id.valueQr)
    StoreValueView valueQr;
    /**
     * The current state of the store. The follow requests change its count and flag in place, and
     * toBack reads it.
     */
    private MerchantStoreInfo storeInfo;
    /**
     * Snapshot of the favorite flag at entry, never updated afterwards, so toBack can tell whether
     * the state changed.
     */
    private boolean isFavorite;
    /**
     * Unmasked phone number, used in the confirm dialog and the dial intent; the value view shows
     * a masked form.
     */
    private String phone;

    /**
     * Launches for result so the caller's onActivityResult can refresh follow state. The info must
     * be Serializable, because init reads it with getSerializableExtra.
     */
    public static void startThis(Activity activity, MerchantStoreInfo info) {
        Intent intent = new Intent(activity, MerchantInfoActivity.class);
        intent.putExtra(InfoKey, info);
        activity.startActivityForResult(intent, UpdateFavoriteRequest);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(false);
        storeInfo = (MerchantStoreInfo) getIntent().getSerializableExtra(InfoKey);

        // requireNonNull throws a NullPointerException at once if the activity was started without
        // the extra.
        isFavorite = Objects.requireNonNull(storeInfo).getFavorite();
        DkLogUtils.e(" isFavorite", isFavorite);
        DkLogUtils.e(" storeInfo.getFavorite()", storeInfo.getFavorite());
        showData();
    }

    private void showData() {
        tvStoreName.setText(storeInfo.getStore().getStoreName());
        // The level badge loads only when a picture URL is present; otherwise the image view keeps
        // its layout default.
        if (!storeInfo.getLevelPic().isEmpty()) {
            GlideUtils.setLevelWithUrl(this, storeInfo.getLevelPic(), ivStoreGrade);
        }
        GlideUtils.setImageWithRadius(this, storeInfo.getStore().getStoreAvatarUrl(), ivStore, 10);

        // The follow button is hidden for the user's own store.
        btnCollect.setVisibility(storeInfo.getSelfStore() ? View.GONE : View.VISIBLE);
        setCollectStatus(storeInfo.getFavorite());

        mark0.setMark(storeInfo.getStoreCredit());
        mark1.setMark(storeInfo.getDescriptionCredit());
        mark2.setMark(storeInfo.getServiceCredit());
        mark3.setMark(storeInfo.getDeliveryCredit());

        // The manager name is preferred; an empty manager falls back to the member name.
        String name = storeInfo.getAbout().getManager().isEmpty() ? storeInfo.getMemberName() : storeInfo.getAbout().getManager();
        valueName.setValue(name);
        if (storeInfo.getStore().getStoreSeoDescription().isEmpty()) {
            valueSub.setValue("暂无简介");
        } else {
            valueSub.setValue(storeInfo.getStore().getStoreSeoDescription());
        }
        // The placeholder appears only when both city and area are empty. Otherwise they are
        // joined with no separator, so with an empty area the city shows alone.
        if (storeInfo.getAbout().getCompanyCity().isEmpty() && storeInfo.getAbout().getCompanyArea().isEmpty()) {
            valueAddress.setValue(String.format("%s", "暂无信息"));
        } else {
            valueAddress.setValue(String.format("%s%s", storeInfo.getAbout().getCompanyCity(), storeInfo.getAbout().getCompanyArea()));
        }

        if (storeInfo.getStore().getStoreCreateTime().isEmpty()) {
            valueTime.setValue("暂无");
        } else {
            valueTime.setValue(storeInfo.getStore().getStoreCreateTime());
        }

        phone = storeInfo.getAbout().getStorePhone();
        // An empty phone shows a placeholder. A non-empty one is masked, and tapping it opens the
        // dial dialog only if the number passes isPhone; otherwise it shows but is not clickable.
        if (phone.isEmpty()) {
            valuePhone.setValue("暂无");
        } else {
            valuePhone.setValue(DkCommonUtils.hidePhone(phone));
            if (DkCommonUtils.isPhone(phone)) {
                valuePhone.getValueView().setOnClickListener(callPhoneListener);
            }
        }
    }

    /**
     * Initialised when the activity is constructed and attached in showData. Only the right
     * (confirm) button dials; cancel just dismisses.
     */
    View.OnClickListener callPhoneListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            new CommonConfirmDialog("提示", String.format("确认拨打商家联系电话【%s】吗？", phone), "取消", "确认", new CommonConfirmDialog.DialogClick() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightCLick() {
                    toCall();
                }
            }).show(getFragmentManager(), "common_confirm_dialog");
        }
    };

    private void toCall() {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // it needs no call permission.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }


    @Override
    protected int setLayout() {
        return R.layout.activity_merchant_info;
    }

    @OnClick({R.id.iv_back, R.id.llGoods, R.id.btnCollect, R.id.valueQr, R.id.ivShare, R.id.valueCard})
    public void onViewClicked(View view) {
        // Taps arriving within 500 ms of the previous accepted tap are ignored for all of these
        // views.
        if (ClickFastUtils.isFastDoubleClick(500)) {
            Log.d("TAG", "onClick: 拦截连点");
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                toBack();
                break;
            case R.id.llGoods:
                MerchantGoodActivity.startThis(MerchantInfoActivity.this, storeInfo.getStore().getStoreId());
                break;

            case R.id.btnCollect:
                doNetChangeCollect();
                break;
            // Share and QR go to the same QR screen. checkLogin is passed true, and when it fails
            // nothing opens.
            case R.id.ivShare:
            case R.id.valueQr:
                if (DataUtils.checkLogin(mContext, true)) {
                    startActivity(new Intent(this, StoreShareErWeiMaActivity.class).
                            putExtra("storeId", storeInfo.getStore().getStoreId())
                            .putExtra("storeName", storeInfo.getStore().getStoreName()));
                } else {
                    return;
                }

                break;
            case R.id.valueCard:
                // With no business-licence image the user gets a toast and the certificate screen
                // is not opened.
                if (storeInfo.getStore().getBusinessLicenceImage().isEmpty()) {
                    DkToastUtils.showToast("暂无证件信息");
                    return;
                }
                MerchantCertificateActivity.startThis(MerchantInfoActivity.this, storeInfo.getStore());
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs toBack first, so the result is set before super handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void toBack() {

        DkLogUtils.e("toBack isFavorite", isFavorite);
        DkLogUtils.e("toBack storeInfo.getFavorite()", storeInfo.getFavorite());
        DkLogUtils.e("isFavorite != storeInfo.getFavorite()", isFavorite != storeInfo.getFavorite());
        // Example: opened as followed (true), then unfollowed (storeInfo false); the flags differ,
        // so 999 is returned. Following and then unfollowing again ends equal, so no result is
        // set.
        if (isFavorite != storeInfo.getFavorite()) {
            DkLogUtils.e("刷新状态");
            setResult(UpdateFavoriteResult);
        }
        finish();
    }

    /**
     * 设置收藏
     */
    public void setCollectStatus(boolean isCollect) {
        // The count comes from storeInfo, so the callers update the count before calling this; a
        // count of 12 shows "12人收藏".
        tvStoreCollectNum.setText(String.format("%s人收藏", storeInfo.getFavoriteNum()));
        if (isCollect) {
            btnCollect.setText("已收藏");
            // The followed state removes the star icon and its padding and uses the grey text
            // style.
            btnCollect.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            btnCollect.setCompoundDrawablePadding(0);
            btnCollect.setBackgroundResource(R.drawable.shape_store_colletc);
            btnCollect.setTextColor(getResources().getColor(R.color.tv_black_666666));
        } else {
            btnCollect.setText("收藏");
            // The unfollowed state puts the star icon on the left with 5 px between icon and text.
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_store_start);
            btnCollect.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            btnCollect.setCompoundDrawablePadding(5);
            btnCollect.setBackgroundResource(R.drawable.shape_store_uncolletc);
            btnCollect.setTextColor(getResources().getColor(R.color.white));
        }
    }

    //收藏
    private void collectionStore() {
        OMYOCollectiionStoreBody collectiionStoreBody = new OMYOCollectiionStoreBody();
        collectiionStoreBody.storeId = storeInfo.getStore().getStoreId();
        collectiionStoreBody.resource = "uni02";
        // Only the store id is sent to addFavorite; the body object is not passed to the call.
        RetrofitHelper
                .getInstance()
                .getApiService()
                .addFavorite(collectiionStoreBody.storeId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, false, new MyNewListener<BaseResponseBean<BaseErrorBean>>() {
                    @Override
                    public void onComplete(BaseResponseBean<BaseErrorBean> response) {
                        // Only code "200" counts as success: the count is raised by one, the flag
                        // set, and the button redrawn. Any other code shows the server's error
                        // text and leaves the state unchanged.
                        if (response.code.equals("200")) {
                            storeInfo.setFavoriteNum(storeInfo.getFavoriteNum() + 1);
                            storeInfo.setFavorite(true);
                            setCollectStatus(true);
                        } else {
                            DkToastUtils.showToast(response.datas.error);
                        }

                    }
                }));
    }

    //取消收藏
    private void cancelCollectionStore() {
        OMYOCollectiionStoreBody collectiionStoreBody = new OMYOCollectiionStoreBody();
        collectiionStoreBody.storeId = storeInfo.getStore().getStoreId();
        collectiionStoreBody.resource = "uni02";
        RetrofitHelper
                .getInstance()
                .getApiService()
                .unfavorite(collectiionStoreBody.storeId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, false, new MyNewListener<BaseResponseBean<BaseErrorBean>>() {
                    @Override
                    public void onComplete(BaseResponseBean<BaseErrorBean> response) {
                        // On "200" the count drops by one and the flag clears, mirroring
                        // collectionStore.
                        if (response.code.equals("200")) {
                            storeInfo.setFavoriteNum(storeInfo.getFavoriteNum() - 1);
                            storeInfo.setFavorite(false);
                            setCollectStatus(false);
                        } else {
                            DkToastUtils.showToast(response.datas.error);
                        }

                    }
                }));
    }

    /**
     * 收藏改变网络请求
     */
    public void doNetChangeCollect() {
        // Chooses the request from the current flag in storeInfo, not the entry snapshot, so each
        // tap toggles from the last confirmed state.
        if (storeInfo.getFavorite()) {
            cancelCollectionStore();
        } else {
            collectionStore();
        }

    }
}
