/*
 * Shows a network-error screen with a retry view. Tapping retry checks connectivity: if a network
 * is available it posts a NetworkEventBean on the default EventBus and closes the screen,
 * otherwise it shows a toast and stays open. Callers open the screen through startThis, and the
 * layout supplies the tv_repeat view that init wires up.
 */
package com.bralavan.warehouse.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.NetworkEventBean;
import com.bralavan.warehouse.utils.DkNetworkUtils;
import com.bralavan.warehouse.utils.DkToastUtils;

import org.greenrobot.eventbus.EventBus;

public class NetworkErrorActivity extends BaseActivity {
    @BindView(R.id.tv_repeat)
    TextView tv_repeat;

    /**
     * Builds an explicit intent for this activity from whatever Context the caller holds, with no
     * extras, so the screen needs no input.
     */
    public static void startThis(Context context) {
        context.startActivity(new Intent(context, NetworkErrorActivity.class));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_network_error;
    }

    @Override
    public BasePresenter<?> setPresenter() {
        // There is no presenter; all behaviour lives in the retry listener set up in init.
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleOtherColor(R.color.bg_97, false);
        // tv_repeat is already bound by the time init runs, so the listener can be attached here.
        tv_repeat.setOnClickListener(v -> {
            if (DkNetworkUtils.isNetworkAvailable(mContext))
            {
                // The event is posted before finish so that subscribers learn the network is back
                // even as this screen goes away.
                EventBus.getDefault().post(new NetworkEventBean());
                finish();
            }
            else
            {
                // With no network the activity deliberately stays open so the user can connect and
                // tap retry again.
                DkToastUtils.showToast("未连接上网络，请先连接上再重试");
            }
        });
    }
}
