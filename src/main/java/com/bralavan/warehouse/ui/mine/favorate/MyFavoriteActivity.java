/*
 * Shows a two-page swipeable favourites screen: a ViewPager holding a commodity list fragment and
 * a MyFavoriteStoreFragment, with a MagicIndicator tab strip above it. init adds the fragments
 * first, then builds the pager adapter, then the tab titles, and finally binds the indicator to
 * the pager. After that, swipes move the tab line and tab taps move the pager. The tab count comes
 * from title and the page count from fragmentList, so both must keep the same length and order.
 */
package com.bralavan.warehouse.ui.mine.favorate;

import android.content.Context;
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
 * 我的收藏
 */
public class MyFavoriteActivity extends BaseActivity {

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    FavoritePagerAdapter favoritePagerAdapter;

    /**
     * Owned by this activity and handed out by position in FavoritePagerAdapter, which returns
     * these same instances every time.
     */
    List<BaseFragment> fragmentList = new ArrayList<>();


    /**
     * Tab labels matched to fragmentList by index: commodity at 0, store at 1.
     */
    String[] title = {"商品", "店铺"};

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title == null ? 0 : title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView clipPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Normal and selected colours are both white, so the selected tab is marked only
                // by the line indicator below it.
                clipPagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                clipPagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                clipPagerTitleView.setText(title[index]);
                // index is captured per title, so tapping the second tab calls setCurrentItem(1).
                clipPagerTitleView.setOnClickListener(v -> {
                            mViewPager.setCurrentItem(index);
                        }
                );
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.white));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }

        });
        // Adjust mode spreads the titles evenly across the strip's width instead of sizing them to
        // their text.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
    }

    @OnClick(R.id.iv_toolbar_left)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();

        fragmentList.add(new MyFavoriteCommodityFragment(FavoriteState.commodity));
        fragmentList.add(new MyFavoriteStoreFragment());

        // Runs after both fragments are added, because setOffscreenPageLimit takes the list size
        // at the moment it is called.
        initViewPager();

        initIndicator();
        // Comes last, after both the pager adapter and the navigator exist, so that page scrolls
        // drive the tab line.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    private void initViewPager() {
        favoritePagerAdapter = new FavoritePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(favoritePagerAdapter);
        // With the limit equal to the page count (2), neither fragment is torn down while the
        // other page is showing.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_favorite;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }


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
}
