/*
 * Handles a payment return delivered as an intent whose data URI carries a payCode query
 * parameter. init and onNewIntent share one path, so the first launch and later redeliveries are
 * treated alike. A payCode of "2" counts as success; any other value shows a failure toast and may
 * post a failure bean on the default EventBus. The stored sdPayTypeCode preference picks the
 * follow-up, and the activity finishes after handling any URI.
 */
package com.bralavan.warehouse.ui.pay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.bean.eventbus.PayResultEventBusBean;
import com.bralavan.warehouse.utils.DkSPUtils;
import com.bralavan.warehouse.utils.DkToastUtils;

import org.greenrobot.eventbus.EventBus;

public class SDPayResultActivity extends BaseActivity {
    @Override
    protected int setLayout() {
        return R.layout.activity_sd_pay_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        if(uri != null){

            String payCode = uri.getQueryParameter("payCode");
            Log.e("TAG", "payCode:" + payCode);
            // With nothing stored, the code defaults to "0". The checks use contains, so on
            // success "0" leads to omyoStartPayResultAcitivty, a code like "2" opens
            // PayResultActivity, and one containing "1" but not "0" does neither.
            String sdPayTypeCode = DkSPUtils.getString("sdPayTypeCode", "0");
            if(TextUtils.equals(payCode,"2")){
                DkToastUtils.showToast("支付成功");
                if(sdPayTypeCode.contains("0")){
                    omyoStartPayResultAcitivty(new PayResultEventBusBean());
                }else if(!sdPayTypeCode.contains("1")){
                    startPayResultAcitivty(new PayResultEventBusBean());
                }

            }else{
                DkToastUtils.showToast("支付失败");
                // The failure bean is posted only when the stored code contains "0" or "2"; for
                // example, "2" posts it and "1" does not.
                if (sdPayTypeCode != null ) {
                    if (sdPayTypeCode.contains("0") ||
                            sdPayTypeCode.contains("2") ) {
                        PayResultEventBusBean refreashBuySuccessBus = new PayResultEventBusBean();
                        refreashBuySuccessBus.isSuccess = false;
                        EventBus.getDefault().post(refreashBuySuccessBus);
                    }
                }
            }
            // finish happens only when a URI was present; an intent without data leaves this
            // screen open.
            finish();
        }
    }
    private void startPayResultAcitivty(PayResultEventBusBean refreashBuySuccessBus) {
        Intent intent = new Intent(this, PayResultActivity.class);
        // The amount comes from the sdPayMoney preference, or null if it was never stored.
        refreashBuySuccessBus.money = DkSPUtils.getString("sdPayMoney", null);
        intent.putExtra(PayResultActivity.KEY_DATA, refreashBuySuccessBus);
        startActivity(intent);
    }

    private void omyoStartPayResultAcitivty(PayResultEventBusBean refreashBuySuccessBus) {
        // Only stores the saved amount on the given bean; nothing else is done with it here.
        refreashBuySuccessBus.money = DkSPUtils.getString("sdPayMoney", null);
    }
}
