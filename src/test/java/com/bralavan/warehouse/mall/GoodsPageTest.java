/*
 * Opens a goods' H5 page in WebActivity from the home list and checks what it shows and what it
 * can reach. The page loaded into the WebView must hold the goods' name, price and store. The
 * toolbar menu's 足迹 item opens footprints, and 分享 opens the share screen with a code image, whose
 * WeChat share ends in a failure toast. Bridge calls from the page open the cart, a store and
 * order confirmation. A logged-out page's login call starts LoginActivity and finishes the web
 * screen. Adding to the cart goes through ApiService directly, with the parts the page posts, so
 * the cart screen can be checked for that goods.
 */
package com.bralavan.warehouse.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.BaseDataBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.BaseResponseBeanV1;
import com.bralavan.warehouse.ui.cart.ShopCartActivity;
import com.bralavan.warehouse.ui.login.LoginActivity;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.merchant.MerchantUpdateActivity;
import com.bralavan.warehouse.ui.mine.footprint.FootPrintActivity;
import com.bralavan.warehouse.ui.ordercommit.OrderConfirmActivity;
import com.bralavan.warehouse.ui.web.ShareProductsActivity;
import com.bralavan.warehouse.ui.web.WebActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The H5 goods page that the stand-in serves, its menu and its bridge. */
public class GoodsPageTest extends MallTest {
    /** Home ▸ the goods in row {@code row} of the selection: its WebActivity, the page loaded. */
    static WebActivity openGoods(MainActivity main, int row) {
        // The home list's row index picks the goods; in the first test, row 1 leads to 北欧真皮三人沙发.
        tapRow(main.homeFragment.requireView().findViewById(R.id.rvHome), row);
        WebActivity web = next(main, WebActivity.class);
        // Callers get the activity only after loadPage has run on its WebView.
        loadPage(web.findViewById(R.id.mWebView));
        return web;
    }

    @Test
    public void aGoodsTapShowsItsPageWhoseMenuSharesAndReachesFootprints() {
        MainActivity main = zhangsan();
        // Tab 0 is home, whose list holds the goods rows.
        tab(main, 0);
        tapRow(main.homeFragment.requireView().findViewById(R.id.rvHome), 1);
        WebActivity web = next(main, WebActivity.class);
        String html = loadPage(web.findViewById(R.id.mWebView));
        assertTrue(html, html.contains("<h3>北欧真皮三人沙发</h3>") && html.contains("¥3999.00") && html.contains("张三家居云仓"));
        assertTrue(texts(web).contains("商品详情"));

        // The toolbar menu is opened again before each item is picked.
        tap(web.findViewById(R.id.iv_toolbar_right));
        tap(popup(), "足迹");
        assertEquals(FootPrintActivity.class.getName(), started(web).getComponent().getClassName());

        tap(web.findViewById(R.id.iv_toolbar_right));
        tap(popup(), "分享");
        ShareProductsActivity share = next(web, ShareProductsActivity.class);
        assertTrue(texts(share), texts(share).contains("北欧真皮三人沙发 | ¥3999.00 | 40.0V"));
        // The code image must be a BitmapDrawable holding a bitmap; the cast fails on any other
        // drawable.
        assertNotNull(((BitmapDrawable) ((ImageView) share.findViewById(R.id.img_code)).getDrawable()).getBitmap());
        // Granted before the WeChat tap; the share still ends in the 分享失败 toast.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        share.findViewById(R.id.lly_share_wx).performClick();
        settle();
        assertEquals("分享失败", toast());
    }

    @Test
    public void theBridgeOpensCartShopAndOrderAndTheCartHoldsWhatThePageAdded() {
        MainActivity main = zhangsan();
        tab(main, 0);
        WebActivity web = openGoods(main, 2);

        // The page's 加入购物车 posts cartAdd with the goods' SKU, as the app's ApiService declares it.
        Map<String, RequestBody> parts = new HashMap<>();
        // Each part is a plain-text body keyed by field name: goods 102, quantity 2.
        parts.put("goodsId", RequestBody.create(MediaType.parse("text/plain"), "102"));
        parts.put("buyNum", RequestBody.create(MediaType.parse("text/plain"), "2"));
        // toBlocking().first() waits for the single response, so the cart holds the goods before
        // the bridge opens it.
        BaseResponseBeanV1<BaseDataBean> added = RetrofitHelper.getInstance().getApiService().cartAdd(parts).toBlocking().first();
        assertEquals("加入购物车成功", added.msg);

        // The string "null" is the argument sent along with the bridge call's name.
        bridge(web, "goToShoppingCart", "null");
        ShopCartActivity cart = next(web, ShopCartActivity.class);
        assertTrue(texts(cart), texts(cart).contains("实木岩板茶几"));

        bridge(web, "goToShop", "501");
        Intent shop = started(web);
        assertEquals(MerchantUpdateActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(501, shop.getIntExtra(MerchantUpdateActivity.KEY_STORE_ID, 0));

        // buyData travels as a JSON string inside the argument object, so JSONObject.quote escapes
        // its quotes; the intent extra must come out equal to it unescaped.
        String buyData = "[{\"buyNum\":1,\"goodsId\":\"102\"}]";
        bridge(web, "buy", "{\"buyData\":" + org.json.JSONObject.quote(buyData) + "}");
        Intent buy = started(web);
        assertEquals(OrderConfirmActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(buyData, buy.getStringExtra(OrderConfirmActivity.KEY_BUY_DATA));
    }

    @Test
    public void loggedOutThePageAsksTheAppToLogIn() {
        WebActivity web = openGoods(launchMain(), 1);
        bridge(web, "login", "null");
        assertEquals(LoginActivity.class.getName(), started(web).getComponent().getClassName());
        // The login call also finishes the web screen.
        assertTrue(web.isFinishing());
    }
}
