/*
 * Opens the message centre from Mine and checks the unread count per type, the rows of each list
 * and their unread dots. Reopening after both lists have been shown must show no counts and no
 * dots.
 */
package com.bralavan.warehouse.members;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.msgcenter.MsgCenterActivity;

import org.junit.Test;

/** The message centre (Mine ▸ ✉): unread counts by type, the lists, and read marks. */
public class MessageCentreTest extends MemberSteps {

    private MsgCenterActivity open(MainActivity main) {
        tab(main, 4);
        main.findViewById(R.id.ivMsg).performClick();
        return next(main, MsgCenterActivity.class);
    }

    /**
     * Reads a row as drawn, so i counts only the visible rows.
     */
    private static View row(MsgCenterActivity centre, int i) {
        return ((RecyclerView) centre.findViewById(R.id.rv_msg)).getChildAt(i);
    }

    @Test
    public void listsByTypeWithUnreadCountsThatReadingClears() {
        MainActivity main = signInZhangsan();
        MsgCenterActivity centre = open(main);
        assertEquals("2", text(centre, R.id.tv_num_system));
        assertEquals("1", text(centre, R.id.tv_num_transaction));
        // The system list is shown first: three rows, of which the first is unread and the third
        // is read.
        assertEquals(3, ((RecyclerView) centre.findViewById(R.id.rv_msg)).getChildCount());
        assertEquals("系统升级通知", ((TextView) row(centre, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, row(centre, 0).findViewById(R.id.v_unread).getVisibility());
        assertEquals(View.INVISIBLE, row(centre, 2).findViewById(R.id.v_unread).getVisibility());

        tap(centre, R.id.tv_tab_transaction);
        assertEquals("订单已发货", ((TextView) row(centre, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, ((RecyclerView) centre.findViewById(R.id.rv_msg)).getChildCount());

        // Reopening after both lists were shown finds the counts hidden and the dots gone, so
        // showing a list marks its messages read.
        MsgCenterActivity again = open(main);
        assertEquals(View.GONE, again.findViewById(R.id.tv_num_system).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.tv_num_transaction).getVisibility());
        assertEquals(View.INVISIBLE, row(again, 0).findViewById(R.id.v_unread).getVisibility());
    }
}
