/*
 * Shows the disabled-person certification screen: a blue title bar whose back arrow calls
 * onBackPressed, and a DisabledFragment placed in R.id.fl_content. setPresenter returns null, so
 * the screen runs without a presenter.
 */
package com.bralavan.warehouse.ui.mine.cjr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;
import com.bralavan.warehouse.view.toobar.ToolbarLeftlistener;

/**
 * 残疾人认证
 */
public class DisabledPeopleActivity extends BaseActivity {
    /**
     * Opens the screen with a plain Intent that carries no extras.
     */
    public static void startThis(Context context) {
        context.startActivity(new Intent(context, DisabledPeopleActivity.class));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_disabled_people;
    }

    @Override
    public BasePresenter<?> setPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        ToolbarBuilder.with(this).setTitle("残疾人认证").setLeftListener(new ToolbarLeftlistener() {
            @Override
            public void leftClick() {
                onBackPressed();
            }
        }).bind();
        // A recreated activity keeps its restored fragment, which carries the picked slot and the
        // uploaded images.
        if (savedInstanceState == null) {
            // replace clears anything already in fl_content, and the null tag means the fragment
            // can only be looked up by its container id.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, DisabledFragment.newInstance(),null).commit();
        }
    }
}
