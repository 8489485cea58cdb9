/*
 * Asks for storage, camera, microphone and phone-state permissions, then opens the chat screen
 * from the launching intent whatever the user answered. The request's Disposable is kept in
 * subscribe so that onDestroy can cancel a request that is still pending. When the result arrives,
 * chat() reads the current intent's extras and, if they hold a ChatInfo under "chatInfo", puts a
 * ChatFragment with the whole bundle into R.id.empty_view. onNewIntent swaps in the new intent and
 * runs the same flow again.
 */
package com.bralavan.warehouse.ui.im;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.utils.DkToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.Set;

public class ChatActivity extends BaseActivity {

    /**
     * The five permissions are asked for in one request; RxPermissions' request() emits a single
     * boolean that is true only if every one of them is granted.
     */
    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

    /**
     * This is set on each init() call, and later calls overwrite it, so onDestroy disposes only
     * the latest request.
     */
    private Disposable subscribe;

    private void init() {
        subscribe = new RxPermissions(this).request(permissions).subscribe(granted -> {
            if (granted) {
                chat(getIntent());
            } else {
                // A partial refusal only shows a warning toast; the chat is still opened on the
                // next line.
                DkToastUtils.showToast("未全部授权，部分功能可能无法使用！");
                chat(getIntent());
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This must come before init(), because chat() reads getIntent() only when the permission
        // result arrives.
        setIntent(intent);
        // Runs the same permission-then-chat flow again, on the new intent.
        init();
    }

    private void chat(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            Uri uri = intent.getData();
            if (uri != null) {
                Set<String> queryParameterNames = uri.getQueryParameterNames();
                if (queryParameterNames != null) {
                    String name = null;
                    for (String key : queryParameterNames) {
                        name = uri.getQueryParameter(key);
                    }
                }
            }
        } else {
            String ex = bundle.getString("ext");
            Set<String> keySet = bundle.keySet();
            if (keySet != null) {
                for (String key : keySet) {
                    bundle.getString(key);
                }
            }

            ChatInfo chatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
            // Without a ChatInfo no fragment is added, so the container stays empty.
            if (null == chatInfo) {
                return;
            }
            ChatFragment chatFragment = new ChatFragment();
            // The fragment gets the whole bundle, so it reads "chatInfo" and the optional
            // goods_info extra from its own arguments.
            chatFragment.setArguments(bundle);

            // commitAllowingStateLoss lets the swap go through even when the permission result
            // arrives after the activity saved its state, where commit() would throw.
            getFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        init();
    }

    @Override
    protected int setLayout() {
        return R.layout.chat_activity;
    }
}
