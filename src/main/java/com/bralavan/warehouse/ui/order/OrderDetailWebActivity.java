/*
 * Shows one order's details inside a DWebView page and carries out the actions that page asks for.
 * getOrderInfo loads the order by mOrdersId and keeps the whole response in mOrderInfoBean. It
 * then passes the order part as JSON into the bundled OrderDetail.html through DKHybirdManager.
 * The page calls the JavascriptInterface methods, which read mOrderInfoBean or a goods line sent
 * by the page and open payment, refund, logistics, review or reorder screens. Cancel and receipt
 * actions ask the user first, call the server, post RefreashOrderListBus so open order lists
 * reload, and reload this order; a successful result from a started screen reloads it too.
 */
package com.bralavan.warehouse.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.bralavan.warehouse.BuildConfig;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.BaseDataBean;
import com.bralavan.warehouse.bean.OrderInfoBean;
import com.bralavan.warehouse.bean.PlaceOrder1RequestBean;
import com.bralavan.warehouse.bean.ebbean.RefreashOrderListBus;
import com.bralavan.warehouse.bean.ebbean.EBModel;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.ui.address.inter.DialogCallback;
import com.bralavan.warehouse.ui.ordercommit.OrderConfirmActivity;
import com.bralavan.warehouse.ui.pay.SelectPayWayActivity;
import com.bralavan.warehouse.ui.web.WebActivity;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.dialog.FlowerTipDialog;
import com.bralavan.warehouse.view.dialog.TipDialog;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DKHybirdManager;
import wendu.dsbridge.DKHybridCallback;
import wendu.dsbridge.DWebView;

/**
 * 订单详情，以H5展示
 */
public class OrderDetailWebActivity extends BaseActivity implements DKHybridCallback {

    DWebView dWebView;
    /**
     * Order id from the launching intent; it is the one key used for loading, cancelling and
     * confirming receipt.
     */
    String mOrdersId = "";
    /**
     * Null until the first load succeeds; the page is only created after that, so the page's calls
     * find it set.
     */
    OrderInfoBean mOrderInfoBean;

    String mPayId = "";
    String isSubscription;

    public static void startThis(Context context, String orderId) {

        Intent intent = new Intent(context, OrderDetailWebActivity.class);
        intent.putExtra("mOrdersId", orderId);

        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.order_activity_order_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Guarded because EventBus throws if a subscriber that is already registered registers
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dWebView = findViewById(R.id.webview);
        mOrdersId = getIntent().getStringExtra("mOrdersId");
        // startThis puts only the order id, so these two read as null when the screen is opened
        // through it.
        mPayId = getIntent().getStringExtra("OrderDetails_PayId");
        isSubscription = getIntent().getStringExtra("isSubscription");

        ToolbarBuilder.with(this).setTitle("订单详情").bind();
        getOrderInfo();
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    public void getOrderInfo() {


        HashMap<String, String> map = new HashMap<>();
        map.put("ordersId", mOrdersId);

        // On failure nothing is shown, which leaves the web view empty or showing the page loaded
        // before.
        getApiService().ordersInfoWeb(map).compose(BasePresenter.getTransformer()).subscribe(new DkSubscriber<OrderInfoBean>(mContext, getClass(), new DkListener<OrderInfoBean>() {
            @Override
            public void onSuccess(OrderInfoBean orderInfoBean) {

                OrderInfoBean.OrdersVoEntity ordersVo = orderInfoBean.ordersVo;

                mOrderInfoBean = orderInfoBean;

                showH5(ordersVo);
            }

            @Override
            public void onFailure(OrderInfoBean orderInfoBean) {

            }
        }));
    }

    DKHybirdManager dkHybirdManager;

    private void showH5(OrderInfoBean.OrdersVoEntity ordersVo) {

        dkHybirdManager = new DKHybirdManager();
        Map<String, String> dicValue = new HashMap<>();
        // The order part is serialized with Gson and nested under data and then jsonString, so the
        // page receives it as one JSON string inside a map.
        dicValue.put("jsonString", new Gson().toJson(ordersVo));
        Map<String, Object> dicArgs = new HashMap<>();
        dicArgs.put("data", dicValue);//这里传入参数，以字典的格式
        DkLogUtils.i("jsonstr=" + dicValue);
        // Remote debugging of the web content is switched on only in debug builds.
        DWebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);
        // Each reload makes a new manager and loads the page again with the fresh order data.
        dkHybirdManager.addWebView(dWebView, "OrderDetail.html", dicArgs, this, this);
    }

    @Override//js回调交互方法
    public void execute(Object webViewKey, Object value) {
        // Shows any message the page sends through the generic callback as a toast of its text.
        DkToastUtils.showToast(value.toString());
    }


    TipDialog orderCancleDialog;

    public void httpOrderCancle(String ordersId, String orderCancelReasonId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ordersId", ordersId);
        getApiService().ordersancel(map).compose(BasePresenter.getTransformer()).subscribe(new DkSubscriber<Object>(mContext, getClass(), new DkListener<Object>() {
            @Override
            public void onSuccess(Object o) {
                DkToastUtils.showToast("取消订单成功");
                // Posting RefreashOrderListBus makes the subscribed list fragments call
                // refreshList so they show the new status; this order is then reloaded.
                EventBus.getDefault().post(new RefreashOrderListBus());
                getOrderInfo();
            }

            @Override
            public void onFailure(Object o) {

            }
        }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventCome(EBModel msgEvent) {
        // Any screen can close this one by posting an EBModel whose content is
        // finish_order_detail.
        if (msgEvent.content.equals("finish_order_detail")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ebUnRegister();
    }

    @JavascriptInterface
    public void CancelOrder(Object toH5, CompletionHandler<String> handler) {

        // The page only starts the flow; the cancel request waits for the user to confirm in the
        // dialog.
        cancleOrder();
    }

    //取消订单
    public void cancleOrder() {

        orderCancleDialog = new TipDialog(mContext, "是否确认取消订单？");
        orderCancleDialog.setTipCallBack(new DialogCallback() {
            @Override
            public void cancel() {

            }

            @Override
            public void sureCode() {
                // The cancel is sent only after the user confirms, and dismissing the dialog does
                // nothing.
                httpOrderCancle(mOrdersId, "");//订单取消
            }
        });
        orderCancleDialog.show();
    }

    @JavascriptInterface
    public void OrderPay(Object toH5, CompletionHandler<String> handler) {
        OrderInfoBean.OrdersVoEntity ordersVo = mOrderInfoBean.ordersVo;
        // String.format turns the pay id and the amount into the strings the payment screen takes.
        SelectPayWayActivity.startThisFromOrder(mContext, String.format("%s", ordersVo.payId), String.format("%s", ordersVo.ordersAmount));
    }

    @JavascriptInterface
    public void SeeOrderRefund(Object toH5, CompletionHandler<String> handler) {
        // Opens the detail for the first goods line with a positive refundId; if no line has one,
        // nothing happens.
        for (OrderInfoBean.OrdersVoEntity.OrdersGoodsVoListEntity item : mOrderInfoBean.ordersVo.ordersGoodsVoList) {
            if (item.refundId > 0) {
                RefundDetailActivity.startThis(mContext, "" + item.refundId);
                return;
            }
        }
    }

    @JavascriptInterface
    public void ConfirmReceipt(Object toH5, CompletionHandler<String> handler) {
        // Receipt is sent to the server only after the user confirms in this dialog.
        new FlowerTipDialog("是否收到该商品", "收货提醒", new FlowerTipDialog.DialogClick() {
            @Override
            public void rightClickConfirm() {
                httpOrdersReceive(mOrdersId);
            }

            @Override
            public void leftClickCancle() {

            }
        }).show(getFragmentManager(), "order_confirm");
    }

    @JavascriptInterface
    public void GoodsDetail(Object toH5) {
        WebActivity.startCommonIdThis(mContext, item(toH5).commonId);
    }

    /** The goods line that the page hands over with a call. */
    private OrderInfoBean.OrdersVoEntity.OrdersGoodsVoListEntity item(Object toH5) {
        // String.valueOf turns whatever the bridge passed into text, which Gson then reads as one
        // goods line.
        return new Gson().fromJson(String.valueOf(toH5), OrderInfoBean.OrdersVoEntity.OrdersGoodsVoListEntity.class);
    }

    public void httpOrdersReceive(String ordersId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ordersId", ordersId);
        getApiService().ordersReceive(map).compose(BasePresenter.getTransformer()).subscribe(new DkSubscriber<BaseDataBean>(mContext, getClass(), new DkListener<BaseDataBean>() {
            @Override
            public void onSuccess(BaseDataBean baseDataBean) {
                DkToastUtils.showToast("确认收货成功");
                EventBus.getDefault().post(new RefreashOrderListBus());
                getOrderInfo();
            }

            @Override
            public void onFailure(BaseDataBean baseDataBean) {
                // On failure the server's error text is shown as a toast.
                DkToastUtils.showToast(baseDataBean.error);
            }
        }));
    }

    @JavascriptInterface
    public void Logistics(Object toH5, CompletionHandler<String> handler) {
        OrderInfoBean.OrdersVoEntity ordersVo = mOrderInfoBean.ordersVo;
        // Joining with an empty string turns the fields into text, so a null field becomes the
        // text null.
        ShipSearchActivity.startThis(mContext, ordersVo.shipSn + "", ordersVo.shipCode + "", mOrdersId);
    }


    @JavascriptInterface
    public void Evaluate(Object toH5, CompletionHandler<String> handler) {
        // The whole order is passed to the review screen as a JSON string.
        CommentOrderActivity.startThis(mContext, new Gson().toJson(mOrderInfoBean.ordersVo));
    }

    @JavascriptInterface
    public void BuyAgain(Object toH5, CompletionHandler<String> handler) {
        buyAgain(mOrderInfoBean.ordersVo);
    }

    @JavascriptInterface
    public void OrderItemRefund(Object toH5, CompletionHandler<String> handler) {
        OrderRefundActivity.singleRefundMoneyGoodsActivity(this, mOrdersId, item(toH5).ordersGoodsId + "", false);
    }

    @JavascriptInterface
    public void OrderRefund(Object toH5, CompletionHandler<String> handler) {
        // The whole-order refund starts from the first goods line's ordersGoodsId. The final false
        // matches OrderItemRefund, while OrderItemReturn passes true.
        OrderRefundActivity.singleRefundMoneyGoodsActivity(this, mOrdersId, mOrderInfoBean.ordersVo.ordersGoodsVoList.get(0).ordersGoodsId + "", false);
    }

    @JavascriptInterface
    public void SeeEvaluate(Object toH5, CompletionHandler<String> handler) {
        startActivity(new Intent(mContext, ViewCommentActivity.class).putExtra("data", new Gson().toJson(mOrderInfoBean.ordersVo)));
    }

    @JavascriptInterface
    public void SeeOrderItemRefund(Object toH5) {
        RefundDetailActivity.startThis(mContext, "" + item(toH5).refundId);
    }

    @JavascriptInterface
    public void OrderItemReturn(Object toH5) {
        OrderRefundActivity.singleRefundMoneyGoodsActivity(this, mOrdersId, item(toH5).ordersGoodsId + "", true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen that returns RESULT_OK makes this one reload the order; any other result leaves
        // the page as it is.
        if (resultCode == RESULT_OK) {
            getOrderInfo();
        }
    }

    //再次购买
    public void buyAgain(OrderInfoBean.OrdersVoEntity ordersEntity) {
        List<PlaceOrder1RequestBean> placeOrderBeans = new ArrayList<>();
        for (OrderInfoBean.OrdersVoEntity.OrdersGoodsVoListEntity item : ordersEntity.ordersGoodsVoList) {
            // Each goods line becomes one request entry from its buyNum and goodsId, so two lines
            // give two entries; the list goes to the order confirmation screen as JSON under
            // key_buy_data.
            placeOrderBeans.add(new PlaceOrder1RequestBean(item.buyNum, item.goodsId + ""));
        }
        startActivity(new Intent(mContext, OrderConfirmActivity.class).putExtra("key_buy_data", new Gson().toJson(placeOrderBeans)));
    }

    //批发商品再次购买
    public void buyAgainFirmWholeSale(OrderInfoBean.OrdersVoEntity ordersEntity) {
        DkToastUtils.showToast("批发商品再次购买");
    }
}
