/*
 * Hosts the conversation list: it binds a toolbar titled 我的消息, then places a ConversationFragment
 * in fl_content if TIMManager's login status equals 1. Any other status shows a toast, opens
 * LoginActivity and finishes this screen.
 */
package com.bralavan.warehouse.ui.im;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.imsdk.TIMManager;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.ui.login.LoginActivity;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

public class ConversionActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        ToolbarBuilder.with(this)
                .setTitle("我的消息")
                .bind();
        if (TIMManager.getInstance().getLoginStatus() == 1) {
            ConversationFragment conversationFragment = new ConversationFragment();
            // A plain commit() is used here because this runs during init, before the state is
            // saved.
            getFragmentManager().beginTransaction().replace(R.id.fl_content, conversationFragment).commit();
        } else {
            DkToastUtils.showToast("登录过期，请重新登录");
            startActivity(new Intent(this, LoginActivity.class));
            // Finishing removes this screen from the back stack, so leaving the login screen does
            // not return here.
            finish();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_conversion_list;
    }

    @Override
    public BasePresenter<?> setPresenter() {
        return null;
    }
}
