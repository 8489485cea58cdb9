/*
 * Shows one store order fetched by the "orderId" intent extra, plus a single action button whose
 * meaning depends on the order state. init fetches the order, and a code-200 response goes to
 * setGoodsDetailDate. That method fills the status, receiver, amounts, times and goods list, and
 * wires cdOperating. In state 20 the button opens UNI02OrderShipActivity for a result. In state 30
 * it shows a shipping-certificate dialog when there is no shipSn, and otherwise opens logistics
 * tracking. When the ship screen returns result code 1 the order is fetched again, and result 1 is
 * passed on to this screen's caller. Tapping the address copies the receiver details to the
 * clipboard, and the more-info row toggles an extra section.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.UNI02OrderDetailBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.mine.store.adapter.UNI02OrderDetailGoodsAdapter;
import com.bralavan.warehouse.ui.mine.store.dialog.CityShipCertificationDialog;
import com.bralavan.warehouse.ui.order.ShipSearchActivity;
import com.bralavan.warehouse.utils.ClickUtil;
import com.bralavan.warehouse.utils.DkToastUtils;

public class UNI02OrderDetailActivity extends BaseActivity {

    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_operating)
    TextView tvOperating;
    @BindView(R.id.ll_gengduoxinxi)
    LinearLayout llGengduoxinxi;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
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
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_userphone)
    TextView tvUserphone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv_orderdetail)
    RecyclerView rvOrderdetail;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.tv_yingfujine)
    TextView tvYingfujine;
    @BindView(R.id.tv_jiesuanjine)
    TextView tvJiesuanjine;
    @BindView(R.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R.id.tv_xiadantime)
    TextView tvXiadantime;
    @BindView(R.id.tv_fukuantime)
    TextView tvFukuantime;
    @BindView(R.id.tv_fahuotime)
    TextView tvFahuotime;
    @BindView(R.id.tv_zhifufangshi)
    TextView tvZhifufangshi;
    @BindView(R.id.tv_fapiao)
    TextView tvFapiao;
    @BindView(R.id.tv_peisongtime)
    TextView tvPeisongtime;
    @BindView(R.id.tv_maijialiuyan)
    TextView tvMaijialiuyan;
    @BindView(R.id.tv_jiantou)
    TextView tvJiantou;
    @BindView(R.id.cd_operating)
    LinearLayout cdOperating;
    /**
     * True while the extra-info section is shown; toggled together with the "+"/"-" text in
     * tvJiantou.
     */
    private boolean tag = false;
    /**
     * Taken from the intent before the first fetch; if the extra is absent it stays null and is
     * sent as is.
     */
    private String mOrderId = null;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_order_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        toolbar.setBackgroundColor(getResources().getColor(R.color.blue_bg2));
        tvToolbarCenter.setText("订单详情");
        mOrderId = getIntent().getStringExtra("orderId");
        getOrderDetail();
    }


    @OnClick({
        R.id.ll_toolbar_left, R.id.tv_gengduoxinxi, R.id.tv_address
    })
    public void onClick(View view) {
        // Taps that ClickUtil.isFastClick(500) flags are dropped for all three views, including
        // the back button.
        if (ClickUtil.isFastClick(500)) {
            Log.d("TAG", "onClick: 拦截连点");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_address:
                // The three texts are joined with no separator; name "A", phone "123" and address
                // "X Y" copy as "A123X Y".
                String txt = tvUsername.getText().toString() + tvUserphone.getText().toString() + tvAddress.getText().toString();

                // A toast appears only on success; a failed copy is silent.
                if (copy(txt)) {
                    DkToastUtils.showToast("复制成功");
                }
                break;
            case R.id.tv_gengduoxinxi:
                if (tag) {
                    llGengduoxinxi.setVisibility(View.GONE);
                    tvJiantou.setText("+");
                    tag = false;
                } else {
                    llGengduoxinxi.setVisibility(View.VISIBLE);
                    tvJiantou.setText("-");
                    tag = true;
                }
                break;
            // The last case falls out of the switch, so no break is needed.
            case R.id.ll_toolbar_left:
                finish();
        }

    }

    public void getOrderDetail() {
        RetrofitHelper
                .getInstance()
                .getApiService()
                .getUNI02OrderDetail(mOrderId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<UNI02OrderDetailBean>() {
                    @Override
                    public void onComplete(UNI02OrderDetailBean uni02OrderDetailBean) {
                        // Only code 200 renders; otherwise the views keep their layout defaults
                        // and cdOperating has no listener.
                        if (uni02OrderDetailBean.code == 200) {
                            setGoodsDetailDate(uni02OrderDetailBean);
                        }
                    }

                }));
    }

    /**
     * requestCode is ignored; any child returning result code 1 causes a refetch, and setResult(1)
     * lets the screen that opened this one refresh too.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            getOrderDetail();
            setResult(1);
        }
    }

    public void setGoodsDetailDate(UNI02OrderDetailBean uni02OrderDetailBean) {
        // The lambda captures this response, and each successful fetch replaces it, so the button
        // always acts on the latest state. States other than 20 and 30 do nothing on tap.
        cdOperating.setOnClickListener(v -> {
            if (uni02OrderDetailBean.body.ordersState == 20) {
                // The whole bean is passed as an extra, so it must be Serializable or Parcelable;
                // request code 0 brings the result back to onActivityResult.
                startActivityForResult(new Intent(UNI02OrderDetailActivity.this, UNI02OrderShipActivity.class)
                                           .putExtra("orderDetaidBean", uni02OrderDetailBean), 0);
            } else if (uni02OrderDetailBean.body.ordersState == 30) {
                // A null or empty shipSn shows the certificate at pzUrl. Otherwise tracking opens
                // with shipSn, shipCode and ordersId turned into strings by concatenation.
                if (TextUtils.isEmpty(uni02OrderDetailBean.body.shipSn)) {
                    openShipDialog(uni02OrderDetailBean.body.pzUrl);
                } else {
                    ShipSearchActivity.startThis(mContext, uni02OrderDetailBean.body.shipSn + "", uni02OrderDetailBean.body.shipCode + "", uni02OrderDetailBean.body.ordersId + "");
                }

            }
        });
        // State codes: 10 and 40 hide the button, 20 shows the shipping action and 30 the
        // logistics action. Any other value is shown as cancelled with the button hidden.
        if (uni02OrderDetailBean.body.ordersState == 10) {
            ivStatus.setImageResource(R.mipmap.dingdan_daishoukuan);
            tvStatus.setText("待收款");
            cdOperating.setVisibility(View.GONE);
        } else if (uni02OrderDetailBean.body.ordersState == 20) {
            ivStatus.setImageResource(R.mipmap.dingdan_daifahuo);
            tvStatus.setText("待发货");
            tvOperating.setText("订单发货");
            cdOperating.setVisibility(View.VISIBLE);
        } else if (uni02OrderDetailBean.body.ordersState == 30) {
            ivStatus.setImageResource(R.mipmap.dingdan_yifahuo);
            tvStatus.setText("已发货");
            tvOperating.setText("查看物流");
            cdOperating.setVisibility(View.VISIBLE);
        } else if (uni02OrderDetailBean.body.ordersState == 40) {
            ivStatus.setImageResource(R.mipmap.dingdan_yiwancheng);
            tvStatus.setText("已完成");
            cdOperating.setVisibility(View.GONE);
        } else {
            ivStatus.setImageResource(R.mipmap.dingdan_yiquxiao);
            tvStatus.setText("已取消");
            cdOperating.setVisibility(View.GONE);
        }
        tvUsername.setText(uni02OrderDetailBean.body.receiverName);
        tvUserphone.setText(uni02OrderDetailBean.body.receiverPhone);
        // Area and detailed address are joined with one space.
        tvAddress.setText(String.format("%s %s", uni02OrderDetailBean.body.receiverAreaInfo, uni02OrderDetailBean.body.receiverAddress));
        tvYunfei.setText(String.format("%s", uni02OrderDetailBean.body.freightAmount));
        tvYouhuiquan.setText(String.format("%s", uni02OrderDetailBean.body.storeDiscountAmount));
        tvYingfujine.setText(String.format("%s", uni02OrderDetailBean.body.ordersAmount));
        tvJiesuanjine.setText(String.format("%s", uni02OrderDetailBean.body.storePrice));
        // %d needs ordersSn to be an integral type; any other type makes String.format throw at
        // runtime.
        tvOrderid.setText(String.format("%d", uni02OrderDetailBean.body.ordersSn));
        tvXiadantime.setText(uni02OrderDetailBean.body.createTime);
        // Fields passed through %s display a null value as the text "null", while createTime,
        // sendTime and paymentTypeName are set directly.
        tvFukuantime.setText(String.format("%s", uni02OrderDetailBean.body.paymentTime));
        tvFahuotime.setText(uni02OrderDetailBean.body.sendTime);
        tvZhifufangshi.setText(uni02OrderDetailBean.body.paymentTypeName);
        // Invoice, delivery time and buyer message are always blanked; they are not read from the
        // response.
        tvFapiao.setText("");

        tvPeisongtime.setText("");
        tvMaijialiuyan.setText("");
        // A new adapter and layout manager are installed on every render, so a refetch replaces
        // the goods list entirely.
        UNI02OrderDetailGoodsAdapter goodsAdapter = new UNI02OrderDetailGoodsAdapter(uni02OrderDetailBean.body.ordersGoodsVoList);
        rvOrderdetail.setLayoutManager(new LinearLayoutManager(this));
        rvOrderdetail.setAdapter(goodsAdapter);
    }

    /**
     * Unlike the ship flow, this dialog is centred and closes on an outside touch; pzUrl goes to
     * the dialog unchanged.
     */
    public void openShipDialog(String pzUrl) {
        CityShipCertificationDialog shipDialog = new CityShipCertificationDialog(this, pzUrl);
        shipDialog.setCanceledOnTouchOutside(true);
        shipDialog.getWindow().setGravity(Gravity.CENTER);
        shipDialog.show();
    }

    /**
     * Any exception during the copy, such as a missing clipboard service, returns false instead of
     * propagating.
     */
    private boolean copy(String copyStr) {
        try {
            //获取剪贴板管理器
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

}
