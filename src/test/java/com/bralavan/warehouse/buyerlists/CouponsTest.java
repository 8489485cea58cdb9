/*
 * Checks CouponActivity's two tabs against the seeded backend. The first test claims a coupon from
 * the cart's coupon dialog, then checks every row of the first tab, the count of the second, and
 * where 立即使用 leads: the issuing store, or the platform's store for a platform coupon. The second
 * test re-creates the screen and checks that each tab still filters. The third scrolls to the last
 * row to load a second page. coupons keeps the ActivityController so that a test can call
 * recreate.
 */
package com.bralavan.warehouse.buyerlists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.coupons.SelectCouponsFragment;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.merchant.MerchantUpdateActivity;
import com.bralavan.warehouse.ui.mine.coupon.CouponActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** Mine ▸ 优惠券 → CouponActivity, all coupons and the unused ones; one claimed in the cart shows there. */
public class CouponsTest extends BuyerListsTest {

    /**
     * Index i is the fragment's position in the fragment manager: 0 lists all coupons and 1 the
     * unused ones, as the row counts below show (5 against 3 after a claim, 4 against 2 without).
     * This overloads AppTest.tab for a CouponActivity argument.
     */
    static RecyclerView tab(CouponActivity coupons, int i) {
        return coupons.getSupportFragmentManager().getFragments().get(i).requireView().findViewById(R.id.recycler);
    }

    /** Mine ▸ 优惠券 of {@code main}'s user, built from the intent Mine starts, so that it can be re-created as the system does. */
    static ActivityController<CouponActivity> coupons(MainActivity main) {
        mine(main, "优惠券");
        // The activity is built here rather than through next, so that the controller is kept and
        // recreate can later run the destroy-and-create cycle on it.
        ActivityController<CouponActivity> coupons = Robolectric.buildActivity(CouponActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup();
        settle();
        return coupons;
    }

    @Test
    public void myCouponsShowTheirStatesAndOneClaimedInTheCart() {
        MainActivity main = loginZhangsan();
        tab(main, 3);
        // Tapping the store row's coupon label opens SelectCouponsFragment as a dialog.
        tap(rowWith(main.shopCartFragment.requireView().findViewById(R.id.recyclerParent), "张三家居云仓").findViewById(R.id.tv_diacounts));
        // The coupon dialog is found by type among the activity's fragments; if it is not there,
        // nothing is claimed and the five-row check below fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectCouponsFragment) {
                tap(rowWith(((SelectCouponsFragment) f).getDialog().findViewById(R.id.rv_content), "满3000使用").findViewById(R.id.tv_receive));
            }
        }

        mine(main, "优惠券");
        CouponActivity coupons = next(main, CouponActivity.class);
        // Five rows: the ￥300 coupon claimed above comes first, then the four the user already
        // had, one of them voided and one used.
        assertEquals(Arrays.asList("￥300.0 满3000.0元可使用 有效期2024/01/01 00:00:00-2027/12/31 23:59:59 立即使用",
                "￥50.0 满500.0元可使用 有效期2024/01/01 00:00:00-2027/12/31 23:59:59 已作废",
                "￥100.0 满1000.0元可使用 有效期2024/01/01 00:00:00-2027/12/31 23:59:59 已使用",
                "￥5.0 满100.0元可使用 有效期2024/01/01 00:00:00-2027/12/31 23:59:59 立即使用",
                "￥20.0 满200.0元可使用 有效期2024/01/01 00:00:00-2027/12/31 23:59:59 立即使用"), rows(tab(coupons, 0)));
        // Three of those five still show 立即使用, so the unused tab has three rows.
        assertEquals(3, rows(tab(coupons, 1)).size());

        tap(rowWith(tab(coupons, 1), "￥20.0").findViewById(R.id.tvReceive));
        Intent store = Shadows.shadowOf(coupons).getNextStartedActivity();
        assertEquals(MerchantUpdateActivity.class.getName(), store.getComponent().getClassName());
        // The ￥20 coupon's button opens its issuing store, whose id arrives as the KEY_STORE_ID
        // extra.
        assertEquals(502, store.getIntExtra(MerchantUpdateActivity.KEY_STORE_ID, 0));

        passClickAndToastWindows(); // a user's second tap comes later than ClickUtil's window
        tap(rowWith(tab(coupons, 1), "￥5.0").findViewById(R.id.tvReceive)); // a platform coupon: the platform's own store
        assertTrue(texts(next(coupons, MerchantUpdateActivity.class).getWindow().getDecorView()).contains("商品"));
    }

    @Test
    public void theTabsKeepTheirFilterWhenTheScreenIsRecreated() {
        ActivityController<CouponActivity> coupons = coupons(loginZhangsan());
        coupons.recreate();
        settle();
        // Without the first test's claim, the first tab holds the four seeded coupons. The unused
        // tab's two rows show that the filter survived recreate.
        assertEquals(4, rows(tab(coupons.get(), 0)).size());
        assertEquals(Arrays.asList("￥5.0 满100.0元可使用 有效期2024/01/01 00:00:00-2027/12/31 23:59:59 立即使用",
                "￥20.0 满200.0元可使用 有效期2024/01/01 00:00:00-2027/12/31 23:59:59 立即使用"), rows(tab(coupons.get(), 1)));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // This user has eleven coupons, so the first page brings back only ten of them.
        RecyclerView all = tab(coupons(loginAs("13300133000", "cj123456")).get(), 0);
        assertEquals(10, ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().size());
        // Laying out the last row makes the adapter ask for the next page, and settle lets that
        // request answer and append the eleventh coupon.
        row(all, all.getAdapter().getItemCount() - 1);
        settle();
        assertEquals(11, ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().size());
    }
}
