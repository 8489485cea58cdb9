/*
 * Drives the cart's per-store coupon sheet: a tap on a store's discount label opens the
 * SelectCouponsFragment dialog, and its rows are read and tapped. The test claims a coupon and
 * checks that the sheet closes. It then reopens the sheet to find that row disabled. Finally it
 * calls the coupon API directly to show that the server refuses a second claim of the same
 * template.
 */
package com.bralavan.warehouse.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.RequestCouponBody;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.ui.coupons.SelectCouponsFragment;
import com.bralavan.warehouse.ui.main.MainActivity;

import org.junit.Test;

/** Claiming a store's coupon from the cart. */
public class StoreCouponTest extends MallTest {
    /**
     * Searches the activity's fragments for the coupon sheet and returns its dialog, or null once
     * no SelectCouponsFragment is attached; that null is how the test knows a successful claim
     * closed the sheet.
     */
    static Dialog sheet(MainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectCouponsFragment) return ((SelectCouponsFragment) f).getDialog();
        }
        return null;
    }

    /**
     * Opens the named store's coupon sheet from its cart row and asserts that it is showing before
     * returning the coupon list; sheet is called again because each call searches the fragments
     * afresh.
     */
    static RecyclerView openCoupons(MainActivity main, RecyclerView cart, String store) {
        tapIn(cart, store, R.id.tv_diacounts);
        assertTrue(sheet(main).isShowing());
        return sheet(main).findViewById(R.id.rv_content);
    }

    @Test
    public void aClaimedCouponShowsAsClaimedAndIsNotGivenTwice() {
        MainActivity main = zhangsan();
        RecyclerView cart = CartTest.cart(main);
        RecyclerView coupons = openCoupons(main, cart, "张三家居云仓");
        String shown = texts(coupons);
        assertTrue(shown, shown.contains("100 | 已领取 | 满1000使用") && shown.contains("300 | 立即领取 | 满3000使用"));

        tapIn(coupons, "满3000使用", R.id.tv_receive);
        assertEquals("领取成功", toast());
        assertEquals(null, sheet(main));

        coupons = openCoupons(main, cart, "张三家居云仓");
        View claimed = rowWith(coupons, "满3000使用").findViewById(R.id.tv_receive);
        assertEquals("已领取", texts(claimed));
        assertFalse(claimed.isEnabled());

        // Claims coupon template 2 again straight through the API, bypassing the disabled button,
        // so the refusal comes from the server and not from the UI.
        RequestCouponBody again = new RequestCouponBody();
        again.templateId = 2;
        assertEquals("您已领取过该优惠券", RetrofitHelper.getInstance().getApiService().getCoupon(again).toBlocking().first().msg);
    }
}
