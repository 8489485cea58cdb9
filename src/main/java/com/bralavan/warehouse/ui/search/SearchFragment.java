/*
 * Shows a paged, pull-to-refresh list of search results for goods, second-hand goods or stores,
 * and lets a logged-in, verified user put a listed goods item on one of their labels. Each page
 * request goes through getData. Its response is tagged with an item type in processData and then
 * handed to onGetDataSuccess, which fills or extends the SearchAdapter. An empty first page of
 * goods falls back to a recommendation request. PAGE_INDEX, mSort, mKeyWord and the static
 * filterData are shared state read by every request, so sort clicks, searches and filter changes
 * take effect by setting them and calling onRefresh.
 */
package com.bralavan.warehouse.ui.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvera.dialoglib.CommonConfirmDialog;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseFragment;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.MyLabel;
import com.bralavan.warehouse.bean.SearchResponse;
import com.bralavan.warehouse.bean.Shelves;
import com.bralavan.warehouse.bean.UserInfoBean;
import com.bralavan.warehouse.bean.ebbean.VshopLabelRefreshBean;
import com.bralavan.warehouse.bean.request.MemberStoreLabelAddRequest;
import com.bralavan.warehouse.net.ApiService;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.BaseResponseBeanV1;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.ui.merchant.MerchantUpdateActivity;
import com.bralavan.warehouse.ui.search.morestore.MoreStoreActivity;
import com.bralavan.warehouse.ui.search.storesort.FilterData;
import com.bralavan.warehouse.ui.verified.VerifiedActivity;
import com.bralavan.warehouse.ui.web.WebActivity;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.helper.PopWindowHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * Implements the refresh, load-more, search and item-click callbacks itself, so the swipe layout,
 * the adapter and the host activity all drive it through these interfaces.
 */
public class SearchFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        SearchListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Argument key read back in initData. The category and store-id keys further down are literal
     * strings used both in the factories and in initData, so renaming one means changing both
     * places.
     */
    public static final String KEY_SEARCH_TYPE = "key_search_type";
    public static final String KEY_WORD = "KEY_WORD";
    /**
     * Page size sent with each request. A page shorter than this marks the end of the list for
     * load-more.
     */
    public static final int PAGE_SIEZE = 10;

    public static final String KEY_IS_FROM_CATEGORY = "key_is_from_category";

    /**
     * Static, so a filter set through one instance is read by every SearchFragment's next request
     * until it is replaced. Its getStoreId list is sent as label ids in in-store searches and as a
     * comma-joined categoryId1 otherwise.
     */
    public static FilterData filterData;
    @BindView(R.id.iv_rect)
    ImageView ivImage;
    String mKeyWord;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mSwip)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.tv_empty_hint)
    TextView tvEmptyHint;
    private SearchGoodsActivity mSearchGoodsActivity;
    private int mCategory1;
    private int mCategory2;
    private int mCategory3;
    private boolean mIsFromCategory;
    private ArrayList<SearchResponse.ContentBean> mDatas;
    private SearchAdapter mAdapter;
    private SearchActivity mSearchActivity;
    @BindView(R.id.layout_filter)
    ConstraintLayout layoutFilter;
    /**
     * 1-based page number. onRefresh resets it to 1, onLoadMoreRequested increments it, and a
     * failed load-more steps it back.
     */
    public int PAGE_INDEX = 1;
    private SearchEnum mSearchEnum;
    /**
     * Static flag set in initData from the first category argument.
     */
    public static boolean isFromCategory;

    @BindDimen(R.dimen.dp_77)
    int dp77;
    @BindDimen(R.dimen.dp_10)
    int dp10;

    @BindDimen(R.dimen.dp_14)
    int dp14;

    @BindDimen(R.dimen.dp_5)
    int dp5;

    @BindDimen(R.dimen.dp_59)
    int dp59;

    /**
     * Spacing for result rows. In the two-column grid, even positions sit in the left column (dp14
     * left, dp5 right) and odd ones in the right column (0 left, dp14 right), and the last row
     * gets dp77 below. Example with 5 items: position 4 is even and 4 >= 3, so it gets the bottom
     * gap, while position 3 is odd but not last, so it gets none. With 6 items, positions 4 and 5
     * both get it. In the list layout only the last item gets dp59 below.
     */
    RecyclerView.ItemDecoration decor = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (isViewTypeForGrid) {
                if (position % 2 == 0) {
                    outRect.set(dp14, dp10, dp5, position >= mAdapter.getItemCount() - 2 ? dp77 : 0);
                } else {
                    outRect.set(0, dp10, dp14, position == mAdapter.getItemCount() - 1 ? dp77 : 0);
                }
            } else {
                outRect.set(dp14, dp10, dp14, position == mAdapter.getItemCount() - 1 ? dp59 : 0);
            }
        }
    };
    AlertDialog addCategoryDialog;
    @BindView(R.id.ll_sales)
    View llSales;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    /**
     * 数据的接口
     * /v1/goods/second-hand
     * 二手
     * /v1/goods
     * /v1/store  获取店铺
     */
    private static final String store = "/v1/store";
    /**
     * Together with store above, these are the relative paths that getUrl passes to
     * getDataForSearchFrag.
     */
    private static final String goods = "/v1/goods";
    private static final String secondHand = "/v1/goods/second-hand";
    /**
     * True for store searches. It is set in initData and chooses the storeName query key, leaves
     * load-more off and makes a row tap open the store page.
     */
    private boolean isStore;
    /**
     * Sort query value such as goodsPrice,desc, built in onClick. Requests leave it out while it
     * is empty.
     */
    private String mSort;


    /**
     * Item whose shelves button was tapped. It is kept so that shelves can read its commonId after
     * the label popup and the confirmation are done.
     */
    private SearchResponse.ContentBean mShelvesItem;
    private AlertDialog confirmDialog;
    PopWindowHelper popWindowHelper;
    /**
     * Store to search in. A value of 0 or -1 means no store, and getData then omits storeId
     * outside in-store searches.
     */
    private int mStoreId;
    private boolean mIsSearchInStore;
    /**
     * First visible adapter position and its top offset. Both are updated on every scroll and used
     * to restore the scroll position after each page is bound.
     */
    private int lastPosition;
    private int lastOffset;


    /**
     * Returns a two-column grid for goods, second-hand and a null type, and a single-column list
     * for stores. initView derives isViewTypeForGrid from which one this returns.
     */
    private RecyclerView.LayoutManager getDefaultLayoutManager() {
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        if (mSearchEnum != null) {
            switch (mSearchEnum) {
                case goods:
                    layoutManager = new GridLayoutManager(getActivity(), 2);
                    break;
                case secondHand:
                    layoutManager = new GridLayoutManager(getActivity(), 2);
                    break;
                case store:
                    layoutManager = new LinearLayoutManager(getActivity());
                    break;
            }
        }
        return layoutManager;
    }

    /**
     * Plain search of the given type with no keyword. initData reads the type back from
     * KEY_SEARCH_TYPE.
     */
    public static SearchFragment newInstance(SearchEnum searchEnum) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_SEARCH_TYPE, searchEnum);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Search of the given type started with a keyword, which getData sends as goodsName or
     * storeName.
     */
    public static SearchFragment newInstance(SearchEnum goods, String keyWord) {
        DkLogUtils.e("SearchFragment", keyWord);
        Bundle args = new Bundle();
        args.putSerializable(KEY_SEARCH_TYPE, goods);
        args.putString(KEY_WORD, keyWord);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @param searchEnum
     * @param isFromCateGory
     * @param category1  1，2，3 三级分类
     * @param category2
     * @param category3
     */
    public static SearchFragment newInstance(SearchEnum searchEnum, boolean isFromCateGory, int category1, int category2, int category3) {
        // The category ids go under their own literal keys, which initData reads back.
        // isFromCateGory also makes initView give the filter bar a white background.
        Bundle args = new Bundle();
        args.putSerializable(KEY_SEARCH_TYPE, searchEnum);
        args.putBoolean(KEY_IS_FROM_CATEGORY, isFromCateGory);
        args.putInt("key_catefory_1", category1);
        args.putInt("key_category_2", category2);
        args.putInt("key_catefory_3", category3);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 店铺内搜索
     */
    public static SearchFragment newInstance(SearchEnum searchEnum, int storeId, String keyWord) {
        // initData reads the store id back, but when the host is a SearchActivity it replaces the
        // id with that activity's static value.
        Bundle args = new Bundle();
        args.putSerializable(KEY_SEARCH_TYPE, searchEnum);
        args.putInt("key_store_id", storeId);
        args.putString(KEY_WORD, keyWord);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The order matters. initData must fill mSearchEnum and the keyword before initView builds the
     * adapter, and the adapter must exist before onRefresh's response is bound.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        initData();
        initView();
        onRefresh();
    }

    /**
     * Fallback request for an empty goods result: the first page of the same endpoint, newest
     * first, with no keyword, sort or filter. Item types are set in doOnNext before the
     * subscriber's onSuccess sees the data.
     */
    private void getRecommadnData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", PAGE_INDEX);
        map.put("size", PAGE_SIEZE);
        map.put("sort", "createTime,desc");
        RetrofitHelper.getInstance().getApiService().getDataForSearchFrag(getUrl(), map)
                .compose(BasePresenter.getTransformer())
                .doOnNext(v -> {
                    if (v.success) {
                        processData(v.body.content);
                    }
                }).subscribe(new DkSubscriberV1<SearchResponse>(getActivity(), this.getClass(), true, new DkListenerV1<SearchResponse>() {
            @Override
            public void onSuccess(SearchResponse res, String code, String msg) {
                ongetRecommandData(res);
            }

            @Override
            public void onFailure(SearchResponse res, String code, String msg) {
                DkToastUtils.showToast(msg);
            }
        }));
    }

    /**
     * Builds the query for the current page and sends it. In-store searches call the store
     * endpoints with mStoreId, and switch to the labelled variant when filterData holds ids. Other
     * searches call getUrl's path with goodsName or storeName plus paging, sort, storeId and the
     * comma-joined filter ids.
     */
    private void getData() {
        ApiService service = RetrofitHelper.getInstance().getApiService();
        Observable<BaseResponseBeanV1<SearchResponse>> dataForSearchFrag;
        HashMap<String, Object> map = new HashMap<>();
        if (mIsSearchInStore) {
            //店铺内搜索
            map.put("page", PAGE_INDEX);
            map.put("size", PAGE_SIEZE);
            if (!TextUtils.isEmpty(mSort)) {
                map.put("sort", mSort);
            }
            // A non-empty filter list selects the endpoint that takes the label ids, the price
            // range and the getLowestv/getHighestv values as separate arguments.
            if (filterData != null && filterData.getStoreId().size() > 0) {
                dataForSearchFrag = service.getDataInStoreWithLabel(mStoreId, filterData.getStoreId(), filterData.getLowestPrice(), filterData.getHighestPrice(), filterData.getLowestv(), filterData.getHighestv(), map);
            } else {
                dataForSearchFrag = service.getDataInStore(mStoreId, map);
            }
            if (!TextUtils.isEmpty(mKeyWord)) {
                map.put("goodsName", mKeyWord);
            }
        } else {
            // Store searches send only the name keyword and the filter ids, with no page, size or
            // sort.
            if (isStore) {
                if (!TextUtils.isEmpty(mKeyWord)) {
                    map.put("storeName", mKeyWord);
                }
            } else {
                if (!TextUtils.isEmpty(mKeyWord)) {
                    map.put("goodsName", mKeyWord);
                }
                DkLogUtils.e("mKeyWord", mKeyWord);
                DkLogUtils.e("mStoreId", mStoreId);
                map.put("page", PAGE_INDEX);
                map.put("size", PAGE_SIEZE);
                //店铺内请求.
                if (mStoreId != -1 && mStoreId != 0) {
                    map.put("storeId", mStoreId);
                }
                if (!TextUtils.isEmpty(mSort)) {
                    map.put("sort", mSort);
                }
            }
            if (filterData != null && filterData.getStoreId().size() > 0) {
                // Example: filter ids [3, 7] are sent as categoryId1=3,7.
                map.put("categoryId1", TextUtils.join(",", filterData.getStoreId()));
            }
            dataForSearchFrag = service.getDataForSearchFrag(getUrl(), map);
        }

        // doOnNext tags each item with the current view type before onSuccess binds it, and does
        // so only for responses marked successful.
        dataForSearchFrag.compose(BasePresenter.getTransformer())
                .doOnNext(v -> {
                    if (v.success) {
                        processData(v.body.content);
                    }
                })
                .subscribe(new DkSubscriberV1<SearchResponse>(getActivity(), this.getClass(), true, new DkListenerV1<SearchResponse>() {
                    @Override
                    public void onSuccess(SearchResponse res, String code, String msg) {
                        onGetDataSuccess(res);
                    }

                    @Override
                    public void onFailure(SearchResponse res, String code, String msg) {
                        DkToastUtils.showToast(msg);
                        // The pull-to-refresh spinner stops whichever page failed.
                        mSwipe.setRefreshing(false);
                        // A failure on a later page undoes the PAGE_INDEX increment, so the next
                        // load-more asks for the same page again. A failure on the first page
                        // re-enables load-more, which onRefresh had turned off.
                        if (PAGE_INDEX > 1) {
                            PAGE_INDEX--;
                            mAdapter.loadMoreFail();
                        } else {
                            mAdapter.setEnableLoadMore(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error ends the refresh or load-more the same way.
                        onFailure(null, DkSubscriberV1.ERR_NETWORK_CODE, DkSubscriberV1.ERR_NETWORK_MSG);
                    }
                }));

    }

    /**
     * Maps mSearchEnum to its endpoint path. A null type defaults to goods, and that default is
     * stored back into mSearchEnum.
     */
    private String getUrl() {
        if (mSearchEnum == null) {
            mSearchEnum = SearchEnum.goods;
        }
        String url = null;
        switch (mSearchEnum) {
            case goods:
                url = goods;
                break;
            case secondHand:
                url = secondHand;
                break;
            case store:
                url = store;
                break;
        }
        return url;
    }

    /**
     * Binds the recommendation response. Showing tvEmptyHint for the first time also hides the
     * host's filter layout, and onGetDataSuccess checks the hint's visibility to avoid fetching
     * recommendations again. The page size comes from the response's size field rather than the
     * length of the content list, and a size of zero clears the adapter data.
     */
    private void ongetRecommandData(SearchResponse res) {
        int size = res.size;
        if (this.tvEmptyHint.getVisibility() != View.VISIBLE) {
            this.tvEmptyHint.setVisibility(View.VISIBLE);
            activityHideFilterLayout();
        }
        if (PAGE_INDEX == 1) {
            mSwipe.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
            mAdapter.setNewData(size == 0 ? null : res.content);
        } else {
            mAdapter.addData(res.content);
        }
        if (size < PAGE_SIEZE) {
            mAdapter.loadMoreEnd(true);
        } else {
            mAdapter.loadMoreComplete();
        }
        // GridLayoutManager extends LinearLayoutManager, so this cast holds for both layouts. The
        // position saved by onScrolled is restored after the new data is bound.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecycler.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    /**
     * Forwards the call to whichever host type onAttach recorded. If the host is neither type,
     * nothing happens.
     */
    private void activityOpenDrawerLayout() {
        if (mSearchActivity != null) {
            mSearchActivity.openDrawerLayout();
        }
        if (mSearchGoodsActivity != null) {
            mSearchGoodsActivity.openDrawerLayout();
        }
    }

    /**
     * Same forwarding as activityOpenDrawerLayout, for hiding the host's filter layout.
     */
    private void activityHideFilterLayout() {
        if (mSearchActivity != null) {
            mSearchActivity.hideFilterLayout();
        }
        if (mSearchGoodsActivity != null) {
            mSearchGoodsActivity.hideFilterLayout();
        }
    }

    /**
     * Binds a page of search results. On page 1, an empty goods or second-hand result, with the
     * hint not yet shown, switches to getRecommadnData and returns before any load-more state
     * changes. A non-empty result or a store result hides the hint and replaces the adapter data.
     * Later pages are appended.
     */
    private void onGetDataSuccess(SearchResponse res) {
        List<SearchResponse.ContentBean> data = res.content;
        int size = data.size();
        if (PAGE_INDEX == 1) {
            mSwipe.setRefreshing(false);
            if (size == 0 && !mSearchEnum.name().equals(SearchEnum.store.name())) {
                if (this.tvEmptyHint.getVisibility() != View.VISIBLE) {
                    getRecommadnData();
                    return;
                }
            } else {
                if (this.tvEmptyHint.getVisibility() == View.VISIBLE) {
                    this.tvEmptyHint.setVisibility(View.GONE);
                }
                mAdapter.setEnableLoadMore(true);
                mAdapter.setNewData(data);
            }
        } else {
            mAdapter.addData(data);
        }
        // Example with PAGE_SIEZE 10: a page of 7 items ends load-more, while a page of 10 leaves
        // it open, so reaching the end requests the next page.
        if (size < PAGE_SIEZE) {
            mAdapter.loadMoreEnd(true);
        } else {
            mAdapter.loadMoreComplete();
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecycler.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    /**
     * Writes the same item type on every item, so the adapter picks grid, list or store rows. It
     * runs on each new page, and again on the whole list when the layout is toggled.
     */
    private void processData(List<SearchResponse.ContentBean> data) {
        int itemType = getViewType();
        for (SearchResponse.ContentBean datum : data) {
            datum.mItemType = itemType;
        }
    }

    /**
     * Setup order: the layout manager decides isViewTypeForGrid, which the adapter and getViewType
     * rely on. The adapter must exist before the empty and footer views are attached, and before
     * decor, which reads its item count, lays out rows.
     */
    private void initView() {
        adapterFilterLayout();
        RecyclerView.LayoutManager layoutManager = getDefaultLayoutManager();
        mRecycler.setLayoutManager(layoutManager);
        // Records the first visible position and its top on each scroll, so that onGetDataSuccess
        // and ongetRecommandData can scroll back there after rebinding.
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) mRecycler.getLayoutManager();
                if (manager != null) {
                    lastPosition = manager.findFirstVisibleItemPosition();
                    View firstVisibleItem = manager.findViewByPosition(lastPosition);
                    if (firstVisibleItem != null) {
                        lastOffset = firstVisibleItem.getTop();
                    }
                }
            }
        });
        isViewTypeForGrid = (layoutManager instanceof GridLayoutManager);
        // The icon is the opposite of the current layout: icon_vertical in grid mode and icon_grid
        // in list mode.
        ivImage.setImageResource(isViewTypeForGrid ? R.mipmap.icon_vertical : R.mipmap.icon_grid);
        mAdapter = new SearchAdapter(mDatas, mSearchEnum);
        setEmptView();
        setFooterView();
        // Store searches get no load-more listener, so they show a single response.
        if (!isStore) {
            mAdapter.setOnLoadMoreListener(this, mRecycler);
        }
        mRecycler.setAdapter(mAdapter);
        mSwipe.setOnRefreshListener(this);
        mRecycler.addItemDecoration(decor);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        if (mIsFromCategory) {
            //来自分类的需要白色背景
            layoutFilter.setBackground(new ColorDrawable(Color.WHITE));
        }
    }

    /**
     * Only store searches get a footer. Its text opens MoreStoreActivity, and characters 6 to 9 of
     * that text are drawn in a separate color.
     */
    private void setFooterView() {
        if (mSearchEnum == SearchEnum.store) {
            View inflate = getLayoutInflater().inflate(R.layout.store_footerview, null);
            TextView tv = (TextView) inflate.findViewById(R.id.textView2);
            SpannableString span = new SpannableString("这里还有更多推荐店铺哦~");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#D73640"));
            span.setSpan(colorSpan, 6, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(span);
            tv.setOnClickListener(v -> {
                startActivity(new Intent(mContext, MoreStoreActivity.class));
            });
            mAdapter.setFooterView(inflate);
        }
    }

    /**
     * Goods and second-hand searches share one empty layout. Store searches use one whose text
     * opens MoreStoreActivity and is colored the same way as the footer.
     */
    private void setEmptView() {
        View emptyView;
        switch (mSearchEnum) {
            case goods:
            case secondHand:
                emptyView = getLayoutInflater().inflate(R.layout.empty_goods, null);
                mAdapter.setEmptyView(emptyView);
                break;
            case store:
                emptyView = getLayoutInflater().inflate(R.layout.empty_store, null);
                TextView tv = (TextView) emptyView.findViewById(R.id.textView2);
                SpannableString span = new SpannableString("这里还有更多推荐店铺哦~");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#D73640"));
                span.setSpan(colorSpan, 6, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv.setText(span);
                tv.setOnClickListener(v -> {
                    startActivity(new Intent(mContext, MoreStoreActivity.class));
                });
                mAdapter.setEmptyView(emptyView);
                break;
            default:
                break;
        }
    }

    /**
     * Item type for the adapter: goods rows follow isViewTypeForGrid as grid or vertical, store
     * rows ignore it, and a null type falls back to grid goods.
     */
    private int getViewType() {
        int type = SearchAdapter.ITEM_GOODS_GRID;
        if (mSearchEnum != null) {
            switch (mSearchEnum) {
                case goods:
                case secondHand:
                    type = isViewTypeForGrid ? SearchAdapter.ITEM_GOODS_GRID : SearchAdapter.ITEM_GOODS_VERTICAL;
                    break;
                case store:
                    type = SearchAdapter.ITEM_STORE;
                    break;
            }
        }
        return type;
    }

    /**
     * Sort tab whose arrows were last set, and its direction. Clicking the same tab again flips
     * isDesc, while clicking another tab keeps the current direction.
     */
    int mSelectId = R.id.tv_zonghe;
    boolean isDesc = true;
    /**
     * initView and the layout toggle keep this in step with the recycler's layout manager. decor
     * and getViewType read it.
     */
    boolean isViewTypeForGrid = true;

    /**
     * Each sort tab first updates the tab UI, which may flip isDesc, then builds mSort from the
     * result and reloads from page 1. Example: the starting state is the zonghe tab with isDesc
     * true. When changeSortUI finds that tab's arrow frame, the first zonghe tap matches
     * mSelectId, flips to ascending and sends createTime,asc.
     */
    @OnClick({R.id.ll_zonghe, R.id.ll_sales, R.id.ll_price, R.id.ll_value, R.id.iv_layout, R.id.iv_filter, R.id.ll_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.ll_zonghe:
                changeSortUI(R.id.tv_zonghe, layoutFilter);
                mSort = "createTime,"  + (isDesc ? "desc" : "asc");
                onRefresh();
                break;
            case R.id.ll_sales:
                changeSortUI(R.id.tv_sales, layoutFilter);
                mSort = "goodsSaleNum," + (isDesc ? "desc" : "asc");
                onRefresh();
                break;
            case R.id.ll_price:
                changeSortUI(R.id.tv_price, layoutFilter);
                mSort = "goodsPrice," + (isDesc ? "desc" : "asc");
                onRefresh();
                break;
            case R.id.ll_value:
                changeSortUI(R.id.tv_value, layoutFilter);
                mSort = "vnum," + (isDesc ? "desc" : "asc");
                onRefresh();
                break;
            // Swaps between a list and a two-column grid, retags every loaded item for the new row
            // type and rebinds them all.
            case R.id.iv_layout:
                if (mRecycler.getLayoutManager() instanceof GridLayoutManager) {
                    mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    isViewTypeForGrid = false;
                } else {
                    mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    isViewTypeForGrid = true;
                }
                processData(mAdapter.getData());
                ivImage.setImageResource(isViewTypeForGrid ? R.mipmap.icon_vertical : R.mipmap.icon_grid);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_filter:
            case R.id.ll_filter:
                activityOpenDrawerLayout();
                break;
        }
    }

    /**
     * Keeps a reference to the host if it is a SearchActivity or a SearchGoodsActivity. The drawer
     * and filter calls go through whichever one is set.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SearchActivity) {
            mSearchActivity = (SearchActivity) context;
        }
        if (context instanceof SearchGoodsActivity) {
            mSearchGoodsActivity = (SearchGoodsActivity) context;
        }
    }

    /**
     * Walks the filter bar recursively. Text views are highlighted when their id is the clicked
     * one and turn grey otherwise. A FrameLayout is shown only when the first child of its own
     * group has the clicked id. In that group, a repeat click on mSelectId flips isDesc, the up or
     * down arrow is shown to match, and then mSelectId is updated.
     */
    private void changeSortUI(int clickId, ViewGroup group) {
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View view = group.getChildAt(i);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(Color.parseColor(view.getId() == clickId ? "#FFC60005" : "#FF535353"));
            } else if (view instanceof FrameLayout) {
                View tvZonghe = group.getChildAt(0);
                view.setVisibility(tvZonghe.getId() == clickId ? View.VISIBLE : View.INVISIBLE);
                if (group.getChildAt(0).getId() == clickId) {
                    final View upward = view.findViewById(R.id.ll_asce);
                    final View down = view.findViewById(R.id.ll_desc);
                    if (clickId == mSelectId) {
                        isDesc = !isDesc;
                    }
                    upward.setVisibility(isDesc ? View.INVISIBLE : View.VISIBLE);
                    down.setVisibility(isDesc ? View.VISIBLE : View.INVISIBLE);
                    mSelectId = clickId;
                }
            } else if (view instanceof ViewGroup) {
                changeSortUI(clickId, (ViewGroup) view);
            }
        }
    }

    /**
     * Reads the factory arguments, where a missing int key comes back as 0. isStore is computed
     * from the type by calling name(), so every factory supplies KEY_SEARCH_TYPE.
     */
    private void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mSearchEnum = (SearchEnum) arguments.getSerializable(KEY_SEARCH_TYPE);
            mKeyWord = arguments.getString(KEY_WORD);
            mIsFromCategory = arguments.getBoolean(KEY_IS_FROM_CATEGORY);
            mCategory1 = arguments.getInt("key_catefory_1");
            mCategory2 = arguments.getInt("key_category_2");
            mCategory3 = arguments.getInt("key_catefory_3");
            isFromCategory = mCategory1 != -1;
            mStoreId = arguments.getInt("key_store_id");
            // Inside SearchActivity the activity's static store id takes precedence over the
            // argument. Both are copied here, as a later search page overwrites the statics.
            if (getActivity() instanceof SearchActivity) {
                mStoreId = SearchActivity.mStoreId;
                mIsSearchInStore = SearchActivity.mIsSearchInStore;
            }
        }
        mDatas = new ArrayList();
        isStore = SearchEnum.store.name().equals(mSearchEnum.name());
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_search;
    }

    /**
     * Load-more stays off while page 1 loads, so the adapter cannot ask for page 2 in the middle
     * of a refresh. It is turned back on when page 1 is bound or fails.
     */
    @Override
    public void onRefresh() {
        PAGE_INDEX = 1;
        if (mAdapter != null) {
            mAdapter.setEnableLoadMore(false);
        }
        getData();
    }

    /**
     * getData sends the incremented page. If that request fails, onFailure steps PAGE_INDEX back.
     */
    @Override
    public void onLoadMoreRequested() {
        PAGE_INDEX++;
        getData();
    }

    /**
     * An empty keyword keeps the previous one, so this still reloads the last search from page 1.
     * resetKeyWord is the way to clear the keyword.
     */
    @Override
    public void onSearch(String keyWord) {
        if (!TextUtils.isEmpty(keyWord)) {
            mKeyWord = keyWord;
        }
        onRefresh();
    }

    /**
     * Store rows open the store page, with storeId parsed from its string form. Goods rows open
     * the web page for the item's commonId.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchResponse.ContentBean item = mAdapter.getItem(position);
        if (item != null) {
            if (isStore) {
                MerchantUpdateActivity.startThis(mContext, Integer.parseInt(item.storeId));
            } else {
                WebActivity.startCommonIdThis(mContext, item.commonId);
            }
        }
    }

    /**
     * Shelves button flow: require login, then fetch the user info. A verified user (isReal 1)
     * gets the label popup for the tapped item unless the item is already inStore. Other users get
     * a prompt that opens VerifiedActivity. The item is looked up by position only once the user
     * info has returned.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_shelves) {
            if (DataUtils.checkLogin(mContext, true)) {
                //是否是实名认证
                RetrofitHelper.getInstance().getApiService().userInfo().compose(BasePresenter.getTransformer())
                        .subscribe(new DkSubscriberV1<UserInfoBean>(mContext, this.getClass(), false, new DkListenerV1<UserInfoBean>() {
                            @Override
                            public void onSuccess(UserInfoBean res, String code, String msg) {
                                if (res.isReal == 1) {//1 完成认证
                                    mShelvesItem = mAdapter.getItem(position);
                                    if (mShelvesItem == null) {
                                        return;
                                    }
                                    if (mShelvesItem.inStore) {//如果在在店铺内不做处理
                                        return;
                                    }
                                    getLabels();
                                } else {
                                    new CommonConfirmDialog("提示", "当前未实名认证，请先认证", "取消", "去认证", new CommonConfirmDialog.DialogClick() {
                                        @Override
                                        public void rightCLick() {
                                            startActivity(new Intent(mContext, VerifiedActivity.class));
                                        }

                                        @Override
                                        public void leftClick() {

                                        }
                                    }).show(getActivity().getFragmentManager(), "common_confirm_dialog");
                                }
                            }

                            @Override
                            public void onFailure(UserInfoBean res, String code, String msg) {

                            }
                        }));

            }
        }
    }

    /**
     * Fetches the user's labels and opens the label popup on success. A failure shows nothing
     * here.
     */
    private void getLabels() {
        RetrofitHelper.getInstance().getApiService().getLabels()
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<ArrayList<MyLabel>>(getActivity(), this.getClass(), new DkListenerV1<ArrayList<MyLabel>>() {
                    @Override
                    public void onSuccess(ArrayList<MyLabel> res, String code, String msg) {
                        showLabels(res);
                    }

                    @Override
                    public void onFailure(ArrayList<MyLabel> res, String code, String msg) {

                    }
                }));
    }

    /**
     * Builds a centered popup that lists the labels at 80 percent of the screen width (864 px on a
     * 1080 px wide screen) and dims the activity behind it. Tapping a label closes the popup and
     * asks for confirmation before shelves is called with that label.
     */
    private void showLabels(ArrayList<MyLabel> myLabels) {
        LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.mylabels, null);
        final RecyclerView recyclerView = linearLayout.findViewById(R.id.mRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        final MyLabelAdapter myLabelAdapter = new MyLabelAdapter();
        recyclerView.setAdapter(myLabelAdapter);
        myLabelAdapter.setNewData(myLabels);
        View addCategory = linearLayout.findViewById(R.id.tv_add_category);
        myLabelAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (popWindowHelper != null) {
                popWindowHelper.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            View inflate = getLayoutInflater().inflate(R.layout.confirm_shelves, null);
            // show() below assigns confirmDialog before either button can be tapped, so these
            // listeners dismiss the dialog that is on screen.
            inflate.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> confirmDialog.dismiss());
            inflate.findViewById(R.id.tv_sure).setOnClickListener(view12 -> {
                confirmDialog.dismiss();
                shelves(myLabelAdapter.getItem(position));
            });
            confirmDialog = builder.setView(inflate).show();
            Window window = confirmDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }

        });
        // Adding a label closes the popup. After the add succeeds, the labels are fetched again and
        // shown in a new popup.
        addCategory.setOnClickListener(v -> {
            popWindowHelper.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            View view = getLayoutInflater().inflate(R.layout.add_category, null);
            EditText etName = view.findViewById(R.id.et_category_name);
            view.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> addCategoryDialog.dismiss());
            view.findViewById(R.id.tv_sure).setOnClickListener(view12 -> {
                String trim = etName.getText().toString().trim();
                // A blank name keeps the dialog open with a toast and sends nothing.
                if (TextUtils.isEmpty(trim)) {
                    DkToastUtils.showToast("请输入分类名称");
                    return;
                }
                addCategoryDialog.dismiss();
                MemberStoreLabelAddRequest labelAddRequest = new MemberStoreLabelAddRequest();
                labelAddRequest.name = trim;
                RetrofitHelper.getInstance().getApiService()
                        .memberStoreLabelAdd(labelAddRequest)
                        .compose(BasePresenter.getTransformer())
                        .subscribe(new DkSubscriberV1<Object>(mContext, this.getClass(), new DkListenerV1<Object>() {
                            @Override
                            public void onSuccess(Object res, String code, String msg) {
                                addCategoryDialog.dismiss();
                                getLabels();
                                DkToastUtils.showToast(msg);
                            }

                            @Override
                            public void onFailure(Object res, String code, String msg) {
                                DkToastUtils.showToast(msg);
                            }
                        }));
            });
            addCategoryDialog = builder.setView(view).show();
            Window window = addCategoryDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        });

        // Without an activity no popup is shown, and the fetched labels are dropped.
        if (getActivity() != null) {
            //获取设备信息 页面 宽度
            int width = getActivity().getResources().getDisplayMetrics().widthPixels;
            popWindowHelper = new PopWindowHelper(linearLayout, width * 8 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindowHelper.setAnimateStyle(0);
            // Measuring with unspecified sizes before showing lets the popup size itself to its
            // content.
            popWindowHelper.getContentView().measure(0, 0);
            popWindowHelper.showAtLocation(getInflate(), Gravity.CENTER, 0, 0);
            popWindowHelper.lightOff(getActivity());
        }
    }


    /**
     * Puts mShelvesItem on the chosen label. If commonId is not a number, goodsCommonId becomes 0
     * and the labelId assignment is skipped by the exception. On success the list reloads from
     * page 1 and a VshopLabelRefreshBean is posted on the default EventBus for other subscribers.
     */
    private void shelves(MyLabel label) {
        if (label == null) {
            return;
        }
        Shelves shelves = new Shelves();
        try {
            shelves.goodsCommonId = Integer.valueOf(mShelvesItem.commonId);
            shelves.labelId = label.getId();
        } catch (NumberFormatException e) {
            shelves.goodsCommonId = 0;
            e.printStackTrace();
        }
        RetrofitHelper.getInstance().getApiService()
                .shelves(shelves)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<Object>(mContext, this.getClass(), new DkListenerV1<Object>() {
                    @Override
                    public void onSuccess(Object res, String code, String msg) {
                        onRefresh();
                        EventBus.getDefault().post(new VshopLabelRefreshBean());
                        DkToastUtils.showToast("上架成功");
                    }

                    @Override
                    public void onFailure(Object res, String code, String msg) {

                    }
                }));
    }

    /**
     * Clears the keyword, so the next request sends neither goodsName nor storeName. onSearch, by
     * contrast, ignores an empty keyword.
     */
    void resetKeyWord() {
        mKeyWord = "";
    }

    /**
     * 隐藏筛选按钮
     */
    public void hideFilterLayout() {
        // Hides the sort and filter bar. Nothing in this method shows it again.
        layoutFilter.setVisibility(View.GONE);
    }

    /**
     * Writes the static filterData, so the filter reaches every SearchFragment instance. It takes
     * effect only on the next request, because this method does not reload.
     */
    public void setFilterData(FilterData filterData) {
        SearchFragment.filterData = filterData;
    }

    /**
     * 店铺搜索时隐藏筛选栏
     */
    private void adapterFilterLayout() {
        // Hides the sort and filter bar for store searches and shows it for the other types.
        // initView calls this first.
        this.layoutFilter.setVisibility(SearchEnum.store.name().equals(mSearchEnum.name()) ? View.GONE : View.VISIBLE);
    }

}
