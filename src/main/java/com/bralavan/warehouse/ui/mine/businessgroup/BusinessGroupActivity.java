/*
 * Shows three swipeable list pages, one FansFragment for each GroupType (商群, 关注, 粉丝), under a row
 * of tab titles. startThis puts the page to open in the intent, and init reads it back. init then
 * builds the fragment list in the same order as title, sets up the pager before the indicator, and
 * binds the two so that swiping and tapping stay in step. FavoritePagerAdapter serves the
 * fragments straight from fragmentList, so list order is both page order and tab order.
 */
package com.bralavan.warehouse.ui.mine.businessgroup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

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

/**
 * Description:    我的商群
 */
public class BusinessGroupActivity extends BaseActivity {

    /**
     * Intent extra key, written by startThis and read by init.
     */
    public static String indexKey = "index";
    @BindView(R.id.magic_indicator)
    net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    FavoritePagerAdapter favoritePagerAdapter;
    /**
     * Filled once in init; position 0 is 商群, 1 is 关注 and 2 is 粉丝, matching title.
     */
    List<BaseFragment> fragmentList = new ArrayList<>();

    /**
     * @param activity 入口
     * @param index    0 商群,1 关注, 2粉丝
     */
    public static void startThis(Activity activity, int index) {
        // The page number travels as an int extra, so the activity can be opened on any tab
        // without shared state.
        Intent intent = new Intent(activity, BusinessGroupActivity.class);
        intent.putExtra(indexKey, index);
        activity.startActivity(intent);
    }

    /**
     * Opens on the first page, 商群.
     */
    public static void startThis(Activity activity) {
        startThis(activity, 0);
    }

    /**
     * Tab labels, indexed the same way as fragmentList; changing one without the other makes a tab
     * open the wrong page.
     */
    String[] title = {"商群", "关注", "粉丝"};
    /**
     * Page to show first; it defaults to 0 and is replaced from the intent in init.
     */
    int index = 0;

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Supplies one tab per title, so three titles give three tabs.
                return title == null ? 0 : title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Normal and selected colours are both white, so a tab's text does not change
                // colour; only the line indicator marks the selected tab.
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                colorTransitionPagerTitleView.setText(title[index]);
                // Tapping a tab moves the pager to that tab's page; the indicator then follows
                // through the ViewPagerHelper binding.
                colorTransitionPagerTitleView.setOnClickListener(view -> {
                    mViewPager.setCurrentItem(index);
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.white));
                // The underline is sized to the title text rather than to the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        // 设置是否自适应 模式
        commonNavigator.setAdjustMode(true);
        //关联
        magicIndicator.setNavigator(commonNavigator);
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        // Falls back to 0 when the extra is missing, for example when the activity is started
        // without startThis.
        index = getIntent().getIntExtra(indexKey, 0);
        // The same fragment class serves all three pages and differs only by the GroupType passed
        // in.
        fragmentList.add(new FansFragment(GroupType.商群));
        fragmentList.add(new FansFragment(GroupType.关注));
        fragmentList.add(new FansFragment(GroupType.粉丝));

        // The pager needs its adapter before the indicator is bound to it, so the pager is set up
        // first.
        initViewPager();
        initIndicator();
        // Forwards the pager's scroll and selection events to the indicator, which keeps the
        // underline moving with swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * 设置ViewPager滑动联级、预加载
     */
    private void initViewPager() {
        favoritePagerAdapter = new FavoritePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(favoritePagerAdapter);
        // With the limit equal to the page count (3), every page stays created while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        // ViewPager clamps an out-of-range value to its page range, so an index of 5 opens the
        // last page, 粉丝.
        mViewPager.setCurrentItem(index);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_favorite;
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter is used; the pages load their own data.
        return null;
    }

    @OnClick({R.id.iv_toolbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The toolbar's left icon closes the screen.
            case R.id.iv_toolbar_left:
                finish();
                break;
        }
    }

    /**
     * Serves the fragments built in init instead of creating new ones, so each page is the
     * instance made there.
     */
    private class FavoritePagerAdapter extends FragmentPagerAdapter {

        FavoritePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions match fragmentList order, so position 1 is the 关注 page.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
