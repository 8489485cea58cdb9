/*
 * Walks Home ▸ 秒杀 into SecKillListActivity. There a Gallery picks a session, and each session's
 * goods sit in a SecKillGoodsListFragment held by a child fragment manager. shownGoods searches
 * those children for the fragment that is not hidden, so after each setSelection and settle it
 * reads the newly chosen session. The tests cover the session chosen at start, the state bar and
 * countdown texts, paging within one session, and the countdown after the activity is destroyed.
 */
package com.bralavan.warehouse.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.main.sec_kill.SecKillGoodsListAdapter;
import com.bralavan.warehouse.ui.main.sec_kill.SecKillGoodsListFragment;
import com.bralavan.warehouse.ui.main.sec_kill.SecKillListActivity;
import com.bralavan.warehouse.ui.web.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Home ▸ 秒杀, its sessions and their goods. */
public class SecKillTest extends MallTest {
    /** The goods list of the session shown. */
    static RecyclerView shownGoods(SecKillListActivity seckill) {
        // The session fragments sit one level down, in each fragment's child manager. The first
        // unhidden goods fragment found is returned.
        for (Fragment f : seckill.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof SecKillGoodsListFragment && !c.isHidden()) return c.requireView().findViewById(R.id.rv_content);
            }
        }
        throw new AssertionError("no session shown");
    }

    @Test
    public void theRunningSessionIsChosenAndEachSessionShowsItsGoods() {
        MainActivity main = launchMain();
        tap(main.homeFragment.requireView().findViewById(R.id.rvHomeTab), "秒杀");
        SecKillListActivity seckill = next(main, SecKillListActivity.class);
        Gallery sessions = seckill.findViewById(R.id.gallery);
        // Four sessions exist, and position 1 is the one selected when the screen opens.
        assertEquals(4, sessions.getCount());
        assertEquals(1, sessions.getSelectedItemPosition());
        String shown = texts(shownGoods(seckill));
        // Row texts are joined with " | ", so "立即抢购 | 已售25%" checks that the button and the sold
        // share sit side by side. The trailing space in "¥599 " keeps it from matching a longer
        // price such as ¥5990.
        assertTrue(shown, shown.contains("圆形大理石茶几") && shown.contains("¥599 ") && shown.contains("立即抢购 | 已售25%")
                && shown.contains("纯棉四件套") && shown.contains("已抢完"));
        assertTrue(texts(seckill).contains("抢购中 先下单先得哦 | 距离结束"));

        // The new selection swaps the shown fragment, and settle lets that happen before the list
        // is read again.
        sessions.setSelection(2);
        settle();
        shown = texts(shownGoods(seckill));
        assertTrue(shown, shown.contains("小户型茶几") && shown.contains("即将开始") && !shown.contains("圆形大理石茶几"));
        assertTrue(texts(seckill).contains("即将开场 先下单先得哦 | 距离开场"));
        String hours = ((TextView) seckill.findViewById(R.id.tv_time1)).getText().toString();
        // tv_time1 holds the hours, so any value of 24 or more means the session starts over a day
        // away.
        assertTrue(hours, Integer.parseInt(hours) >= 24); // the session starts more than a day away

        sessions.setSelection(3); // a session without goods hides its state bar
        settle();
        assertEquals(View.GONE, seckill.findViewById(R.id.ll_state).getVisibility());
        // Selecting session 2 again brings the state bar back, so the bar is hidden only while a
        // session without goods is shown.
        sessions.setSelection(2);
        settle();
        assertEquals(View.VISIBLE, seckill.findViewById(R.id.ll_state).getVisibility());

        tapRow(shownGoods(seckill), 0);
        // Row 0 of session 2 opens the detail page with commonId 1017.
        assertTrue(next(seckill, WebActivity.class).getIntent().getStringExtra(WebActivity.KEY_URL).contains("commonId=1017"));
    }

    @Test
    public void aSessionOfMoreThanOnePageShowsEachGoodsOnce() {
        MainActivity main = launchMain();
        tap(main.homeFragment.requireView().findViewById(R.id.rvHomeTab), "秒杀");
        SecKillListActivity seckill = next(main, SecKillListActivity.class);
        ((Gallery) seckill.findViewById(R.id.gallery)).setSelection(0);
        // Session 0 has more goods than fit on one page.
        settle();
        RecyclerView goods = shownGoods(seckill);
        // Bringing the last row into view loads the next page. 11 entries afterwards, including
        // both named goods, shows that no goods was added twice.
        row(goods, goods.getAdapter().getItemCount() - 1);
        settle();
        String shown = texts(goods);
        assertEquals(shown, 11, ((SecKillGoodsListAdapter) goods.getAdapter()).getData().size());
        assertTrue(shown, shown.contains("懒人单人沙发") && shown.contains("推拉门衣柜"));
    }

    @Test
    public void leavingTheSessionsStopsTheirCountdown() throws InterruptedException {
        MainActivity main = launchMain();
        tap(main.homeFragment.requireView().findViewById(R.id.rvHomeTab), "秒杀");
        // The activity is built by hand from the started intent, which gives the test a controller
        // that can drive it down to destroy.
        ActivityController<SecKillListActivity> seckill =
                Robolectric.buildActivity(SecKillListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        settle();
        TextView seconds = seckill.get().findViewById(R.id.tv_time3);
        // The seconds text is read after destroy, and again after 1.5 s of real time plus settle;
        // equal texts mean the countdown no longer ticks.
        seckill.pause().stop().destroy();
        String left = seconds.getText().toString();
        Thread.sleep(1500);
        settle();
        assertEquals(left, seconds.getText().toString());
    }
}
