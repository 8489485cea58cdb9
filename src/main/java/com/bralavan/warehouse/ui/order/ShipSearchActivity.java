/*
 * Shows an order's shipment tracking in a web page and answers tracking refreshes that the page's
 * script asks for. initWebview reads the ids from the launch intent and calls httpShipSeach with
 * isRefresh true, which turns the shipSearch response into ExpressBean JSON and loads it into
 * Express.html. When the page calls CheckNewExpress through dsbridge, the same request runs with
 * isRefresh false, and the JSON goes back through the page's CompletionHandler instead.
 * httpOrdersSubscribe subscribes the order and then reloads the page from the first subscribed
 * shipment.
 */
package com.bralavan.warehouse.ui.order;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.base.BaseWebviewActivity;
import com.bralavan.warehouse.bean.ExpressBean;
import com.bralavan.warehouse.bean.OrdersSubscribeBean;
import com.bralavan.warehouse.bean.ShipSearchBean;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class ShipSearchActivity extends BaseWebviewActivity {


    OrdersSubscribeBean mOrdersSubscribeBean;
    /**
     * Handler from the most recent CheckNewExpress call. Each lookup keeps the handler that was
     * current when it started, so its result goes to that handler.
     */
    CompletionHandler<String> mCompletionHandler;

    /**
     * initWebview overwrites these with the intent extras, which may be null.
     */
    String shipSn = "";
    String shipCode = "";
    String ordersId;


    @Override
    public void initWebview() {
        Intent intent = getIntent();
        shipSn = intent.getStringExtra("shipSn");
        shipCode = intent.getStringExtra("shipCode");
        ordersId = intent.getStringExtra("ordersId");

        setTitleBlue2();
        ToolbarBuilder.with(this)
                .setTitle("查看物流")
                .bind();

          httpShipSeach(shipSn, shipCode, ordersId, true);
    }

    public static void startThis(Context context, String ship_sn, String ship_code, String orders_id) {
        Intent intent = new Intent(context, ShipSearchActivity.class);
        intent.putExtra("shipSn", ship_sn);
        intent.putExtra("shipCode", ship_code);
        intent.putExtra("ordersId", orders_id);
        context.startActivity(intent);
    }

    public void httpShipSeach(String shipSn, String shipCode, String ordersId, boolean isRefresh) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("shipSn",  shipSn );
        hashMap.put("shipCode",  shipCode);
        hashMap.put("ordersId",  ordersId);
        // Refresh loads need no handler because they render the page directly.
        final CompletionHandler<String> handler = isRefresh ? null : mCompletionHandler;
        getApiService().shipSearch(hashMap)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<>(mContext, this.getClass(), new DkListener<ShipSearchBean>() {
                    @Override
                    public void onSuccess(ShipSearchBean shipSearchBean) {
                        if (shipSearchBean != null) {
                            ExpressBean expressBean = new ExpressBean();
                            List<ExpressBean.ExpressVoListEntity.ExpressVoListEntity1> expressVoListEntity1List = new ArrayList<>();
                            //整理ExpressVoListEntity
                            for (int i = 0; i < shipSearchBean.expressVoList.size(); i++) {
                                ExpressBean.ExpressVoListEntity.ExpressVoListEntity1 expressVoListEntity1 = new ExpressBean.ExpressVoListEntity.ExpressVoListEntity1();
                                expressVoListEntity1.context = shipSearchBean.expressVoList.get(i).context;
                                expressVoListEntity1.time = shipSearchBean.expressVoList.get(i).time;
                                expressVoListEntity1List.add(expressVoListEntity1);
                            }
                            ExpressBean.ExpressVoListEntity expressVoListEntity = new ExpressBean.ExpressVoListEntity();
                            expressVoListEntity.expressVoList = expressVoListEntity1List;
                            expressVoListEntity.shipName = shipSearchBean.shipName;
                            expressVoListEntity.shipSn = shipSearchBean.shipSn;
                            // The server may send the literal text "null" as the number; it is
                            // replaced with a fixed placeholder.
                            if ("null".equals(expressVoListEntity.shipSn)) {
                                expressVoListEntity.shipSn = "无";
                            }
                            expressBean.expressVoList = expressVoListEntity;
                            // The JSON sent to the page always has isSubscribe 0, including after
                            // httpOrdersSubscribe.
                            expressBean.isSubscribe = 0;

                            if (isRefresh) {
                                Gson gson = new Gson();

                                // Full reload: showH5 receives the JSON together with the
                                // Express.html page.
                                String jsonStr = gson.toJson(expressBean);
                                showH5(jsonStr, "Express.html");
                            } else {
                                // Script call: the JSON is returned to the waiting page callback,
                                // and the page is not reloaded.
                                handler.complete(new Gson().toJson(expressBean));

                            }
                        }
                    }

                    @Override
                    public void onFailure(ShipSearchBean shipSearchBean) {


                    }
                }));
    }

    /**
     * 订阅物流
     */
    public void httpOrdersSubscribe() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("ordersId", ordersId);
        getApiService().ordersSubscribe(hashMap)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<>(mContext, this.getClass(), new DkListener<OrdersSubscribeBean>() {
                    @Override
                    public void onSuccess(OrdersSubscribeBean ordersSubscribeBean) {
                        mOrdersSubscribeBean = ordersSubscribeBean;
                        // Only the first subscribed item's shipment number and code are used to
                        // reload the page.
                        httpShipSeach(ordersSubscribeBean.ordersSubscribeItemVoList.get(0).shipSn, ordersSubscribeBean.ordersSubscribeItemVoList.get(0).shipCode, ordersId, true);

                    }

                    @Override
                    public void onFailure(OrdersSubscribeBean ordersSubscribeBean) {

                    }
                }));
    }

    /**
     * js与java交互，检查新物流
     */
    @JavascriptInterface
    public synchronized void CheckNewExpress(Object timeSlotId, CompletionHandler<String> handler) {
        // The WebView calls this from a background thread. synchronized keeps two calls from
        // interleaving the handler assignment and the start of the request.
        mCompletionHandler = handler;
        JSONObject jsonObject= null;
        try {
            // The argument is parsed as a JSON object, and optString turns missing keys into empty
            // strings. Invalid JSON is only logged, so the page's handler gets no answer.
            jsonObject = new JSONObject(timeSlotId.toString());
            httpShipSeach(jsonObject.optString("shipSn"),jsonObject.optString("shipCode"),jsonObject.optString("ordersId"), false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
