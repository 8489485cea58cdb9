/*
 * Shows a two-page ViewPager of the store and goods fragments under a MagicIndicator tab strip,
 * and ViewPagerHelper keeps the two in step. The page count comes from fragmentList, but the tab
 * count comes from the title array. If their lengths ever differ, tabs and pages stop matching.
 * Everything is built once in init, and the back icon just finishes the activity.
 */
package com.bralavan.warehouse.ui.main.furniture;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BaseFragment;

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

/**
 * 家居云仓: the cloud stores and their goods as two tabs.
 */
public class FurnitureActivity extends BaseActivity {

    /**
     * Titles follow fragmentList by index.
     */
    private final String[] title = {"店铺", "商品"};
    /**
     * Filled in init, and getItem returns these same instances, so each page is the fragment
     * created there.
     */
    private final List<BaseFragment> fragmentList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_furniture;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        findViewById(R.id.ivFurnitureBack).setOnClickListener(v -> finish());

        // Insertion order fixes the page index: 0 is the store fragment and 1 is the goods
        // fragment, matching the title order.
        fragmentList.add(FurnitureStoreFragment.getInstance());
        fragmentList.add(FurnitureGoodsFragment.getInstance());

        ViewPager pager = findViewById(R.id.vpFurniture);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        // A limit equal to the page count keeps both fragments attached, so switching tabs does
        // not destroy and rebuild either page's view.
        pager.setOffscreenPageLimit(fragmentList.size());

        MagicIndicator indicator = findViewById(R.id.miFurniture);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the pager scrolls, rather than switching at the page change.
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.text_20));
                titleView.setSelectedColor(getResources().getColor(R.color.indicatorbg1));
                titleView.setText(title[index]);
                // Tapping a title only moves the pager; the indicator then follows through the
                // ViewPagerHelper binding at the end of init.
                titleView.setOnClickListener(v -> pager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator line = new LinePagerIndicator(context);
                line.setColors(getResources().getColor(R.color.indicatorbg1));
                // MODE_WRAP_CONTENT sizes the underline to the title text instead of the whole tab
                // cell.
                line.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return line;
            }
        });
        // Adjust mode spreads the two tabs evenly over the indicator's width instead of laying
        // them out to scroll.
        navigator.setAdjustMode(true);
        indicator.setNavigator(navigator);
        // Forwards the pager's scroll and selection events to the indicator, so the line and title
        // colours track swipes as well as taps.
        ViewPagerHelper.bind(indicator, pager);
    }
}
