/*
 * Order-list page made of a tab strip over a ViewPager with five MyOrderListFragment pages, one
 * per OrdersState value, plus a search box. init reads the starting tab from the arguments, builds
 * the page list, attaches the adapter, then builds the tab titles and underline indicator and ties
 * them to the pager with ViewPagerHelper. Tab titles come from the title array and pages from
 * fragmentList, so both must keep the same order and length. A search stores the keyword in the
 * static MyOrderListFragment.mKeyWord and then posts RefreashOrderListBus on the default EventBus,
 * so the keyword is in place before any listener reacts.
 */
package com.bralavan.warehouse.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseFragment;
import com.bralavan.warehouse.bean.OrdersState;
import com.bralavan.warehouse.bean.ebbean.RefreashOrderListBus;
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

import org.greenrobot.eventbus.EventBus;

public class MyOrderFragment extends BaseFragment {

    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * Filled in init in the same order as title, so position N shows the page for title N.
     */
    List<BaseFragment> fragmentList = new ArrayList<>();

    MagicIndicator magicIndicator;
    ViewPager viewPager;

    /**
     * Tab labels; getCount of the navigator uses its length, so adding a tab needs both a title
     * here and a page in fragmentList.
     */
    String[] title = new String[]{"全部", "待付款", "待发货", "待收货", "待评价"};
    /**
     * Index of the tab selected when the page opens; 0 when no argument is given.
     */
    private int orderState = 0;

    /**
     * The "isFromHome" flag is stored in the arguments but init only reads "orderState".
     */
    public static MyOrderFragment newInstance(boolean isFromHome, int orderState) {
        Bundle args = new Bundle();
        MyOrderFragment fragment = new MyOrderFragment();
        args.putBoolean("isFromHome", isFromHome);
        args.putInt("orderState", orderState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Without arguments the page starts on the first tab.
        if (getArguments() != null) {
            orderState = getArguments().getInt("orderState", 0);
        }
        magicIndicator = getInflate().findViewById(R.id.magic_indicator);
        viewPager = getInflate().findViewById(R.id.viewpager);

        getInflate().findViewById(R.id.ll_back).setOnClickListener(view -> getActivity().finish());
        // One list page per state, in the same order as the title array, e.g. the second page
        // pairs with OrdersState.DaiFuKuan.
        fragmentList.add(new MyOrderListFragment(OrdersState.QuanBu));
        fragmentList.add(new MyOrderListFragment(OrdersState.DaiFuKuan));
        fragmentList.add(new MyOrderListFragment(OrdersState.DaiFaHuo));
        fragmentList.add(new MyOrderListFragment(OrdersState.DaiShouHuo));
        fragmentList.add(new MyOrderListFragment(OrdersState.DaiPinJia));

        OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(getChildFragmentManager());
        // With five pages and a limit of 5 on each side, every page stays created once built
        // instead of being recreated on swipes.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(pagerAdapter);

        UnderLineNavigator commonNavigator = new UnderLineNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when title is null, so no tabs are drawn.
                return title == null ? 0 : title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerUnderLineOrderTitleView titleView = new ColorTransitionPagerUnderLineOrderTitleView(context);

                titleView.setNormalColor(mContext.getResources().getColor(R.color.text_20));
                titleView.setSelectedColor(mContext.getResources().getColor(R.color.text_blue1));
                titleView.setText(title[index]);
                // index is captured per tab, so a tap on tab 3 moves the pager to page 3.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the tab's text rather than the
                // whole tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(mContext.getResources().getColor(R.color.blue_bg2));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(mContext, 3));
                return linePagerIndicator;
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Adjust mode spreads the five tabs evenly over the strip's width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection to the indicator so the tab highlight follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Set after the indicator is bound, so the highlight moves to the starting tab as well; a
        // value past the last page is clamped by ViewPager.
        viewPager.setCurrentItem(orderState);


        // Only the keyboard's search action is handled; other actions return false so the default
        // handling still runs.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String sKeyword = et_search.getText().toString().trim();
                // An empty or blank keyword is ignored without changing the stored keyword, yet
                // the search action still counts as consumed.
                if (!TextUtils.isEmpty(sKeyword)) {
                    hideKeyboard(et_search);
                    // The keyword lives in a static field shared by all list pages, and it is set
                    // before the event is posted so any page reloading on that event reads the new
                    // value.
                    MyOrderListFragment.mKeyWord = sKeyword;
                    EventBus.getDefault().post(new RefreashOrderListBus());
                }
                return true;
            }
            return false;
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 关闭手机键盘
     */
    public void hideKeyboard(View view) {
        // Hides the soft keyboard for the window the given view belongs to; the view must be
        // attached for its window token to be valid.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Serves pages from fragmentList and titles from the title array by position, so both lists
     * must match in length.
     */
    private class OrderPagerAdapter extends FragmentPagerAdapter {
        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in init rather than new ones, so a page keeps its state
            // while the adapter lives.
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
