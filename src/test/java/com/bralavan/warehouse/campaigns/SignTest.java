/*
 * Follows Home to the 签到 screen and checks signing once. A logged-in user sees a two-day streak,
 * signs, confirms the dialog, and then sees three days with today's weekday ticked. A second
 * SignActivity, opened before the sign, then taps again and ends up showing the same signed state.
 * The first task row is then claimed, which shows a toast and changes its status. Logged out, the
 * entry leads to LoginActivity instead.
 */
package com.bralavan.warehouse.campaigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.login.LoginActivity;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.main.sign.SignActivity;
import com.bralavan.warehouse.ui.main.sign.SignAdapter;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Home ▸ 签到: sign today once, the streak and the week, a task's bonus. */
public class SignTest extends CampaignSteps {
    private static SignActivity openSign(MainActivity main) {
        homeEntry(main, "签到");
        return next(main, SignActivity.class);
    }

    /**
     * Reads a view's current text by id; the cast fails if that id is not a TextView.
     */
    private static String text(SignActivity sign, int id) {
        return ((TextView) sign.findViewById(id)).getText().toString();
    }

    @Test
    public void signTodayOnceAndClaimATaskBonus() throws InterruptedException {
        MainActivity main = loginZhangsan();
        SignActivity sign = openSign(main);
        assertEquals("已连续签到2天", text(sign, R.id.tvSignTitle));
        assertEquals("立即签到", text(sign, R.id.tvSign));
        // Opened while the first screen still shows 立即签到, so its later tap acts on an outdated
        // view.
        SignActivity stale = openSign(main); // a second screen, opened before the first signs

        tap(sign.findViewById(R.id.tvSign));
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        tap(done.findViewById(R.id.tvSure));
        // The streak and the button are read only after the dialog is closed by its confirm
        // button.
        assertEquals("已连续签到3天", text(sign, R.id.tvSignTitle));
        assertEquals("今日已签到", text(sign, R.id.tvSign));
        SignAdapter week = (SignAdapter) ((RecyclerView) sign.findViewById(R.id.recyclerSign)).getAdapter();
        assertEquals(7, week.getData().size());
        // getValue gives Monday as 1 and Sunday as 7, so subtracting one indexes the week from
        // Monday at 0; for example, Wednesday is 3, which gives index 2.
        assertTrue(week.getData().get(LocalDate.now().getDayOfWeek().getValue() - 1));

        // The stale screen still offers to sign; the stand-in refuses a second sign, and the screen shows the day signed.
        Thread.sleep(500); // SignActivity drops a tap within 500 ms of the last
        tap(stale.findViewById(R.id.tvSign));
        assertEquals("已连续签到3天", text(stale, R.id.tvSignTitle));
        assertEquals("今日已签到", text(stale, R.id.tvSign));

        RecyclerView tasks = sign.findViewById(R.id.recyclerTask);
        // Each row's texts join the status, the task with its progress, and the reward, in view
        // order.
        assertEquals("立即领取 | 每日登录(1/1) | 收益+1.0V值", texts(row(tasks, 0)));
        assertEquals("待完成 | 分享商品或文章(1/3) | 收益+2.0V值", texts(row(tasks, 1)));
        assertEquals("待完成 | 购买商品(0/1) | 收益+5.0V值", texts(row(tasks, 2)));
        tap(row(tasks, 0).findViewById(R.id.tvTaskHandler));
        assertEquals("领取成功", toast());
        assertEquals("已领取 | 每日登录(1/1) | 收益+1.0V值", texts(row(tasks, 0)));
    }

    @Test
    public void signingInNeedsLogin() {
        MainActivity main = launchMain();
        homeEntry(main, "签到");
        next(main, LoginActivity.class);
    }
}
