package com.bralavan.warehouse.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.bralavan.warehouse.bean.NetworkEventBean;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.utils.DkNetworkUtils;
import com.bralavan.warehouse.utils.DkToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Network monitor registered by MainActivity: a regained connection is posted as NetworkEventBean
 * (as NetworkErrorActivity does on retry); a lost one is told with a toast.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        if (DkNetworkUtils.isNetworkAvailable(context)) {
            EventBus.getDefault().post(new NetworkEventBean());
        } else {
            DkToastUtils.showToast(MyNewSubscriber.ERR_NETWORK_MSG);
        }
    }
}
