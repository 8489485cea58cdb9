/*
 * Runs a search screen with a query box, a history and hot-word panel, a ViewPager of
 * SearchFragment pages and an end-side category drawer. init reads the intent extras, builds one
 * goods page in store mode or goods and store pages otherwise, then wires both grids and fetches
 * hot words. actionSearch pushes the trimmed query to every existing page, swaps the history panel
 * for results and appends the query to a comma-separated preference string. hideHistory(false)
 * rebuilds the history grid from that string. mStoreId, mIsSearchInStore and mLabelIds are static,
 * so they outlive this instance; mLabelIds is cleared when leaving through back or the toolbar
 * button.
 */
package com.bralavan.warehouse.ui.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvera.bralavan.modules.search.platformsort.PlatformCategoryFrament;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.HotWordBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.ui.search.storesort.FilterData;
import com.bralavan.warehouse.ui.search.storesort.StoreCategoryFragment;
import com.bralavan.warehouse.utils.DkCommonUtils;
import com.bralavan.warehouse.utils.DkSPUtils;

import java.util.ArrayList;
import java.util.Collections;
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
 * 〈搜索页〉
 */
public class SearchActivity extends BaseActivity implements OnDrawerOpenListener {


    /**
     * Set from KEY_STORE_ID in initData, with -1 when absent; initIndicator reads it again to
     * decide whether the tab strip is shown.
     */
    static int mStoreId;
    public static final String KEY_TAB = "key_tab_secondhand";
    public static final String KEY_HIDE_HIS = "key_hide_his";
    public static final String KEY_STORE_ID = "key_store_id";
    /**
     * True exactly when a store id came in the intent; it selects the single-page layout and hides
     * the tab indicator.
     */
    public static boolean mIsSearchInStore = false;
    /**
     * Replaced as a whole in onSelectLabel and emptied on exit, so a later screen does not inherit
     * an earlier label selection.
     */
    public static List<Integer> mLabelIds = new ArrayList<>();
    /**
     * Intent extra for the initial query; initData turns a missing value into an empty string.
     */
    public static String KEY_WORD = "KEY_WORD";
    public static final String TAG_STORE_CATOGORY_FRAGMENT = "tag_store_catogory_fragment";
    /**
     * Column count for both grids and the modulus the item decoration uses to find a cell's
     * column.
     */
    public static final int SPAN_COUNT = 4;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_history)
    View llHistory;
    @BindView(R.id.ll_content)
    View llContent;
    @BindView(R.id.his_recycler)
    RecyclerView mHisRecycler;
    @BindView(R.id.discovery_recycler)
    RecyclerView mDiscoveryRecycler;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.drawerlayout)
    DrawerLayout mDrawerlayout;
    @BindView(R.id.delete_search)
    View llVerDeleteSearch;
    @BindArray(R.array.search_tabs)
    String[] searchTabs;
    /**
     * Resolved to pixels at bind time, so the decoration offsets below are already in pixels.
     */
    @BindDimen(R.dimen.dp_10)
    int dp10;

    /**
     * Holds up to six recent distinct queries, newest first, rebuilt by hideHistory(false).
     */
    private HistoryAdapter mHistoryAdapter;
    /**
     * Holds the server's hot-word list; it uses the same adapter type and click handler as the
     * history grid.
     */
    private HistoryAdapter mDiscoveryAdapter;
    private SearchFragment mGoodsFrag;
    private SearchFragment mSecondFrag;
    private SearchFragment mStoreFrag;
    private ArrayList<SearchFragment> frags;
    /**
     * Created lazily on the first drawer open and kept afterwards, so the drawer content is built
     * only once.
     */
    private Fragment categoryFragment;
    /**
     * Passed only to the goods page when it is constructed; the local in actionSearch shadows this
     * field, so later searches do not update it.
     */
    public String key;
    private boolean mHideHis;


    /**
     * Handles the three bound click targets; Butterknife routes each of them here through the
     * binding class.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.iv_search, R.id.delete_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                // While results are showing, the toolbar back button returns to the history panel
                // instead of closing the screen.
                if (llContent.getVisibility() == View.VISIBLE) {
                    hideHistory(false);
                } else {
                    mLabelIds.clear();
                    finish();
                }
                break;
            case R.id.iv_search:
                actionSearch();
                break;
            case R.id.delete_search:
                // Clearing the box fires the watcher, which brings back history, resets the
                // current page's keyword and hides this button.
                etSearch.setText("");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super has handled back, so the static label list is emptied before the
        // activity is finished.
        mLabelIds.clear();
        finish();
    }

    @Override
    public void openDrawerLayout() {
        // A second call closes an open drawer, so this method toggles the drawer.
        if (mDrawerlayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerlayout.closeDrawers();
            return;
        }
        mDrawerlayout.openDrawer(GravityCompat.END);
        // The drawer content is built once, on first open. Store versus platform categories is
        // fixed by this activity's own KEY_STORE_ID extra.
        if (null == categoryFragment) {
            int storeId = getIntent().getIntExtra(KEY_STORE_ID, -1);
            if (storeId != -1) {
                categoryFragment = StoreCategoryFragment.newInstance(storeId);
            } else {
                categoryFragment = PlatformCategoryFrament.newInstance();
            }
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, categoryFragment, TAG_STORE_CATOGORY_FRAGMENT)
                    .commit();
        }
    }

    /**
     * Forwards to every page in frags, so it must not run before initViewPager has built the list.
     */
    public void hideFilterLayout() {
        for (SearchFragment frag : frags) {
            frag.hideFilterLayout();
        }
    }

    /**
     * Gives every cell a dp10 top gap and adds a dp10 right gap to first-column cells. With 4
     * columns, position 4 gives 4 % 4 = 0, so it gets top and right; position 5 gives 1, so it
     * gets top only.
     */
    RecyclerView.ItemDecoration decor = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int pos = parent.getChildAdapterPosition(view);
            int type = pos % SPAN_COUNT;
            if (type == 0) {
                outRect.set(0, dp10, dp10, 0);
            } else if (type == (SPAN_COUNT - 1)) {
                outRect.set(0, dp10, 0, 0);
            } else {
                outRect.set(0, dp10, 0, 0);
            }

        }
    };

    /**
     * Shared by the history and hot-word grids: it copies the tapped text into the box, puts the
     * cursor at its end and runs a search. setText fires the watcher first, which shows or hides
     * the delete button.
     */
    BaseQuickAdapter.OnItemClickListener onItemClickListener = (adapter, view, position) -> {
        String item = (String) adapter.getItem(position);
        etSearch.setText(item);
        if (item != null) {
            etSearch.setSelection(item.length());
            actionSearch();
        }
    };

    /**
     * Handles the keyboard's search action; returning true consumes it, and any other action falls
     * through to default handling.
     */
    TextView.OnEditorActionListener onEditorActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            actionSearch();
            return true;
        }
        return false;
    };

    @Override
    protected int setLayout() {
        return R.layout.layout_search;
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty box restores the history panel and clears the current page's keyword.
            // INVISIBLE keeps the delete button's space in the layout.
            if (TextUtils.isEmpty(s)) {
                hideHistory(false);
                resetKeyWord();
                llVerDeleteSearch.setVisibility(View.INVISIBLE);

            } else {
                llVerDeleteSearch.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        initData();
        initView();
        hideHistory(mHideHis);
    }

    private void initData() {
        Intent intent = getIntent();

        if (intent != null) {
            mStoreId = intent.getIntExtra(KEY_STORE_ID, -1);
            mIsSearchInStore = mStoreId != -1;
            mHideHis = intent.getBooleanExtra(KEY_HIDE_HIS, false);
            // Each search starts without the drawer's filter of an earlier one.
            SearchFragment.filterData = null;
            // A missing extra becomes an empty string, so the goods page never receives null as
            // its keyword.
            key = intent.getStringExtra(KEY_WORD) == null ? "" : intent.getStringExtra(KEY_WORD);
        }
    }

    private void initView() {

        // Locked closed so the user cannot swipe it open; openDrawerLayout still opens it from
        // code.
        mDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        initViewPager();
        // The tab strip is only set up for platform-wide search; in store mode there is only one
        // page, so it is hidden.
        if (!mIsSearchInStore) {
            initIndicator();
        } else {
            magicIndicator.setVisibility(View.GONE);
        }
        etSearch.setOnEditorActionListener(onEditorActionListener);
        mHistoryAdapter = new HistoryAdapter();
        mHisRecycler.setAdapter(mHistoryAdapter);
        mHisRecycler.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        mHisRecycler.addItemDecoration(decor);
        mHistoryAdapter.setOnItemClickListener(onItemClickListener);
        etSearch.addTextChangedListener(watcher);

        mDiscoveryAdapter = new HistoryAdapter();
        mDiscoveryRecycler.setAdapter(mDiscoveryAdapter);
        mDiscoveryRecycler.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        mDiscoveryRecycler.addItemDecoration(decor);
        mDiscoveryAdapter.setOnItemClickListener(onItemClickListener);
        getHotWord();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The adapter is attached here or in actionSearch, whichever runs first. The null check
        // stops a restart from replacing it and rebuilding the pages.
        if (mViewPager.getAdapter() == null) {
            mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), frags));
        }
        // The KEY_TAB page is reapplied on every onStart, including a return from another screen.
        int pos = getIntent().getIntExtra(KEY_TAB, -1);
        mViewPager.setCurrentItem(pos);
    }

    /**
     * The goods page is always index 0, which resetKeyWord and onSelectLabel rely on. The store
     * page is index 1 and is only built outside store mode, without the initial keyword.
     */
    private void initViewPager() {
        frags = new ArrayList<>();
        if (mIsSearchInStore) {
            mGoodsFrag = SearchFragment.newInstance(SearchEnum.goods, key);
            frags.add(mGoodsFrag);
        } else {
            mGoodsFrag = SearchFragment.newInstance(SearchEnum.goods, key);
            frags.add(mGoodsFrag);
            mStoreFrag = SearchFragment.newInstance(SearchEnum.store);
            frags.add(mStoreFrag);
        }
        // The limit equals the page count, so every page stays alive and can receive search()
        // calls while off screen.
        mViewPager.setOffscreenPageLimit(frags.size());
    }


    /**
     * Fetches hot words through the shared Retrofit service, using BasePresenter's transformer. A
     * failure leaves the discovery grid unchanged.
     */
    private void getHotWord() {
        RetrofitHelper.getInstance()
                .getApiService()
                .hotWord()
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(mContext, getClass(), true, new DkListener<HotWordBean>() {
                    @Override
                    public void onSuccess(HotWordBean response) {
                        onGetHotWord(response);
                    }

                    @Override
                    public void onFailure(HotWordBean response) {

                    }
                }));
    }

    private void onGetHotWord(HotWordBean response) {
        // setNewData replaces the grid's whole list with the server's keywords.
        mDiscoveryAdapter.setNewData(response.keywordList);
    }

    /**
     * Keeps the same list reference as frags, so getItem and getCount always match the fragments
     * that search() updates.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        private final ArrayList<SearchFragment> datas;

        MyPagerAdapter(FragmentManager fm, ArrayList<SearchFragment> fragments) {
            super(fm);
            datas = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return datas.get(position);
        }

        @Override
        public int getCount() {
            return datas.size();
        }
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter is used; the activity calls the API and the fragments directly.
        return null;
    }

    @Override
    public void onSelectLabel(FilterData data) {
        mLabelIds = data.getStoreId();
        mGoodsFrag.setFilterData(data);
        search("");
        mDrawerlayout.closeDrawer(GravityCompat.END);
    }

    private void actionSearch() {
        // A search can come before onStart has attached the adapter, so the pages are attached
        // here if needed.
        if (mViewPager.getAdapter() == null) {
            mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), frags));
        }
        String key = etSearch.getText().toString().trim();
        search(key);
        DkCommonUtils.hideKeyboard(etSearch);
        hideHistory(true);
        // Only non-empty queries are stored, and duplicates are appended again; for example, a
        // stored "a,b" and the query "a" become "a,b,a". Duplicates are removed only when the list
        // is shown.
        if (!TextUtils.isEmpty(key)) {
            String keys = DkSPUtils.getString("key_search_history", "");
            DkSPUtils.saveString("key_search_history", keys + (TextUtils.isEmpty(keys) ? key : ("," + key)));
        }
    }

    /**
     * Shows either the history panel or the results content, never both. When showing history, it
     * splits the stored string, drops empty entries and repeats (keeping the first occurrence),
     * reverses the list and keeps six entries. For example, "a,b,a,c" gives [a,b,c], then [c,b,a].
     */
    private void hideHistory(boolean hide) {
        llHistory.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
        llContent.setVisibility(hide ? View.VISIBLE : View.INVISIBLE);
        if (!hide) {
            ArrayList<String> list = new ArrayList<>();
            // With nothing stored, splitting the empty default gives one empty entry, which is
            // skipped, so the grid is left empty.
            String[] hisArray = getHisArray();
            for (String item : hisArray) {
                if (item.isEmpty() || list.contains(item)) {
                    continue;
                }
                list.add(item);
            }
            Collections.reverse(list);
            int size = list.size();
            int min = Math.min(6, size);
            // subList needs min so that fewer than six entries does not throw.
            mHistoryAdapter.setNewData(list.subList(0, min));
        }
    }

    /**
     * Reads the same preference key that actionSearch appends to.
     */
    private String[] getHisArray() {
        String keys = DkSPUtils.getString("key_search_history", "");
        return keys.split(",");
    }

    /**
     * Each page is null-checked, because which pages exist depends on store mode.
     */
    private void search(String key) {
        if (mGoodsFrag != null) {
            mGoodsFrag.onSearch(key);
        }
        if (mSecondFrag != null) {
            mSecondFrag.onSearch(key);
        }
        if (mStoreFrag != null) {
            mStoreFrag.onSearch(key);
        }
    }

    /**
     * Maps the current page index to its fragment and clears only that page's keyword. An index
     * with no matching case leaves fragment null, and nothing is reset.
     */
    private void resetKeyWord() {
        SearchFragment fragment = null;
        switch (mViewPager.getCurrentItem()) {
            case 0:
                fragment = mGoodsFrag;
                break;
            case 1:
                fragment = mStoreFrag;
                break;
            case 2:
                fragment = mStoreFrag;
                break;
        }
        if (fragment != null) {
            fragment.resetKeyWord();
        }
    }

    private void initIndicator() {
        // Repeats the store-mode check, so the indicator is only visible and bound for
        // platform-wide search.
        magicIndicator.setVisibility(mStoreId == -1 ? View.VISIBLE : View.GONE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the search_tabs array, not from frags.
                return null == searchTabs ? 0 : searchTabs.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                // Normal and selected colors are both white, so only the line indicator shows
                // which tab is active.
                titleView.setNormalColor(getResources().getColor(R.color.white));
                titleView.setSelectedColor(getResources().getColor(R.color.white));
                titleView.setText(searchTabs[index]);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                // Tapping a title switches the page; once bound, ViewPagerHelper keeps the
                // indicator in step with swipes.
                titleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.white));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        // Adjust mode spreads the titles across the indicator's full width.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        if (magicIndicator.getVisibility() == View.VISIBLE) {
            ViewPagerHelper.bind(magicIndicator, mViewPager);
        }
    }
}
