/*
 * Exercises the link-zone screens reached from the data centre's ll_link_area tile: the main
 * screen's tabs, the area map where a city is applied for, the application form with its deposit
 * details and terms, the order list with close and refund, and the draggable note.
 * DataCentreTestBase supplies helpers that lay out lists, find rows past the header rows and tap
 * views in the latest showing dialog. tab and applyFor chain these helpers into the route from the
 * main screen to a city's form. Some tests first close the order in row 2 of the order list,
 * because while that order is open an apply attempt ends on a dialog that leads to the order list
 * instead of to the form.
 */
package com.bralavan.warehouse.ui.dataflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.dataflow.activity.DataFlowMainActivity;
import com.bralavan.warehouse.ui.dataflow.agentmap.AgentMapActivity;
import com.bralavan.warehouse.ui.dataflow.agentmap.AgentMapEditActivity;
import com.bralavan.warehouse.ui.dataflow.agentmap.AgentMapListActivity;
import com.bralavan.warehouse.ui.dataflow.agentmap.AgentMapMainActivity;
import com.bralavan.warehouse.ui.dataflow.project.ProjectActivity;
import com.bralavan.warehouse.ui.login.ProtocolActivity;
import com.bralavan.warehouse.ui.pay.SelectPayWayUpdateActivity;
import com.bralavan.warehouse.view.DragView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Link zones (链接区), from DC ▸ ll_link_area: the held areas, applying for one, its orders. */
public class AgentMapTest extends DataCentreTestBase {

    /**
     * Lays out rv_content before selecting tab i, then settles so that the rows shown for the new
     * tab can be read.
     */
    private static void tab(AgentMapMainActivity zones, int i) {
        laidOut(zones.findViewById(R.id.rv_content));
        ((TabLayout) zones.findViewById(R.id.tab_layout)).getTabAt(i).select();
        settle();
    }

    /** 申请合作 ▸ a province ▸ its city {@code city}'s 申请. */
    private static AgentMapEditActivity applyFor(AgentMapMainActivity zones, int city) {
        // Tab 1 holds tvClick, which opens the area map. Row 0 there is 广东省, marked 可申请; tapping
        // it replaces the rows with its cities, 广州市 (已合作) at row 0, so a city index of 1 gives 广东省
        // 深圳市 in these tests.
        tab(zones, 1);
        zones.findViewById(R.id.tvClick).performClick();
        settle();
        AgentMapActivity map = next(zones, AgentMapActivity.class);
        RecyclerView areas = map.findViewById(R.id.rv_content);
        assertTrue(texts(row(areas, 0)).startsWith("广东省（省）|可申请|申请|"));
        row(areas, 0).performClick();
        settle();
        assertTrue(texts(row(areas, 0)).startsWith("广州市（市）|已合作|"));
        tapIn(areas, city, R.id.tv_apply);
        return next(map, AgentMapEditActivity.class);
    }

    @Test
    public void heldAreasShowAndAnUnpaidOrderIsClosedBeforeApplyingAgain() {
        // Tab 2 lists the held areas, while selecting tab 4 starts ProjectActivity.
        AgentMapMainActivity zones = open(openDataCentre(), R.id.ll_link_area, AgentMapMainActivity.class);
        tab(zones, 2);
        assertTrue(texts(row(zones.findViewById(R.id.rv_content), 0)).contains("广东省 广州市、浙江省 杭州市|"));
        tab(zones, 4);
        assertEquals(ProjectActivity.class.getName(), shadowOf(zones).getNextStartedActivity().getComponent().getClassName());

        // With row 2 still open, applying ends on a dialog whose right button opens the order list
        // and finishes the form.
        AgentMapEditActivity refused = applyFor(zones, 1);
        tapInDialog(R.id.tv_right);
        AgentMapListActivity orders = next(refused, AgentMapListActivity.class);
        assertTrue(refused.isFinishing());
        RecyclerView rows = orders.findViewById(R.id.rv_content);
        // Closing row 2 through ivDelete is confirmed by 订单已关闭, and row 0 gets a refund request;
        // on reopening the list, row 0 reads 已锁定 and row 2 reads 已关闭.
        tapIn(rows, 2, R.id.ivDelete);
        tapInDialog(R.id.tv_sure);
        assertEquals("订单已关闭", toast());
        tapIn(rows, 0, R.id.tvOrderRefund);
        tapInDialog(R.id.tv_sure);
        assertEquals("退款申请已提交，请等待审核", toast());
        RecyclerView again = open(zones, R.id.tv_toolbar_right, AgentMapListActivity.class).findViewById(R.id.rv_content);
        assertTrue(texts(row(again, 0)).contains("已锁定|"));
        assertTrue(texts(row(again, 2)).contains("已关闭|"));

        // With row 2 closed, the same route reaches the form: 广东省 深圳市 with a ￥200.0 deposit, whose
        // details dialog lists 市级链接区合作保证金.
        AgentMapEditActivity edit = applyFor(zones, 1);
        assertEquals("广东省 深圳市", ((TextView) edit.findViewById(R.id.tvAreaValue)).getText().toString());
        assertEquals("￥200.0", ((TextView) edit.findViewById(R.id.tvDepositValue)).getText().toString());
        edit.findViewById(R.id.tvDepositDetails).performClick();
        settle();
        assertTrue(texts(inDialog(R.id.layoutList)).contains("市级链接区合作保证金|"));
        tapInDialog(R.id.tv_left);
        // tvAgent starts ProtocolActivity with a "flag" extra of 4.
        edit.findViewById(R.id.tvAgent).performClick();
        settle();
        Intent terms = shadowOf(edit).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(4, terms.getIntExtra("flag", 0));
        // The address is checked before the photos: the first tap reports the missing address, and
        // once the address is filled the next tap reports the missing photo, while ivSelect stays
        // visible so a photo can be added.
        edit.findViewById(R.id.tvEnter).performClick();
        settle();
        assertEquals("请输入您的办公地址", toast());
        ((EditText) edit.findViewById(R.id.etAddressValue)).setText("深圳市南山区科技园1号");
        edit.findViewById(R.id.tvEnter).performClick();
        settle();
        assertEquals("请添加您的办公环境照片", toast());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ivSelect).getVisibility());
    }

    @Test
    public void anAreaIsAppliedForWithAnOfficePhotoAndPaidFor() throws Exception {
        DataFlowMainActivity dc = openDataCentre();
        AgentMapMainActivity zones = open(dc, R.id.ll_link_area, AgentMapMainActivity.class);
        AgentMapListActivity orders = open(zones, R.id.tv_toolbar_right, AgentMapListActivity.class);
        tapIn(orders.findViewById(R.id.rv_content), 2, R.id.ivDelete);
        tapInDialog(R.id.tv_sure);

        AgentMapEditActivity edit = applyFor(zones, 1);
        // ivSelect starts a picker for a result, and pickPicture answers it with a 4×3 PNG;
        // waitFor polls for a log under the tag "oldPath" because settle alone does not wait for
        // the upload's threads, and then rvImg holds exactly one image.
        edit.findViewById(R.id.ivSelect).performClick();
        settle();
        pickPicture(edit);
        waitFor(() -> !ShadowLog.getLogsForTag("oldPath").isEmpty());
        assertEquals(1, rows(edit.findViewById(R.id.rvImg)));
        ((EditText) edit.findViewById(R.id.etAddressValue)).setText("深圳市南山区科技园1号");
        ((CheckBox) edit.findViewById(R.id.cbAgent)).setChecked(true);
        // With the address filled in and cbAgent checked, tvEnter opens payment at 200.00, the
        // same as the ￥200.0 deposit, which is then paid from the balance.
        edit.findViewById(R.id.tvEnter).performClick();
        settle();
        SelectPayWayUpdateActivity pay = next(edit, SelectPayWayUpdateActivity.class);
        assertEquals("200.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        payByBalance(pay, "123456");

        // A fresh link-zone screen now lists 深圳市 between 广州市 and 杭州市 among the held areas, and
        // order row 0 reads 已付款.
        AgentMapMainActivity after = open(dc, R.id.ll_link_area, AgentMapMainActivity.class);
        tab(after, 2);
        assertTrue(texts(row(after.findViewById(R.id.rv_content), 0)).contains("广东省 广州市、广东省 深圳市、浙江省 杭州市|"));
        assertTrue(texts(row(open(after, R.id.tv_toolbar_right, AgentMapListActivity.class).findViewById(R.id.rv_content), 0)).contains("已付款|"));
    }

    @Test
    public void theDepositDetailsStayWhenTheScreenIsRecreated() {
        AgentMapMainActivity zones = open(openDataCentre(), R.id.ll_link_area, AgentMapMainActivity.class);
        tapIn(open(zones, R.id.tv_toolbar_right, AgentMapListActivity.class).findViewById(R.id.rv_content), 2, R.id.ivDelete);
        tapInDialog(R.id.tv_sure);
        AgentMapEditActivity edit = applyFor(zones, 1);
        edit.findViewById(R.id.tvDepositDetails).performClick();
        settle();
        // The asserts pass only if a showing dialog still has the 套餐明细 title and the same item
        // after the activity is recreated, since inDialog looks only at dialogs that are showing.
        edit.recreate();
        settle();
        assertEquals("套餐明细", ((TextView) inDialog(R.id.tv_title)).getText().toString());
        assertTrue(texts(inDialog(R.id.layoutList)).contains("市级链接区合作保证金|"));
    }

    /** Touches the screen at ({@code x}, {@code y}), as a finger does. */
    private static void touch(AgentMapMainActivity zones, int action, float x, float y) {
        // The event goes through the activity's dispatchTouchEvent, so it passes down the view
        // tree to the DragView; recycle returns the event to the pool once it has been dispatched.
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        zones.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void theNoteOpensOnATapAndStaysWhereItIsDragged() {
        AgentMapMainActivity zones = open(openDataCentre(), R.id.ll_link_area, AgentMapMainActivity.class);
        DragView note = zones.findViewById(R.id.dvNote);
        int[] at = new int[2];
        note.getLocationInWindow(at);
        // The touch point is 20 pixels right of and below the note's top-left corner, in window
        // coordinates like those the activity dispatches.
        float x = at[0] + 20, y = at[1] + 20;
        // The number of dialogs shown beforehand lets the assert prove that a down and up at one
        // point open exactly one new dialog, titled 介绍.
        int dialogs = ShadowDialog.getShownDialogs().size();
        touch(zones, MotionEvent.ACTION_DOWN, x, y);
        touch(zones, MotionEvent.ACTION_UP, x, y);
        settle();
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertEquals("介绍", ((TextView) inDialog(R.id.tv_title)).getText().toString());
        tapInDialog(R.id.tv_sure);

        int[] clicks = {0};
        // The new listener takes the place of the note's own click, and a tap without movement
        // calls it exactly once.
        note.setOnClickListener(v -> clicks[0]++);
        touch(zones, MotionEvent.ACTION_DOWN, x, y);
        touch(zones, MotionEvent.ACTION_UP, x, y);
        settle();
        assertEquals(1, clicks[0]);

        int left = note.getLeft(), top = note.getTop();
        touch(zones, MotionEvent.ACTION_DOWN, x, y);
        // Four 50-pixel moves to the left, ending 200 pixels left of the start, must not count as
        // a click, and must shift the note's left edge by 200 while leaving its top unchanged.
        for (int step = 1; step <= 4; step++) touch(zones, MotionEvent.ACTION_MOVE, x - 50 * step, y);
        touch(zones, MotionEvent.ACTION_UP, x - 200, y);
        settle();
        View screen = (View) note.getParent();
        // The parent is measured and laid out again at its own size, so the asserts show that the
        // dragged position survives a new layout pass.
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(screen.getLeft(), screen.getTop(), screen.getRight(), screen.getBottom());
        assertEquals(1, clicks[0]);
        assertEquals(left - 200, note.getLeft());
        assertEquals(top, note.getTop());
    }
}
