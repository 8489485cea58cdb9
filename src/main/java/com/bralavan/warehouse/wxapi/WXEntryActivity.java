/*
 * Handles the WeChat SDK callback after a payment or mini-program launch, announces the outcome
 * over EventBus, then closes itself. Every response fires a generic done event. A mini-program
 * response also carries a result string in extMsg, which chooses the toast and the contents of the
 * posted result bean.
 */
package com.bralavan.warehouse.wxapi;

import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.bralavan.warehouse.bean.ebbean.EBModel;
import com.bralavan.warehouse.bean.ebbean.RefreashOrderListBus;
import com.bralavan.warehouse.bean.eventbus.PayResultEventBusBean;
import com.bralavan.warehouse.utils.DkToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 微信支付结果回调
 */


public class WXEntryActivity extends WXCallbackActivity {
    @Override
    public void onResp(BaseResp resp) {
        super.onResp(resp);
        // Posted for every response type, before errCode or the response type is examined.
        EventBus.getDefault().post(new EBModel("ORDER_PAY_DONE_WECHAT"));

        Log.d("WECHATPAY:", "微信回调,onPayFinish, errCode = " + resp.errCode);
        // 小程序返回的支付结果在 extMsg 中
        if(resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM)
        {
            //发送EventBus 刷新订单列表
            PayResultEventBusBean model = new PayResultEventBusBean();
            String str = ((WXLaunchMiniProgram.Resp) resp).extMsg;
            // The result is matched by substring of extMsg. A message containing neither code
            // still posts the bean with isSuccess unchanged.
            if (str.contains("0000")) {
                DkToastUtils.showToast("支付成功");
                EventBus.getDefault().post(new RefreashOrderListBus());
            } else if (str.contains("9999")) {
                DkToastUtils.showToast("支付失败");
                model.isSuccess = false;
            }
            EventBus.getDefault().post(model);
        }

        // Closes the activity after every response, whatever its type.
        finish();
    }
}
