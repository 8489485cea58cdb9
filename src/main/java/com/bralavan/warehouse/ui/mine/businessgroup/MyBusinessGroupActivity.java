/*
 * Hosts the 商群 list in a FansFragment placed in fl_content, under a title bar whose visible back
 * arrow finishes the activity; startThis is the entry point that opens it from a Context.
 */
package com.bralavan.warehouse.ui.mine.businessgroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;

/**
 * @description: 我的商群
 */
public class MyBusinessGroupActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public static void startThis(Context context) {
        context.startActivity(new Intent(context,MyBusinessGroupActivity.class));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_my_business;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        tvTitle.setText("我的商群");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(v->{
            finish();
        });
        // replace puts a new fragment into fl_content each time init runs, dropping any fragment
        // already there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,new FansFragment(GroupType.商群)).commit();
    }

}
