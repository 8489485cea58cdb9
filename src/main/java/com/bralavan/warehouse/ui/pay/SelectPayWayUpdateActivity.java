/*
 * Lets the user pick a payment method for an existing order and hands the order to the matching
 * payment channel. On start it reads ProjectId, pay_price and order_id from the intent extras,
 * asks the server which methods fit that amount and project, and preselects the one whose Sort is
 * 1. Tapping buy either asks for a password first (Sort 1 or lower) or goes straight to
 * getCreatedOrder. The server's data string is then routed by the selected BankId to the Alipay
 * SDK, the WeChat SDK, a mini program, or PayUtil's cashier. Results that come back here through
 * mHandler, EventBus, onActivityResult or onRestart show a toast and close the screen after
 * DELAY_MILLIS.
 */
package com.bralavan.warehouse.ui.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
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
import com.bralavan.warehouse.bean.body.CreatedOrderBody;
import com.bralavan.warehouse.bean.OrderPayBean;
import com.bralavan.warehouse.bean.PayModeByUniAPPBody;
import com.bralavan.warehouse.bean.PayTypeBean;
import com.bralavan.warehouse.bean.ebbean.RefreashOrderListBus;
import com.bralavan.warehouse.bean.eventbus.PayResultEventBusBean;
import com.bralavan.warehouse.bean.updatebean.BaseExtDataBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.utils.DkCommonUtils;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkSPUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.dialog.InputPassWordDialog;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class SelectPayWayUpdateActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Delay in milliseconds between the "processing result" toast and finishing the activity in
     * startPayResultActivity.
     */
    public static final int DELAY_MILLIS = 3000;


    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;

    private PayTypeAdapter mAdapter;
    private String payPrice;
    private String mOrderId;

    private InputPassWordDialog dialog;
    /**
     * Currently selected method, set by showPayType and onItemClick; its BankId is what gets sent
     * to the server and later chooses the channel in doNetCreatedOrder.
     */
    private PayTypeBean mPayType;

    private int projectId;
    /**
     * The what value for messages that carry the Alipay result map from the payment thread to
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    private final Handler handler = new Handler();
    public static final String ACTION_WX_PAY = "action_wx_pay";


    /**
     * Password from the dialog, kept in a field so tongBaoPay can check it and put it in the
     * request body.
     */
    private String inputPwd;


    @Override
    protected int setLayout() {
        return R.layout.activity_select_pay_way;
    }

    /**
     * Set only by onHuiFuPayAli just before leaving for the Alipay client, so onRestart knows the
     * return to this screen follows that hand-off.
     */
    private boolean toResult;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registers for EventBus before anything can post a PayResultEventBusBean; onDestroy
        // unregisters it.
        ebRegister();
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs once per hand-off: the flag is cleared before handling, so later restarts with the
        // same "870" selection do nothing. No result is read from the other app; an empty result
        // bean is passed on.
        if (toResult && mPayType != null && mPayType.BankId.equals("870")) {
            toResult = false;
            DkLogUtils.e("onRestart", "汇付支付结果");
            PayResultEventBusBean payResultEventBusBean = new PayResultEventBusBean();
            startPayResultActivity(payResultEventBusBean);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending delayed finish and any queued Alipay result message so neither runs
        // against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        ebUnRegister();
    }


    /**
     * Receives result beans on the main thread, including the ones mHandler posts after an Alipay
     * payment, success or failure alike, and turns each into the delayed finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void regresh(PayResultEventBusBean refreshBuySuccessBus) {
        if (refreshBuySuccessBus != null) {
            startPayResultActivity(refreshBuySuccessBus);
        }
    }

    private void initView() {
        setTitleBlue2();
        ToolbarBuilder.with(this)
                .setBgColor(ContextCompat
                        .getColor(this, R.color.blue_bg2))
                .setTitle("选择支付方式")
                .bind();
        Bundle extras = getIntent().getExtras();
        // Throws if the activity was started without extras, so callers must always supply
        // ProjectId, pay_price and order_id; ProjectId falls back to 0 when absent.
        Objects.requireNonNull(extras);
        projectId = extras.getInt("ProjectId", 0);

        Bundle extras2 = getIntent().getExtras();
        Objects.requireNonNull(extras2);
        // pay_price must be a numeric string: getPayType passes it to new BigDecimal, which throws
        // on null or non-numeric text.
        payPrice = extras2.getString("pay_price");

        Bundle extras3 = getIntent().getExtras();
        Objects.requireNonNull(extras3);
        mOrderId = extras3.getString("order_id");

        tvPrice.setText(String.format("%s", payPrice));


        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_WX_PAY);


        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PayTypeAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecycler.setAdapter(mAdapter);


        // The list stays empty until this request returns, so a buy tap before then finds no
        // selected item and does nothing.
        getPayType();
    }

    /**
     * Marks every item whose Sort equals 1 as selected and clears the rest; mPayType ends up as
     * the last item with Sort 1, and stays unchanged if none has it.
     */
    private void showPayType(List<PayTypeBean> data) {
        for (PayTypeBean payTypeBean : data) {
            if (payTypeBean.Sort == 1) {
                payTypeBean.isSelected = true;
                mPayType = payTypeBean;

            } else {
                payTypeBean.isSelected = false;
            }
        }
        mAdapter.setNewData(data);
    }

    //点击购买
    @OnClick(R.id.ll_buy)
    public void click(View v) {
        //说明：getData自身为空集合，不存在为空判断
        Observable.from(mAdapter.getData())
                  .filter(payTypeBean -> payTypeBean.isSelected)
                  .subscribe(payTypeBean -> {
                      // The button is disabled before the request and re-enabled only in
                      // doNetCreatedOrder's onComplete or onError, which blocks duplicate orders
                      // from repeated taps.
                      llBuy.setEnabled(false);

                      // Sort decides whether a password is needed: for example Sort 2 goes
                      // straight to the server, while Sort 1 opens the password dialog first.
                      if (payTypeBean.Sort > 1) {
                          getPayParams();
                      } else {
                          showPwdPop();
                      }

                  });
    }

    /**
     * Password path: returns silently when nothing is selected or the order id is empty, otherwise
     * sends BankId, OrderId and the password.
     */
    private void tongBaoPay() {
        if (TextUtils.isEmpty(inputPwd)) {
            DkToastUtils.showToast("支付密码不能为空");
            return;
        }

        if (mPayType == null || TextUtils.isEmpty(mOrderId)) {
            return;
        }
        CreatedOrderBody body = new CreatedOrderBody();
        body.BankId = mPayType.BankId;
        body.OrderId = mOrderId;
        body.PassWord = inputPwd;
        doNetCreatedOrder(body);
    }

    /**
     * Same request as tongBaoPay but without a password, used for methods with Sort above 1.
     */
    private void getPayParams() {
        if (mPayType == null || TextUtils.isEmpty(mOrderId)) {
            return;
        }
        CreatedOrderBody createdOrderBody = new CreatedOrderBody();
        createdOrderBody.BankId = mPayType.BankId;
        createdOrderBody.OrderId = mOrderId;
        doNetCreatedOrder(createdOrderBody);
    }

    /**
     * 杉德支付
     *
     * @param data
     */
    private void onSandPay(String data) {
        // Stores the amount and the type code "2" in shared preferences before leaving for the
        // cashier, so code outside this screen can read them afterwards.
        DkSPUtils.saveString("sdPayMoney", payPrice);
        DkSPUtils.saveString("sdPayTypeCode", "2");
        // The server's data is passed through DkCommonUtils.queryToGson before the cashier call.
        PayUtil.CashierPay(this, DkCommonUtils.queryToGson(data));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null result with RESULT_OK is handled; a cancelled or empty return is
        // ignored.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            Log.i("SDPay", "requestCode:" + requestCode);
            switch (requestCode) {
                case 100:
                    // Request code 100 carries an OrderInfo; the mini program is opened only when
                    // it has a non-empty token id, otherwise nothing happens.
                    OrderInfo orderInfo = (OrderInfo) data.getSerializableExtra("orderInfo");
                    if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getTokenId())) {
                        startWxpay(this, orderInfo);
                    }
                    break;
                default:
                    DkLogUtils.d();
                    break;
            }
        }
    }

    /**
     * 拉起小程序 支付
     */
    public void startWxpay(Context context, OrderInfo orderInfo) {
        Log.d("SDPay", "WXAppId: " + orderInfo.getWxAppId()
                + "---" + "GHOriId: " + orderInfo.getGhOriId() + "---"
                + "Path: " + orderInfo.getPathUrl() + "---" +
                "TokenId: " + orderInfo.getTokenId());
        String wxAppId = orderInfo.getWxAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(context, wxAppId);
        // The app id comes from OrderInfo, so registration and the request target whatever id the
        // cashier returned.
        api.registerApp(wxAppId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = orderInfo.getGhOriId();
        // The token id is appended as a query parameter, e.g. token "abc" gives
        // "pages/zf/index?token_id=abc".
        req.path = "pages/zf/index?token_id=" + orderInfo.getTokenId(); //拉起小程序页面的可带参路径

        req.miniprogramType = 0;// 正式版
        api.sendReq(req);

    }


    // 显示输入密码
    private void showPwdPop() {
        // The dialog is created once and reused; the callback is set again on each show.
        if (dialog == null) {
            dialog = new InputPassWordDialog(payPrice, false, llBuy, this);
        }
        dialog.show();
        dialog.getCallback(inputPwd -> {
            if (TextUtils.isEmpty(inputPwd)) {
                DkToastUtils.showToast("请输入支付密码");
                return;
            }
            // Stored in the field before tongBaoPay because that method reads the field, not the
            // lambda argument.
            this.inputPwd = inputPwd;
            tongBaoPay();
        });
    }

    private void startPayResultActivity(PayResultEventBusBean dataBean) {
        // The bean argument is not read: the method only shows a toast and schedules finish after
        // DELAY_MILLIS (3000 ms) on mHandler, which onDestroy clears.
        Runnable runnable = this::finish;
        DkToastUtils.showToast("正在处理支付结果,请稍侯...");
        mHandler.postDelayed(runnable, DELAY_MILLIS);
    }

    private void wxPay(OrderPayBean wxPayBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        api.registerApp("YOUR_WX_APP_ID");

        // Copies the server's JSON fields one to one into the SDK request; packageX fills
        // packageValue.
        PayReq request = new PayReq();
        request.appId = wxPayBean.appid;
        request.partnerId = wxPayBean.partnerid;
        request.prepayId = wxPayBean.prepayid;
        request.packageValue = wxPayBean.packageX;
        request.nonceStr = wxPayBean.noncestr;
        request.timeStamp = wxPayBean.timestamp;
        request.sign = wxPayBean.sign;
        api.sendReq(request);
    }

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only SDK_PAY_FLAG messages are handled; msg.obj is the map returned by
            // PayTask.payV2.
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                Map<String, String> resultmmap = (Map<String, String>) msg.obj;
                String resultStatus = resultmmap.get("resultStatus");
                // "9000" posts a default result bean plus an order-list refresh; "8000" only shows
                // a toast and leaves the screen open; any other status shows a failure toast and
                // posts a bean with isSuccess false, which regresh also turns into the delayed
                // finish.
                if (TextUtils.equals(resultStatus, "9000")) {
                    PayResultEventBusBean payResultEventBusBean = new PayResultEventBusBean();
                    EventBus.getDefault().post(payResultEventBusBean);
                    EventBus.getDefault().post(new RefreashOrderListBus());
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    DkToastUtils.showToast("支付结果确认中");

                } else {
                    //支付失败
                    DkToastUtils.showToast("支付失败");
                    PayResultEventBusBean payResultEventBusBean = new PayResultEventBusBean();
                    payResultEventBusBean.isSuccess = false;
                    EventBus.getDefault().post(payResultEventBusBean);
                }
            }
        }
    };


    private void payAliPay(String parms) {
        // payV2 blocks until the payment UI returns, so it runs on a new thread and the result
        // goes back to the main thread through mHandler.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(parms, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    private void getPayType() {
        PayModeByUniAPPBody body = new PayModeByUniAPPBody();
        // The order amount is parsed from pay_price, so a value like "12.50" is sent as the
        // decimal 12.50.
        body.OrderAmount = new BigDecimal(payPrice);
        body.ProjectId = projectId;

        RetrofitHelper.getInstance().getApiService()
                      .PayModeByUniAPPLogin(body)
                      .compose(BasePresenter.getTransformer())
                      .subscribe(new MyNewSubscriber(mContext, false, new MyNewListener<BaseExtDataBean<List<PayTypeBean>, String>>() {
                          @Override
                          public void onComplete(BaseExtDataBean<List<PayTypeBean>, String> dataBean) {
                              // On success the list is filled and the default choice made;
                              // otherwise only the server message is shown and the list stays
                              // empty.
                              if (dataBean.getSuccess()) {
                                  showPayType(dataBean.getData());
                              } else {
                                  DkToastUtils.showToast(dataBean.getMessage());
                              }
                          }
                      }));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<PayTypeBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // Exactly one item ends up selected: with three items and position 2 the flags become
            // false, false, true.
            data.get(i).isSelected = position == i;
        }
        mAdapter.notifyDataSetChanged();

        PayTypeBean item = mAdapter.getItem(position);
        // getItem may return null for a position outside the list, in which case the previous
        // selection stays in mPayType.
        if (item != null) {
            mPayType = item;
        }
    }

    // 创建支付的方法
    private void doNetCreatedOrder(final CreatedOrderBody body) {
        RetrofitHelper.getInstance().getApiService()
                      .getCreatedOrder(body)
                      .compose(BasePresenter.getTransformer())
                      .subscribe(new MyNewSubscriber(mContext, false, new MyNewListener<BaseExtDataBean<String, String>>() {
                          @Override
                          public void onComplete(BaseExtDataBean<String, String> result) {
                              if (result.getSuccess()) {
                                  // 非密码支付时密码弹窗可能从未创建
                                  if (dialog != null) {
                                      dialog.dismiss();
                                  }
                                  // Switches on the BankId from the request body, not on anything
                                  // in the response; the response's data string is handed to the
                                  // chosen channel as is.
                                  switch (body.BankId) {
                                      case "870":
                                          // The Alipay client must be installed for this path;
                                          // without it only a toast is shown and nothing is
                                          // launched.
                                          if (DkCommonUtils.isAliPayInstalled(mContext)) {
                                              onHuiFuPayAli(result.getData());
                                          } else {
                                              DkToastUtils.showToast("请在安装支付宝后使用支付宝支付");
                                          }

                                          DkLogUtils.e("汇付支付-支付宝");
                                          break;
                                      case "851":
                                          //微信小程序支付
                                          onHuiFuPayWechat(result.getData());
                                          DkLogUtils.e("汇付支付-微信");
                                          break;
                                      case "810":
                                          payAliPay(result.getData());
                                          break;
                                      case "741":
                                      // Both codes use the same cashier flow.
                                      case "841":
                                          onSandPay(result.getData());
                                          break;
                                      case "721":
                                          // Data is parsed as JSON into OrderPayBean; it has to
                                          // contain the fields wxPay copies into the request.
                                          OrderPayBean wxPayBean = new Gson().fromJson(result.getData(), OrderPayBean.class);
                                          wxPay(wxPayBean);
                                          break;
                                      case "770":
                                          //微信小程序支付
                                          onHuiFuPayNewWechat(result.getData());
                                          DkLogUtils.e("汇付支付-微信");
                                          break;
                                      default:
                                          // Any other BankId needs no client hand-off, so the
                                          // screen goes straight to the delayed finish.
                                          PayResultEventBusBean payResultEventBusBean = new PayResultEventBusBean();
                                          startPayResultActivity(payResultEventBusBean);
                                          break;
                                  }

                              } else {
                                  // On failure the dialog, if it exists, shows the server message
                                  // and its password field is cleared so the user can retry.
                                  if (dialog != null) {
                                      dialog.setErrorHint(result.getMessage());
                                      dialog.getEtPwd().setText("");
                                  }
                                  DkToastUtils.showToast(result.getMessage());
                              }
                              // Runs for success and failure alike, so the button is usable again
                              // once the server has answered.
                              llBuy.setEnabled(true);

                          }

                          @Override
                          public void onError(Throwable e) {
                              super.onError(e);

                              // Network or parse errors also re-enable the button after the base
                              // subscriber's own handling.
                              llBuy.setEnabled(true);
                          }

                      }));
    }

    /**
     * 汇付支付微信小程序支付
     *
     * @param data
     */
    private void onHuiFuPayNewWechat(String data) {
        DkLogUtils.e("汇付支付-微信", data);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_HUIFU_WX_APP_ID");
        api.registerApp("YOUR_HUIFU_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";  // 小程序原始id
        req.path = "pages/Adapay/rechargeAdapay?bankOrderId=" + data;  //拉起小程序页面的可带参路径
        // BuildConfig.BuildType of -1 selects mini program type 2; any other value selects 0.
        if (BuildConfig.BuildType == -1) {
            req.miniprogramType = 2;// 体验版
        } else {
            req.miniprogramType = 0;// 正式版
        }
        api.sendReq(req);
    }

    /**
     * 汇付支付支付宝小程序支付
     * 直接打开支付宝客户端并拉起小程序对应页面
     *
     * @param qrcodeUrl
     */
    private void onHuiFuPayAli(String qrcodeUrl) {
        // qrcodeUrl is inserted as is, without URL encoding, into the alipays scheme URI.
        String url1 = String.format("alipays://platformapi/startapp?saId=10000007&qrcode=%s", qrcodeUrl);
        Intent intent1 = new Intent();
        intent1.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url1);
        intent1.setData(content_url);
        // Set before leaving so that onRestart, on return from the Alipay client, starts the
        // delayed finish.
        toResult = true;
        startActivity(intent1);
    }

    private void onHuiFuPayWechat(String bankOrderId) {
    }

}
