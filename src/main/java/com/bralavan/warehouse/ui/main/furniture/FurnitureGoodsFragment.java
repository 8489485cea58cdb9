/*
 * Shows a paged list of furniture goods fetched from the cloud-store API, switchable between a
 * two-column grid and a single-column list, with swipe-to-refresh, load-more and four sortable
 * columns. init sets up the RecyclerView and adapter and then calls doNet, whose response handler
 * either replaces the adapter data (page 1) or appends to it. The flags isRefresh and isLoadMore
 * mark a request in flight; onRefresh, the load-more listener and stopLoading read and reset them,
 * so a new refresh or load-more starts only when neither is set. The grid/list mode lives in
 * isViewTypeForGrid and is written onto every item by processData, so the multi-type adapter binds
 * the matching layout.
 */
package com.bralavan.warehouse.ui.main.furniture;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseFragment;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.CloudStoreList;
import com.bralavan.warehouse.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.warehouse.bean.updatebean.CloudStoreGoodsBean;
import com.bralavan.warehouse.net.NetConstant;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.web.WebActivity;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class FurnitureGoodsFragment extends BaseFragment {

    @BindView(R.id.layout_filter)
    ConstraintLayout layoutFilter;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.ll_sales)
    View llSales;
    @BindView(R.id.iv_filter)
    View ivFilter;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_rect)
    ImageView ivImage;
    @BindView(R.id.rv_content)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindDimen(R.dimen.dp_14)
    int dp14;
    @BindDimen(R.dimen.dp_10)
    int dp10;
    @BindDimen(R.dimen.dp_77)
    int dp77;
    @BindDimen(R.dimen.dp_5)
    int dp5;
    @BindDimen(R.dimen.dp_59)
    int dp59;

    /**
     * Starts in grid mode, matching the two-column GridLayoutManager built in initRecycle; read by
     * the item decoration and by getViewType.
     */
    private boolean isViewTypeForGrid = true;
    /**
     * Page sent with the next request: 1 makes the response replace the list, higher values
     * append. The load-more listener increments it before requesting, and stopLoading decrements
     * it back if that request fails.
     */
    private int page = 1;
    private int size = 20;
    /**
     * Sort key sent to the API; the sort taps in onClick change it before reloading.
     */
    private int sort = NetConstant.StoreId.Default;
    /**
     * hasNext from the last successful response; it decides whether the load-more listener
     * requests another page or marks the end.
     */
    private boolean mHasNextPage;
    /**
     * isRefresh and isLoadMore are busy flags; at most one is set at a time, because both
     * onRefresh and the load-more listener return early while either is set.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private FurnitureGoodsAdapter mAdapter;
    private final ArrayList<CloudStoreGoodsBean> mDataList = new ArrayList<>();
    /**
     * First visible adapter position and its top edge in pixels, saved on every scroll and
     * reapplied after each successful response.
     */
    private int lastPosition;
    private int lastOffset;

    public static BaseFragment getInstance() {
        return new FurnitureGoodsFragment();
    }

    private RecyclerView.ItemDecoration decor = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Grid rows pair even positions on the left with odd ones on the right, so the bottom
            // padding depends on which side the last item falls: with 5 items, position 4 (left, 4
            // >= 5-2) gets dp77 and position 3 (right, not 5-1) gets none; with 6 items positions
            // 4 and 5 both get it.
            int position = parent.getChildAdapterPosition(view);
            if (isViewTypeForGrid) {
                boolean isLeft = position % 2 == 0;//是否为左边
                if (isLeft) {//左边部分
                    boolean isBottom = position >= mAdapter.getItemCount() - 2; //是否为最后一行
                    outRect.set(dp14, dp10, dp5, isBottom ? dp77 : 0);
                } else {//右边部分
                    boolean isBottom = position == mAdapter.getItemCount() - 1; //是否为最后行
                    outRect.set(0, dp10, dp14, isBottom ? dp77 : 0);
                }
            } else {
                // In list mode both sides get dp14 and only the final item gets dp59 below it.
                outRect.set(dp14, dp10, dp14, position == mAdapter.getItemCount() - 1 ? dp59 : 0);
            }
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.fragment_furniture_goods;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ivFilter.setVisibility(View.GONE);
        llFilter.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        // initRecycle must run before doNet, because the response handler uses mAdapter and the
        // RecyclerView's layout manager.
        initRecycle();
        doNet();
    }

    private void initRecycle() {
        mRefresh.setColorSchemeColors(getResources().getColor(R.color.tv_grey));
        mRefresh.setOnRefreshListener(onRefreshListener);

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        mRecycler.setLayoutManager(manager);
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast works in both modes because GridLayoutManager extends
                // LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecycler.getLayoutManager();
                if (layoutManager != null) {
                    lastPosition = layoutManager.findFirstVisibleItemPosition();
                    View view = layoutManager.findViewByPosition(lastPosition);
                    if (view != null) {
                        lastOffset = view.getTop();
                    }
                }
            }
        });
        ivImage.setImageResource(isViewTypeForGrid ? R.mipmap.icon_vertical : R.mipmap.icon_grid);

        mAdapter = new FurnitureGoodsAdapter(mDataList);
        mAdapter.setOnLoadMoreListener(onLoadMoreListener, mRecycler);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
        mAdapter.setOnItemClickListener(onItemClickListener);
        mAdapter.setEmptyView(R.layout.layout_empty_normal, mRecycler);
        // decor reads isViewTypeForGrid at layout time, so toggling the mode changes spacing on
        // the next layout without swapping decorations.
        mRecycler.addItemDecoration(decor);
        // Installs an inflated empty layout whose label reads a no-data message; it runs after the
        // layout-id empty view set just above.
        setEmptyView();
        mRecycler.setAdapter(mAdapter);
    }

    private void setEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.empty_goods, null);
        ((TextView) emptyView.findViewById(R.id.textView10)).setText("暂无数据");
        mAdapter.setEmptyView(emptyView);
    }

    private void doNet() {
        // Requests one page using page, size and sort as they stand at the call; callers set those
        // fields and the matching busy flag first.
        RetrofitHelper.getInstance()
                .getApiService()
                .getCloudStoreGoodsList(NetConstant.CloudStoreId.Furniture, page, size, sort)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(requireActivity(), true, new MyNewListener<BaseUpdateDataBean<CloudStoreList<CloudStoreGoodsBean>>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<CloudStoreList<CloudStoreGoodsBean>> dataBean) {
                        // On failure the server message is shown, the busy flags are cleared and
                        // the current list is kept.
                        if (!dataBean.getSuccess()) {
                            DkToastUtils.showToast(dataBean.getMessage());
                            stopLoading();
                            return;
                        }
                        // Item types are written before the list reaches the adapter, so each row
                        // binds with the current grid or list layout.
                        processData(dataBean.getData().getList());
                        mHasNextPage = dataBean.getData().getHasNext();
                        if (isLoadMore) {
                            mAdapter.loadMoreComplete();
                            isLoadMore = false;
                        }
                        // A refresh also stops the swipe spinner; because page is 1 the response
                        // list then replaces the data below.
                        if (isRefresh) {
                            mDataList.clear();
                            mRefresh.setRefreshing(false);
                            isRefresh = false;
                        }
                        // With no next page the adapter shows its end-of-list state instead of
                        // calling the load-more listener again.
                        if (!mHasNextPage) {
                            mAdapter.loadMoreEnd();
                        }
                        // Reapplies the position and offset recorded by the scroll listener.
                        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecycler.getLayoutManager();
                        if (layoutManager != null) {
                            layoutManager.scrollToPositionWithOffset(lastPosition, lastOffset);
                        }
                        if (page == 1) {
                            mAdapter.setNewData(dataBean.getData().getList());
                        } else {
                            mAdapter.addData(dataBean.getData().getList());
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network error clears the busy flags the same way as a failed response,
                        // and a failed load-more rolls page back.
                        stopLoading();
                        mAdapter.notifyDataSetChanged();
                    }
                }));
    }

    @OnClick({R.id.iv_layout, R.id.iv_filter, R.id.ll_filter, R.id.ll_zonghe, R.id.ll_sales, R.id.ll_price, R.id.ll_value})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_layout:
                // Toggling replaces the layout manager, rewrites the item type of the data already
                // loaded and notifies, so rows rebind with the other layout without a new request.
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
            case R.id.ll_sales:
                // changeSortUI runs first because it may flip isDesc: tapping the selected column
                // again reverses direction, tapping another keeps it. From the initial
                // time-descending state, ll_zonghe gives Time_Ascending, then ll_price gives
                // Price_Ascending, and ll_price again gives Price_Descending; onRefresh then
                // reloads from page 1.
                changeSortUI(R.id.tv_sales, layoutFilter);
                sort = isDesc ? NetConstant.StoreId.Sales_Descending : NetConstant.StoreId.Sales_Ascending;
                onRefresh();
                break;
            case R.id.ll_value:
                changeSortUI(R.id.tv_value, layoutFilter);
                sort = isDesc ? NetConstant.StoreId.V_Descending : NetConstant.StoreId.V_Ascending;
                onRefresh();
                break;
            case R.id.ll_zonghe:
                changeSortUI(R.id.tv_zonghe, layoutFilter);
                sort = isDesc ? NetConstant.StoreId.Time_Descending : NetConstant.StoreId.Time_Ascending;
                onRefresh();
                break;
            case R.id.ll_price:
                changeSortUI(R.id.tv_price, layoutFilter);
                sort = isDesc ? NetConstant.StoreId.Price_Descending : NetConstant.StoreId.Price_Ascending;
                onRefresh();
                break;
            default:
                break;
        }
    }


    /**
     * Clears the busy flags so that a later refresh or load-more can start; a failed page is asked
     * for again by the next load-more.
     */
    private void stopLoading() {
        if (isLoadMore) {
            // Undoes the load-more increment: if page 3 fails, page returns to 2 and the next
            // load-more asks for 3 again.
            page -= 1;
            mAdapter.loadMoreFail();
            isLoadMore = false;
        }
        if (isRefresh) {
            mRefresh.setRefreshing(false);
            isRefresh = false;
        }
    }

    private void onRefresh() {
        // While a load-more runs the refresh is dropped and the spinner started by the swipe
        // gesture is stopped; while a refresh runs its spinner is left on.
        if (isLoadMore || isRefresh) {
            if (!isRefresh) {
                mRefresh.setRefreshing(false);
            }
            return;
        }
        page = 1;
        isRefresh = true;
        // Re-enables load-more for the new first page.
        mAdapter.setEnableLoadMore(true);
        doNet();
    }


    SwipeRefreshLayout.OnRefreshListener onRefreshListener = this::onRefresh;
    /**
     * Called by the adapter when the user reaches the end of the list; ignored while busy,
     * otherwise it asks for the next page, or marks the end when the last response reported no
     * next page.
     */
    BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = () -> {
        if (isLoadMore || isRefresh) {
            return;
        }
        if (mHasNextPage) {
            page += 1;
            isLoadMore = true;
            doNet();
        } else {
            mAdapter.loadMoreEnd(true);
        }
    };
    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
    };
    BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // A null item is ignored; otherwise the goods' commonId opens the web page for that
            // item.
            CloudStoreGoodsBean item = mAdapter.getItem(position);
            if (item == null) {
                return;
            }
            WebActivity.startCommonIdThis(mContext, item.getCommonId());
        }
    };

    /**
     * Maps the mode flag to one of the two item types registered in FurnitureGoodsAdapter.
     */
    private int getViewType() {
        return isViewTypeForGrid ? FurnitureGoodsAdapter.ITEM_GOODS_GRID : FurnitureGoodsAdapter.ITEM_GOODS_VERTICAL;
    }

    /**
     * 处理数据的展示方式，列表还是网格
     */
    private void processData(List<CloudStoreGoodsBean> data) {
        // Writes the type into each bean's mItemType in place; used on each new response and on
        // the adapter's current data when the mode toggles. An empty list changes nothing.
        int viewType = getViewType();
        for (CloudStoreGoodsBean goodsBean : data) {
            goodsBean.mItemType = viewType;
        }
    }

    /**
     * Column selected at start (the time column) and its direction; changeSortUI updates both.
     */
    private int mSelectId = R.id.tv_zonghe;
    private boolean isDesc = true;

    private void changeSortUI(int id, ViewGroup viewGroup) {
        // Walks the filter bar recursively: each TextView gets the selected color when its id
        // matches and the default color otherwise; a FrameLayout is shown only when the first
        // child of its own parent group has the target id, and there the up and down arrows are
        // set; any other ViewGroup is searched deeper.
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(Color.parseColor(child.getId() == id ? "#FFC60005" : "#FF535353"));
            } else if (child instanceof FrameLayout) {
                child.setVisibility(viewGroup.getChildAt(0).getId() == id ? View.VISIBLE : View.INVISIBLE);
                if (viewGroup.getChildAt(0).getId() == id) {
                    View viewAsce = child.findViewById(R.id.ll_asce);
                    View viewDesc = child.findViewById(R.id.ll_desc);
                    // The direction flips only when the same column is tapped twice in a row; the
                    // first tap on a new column keeps isDesc.
                    if (id == mSelectId) isDesc = !isDesc;
                    viewAsce.setVisibility(isDesc ? View.INVISIBLE : View.VISIBLE);
                    viewDesc.setVisibility(isDesc ? View.VISIBLE : View.INVISIBLE);
                    mSelectId = id;
                }
            } else if (child instanceof ViewGroup) {
                changeSortUI(id, (ViewGroup) child);
            }
        }
    }

    /**
     * 控制列表展示方式，网格或列表
     */
    private static class FurnitureGoodsAdapter extends BaseMultiItemQuickAdapter<CloudStoreGoodsBean, BaseViewHolder> {

        public static final int ITEM_GOODS_GRID = 1;
        public static final int ITEM_GOODS_VERTICAL = 2;
        public static final int ITEM_STORE = 3;

        private int mViewType = ITEM_GOODS_GRID;

        FurnitureGoodsAdapter(List<CloudStoreGoodsBean> data) {
            super(data);
            // Only the grid and list types are given layouts; each bean's mItemType selects
            // between them.
            addItemType(ITEM_GOODS_GRID, R.layout.item_furniture_store_goods_grid);
            addItemType(ITEM_GOODS_VERTICAL, R.layout.item_furniture_store_goods);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CloudStoreGoodsBean item) {
            int viewType = helper.getItemViewType();
            // Both layouts use the same view ids, so one binding serves both types.
            switch (viewType) {
                case ITEM_GOODS_GRID:
                case ITEM_GOODS_VERTICAL:
                    helper.setText(R.id.tv_goodsName, item.getGoodsName())
                            .setText(R.id.tv_goodsPrice, String.format("¥%s", item.getGoodsPrice()))
                            .setText(R.id.tv_vnum, String.format("%sV", item.getV()))
                            .setGone(R.id.tv_vnum, item.getV() >= (double) 0)
                            .setText(R.id.tv_goodsSaleNum, String.format("销量%s", item.getGoodsSaleNum()));
                    ImageView iv_imageSrc = helper.getView(R.id.iv_imageSrc);
                    // Loads the goods image into the row with a corner radius argument of 8.
                    GlideUtils.setImageWithRadius(helper.itemView.getContext(), item.getGoodsImage(), iv_imageSrc, 8);
                    break;
            }
        }
    }
}
