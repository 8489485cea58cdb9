/*
 * Store management screen built from four fragment tabs. init styles the toolbar and calls
 * initViewPager. initViewPager fills two parallel lists, one of fragments and one of tab titles,
 * and hands them to a FragmentPagerAdapter shown through a ViewPager linked to a TabLayout.
 * Activity results are passed on to the store settings fragment.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BaseFragment;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.ui.mine.store.fragment.UNI02DianPuDanBaoRenFragment;
import com.bralavan.warehouse.ui.mine.store.fragment.UNI02DianPuSheZhiFragment;
import com.bralavan.warehouse.ui.mine.store.fragment.UNI02HeTongGuanLiFragment;
import com.bralavan.warehouse.ui.mine.store.fragment.UNI02RuZhuXinXiFragment;

import java.util.ArrayList;

public class UNI02StoreManageActivity extends BaseActivity {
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
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.order_deawerlayout)
    LinearLayout orderDeawerlayout;
    /**
     * The two lists are parallel: the title at index i labels the fragment at index i. Both must
     * keep the same length, because getPageTitle indexes titles by the adapter position.
     */
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitleDataList = new ArrayList<>();
    private MyAdapter myAdapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_store_manage;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue();
        tvToolbarCenter.setText("店铺管理");
        toolbar.setBackgroundColor(getResources().getColor(R.color.main_color2));
        initViewPager();
    }

    @Override
    public BasePresenter<?> setPresenter() {
        return null;
    }

    /**
     * Meant to run once from init, because a second call would append four more fragments and
     * titles.
     */
    public void initViewPager() {

        mFragments.add(new UNI02DianPuSheZhiFragment());
        mFragments.add(new UNI02RuZhuXinXiFragment());
        mFragments.add(new UNI02HeTongGuanLiFragment());
        mFragments.add(new UNI02DianPuDanBaoRenFragment());

        mTitleDataList.add("店铺设置");
        mTitleDataList.add("入驻信息");
        mTitleDataList.add("合同管理");
        mTitleDataList.add("店铺担保人");

        myAdapter = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myAdapter);
        // The limit equals the page count of four, so every tab stays alive while the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(mFragments.size());

        tlGuarantee.setTabIndicatorFullWidth(false);
        // setupWithViewPager builds the tabs from the adapter's getPageTitle values, so the
        // adapter must be set before this call.
        tlGuarantee.setupWithViewPager(viewPager);


    }

    /**
     * Prefers the settings fragment that the FragmentManager actually holds and falls back to the
     * first list entry. After the activity is recreated, the manager can hold restored instances
     * instead of the ones in mFragments. Results are passed only to this fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment target = mFragments.get(0);
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof UNI02DianPuSheZhiFragment) {
                target = f;
                break;
            }
        }
        target.onActivityResult(requestCode,resultCode,data);
    }

    /**
     * Bound to the left toolbar image, which closes the screen.
     */
    @OnClick(R.id.iv_toolbar_left)
    public void onClick() {
        finish();
    }

    /**
     * Reads the activity's lists directly, so the item count and titles always match what
     * initViewPager added.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleDataList.get(position);
        }

    }

}
