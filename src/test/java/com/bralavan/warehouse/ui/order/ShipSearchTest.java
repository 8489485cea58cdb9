/*
 * Drives a 待收货 order's 查看物流 button to the tracking page, checks the events carried in the data
 * parameter of the Express.html URL, then asks for fresh tracking through the WebView bridge and
 * reads the answer back from the JavaScript the page evaluates.
 */
package com.bralavan.warehouse.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

/** An order's 查看物流 → ShipSearchActivity with its tracking events, and the Express.html bridge. */
public class ShipSearchTest extends OrdersTest {

    @Test
    public void theOrdersTrackingIsRenderedAndRefreshedThroughTheBridge() throws Exception {
        MyOrderActivity orders = orders("待收货");
        // The data assertions below expect row 0 of page 3 to be the order sent under waybill
        // SF1000000106.
        tap(row(page(orders, 3), 0), "查看物流");
        ShipSearchActivity ship = next(orders, ShipSearchActivity.class);
        ShadowWebView web = Shadows.shadowOf(ship.getdWebView());
        Uri page = Uri.parse(web.getLastLoadedUrl());
        assertEquals("/android_asset/Express.html", page.getPath());
        String data = page.getQueryParameter("data");
        assertTrue(data, data.contains("顺丰速运 已揽收，商家已发货"));
        assertTrue(data.contains("SF1000000106"));
        assertTrue(data.contains("快件已到达浙江省 杭州市 西湖区，派送中"));

        // Calls the CheckNewExpress handler as the page script would, naming onExpress as the
        // callback; settle lets the answer arrive before the evaluated script is read.
        ship.getdWebView().call("CheckNewExpress", new JSONObject().put("shipSn", "SF1000000106")
                .put("shipCode", "shunfeng").put("ordersId", "106").toString(), "onExpress");
        settle();
        String js = web.getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("window.onExpress(") && js.contains("运输中"));
    }
}
