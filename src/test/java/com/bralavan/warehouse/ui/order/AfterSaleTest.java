/*
 * Walks the after-sale cases behind the Mine tile 退款/售后. cases() swipes the ViewPager to a tab and
 * returns that tab's fragment, ids() reads the refund ids the fragment holds, and detail() opens a
 * row's RefundDetail2Activity, whose top status status() reads. The tests cancel a pending case,
 * ship an agreed return with a tracking number and courier, and take a refused case to the
 * platform with a picture as proof. They also check that recreating the screen keeps each tab's
 * list.
 */
package com.bralavan.warehouse.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.SaleAfterRefundBean;
import com.bralavan.warehouse.bean.TalkListBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Mine ▸ 退款/售后 → RefundListActivity → RefundDetail2Activity: cancel, ship the return, complain, negotiate. */
public class AfterSaleTest extends OrdersTest {

    static RefundListActivity afterSale() {
        return next(mine("退款/售后"), RefundListActivity.class);
    }

    /** The list of tab {@code i} (0 全部, 1 处理中, 2 已完成), swiped to so that it shows. */
    static SaleAfterRefundFragment cases(RefundListActivity a, int i) {
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(i);
        // settle() lets the swipe's posted work run before the fragment is read. fragmentList is
        // read by position, so index i must match the tab order.
        settle();
        return (SaleAfterRefundFragment) a.fragmentList.get(i);
    }

    static List<Integer> ids(SaleAfterRefundFragment f) {
        List<Integer> ids = new ArrayList<>();
        // Keeps the list order, so the asserted lists check the ordering too, not only which ids
        // are present.
        for (SaleAfterRefundBean.RefundItemVoListEntity e : f.getLocalData()) ids.add(e.refundId);
        return ids;
    }

    /** Row {@code i} of tab {@code tab} → its RefundDetail2Activity. */
    static RefundDetail2Activity detail(RefundListActivity a, int tab, int i) {
        // Clicks the row's ll_top area. row() has already scrolled the row into place, so the view
        // holder exists.
        row(cases(a, tab), i).findViewById(R.id.ll_top).performClick();
        return next(a, RefundDetail2Activity.class);
    }

    static String status(RefundDetail2Activity d) {
        return ((TextView) d.findViewById(R.id.top_status)).getText().toString();
    }

    @Test
    public void casesAreListedByStateAndAPendingOneIsCancelled() {
        RefundListActivity a = afterSale();
        // Tab 0 holds all three cases, tab 1 the two still in progress (302, then 301), and tab 2
        // the finished 305.
        assertEquals(Arrays.asList(305, 302, 301), ids(cases(a, 0)));
        assertEquals(Arrays.asList(302, 301), ids(cases(a, 1)));
        assertEquals(Arrays.asList(305), ids(cases(a, 2)));

        // Row 1 of tab 1 is case 301. After the cancel it stays at the same position, now showing
        // the cancelled state.
        tap(row(cases(a, 1), 1), "取消退款");
        dialog(a, "cancelRefund").findViewById(R.id.tv_right).performClick();
        settle();
        assertEquals("取消退款成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(row(cases(a, 1), 1)).contains("仅退款, 用户取消"));

        RefundDetail2Activity d = detail(a, 1, 1);
        assertEquals("用户取消", status(d));
        assertTrue(texts(d.findViewById(R.id.cv_cancel_apply)).contains("您已撤销本次申请"));
    }

    @Test
    public void theAgreedReturnIsShippedBack() throws ReflectiveOperationException {
        // Row 0 of tab 1 is case 302, whose return the merchant has agreed to.
        RefundDetail2Activity d = detail(afterSale(), 1, 0);
        assertEquals("商家已同意，请退货", status(d));
        tap(d, "填写退货物流");
        LogisticActivity ship = next(d, LogisticActivity.class);
        assertTrue(texts(ship.getWindow().getDecorView()).contains("纯棉四件套"));

        tap(ship, "提交");
        assertEquals("请填写物流单号", ShadowToast.getTextOfLatestToast());
        ((EditText) ship.findViewById(R.id.et_sn)).setText("ZT7788990011");
        ship.findViewById(R.id.ll_name).performClick();
        settle();
        AlertDialog companies = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the courier list is expected to be 中通快递, as the next assertion checks.
        Shadows.shadowOf(companies).clickOnItem(1);
        settle();
        assertEquals("中通快递", ((TextView) ship.findViewById(R.id.tv_name)).getText().toString());
        // Lets the debounce window of the earlier 提交 tap pass, so this second tap counts.
        passDebounceWindows();
        tap(ship, "提交");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ship.isFinishing());
        assertEquals("待商家收货", status(d));
    }

    @Test
    public void aRefusedCaseIsTakenToThePlatformWithProof() throws Exception {
        // Row 0 of tab 2 is case 305, which the merchant refused.
        RefundDetail2Activity d = detail(afterSale(), 2, 0);
        assertEquals("商家已拒绝", status(d));
        assertTrue(texts(d.findViewById(R.id.cv_apply_refuse)).contains("商品已使用，不支持退款"));

        tap(d, "投诉");
        // Confirming the complaint both sets the status to 平台介入中 and opens the proof page.
        dialog(d, "tousuRefund").findViewById(R.id.tv_right).performClick();
        settle();
        assertEquals("平台介入中", status(d));
        ConsultativeMessageActivity proof = next(d, ConsultativeMessageActivity.class);
        tap(proof, "提交");
        assertEquals("请上传凭证", ShadowToast.getTextOfLatestToast());
        proof.findViewById(R.id.rv_up_image).findViewById(R.id.iv_add).performClick();
        CommentTest.pickPicture(proof);
        ((EditText) proof.findViewById(R.id.et_content)).setText("洗一次就掉色");
        passDebounceWindows();
        tap(proof, "提交");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        d.findViewById(R.id.cv_history).performClick();
        ConsultativeHistory2Activity history = next(d, ConsultativeHistory2Activity.class);
        assertTrue(texts(history.findViewById(R.id.rv_contact_list)).contains("洗一次就掉色"));
        List<String> talks = new ArrayList<>();
        RecyclerView list = history.findViewById(R.id.rv_contact_list);
        for (Object t : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) talks.add(((TalkListBean.TalkListEntity) t).talkContent);
        // The history lists messages newest first: the proof text, then the complaint, the
        // refusal, and the original application.
        assertEquals(Arrays.asList("洗一次就掉色", "发起平台投诉：申请投诉", "拒绝申请：商品已使用，不支持退款", "申请仅退款：质量问题"), talks);
    }

    @Test
    public void eachTabKeepsItsStateWhenTheScreenIsRecreated() {
        // Builds the list screen through an ActivityController from the intent the Mine tile
        // started. That lets recreate() rebuild it the way a configuration change would.
        ActivityController<RefundListActivity> a = Robolectric.buildActivity(RefundListActivity.class,
                Shadows.shadowOf(mine("退款/售后")).getNextStartedActivity()).setup();
        settle();
        a.recreate();
        settle();
        List<List<Integer>> tabs = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // After recreation, each page is looked up in the fragment manager by the tag that
            // FragmentPagerAdapter gives a page at position i.
            tabs.add(ids((SaleAfterRefundFragment) a.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i)));
        }
        assertEquals(Arrays.asList(Arrays.asList(305, 302, 301), Arrays.asList(302, 301), Arrays.asList(305)), tabs);
    }
}
