/*
 * Drives the order confirmation screen. It loads the order with a first-step request, shows stores
 * and goods, and keeps one shared BuyDataRequestBean (mBuyData) matched to the chosen address,
 * store coupons, platform coupons, V gold and invoice. It then submits that bean in a second step
 * and opens the payment screen. Each change that affects the price serializes mBuyData again and
 * asks the server to recompute. The freight result is cached in mUpLoadPriceData so the later
 * total can add it. step1 runs on every onStart, and setBuyData must rebuild the store list before
 * freight or price is requested, because both requests send the whole mBuyData.
 */
package com.bralavan.warehouse.ui.ordercommit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvera.bralavan.modules.orderconfirm.coupon1819.Coupons1819Fragment;
import com.google.gson.Gson;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.AddressListBean;
import com.bralavan.warehouse.bean.AddressSelectBus;
import com.bralavan.warehouse.bean.BuyDataRequestBean;
import com.bralavan.warehouse.bean.BuyStep2Bean;
import com.bralavan.warehouse.bean.CalcFreightResponse;
import com.bralavan.warehouse.bean.Coupons1819;
import com.bralavan.warehouse.bean.Coupons1819.VoucherOutListBean;
import com.bralavan.warehouse.bean.OrderDetailResponse;
import com.bralavan.warehouse.bean.OrderDetailResponse.BuyStoreVoListBean;
import com.bralavan.warehouse.bean.ShopCartInvoiceBean;
import com.bralavan.warehouse.bean.UpLoadPriceData;
import com.bralavan.warehouse.bean.eventbus.PayResultEventBusBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.ui.address.AddressListActivity;
import com.bralavan.warehouse.ui.ordercommit.coupon1819.OnSelected1819CouponsListener;
import com.bralavan.warehouse.ui.ordercommit.coupons.StoreCouponsFragment;
import com.bralavan.warehouse.ui.ordercommit.invoice.InvoiceBottomSheetFragment;
import com.bralavan.warehouse.ui.ordercommit.invoice.OnInvoiceConfirmListener;
import com.bralavan.warehouse.ui.ordercommit.invoice.onConfrimInvoice;
import com.bralavan.warehouse.ui.pay.SelectPayWayActivity;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.DkSPUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单确认
 */

public class OrderConfirmActivity extends BaseActivity implements OnSelected1819CouponsListener,
        BaseQuickAdapter.OnItemClickListener, onConfrimInvoice,
        BaseQuickAdapter.OnItemChildClickListener,OnInvoiceConfirmListener{

    @BindView(R.id.tv_toolbar_center)
    TextView tvTitle;
    @BindView(R.id.tag_address)
    TextView tagAddr;
    @BindView(R.id.tv_user_mobile)
    TextView tvUserMobile;
    @BindView(R.id.tv_address)
    TextView tvAddr;
    @BindView(R.id.cons_user_addr)
    View consUserAddr;
    @BindView(R.id.textView23)
    TextView tv23;
    @BindView(R.id.mOuterRecycler)
    RecyclerView mOuterRecycler;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.st_v_gode)
    Switch stGold;
    @BindView(R.id.tv_voucher)
    TextView tvVoucher;
    @BindView(R.id.tv_yunfei)
    TextView tv_yunfei;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.textView62)
    TextView tv62;

    /**
     * Coupon and V gold data from httpGetCouponList; null until that request succeeds, and the
     * gold switch and submitOrder treat null as no V gold.
     */
    private Coupons1819 mCoupons1819;

    /**
     * Created on the first tap of the platform coupon row and shown again on later taps, so it
     * keeps its own selection and the pay price it was created with.
     */
    private Coupons1819Fragment mCoupons1819Fragment = null;
    /**
     * Last computed pay price formatted with two decimals; the same value is written to
     * mUpLoadPriceData.payPrice.
     */
    private String mPrice;
    /**
     * Price breakdown. httpCalcFreight writes freightAmount and httpuyCalc reads it while filling
     * the other amounts; payPrice goes to the payment screen and gates the platform coupon row.
     */
    UpLoadPriceData mUpLoadPriceData = new UpLoadPriceData();

    /**
     * Read from the "is_from_cart" extra; decides isCart both in the step1 parameters and in
     * mBuyData.
     */
    Boolean mIsFromCart = false;

    /**
     * Delivery address, taken from the step1 response only on the first load and later from
     * onSelectedAddr; while it is null, invoice and submit are refused.
     */
    private AddressListBean.AddressListEntity addressListEntity;

    /**
     * Intent extra holding the buy data string, which initData forwards unchanged as "buyData" to
     * step1.
     */
    public static final String KEY_BUY_DATA = "key_buy_data";

    /**
     * Request state shared by every server call here: Gson serializes it as "buyData" for the
     * coupon list, freight, price calculation and submit, so its fields must be current before
     * each call.
     */
    BuyDataRequestBean mBuyData = new BuyDataRequestBean();
    private OrderConfirmOuterAdapter mOuterAdapter;

    private InvoiceBottomSheetFragment mInvoiceBottomSheetFragment;

    /**
     * Invoice chosen in the sheet; null means submitOrder sends no invoice fields.
     */
    private ShopCartInvoiceBean mInVoiceBean;

    /**
     * 是否是第一次进入 Step1
     */
    boolean isFirst = true;

    /**
     * 是否第一次选择优惠券
     */
    Boolean isFirstIntuCoupon = true;
    /**
     * Store coupon choice keyed by storeId with the voucherId as value, where 0 means cleared; it
     * outlives step1 reloads, so setBuyData restores each choice when it rebuilds the store list.
     */
    HashMap mSelectedCoupons = new HashMap<Integer, Integer>();

    @Override
    protected int setLayout() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        ToolbarBuilder.with(this).setTitle("确认订单").bind();
        tvTitle.setTextColor(Color.WHITE);
        // Paired with ebUnRegister in onDestroy, so address and payment events reach this screen
        // for its whole lifetime.
        ebRegister();
        //设置主内容
        mOuterRecycler.setLayoutManager(new LinearLayoutManager(this));
        mOuterAdapter = new OrderConfirmOuterAdapter();
        mOuterAdapter.setOnItemChildClickListener(this);
        mOuterRecycler.setAdapter(mOuterAdapter);

        // Switching on sends the whole V gold balance as mBuyData.gold, switching off sends null,
        // and both recalculate the price. With a zero balance the switch is forced back off;
        // setChecked(false) fires this listener again with isChecked false, which clears gold and
        // recalculates before the outer call returns.
        stGold.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // 没有可用V金币时取消勾选
            if(mCoupons1819 != null && mCoupons1819.vGold == 0 && isChecked){
                stGold.setChecked(false);
                DkToastUtils.showToast("当前无可用V金币");
                return;
            }
            // If the coupon data has not loaded yet, gold stays null even when checked, so the
            // recalculation ignores the switch.
            mBuyData.gold = isChecked && mCoupons1819 != null ? String.valueOf(mCoupons1819.vGold) : null;
            httpuyCalc();
        });
        // initData only prepares the step1 parameters; the request itself is sent from onStart.
        initData();
    }

    @Override
    protected void onDestroy() {
        ebUnRegister();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedAddr(AddressSelectBus selectBus) {
        // The chosen address replaces the current one and triggers freight and price
        // recalculation; a later step1 keeps it because isFirst is already false.
        addressListEntity = selectBus.addressListEntity;
        setAddresDataAndInfo();
    }

    private void setAddresDataAndInfo() {
        // 填充地址信息
        inflateAddrText();

        // 有地址时计算运费
        if (addressListEntity != null) {
            // Freight needs mBuyData.addressId, which inflateAddrText has just set; without an
            // address no freight or price request starts here.
            httpCalcFreight();
        }
    }

    private void inflateAddrText() {
        if (addressListEntity != null) {
            // Copied into mBuyData so that freight, coupon, price and submit requests all use the
            // address shown.
            mBuyData.addressId = addressListEntity.addressId;
            consUserAddr.setVisibility(View.VISIBLE);
            tagAddr.setVisibility(View.INVISIBLE);
            String userMobile = addressListEntity.mobPhone;
            // Name and phone are separated by three spaces.
            String userAddr = String.format("%s   %s", addressListEntity.realName, userMobile);
            tvUserMobile.setText(userAddr);
            // Area info and street address are joined with no separator.
            String address = addressListEntity.areaInfo + addressListEntity.address;
            tvAddr.setText(address);
            tv23.setVisibility(View.VISIBLE);
        } else {
            // Without an address the detail block is hidden and the placeholder tag is shown;
            // INVISIBLE keeps the layout space reserved.
            consUserAddr.setVisibility(View.INVISIBLE);
            tagAddr.setVisibility(View.VISIBLE);
            tv23.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fetches the address list with an empty parameter map and takes the first entry with
     * isDefault == 1. If none is marked, addressListEntity keeps its previous value, and the
     * address view and freight are refreshed either way.
     */
    private void getDefaultAddr() {
        HashMap<String, String> map = new HashMap<>();
        Map<String, RequestBody> body = DataUtils.getBody(map);

        RetrofitHelper.getInstance().getApiService().getAddressList(body)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(mContext, getClass(), true, new DkListener<AddressListBean>() {
                    @Override
                    public void onSuccess(AddressListBean addressListBean) {
                        List<AddressListBean.AddressListEntity> addressList = addressListBean.addressList;
                        for (AddressListBean.AddressListEntity entity : addressList) {
                            if (entity.isDefault == 1) {
                                addressListEntity = entity;
                                break;
                            }
                        }

                        setAddresDataAndInfo();
                    }

                    @Override
                    public void onFailure(AddressListBean addressListBean) {
                        DkToastUtils.showToast(addressListBean.error);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }


    /**
     * Parameters for step1, built once in initData and reused on every onStart.
     */
    private HashMap<String, String> map;
    private void initData() {
        mIsFromCart = getIntent().getBooleanExtra("is_from_cart", false);
        Intent intent = getIntent();
        if (intent != null) {
            map = new HashMap<>();
            // The buy data string is passed through as is and is not parsed here.
            strBuyData = intent.getStringExtra(KEY_BUY_DATA);
            // The server receives isCart as the text "1" or "0", taken from the launch extra.
            if (mIsFromCart) {
                map.put("isCart", "1");
            } else {
                map.put("isCart", "0");
            }
            map.put("buyData", strBuyData);
            map.put("clientType", "android");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // 请求第一步，初始化页面信息
        step1(map);
    }

    private String strBuyData;

    /**
     * 买买买 第一步
     */
    private void step1(HashMap<String, String> map) {
        RetrofitHelper.getInstance().getApiService().buyStep1(map)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(mContext, getClass(), true, new DkListener<OrderDetailResponse>() {

                    @Override
                    public void onSuccess(OrderDetailResponse orderDetailResponse) {
                        // Kept for submitOrder, which checks every store's inValid flag before
                        // submitting.
                        mOrderDetailResponse = orderDetailResponse;
                        // Only the first load takes the server's address; later loads keep the
                        // address the user picked.
                        if (isFirst) {
                            // 设置地址信息
                            addressListEntity = orderDetailResponse.address;
                        }
                        // 设置商品/店铺信息
                        onGetStep1Success(orderDetailResponse);
                        // 根据返回的实体中的设置 买买买的数据
                        setBuyData(orderDetailResponse);
                        // 根据返回的数据设置 地址信息
                        setAddresDataAndInfo();

                        // The order of the calls above matters: setBuyData builds storeList before
                        // setAddresDataAndInfo sends mBuyData for freight and price, and the
                        // coupon list request then sends both the address and the stores.
                        isFirst = false;

                        // 获取1819优惠券及V金币
                        httpGetCouponList();
                    }

                    @Override
                    public void onFailure(OrderDetailResponse orderDetailResponse) {
                        DkToastUtils.showToast(orderDetailResponse.error);
                    }
                }));
    }

    /**
     * 选择优惠券 1819的
     */
    public void httpGetCouponList() {
        // Sends the current mBuyData so the server can work out the platform coupons and V gold
        // that apply; the result only updates mCoupons1819 and the V gold hint and does not
        // recalculate the price.
        HashMap<String, String> map = DataUtils.getEmptyMap();
        String buyStr = new Gson().toJson(mBuyData);
        map.put("buyData", buyStr);
        Map<String, RequestBody> body = DataUtils.getBody(map);
        RetrofitHelper.getInstance().getApiService().getCouponList(body)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(mContext, getClass(), new DkListener<Coupons1819>() {
                    @Override
                    public void onSuccess(Coupons1819 coupons1819) {
                        mCoupons1819 = coupons1819;
                        // vGold fills both placeholders of the hint.
                        tv62.setText(String.format("共%sV金币，本次可用%sv金币(100V金币=1元人民币)",mCoupons1819.vGold,mCoupons1819.vGold));
                    }

                    @Override
                    public void onFailure(Coupons1819 coupons1819) {
                        DkToastUtils.showToast(coupons1819.error);
                    }
                }));
    }

    /**
     * 步骤1 请求回来的Bean
     * 设置门店 以及商品列表
     *
     * @param bean
     */
    private void onGetStep1Success(OrderDetailResponse bean) {
        // Replaces the adapter's list with the response's stores; submitOrder later reads buyer
        // messages from these same objects, and onSelectedStoreCoupon writes coupon titles onto
        // them.
        List<BuyStoreVoListBean> buyStoreVoList = bean.buyStoreVoList;
        mOuterAdapter.setNewData(buyStoreVoList);
    }

    /**
     * 列表优惠券
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the store coupon row reacts; it opens a sheet with that store's vouchers and its
        // storeId.
        if (R.id.ll_coupons == view.getId()) {
            BuyStoreVoListBean orderDetailResponse = mOuterAdapter.getItem(position);
            if (orderDetailResponse != null) {
                // voucherVoList is handed over through a raw ArrayList cast.
                StoreCouponsFragment invoiceBottomSheetFragment =
                        StoreCouponsFragment.Companion.newInstance((ArrayList) orderDetailResponse.voucherVoList,
                                orderDetailResponse.storeId);
                if (getFragmentManager() != null) {
                    invoiceBottomSheetFragment.show(getSupportFragmentManager(), "");
                }

            }
        }
    }

    /**
     * Left empty; init wires only the child click listener.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Requests freight for the current mBuyData (address and stores), caches it in
     * mUpLoadPriceData.freightAmount, and then recalculates, so each new address leads to a total
     * that includes its freight.
     */
    public void httpCalcFreight() {
        HashMap<String, String> map = DataUtils.getEmptyMap();
        map.put("buyData", new Gson().toJson(mBuyData));
        map.put("clientType", "android");
        Map<String, RequestBody> body = DataUtils.getBody(map);
        RetrofitHelper.getInstance().getApiService().getCalcFreight(body)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(mContext, getClass(), true, new DkListener<CalcFreightResponse>() {
                    @Override
                    public void onSuccess(CalcFreightResponse calcFreightResponse) {
                        mUpLoadPriceData.freightAmount = "" + calcFreightResponse.freightAmount;
                        httpuyCalc();
                    }

                    @Override
                    public void onFailure(CalcFreightResponse calcFreightResponse) {
                        DkToastUtils.showToast(calcFreightResponse.error);
                    }
                }));
    }

    /**
     * 计算订单在所有优惠后的实付金额
     */
    public void httpuyCalc() {
        // Sends mBuyData (gold, platform vouchers and store coupons) to the server, then works out
        // the pay price locally as goods + freight - store discount - platform discount. Freight
        // is the value cached by httpCalcFreight; if it has not arrived yet it is null and counts
        // as 0.
        HashMap<String, String> map = DataUtils.getEmptyMap();
        String s = new Gson().toJson(mBuyData);

        map.put("buyData", s);
        Log.d("TAG", "httpuyCalc: " + s);
        Map<String, RequestBody> body = DataUtils.getBody(map);
        RetrofitHelper.getInstance().getApiService().buyCalc(body)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(mContext, getClass(), true, new DkListener<CalcFreightResponse>() {
                    @Override
                    public void onSuccess(CalcFreightResponse calcFreightResponse) {
                        // 订单商品总额
                        String mBuyGoodsItemAmount = calcFreightResponse.buyGoodsItemAmount;

                        double buyGoodsItemAmount = toDouble(mBuyGoodsItemAmount);

                        // Only this stored copy is rounded to two decimals; the total below uses
                        // the unrounded string.
                        mUpLoadPriceData.buyGoodsItemAmount = "" + getTwoDecimal(buyGoodsItemAmount);

                        // 优惠总额
                        String mStoreTotalDiscountAmount = calcFreightResponse.storeTotalDiscountAmount;
                        // 优惠金额大于商品金额时，店铺折扣设为全部商品金额
                        if (toDouble(mStoreTotalDiscountAmount) > buyGoodsItemAmount) {
                            // The cap keeps the store discount from exceeding the goods amount:
                            // goods 100.00 with a store discount of 120.00 stores 100.00.
                            mUpLoadPriceData.storeTotalDiscountAmount = mBuyGoodsItemAmount;
                        } else {
                            mUpLoadPriceData.storeTotalDiscountAmount = mStoreTotalDiscountAmount;
                        }

                        // 运费
                        String mFreight = mUpLoadPriceData.freightAmount;

                        // v金币的优惠
                        mUpLoadPriceData.platTotalDiscountAmount = calcFreightResponse.platTotalDiscountAmount;

                        // Example: goods 100.00, freight 10.00, store discount capped at 100.00
                        // and platform discount 5.00 give 100 + 10 - 100 - 5 = 5.0, shown as
                        // ¥5.00. Nothing stops the result from going negative when the platform
                        // discount exceeds what remains.
                        Double mTotalPrice = toDouble(mBuyGoodsItemAmount) + toDouble(mFreight)
                                - toDouble(mUpLoadPriceData.storeTotalDiscountAmount)
                                - toDouble(mUpLoadPriceData.platTotalDiscountAmount);

                        // Locale.US makes the decimal separator a dot, which the Float.parseFloat
                        // below needs.
                        final DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                        mPrice = decimalFormat.format(mTotalPrice);
                        mUpLoadPriceData.payPrice = mPrice;

                        Log.i("payPrice1", "payPrice1:" + mTotalPrice);
                        tvTotalPrice.setText(String.format("¥%s", mUpLoadPriceData.payPrice));
                        // Pay stays disabled whenever the total is zero or negative, for example
                        // when coupons and V gold cover the whole amount.
                        tvPay.setEnabled(Float.parseFloat(mUpLoadPriceData.payPrice) > 0);
                    }

                    @Override
                    public void onFailure(CalcFreightResponse calcFreightResponse) {
                        DkToastUtils.showToast(calcFreightResponse.error);
                    }
                }));
    }


    /**
     * Parses through BigDecimal. Null gives 0.0, while an empty or non-numeric string throws
     * NumberFormatException.
     */
    public Double toDouble(String sDuble) {
        if (sDuble != null) {
            BigDecimal decimal = new BigDecimal(sDuble);
            return decimal.doubleValue();
        }
        return 0.0;
    }

    /**
     * Rounds to two decimals with DecimalFormat's default HALF_EVEN mode: 3.456 formats as "3.46"
     * and returns 3.46, and 0.5 formats as ".50", which Double.valueOf reads as 0.5.
     */
    private double getTwoDecimal(double resorseDuble) {
        DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(decimalFormat.format(resorseDuble));
    }

    /**
     * 步骤1接口 返回的Bean 来填充提交的买买买的数据
     *
     * @param orderDetailResponse
     */
    public void setBuyData(OrderDetailResponse orderDetailResponse) {
        // Set again on every step1 response: the payment type is fixed to online, couponIdList is
        // cleared, and isCart follows the launch extra; gold, voucherIdList and addressId keep
        // their values.
        mBuyData.paymentTypeCode = "online";
        mBuyData.couponIdList = null;
        if (mIsFromCart) {
            mBuyData.isCart = 1;
        } else {
            mBuyData.isCart = 0;
        }

        List<BuyStoreVoListBean> buyStoreVoList = orderDetailResponse.buyStoreVoList;
        // One StoreListEntity per store, in response order. The previous storeList is replaced, so
        // buyer messages and invoice fields are added only later, in submitOrder.
        ArrayList<BuyDataRequestBean.StoreListEntity> listEntities = new ArrayList<>();
        for (int i = 0; i < buyStoreVoList.size(); i++) {
            BuyDataRequestBean.StoreListEntity storeListEntity = new BuyDataRequestBean.StoreListEntity();
            OrderDetailResponse.BuyStoreVoListBean buyStoreVoListBean = buyStoreVoList.get(i);
            storeListEntity.storeId = buyStoreVoListBean.storeId;
            // Restores the store coupon chosen earlier, or 0 when mSelectedCoupons has no entry
            // for this store.
            storeListEntity.voucherId = (mSelectedCoupons.get(buyStoreVoListBean.storeId) == null ? 0 : (int)mSelectedCoupons.get(buyStoreVoListBean.storeId));
            // conformId is set only when the store carries a conform object; otherwise the entity
            // keeps its default.
            if (buyStoreVoListBean.conform != null)
                storeListEntity.conformId = buyStoreVoListBean.conform.conformId;


            ArrayList<BuyDataRequestBean.GoodsListEntity> goodsListEntities = new ArrayList<>();
            List<BuyStoreVoListBean.BuyGoodsItemVoListBean> buyGoodsItemVoList = buyStoreVoListBean.buyGoodsItemVoList;
            // Each goods item copies the share user, quantity, cart id and goods id.
            for (int j = 0; j < buyGoodsItemVoList.size(); j++) {
                BuyDataRequestBean.GoodsListEntity goodsListEntity = new BuyDataRequestBean.GoodsListEntity();
                BuyStoreVoListBean.BuyGoodsItemVoListBean buyGoodsItemVoListBean = buyGoodsItemVoList.get(j);
                goodsListEntity.shareUserid = buyGoodsItemVoListBean.shareUserid;
                goodsListEntity.buyNum = buyGoodsItemVoListBean.buyNum;
                goodsListEntity.cartId = buyGoodsItemVoListBean.cartId;
                goodsListEntity.goodsId = buyGoodsItemVoListBean.goodsId;

                goodsListEntities.add(goodsListEntity);
            }

            storeListEntity.goodsList = goodsListEntities;
            listEntities.add(storeListEntity);
        }

        mBuyData.storeList = listEntities;
    }

    @OnClick({R.id.ll_address, R.id.ll_invoice, R.id.ll_coupons_1819, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                submitOrder();
                break;
            case R.id.ll_invoice:
                // The invoice sheet is built from the current address, so an address must be
                // chosen first.
                if (addressListEntity == null) {
                    DkToastUtils.showToast("请先选择地址");
                    return;
                }

                // A new sheet is made on every tap; onInvoiceConfirm dismisses it through this
                // field.
                mInvoiceBottomSheetFragment =
                        InvoiceBottomSheetFragment.Companion.newInstance(addressListEntity);
                if (getFragmentManager() != null) {
                    mInvoiceBottomSheetFragment.show(getSupportFragmentManager(), "");
                }


                break;
            case R.id.ll_coupons_1819:
                // The platform coupon sheet opens only once a pay price exists, that is, after the
                // first successful httpuyCalc.
                if (mUpLoadPriceData != null && !TextUtils.isEmpty(mUpLoadPriceData.payPrice)) {
                    // The first tap creates the sheet with the current coupons and pay price, and
                    // later taps show that same instance. Clearing isFirstIntuCoupon after the
                    // first tap sends later taps to the reuse branch below.
                    if (isFirstIntuCoupon) {
                        mCoupons1819Fragment =
                                Coupons1819Fragment.Companion.newInstance(mCoupons1819, mUpLoadPriceData.payPrice);
                        if (getFragmentManager() != null) {
                            mCoupons1819Fragment.show(getSupportFragmentManager(), "");
                        }
                    }

                    if (!isFirstIntuCoupon && getFragmentManager() != null) {
                        mCoupons1819Fragment.show(getSupportFragmentManager(), "");
                    }
                    isFirstIntuCoupon = false;
                }
                break;
            case R.id.ll_address:
                AddressListActivity.startThis(this, true);
                break;
        }
    }

    /**
     * 接收支付结果
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(PayResultEventBusBean event) {
        // Only a successful payment closes this screen; a null or failed event leaves it open.
        if (event != null && event.isSuccess) {
            finish();
        }
    }


    @Override
    public void onInvoiceConfirm(ShopCartInvoiceBean shopCartInvoiceBean){
        // Held until submit, where its fields are copied onto every store.
        mInVoiceBean = shopCartInvoiceBean;
        if(mInvoiceBottomSheetFragment!=null){
            mInvoiceBottomSheetFragment.dismiss();
        }
    }

    public void submitOrder() {
        // Submitting requires an address and no store flagged inValid == 1 in the last step1
        // response.
        if (addressListEntity == null) {
            DkToastUtils.showToast("请选择收货地址");
            return;
        }

        // 判断是否有失效商品
        if (mOrderDetailResponse != null && mOrderDetailResponse.buyStoreVoList != null) {
            List<BuyStoreVoListBean> data = mOrderDetailResponse.buyStoreVoList;
            for (int i = 0; i < data.size(); i++) {

                if (data.get(i).inValid == 1) {
                    DkToastUtils.showToast("请先清空商品再购买");
                    return;
                }
            }
        }

        // 获取买买买请求需要的数据
        ArrayList<BuyDataRequestBean.StoreListEntity> storeList = mBuyData.storeList;

        // Buyer messages live on the adapter's store beans, so they are matched to the request's
        // stores by storeId; a store with no match keeps its receiverMessage unchanged.
        List<BuyStoreVoListBean> storesList = mOuterAdapter.getData();

        // 把买家留言放在购买的实体上去
        for (BuyDataRequestBean.StoreListEntity entity : storeList) {
            for (BuyStoreVoListBean bean : storesList) {
                if (entity.storeId == bean.storeId) {
                    entity.receiverMessage = bean.receiverMessage;
                }
            }
        }

        // 如果发票信息不为空，则上传需要的数据；
        if (mInVoiceBean != null) {
            // 设置发票信息
            ArrayList<BuyDataRequestBean.StoreListEntity> storeLists = mBuyData.storeList;
            // The same invoice applies to every store. Company fields (code, address, phone, bank,
            // account) are sent only when the title is not "个人", and receiver name, phone, address
            // and address id only for invoice type "VA".
            for (BuyDataRequestBean.StoreListEntity entity : storeLists) {
                entity.invoiceType = mInVoiceBean.invoiceType;
                ///发票类型 个人/单位  选择个人时   下面的字段 都不放
                entity.invoiceTitle = mInVoiceBean.invoiceTitle;
                entity.invoiceContent = mInVoiceBean.invoiceContent;
                if(!"个人".equals(entity.invoiceTitle)){
                    entity.invoiceCode = mInVoiceBean.invoiceCode;
                    entity.invoiceAddress = mInVoiceBean.invoiceAddress;
                    entity.invoicePhone = mInVoiceBean.invoicePhone;
                    entity.invoiceBank = mInVoiceBean.invoiceBank;
                    entity.invoiceAccount = mInVoiceBean.invoiceAccount;
                }
                if ("VA".equals(mInVoiceBean.invoiceType)) {
                    entity.invoiceReceiverName = mInVoiceBean.invoiceReceiverName;
                    entity.invoiceReceiverPhone = mInVoiceBean.invoiceReceiverPhone;
                    entity.invoiceReceiverAddress = mInVoiceBean.invoiceReceiverAddress;
                    entity.invoiceReceiverAddressId = mInVoiceBean.invoiceReceiverAddressId;
                }
            }
        }

        // gold is taken again from the switch's current state and the loaded coupon data, so the
        // submitted value matches what the switch shows.
        if(stGold.isChecked() && mCoupons1819 != null){
            mBuyData.gold = String.valueOf(mCoupons1819.vGold);
        } else {
            mBuyData.gold = null;
        }



        HashMap<String, String> map = DataUtils.getEmptyMap();
        map.put("buyData", new Gson().toJson(mBuyData));
        map.put("clientType", "android");
        Map<String, RequestBody> body = DataUtils.getBody(map);
        // buyStep2 returns a payId. The payment screen receives it with the pay price from the
        // last httpuyCalc, and then this screen finishes.
        RetrofitHelper.getInstance().getApiService().buyStep2(body)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(mContext, getClass(),
                        true,
                        new DkListener<BuyStep2Bean>() {
                            @Override
                            public void onSuccess(BuyStep2Bean buyStep2Bean) {

                                HashMap<String, String> map = DataUtils.getEmptyMap();
                                map.put("token", DkSPUtils.getString("token", ""));
                                map.put("clientType", "app");
                                map.put("payId", buyStep2Bean.payId);
                                Map<String, RequestBody> mapBody = new HashMap<>();
                                for (String key : map.keySet()) {
                                    RequestBody requestBodyFile = RequestBody.create(MediaType.parse("multipart/form-data"), map.get(key) == null ? "" : map.get(key));
                                    mapBody.put(key, requestBodyFile);

                                }


                                Intent intent = new Intent(mContext, SelectPayWayActivity.class);
                                intent.putExtra("key_pay_id",buyStep2Bean.payId);
                                intent.putExtra("key_money",mUpLoadPriceData.payPrice);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onFailure(BuyStep2Bean buyStep2Bean) {
                                DkToastUtils.showToast(buyStep2Bean.error);
                            }
                        }));
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter; all requests go straight through RetrofitHelper.
        return null;
    }

    /**
     * Latest step1 response; while it is null, submitOrder skips the invalid-goods check.
     */
    OrderDetailResponse mOrderDetailResponse;

    /**
     * 回调回来的 已选的优惠券
     * @param voucherOutListBeans
     */
    @Override
    public void onSelected1819Coupons(ArrayList<VoucherOutListBean> voucherOutListBeans) {
        // Collects the chosen platform coupon ids as strings into mBuyData.voucherIdList,
        // replacing earlier choices, and an empty list clears them. The row shows the last
        // coupon's title or is hidden when none is chosen, and then the price is recalculated.
        ArrayList<String> strings = new ArrayList<>();
        for (VoucherOutListBean voucherOutListBean : voucherOutListBeans) {
            strings.add(voucherOutListBean.voucherId +"");
        }

        boolean couponSelected = voucherOutListBeans.size() > 0;
        if(couponSelected){
            tvVoucher.setText(voucherOutListBeans.get(voucherOutListBeans.size() - 1).voucherTitle);
        }
        tvVoucher.setVisibility(couponSelected ? View.VISIBLE : View.INVISIBLE);

        mBuyData.voucherIdList = strings;
        // 选完后 重新计算
        httpuyCalc();
    }

    /***
     * 选择门店优惠券
     * @param voucherVoBean
     * @param mStoreId
     */
    @Override
    public void onSelectedStoreCoupon(OrderDetailResponse.VoucherBean voucherVoBean, Integer mStoreId) {
        // 选中优惠券后 设置已选优惠券的voucherId;
        if(voucherVoBean != null){
            // A null coupon records 0 for the store, which setBuyData and the loop below send as
            // no coupon.
            mSelectedCoupons.put(mStoreId,voucherVoBean.voucherId);
        }else {
            mSelectedCoupons.put(mStoreId,0);
        }

        List<OrderDetailResponse.BuyStoreVoListBean> data = mOuterAdapter.getData();

        mOuterAdapter.notifyDataSetChanged();

        //设置选中的优惠券
        Observable.fromIterable(data)
                .filter(bean -> bean.storeId == mStoreId)
        .subscribe(bean -> {
                    OrderDetailResponse.VoucherBean voucherBean = voucherVoBean;
                    bean.selectedCouponTitle = voucherBean == null? null : voucherBean.voucherTitle;
                });


        // 重新 追加所有选中的优惠券的voucherId
        List<BuyDataRequestBean.StoreListEntity> storeListEntities = mBuyData.storeList;
        // Applies the choice for every store, not just this one, from mSelectedCoupons to the
        // request before recalculating.
        for (BuyDataRequestBean.StoreListEntity entity : storeListEntities) {
            entity.voucherId = (mSelectedCoupons.get(entity.storeId) == null ? 0 : (int)mSelectedCoupons.get(entity.storeId));
        }

        // 选完后重新计算金额
        httpuyCalc();
    }
}
