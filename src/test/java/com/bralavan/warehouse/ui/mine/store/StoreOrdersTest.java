/*
 * Drives the store screens of the seller's cloud warehouse under Robolectric with the helpers of
 * SellerTestBase, starting each test from openStore. firstToShip is the shared way into the first
 * order of the 待发货 list, and shown picks the list of whichever order fragment is not hidden. The
 * shipping tests then check the effect in later steps: the store's pending count, the buyer's 待收货
 * page and the receipt dialog of the finished list. The last test builds the orders screen through
 * its own ActivityController so that it can recreate it.
 */
package com.bralavan.warehouse.ui.mine.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.seller.SellerTestBase;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.mine.store.activity.UNI02AllOrderActivity;
import com.bralavan.warehouse.ui.mine.store.activity.UNI02AllOrderFragment;
import com.bralavan.warehouse.ui.mine.store.activity.UNI02OrderDetailActivity;
import com.bralavan.warehouse.ui.mine.store.activity.UNI02OrderSearchActivity;
import com.bralavan.warehouse.ui.mine.store.activity.UNI02OrderShipActivity;
import com.bralavan.warehouse.ui.mine.store.activity.UNI02SearchResultActivity;
import com.bralavan.warehouse.ui.mine.store.dialog.ChoseShipCompanyDialog;
import com.bralavan.warehouse.ui.mine.store.dialog.CityShipCertificationDialog;
import com.bralavan.warehouse.ui.mine.store.dialog.SendGoodsTypeDialog;
import com.bralavan.warehouse.bean.OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity;
import com.bralavan.warehouse.ui.order.MyOrderActivity;
import com.bralavan.warehouse.ui.order.MyOrderFragment;
import com.bralavan.warehouse.ui.order.MyOrderListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** 我的云仓: the dashboard, the store's orders by state, an order shipped, and the order search. */
public class StoreOrdersTest extends SellerTestBase {

    /** The visible list of the orders screen. */
    private static RecyclerView shown(UNI02AllOrderActivity a) {
        // Hidden UNI02AllOrderFragment instances can share the fragment manager, so only the first
        // one that is not hidden counts as the list on screen.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof UNI02AllOrderFragment && !f.isHidden()) return f.getView().findViewById(R.id.rv_uni02_order);
        }
        // Fails the test instead of returning null, so a caller never acts on a missing list.
        throw new AssertionError("no list shown");
    }

    /**
     * Opens the ll_daifahuo list, checks it holds the 3 pending orders the store starts with, and
     * taps tv_operating on row 0 to reach that order's detail screen. Every shipping test relies
     * on this count of 3, so a test that ships first changes what a later openStore shows.
     */
    private static UNI02OrderDetailActivity firstToShip(UNI02StoreActivity store) {
        UNI02AllOrderActivity orders = open(store, R.id.ll_daifahuo, UNI02AllOrderActivity.class);
        assertEquals(3, rows(shown(orders)));
        tap(row(shown(orders), 0).findViewById(R.id.tv_operating));
        return next(orders, UNI02OrderDetailActivity.class);
    }

    /**
     * Ships a pending order by express and follows it to both sides. Submitting before a tracking
     * number is typed must raise "请填写运单号". After 顺丰速运 and a tracking number, it must raise "发货成功"
     * and close the screen. The store's pending count then drops from 3 to 2, and the buyer 李四
     * finds the order on 待收货.
     */
    @Test
    public void anOrderShippedByExpressShowsShippedToTheBuyer() {
        UNI02StoreActivity store = openStore();
        assertEquals("张三家居云仓", text(store, R.id.tv_storename));
        assertEquals("3", text(store, R.id.tv_daifahuo_num));
        UNI02OrderDetailActivity detail = firstToShip(store);
        assertEquals("待发货", text(detail, R.id.tv_status));
        assertEquals("李四", text(detail, R.id.tv_username));

        UNI02OrderShipActivity ship = open(detail, R.id.cd_operating, UNI02OrderShipActivity.class);
        tap(ship, R.id.ll_fahuofangshi);
        tap(shown(SendGoodsTypeDialog.class).findViewById(R.id.tv_putongkuaidi));
        tap(ship, R.id.cd_tijiao);
        assertEquals("请填写运单号", toast());
        tap(ship, R.id.ll_kuaidigongsi);
        tap(row(shown(ChoseShipCompanyDialog.class).findViewById(R.id.rv_choseshipcompany), 0));
        assertEquals("顺丰速运", text(ship, R.id.tv_kuaidigongsi));
        type(ship, R.id.et_kuaididanhao, "SF1234567890");
        tap(ship, R.id.cd_tijiao);
        assertEquals("发货成功", toast());
        assertTrue(ship.isFinishing());

        // A fresh openStore reloads the counts, so the 2 reflects the shipment and not a cached
        // number.
        assertEquals("2", text(openStore(), R.id.tv_daifahuo_num));
        // Switches to the buyer's session, then goes to the Mine tab (index 4) and its 待收货 entry.
        MainActivity main = lisi();
        tab(main, 4);
        tapText(main.findViewById(R.id.recyclerOrder), "待收货");
        MyOrderActivity buyer = next(main, MyOrderActivity.class);
        MyOrderFragment pages = (MyOrderFragment) buyer.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        boolean toReceive = false;
        // Reads the page list of MyOrderFragment through its fragmentList field and takes index 3,
        // the page the 待收货 tap opens. It then ORs over that page's local data, so the check passes
        // if any entry has ordersSn 2024051800000117L.
        for (OrdersVoListEntity o : ((MyOrderListFragment) ((java.util.List<?>) field(pages, "fragmentList")).get(3)).getLocalData()) toReceive |= o.ordersSn == 2024051800000117L;
        assertTrue(toReceive);
    }

    /**
     * A city delivery must not submit without a receipt picture ("请上传发货凭证"). Once a picture is
     * picked it ships, and the finished order's receipt dialog shows a URL that ends in "/oss/"
     * plus the file name the ship screen held in mFile.
     */
    @Test
    public void aCityDeliveryKeepsThePictureOfItsReceipt() throws Exception {
        UNI02OrderShipActivity ship = open(firstToShip(openStore()), R.id.cd_operating, UNI02OrderShipActivity.class);
        tap(ship, R.id.ll_fahuofangshi);
        tap(shown(SendGoodsTypeDialog.class).findViewById(R.id.tv_tongchengpeisong));
        tap(ship, R.id.cd_tijiao);
        assertEquals("请上传发货凭证", toast());
        tap(ship, R.id.iv_select);
        pick(ship, picture("receipt.png"));
        // Submitting before mImgUrl is set would hit the missing-receipt check again, so the test
        // waits for that field rather than a fixed time.
        waitFor(() -> field(ship, "mImgUrl") != null);
        tap(ship, R.id.cd_tijiao);
        assertEquals("发货成功", toast());

        // Row 0 of the ll_yiwancheng list is taken to be the order just shipped; its tv_operating
        // opens the receipt dialog instead of a new screen.
        UNI02AllOrderActivity orders = open(openStore(), R.id.ll_yiwancheng, UNI02AllOrderActivity.class);
        tap(row(shown(orders), 0).findViewById(R.id.tv_operating));
        CityShipCertificationDialog receipt = shown(CityShipCertificationDialog.class);
        assertTrue(((String) field(receipt, "mImgUrl")).endsWith("/oss/" + field(ship, "mFile")));
    }

    /**
     * Searching 茶几 from the full order list must give at least 2 results, none of them the sofa
     * "北欧真皮三人沙发", and a result must open its order's detail.
     */
    @Test
    public void theSearchFindsOrdersByGoodsName() {
        UNI02StoreActivity store = openStore();
        UNI02AllOrderActivity orders = open(store, R.id.ll_quanbudingdan, UNI02AllOrderActivity.class);
        UNI02OrderSearchActivity search = open(orders, R.id.ll_toolbar_right, UNI02OrderSearchActivity.class);
        type(search, R.id.et_search, "茶几");
        UNI02SearchResultActivity result = open(search, R.id.tv_search, UNI02SearchResultActivity.class);
        RecyclerView list = result.findViewById(R.id.rc_searchResult);
        assertTrue(rows(list) >= 2);
        assertFalse(texts(list).contains("北欧真皮三人沙发"));
        tap(row(list, 0));
        next(result, UNI02OrderDetailActivity.class);
    }

    /**
     * The orders screen is built here with Robolectric.buildActivity from the intent the store
     * just started, and not through open. That gives an ActivityController whose recreate()
     * destroys and rebuilds the activity. The visible list must still hold the 3 pending orders
     * afterwards.
     */
    @Test
    public void theShownStateKeepsItsOrdersWhenTheScreenIsRecreated() {
        UNI02StoreActivity store = openStore();
        tap(store, R.id.ll_daifahuo);
        ActivityController<UNI02AllOrderActivity> orders = Robolectric.buildActivity(UNI02AllOrderActivity.class, Shadows.shadowOf(store).getNextStartedActivity()).setup();
        settle();
        orders.recreate();
        settle();
        assertEquals(3, rows(shown(orders.get())));
    }
}
