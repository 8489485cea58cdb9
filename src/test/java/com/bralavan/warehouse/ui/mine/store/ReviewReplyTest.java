/*
 * A Robolectric test of the review manager: tab 0 lists two reviews, and tab 1 lists one
 * unanswered review. An empty reply in ReplyCommentDialog is refused first. The real reply then
 * empties tab 1, leaves two reviews on tab 2, and sets the store's counter to 0.
 */
package com.bralavan.warehouse.ui.mine.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.seller.SellerTestBase;
import com.bralavan.warehouse.ui.mine.store.activity.UNI02OrderCommentActivity;
import com.bralavan.warehouse.ui.mine.store.dialog.ReplyCommentDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

/** Store ▸ 评价管理: a buyer's review answered; it moves to the answered tab. */
public class ReviewReplyTest extends SellerTestBase {

    private static RecyclerView reviews(UNI02OrderCommentActivity a) {
        return a.findViewById(R.id.rv_comment);
    }

    /**
     * Selects tab i and settles, so rv_comment has reloaded before it is read.
     */
    private static void tab(UNI02OrderCommentActivity a, int i) {
        ((TabLayout) a.findViewById(R.id.tl_pingjia)).getTabAt(i).select();
        settle();
    }

    @Test
    public void aRepliedReviewMovesToTheAnsweredTab() {
        UNI02OrderCommentActivity a = open(openStore(), R.id.ll_pingjia, UNI02OrderCommentActivity.class);
        assertEquals(2, rows(reviews(a)));
        tab(a, 1);
        assertEquals(1, rows(reviews(a)));
        assertTrue(texts(reviews(a)).contains("做工不错，尺寸合适"));

        // tv_huifu on the only unanswered row opens the reply dialog.
        tap(row(reviews(a), 0).findViewById(R.id.tv_huifu));
        ReplyCommentDialog dialog = shown(ReplyCommentDialog.class);
        tap(dialog.findViewById(R.id.cd_queding));
        assertEquals("不能回复空消息", toast());
        ((EditText) dialog.findViewById(R.id.et_huifu)).setText("感谢好评，欢迎再次光临");
        tap(dialog.findViewById(R.id.cd_queding));
        assertEquals("回复成功", toast());
        // The answered review leaves tab 1 at once.
        assertEquals(0, rows(reviews(a)));

        tab(a, 2);
        assertEquals(2, rows(reviews(a)));
        assertTrue(texts(reviews(a)).contains("做工不错，尺寸合适"));
        // A freshly opened store screen shows the review counter at 0.
        assertEquals("0", text(openStore(), R.id.tv_pingjia_num));
    }
}
