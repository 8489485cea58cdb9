/*
 * Checks WXEntryActivity as WeChat reaches it. callBack packs a response into a bundle and sends
 * it to this app through the SDK's MMessageActV2 channel. It then builds the activity from the
 * intent that the send started. The test registers itself on the default EventBus before each test
 * and unregisters after. Its three subscribers append to posted as events arrive, so each test
 * compares a single list for both the events and their order.
 */
package com.bralavan.warehouse.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.bralavan.warehouse.bean.ebbean.EBModel;
import com.bralavan.warehouse.bean.ebbean.RefreashOrderListBus;
import com.bralavan.warehouse.bean.eventbus.PayResultEventBusBean;
import com.bralavan.warehouse.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** WXEntryActivity, started by the WeChat SDK's own channel with a response, posts and closes. */
public class WeChatCallbackTest extends MemberSteps {
    /**
     * Shared by the subscribers: an EBModel adds its content, a RefreashOrderListBus adds the word
     * orders, and a PayResultEventBusBean adds its isSuccess flag.
     */
    private final List<Object> posted = new ArrayList<>();

    @Subscribe
    public void onPayDone(EBModel event) {
        posted.add(event.content);
    }

    @Subscribe
    public void onOrders(RefreashOrderListBus event) {
        posted.add("orders");
    }

    @Subscribe
    public void onResult(PayResultEventBusBean event) {
        posted.add(event.isSuccess);
    }

    /**
     * The default bus is shared, so registering here and unregistering in stopListening keeps this
     * instance's subscribers from hearing another test's events.
     */
    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /** Sends {@code resp} to the app the way WeChat does, and builds the screen that it starts. */
    private static WXEntryActivity callBack(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token"); // WeChat's mark on what it sends
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Targeting this app's own package makes the send start an activity here; the lines below
        // check that it is WXEntryActivity.
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=";
        args.bundle = bundle;
        // Fails at once if the SDK channel does not send, before any started intent is read.
        assertTrue(MMessageActV2.send(app, args));
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), started.getComponent().getClassName());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, started).setup().get();
        // Runs the work the activity queued, so the toast and the posts exist when the caller
        // reads them.
        settle();
        return entry;
    }

    @Test
    public void paidMiniProgramIsToldAndRefreshesTheOrders() {
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        // respCode 0000 in extMsg is taken as a paid order; 9999 in the next test gives a failure.
        resp.extMsg = "{\"respCode\":\"0000\"}";
        WXEntryActivity entry = callBack(resp);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The list fixes the posting order: the pay-done model, then the order refresh, then the
        // result true.
        assertEquals(List.of("ORDER_PAY_DONE_WECHAT", "orders", true), posted);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void failedMiniProgramAndPayResponses() {
        WXLaunchMiniProgram.Resp failed = new WXLaunchMiniProgram.Resp();
        failed.extMsg = "{\"respCode\":\"9999\"}";
        assertTrue(callBack(failed).isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // A failed payment posts no order refresh, only the pay-done model and false.
        assertEquals(List.of("ORDER_PAY_DONE_WECHAT", false), posted);

        // Clearing lets the second response be checked on its own, since the activity posts to the
        // same list.
        posted.clear();
        PayResp pay = new PayResp();
        pay.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        assertTrue(callBack(pay).isFinishing());
        // A cancelled PayResp posts only the pay-done model, with no result event.
        assertEquals(List.of("ORDER_PAY_DONE_WECHAT"), posted);
    }
}
