/*
 * Lists all payment-of-goods orders in pages of 10, with swipe-to-refresh and the adapter's
 * load-more. isRefresh and isLoadMore mark which user-started request is in flight. While either
 * flag is set, neither gesture starts another request. page is advanced before a load-more request
 * and stepped back by stopLoading if that request fails. A successful response replaces the list
 * on page 1 or appends to it otherwise, and its size decides whether more pages exist.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.warehouse.bean.updatebean.PaymentOfGoodWithdrawNoteBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.dataflow.adapter.PaymentOfGoodsAllAdapter;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.EmptyViewUtils;

import java.util.ArrayList;

public class PaymentOfGoodsAllOrderActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.item_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.item_refresh)
    SwipeRefreshLayout mRefresh;
    private PaymentOfGoodsAllAdapter mAdapter;

    private int page = 1;
    private int limit = 10;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private boolean mHasNextPage;
    private double amount = 0;


    /**
     * Starts the screen for a result with a fixed request code, so the caller's onActivityResult
     * can recognise the return.
     */
    public static void startThis(Activity context) {
        Intent intent = new Intent(context, PaymentOfGoodsAllOrderActivity.class);
        context.startActivityForResult(intent, 0x11);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_payment_goods_takeout_all;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        tvToolbarCenter.setText("全部货款");
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvToolbarCenter.setTextColor(ContextCompat.getColor(this, R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        ivToolbarLeft.setOnClickListener(view -> finish());
        initRecycler();
        doNet();
    }

    /**
     * The empty view shows whenever the adapter holds no rows, including before the first response
     * arrives.
     */
    private void initRecycler() {
        mRefresh.setOnRefreshListener(onRefreshListener);
        mAdapter = new PaymentOfGoodsAllAdapter(new ArrayList<>());
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Turns off nested scrolling so the list does not pass its scroll gestures to a parent.
        mRecycler.setNestedScrollingEnabled(false);
        mAdapter.setOnLoadMoreListener(onLoadMoreListener, mRecycler);
        mAdapter.setEmptyView(EmptyViewUtils.getCommonEmptyView(this, R.mipmap.bg_empty_no_data, "", "暂无数据"));
        mRecycler.setAdapter(mAdapter);
    }


    /**
     * Ignored while any request from either gesture is running; with no next page, the adapter is
     * told loading has ended instead of sending a request.
     */
    BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = () -> {
        if (!isLoadMore && !isRefresh) {
            if (mHasNextPage) {
                page++;
                isLoadMore = true;
                doNet();
            } else {
                mAdapter.loadMoreEnd(true);
            }
        }
    };
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> doRefresh();

    private void doRefresh() {
        // Skipped while a load-more runs, so the page reset cannot collide with a load-more in
        // flight.
        if (!isLoadMore && !isRefresh) {
            page = 1;
            isRefresh = true;
            doNet();
        }
    }

    private void stopLoading() {
        if (isLoadMore) {
            // Undoes the load-more increment; for example, page 3 fails and becomes 2, so a retry
            // asks for 3 again.
            page--;
            // Puts the load-more footer into its failed state.
            mAdapter.loadMoreFail();
            isLoadMore = false;
        }
        if (isRefresh) {
            mRefresh.setRefreshing(false);
            isRefresh = false;
        }
    }

    private void doNet() {
        RetrofitHelper.getInstance().getApiService().getPaymentOfGoodOrderAllOrder(page, limit)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, false, new MyNewListener<BaseUpdateDataBean<PaymentOfGoodWithdrawNoteBean>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<PaymentOfGoodWithdrawNoteBean> result) {
                        if (result.getSuccess()) {
                            if (isLoadMore) {
                                mAdapter.loadMoreComplete();
                                isLoadMore = false;
                            }
                            if (isRefresh) {
                                mRefresh.setRefreshing(false);
                                isRefresh = false;
                            }
                            // A full page means more may exist: with limit 10, a page of 10 keeps
                            // load-more on and a page of 7 ends it. If the last page holds exactly
                            // 10, the next request returns an empty page and then ends it.
                            mHasNextPage = result.getData().list.size() == limit;
                            if (!mHasNextPage) {
                                mAdapter.loadMoreEnd();
                            }
                            // Page 1 replaces the rows, which covers both the first load and a
                            // refresh; later pages append.
                            if (page == 1) {
                                mAdapter.setNewData(result.getData().list);
                            } else {
                                mAdapter.addData(result.getData().list);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A response that reports failure resets the loading state and shows
                            // the server's message.
                            stopLoading();
                            DkToastUtils.showToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the listener's default error handling first, then clears the
                        // loading state and shows the exception message.
                        super.onError(e);
                        stopLoading();
                        DkToastUtils.showToast(e.getMessage());
                    }
                })
        );
    }
}
