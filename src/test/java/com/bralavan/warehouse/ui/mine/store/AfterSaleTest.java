/*
 * Robolectric tests of a store's after-sales screens, opened through the inherited openStore.
 * Refunds and returns are answered through one reason dialog (answer), which refuses an empty
 * reply. The tests check the toast, the changed row or detail status, and, for a refund, the
 * buyer's revenue figure. A complaint appeal attaches a picture uploaded to OSS. uploaded decides
 * from the log whether each picked key has been confirmed, and a submit sent before that is told
 * to wait. A negotiation message reuses the appeal screen and appears in the history when it is
 * reopened.
 */
package com.bralavan.warehouse.ui.mine.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.seller.SellerTestBase;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.mine.store.activity.UNI02AfterSaleDetailActivity;
import com.bralavan.warehouse.ui.mine.store.activity.UNI02AfterSaleManagerActivity;
import com.bralavan.warehouse.ui.mine.store.activity.UNI02AfterSaleOrderActivity;
import com.bralavan.warehouse.ui.mine.store.activity.UNI02ComplaintActivity;
import com.bralavan.warehouse.ui.mine.store.activity.UNI02ComplaintAppealActivity;
import com.bralavan.warehouse.ui.mine.store.activity.UNI02ComplaintDetailActivity;
import com.bralavan.warehouse.ui.mine.store.activity.UNI02ConsultativeHistoryActivity;
import com.bralavan.warehouse.ui.mine.store.dialog.UNI02AfterSaleDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** Store ▸ 售后管理: refunds and returns agreed or refused, complaints appealed and talked over. */
public class AfterSaleTest extends SellerTestBase {

    private static UNI02AfterSaleManagerActivity openAfterSale() {
        // ll_shouhou on the store screen opens the after-sales manager.
        return open(openStore(), R.id.ll_shouhou, UNI02AfterSaleManagerActivity.class);
    }

    private static RecyclerView cases(UNI02AfterSaleOrderActivity a) {
        return a.findViewById(R.id.rv_aftersale_order);
    }

    /**
     * The same dialog answers both agree and refuse. The reason is typed into et_season and
     * confirmed with cd_queding.
     */
    private static void answer(String reason) {
        UNI02AfterSaleDialog dialog = shown(UNI02AfterSaleDialog.class);
        ((EditText) dialog.findViewById(R.id.et_season)).setText(reason);
        tap(dialog.findViewById(R.id.cd_queding));
    }

    /** Whether OSS has confirmed the upload of each picture the appeal screen picked (the screen logs each key it hears of). */
    private static boolean uploaded(UNI02ComplaintAppealActivity appeal) {
        // Collects every message logged under the tag TAG.
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG")) logged.add(item.msg);
        // Each key in mFileList needs a matching "OssImgPath: " line. For example, with key k1
        // picked, the log must hold "OssImgPath: k1". An empty list passes at once.
        for (Object key : (List<?>) field(appeal, "mFileList")) if (!logged.contains("OssImgPath: " + key)) return false;
        return true;
    }

    @Test
    public void anAppealWaitsForItsPictureToUpload() throws Exception {
        UNI02ComplaintActivity complaints = open(openAfterSale(), R.id.ll_tousu, UNI02ComplaintActivity.class);
        tap(row(complaints.findViewById(R.id.rv_complaint_order), 0).findViewById(R.id.cd_left));
        UNI02ComplaintAppealActivity appeal = next(complaints, UNI02ComplaintAppealActivity.class);
        type(appeal, R.id.et_messsage, "划痕为买家使用造成，有签收照片");
        tap(appeal, R.id.iv_select);
        // The picture is picked and 提交 tapped at once, before the upload has answered.
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(appeal).getNextStartedActivityForResult();
        // receiveResult is given the intent the screen itself started, so the picked file reaches
        // the screen as the answer to that request.
        Shadows.shadowOf(appeal).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("proof.png"))));
        tap(appeal, R.id.tv_tijiao);
        // The submit is refused while the upload is pending, then accepted once every key is
        // logged.
        assertEquals("图片上传中,请稍候", toast());
        waitFor(() -> uploaded(appeal));
        tap(appeal, R.id.tv_tijiao);
        assertEquals("申诉已提交", toast());
    }

    @Test
    public void anAgreedRefundIsPaidBackToTheBuyer() {
        UNI02AfterSaleManagerActivity manager = openAfterSale();
        // The manager's counts show one refund and one return pending.
        assertEquals("1", text(manager, R.id.tv_refound_num));
        assertEquals("1", text(manager, R.id.tv_return_num));
        UNI02AfterSaleOrderActivity refunds = open(manager, R.id.ll_tuikuan, UNI02AfterSaleOrderActivity.class);
        // There are three refund cases, and the first offers 同意退款 through cd_right.
        assertEquals(3, rows(cases(refunds)));
        assertTrue(texts(row(cases(refunds), 0)).contains("同意退款"));
        tap(row(cases(refunds), 0).findViewById(R.id.cd_right));
        answer("同意退款");
        assertEquals("已同意", toast());
        // The same row now reports the refund as done.
        assertTrue(texts(row(cases(refunds), 0)).contains("退款成功"));

        MainActivity main = lisi();
        // The fifth tab of lisi's main screen shows the revenue figure checked here.
        tab(main, 4);
        assertEquals("3999.00", text(main, R.id.tvRevenue));
    }

    @Test
    public void aReturnIsAgreedOrRefusedFromItsDetail() {
        UNI02AfterSaleOrderActivity returns = open(openAfterSale(), R.id.ll_tuihuo, UNI02AfterSaleOrderActivity.class);
        tap(row(cases(returns), 0));
        UNI02AfterSaleDetailActivity detail = next(returns, UNI02AfterSaleDetailActivity.class);
        assertEquals("退货退款", text(detail, R.id.tv_status));
        tap(detail, R.id.tv_left);
        // Confirming with no reason is refused before the real reply is sent.
        tap(shown(UNI02AfterSaleDialog.class).findViewById(R.id.cd_queding));
        assertEquals("回复信息不能为空", toast());
        answer("请先寄回商品");
        assertEquals("已拒绝", toast());
        // After the refusal the status reads 商家已拒绝, and ll_tuikuan is no longer shown.
        assertEquals("商家已拒绝", text(detail, R.id.tv_orderstatus));
        assertFalse(detail.findViewById(R.id.ll_tuikuan).isShown());
    }

    @Test
    public void anAppealAndAMessageJoinTheNegotiation() throws Exception {
        UNI02ComplaintActivity complaints = open(openAfterSale(), R.id.ll_tousu, UNI02ComplaintActivity.class);
        RecyclerView list = complaints.findViewById(R.id.rv_complaint_order);
        // There are two complaints: row 0 awaits an appeal, and row 1, opened below, awaits
        // arbitration.
        assertEquals(2, rows(list));
        assertTrue(texts(row(list, 0)).contains("待申诉"));
        tap(row(list, 0).findViewById(R.id.cd_left));
        UNI02ComplaintAppealActivity appeal = next(complaints, UNI02ComplaintAppealActivity.class);
        tap(appeal, R.id.iv_select);
        pick(appeal, picture("proof.png"));
        // Waiting for the upload first means the single submit is accepted.
        waitFor(() -> uploaded(appeal));
        type(appeal, R.id.et_messsage, "划痕为买家使用造成，有签收照片");
        tap(appeal, R.id.tv_tijiao);
        assertEquals("申诉已提交", toast());

        // Row 1's cd_right opens the complaint's detail rather than an appeal.
        tap(row(list, 1).findViewById(R.id.cd_right));
        UNI02ComplaintDetailActivity detail = next(complaints, UNI02ComplaintDetailActivity.class);
        assertEquals("待仲裁", text(detail, R.id.tv_status));
        tap(detail, R.id.tv_anniu);
        UNI02ConsultativeHistoryActivity history = next(detail, UNI02ConsultativeHistoryActivity.class);
        RecyclerView talks = history.findViewById(R.id.rv_list);
        // The history starts with four entries.
        assertEquals(4, rows(talks));
        tap(history, R.id.cv_image);
        // cv_image opens the appeal activity again, used here to send a text message with no
        // picture.
        UNI02ComplaintAppealActivity message = next(history, UNI02ComplaintAppealActivity.class);
        type(message, R.id.et_messsage, "已联系物流核实");
        tap(message, R.id.tv_tijiao);
        assertEquals("发送成功", toast());

        // Reopening the history from the same detail screen shows the new message among its
        // entries.
        tap(detail, R.id.tv_anniu);
        UNI02ConsultativeHistoryActivity again = next(detail, UNI02ConsultativeHistoryActivity.class);
        assertTrue(texts(again.findViewById(R.id.rv_list)).contains("已联系物流核实"));
    }
}
