/*
 * Shows after-sale refunds in three swipeable tabs: all, in progress and completed. Each tab is a
 * SaleAfterRefundFragment built for one SaleAfterState. init builds the fragment list and attaches
 * a pager adapter over it. It then builds a MagicIndicator tab strip whose labels come from the
 * title array, and binds the strip to the pager so the two stay in step. fragmentList and title
 * must stay in the same order and have the same length, since both are indexed by page position.
 */
package com.bralavan.warehouse.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BaseFragment;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.enumbean.SaleAfterState;
import com.bralavan.warehouse.view.UnderLineNavigator;
import com.bralavan.warehouse.view.pageTitle.ColorTransitionPagerUnderLineOrderTitleView;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**售后列表*/
public class RefundListActivity extends BaseActivity  {

    /**
     * init reads these fields directly, so they must be bound before init runs.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    /**
     * Filled once in init; its index i is page i and pairs with title[i].
     */
    List<BaseFragment> fragmentList = new ArrayList<>();


    public static void startThis(Context context) {
        Intent intent = new Intent(context, RefundListActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        ToolbarBuilder.with(this)
                .setTitle("售后")
                .bind();
        
        // The order of these adds fixes the tab order and must match the title array.
        fragmentList.add(new SaleAfterRefundFragment(SaleAfterState.QuanBu));
        fragmentList.add(new SaleAfterRefundFragment(SaleAfterState.ChuLiZhong));
        fragmentList.add(new SaleAfterRefundFragment(SaleAfterState.YiWanCheng));

        RefundPagerAdapter  adapter = new RefundPagerAdapter(getSupportFragmentManager());
        // With three pages and a limit of 3, every fragment stays attached, so switching tabs does
        // not recreate a page.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(adapter);
        UnderLineNavigator navigator = new UnderLineNavigator(mContext);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The strip's tab count comes from title, not from fragmentList. The two must stay
                // the same size, here 3.
                return title == null ? 0 : title.length;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {

                ColorTransitionPagerUnderLineOrderTitleView colorTransitionPagerTitleView = new ColorTransitionPagerUnderLineOrderTitleView(context);
                // Normal and selected colours are both white, so the selected tab is marked by the
                // underline indicator rather than by a text colour change.
                colorTransitionPagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.white));
                colorTransitionPagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.white));
                colorTransitionPagerTitleView.setText(title[index]);
                // Tapping a title moves the pager to that tab's index.
                colorTransitionPagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);

                // The underline is sized to the width of the title content rather than the full
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);

                indicator.setColors(mContext.getResources().getColor(R.color.white));
                // 3 dp is converted to pixels for the screen's density.
                indicator.setLineHeight(UIUtil.dip2px(mContext, 3));

                return indicator;
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Adjust mode spreads the tabs evenly across the strip's width instead of letting them
        // scroll.
        navigator.setAdjustMode(true);
        magicIndicator.setNavigator(navigator);
        // Forwards the pager's scroll and selection events to the indicator. It runs after
        // setNavigator, so the navigator exists when events arrive.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_sale_after;
    }

    @Override
    public BasePresenter setPresenter() {
        // This screen uses no presenter.
        return null;
    }

    /**
     * Although declared after init, this is a field initializer, so it is set at construction and
     * is ready when init reads it.
     */
    String[] title = {"全部", "处理中", "已完成"};


    /**
     * Serves the fragments already built in fragmentList instead of creating new ones per
     * position.
     */
    private class RefundPagerAdapter extends FragmentPagerAdapter {


        public RefundPagerAdapter(FragmentManager fm) {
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

        @Override
        public CharSequence getPageTitle(int position) {

            // Indexes title by page position, so a page count larger than title.length would throw
            // here.
            return title[position];
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {


        public MyPagerAdapter(FragmentManager fm) {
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

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }

}
