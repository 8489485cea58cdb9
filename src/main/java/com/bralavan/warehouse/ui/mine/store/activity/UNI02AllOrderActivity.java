/*
 * Shows the store's orders under six status tabs, each backed by its own UNI02AllOrderFragment. At
 * start, the status in the "OrdersState" extra picks the first tab shown. All six fragments are
 * added to one container at once, and switching tabs only hides and shows them. Tab position,
 * index in mOrdersStateList and index in mFragmentList all follow the same 0 to 5 order, which
 * selectOrderFragment and onActivityResult depend on. The right toolbar area opens order search,
 * and a result code of 1 refreshes two of the fragments.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.ui.mine.store.dialog.CityShipCertificationDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UNI02AllOrderActivity extends BaseActivity {
    /**
     * The status string picks the opening tab; a value that is not one of the six in initFragment
     * opens tab 0.
     */
    public static void startThis(Activity context, String ordersState) {
        context.startActivity(new Intent(context, UNI02AllOrderActivity.class).putExtra("OrdersState", ordersState));
    }

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tl_guarantee)
    TabLayout tlGuarantee;
    @BindView(R.id.order_deawerlayout)
    LinearLayout orderDeawerlayout;

    /**
     * Status string for the shown tab; it starts as the extra's value, which may be null.
     */
    private String mOrdersState = "default";
    List<String> mOrdersStateList = new ArrayList<>();
    /**
     * Index i holds the fragment made with getInstance(i), matching tab i.
     */
    List<UNI02AllOrderFragment> mFragmentList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_all_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        tvToolbarCenter.setText("我的订单");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_jiantou);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        ivToolbarRight.setImageResource(R.mipmap.icon_suosuo);

        mOrdersState = getIntent().getStringExtra("OrdersState");
        // Tabs must exist before initFragment runs, because it ends by selecting one.
        initTabLayout();
        initFragment();

    }

    private void initFragment() {
        mOrdersStateList.clear();
        mFragmentList.clear();
        mOrdersStateList.add("default");
        mOrdersStateList.add("new");
        mOrdersStateList.add("pay");
        mOrdersStateList.add("send");
        mOrdersStateList.add("cancel");
        mOrdersStateList.add("finish");

        // Stays 0 when the extra is null or matches none of the six; for example "send" gives 3,
        // while null gives 0, because equals is called on the list entry.
        int selectIndex = 0;
        for (int i = 0; i <= mOrdersStateList.size() - 1; i++) {
            mFragmentList.add(UNI02AllOrderFragment.getInstance(i));
            if (mOrdersStateList.get(i).equals(mOrdersState)) {
                selectIndex = i;
            }
        }

        // All six are attached up front; the fixed indexes 0 to 5 require exactly six entries in
        // the list.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.flContent, mFragmentList.get(0), "")
                .add(R.id.flContent, mFragmentList.get(1), "")
                .add(R.id.flContent, mFragmentList.get(2), "")
                .add(R.id.flContent, mFragmentList.get(3), "")
                .add(R.id.flContent, mFragmentList.get(4), "")
                .add(R.id.flContent, mFragmentList.get(5), "")
                .commit();
        selectOrderFragment(selectIndex);
    }

    @OnClick({R.id.ll_toolbar_left, R.id.ll_toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.ll_toolbar_right:
                startActivity(new Intent(this, UNI02OrderSearchActivity.class));
                break;
        }
    }

    public void initTabLayout() {

        tlGuarantee.addTab(tlGuarantee.newTab().setText("全部"));
        tlGuarantee.addTab(tlGuarantee.newTab().setText("待付款"));
        tlGuarantee.addTab(tlGuarantee.newTab().setText("待发货"));
        tlGuarantee.addTab(tlGuarantee.newTab().setText("已发货"));
        tlGuarantee.addTab(tlGuarantee.newTab().setText("已取消"));
        tlGuarantee.addTab(tlGuarantee.newTab().setText("已完成"));
        tlGuarantee.setTabIndicatorFullWidth(false);
        // Attached after the tabs are added, so TabLayout's automatic selection of the first added
        // tab does not call selectOrderFragment before the fragments exist.
        tlGuarantee.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectOrderFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * position must be 0 to 5; any other value skips the switch and makes mFragmentList.get throw.
     */
    private void selectOrderFragment(int position) {
        switch (position) {
            case 0:
                mOrdersState = "default";
                // select() on a tab that is not yet selected fires onTabSelected, which calls this
                // method again with the same position; in that inner call the tab is already
                // selected, so it is only reselected, and the hide/show runs twice with the same
                // result.
                Objects.requireNonNull(tlGuarantee.getTabAt(0)).select();
                break;
            case 1:
                mOrdersState = "new";
                Objects.requireNonNull(tlGuarantee.getTabAt(1)).select();
                break;
            case 2:
                mOrdersState = "pay";
                Objects.requireNonNull(tlGuarantee.getTabAt(2)).select();
                break;
            case 3:
                mOrdersState = "send";
                Objects.requireNonNull(tlGuarantee.getTabAt(3)).select();
                break;
            case 4:
                mOrdersState = "cancel";
                Objects.requireNonNull(tlGuarantee.getTabAt(4)).select();
                break;
            case 5:
                mOrdersState = "finish";
                Objects.requireNonNull(tlGuarantee.getTabAt(5)).select();
                break;
        }
        // Hides all six, then shows the chosen one in the same transaction.
        getSupportFragmentManager().beginTransaction()
                .hide(mFragmentList.get(0)).hide(mFragmentList.get(1)).hide(mFragmentList.get(2))
                .hide(mFragmentList.get(3)).hide(mFragmentList.get(4)).hide(mFragmentList.get(5))
                .show(mFragmentList.get(position)).commit();
    }

    public void openShipDialog(String pzUrl) {
        // pzUrl is passed straight to the dialog, which is centered and dismissed by a tap outside
        // it.
        CityShipCertificationDialog cityShipCertificationDialog = new CityShipCertificationDialog(this, pzUrl);
        cityShipCertificationDialog.setCanceledOnTouchOutside(true);
        cityShipCertificationDialog.getWindow().setGravity(Gravity.CENTER);
        cityShipCertificationDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code qualifies; indexes 2 and 3 are the "pay" and "send" fragments, under
        // the awaiting-shipment and shipped tabs.
        if(resultCode==1){
            mFragmentList.get(2).update();
            mFragmentList.get(3).update();
        }
    }
}
