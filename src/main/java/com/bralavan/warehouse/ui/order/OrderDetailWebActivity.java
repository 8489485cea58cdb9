package com.bralavan.warehouse.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.OrderInfoBean;
import com.bralavan.warehouse.bean.ebbean.EBModel;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.ui.address.inter.DialogCallback;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.dialog.FlowerTipDialog;
import com.bralavan.warehouse.view.dialog.TipDialog;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.util.HashMap;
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
     * startThis sets only "mOrdersId". mPayId and isSubscription come from extras it never sets,
     * so getStringExtra returns null for them when the screen is opened through startThis.
     */
    String mOrdersId = "";
    OrderInfoBean mOrderInfoBean;

    String mPayId = "";
    String isSubscription;

    /**
     * Only the order id travels in the intent; the detail itself is fetched again in getOrderInfo.
     */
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
        // EventBus throws if an already registered subscriber registers again, hence the check. It
        // pairs with ebUnRegister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dWebView = findViewById(R.id.webview);
        mOrdersId = getIntent().getStringExtra("mOrdersId");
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

        getApiService().ordersInfoWeb(map).compose(BasePresenter.getTransformer()).subscribe(new DkSubscriber<OrderInfoBean>(mContext, getClass(), new DkListener<OrderInfoBean>() {
            @Override
            public void onSuccess(OrderInfoBean orderInfoBean) {

                OrderInfoBean.OrdersVoEntity ordersVo = orderInfoBean.ordersVo;

                // The whole response is kept; only ordersVo is serialized and handed to the page.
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
        // The page receives {"data": {"jsonString": "<ordersVo as JSON text>"}}. The order is JSON
        // text nested inside a map, so the page must parse jsonString again. Changing these key
        // names breaks the page.
        Map<String, String> dicValue = new HashMap<>();
        dicValue.put("jsonString", new Gson().toJson(ordersVo));
        Map<String, Object> dicArgs = new HashMap<>();
        dicArgs.put("data", dicValue);//这里传入参数，以字典的格式
        DkLogUtils.i("jsonstr=" + dicValue);
        DWebView.setWebContentsDebuggingEnabled(true);
        // This activity is passed in twice. The @JavascriptInterface methods below are the
        // handlers the page calls by name, so renaming one cuts that call off.
        dkHybirdManager.addWebView(dWebView, "OrderDetail.html", dicArgs, this, this);
    }

    @Override//js回调交互方法
    public void execute(Object webViewKey, Object value) {
        // A null value throws here, because toString is called without a check.
        DkToastUtils.showToast(value.toString());
    }


    TipDialog orderCancleDialog;

    public void httpOrderCancle(String ordersId, String orderCancelReasonId) {
        DkToastUtils.showToast("取消订单");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventCome(EBModel msgEvent) {
        // Posting an EBModel with content "finish_order_detail" closes this screen. A null content
        // throws here, because equals is called on it.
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

        cancleOrder();
    }

    //取消订单
    public void cancleOrder() {

        // Only sureCode cancels the order, and it passes an empty reason id; cancel just closes
        // the dialog.
        orderCancleDialog = new TipDialog(mContext, "是否确认取消订单？");
        orderCancleDialog.setTipCallBack(new DialogCallback() {
            @Override
            public void cancel() {

            }

            @Override
            public void sureCode() {
                httpOrderCancle(mOrdersId, "");//订单取消
            }
        });
        orderCancleDialog.show();
    }

    @JavascriptInterface
    public void OrderPay(Object toH5, CompletionHandler<String> handler) {
        DkToastUtils.showToast("支付");
    }

    @JavascriptInterface
    public void SeeOrderRefund(Object toH5, CompletionHandler<String> handler) {
        DkToastUtils.showToast("查看退款");
    }

    @JavascriptInterface
    public void ConfirmReceipt(Object toH5, CompletionHandler<String> handler) {
        // Nothing is sent until the right button is pressed, and the receipt always uses
        // mOrdersId, not the argument from the page.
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
        DkToastUtils.showToast("商品详情");
    }

    public void httpOrdersReceive(String ordersId) {
        DkToastUtils.showToast("确认收货");
    }

    @JavascriptInterface
    public void Logistics(Object toH5, CompletionHandler<String> handler) {

        DkToastUtils.showToast("查看物流");
    }


    @JavascriptInterface
    public void Evaluate(Object toH5, CompletionHandler<String> handler) {

        DkToastUtils.showToast("评价晒单");
    }

    @JavascriptInterface
    public void BuyAgain(Object toH5, CompletionHandler<String> handler) {

        DkToastUtils.showToast("再次购买");
    }

    @JavascriptInterface
    public void OrderItemRefund(Object toH5, CompletionHandler<String> handler) {
        DkToastUtils.showToast("单个商品退款");
    }

    @JavascriptInterface
    public void OrderRefund(Object toH5, CompletionHandler<String> handler) {
        DkToastUtils.showToast("申请退款");
    }

    @JavascriptInterface
    public void SeeEvaluate(Object toH5, CompletionHandler<String> handler) {
        DkToastUtils.showToast("查看评价");
    }

    @JavascriptInterface
    public void SeeOrderItemRefund(Object toH5) {
        DkToastUtils.showToast("退款详情");
    }

    @JavascriptInterface
    public void OrderItemReturn(Object toH5) {
        DkToastUtils.showToast("申请退货");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child screen returning RESULT_OK makes the order load again. showH5 then builds a
        // new DKHybirdManager and calls addWebView again on the same web view.
        if (resultCode == RESULT_OK) {
            getOrderInfo();
        }
    }

    //再次购买
    public void buyAgain(OrderInfoBean.OrdersVoEntity ordersEntity) {

        DkToastUtils.showToast("再次购买");
    }

    //批发商品再次购买
    public void buyAgainFirmWholeSale(OrderInfoBean.OrdersVoEntity ordersEntity) {
        DkToastUtils.showToast("批发商品再次购买");
    }
}
