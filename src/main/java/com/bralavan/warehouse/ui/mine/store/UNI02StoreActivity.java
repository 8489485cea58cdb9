/*
 * Builds the store dashboard: init fires a store-info request, and a response with code 200 fills
 * the header, sales figures and the order-count badges. onRestart repeats the request, so the
 * figures refresh whenever the user comes back from a screen opened here. Tile clicks pass a
 * fast-click guard, then open an order list filtered by a status key or another management screen.
 * The last response is kept in a field so the QR-code tile can pass the store id and name on. The
 * switch only flips its own label, and its card is hidden at start.
 */
package com.bralavan.warehouse.ui.mine.store;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.UNI02StoreInfoBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.mine.store.activity.UNI02AfterSaleManagerActivity;
import com.bralavan.warehouse.ui.mine.store.activity.UNI02AllOrderActivity;
import com.bralavan.warehouse.ui.mine.store.activity.UNI02GoodsManageActivity;
import com.bralavan.warehouse.ui.mine.store.activity.UNI02OperationalDataMainActivity;
import com.bralavan.warehouse.ui.mine.store.activity.UNI02OrderCommentActivity;
import com.bralavan.warehouse.ui.mine.store.activity.UNI02ShareErWeiMaActivity;
import com.bralavan.warehouse.ui.mine.store.activity.UNI02StoreManageActivity;
import com.bralavan.warehouse.utils.DkCheckUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.helper.GlideEngine;

public class UNI02StoreActivity extends BaseActivity {


    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_storename)
    TextView tvStorename;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_storeurl)
    TextView tvStoreurl;
    @BindView(R.id.tv_fuzhilianjie)
    TextView tvFuzhilianjie;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_hong_v)
    TextView tvHongV;
    @BindView(R.id.tv_hongvbili)
    TextView tvHongvbili;
    @BindView(R.id.ll_hongvbili)
    LinearLayout llHongvbili;
    @BindView(R.id.tv_daishoukuan_num)
    TextView tvDaishoukuanNum;
    @BindView(R.id.ll_daishoukuan)
    LinearLayout llDaishoukuan;
    @BindView(R.id.tv_daifahuo_num)
    TextView tvDaifahuoNum;
    @BindView(R.id.ll_daifahuo)
    LinearLayout llDaifahuo;
    @BindView(R.id.tv_yifahuo_num)
    TextView tvYifahuoNum;
    @BindView(R.id.ll_yiwancheng)
    LinearLayout llYiwancheng;
    @BindView(R.id.tv_pingjia_num)
    TextView tvPingjiaNum;
    @BindView(R.id.ll_pingjia)
    LinearLayout llPingjia;
    @BindView(R.id.tv_shouhou_num)
    TextView tvShouhouNum;
    @BindView(R.id.ll_shouhou)
    LinearLayout llShouhou;
    @BindView(R.id.ll_quanbudingdan)
    LinearLayout llQuanbudingdan;
    @BindView(R.id.ll_shangpinguanli)
    LinearLayout llShangpinguanli;
    @BindView(R.id.ll_dianpuguanli)
    LinearLayout llDianpuguanli;
    @BindView(R.id.ll_yunyingshuju)
    LinearLayout llYunyingshuju;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.uni02_switch)
    Switch uni02Switch;
    @BindView(R.id.ll_erweima)
    LinearLayout llErweima;
    @BindView(R.id.ll_weiguijubao)
    LinearLayout llWeiguijubao;
    @BindView(R.id.cd_dainoukaiguan)
    CardView cdDainoukaiguan;


    /**
     * Null until the first response arrives. It is replaced by every later response, including
     * ones whose code is not 200, so readers must check both the bean and its body.
     */
    private UNI02StoreInfoBean mUni02StoreInfoBean = null;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        toolbar.setBackground(null);
        // The request only starts here, so the views keep their layout defaults until onComplete
        // runs.
        getUNi02Info();
        switchListener();
        // The switch card is hidden even though switchListener has just wired the switch.
        cdDainoukaiguan.setVisibility(View.GONE);

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_store;
    }

    @OnClick({R.id.ll_daishoukuan, R.id.ll_daifahuo, R.id.ll_yiwancheng, R.id.ll_pingjia
            , R.id.ll_shouhou, R.id.ll_quanbudingdan, R.id.ll_shangpinguanli, R.id.ll_dianpuguanli, R.id.tv_fuzhilianjie
            , R.id.ll_yunyingshuju, R.id.ll_erweima, R.id.ll_weiguijubao, R.id.ll_toolbar_left, R.id.ll_hongvbili})
    public void onClick(View view) {
        // A click rejected by ClickUtil.isFastClick(500) returns before the switch, so a quick
        // double tap opens only one screen.
        if (com.bralavan.warehouse.utils.ClickUtil.isFastClick(500)) {
            Log.d("TAG", "onClick: 拦截连点");
            return;
        }

        switch (view.getId()) {
            case R.id.ll_daishoukuan://待收款
                // The three status tiles and the all-orders tile share one list screen and differ
                // only in the key they pass: "new", "pay", "send" or "default".
                UNI02AllOrderActivity.startThis(this, "new");
                break;
            case R.id.ll_daifahuo://待发货
                UNI02AllOrderActivity.startThis(this, "pay");
                break;
            case R.id.ll_yiwancheng://已完成
                UNI02AllOrderActivity.startThis(this, "send");
                break;
            case R.id.ll_pingjia://评价管理
                startActivity(new Intent(UNI02StoreActivity.this, UNI02OrderCommentActivity.class));
                break;
            case R.id.ll_shouhou://售后管理
                startActivity(new Intent(UNI02StoreActivity.this, UNI02AfterSaleManagerActivity.class));
                break;
            case R.id.ll_quanbudingdan://全部订单
                UNI02AllOrderActivity.startThis(this, "default");
                break;
            case R.id.ll_shangpinguanli://商品管理
                startActivity(new Intent(UNI02StoreActivity.this, UNI02GoodsManageActivity.class));
                break;
            case R.id.ll_dianpuguanli://店铺管理
                startActivity(new Intent(UNI02StoreActivity.this, UNI02StoreManageActivity.class));
                break;
            case R.id.ll_yunyingshuju://运营数据
                startActivity(new Intent(UNI02StoreActivity.this, UNI02OperationalDataMainActivity.class));
                break;
            case R.id.ll_erweima://我的二维码
                // 店铺信息尚未加载时不跳转
                if (mUni02StoreInfoBean == null || mUni02StoreInfoBean.body == null) {
                    break;
                }
                startActivity(new Intent(UNI02StoreActivity.this, UNI02ShareErWeiMaActivity.class)
                        .putExtra("storeId", mUni02StoreInfoBean.body.storeId)
                        .putExtra("storeName", mUni02StoreInfoBean.body.storeName)
                );
                break;
            case R.id.ll_weiguijubao://违规举报
                break;
            case R.id.tv_fuzhilianjie://复制链接
                // Copies whatever the URL text view shows, not the bean's value, and shows the
                // toast only when copy reports success.
                if (copy(tvStoreurl.getText().toString())) {
                    DkToastUtils.showToast("复制成功");
                }
                break;
            case R.id.ll_toolbar_left://返回上一页
                finish();
                break;
        }
    }

    public void switchListener() {
        // Only the label text changes between 开 and 关. No request is sent and nothing is stored.
        uni02Switch.setOnCheckedChangeListener((buttonView, isChecked) -> tvSwitch.setText(isChecked ? "开" : "关"));
    }


    /**
     * 获取店铺信息
     */
    public void getUNi02Info() {
        RetrofitHelper.getInstance().getApiService().getUNI02StoreInfo()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<UNI02StoreInfoBean>() {
                    @Override
                    public void onComplete(UNI02StoreInfoBean uni02StoreInfoBean) {
                        // The bean is stored before the code check, which is why the QR tile
                        // guards against a null body.
                        mUni02StoreInfoBean = uni02StoreInfoBean;
                        // Any other code leaves every view as it was, so the values from an
                        // earlier successful load stay on screen.
                        if (uni02StoreInfoBean.code == 200) {
                            GlideEngine.createGlideEngine().loadImage(UNI02StoreActivity.this
                                    , DkCheckUtils.checkErrorUrl(uni02StoreInfoBean.body.storeAvatarUrl), ivHead);
                            tvStorename.setText(uni02StoreInfoBean.body.storeName);
                            GlideEngine.createGlideEngine().loadImage(UNI02StoreActivity.this
                                    , uni02StoreInfoBean.body.levelPic, ivLevel);
                            tvStoreurl.setText(uni02StoreInfoBean.body.pcUrl);
                            tvMoney.setText(String.valueOf(uni02StoreInfoBean.body.sale));
                            tvHongV.setText(String.valueOf(uni02StoreInfoBean.body.redV));
                            // The rate is joined with a percent sign, so a rate of 12 shows as
                            // "12%".
                            tvHongvbili.setText(uni02StoreInfoBean.body.vNumRate + "%");
                            // Each badge is shown only for a count above zero. INVISIBLE keeps its
                            // space in the layout, so the row does not shift. The text is still
                            // set, so a zero count leaves a hidden "0".
                            tvDaishoukuanNum.setVisibility(uni02StoreInfoBean.body.newCount > 0 ? View.VISIBLE : View.INVISIBLE);
                            tvDaishoukuanNum.setText(String.valueOf(uni02StoreInfoBean.body.newCount));
                            tvDaifahuoNum.setVisibility(uni02StoreInfoBean.body.payCount > 0 ? View.VISIBLE : View.INVISIBLE);
                            tvDaifahuoNum.setText(String.valueOf(uni02StoreInfoBean.body.payCount));
                            tvYifahuoNum.setVisibility(uni02StoreInfoBean.body.sendCount > 0 ? View.VISIBLE : View.INVISIBLE);
                            tvYifahuoNum.setText(String.valueOf(uni02StoreInfoBean.body.sendCount));
                            tvPingjiaNum.setVisibility(uni02StoreInfoBean.body.waitEvaluationCount > 0 ? View.VISIBLE : View.INVISIBLE);
                            tvPingjiaNum.setText(String.valueOf(uni02StoreInfoBean.body.waitEvaluationCount));
                            tvShouhouNum.setVisibility(uni02StoreInfoBean.body.refundCount > 0 ? View.VISIBLE : View.INVISIBLE);
                            tvShouhouNum.setText(String.valueOf(uni02StoreInfoBean.body.refundCount));
                        }

                    }
                }));
    }

    /**
     * 复制文本到剪贴板
     */
    private boolean copy(String copyStr) {
        // Any exception, including a failed cast or a null service, returns false, so no success
        // toast appears.
        try {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", copyStr);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetching on every restart lets counts changed in the order or after-sale screens
        // appear on return. It also replaces the stored bean used by the QR tile.
        getUNi02Info();
    }
}
