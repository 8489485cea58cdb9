/*
 * Shows a web page in a PlayFragment under a toolbar titled with the passed name. Both back paths
 * offer the key to the fragment first, so the page history is walked back before the activity
 * closes.
 */
package com.bralavan.warehouse.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;

/**
 * Shows a web page (mini game, sign-in, H5 shop) in a PlayFragment under a toolbar titled with
 * the page's name.
 */
public class PlayActivity extends BaseActivity {
    private PlayFragment mPlayFragment;

    /**
     * url goes to the fragment and name goes to the toolbar title.
     */
    public static void startThis(Context context, String url, String name) {
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_play;
    }

    @Override
    public BasePresenter<?> setPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        ((TextView) findViewById(R.id.tv_toolbar_center)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.ll_toolbar_left).setOnClickListener(v -> {
            // A null event is enough here because the fragment only looks at the key code.
            if (!mPlayFragment.onKeyDown(KeyEvent.KEYCODE_BACK, null)) {
                finish();
            }
        });
        mPlayFragment = PlayFragment.newInstance(getIntent().getStringExtra("url"));
        getSupportFragmentManager().beginTransaction().replace(R.id.content, mPlayFragment).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the WebView has no earlier page, the key falls through to the base handling.
        if (mPlayFragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
