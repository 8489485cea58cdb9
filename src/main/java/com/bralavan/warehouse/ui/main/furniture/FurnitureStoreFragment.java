/*
 * Shows a paged, pull-to-refresh list of furniture-category stores from the cloud-store API, and
 * opens a store's merchant screen when a row is tapped. init builds the RecyclerView and adapter,
 * then requests page 1. After that, the refresh and load-more listeners change page and set one of
 * two in-flight flags before calling doNet. Its callbacks replace or append rows, clear the flags
 * and settle the spinner and load-more footer. mDataList is the adapter's starting list, and the
 * two flags keep a refresh and a load-more from overlapping.
 */
package com.bralavan.warehouse.ui.main.furniture;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseFragment;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.CloudStoreList;
import com.bralavan.warehouse.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.warehouse.bean.updatebean.CloudStoreBean;
import com.bralavan.warehouse.net.NetConstant;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.merchant.MerchantUpdateActivity;
import com.bralavan.warehouse.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class FurnitureStoreFragment extends BaseFragment {

    @BindView(R.id.rv_content)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;

    /**
     * Copied from the server's hasNext flag after each successful response; the load-more listener
     * reads it to decide whether to ask for another page.
     */
    private boolean mHasNextPage;
    /**
     * 1-based page number sent with each request of 20 items; page 1 means the response replaces
     * the list, any higher page appends to it.
     */
    private int page = 1;
    /**
     * isRefresh and isLoadMore are each set just before a request and cleared in both onComplete
     * and onError; both listeners return early while either is true.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;

    /**
     * Handed to the adapter at construction and cleared whenever page 1 arrives.
     */
    private final ArrayList<CloudStoreBean> mDataList = new ArrayList<>();

    private FurnitureShopAdapter mAdapter;

    public static BaseFragment getInstance() {
        return new FurnitureStoreFragment();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run before doNet, because the request callbacks use mAdapter and mRefresh.
        initRecycle();
        // First load runs with page 1 and both flags false, so the result replaces the list and no
        // spinner or footer state needs resetting.
        doNet();
    }

    private void initRecycle() {
        mRefresh.setColorSchemeColors(getResources().getColor(R.color.tv_grey));
        mRefresh.setOnRefreshListener(onRefreshListener);
        mRecycler.setLayoutManager(new LinearLayoutManager(getMContext()));
        mRecycler.setNestedScrollingEnabled(false);
        mAdapter = new FurnitureShopAdapter(mDataList);
        // Passing mRecycler lets the adapter fire onLoadMoreListener when the user scrolls to the
        // last row.
        mAdapter.setOnLoadMoreListener(onLoadMoreListener, mRecycler);
        mAdapter.setOnItemClickListener(onItemClickListener);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
        mAdapter.setEmptyView(R.layout.layout_empty_normal, mRecycler);
        mRecycler.setAdapter(mAdapter);
    }

    BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = () -> {
        // A request is already running, so this scroll-to-end is ignored rather than queued.
        if (isLoadMore || isRefresh) {
            return;
        }
        if (mHasNextPage) {
            // Incremented before the request, e.g. 2 becomes 3; onError lowers it back so the same
            // page is asked for again next time.
            page++;
            isLoadMore = true;
            doNet();
        } else {
            // Passing true hides the footer instead of showing an end-of-list row.
            mAdapter.loadMoreEnd(true);
        }
    };

    private void doNet() {
        RetrofitHelper.getInstance().getApiService()
                .getCloudStoreList(NetConstant.CloudStoreId.Furniture, page, 20)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(requireActivity(),
                        true, new MyNewListener<BaseUpdateDataBean<CloudStoreList<CloudStoreBean>>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<CloudStoreList<CloudStoreBean>> dataBean) {
                        // The hasNext flag from this response decides the footer state below and
                        // the next load-more.
                        mHasNextPage = dataBean.getData().getHasNext();
                        if (page == 1) {
                            mDataList.clear();
                        }
                        if (isLoadMore) {
                            mAdapter.loadMoreComplete();
                            isLoadMore = false;
                        }
                        if (isRefresh) {
                            mRefresh.setRefreshing(false);
                            isRefresh = false;
                        }
                        if (!mHasNextPage) {
                            mAdapter.loadMoreEnd();
                        }
                        // Example: after three appended pages (60 rows) a refresh resets page to
                        // 1, so the 20 new rows replace all 60.
                        if (page == 1) {
                            mAdapter.setNewData(dataBean.getData().getList());
                        } else {
                            mAdapter.addData(dataBean.getData().getList());
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable mExceptions) {
                        super.onError(mExceptions);
                        if (isLoadMore) {
                            // Undo the increment from the load-more listener, e.g. a failed page 3
                            // returns page to 2.
                            page--;
                            mAdapter.loadMoreComplete();
                            mAdapter.loadMoreEnd(true);
                            isLoadMore = false;
                        }
                        if (isRefresh) {
                            mRefresh.setRefreshing(false);
                            isRefresh = false;
                        }
                        // Called on every failure, whichever request was running.
                        mAdapter.loadMoreFail();
                        mAdapter.notifyDataSetChanged();
                    }
                }));
    }

    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        // The swipe gesture has already started the spinner. While only a load-more runs, stop the
        // spinner and drop the refresh; while a refresh runs, leave its spinner alone.
        if (isLoadMore || isRefresh) {
            if (!isRefresh) {
                mRefresh.setRefreshing(false);
            }
            return;
        }
        // Back to the first page so the response replaces the whole list instead of appending.
        page = 1;
        isRefresh = true;
        doNet();
    };

    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {

    };

    BaseQuickAdapter.OnItemClickListener onItemClickListener = (adapter, view, position) -> {
        // getItem yields null for a position outside the data, so the click is ignored then.
        CloudStoreBean bean = (CloudStoreBean) adapter.getItem(position);
        if (bean == null) {
            return;
        }
        // Opens the merchant screen for the tapped store's id.
        MerchantUpdateActivity.startThis(mContext, bean.getStoreId());
    };


    @Override
    protected int setLayout() {
        return R.layout.fragment_furniture;
    }


    /**
     * Binds one store per row: name, domain, main-business line and logo.
     */
    private static class FurnitureShopAdapter extends BaseQuickAdapter<CloudStoreBean, BaseViewHolder> {

        public FurnitureShopAdapter(List<CloudStoreBean> data) {
            super(R.layout.item_furniture_store, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CloudStoreBean item) {
            helper.setText(R.id.tvShopName, item.getStoreName())
                    .setText(R.id.tvDomain, item.getCloudDomain())
                    .setText(R.id.tvBusinesses, String.format("主营:%s",
                            item.getStoreZy().isEmpty() ? "暂无" : item.getStoreZy()));
            // Loads the logo from its URL into ivLogo, passing the launcher icon as the default
            // image resource.
            GlideUtils.setImageWithUrl(mContext, item.getStoreLogo(), (ImageView) helper.getView(R.id.ivLogo),
                    R.mipmap.ic_launcher);
        }
    }
}
