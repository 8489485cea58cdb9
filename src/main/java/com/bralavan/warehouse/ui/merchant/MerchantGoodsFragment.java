/*
 * Shows one store's goods list inside MerchantUpdateActivity, with store info at the top, sort and
 * layout controls, a horizontal label strip and paged loading from the store search endpoints.
 * init reads the fragment arguments, builds the views and starts a first refresh; onRefresh and
 * onLoadMoreRequested both go through getData, whose callbacks stamp each item's view type and
 * feed the adapter. PAGE_INDEX, mSort, mKeyWord and filterData together form the query state, and
 * each sort tap, search or refresh rebuilds the request from them. Tapping an item's shelves
 * button checks login and real-name status, then lets the user pick or create a label before
 * posting the shelving request.
 */
package com.bralavan.warehouse.ui.merchant;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.ui.search.MyLabelAdapter;
import com.bralavan.warehouse.ui.search.SearchEnum;
import com.bralavan.warehouse.ui.search.SearchListener;
import com.bralavan.warehouse.ui.search.storesort.FilterData;
import com.bralavan.warehouse.ui.verified.VerifiedActivity;
import com.bralavan.warehouse.ui.web.WebActivity;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.EmptyViewUtils;
import com.bralavan.warehouse.utils.glide.GlideUtils;
import com.bralavan.warehouse.view.SpacesItemDecoration;
import com.bralavan.warehouse.view.helper.PopWindowHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * Acts as the refresh, load-more, search, item-click and item-child-click listener for its own
 * views, so all list events come back to this one object.
 */
public class MerchantGoodsFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        SearchListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    public static final String KEY_SEARCH_TYPE = "key_search_type";
    public static final String KEY_IS_FROM_CATEGORY = "key_is_from_category";
    /**
     * Page size sent with every request and also the threshold for ending load-more: a page
     * shorter than this is taken as the last one.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Current 1-based page. onRefresh resets it to 1, onLoadMoreRequested increments it before the
     * request, and a failed later page decrements it again so the next load-more retries the same
     * page.
     */
    public int PAGE_INDEX = 1;

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mSwip)
    SwipeRefreshLayout mSwipe;

    @BindDimen(R.dimen.dp_10)
    int dp10;
    @BindDimen(R.dimen.dp_14)
    int dp14;
    @BindDimen(R.dimen.dp_77)
    int dp77;
    @BindDimen(R.dimen.dp_5)
    int dp5;

    @BindDimen(R.dimen.dp_59)
    int dp59;

    /**
     * Starting list handed to the adapter in initView; later pages go through the adapter's
     * setNewData and addData.
     */
    private ArrayList<SearchResponse.ContentBean> mData;
    private GoodsAdapter mAdapter;
    private SearchEnum mSearchEnum;
    private boolean mIsFromCategory;
    private int mCategoryId;
    private MerchantListener mOnDrawableListener;
    /**
     * Goods-name filter set by onSearch; when empty, no goodsName key is sent.
     */
    String mKeyWord;
    PopWindowHelper popWindowHelper;
    AlertDialog addCategoryDialog;
    @BindView(R.id.recyclerLabel)
    RecyclerView recyclerLabel;
    /**
     * Extra filter from the host's drawer; while non-null, getData switches to the labelled
     * endpoint. It is only read on the next request.
     */
    private FilterData filterData;
    /**
     * Adapter for the horizontal label strip; its whole data list is passed to the host whenever a
     * label is selected.
     */
    public MerchantGoodAdapter storeSortAdapter;
    /**
     * Host activity, set in onAttach only when the context is a MerchantUpdateActivity; store
     * info, labels, collect and drawer actions are all read from it.
     */
    public MerchantUpdateActivity mParentActivity;
    @BindView(R.id.iv_rect)
    ImageView ivImage;
    @BindView(R.id.layout_filter)
    ConstraintLayout layoutFilter;
    @BindView(R.id.ivStore)
    ImageView ivStore;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.btnCollect)
    Button btnCollect;
    @BindView(R.id.tvStoreCollectNum)
    TextView tvStoreCollectNum;
    @BindView(R.id.ivStoreGrade)
    ImageView ivStoreGrade;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.ll_sales)
    View llSales;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    /**
     * Shelving confirmation dialog, kept in a field so the button lambdas built before show() can
     * dismiss the instance that show() returns.
     */
    private AlertDialog confirmDialog;
    /**
     * Sort string such as "goodsPrice,desc"; stays null until a sort control is tapped, and then
     * no sort key is sent.
     */
    private String mSort;
    /**
     * Item whose shelves button was tapped; shelves reads its commonId after the user picks a
     * label.
     */
    private SearchResponse.ContentBean mShelvesItem;
    private int mStoreId;

    /**
     * Store mode hides the whole filter bar, and the sales sort entry is shown only in goods mode.
     */
    private void adapterFilterLayout() {
        layoutFilter.setVisibility(SearchEnum.store.name().equals(mSearchEnum.name()) ? View.GONE : View.VISIBLE);
        llSales.setVisibility(SearchEnum.goods.name().equals(mSearchEnum.name()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Host and listener are checked separately, so a context that implements only one of them
     * leaves the other field null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MerchantUpdateActivity) {
            mParentActivity = (MerchantUpdateActivity) context;
        }
        if (context instanceof MerchantListener) {
            mOnDrawableListener = (MerchantListener) context;
        }
    }

    /**
     * Shows the label strip only when the host holds a non-empty label list, and otherwise hides
     * it without touching the adapter's old data.
     */
    public void setNewData() {
        if (mParentActivity.getMyLabels() != null && !mParentActivity.getMyLabels().isEmpty()) {
            //设置数据
            recyclerLabel.setVisibility(View.VISIBLE);
            storeSortAdapter.setNewData(mParentActivity.getMyLabels());
        } else {
            recyclerLabel.setVisibility(View.GONE);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_merchant_good;
    }

    /**
     * Goods mode and a null or unmatched type give a two-column grid; secondHand and store give a
     * single-column list.
     */
    private RecyclerView.LayoutManager getDefaultLayoutManager() {
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        if (mSearchEnum != null) {
            switch (mSearchEnum) {
                case goods:
                    layoutManager = new GridLayoutManager(getActivity(), 2);
                    break;
                case secondHand:
                case store:
                    layoutManager = new LinearLayoutManager(getActivity());
                    break;
            }
        }
        return layoutManager;
    }

    /**
     * Store-scoped factory: stores the search type and store id, so the category flag defaults to
     * false and the category id to 0 when read back.
     */
    public static MerchantGoodsFragment newInstance(SearchEnum searchEnum, int storeid) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_SEARCH_TYPE, searchEnum);
        args.putInt("key_store_id", storeid);

        MerchantGoodsFragment fragment = new MerchantGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Category-scoped factory: sets the category flag and id but no store id, so initData reads a
     * store id of 0.
     */
    public static MerchantGoodsFragment newInstance(SearchEnum searchEnum, boolean isFromCategory,
                                            int categoryId) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_SEARCH_TYPE, searchEnum);
        args.putBoolean(KEY_IS_FROM_CATEGORY, isFromCategory);
        args.putInt("key_category_2", categoryId);

        MerchantGoodsFragment fragment = new MerchantGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order matters: initView needs the search type from initData, and onRefresh needs the adapter
     * that initView creates.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        initData();
        initView();
        onRefresh();
    }

    /**
     * Builds the query map from the category, keyword, page, size and sort, then subscribes to one
     * of two store search calls; the callbacks update the swipe spinner and the adapter's
     * load-more state.
     */
    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        //如果是分类类型的条件之一
        if (mIsFromCategory && mCategoryId != -1) {
            // Only added when the category flag is set and the id isn't -1; a missing argument
            // reads as 0, which passes this check.
            map.put("categoryId", mCategoryId);
        }

        //如商品名之类的条件之一
        if (!TextUtils.isEmpty(mKeyWord)) {
            map.put("goodsName", mKeyWord);
        }

        // For example, the third load-more after a refresh sends page 4 with size 10.
        map.put("page", PAGE_INDEX);
        map.put("size", PAGE_SIZE);

        if (!TextUtils.isEmpty(mSort)) {
            map.put("sort", mSort);
        }

        Observable dataInStore;
        // With a filter, the call also carries the filter's own store id, lowest and highest price
        // and lowest and highest v values alongside the path store id and the map.
        if (filterData != null) { //加入了多选筛选
            DkLogUtils.e("店内搜索加筛选");
            dataInStore = RetrofitHelper.getInstance().getApiService().getDataInStoreWithLabel(mStoreId,
                    filterData.getStoreId(), filterData.getLowestPrice(),
                    filterData.getHighestPrice(), filterData.getLowestv(),
                    filterData.getHighestv(), map);
        } else {
            DkLogUtils.e("只店内搜索");
            dataInStore = RetrofitHelper.getInstance().getApiService().getDataInStore(mStoreId, map);
        }

        dataInStore
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1(getActivity(), this.getClass(), true, new DkListenerV1<SearchResponse>() {
                    @Override
                    public void onSuccess(SearchResponse result, String tip, String code) {
                        onGetDataSuccess(result);
                    }

                    @Override
                    public void onFailure(SearchResponse result, String tip, String code) {
                        // A failed first page stops the spinner and re-enables load-more, which
                        // onRefresh had turned off; a failed later page rolls back the page
                        // counter and marks load-more failed so it can be retried.
                        if (PAGE_INDEX == 1) {
                            mSwipe.setRefreshing(false);
                            mAdapter.setEnableLoadMore(true);
                        } else {
                            PAGE_INDEX--;
                            mAdapter.loadMoreFail();
                        }
                    }

                    // Errors are folded into the failure path with null arguments, which that path
                    // never reads.
                    @Override
                    public void onError(Throwable e) {
                        onFailure(null, null, null);
                    }
                }));
    }

    /**
     * Page 1 replaces the list and scrolls to the top; later pages are appended. For example, 10
     * items leave load-more open, while 7 items end it.
     */
    private void onGetDataSuccess(SearchResponse result) {
        List<SearchResponse.ContentBean> data = result.content;

        // Items must carry their view type before the adapter receives them, since the adapter
        // chooses the item layout from mItemType.
        processData(data);

        int size = data.size();
        if (PAGE_INDEX == 1) {
            mSwipe.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
            mAdapter.setNewData(data);
            mRecycler.scrollToPosition(0);
        } else {
            mAdapter.addData(data);
        }

        if (size < PAGE_SIZE) {
            mAdapter.loadMoreEnd(true);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Writes the same view type onto every item in the list; it is also run again on the existing
     * data when the layout is toggled.
     */
    private void processData(List<SearchResponse.ContentBean> data) {
        int viewType = getViewType();
        for (SearchResponse.ContentBean datum : data) {
            datum.mItemType = viewType;
        }
    }


    /**
     * Mirrors whether the recycler currently uses a grid; getViewType and the item decoration both
     * read it, so it must change together with the layout manager.
     */
    boolean isViewTypeForGrid = true;

    /**
     * Sets up the filter bar, the recycler with its adapter, empty view, load-more, refresh and
     * click listeners, then the label strip and the store header.
     */
    private void initView() {
        adapterFilterLayout();
        mViewLine.setVisibility(View.GONE);
        RecyclerView.LayoutManager layoutManager = getDefaultLayoutManager();

        mRecycler.setLayoutManager(layoutManager);
        // Taken from the manager actually installed, so it agrees with getDefaultLayoutManager for
        // each search type.
        isViewTypeForGrid = layoutManager instanceof GridLayoutManager;

        mAdapter = new GoodsAdapter(mData, mSearchEnum);
        mAdapter.setEmptyView(EmptyViewUtils.getListEmptyViewWrap(mContext, "暂无数据", 0));
        // Registers this fragment as the load-more listener on mRecycler; load-more is switched
        // off by onRefresh until the first page answers.
        mAdapter.setOnLoadMoreListener(this, mRecycler);
        mRecycler.setAdapter(mAdapter);

        mSwipe.setOnRefreshListener(this);

        // The decoration object is created with the fragment, but it reads the bound dimensions
        // and the adapter only when offsets are measured.
        mRecycler.addItemDecoration(decor);

        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // In category mode the filter bar gets a white background.
        if (mIsFromCategory) {
            layoutFilter.setBackground(new ColorDrawable(Color.WHITE));
        }
        initLabel();
        initStoreInfo();
    }

    /**
     * Runs only when the host and its store info exist; the level image is loaded only for a
     * non-empty URL, and the avatar is drawn with radius 10.
     */
    private void initStoreInfo() {
        if (mParentActivity != null && mParentActivity.merchantStoreInfo!=null) {
            tvStoreName.setText(mParentActivity.merchantStoreInfo.getStore().getStoreName());
            if (!mParentActivity.merchantStoreInfo.getLevelPic().isEmpty()) {
                GlideUtils.setLevelWithUrl(getActivity(), mParentActivity.merchantStoreInfo.getLevelPic(), ivStoreGrade);
            }
            GlideUtils.setImageWithRadius(getActivity(), mParentActivity.merchantStoreInfo.getStore().getStoreAvatarUrl(), ivStore, 10);
            // The host's favorite flag chooses the collect button style, and the count text is set
            // at the same time.
            setCollectStatus(mParentActivity.merchantStoreInfo.getFavorite());
        }
    }
    /**
     * Horizontal label strip with 20 spacing; each label selection sends the adapter's full list
     * to the host listener.
     */
    private void initLabel() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerLabel.setLayoutManager(manager);
        recyclerLabel.addItemDecoration(new SpacesItemDecoration(20));

        MerchantGoodAdapter.OnLabelSelectListener labelSelectListener =
                label -> mOnDrawableListener.onChangeLabel((ArrayList) storeSortAdapter.getData());
        storeSortAdapter = new MerchantGoodAdapter(labelSelectListener);
        // The adapter must exist before setNewData, which writes into it.
        setNewData();
        recyclerLabel.setAdapter(storeSortAdapter);
    }


    /**
     * Store mode always gives ITEM_STORE; goods and secondHand give the grid type unless the list
     * layout is active; a null type gives the grid type.
     */
    private int getViewType() {
        int viewType = GoodsAdapter.ITEM_GOODS_GRID;
        if (mSearchEnum != null) {
            switch (mSearchEnum) {
                case goods:
                case secondHand:
                    if (!isViewTypeForGrid) { //是列表的
                        viewType = GoodsAdapter.ITEM_GOODS_VERTICAL;
                    }
                    break;
                case store:
                    viewType = GoodsAdapter.ITEM_STORE;
                    break;
            }
        }
        return viewType;
    }

    //条件select
    int mSelectId = R.id.tv_zonghe;
    /**
     * Sort direction used when mSort is built; changeSortUI updates it before the sort string is
     * built.
     */
    boolean isDesc = true;

    @OnClick({R.id.ll_zonghe, R.id.ll_sales, R.id.ll_value, R.id.ll_price, R.id.iv_layout,
            R.id.vInfo, R.id.ll_filter, R.id.iv_filter, R.id.btnCollect})
    public void onClick(View view) {
        // Each sort entry first updates the UI and isDesc, then builds mSort from the new
        // direction and refreshes from page 1. For example, the first tap on price gives
        // "goodsPrice,desc" and a second tap gives "goodsPrice,asc"; the first tap on the combined
        // entry gives "createTime,asc", since it starts selected.
        switch (view.getId()) {
            case R.id.vInfo:
                mParentActivity.toDetails();
                break;
            case R.id.btnCollect:
                DkLogUtils.e("收藏");
                mParentActivity.doNetChangeCollect();
                break;
            case R.id.ll_sales:
                changeSortUI(R.id.tv_sales, layoutFilter);
                mSort = "goodsSaleNum," + (isDesc ? "desc" : "asc");
                onRefresh();
                break;
            case R.id.ll_value:
                changeSortUI(R.id.tv_value, layoutFilter);
                mSort = "vnum," + (isDesc ? "desc" : "asc");
                onRefresh();
                break;
            case R.id.ll_price:
                changeSortUI(R.id.tv_price, layoutFilter);
                mSort = "goodsPrice," + (isDesc ? "desc" : "asc");
                onRefresh();
                break;
            case R.id.ll_zonghe:
                changeSortUI(R.id.tv_zonghe, layoutFilter);
                mSort = "createTime," + (isDesc ? "desc" : "asc");
                onRefresh();
                break;
            case R.id.ll_filter:
            case R.id.iv_filter:
                if (getActivity() instanceof MerchantUpdateActivity) {
                    MerchantUpdateActivity activity = (MerchantUpdateActivity) getActivity();
                    if (activity != null) {
                        activity.openDrawerLayout();
                    }
                }
                break;
            case R.id.iv_layout: //列表和grid切换：
                // Swaps between a two-column grid and a single list and keeps the flag in step,
                // then re-stamps the item types so the full rebind below picks up the new item
                // layout.
                if (mRecycler.getLayoutManager() instanceof GridLayoutManager) { // 列表
                    mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    isViewTypeForGrid = false;
                } else {
                    mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    isViewTypeForGrid = true;
                }
                processData(mAdapter.getData());
                ivImage.setImageResource(isViewTypeForGrid ? R.mipmap.icon_grid : R.mipmap.icon_vertical);
                // notifyDataSetChanged
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Walks the filter layout recursively: each TextView gets the selected color if its id matches
     * resId and the other color if not, and each FrameLayout holding the arrows is shown only when
     * its group's first child is the tapped label.
     */
    private void changeSortUI(int resId, ViewGroup view) {
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(Color.parseColor(child.getId() == resId ? "#FFC60005" : "#FF535353"));
            } else if (child instanceof FrameLayout) { //两个图标
                // The arrow frame is matched through its sibling at index 0, so the layout must
                // place the sort label first within each entry's group.
                child.setVisibility(view.getChildAt(0).getId() == resId ? View.VISIBLE : View.INVISIBLE);
                if (view.getChildAt(0).getId() != resId) {
                    continue;
                }
                View asce = child.findViewById(R.id.ll_asce);
                View desc = child.findViewById(R.id.ll_desc);
                // same item again toggles the order, a new item starts descending
                isDesc = resId == mSelectId ? !isDesc : true;
                asce.setVisibility(isDesc ? View.INVISIBLE : View.VISIBLE);
                desc.setVisibility(isDesc ? View.VISIBLE : View.INVISIBLE);
                mSelectId = resId;
            } else if (child instanceof ViewGroup) {
                changeSortUI(resId, (ViewGroup) child);
            }
        }
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so the id fields are 0 when the other factory was
     * used; the data list is created even without arguments.
     */
    private void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mSearchEnum = (SearchEnum) arguments.getSerializable(KEY_SEARCH_TYPE);
            mIsFromCategory = arguments.getBoolean(KEY_IS_FROM_CATEGORY);
            mCategoryId = arguments.getInt("key_category_2");
            mStoreId = arguments.getInt("key_store_id");
        }
        mData = new ArrayList<>();
    }

    /**
     * Load-more is disabled while page 1 loads, so a scroll can't start a second request at the
     * same time; the success or failure callback turns it back on.
     */
    @Override
    public void onRefresh() {
        PAGE_INDEX = 1;
        mAdapter.setEnableLoadMore(false);
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; getData's failure path undoes this.
        PAGE_INDEX++;
        getData();
    }

    /**
     * Gives the items side and top spacing and an extra bottom gap after the last row, so the
     * final items can scroll clear of whatever sits under the list.
     */
    RecyclerView.ItemDecoration decor = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (isViewTypeForGrid) {
                // In the grid, even positions form the left column with a wide left inset, and odd
                // positions form the right column with a wide right inset.
                if (position % 2 == 0) {
                    // Left cells in the last two positions get the bottom gap. For example, with 7
                    // items only position 6 gets it; with 8 items both 6 and the odd 7 do.
                    outRect.set(dp14, dp10, dp5, position >= mAdapter.getItemCount() - 2 ? dp77 : 0);
                } else {
                    outRect.set(0, dp10, dp14, position == mAdapter.getItemCount() - 1 ? dp77 : 0);
                }
            } else {
                // In list mode only the last position gets the bottom gap, dp59 instead of dp77.
                outRect.set(dp14, dp10, dp14, position == mAdapter.getItemCount() - 1 ? dp59 : 0);
            }
        }
    };

    /**
     * A new keyword restarts paging from page 1 and keeps the current sort and filter.
     */
    @Override
    public void onSearch(String content) {
        mKeyWord = content;
        onRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter may return null for the position, and then nothing opens; otherwise the web
        // page is opened with the item's commonId.
        SearchResponse.ContentBean item = mAdapter.getItem(position);
        if (item != null) {
            WebActivity.startCommonIdThis(mContext, item.commonId);
        }
    }

    /**
     * Stores the filter only; the caller has to trigger a refresh for it to take effect.
     */
    public void setFilterData(FilterData filterData) {
        this.filterData = filterData;
    }

    /**
     * Also called from initStoreInfo; it reads the favorite count from the host's store info each
     * time, so that info has to be loaded first.
     */
    public void setCollectStatus(boolean flag) {
        tvStoreCollectNum.setText(String.format("%s人收藏", mParentActivity.merchantStoreInfo.getFavoriteNum()));
        // The collected state clears the icon and its padding; the other state sets the star icon
        // with padding 5 and the other background and text color.
        if (flag) {
            btnCollect.setText("已收藏");
            btnCollect.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            btnCollect.setCompoundDrawablePadding(0);
            btnCollect.setBackgroundResource(R.drawable.shape_store_colletc);
            btnCollect.setTextColor(getResources().getColor(R.color.tv_black_666666));
        } else {
            btnCollect.setText("收藏");
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_store_start);
            btnCollect.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            btnCollect.setCompoundDrawablePadding(5);
            btnCollect.setBackgroundResource(R.drawable.shape_store_uncolletc);
            btnCollect.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Only the shelves button reacts, and only after the login check passes; the user info is then
     * fetched to read the real-name flag.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_shelves && DataUtils.checkLogin(mContext, true)) {
            RetrofitHelper.getInstance().getApiService().userInfo()
                    .compose(BasePresenter.getTransformer())
                    .subscribe(new DkSubscriberV1(mContext, getClass(), false, new DkListenerV1<UserInfoBean>() {
                        @Override
                        public void onSuccess(UserInfoBean result, String tip, String code) {
                            // A real-name flag of 1 continues to label selection; any other value
                            // shows a confirm dialog whose right button opens VerifiedActivity.
                            if (result.isReal == 1) {
                                // The position comes from the click, so the item is looked up
                                // again when the user info arrives.
                                mShelvesItem = mAdapter.getItem(position);
                                // Items already in the store, or a null item, stop here without
                                // showing labels.
                                if (mShelvesItem != null && !mShelvesItem.inStore) {
                                    getLabels();
                                }
                            } else {
                                new CommonConfirmDialog("提示", "当前未实名认证，请先认证", "取消", "去认证",
                                        new CommonConfirmDialog.DialogClick() {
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
                        public void onFailure(UserInfoBean result, String tip, String code) {

                        }
                    }));
        }
    }

    /**
     * Fetches the member's labels and opens the label popup on success; a failure does nothing.
     */
    private void getLabels() {
        RetrofitHelper.getInstance().getApiService().getLabels()
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1(getActivity(), this.getClass(), new DkListenerV1<ArrayList<MyLabel>>() {
                    @Override
                    public void onSuccess(ArrayList<MyLabel> result, String tip, String code) {
                        showLabels(result);
                    }

                    @Override
                    public void onFailure(ArrayList<MyLabel> result, String tip, String code) {
                    }
                }));
    }

    /**
     * Builds a popup at 80% of screen width listing the labels; picking one asks for confirmation
     * and then shelves mShelvesItem under it, and the add entry opens a dialog for creating a new
     * label.
     */
    private void showLabels(ArrayList<MyLabel> labels) {
        LinearLayout inflate = (LinearLayout) getLayoutInflater().inflate(R.layout.mylabels, null);
        RecyclerView mylabelsRecycler = inflate.findViewById(R.id.mylabelsRecycler);
        mylabelsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        MyLabelAdapter myLabelAdapter = new MyLabelAdapter();
        mylabelsRecycler.setAdapter(myLabelAdapter);
        myLabelAdapter.setNewData(labels);

        View tvAddCategory = inflate.findViewById(R.id.tvAddCategory);
        // The popup is dismissed before the confirmation dialog opens; the position is read again
        // only when the user confirms.
        myLabelAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (null != popWindowHelper) {
                popWindowHelper.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            View confirmShelves = getLayoutInflater().inflate(R.layout.confirm_shelves, null);
            confirmShelves.findViewById(R.id.tv_cancel).setOnClickListener(v -> confirmDialog.dismiss());
            // The dialog is closed before the request, and the label is looked up at confirm time.
            confirmShelves.findViewById(R.id.tv_sure).setOnClickListener(v -> {
                confirmDialog.dismiss();
                shelves(myLabelAdapter.getItem(position));
            });
            // The dialog's window background is made transparent so only the inflated layout's own
            // shape shows.
            confirmDialog = builder.setView(confirmShelves).show();
            Window window = confirmDialog.getWindow();
            if (window != null)
                window.setBackgroundDrawableResource(android.R.color.transparent);
        });
        // The popup is dismissed before the name dialog opens.
        tvAddCategory.setOnClickListener(v -> {
            popWindowHelper.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            View inflate1 = getLayoutInflater().inflate(R.layout.add_category, null);
            EditText etLabelName = inflate1.findViewById(R.id.et_category_name);
            inflate1.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> addCategoryDialog.dismiss());
            inflate1.findViewById(R.id.tv_sure).setOnClickListener(v1 -> {
                String labelName = etLabelName.getText().toString().trim();
                // The name is trimmed first, so a name made only of spaces is rejected with a
                // toast and the dialog stays open.
                if (TextUtils.isEmpty(labelName)) {
                    DkToastUtils.showToast("请输入分类名称");
                } else {
                    addCategoryDialog.dismiss();
                    MemberStoreLabelAddRequest memberStoreLabelAddRequest = new MemberStoreLabelAddRequest();
                    memberStoreLabelAddRequest.name = labelName;
                    // The name dialog is closed before the request is sent; both success and
                    // failure show the server message as a toast.
                    RetrofitHelper.getInstance().getApiService().memberStoreLabelAdd(memberStoreLabelAddRequest)
                            .compose(BasePresenter.getTransformer())
                            .subscribe(new DkSubscriberV1(mContext, getClass(), new DkListenerV1<Object>() {
                                @Override
                                public void onSuccess(Object result, String code, String message) {
                                    addCategoryDialog.dismiss();
                                    // On success the labels are fetched again and shown in a
                                    // fresh popup with the background dimmed.
                                    getLabels();
                                    DkToastUtils.showToast(message);
                                }

                                @Override
                                public void onFailure(Object result, String code, String message) {
                                    DkToastUtils.showToast(message);
                                }
                            }));
                }
            });
            addCategoryDialog = builder.setView(inflate1).show();
            Window window = addCategoryDialog.getWindow();
            if (window != null)
                window.setBackgroundDrawableResource(android.R.color.transparent);
        });
        // Without an attached activity, no popup is built and the label views are left unshown.
        // For example, on a 1080 px wide screen the popup is 864 px wide.
        if (getActivity() != null) {
            int width = getActivity().getResources().getDisplayMetrics().widthPixels * 8 / 10;
            popWindowHelper = new PopWindowHelper(inflate, width, ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindowHelper.setAnimateStyle(0);
            // Measures the content with unspecified size before it is shown at the center of the
            // fragment's inflated view, after which lightOff is called with the activity.
            popWindowHelper.getContentView().measure(0, 0);
            popWindowHelper.showAtLocation(getInflate(), Gravity.CENTER, 0, 0);
            popWindowHelper.lightOff(getActivity());
        }
    }

    /**
     * Posts the shelving request for mShelvesItem under the chosen label; a null label returns
     * early.
     */
    private void shelves(MyLabel item) {
        if (item == null) {
            return;
        }
        Shelves shelves = new Shelves();
        // If commonId isn't numeric, parseInt throws before labelId is assigned, so the request
        // goes out with goodsCommonId 0 and labelId not set.
        try {
            shelves.goodsCommonId = Integer.parseInt(mShelvesItem.commonId);
            shelves.labelId = item.getId();
        } catch (NumberFormatException e) {
            shelves.goodsCommonId = 0;
            e.printStackTrace();
        }
        RetrofitHelper.getInstance().getApiService().shelves(shelves)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1(mContext, getClass(), new DkListenerV1<Object>() {
                    @Override
                    public void onSuccess(Object result, String tip, String code) {
                        // On success the list reloads from page 1, and a VshopLabelRefreshBean is
                        // posted on the default EventBus for its subscribers.
                        onRefresh();
                        EventBus.getDefault().post(new VshopLabelRefreshBean());
                        DkToastUtils.showToast("上架成功");
                    }

                    @Override
                    public void onFailure(Object result, String tip, String code) {

                    }
                }));
    }
}
