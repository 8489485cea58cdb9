/*
 * Lists coupons on two swipeable pages, one CouponFragment per filter, with a tab strip above the
 * pager. ViewPagerHelper links the tab navigator and the pager, so pager movement drives the tab
 * highlight and underline. Tapping a tab moves the pager. The optional "orderState" extra is the
 * index of the page to open first.
 */
package com.bralavan.warehouse.ui.mine.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BaseFragment;
import com.bralavan.warehouse.view.UnderLineNavigator;
import com.bralavan.warehouse.view.pageTitle.ColorTransitionPagerUnderLineOrderTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class CouponActivity extends BaseActivity {

    /**
     * Kept in the same order as title, so a position indexes both the fragment and its label.
     */
    List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Index of the starting page, 0 when the extra is absent.
     */
    private int orderState;
    /**
     * The navigator's tab count and the pager's page titles both come from this array, so its
     * length must match fragmentList.
     */
    String[] title = {"全部", "未使用"};

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    public static void startThis(Context context) {
        context.startActivity(new Intent(context, CouponActivity.class));
    }

    /**
     * Here orderState is a page index: 0 opens the first page and 1 the second.
     */
    public static void startThis(Context context, int orderState) {
        Intent intent = new Intent(context, CouponActivity.class);
        intent.putExtra("orderState", orderState);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        tvTitle.setText("优惠券");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(v -> {
            finish();
        });
        orderState = getIntent().getIntExtra("orderState", 0);
        initIn();
    }

    private void initIn() {
        // The empty string matches typeAll and "0" matches typeToBeUse in CouponFragment, so the
        // first page lists every coupon and the second only unused ones.
        fragmentList.add(new CouponFragment(""));
        fragmentList.add(new CouponFragment("0"));
        CouponPagerAdapter couponPagerAdapter = new CouponPagerAdapter(getSupportFragmentManager());
        // A limit of 2 keeps both pages alive, so each list keeps what it loaded when the user
        // swipes between them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(couponPagerAdapter);
        UnderLineNavigator commonNavigator = new UnderLineNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title == null ? 0 : title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerUnderLineOrderTitleView titleView = new ColorTransitionPagerUnderLineOrderTitleView(context);
                titleView.setNormalColor(mContext.getResources().getColor(R.color.text_20));
                titleView.setSelectedColor(mContext.getResources().getColor(R.color.text_blue1));
                titleView.setText(title[index]);
                //设置点击事件
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab only moves the pager. The bound indicator then follows the
                        // pager's change.
                        viewPager.setCurrentItem(index);
                    }
                });

                return titleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // In wrap-content mode the underline is as wide as the tab's content, and it is 3
                // dp high.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(mContext.getResources().getColor(R.color.blue_bg2));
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
        // Adjust mode spreads the tabs evenly across the available width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so tabs and pages
        // stay in step.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Runs after binding so the indicator also starts on the chosen page.
        viewPager.setCurrentItem(orderState);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_coupon;
    }

    /**
     * Hands back the prebuilt fragments from fragmentList instead of creating new ones, and takes
     * page titles from the same title array.
     */
    private class CouponPagerAdapter extends FragmentPagerAdapter {
        public CouponPagerAdapter(FragmentManager fm) {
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
