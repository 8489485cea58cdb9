/*
 * Writes order reviews and reads them back. One test reviews from the 待评价 list and follows 查看评价 to
 * the review details. Another reviews from an order's detail page, and a third checks that
 * DateTimeUtil keeps a late-evening time on its own day in Asia/Shanghai. pickPicture(), which
 * RefundApplyTest and AfterSaleTest also call, answers the activity's last started-for-result
 * request with a copy of a bundled image.
 */
package com.bralavan.warehouse.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.utils.DateTimeUtil;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** 评价 on an order to review → CommentOrderListActivity; 查看评价 → ViewCommentActivity → EvaluateDetailsActivity. */
public class CommentTest extends OrdersTest {

    @Test
    public void aReviewWithStarsTextAndAPictureIsShownAfterwards() throws Exception {
        MyOrderActivity orders = orders("待评价");
        tap(row(page(orders, 4), 0), "评价");
        CommentOrderListActivity comment = next(orders, CommentOrderListActivity.class);
        View goods = ((RecyclerView) comment.findViewById(R.id.recyclerView)).getChildAt(0);
        assertTrue(texts(goods).contains("纯棉四件套"));

        // Submitting before any text is typed is refused with the empty-comment toast.
        tap(comment, "提交");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        goods.findViewById(R.id.iv_fl4).performClick();
        ((EditText) goods.findViewById(R.id.et_content)).setText("面料柔软,颜色正"); // a typed comma stays inside the review
        goods.findViewById(R.id.rv_up_image).findViewById(R.id.iv_add).performClick();
        pickPicture(comment);
        passDebounceWindows();
        tap(comment, "提交");
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        next(comment, com.bralavan.warehouse.ui.order.EvaluateSuccessActivity.class);

        // The 待评价 tab, which lists two orders before any review, now keeps one.
        assertEquals(1, page(orders, 4).getLocalData().size());
        // Row 6 of the 全部 tab is expected to be the order just reviewed, now offering 查看评价.
        tap(row(page(orders, 0), 6), "查看评价");
        ViewCommentActivity view = next(orders, ViewCommentActivity.class);
        assertTrue(texts(view.getWindow().getDecorView()).contains("纯棉四件套"));
        view.findViewById(R.id.tv_look_evaluate).performClick();
        EvaluateDetailsActivity details = next(view, EvaluateDetailsActivity.class);
        // The comma typed as ',' comes back as '，', and the review text is kept whole rather than
        // split at the comma.
        assertEquals("面料柔软，颜色正", ((TextView) details.findViewById(R.id.tv_valuate_content)).getText().toString());
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.rv_evaluate_list)).getAdapter().getItemCount());
    }

    @Test
    public void theDetailPagesReviewMarksTheOrderReviewed() throws Exception {
        MyOrderActivity orders = orders("待评价");
        row(page(orders, 4), 0).findViewById(R.id.rootView).performClick();
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        tap(detail, "添加评论");
        CommentOrderActivity comment = next(detail, CommentOrderActivity.class);
        View goods = ((RecyclerView) comment.findViewById(R.id.recyclerView)).getChildAt(0);
        ((EditText) goods.findViewById(R.id.et_content)).setText("包装完好,发货快");
        tap(comment, "提交");
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The detail page, still open behind the review form, now shows the reviewed state.
        assertTrue(texts(detail.findViewById(R.id.ll_root)).contains("订单已评价"));
    }

    /** The review's date stays the day it was written on a phone in China, whose zone prints as CST. */
    @Test
    public void theReviewDateKeepsItsDayInChina() {
        // TimeZone.setDefault is JVM-wide, so the old zone is saved here and restored in finally
        // to keep it from leaking into later tests.
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
            // 23:39:48 is 20 minutes 12 seconds before midnight. Any forward shift longer than
            // that would print 2020-07-05.
            assertEquals("2020-07-04", DateTimeUtil.setTimeThree("2020-07-04 23:39:48"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** Answers the system picker that {@code on} opened last with one picture, as a user picking it does. */
    static void pickPicture(Activity on) throws Exception {
        // The tap before this call must have started an activity for result, or request is null
        // and the next steps fail.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(on).getNextStartedActivityForResult();
        File picture = new File(on.getCacheDir(), "picked.png");
        // Copies /img/goods.png from the test resources into the cache dir, so the result points
        // at a real file. REPLACE_EXISTING lets later calls reuse the same name.
        try (InputStream in = CommentTest.class.getResourceAsStream("/img/goods.png")) {
            Files.copy(in, picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The result data is a Uri parsed from the bare absolute path, with no file scheme.
        Shadows.shadowOf(on).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse(picture.getAbsolutePath())));
        // Runs the work the result posted before the caller goes on to submit.
        settle();
    }
}
