/*
 * Shows a paged, sortable list of goods or stores inside one store and lets a signed-in, verified
 * user put a goods item onto one of their own labels. Fragment arguments set the search type,
 * store and category; init reads them, builds the list, then loads page one. Refresh, search, sort
 * and filter changes all reset to page one and go through getData, whose responses are dropped if
 * the page counter has moved on; load-more advances the counter. Tapping an item's shelves button
 * runs a chain of requests and dialogs: user info, label list popup, confirm dialog, then the
 * shelves call, which refreshes the list.
 */
package com.bralavan.warehouse.ui.merchant;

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
import com.bralavan.warehouse.view.helper.PopWindowHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class GoodsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener, SearchListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Page size sent as "size" and also the threshold for detecting the last page: a reply shorter
     * than this ends load-more.
     */
    public static final int PAGE_SIEZE = 10;
    public static final String KEY_SEARCH_TYPE = "key_search_type";
    public static final String KEY_IS_FROM_CATEGORY = "key_is_from_category";
    /**
     * One-based page counter shared by getData and its callbacks; callbacks compare it to the page
     * they requested to discard stale replies.
     */
    public int PAGE_INDEX = 1;
    @BindView(R.id.mSwip)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.iv_rect)
    ImageView ivImage;
    @BindDimen(R.dimen.dp_14)
    int dp14;
    @BindDimen(R.dimen.dp_10)
    int dp10;
    @BindDimen(R.dimen.dp_59)
    int dp59;
    @BindDimen(R.dimen.dp_5)
    int dp5;
    @BindDimen(R.dimen.dp_77)
    int dp77;
    @BindView(R.id.layout_filter)
    ConstraintLayout layoutFilter;
    @BindView(R.id.view_line)
    View mViewLine;
    String mKeyWord;
    private GoodsAdapter mAdapter;
    private ArrayList<SearchResponse.ContentBean> mDatas;
    private boolean mIsFromCategory;
    private int mCategoryId;
    private SearchEnum mSearchEnum;
    private int mStoreId;

    /**
     * Spaces list items using the dimension fields and reads isViewTypeForGrid on every layout
     * pass, so switching layouts changes spacing too.
     */
    RecyclerView.ItemDecoration decor = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int itemPosition = parent.getChildAdapterPosition(view);
            // In grid mode even positions are the left column; the last row gets a bottom gap of
            // dp77. With 5 items, position 4 (left) gets it because 4 >= 3, and position 3 (right)
            // does not because it isn't the last item; with 6 items both 4 and 5 get it.
            if (isViewTypeForGrid) {
                boolean isLeft = itemPosition % 2 == 0;
                if (isLeft) {
                    outRect.set(dp14, dp10, dp5, itemPosition >= mAdapter.getItemCount() - 2 ? dp77 : 0);
                } else {
                    outRect.set(0, dp10, dp14, itemPosition == mAdapter.getItemCount() - 1 ? dp77 : 0);
                }
            } else {
                // In list mode every item has equal side margins and only the final item gets the
                // dp59 bottom gap.
                outRect.set(dp14, dp10, dp14, itemPosition == mAdapter.getItemCount() - 1 ? dp59 : 0);
            }
        }
    };

    /**
     * Store searches hide the whole filter bar, and the sales sort entry is shown only for goods
     * searches; needs mSearchEnum already read from the arguments.
     */
    private void adapterFilterLayout() {
        layoutFilter.setVisibility(SearchEnum.store.name().equals(mSearchEnum.name()) ? View.GONE : View.VISIBLE);
        llSales.setVisibility(SearchEnum.goods.name().equals(mSearchEnum.name()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Goods use a two-column grid and second-hand or store results a single-column list; a null
     * search type falls back to the grid created first.
     */
    private RecyclerView.LayoutManager getDefaultLayoutManager() {
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        if (mSearchEnum != null) {
            switch (mSearchEnum) {
                case goods://商品
                    layoutManager = new GridLayoutManager(getActivity(), 2);
                    break;
                case secondHand://二手
                case store://店铺
                    layoutManager = new LinearLayoutManager(getActivity());
                    break;
            }
        }
        return layoutManager;
    }

    /**
     * Builds a fragment for a search within one store; the category flag and id are not set, so
     * initData reads false and 0 for them.
     */
    public static GoodsFragment newInstance(SearchEnum mSearchEnum, int storeId) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_SEARCH_TYPE, mSearchEnum);
        args.putInt("key_store_id", storeId);
        GoodsFragment fragment = new GoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a fragment for a category listing; no store id is stored, so mStoreId is read back as
     * 0.
     */
    public static GoodsFragment newInstance(SearchEnum mSearchEnum, boolean isFromCategory, int categoryId) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_SEARCH_TYPE, mSearchEnum);
        args.putBoolean(KEY_IS_FROM_CATEGORY, isFromCategory);
        args.putInt("key_category_2", categoryId);
        GoodsFragment fragment = new GoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order matters: initData fills mSearchEnum, which initView needs for layout and empty view,
     * and onRefresh needs the adapter that initView creates.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        initData();
        initView();
        onRefresh();
    }

    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // Category is sent only for category listings; the -1 value is treated as "no category".
        if (mIsFromCategory && mCategoryId != -1) {
            map.put("categoryId", mCategoryId);
        }
        if (!TextUtils.isEmpty(mKeyWord)) {
            map.put("goodsName", mKeyWord);
        }
        map.put("page", PAGE_INDEX);
        map.put("size", PAGE_SIEZE);
        // mSort holds "field,direction", for example "goodsPrice,desc", and is omitted until a
        // sort entry has been tapped.
        if (!TextUtils.isEmpty(mSort)) {
            map.put("sort", mSort);
        }
        Observable observable;
        // A non-null filter from setFilterData switches to the endpoint that also takes store,
        // price and value ranges; otherwise only the query map is sent.
        if (filterData != null) {
            DkLogUtils.e("店内搜索加筛选");
            observable = RetrofitHelper.getInstance().getApiService().
                    getDataInStoreWithLabel(mStoreId, filterData.getStoreId(), filterData.getLowestPrice(),
                            filterData.getHighestPrice(), filterData.getLowestv(), filterData.getHighestv(),
                            map);
        } else {
            DkLogUtils.e("只店内搜索");
            observable = RetrofitHelper.getInstance().getApiService().
                    getDataInStore(mStoreId, map);
        }

        // Captures the requested page so callbacks can detect that a refresh or another load
        // happened meanwhile. Example: page 3 is loading, the user pulls to refresh (PAGE_INDEX
        // becomes 1), and the late page-3 reply is ignored because 3 != 1.
        final int page = PAGE_INDEX;
        observable.compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<SearchResponse>(getActivity(), getClass(), true, new DkListenerV1<SearchResponse>() {
                    @Override
                    public void onSuccess(SearchResponse fans, String retCode, String message) {
                        if (page != PAGE_INDEX) {
                            return;
                        }
                        onGetDataSuccess(fans);
                    }

                    @Override
                    public void onFailure(SearchResponse fans, String retCode, String message) {
                        if (page != PAGE_INDEX) {
                            return;
                        }
                        // A failed first page only stops the spinner; a failed later page steps
                        // the counter back so the next load-more asks for the same page again.
                        if (page == 1) {
                            mSwipe.setRefreshing(false);
                        } else {
                            PAGE_INDEX--;
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors take the same path as server failures, with no response,
                        // code or message.
                        onFailure(null, null, null);
                    }
                }));
    }

    /**
     * Page one replaces the adapter data, re-enables load-more and scrolls to the top; later pages
     * append. An empty first page is passed as null so the adapter has no items and can show its
     * empty view.
     */
    private void onGetDataSuccess(SearchResponse searchResponse) {
        List<SearchResponse.ContentBean> datas = searchResponse.content;
        processData(datas);
        int size = datas.size();
        if (PAGE_INDEX == 1) {
            mSwipe.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
            mAdapter.setNewData(size == 0 ? null : datas);
            mRecycler.scrollToPosition(0);
        } else {
            mAdapter.addData(datas);
        }
        // Example with a size of 10: a reply of 7 items ends load-more and hides its footer (the
        // true argument), while exactly 10 marks the load complete so another page may be
        // requested, which may then come back empty and end it.
        if (size < PAGE_SIEZE) {
            mAdapter.loadMoreEnd(true);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Stamps every item with the current view type; must run before data reaches the adapter and
     * again whenever the grid/list mode changes.
     */
    private void processData(List<SearchResponse.ContentBean> datas) {
        int viewType = getViewType();
        for (SearchResponse.ContentBean data : datas) {
            data.mItemType = viewType;
        }
    }

    /**
     * isViewTypeForGrid is set from the layout manager actually installed, so getViewType and the
     * decoration agree with it; the adapter must exist before setEmptView and the listeners use
     * it.
     */
    private void initView() {
        adapterFilterLayout();
        mViewLine.setVisibility(View.GONE);
        RecyclerView.LayoutManager layoutManager = getDefaultLayoutManager();
        mRecycler.setLayoutManager(layoutManager);
        isViewTypeForGrid = layoutManager instanceof GridLayoutManager;
        mAdapter = new GoodsAdapter(mDatas, mSearchEnum);
        setEmptView();
        mAdapter.setOnLoadMoreListener(this, mRecycler);
        mRecycler.setAdapter(mAdapter);
        mSwipe.setOnRefreshListener(this);
        mRecycler.addItemDecoration(decor);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this::onItemChildClick);

        if (mIsFromCategory) {
            layoutFilter.setBackground(new ColorDrawable(Color.WHITE));
        }

    }

    /**
     * 设置空布局
     */
    private void setEmptView() {
        // Only store searches get a custom empty view; goods and second-hand keep the adapter's
        // default.
        switch (mSearchEnum) {
            case goods: {

                break;
            }
            case secondHand: {

                break;
            }
            case store: {
                View empView = getLayoutInflater().inflate(R.layout.empty_store, null);
                TextView tvRecommend = empView.findViewById(R.id.textView2);
                SpannableString spannableString = new SpannableString("这里还有更多推荐店铺哦~");
                // Colours characters 6 to 9 of the prompt; the end index is exclusive.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#D73640")), 6, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                tvRecommend.setText(spannableString);
                tvRecommend.setOnClickListener(v -> {

                });
                mAdapter.setEmptyView(empView);
                break;
            }
        }
    }

    /**
     * Store results always use the store item layout; goods and second-hand items follow the
     * current mode, grid or vertical list, with grid as the default when the type is null.
     */
    private int getViewType() {

        int viewType = GoodsAdapter.ITEM_GOODS_GRID;
        if (mSearchEnum != null) {
            switch (mSearchEnum) {
                case secondHand://二手
                case goods://商品
                    viewType = isViewTypeForGrid ? GoodsAdapter.ITEM_GOODS_GRID : GoodsAdapter.ITEM_GOODS_VERTICAL;
                    break;
                case store://店铺
                    viewType = GoodsAdapter.ITEM_STORE;
                    break;
            }
        }


        return viewType;
    }

    /**
     * Optional filter set by the hosting screen; when present getData uses the filtered endpoint.
     */
    private FilterData filterData;

    /**
     * Each sort entry first calls changeSortUI, which may flip isDesc, and only then builds mSort
     * from it and reloads page one.
     */
    @OnClick({R.id.ll_sales, R.id.ll_filter, R.id.iv_filter, R.id.ll_zonghe, R.id.ll_price, R.id.iv_layout, R.id.ll_value})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_filter:
            case R.id.ll_filter:
                // The drawer belongs to MerchantGoodActivity, so filter taps do nothing when
                // hosted by another activity.
                if (getActivity() instanceof MerchantGoodActivity) {
                    ((MerchantGoodActivity) getActivity()).openDrawerLayout();
                }
                break;
            case R.id.ll_zonghe:
                changeSortUI(R.id.tv_zonghe, layoutFilter);
                // Example: the first tap on a different entry sets isDesc to true, giving
                // "createTime,desc"; tapping the same entry again gives "createTime,asc".
                mSort = "createTime," + (isDesc ? "desc" : "asc");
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
            case R.id.iv_layout:
                // Toggles between a one-column list and a two-column grid, re-stamps the loaded
                // items with the matching view type and rebinds all rows so they pick up their new
                // layouts and spacing.
                if (mRecycler.getLayoutManager() instanceof GridLayoutManager) {
                    mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    isViewTypeForGrid = false;
                } else {
                    mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    isViewTypeForGrid = true;
                }
                processData(mAdapter.getData());
                ivImage.setImageResource(isViewTypeForGrid ? R.mipmap.icon_grid : R.mipmap.icon_vertical);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * 排序后的样式
     *
     * @param clickId
     * @param viewGroup
     */
    private void changeSortUI(int clickId, ViewGroup viewGroup) {

        // Walks the filter bar recursively: text views are recoloured, red for the tapped one and
        // grey otherwise, and nested groups are searched the same way.
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View viewChild = viewGroup.getChildAt(i);
            if (viewChild instanceof TextView) {
                boolean isClick = viewChild.getId() == clickId;
                ((TextView) viewChild).setTextColor(isClick ? Color.parseColor("#FFC60005") : Color.parseColor("#FF535353"));
            } else if (viewChild instanceof FrameLayout) {
                // An arrow FrameLayout is shown only when the first child of its own group is the
                // tapped view; there the sort direction is reset to descending for a newly chosen
                // entry or flipped for a repeat tap, the up or down arrow is shown to match, and
                // mSelectId remembers the entry.
                int clickChildId = viewGroup.getChildAt(0).getId();
                viewChild.setVisibility(clickChildId == clickId ? View.VISIBLE : View.INVISIBLE);
                if (viewGroup.getChildAt(0).getId() == clickId) {
                    View ll_asce = viewChild.findViewById(R.id.ll_asce);
                    View ll_desc = viewChild.findViewById(R.id.ll_desc);
                    if (clickId != mSelectId) {
                        isDesc = true;
                    } else {
                        isDesc = !isDesc;
                    }
                    ll_asce.setVisibility(isDesc ? View.INVISIBLE : View.VISIBLE);
                    ll_desc.setVisibility(isDesc ? View.VISIBLE : View.INVISIBLE);
                    mSelectId = clickId;
                }

            } else if (viewChild instanceof ViewGroup) {
                changeSortUI(clickId, (ViewGroup) viewChild);
            }
        }
    }

    /**
     * 默认为true
     */
    boolean isDesc = true;

    /**
     * Bundle getters return false and 0 for absent keys, so a store instance reads category id 0
     * and a category instance reads store id 0.
     */
    private void initData() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            mSearchEnum = (SearchEnum) bundle.getSerializable(KEY_SEARCH_TYPE);
            mIsFromCategory = bundle.getBoolean(KEY_IS_FROM_CATEGORY);
            mCategoryId = bundle.getInt("key_category_2");
            mStoreId = bundle.getInt("key_store_id");
        }
        mDatas = new ArrayList();

    }

    /**
     * Resets to page one and disables load-more so a load-more can't run alongside the refresh; a
     * successful first page turns it back on.
     */
    @Override
    public void onRefresh() {
        PAGE_INDEX = 1;
        mAdapter.setEnableLoadMore(false);
        getData();
    }


    /**
     * Advances the counter before requesting; getData's failure path steps it back if this page
     * fails.
     */
    @Override
    public void onLoadMoreRequested() {
        PAGE_INDEX++;
        getData();
    }

    /**
     * True when the list uses the two-column grid; read by the decoration, getViewType and the
     * layout toggle.
     */
    boolean isViewTypeForGrid = true;
    /**
     * Sort entry selected last, used by changeSortUI to tell a repeat tap (toggle direction) from
     * a new entry (start descending); defaults to the overall entry.
     */
    int mSelectId = R.id.tv_zonghe;
    private String mSort;

    /**
     * Stores the keyword, sent as goodsName when not empty, and reloads from page one.
     */
    @Override
    public void onSearch(String keyWord) {
        mKeyWord = keyWord;
        onRefresh();
    }


    @Override
    protected int setLayout() {
        return R.layout.fragment_search;
    }

    /**
     * Opens the item's web page by its commonId; the null check covers positions with no item.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchResponse.ContentBean item = mAdapter.getItem(position);
        if (item != null) {
            WebActivity.startCommonIdThis(mContext, item.commonId);
        }
    }

    /**
     * Only stores the filter; the caller must trigger a reload for it to take effect.
     */
    public void setFilterData(FilterData filterData) {
        this.filterData = filterData;
    }


    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_shelves: {
                // Shelving requires login, then a fresh user-info fetch: verified users (isReal 1)
                // continue to the label list, others get a dialog leading to VerifiedActivity.
                if (DataUtils.checkLogin(mContext, true)) {
                    //上架
                    RetrofitHelper.getInstance().getApiService()
                            .userInfo()
                            .compose(BasePresenter.getTransformer())
                            .subscribe(new DkSubscriberV1<>(mContext, getClass(), false, new DkListenerV1<UserInfoBean>() {
                                @Override
                                public void onSuccess(UserInfoBean userInfoBean, String retCode, String message) {
                                    if (userInfoBean.isReal == 1) {
                                        // The tapped item is kept in a field because shelves reads
                                        // it later, after the label and confirm dialogs; items
                                        // already in the store stop here.
                                        mShelvesItem = mAdapter.getItem(position);
                                        DkLogUtils.e("mShelvesItem != null", mShelvesItem != null);
                                        DkLogUtils.e("!mShelvesItem.inStore", mShelvesItem != null && !mShelvesItem.inStore);
                                        if (mShelvesItem != null && !mShelvesItem.inStore) {
                                            getLabels();
                                        }
                                    } else {
                                        //去认证
                                        CommonConfirmDialog commonConfirmDialog = new CommonConfirmDialog("提示", "当前未实名认证，请先认证", "取消", "去认证", new CommonConfirmDialog.DialogClick() {
                                            @Override
                                            public void rightCLick() {
                                                startActivity(new Intent(mContext, VerifiedActivity.class));
                                            }

                                            @Override
                                            public void leftClick() {

                                            }
                                        });
                                        commonConfirmDialog.show(getActivity().getFragmentManager(), "common_confirm_dialog");
                                    }
                                }

                                @Override
                                public void onFailure(UserInfoBean userInfoBean, String retCode, String message) {

                                }
                            }));
                }
            }
            break;
        }
    }

    /**
     * Fetches the user's labels and shows them in a popup; also called again after a new label is
     * added so the popup lists it.
     */
    private void getLabels() {
        RetrofitHelper.getInstance().getApiService()
                .getLabels()
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(getActivity(), getClass(), new DkListenerV1<ArrayList<MyLabel>>() {
                    @Override
                    public void onSuccess(ArrayList<MyLabel> myLabels, String retCode, String message) {
                        showLabels(myLabels);
                    }

                    @Override
                    public void onFailure(ArrayList<MyLabel> myLabels, String retCode, String message) {

                    }
                }));
    }

    PopWindowHelper popWindowHelper;

    /**
     * The popup offers two paths: pick an existing label, which asks for confirmation and then
     * shelves mShelvesItem under it, or add a new label through an input dialog.
     */
    private void showLabels(ArrayList<MyLabel> myLabels) {
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.mylabels, null);
        RecyclerView rv_my_labels = layout.findViewById(R.id.rv_my_labels);
        rv_my_labels.setLayoutManager(new LinearLayoutManager(getActivity()));
        MyLabelAdapter adapter = new MyLabelAdapter();
        rv_my_labels.setAdapter(adapter);
        adapter.setNewData(myLabels);
        View tv_add_label = layout.findViewById(R.id.tv_add_label);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (popWindowHelper != null) {
                popWindowHelper.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            View confirmView = getLayoutInflater().inflate(R.layout.confirm_shelves, null);
            // The click lambdas read the confirmDialog field when tapped, by which time show has
            // assigned it.
            confirmView.findViewById(R.id.tv_cancel).setOnClickListener(v -> confirmDialog.dismiss());
            confirmView.findViewById(R.id.tv_sure).setOnClickListener(v -> {
                confirmDialog.dismiss();
                // The label is looked up by position at confirm time from the label adapter's
                // data.
                shelves(adapter.getItem(position));
            });
            confirmDialog = builder.setView(confirmView).show();
            //去除黑色背景
            Window window = confirmDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        });

        tv_add_label.setOnClickListener(v -> {
            popWindowHelper.dismiss();
            {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext);
                View contentView2 = getLayoutInflater().inflate(R.layout.add_category, null);
                EditText et_category_name = contentView2.findViewById(R.id.et_category_name);
                contentView2.findViewById(R.id.tv_cancel).setOnClickListener(v3 -> {
                    addCategoryDialog.dismiss();
                });
                contentView2.findViewById(R.id.tv_sure).setOnClickListener(v1 -> {
                    String trim = et_category_name.getText().toString().trim();
                    // Blank or whitespace-only names are rejected with a toast and the dialog
                    // stays open.
                    if (TextUtils.isEmpty(trim)) {
                        DkToastUtils.showToast("请输入分类名称");
                        return;
                    }
                    addCategoryDialog.dismiss();
                    MemberStoreLabelAddRequest request = new MemberStoreLabelAddRequest();
                    request.name = trim;
                    RetrofitHelper.getInstance().getApiService()
                            .memberStoreLabelAdd(request)
                            .compose(BasePresenter.getTransformer())
                            .subscribe(new DkSubscriberV1<>(mContext, getClass(), new DkListenerV1<Object>() {
                                @Override
                                public void onSuccess(Object o, String retCode, String message) {
                                    addCategoryDialog.dismiss();
                                    // After a label is added, the labels are fetched again and
                                    // shown in a new popup.
                                    getLabels();
                                    DkToastUtils.showToast(message);
                                }

                                @Override
                                public void onFailure(Object o, String retCode, String message) {
                                    DkToastUtils.showToast(message);
                                }
                            }));

                });
                addCategoryDialog = builder1.setView(contentView2).show();

                //去除黑色背景
                Window window1 = addCategoryDialog.getWindow();
                if (window1 != null) {
                    window1.setBackgroundDrawableResource(android.R.color.transparent);
                }

            }
        });

        // The popup is 80% of the screen width, for example 864 px on a 1080 px wide screen, with
        // height wrapping its content; it is centred on the fragment's view and the window behind
        // is dimmed. Nothing is shown once the fragment has no activity.
        if (getActivity() != null) {
            int width = getActivity().getResources().getDisplayMetrics().widthPixels;
            popWindowHelper = new PopWindowHelper(layout, width * 8 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindowHelper.setAnimateStyle(0);
            popWindowHelper.getContentView().measure(0, 0);
            popWindowHelper.showAtLocation(getInflate(), Gravity.CENTER, 0, 0);
            popWindowHelper.lightOff(getActivity());
        }
    }

    /**
     * Goods item chosen for shelving, set in onItemChildClick and read by shelves.
     */
    private SearchResponse.ContentBean mShelvesItem;

    /**
     * Builds the shelves request from the remembered item and the chosen label; a null label sends
     * nothing.
     */
    private void shelves(MyLabel myLabel) {

        if (myLabel == null) {
            return;
        }

        Shelves shelves = new Shelves();
        // If commonId is not a number, goodsCommonId becomes 0 and the labelId assignment after
        // the parse is skipped.
        try {
            shelves.goodsCommonId = Integer.parseInt(mShelvesItem.commonId);
            shelves.labelId = myLabel.getId();
        } catch (NumberFormatException e) {
            shelves.goodsCommonId = 0;
            e.printStackTrace();
        }
        RetrofitHelper.getInstance().getApiService().shelves(shelves)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(mContext, getClass(), new DkListenerV1<Object>() {
                    @Override
                    public void onSuccess(Object o, String retCode, String message) {
                        // After success the list reloads from page one so the item shows its new
                        // state, and VshopLabelRefreshBean is posted on EventBus for other
                        // subscribers to refresh their label data.
                        onRefresh();
                        EventBus.getDefault().post(new VshopLabelRefreshBean());
                        DkToastUtils.showToast("上架成功");
                    }

                    @Override
                    public void onFailure(Object o, String retCode, String message) {

                    }
                }));
    }

    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.ll_sales)
    View llSales;
    private static final String store= "/v1/store";

    private static final String goods= "/v1/store/{storeId}/goods";

    /**
     * Dialogs kept in fields so their own button listeners can dismiss them.
     */
    private AlertDialog confirmDialog;
    AlertDialog addCategoryDialog;

}
