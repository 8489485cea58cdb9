/*
 * Shows another member's two related lists, one page of OtherFansFragment per GroupType, in a
 * ViewPager with a MagicIndicator tab strip above it. startThis puts the starting page and the
 * member id into the Intent, and init reads them back before building the pages. init then creates
 * the fragments and sets up the pager, and only then the indicator, before linking the two. Page
 * positions come from fragmentList and tab labels come from title, so both must stay the same
 * length and in the same order. The toolbar's left icon closes the screen.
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

public class OtherGroupActivity extends BaseActivity {
    /**
     * Extra keys shared by startThis (writer) and init (reader); changing one side alone breaks
     * the hand-off.
     */
    public static String indexKey = "index";
    public static String memberIdKey = "memberId";

    List<BaseFragment> fragmentList = new ArrayList<>();
    FavoritePagerAdapter favoritePagerAdapter;
    /**
     * Tab labels indexed by pager position: 0 is the first fragment added in init, 1 the second.
     */
    String[] title = {"关注", "粉丝"};

    int index = 0;
    /**
     * Replaced in init by getStringExtra, which yields null if the extra was never put.
     */
    String memberId = "";

    public static void startThis(Activity activity, int index, String memberId) {
        Intent intent = new Intent(activity, OtherGroupActivity.class);
        intent.putExtra(indexKey, index);
        intent.putExtra(memberIdKey, memberId);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_favorite;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @OnClick({R.id.iv_toolbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Falls back to page 0 when the extra is missing.
        index = getIntent().getIntExtra(indexKey, 0);
        memberId = getIntent().getStringExtra(memberIdKey);
        // Insertion order fixes the page positions, so index 0 opens the 关注 list and 1 the 粉丝
        // list, matching title.
        fragmentList.add(new OtherFansFragment(GroupType.关注, memberId));
        fragmentList.add(new OtherFansFragment(GroupType.粉丝, memberId));

        // The pager needs its adapter before ViewPagerHelper.bind so the indicator starts from a
        // populated pager.
        initViewPager();
        initIndicator();
        // Forwards pager scroll and selection events to the indicator, so the tab highlight
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

    }

    private void initViewPager() {
        favoritePagerAdapter = new FavoritePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(favoritePagerAdapter);
        // A limit equal to the page count (2) keeps every page alive, so switching tabs does not
        // rebuild a fragment's view.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mViewPager.setCurrentItem(index);
    }

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Serves the fragments prebuilt in fragmentList rather than creating them on demand.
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

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count comes from title, not fragmentList, which is why the two must match.
                return title == null ? 0 : title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Normal and selected colours are both white, so the selected tab is shown only by
                // the line indicator.
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                colorTransitionPagerTitleView.setText(title[index]);
                // The captured tab position is the pager page, so tapping a label jumps straight
                // to that page.
                colorTransitionPagerTitleView.setOnClickListener(view -> mViewPager.setCurrentItem(index));

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(getResources().getColor(R.color.white));
                // Wrap-content mode makes the underline as wide as the tab's text instead of the
                // whole tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return linePagerIndicator;
            }
        });

        // Adjust mode spreads the two titles evenly across the full width instead of using a
        // scrolling strip.
        commonNavigator.setAdjustMode(true);

        magicIndicator.setNavigator(commonNavigator);

    }
}
