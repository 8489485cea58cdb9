/*
 * Shows the user's favorite stores as a paged list with pull-to-refresh and load-more. init
 * requests page 1, and every response is merged in getFavouriteData's callback: page 1 replaces
 * the cached response, and later pages append their store list to it. The callback then calls
 * initRecycleView to build or refresh the adapter. The page counter, the hasMore flag and the
 * cached mPageBean are shared between that callback and the refresh listener: refresh resets page
 * to 1, and load-more advances it before each request.
 */
package com.bralavan.warehouse.ui.mine.favorate;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseFragment;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.BaseResponseBean;
import com.bralavan.warehouse.bean.MyFavoriteStoreResponse;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.merchant.MerchantUpdateActivity;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.EmptyViewUtils;

import java.util.HashMap;

public class MyFavoriteStoreFragment extends BaseFragment {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_home_omyo)
    RecyclerView rvHomeOmyo;
    /**
     * 1-based page number sent with the next request; load-more raises it, refresh resets it to 1,
     * and a failed later page lowers it again.
     */
    private int page = 1;

    /**
     * Server flag from the last successful page; load-more only sends a request while it is true.
     */
    private boolean hasMore = false;

    private MyFavoriteStoreListAdapter mStoreListAdapter = null;

    /**
     * Accumulated response whose storeFavList feeds the adapter; page 1 replaces it and later
     * pages append to its list.
     */
    private MyFavoriteStoreResponse mPageBean = null;

    @Override
    protected int setLayout() {
        return R.layout.fragment_favourite_store_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getFavouriteData();
    }


    /**
     * Requests the current page and merges the result. Both the refresh and load-more indicators
     * are finished first, whatever the response code, so neither spinner stays open.
     */
    public void getFavouriteData() {
        final HashMap emptyMap = DataUtils.getEmptyMap();
        // The page goes out as a string, e.g. page 3 becomes "3".
        emptyMap.put("page", page + "");
        RetrofitHelper.getInstance()
                .getApiService()
                .getMyFavStoreList(emptyMap)
                .compose(BasePresenter.getTransformer())
                .subscribe(
                        new MyNewSubscriber(
                                getActivity(), false, new MyNewListener<BaseResponseBean<MyFavoriteStoreResponse>>() {
                            @Override
                            public void onComplete(BaseResponseBean<MyFavoriteStoreResponse> basePageBeanBaseResponseBean) {
                                smartRefresh.finishRefresh();
                                smartRefresh.finishLoadMore();
                                if (basePageBeanBaseResponseBean.code.equals("200")) {
                                    hasMore = basePageBeanBaseResponseBean.datas.pageEntity.hasMore;
                                    // Page 1 replaces the whole cache, so a refresh drops earlier
                                    // pages; other pages append to the existing list, which relies
                                    // on an earlier page-1 response having filled mPageBean.
                                    if (page == 1) {
                                        mPageBean = basePageBeanBaseResponseBean.datas;
                                    } else {
                                        mPageBean.storeFavList.addAll(basePageBeanBaseResponseBean.datas.storeFavList);
                                    }
                                    initRecycleView();
                                } else if (page > 1) {
                                    page--;
                                }
                            }
                        })
                );
    }

    /**
     * Creates the adapter on the first successful response and attaches it with a vertical layout;
     * after that it hands the adapter the updated list and redraws it. The empty view and both
     * listeners are set again on each call.
     */
    public void initRecycleView() {
        if (mStoreListAdapter == null) {
            mStoreListAdapter = new MyFavoriteStoreListAdapter(mPageBean.storeFavList);
            View emptyView = EmptyViewUtils.getListEmptyViewWrap(mContext, "暂时没有相关收藏", R.mipmap.no_fav_img);
            mStoreListAdapter.setEmptyView(emptyView);
            rvHomeOmyo.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvHomeOmyo.setAdapter(mStoreListAdapter);
        } else {
            mStoreListAdapter.setNewData(mPageBean.storeFavList);
            mStoreListAdapter.notifyDataSetChanged();
        }

        mStoreListAdapter.setEmptyView(EmptyViewUtils.getListEmptyViewWrap(mContext, "暂时没有相关收藏", R.mipmap.no_fav_img));
        // Child clicks come from the go-shop view the adapter registers, and they open the
        // merchant page for the item's storeId.
        mStoreListAdapter.setOnItemChildClickListener((adapter, view, position)->{
            MyFavoriteStoreResponse.StoreFavListEntity item = (MyFavoriteStoreResponse.StoreFavListEntity) adapter.getItem(position);
            MerchantUpdateActivity.startThis(getActivity(), item.store.storeId);
        });

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When the last page said there is no more, the load-more spinner is closed at
                // once and no request is sent.
                if (hasMore) {
                    page++;
                    getFavouriteData();
                } else {
                    smartRefresh.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getFavouriteData();
            }
        });
    }

}
