/*
 * Screen that hosts the order list: it sets up the title bar with a back button and puts a
 * MyOrderFragment into the content container. An optional "orderState" extra is passed on to the
 * fragment so it opens on the matching tab.
 */
package com.bralavan.warehouse.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public static void startThis(Context context) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * orderState is used as the tab index in MyOrderFragment, e.g. 2 opens the third tab.
     */
    public static void startThis(Context context, int orderState) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra("orderState", orderState);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        tvTitle.setText("订单管理");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(view -> finish());
        // Defaults to 0, the first tab, when the activity was started without the extra.
        int orderState = getIntent().getIntExtra("orderState", 0);
        // Uses replace, so any fragment already in fl_content is swapped out instead of stacked.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, MyOrderFragment.newInstance(false, orderState), null)
                .commit();

    }

}
