/*
 * Hosts the footprint screen: a title bar, a ViewPager of footprint fragments and a tab indicator
 * bound to the pager. init sets the title from the first tab name, makes the back button finish
 * the activity, adds a FootPrintFragment and attaches the pager adapter. It then binds the
 * indicator to the pager so page changes move it. initIndicator builds one tab per title and
 * matches each tab to the page with the same index when tapped.
 */
package com.bralavan.warehouse.ui.mine.footprint;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BaseFragment;
import com.bralavan.warehouse.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class FootPrintActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Pages in tab order. The pager adapter and the offscreen limit both read this list, so it
     * must be filled before initViewPager.
     */
    List<BaseFragment> fragmentList = new ArrayList<>();

    /**
     * Tab labels: entry i names page i, and entry 0 is also the screen title.
     */
    String[] title = new String[]{"我的足迹","粉丝足迹"};
    FavoritePagerAdapter favoritePagerAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        tvTitle.setText(title[0]);
        findViewById(R.id.iv_toolbar_left).setOnClickListener(view->finish());
        // Must happen before initViewPager, which reads the list size for the offscreen limit.
        fragmentList.add(new FootPrintFragment());
        initViewPager();

        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_foot_print;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    private void initViewPager() {
        favoritePagerAdapter = new FavoritePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(favoritePagerAdapter);
        // The limit equals the page count, so no page is torn down when the user swipes away; with
        // the single fragment added here it is 1.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
    }

    /**
     * Serves pages straight from fragmentList, by position, and reports its size as the page
     * count.
     */
    private class FavoritePagerAdapter extends FragmentPagerAdapter {

        FavoritePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }


    /**
     * Builds one tab per title with white text in both states and a white underline sized to the
     * text. Tapping a tab moves the pager to the same index, and adjust mode spreads the tabs
     * evenly across the width.
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title == null ? 0 :title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setText(title[index]);

                simplePagerTitleView.setOnClickListener(v -> {
                    // 切换viewpager
                    mViewPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(getResources().getColor(R.color.white));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return linePagerIndicator;
            }
        });
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
    }

}
