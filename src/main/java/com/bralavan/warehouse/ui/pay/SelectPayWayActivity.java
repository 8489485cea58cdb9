/*
 * Lets the user choose how to pay for an order identified by a pay id and routes the payment
 * either through a password-confirmed server call or through external payment apps. The method
 * list is loaded from the server at start; the entry with Sort 1 is preselected and kept in
 * mPayType, which item clicks replace. Pressing the buy area disables it and then opens the
 * password dialog, or fetches payment parameters and hands them to the WeChat or Alipay SDK,
 * PayUtil.CashierPay, or an alipays URL. Results from the password call, EventBus payment events
 * and the return from the 870 Alipay flow end in startPayResultActivity, which on success opens
 * the result screen after a delay.
 */
package com.bralavan.warehouse.ui.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvera.dialoglib.CommonConfirmDialog;
import com.pay.paytypelibrary.OrderInfo;
import com.pay.paytypelibrary.PayUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bralavan.warehouse.BuildConfig;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.OrderPayBean;
import com.bralavan.warehouse.bean.PayOrderIn;
import com.bralavan.warehouse.bean.PayTypeBean;
import com.bralavan.warehouse.bean.ebbean.RefreashOrderListBus;
import com.bralavan.warehouse.bean.eventbus.PayResultEventBusBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.ui.order.MyOrderActivity;
import com.bralavan.warehouse.utils.DkCommonUtils;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkSPUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.dialog.OMYOInputPassWordDialog;
import com.bralavan.warehouse.view.helper.PopWindowHelper;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class SelectPayWayActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    public static final String ACTION_WX_PAY = "action_wx_pay"; //微信支付
    public static final String ACTION_WX_PAY_ORDER = "action_wx_pay_order"; //微信支付
    /**
     * Value of Message.what that payAliPay uses to tag the Alipay result map, and the only case
     * mHandler acts on.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final String ALiPayUrl = "/api/u/member/alipay/app"; //支付宝支付
    private static final String WXurl = "/api/u/member/wechat/app"; //微信支付

    public static final String KEY_DATA = "key_data";
    public static final String KEY_MONEY = "key_money";
    public static final String KEY_PAY_ID = "key_pay_id";
    /**
     * Decides what abandoning the payment does in showBackDialog: true only finishes, false also
     * opens the order list.
     */
    public static final String KEY_IS_Order = "key_is_order";
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;

    private PayTypeAdapter mAdapter;
    private String money;


    private String mPayId;
    private PopWindowHelper popWindowHelper;
    private OMYOInputPassWordDialog dialog;
    private String inputPwd;
    private String payType;

    /**
     * Currently chosen method; null until the list loads. Its BankId picks the branch in
     * onGetParamsSuccess and is sent with both pay requests.
     */
    private PayTypeBean mPayType;
    private boolean isFromOrder = false;
    /**
     * Set only after the alipays URL is launched; onRestart clears it after one use, so only the
     * first return from Alipay opens the result screen.
     */
    private boolean isHuiFuAliPayStarted = false;
    private Runnable runnable = () -> wbSimplePay();
    private Handler handler = new Handler();

    @Override
    protected int setLayout() {
        return R.layout.activity_select_pay_way;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ebRegister();
        initView();
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }


    /**
     * Marks the launch as coming from an order, so backing out just returns to the caller.
     */
    public static void startThisFromOrder(Context mContext, String payNo, String money) {
        Intent intent = new Intent(mContext, SelectPayWayActivity.class);
        intent.putExtra(KEY_PAY_ID, payNo);
        intent.putExtra(KEY_MONEY, money);
        intent.putExtra(KEY_IS_Order, true);
        mContext.startActivity(intent);
    }

    /**
     * Marks the launch as not from an order, so backing out also opens MyOrderActivity.
     */
    public static void startThis(Context mContext, String payNo, String money) {
        Intent intent = new Intent(mContext, SelectPayWayActivity.class);
        intent.putExtra(KEY_PAY_ID, payNo);
        intent.putExtra(KEY_MONEY, money);
        intent.putExtra(KEY_IS_Order, false);
        mContext.startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 汇付支付宝支付后从支付宝返回时，跳转支付结果页
        if (isHuiFuAliPayStarted && mPayType != null && mPayType.BankId.equals("870")) {
            isHuiFuAliPayStarted = false;
            PayResultEventBusBean bean = new PayResultEventBusBean();
            startPayResultActivity(bean, "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches ebRegister in init, so posted payment events stop reaching this finished screen.
        ebUnRegister();
    }

    /**
     * Receives PayResultEventBusBean posts, including those from mHandler after an Alipay result;
     * MAIN delivery is needed because the handler touches views and starts activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void regresh(PayResultEventBusBean refreshBuySuccessBus) {
        if (refreshBuySuccessBus != null) {
            startPayResultActivity(refreshBuySuccessBus, "");
        }
    }


    private void initView() {
        setTitleBlue2();
        ToolbarBuilder.with(this).setBgColor(Color.parseColor("#FF506091")).setTitle("选择支付方式").setLeftListener(() -> {
            showBackDialog();
        }).bind();
        payType = "wxpay";
        Intent intent = getIntent();
        mPayId = intent.getStringExtra(KEY_PAY_ID);
        isFromOrder = intent.getBooleanExtra(KEY_IS_Order, false);

        intent.getStringExtra(KEY_DATA);
        money = intent.getStringExtra(KEY_MONEY);
        // String.format turns a missing money extra into the text "null".
        tvPrice.setText(String.format("%s", money));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_WX_PAY);

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PayTypeAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecycler.setAdapter(mAdapter);
        // Loads asynchronously; until it returns the adapter is empty and mPayType is null, so
        // tapping buy does nothing.
        getPayType();
    }

    private void showBackDialog() {
        new CommonConfirmDialog("是否放弃本次付款", "放弃", "继续付款", new CommonConfirmDialog.DialogClick() {
            @Override
            public void leftClick() {
                // Both choices finish this screen; only the non-order launch adds a jump to the
                // order list.
                if (isFromOrder) {
                    finish();
                } else {
                    finish();
                    MyOrderActivity.startThis(SelectPayWayActivity.this);
                }
            }

            @Override
            public void rightCLick() {

            }
        }).show(getFragmentManager(), "common_confirm_dialog");
    }

    private void showPayType(ArrayList<PayTypeBean> data) {
        for (int i = 0; i < data.size(); i++) {
            final PayTypeBean payTypeBean = data.get(i);
            // Only entries with Sort exactly 1 start selected. If several have Sort 1, the last
            // one found stays in mPayType; if none do, nothing is selected.
            payTypeBean.isSelected = payTypeBean.Sort == 1;
            if (payTypeBean.Sort == 1) {
                mPayType = payTypeBean;
            }
        }
        mAdapter.setNewData(data);
    }

    @OnClick(R.id.ll_buy)
    public void click(View view) {
        // Emits only selected entries, so with no selection the tap does nothing. Sort above 1,
        // e.g. 2, goes through getPayParams; Sort 1 or lower opens the password dialog.
        Observable.from(mAdapter.getData()).filter(bean -> bean.isSelected).subscribe(payTypeBean -> {
            // Blocks repeat taps; it is enabled again in the getPayParams callbacks or in
            // startPayResultActivity.
            llBuy.setEnabled(false);
            if (payTypeBean.Sort > 1) {
                getPayParams();
            } else {
                showPwdPop();
            }
        });
    }


    /**
     * Sends the entered password with the pay id and the selected BankId. Only when the success
     * callback reports errCode "200" does the flow count as paid; any other code goes through the
     * failure path with the server message.
     */
    private void wbSimplePay() {
        if (TextUtils.isEmpty(inputPwd)) {
            DkToastUtils.showToast("支付密码不能为空");
            return;
        }
        if (popWindowHelper != null && popWindowHelper.isShowing()) {
            popWindowHelper.dismiss();
        }

        // Requires a loaded method and a pay id; otherwise the request is skipped.
        if (mPayType == null || TextUtils.isEmpty(mPayId)) {
            return;
        }
        PayOrderIn payOrderIn = new PayOrderIn();
        payOrderIn.password = inputPwd;

        RetrofitHelper.getInstance().getApiService().pay(mPayId, mPayType.BankId, payOrderIn).compose(BasePresenter.getTransformer()).subscribe(new DkSubscriberV1<>(this, getClass(), true, new DkListenerV1<Object>() {
            @Override
            public void onSuccess(Object data, String errCode, String msg) {
                PayResultEventBusBean bean = new PayResultEventBusBean();
                // For example errCode "500" in onSuccess still sets isSuccess false, so msg is
                // shown as the dialog's error hint.
                bean.isSuccess = "200".equals(errCode);
                startPayResultActivity(bean, msg);
            }

            @Override
            public void onFailure(Object data, String errCode, String msg) {
                PayResultEventBusBean bean = new PayResultEventBusBean();
                bean.isSuccess = false;
                startPayResultActivity(bean, msg);
            }
        }));
    }

    private void getPayParams() {
        if (mPayType == null || TextUtils.isEmpty(mPayId)) {
            return;
        }
        // The two-argument pay call returns an OrderPayBean. The button is enabled again in both
        // callbacks because the payment continues in another app.
        RetrofitHelper.getInstance().getApiService().pay(mPayId, mPayType.BankId).compose(BasePresenter.getTransformer()).subscribe(new DkSubscriberV1<>(this, getClass(), true, new DkListenerV1<OrderPayBean>() {
            @Override
            public void onSuccess(OrderPayBean data, String errCode, String msg) {
                onGetParamsSuccess(data);
                llBuy.setEnabled(true);
            }

            @Override
            public void onFailure(OrderPayBean data, String errCode, String msg) {
                DkToastUtils.showToast(msg);
                llBuy.setEnabled(true);
            }
        }));
    }

    private void onGetParamsSuccess(OrderPayBean data) {
        // Written before the switch, so both keys are saved for every BankId, even one that
        // matches no case.
        DkSPUtils.saveString("sdPayMoney",money);
        DkSPUtils.saveString("sdPayTypeCode", "2");
        switch (mPayType.BankId) {
            // A non-empty sdWeiXinAppPay query string is turned into JSON by queryToGson and
            // passed to PayUtil.CashierPay; otherwise a WeChat PayReq is built from the same
            // bean's fields.
            case "721":
            case "741":
                if (!TextUtils.isEmpty(data.sdWeiXinAppPay)) {
                    PayUtil.CashierPay(this, DkCommonUtils.queryToGson(data.sdWeiXinAppPay));
                } else {
                    wxPay(data);//微信支付
                }
                break;
            // Same pattern: a non-empty sdAliPay goes to PayUtil.CashierPay, otherwise the alipay
            // order string goes to PayTask in payAliPay.
            case "810":
            case "841":
                if (!TextUtils.isEmpty(data.sdAliPay)) {
                    PayUtil.CashierPay(this, DkCommonUtils.queryToGson(data.sdAliPay));
                } else {
                    payAliPay(data.alipay);
                }
                break;

            case "770"://汇付支付-微信
                onHuiFuPayNewWechat(data.adaWeiXinPay);
                DkLogUtils.e("汇付支付-微信");
                break;
            case "870"://汇付支付-支付宝
                // Without Alipay installed only a toast is shown and isHuiFuAliPayStarted stays
                // unchanged, so onRestart does nothing.
                if (DkCommonUtils.isAliPayInstalled(SelectPayWayActivity.this)) {
                    onHuiFuPayAli(data.adaAliPay);
                } else {
                    DkToastUtils.showToast("请在安装支付宝后使用支付宝支付");
                }
                DkLogUtils.e("汇付支付-支付宝");
                break;
            default:
                break;
        }
    }

    private void onHuiFuPayAli(String data) {
        StringBuilder stringBuilder = new StringBuilder();
        // data is appended unencoded as the qrcode parameter, so it must already be safe inside a
        // URL.
        stringBuilder.append("alipays://platformapi/startapp?saId=10000007&qrcode=").append(data);
        String checkUrl = stringBuilder.toString();
        DkLogUtils.e("onHuiFuPayAli", checkUrl);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(checkUrl));
        // startActivity throws ActivityNotFoundException when no app handles the URI; the flag is
        // set afterwards, so in that case it stays false.
        startActivity(intent);
        isHuiFuAliPayStarted = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results with request code 100 and an orderInfo extra holding a non-empty
        // token id continue into startWxPay; everything else is ignored.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            Log.i("SDPay", "requestCode:" + requestCode);
            if (requestCode == 100) {
                OrderInfo orderInfo = (OrderInfo) data.getSerializableExtra("orderInfo");
                if ((orderInfo != null) && (!TextUtils.isEmpty(orderInfo.getTokenId()))) {
                    startWxPay(this, orderInfo);
                }
            }
        }
    }

    /**
     * Registers the WeChat app id taken from orderInfo and opens its mini program, with the token
     * id passed in the page path and miniprogramType 0.
     */
    public void startWxPay(Context context, OrderInfo orderInfo) {
        Log.d("SDPay", "WXAppId: " + orderInfo.getWxAppId() + "---GHOriId: " + orderInfo.getGhOriId() + "---Path: " + orderInfo.getPathUrl() + "---TokenId: " + orderInfo.getTokenId());
        String APP_ID = orderInfo.getWxAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.registerApp(APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = orderInfo.getGhOriId(); // 填小程序原始id
        req.path = "pages/zf/index?token_id=" + orderInfo.getTokenId();
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    private void showPwdPop() {
        // Created once and reused, so error hints set by startPayResultActivity land on the dialog
        // the user sees; the callback is set again on every show.
        if (dialog == null) {
            dialog = new OMYOInputPassWordDialog(money, false, llBuy, this);
        }
        dialog.show();
        dialog.getCallback(pwd -> {
            if (TextUtils.isEmpty(pwd)) {
                DkToastUtils.showToast("请输入支付密码");
                return;
            }
            // Kept in a field because wbSimplePay reads the password from there.
            inputPwd = pwd;
            wbSimplePay();
        });

    }

    private void startPayResultActivity(PayResultEventBusBean refreshBuySuccessBus, String msg) {
        // 支付成功返回事件
        Runnable runnable = () -> {
            llBuy.setEnabled(true);
            Intent intent = new Intent(this, PayResultActivity.class);
            refreshBuySuccessBus.money = money;
            intent.putExtra(KEY_DATA, refreshBuySuccessBus);
            startActivity(intent);
            finish();
        };

        // On success the dialog closes and the result screen opens after DELAY_MILLIS, 3000 ms. On
        // failure the user stays here: the password field is cleared and msg shown if a dialog
        // exists, and the button is enabled again.
        if (refreshBuySuccessBus.isSuccess) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            DkToastUtils.showToast("正在处理支付结果,请稍侯...");
            mHandler.postDelayed(runnable, DELAY_MILLIS);
        } else {
            if (dialog != null) {
                dialog.getEtPwd().setText("");
                dialog.getEtPwd().setHint("请重新输入密码");
                dialog.setErrorHint(msg);
            }
            llBuy.setEnabled(true);
        }
    }

    private void wxPay(OrderPayBean data) {
        // Created without an app id; registerApp on the next line supplies the id used for the
        // request.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, null);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");

        PayReq payReq = new PayReq();
        payReq.appId = data.appid;
        payReq.partnerId = data.partnerid;
        payReq.prepayId = data.prepayid;
        payReq.packageValue = data.packageX;
        payReq.nonceStr = data.noncestr;
        payReq.timeStamp = data.timestamp;
        payReq.sign = data.sign;
        wxapi.sendReq(payReq);
    }

    public static final int DELAY_MILLIS = 3000;
    
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = result.get("resultStatus");
                    // "9000" posts a default PayResultEventBusBean, which reaches regresh and
                    // startPayResultActivity, plus an order-list refresh event. "8000" only shows
                    // a toast and posts nothing, so the screen stays open.
                    if (TextUtils.equals(resultInfo, "9000")) {
                        DkToastUtils.showToast("支付成功");
                        PayResultEventBusBean refreshBuySuccessBus = new PayResultEventBusBean();
                        EventBus.getDefault().post(refreshBuySuccessBus);
                        EventBus.getDefault().post(new RefreashOrderListBus());
                    } else {
                        if (TextUtils.equals(resultInfo, "8000")) {
                            DkToastUtils.showToast("支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            DkToastUtils.showToast("支付失败");
                            // isSuccess is set false explicitly, so regresh sends this event down
                            // the failure branch of startPayResultActivity.
                            PayResultEventBusBean refreshBuySuccessBus = new PayResultEventBusBean();
                            refreshBuySuccessBus.isSuccess = false;
                            EventBus.getDefault().post(refreshBuySuccessBus);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void payAliPay(String payInfo) {
        // payV2 blocks until Alipay returns, so it runs on a new thread and hands its result map
        // back to mHandler tagged SDK_PAY_FLAG.
        Runnable payRunnable = () -> {
            PayTask payTask = new PayTask(this);
            Map<String, String> result = payTask.payV2(payInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * On failure only the message is shown; the list stays empty and no method is selected.
     */
    private void getPayType() {
        RetrofitHelper.getInstance().getApiService().getPayType().compose(BasePresenter.getTransformer()).subscribe(new DkSubscriberV1<>(this, getClass(), true, new DkListenerV1<ArrayList<PayTypeBean>>() {
            @Override
            public void onSuccess(ArrayList<PayTypeBean> data, String errCode, String msg) {
                showPayType(data);
            }

            @Override
            public void onFailure(ArrayList<PayTypeBean> data, String errCode, String msg) {
                DkToastUtils.showToast(msg);
            }
        }));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final List<PayTypeBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // Keeps a single selection: only the clicked position is marked, and
            // notifyDataSetChanged redraws every row.
            data.get(i).isSelected = position == i;
        }
        mAdapter.notifyDataSetChanged();

        final PayTypeBean item = mAdapter.getItem(position);
        // Null-checked so an item that getItem cannot return leaves the previous mPayType in
        // place.
        if (item != null) {
            mPayType = item;
        }
    }


    /**
     * Opens a WeChat mini program with data passed as bankOrderId in the page path.
     * BuildConfig.BuildType -1 selects miniprogramType 2; any other value selects 0.
     */
    private void onHuiFuPayNewWechat(String data) {
        DkLogUtils.e("汇付支付-微信", data);
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_HUIFU_WECHAT_APP_ID");
        wxapi.registerApp("YOUR_HUIFU_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_HUIFU_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = "pages/Adapay/rechargeAdapay?bankOrderId=" + data;
        if (BuildConfig.BuildType == -1) {
            req.miniprogramType = 2;// 可选打开 开发版，体验版和正式版
        } else {
            req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        }
        wxapi.sendReq(req);
    }

}
