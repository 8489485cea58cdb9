/*
 * Shows a paged list of records fetched for one draw id, along with a total count and an amount
 * label, and supports pull-to-refresh and scroll-to-load-more. init styles the toolbar, builds the
 * list, paints the amount passed in the Intent and requests the first page. Refresh and load-more
 * both go through doNet, which asks for page `page` with `limit` rows. The flags isRefresh and
 * isLoadMore keep the two triggers from overlapping. They also tell the shared callback which
 * spinner to stop and whether a failed page number must be rolled back.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.warehouse.bean.updatebean.PaymentOfGoodWithdrawDetails;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.dataflow.adapter.PaymentOfGoodsTakeoutDetailsAdapter;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.EmptyViewUtils;

import java.util.ArrayList;

public class PaymentOfGoodsWithdrawDetailsActivity extends BaseActivity {

    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;

    @BindView(R.id.tv_toolbar_left)
    TextView  tvToolbarLeft;

    @BindView(R.id.tv_toolbar_center)
    TextView     tvToolbarCenter;

    @BindView(R.id.tv_toolbar_right)
    TextView     tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView    ivToolbarRight;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;

    @BindView(R.id.tvOrderAmount)
    TextView           tvOrderAmount;
    @BindView(R.id.mRefresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.mRecycler)
    RecyclerView       mRecycler;

    /**
     * Starts true so the first load-more is allowed. After each successful response it is
     * recomputed from that page's size.
     */
    private boolean mHasNextPage = true;

    /**
     * 1-based page number sent to the server. A value of 1 means the response replaces the list
     * instead of being appended.
     */
    private int page    = 1;
    private int limit   = 10;

    private PaymentOfGoodsTakeoutDetailsAdapter mAdapter;

    /**
     * At most one of these is true at a time, because both triggers return early while either is
     * set.
     */
    private boolean isRefresh  = false;
    private boolean isLoadMore = false;

    /**
     * Stays 0 if the launching Intent carried no "drawId" extra.
     */
    private int mDrawId = 0;

    /**
     * Increments page before requesting it. If the request fails, onLoadFailed decrements it
     * again, so page 2 followed by a failure leaves page at 1 and the next scroll retries page 2.
     */
    BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = () -> {
        if (isLoadMore || isRefresh) {
            return;
        }
        if (mHasNextPage) {
            page++;
            isLoadMore = true;
            doNet();
        } else {
            // Ends load-more without issuing another request.
            mAdapter.loadMoreEnd(true);
        }
    };
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        doRefresh();
    };

    /**
     * The only place shown that sets the "drawId" and "amount" extras that init reads.
     */
    public static void startThis(Context context, int drawId, String amount) {
        Intent intent = new Intent(context, PaymentOfGoodsWithdrawDetailsActivity.class);
        intent.putExtra("drawId", drawId);
        intent.putExtra("amount", amount);
        context.startActivity(intent);
    }

    @OnClick({R.id.ll_toolbar_left})
    public void onClick() {
        finish();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_payment_goods_takeout_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        tvToolbarCenter.setText("转出订单详情");
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvToolbarCenter.setTextColor(ContextCompat.getColor(this, R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        initRecycler();
        // Must run before doNet below, because doNet sends mDrawId with the request.
        mDrawId = getIntent().getIntExtra("drawId", 0);
        String orderAmount = getIntent().getStringExtra("amount");
        // Builds a two-part span: a 13sp currency sign followed by an 18sp amount, both white and
        // bold. A missing amount extra shows as 0.
        SpanUtils.with(tvOrderAmount).append("￥")
                .setForegroundColor(ContextCompat.getColor(this, R.color.white))
                .setFontSize(13, true)
                .setBold()
                .append(orderAmount == null ? "0" : orderAmount)
                .setForegroundColor(ContextCompat.getColor(this, R.color.white))
                .setFontSize(18, true)
                .setBold()
                .create();
        // The initial load sets neither flag, so the callback treats it as plain page 1 and
        // replaces the list.
        doNet();
    }

    private void initRecycler() {
        mRefresh.setOnRefreshListener(onRefreshListener);
        mAdapter = new PaymentOfGoodsTakeoutDetailsAdapter(new ArrayList<>());
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);
        // Load-more is triggered by the adapter when the list scrolls to its end.
        mAdapter.setOnLoadMoreListener(onLoadMoreListener, mRecycler);
        mAdapter.setEmptyView(
                EmptyViewUtils.getCommonEmptyView(this, R.mipmap.no_order_icon, "", "暂无数据"));
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * A pull during a load-more in flight is ignored. Resetting page to 1 makes the response
     * replace the whole list.
     */
    private void doRefresh() {
        if (isLoadMore || isRefresh) {
            return;
        }
        page = 1;
        isRefresh = true;
        doNet();
    }

    private void doNet() {
        RetrofitHelper.getInstance()
                .getApiService()
                .getPaymentOfGoodTakeoutDetails(page, limit ,mDrawId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, false,
                        new MyNewListener<BaseUpdateDataBean<PaymentOfGoodWithdrawDetails>>() {
                            @Override
                            public void onComplete(BaseUpdateDataBean<PaymentOfGoodWithdrawDetails> result) {
                                // Only Success counts as a good response. A returned body with
                                // Success false takes the same failure path as a network error.
                                if (result.Success) {
                                    if (isLoadMore) {
                                        mAdapter.loadMoreComplete();
                                        isLoadMore = false;
                                    }
                                    if (isRefresh) {
                                        mRefresh.setRefreshing(false);
                                        isRefresh = false;
                                    }

                                    // A full page is taken to mean more may follow. With limit 10,
                                    // a page of 10 rows keeps paging on and a page of 7 ends it.
                                    // If the total is exactly 20, page 3 comes back empty and only
                                    // then ends paging.
                                    mHasNextPage = result.getData()
                                            .getList()
                                            .size() == limit;
                                    if (!mHasNextPage) {
                                        mAdapter.loadMoreEnd();
                                    }
                                    // page is 1 both on the first load and after a refresh, so
                                    // those responses replace the data and later pages append.
                                    if (page == 1) {
                                        mAdapter.setNewData(result.getData().getList());
                                    } else {
                                        mAdapter.addData(result.getData().getList());
                                    }
                                    mAdapter.notifyDataSetChanged();
                                    // The count comes from the server's total, not from the number
                                    // of rows loaded so far.
                                    showOrderNum(result.getData().getTotal());
                                }else{
                                    // On failure the count label is reset to 0 and the server's
                                    // message is shown.
                                    onLoadFailed();
                                    showOrderNum(0);
                                    DkToastUtils.showToast(result.getMessage());
                                }

                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // The base subscriber's error handling runs first, then the local
                                // rollback.
                                super.onError(throwable);
                                onLoadFailed();
                                showOrderNum(0);
                                DkToastUtils.showToast(throwable.getMessage());
                            }
                        }));
    }

    /**
     * Undoes only the state of the request that was in flight. A failed load-more gives back its
     * page number, and a failed refresh just stops the spinner, leaving the old rows in place.
     */
    private void onLoadFailed() {
        if (isLoadMore) {
            page--;
            mAdapter.loadMoreFail();
            isLoadMore = false;
        }
        if (isRefresh) {
            mRefresh.setRefreshing(false);
            isRefresh = false;
        }
    }

    /**
     * Builds an 18sp bold number followed by a 13sp bold unit character, both white. For example,
     * a total of 42 renders as "42" followed by the unit.
     */
    private void showOrderNum(long num) {
        SpanUtils.with(tvOrderNum).append(String.format("%s", num))
                .setForegroundColor(ContextCompat.getColor(this, R.color.white))
                .setFontSize(18, true).setBold().append("笔")
                .setForegroundColor(ContextCompat.getColor(this, R.color.white))
                .setFontSize(13, true).setBold()
                .create();
    }
}
