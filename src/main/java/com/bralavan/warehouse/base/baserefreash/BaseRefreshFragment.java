/*
 * Builds a paged list screen on a RecyclerView with pull-to-refresh and load-more, and leaves the
 * request, adapter, empty view and feature switches to subclasses. init reads the subclass
 * switches and adapter, wires the gesture listeners, then fires the first request. A refresh
 * resets mPageNum to 1 and a load-more raises it, and the subclass's httpGetListData reads
 * mPageNum, for example through httpPutPageItem. The subclass reports back through httpSuccess,
 * httpFailure, httpError or httpFinish. These stop the indicators, merge results into localList
 * (exposed by getLocalData) and step the page counter back after a failed request.
 */
package com.bralavan.warehouse.base.baserefreash;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseFragment;
import com.bralavan.warehouse.net.ApiService;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.utils.DkToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 列表基类: RecyclerView + 上拉加载 + 下拉刷新
 */

public abstract class BaseRefreshFragment<T> extends BaseFragment {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;//recyclerView
    @BindView(R.id.swipeRefreash)
    public SwipeRefreshLayout swipeRefresh;//下拉刷新
    @BindView(R.id.ll_toolbar)
    public LinearLayout llToolbar;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.ll_header)
    public FrameLayout llHeader;
    /**
     * Assigned in init from setAdapter(), so setEmptyView and the http callbacks need init to have
     * run first, or getBaseQuickAdapter() returns null.
     */
    public BaseQuickAdapter baseQuickAdapter;
    /**
     * Saved by init from getEmptyView(), but attached to the adapter only when setEmptyView runs:
     * on an empty first page or after httpFailure.
     */
    View emptyView;

    /**
     * 是否可以下拉刷新
     */
    boolean isCanRefresh = true;
    /**
     * 是否可以上拉加载
     */
    boolean isCanLoadMore = true;
    /**
     * 当前页
     */
    public int mPageNum = 1;
    /**
     * 总记录数(适用于可以上拉加载的情况)
     */
    public int mTotalNum = 0;
    /**
     * 当前累计数
     */
    public int mCurrentNum = 0;
    /**
     * Optional hook run on a pull gesture while mPageNum still holds the old page; refreshList and
     * refreshListWithNoSwipe do not call it.
     */
    MyRefreshListener myRefreshListener;

    public MyRefreshListener getMyRefreshListener() {
        return myRefreshListener;
    }

    public void setMyRefreshListener(MyRefreshListener myRefreshListener) {
        this.myRefreshListener = myRefreshListener;
    }

    /**
     * 子类可以调用这个方法获取headerview往里面添加控件
     */
    public FrameLayout getHeaderView() {
        return llHeader;
    }

    /**
     * 没有数据是显示空布局
     */
    public void setEmptyView() {
        getBaseQuickAdapter().setEmptyView(emptyView);
        getBaseQuickAdapter().notifyDataSetChanged();
    }

    /**
     * 可以隐藏标题栏
     */
    public void hideToolbar() {
        llToolbar.setVisibility(View.GONE);
    }

    /**
     * 给每行添加一个分割线
     */
    //设置分割线样式的
    public abstract RecyclerView.ItemDecoration setItemDecoration();

    /**
     * 设置adapter
     */
    public abstract BaseQuickAdapter setAdapter();

    /**
     * 刷新初始化
     */
    public abstract void refreshInit();

    //本地数据
    List<T> localList = new ArrayList<>();

    public List<T> getLocalData() {
        return localList;
    }

    //刷新列表
    public void refreshList() {
        // Page 1 makes httpSuccess replace localList instead of appending to it; the spinner is
        // shown even though the user made no gesture.
        mPageNum = 1;
        swipeRefresh.setRefreshing(true);//启动刷新
        httpGetListData();
    }

    //刷新列表
    public void refreshListWithNoSwipe() {
        // Same reset without the spinner; httpSuccess still calls setRefreshing(false), which has
        // no visible effect here.
        mPageNum = 1;
        httpGetListData();
    }

    public void setBackgroundColorGrey() {
        mLlRoot.setBackgroundColor(getResources().getColor(R.color.bg_pic_holder));
    }

    public void httpPutPageItem(HashMap<String, String> map) {
        // Writes the current page as a decimal string, for example mPageNum 3 gives "3", so call
        // it inside httpGetListData after the page has been set.
        map.put("page", mPageNum + "");
    }

    /**
     * 网络请求获取数据, 页码取 mPageNum(刷新时为1, 上拉加载时递增)
     */
    public abstract void httpGetListData();

    /**
     * 返回空布局
     */
    public abstract View getEmptyView();

    /**
     * 如果数据个数超过了一页面总个数则需要覆写此方法
     */
    public abstract boolean setCanLoadMore();

    public abstract boolean setCanRefresh();

    @Override
    protected void init(Bundle savedInstanceState) {
        // refreshInit runs after both switches are read and before setAdapter, so state the
        // subclass prepares there is ready when the adapter is built.
        View emptyView = getEmptyView();
        isCanRefresh = setCanRefresh();
        isCanLoadMore = setCanLoadMore();
        refreshInit();
        this.emptyView = emptyView;
        baseQuickAdapter = setAdapter();
        // With refresh off the gesture is disabled and no listener is attached below, so the swipe
        // does nothing.
        swipeRefresh.setEnabled(isCanRefresh);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.tv_grey));
        baseQuickAdapter.setEnableLoadMore(isCanLoadMore);
        if (isCanRefresh) {
            //添加下拉刷新
            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (myRefreshListener != null) {
                        myRefreshListener.refresh();
                    }
                    mPageNum = 1;
                    swipeRefresh.setRefreshing(true);//启动刷新
                    httpGetListData();
                }


            });
        }
        if (isCanLoadMore) {
            //设置上拉加载更多
            baseQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // The page is raised before the request; if it fails, httpFailure or httpError
                    // lowers it again, so page 2→3 failing returns to 2 and the next scroll asks
                    // for 3 once more.
                    mPageNum++;
                    httpGetListData();
                }
            });
        }
        // A null decoration means no divider is added.
        if (setItemDecoration() != null) {
            recyclerView.addItemDecoration(setItemDecoration());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(baseQuickAdapter);
        // The first load uses mPageNum as it stands, which is 1 on a fresh fragment.
        httpGetListData();
    }

    //成功
    public void httpSuccess(List<T> listHttp, boolean hasMore) {
        if (isCanRefresh) {
            swipeRefresh.setRefreshing(false);
        }
        if (isCanLoadMore) {
            getBaseQuickAdapter().loadMoreComplete();
        }
        if (isCanRefresh || isCanLoadMore) {//可以下拉刷新或上拉加载
            // Page 1 replaces the list and page 2 or later appends: 10 rows plus a page of 10
            // gives 20, while an empty first page shows the empty view.
            if (getPageNum() == 1) {
                localList.clear();
                localList.addAll(listHttp);
                if (localList.size() == 0) {
                    setEmptyView();
                }
            } else {
                localList.addAll(listHttp);
            }
            if (isCanLoadMore) {//可以上拉加载
                // The last page stops further load-more calls. A later refresh that reports more
                // pages turns load-more back on in the else branch.
                if (!hasMore) {
                    getBaseQuickAdapter().setEnableLoadMore(false);
                    getBaseQuickAdapter().loadMoreEnd(true);
                } else {
                    getBaseQuickAdapter().setEnableLoadMore(true);
                    getBaseQuickAdapter().loadMoreComplete();
                }
            }

        } else {//不可以下拉刷新也不可以上拉加载
            // Without pull-to-refresh and load-more there is only page 1, so every response
            // replaces the list and hasMore is ignored.
            localList.clear();
            localList.addAll(listHttp);
        }

        // Runs on every path, because each branch has changed localList.
        getBaseQuickAdapter().notifyDataSetChanged();

    }

    //失败
    public void httpFailure() {
        // Steps back only from page 2 or later, so the counter never drops below 1. Unlike
        // httpError, this shows the empty view whatever the page.
        if (mPageNum > 1) {
            mPageNum--;
        }
        swipeRefresh.setRefreshing(false);
        if (isCanRefresh) {
            swipeRefresh.setRefreshing(false);
        }
        if (isCanLoadMore) {
            getBaseQuickAdapter().loadMoreComplete();
        }
        setEmptyView();
    }

    //Finish
    public void httpFinish() {
        // Only stops the indicators; the list and the page counter are left unchanged.
        if (isCanRefresh) {
            swipeRefresh.setRefreshing(false);
        }
        if (isCanLoadMore) {
            getBaseQuickAdapter().loadMoreComplete();
        }
    }

    public void httpError() {
        // Same rollback as httpFailure, but it keeps the current rows and shows a toast instead of
        // the empty view.
        if (mPageNum > 1) {
            mPageNum--;
        }
        if (isCanRefresh) {
            swipeRefresh.setRefreshing(false);
        }
        if (isCanLoadMore) {
            getBaseQuickAdapter().loadMoreComplete();
        }
        DkToastUtils.showToast("网络异常");
    }


    @Override
    protected int setLayout() {
        // This layout must contain all five view ids bound above.
        return R.layout.base_refreash_activtity;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefresh() {
        return swipeRefresh;
    }

    public BaseQuickAdapter getBaseQuickAdapter() {
        return baseQuickAdapter;
    }

    public int getPageNum() {
        return mPageNum;
    }

    public int getTotalNum() {
        return mTotalNum;
    }

    public int getCurrentNum() {
        return mCurrentNum;
    }

    @Override
    public void ebRegister() {
        // EventBus throws when an object registers twice, so the check makes repeated calls
        // harmless; the unregister check below mirrors it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void ebUnRegister() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    public ApiService getApiService() {
        // Fetches the shared service from RetrofitHelper on each call rather than caching it.
        return RetrofitHelper.getInstance().getApiService();
    }

    public interface MyRefreshListener {
        void refresh();
    }
}
