/*
 * Shows how much goods payment can be requested for transfer, shows a paged list of rows from the
 * server, and lets the user submit a transfer request. init fetches the amount and the first page.
 * Swipe-to-refresh and the adapter's load-more hook both call doNet, and the shared isRefresh and
 * isLoadMore flags keep page requests from overlapping. A successful apply returns result code 18
 * to the screen that started this one with request code 17, then finishes.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.warehouse.bean.updatebean.PaymentOfGoodWithdrawNoteBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.dataflow.adapter.PaymentOfGoodsNoteAdapter;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.EmptyViewUtils;

import java.util.ArrayList;

public class PaymentOfGoodsNoteActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.item_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.item_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tvToApply)
    TextView tvToApply;
    @BindView(R.id.tvCanTakeOutAmount)
    TextView tvCanTakeOutAmount;


    private PaymentOfGoodsNoteAdapter mAdapter;
    /**
     * page starts at 1. Refresh resets it to 1, and load-more increments it before sending the
     * request.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * doNet sets this from each successful page's size. It is false until the first page arrives.
     */
    private boolean mHasNextPage;
    /**
     * These two flags mark the page request in flight, and both false means idle. doNet's success
     * path clears them, and resetLoadingState clears them on failure.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * doNetAmount fills this. It stays 0 until that call succeeds, so a tap on tvToApply before
     * then takes the finish branch.
     */
    private double amount = 0.00;

    public static void startThis(Activity context) {
        Intent intent = new Intent(context, PaymentOfGoodsNoteActivity.class);
        // Request code 17 pairs with the 18 that doNetApply sets. The withdraw list refreshes only
        // on that pair.
        context.startActivityForResult(intent, 17);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_payment_goods_takeout_note;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        tvToolbarCenter.setText("申请货款转出");
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvToolbarCenter.setTextColor(ContextCompat.getColor(this, R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);

        // The amount and list requests run independently. initRecycler must run before doNet
        // because doNet's callback uses mAdapter.
        doNetAmount();
        initRecycler();
        doNet();
    }


    @OnClick({R.id.ll_toolbar_left, R.id.tvToApply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.tvToApply:
                // Uses the same 100 threshold as doNetAmount's label. At 100 or more the tap
                // submits the request; below it (for example 99.5) the tap only closes this
                // screen.
                if (amount >= 100) {
                    doNetApply();
                } else {
                    finish();
                }

                break;
        }
    }

    private void initRecycler() {
        mRefresh.setOnRefreshListener(onRefreshListener);
        mAdapter = new PaymentOfGoodsNoteAdapter(new ArrayList<>());
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);
        // Attaching load-more to mRecycler lets the adapter call onLoadMoreListener when the list
        // reaches its end.
        mAdapter.setOnLoadMoreListener(onLoadMoreListener, mRecycler);
        mAdapter.setEmptyView(EmptyViewUtils.getListEmptyViewCenter(this, "暂无可申请的货款转出"));
        mRecycler.setAdapter(mAdapter);
    }

    BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = () -> {
        //防止同时调用两次
        if (isLoadMore || isRefresh) {
        } else {
            // Another page is requested only when the previous response was a full page. Otherwise
            // the adapter is told loading has ended, and this call passes true, unlike the one in
            // doNet.
            if (mHasNextPage) {
                // page is incremented before the request. If the request fails, resetLoadingState
                // undoes the increment so the same page is retried.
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
        //防止同时调用两次
        if (isLoadMore || isRefresh) {

        } else {
            page = 1;
            // Setting the flag before doNet blocks any load-more until the response arrives.
            isRefresh = true;
            doNet();
        }
    }

    /**
     * Requests one page of `limit` rows. The list is updated only when the response reports
     * success; the in-flight flags are cleared in every case.
     */
    private void doNet() {
        RetrofitHelper.getInstance().getApiService()
                .getPaymentOfGoodOrderConfirmList(page, limit)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, false, new MyNewListener<BaseUpdateDataBean<PaymentOfGoodWithdrawNoteBean>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<PaymentOfGoodWithdrawNoteBean> t) {
                        if (t.getSuccess()) {

                            //刷新加载更多完成后，设置
                            if (isLoadMore) {
                                mAdapter.loadMoreComplete();
                                isLoadMore = false;
                            }
                            if (isRefresh) {
                                mRefresh.setRefreshing(false);
                                isRefresh = false;
                            }
                            //判断是否还有下一页
                            mHasNextPage = t.getData().list.size() == limit;
                            // A full page of limit rows means more may follow: 10 rows give true,
                            // 7 give false. If exactly 10 rows remain, the next load gets an empty
                            // page, and loading ends there.
                            if (!mHasNextPage) {
                                mAdapter.loadMoreEnd();
                            }
                            //判断是第几页，如果是第一页就用setNewData，其余用addData
                            if (page == 1) {
                                // Page 1 replaces the list, so a refresh drops old rows. Later
                                // pages append to it.
                                mAdapter.setNewData(t.getData().list);
                            } else {
                                mAdapter.addData(t.getData().list);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            resetLoadingState();
                            DkToastUtils.showToast(t.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        resetLoadingState();
                        DkToastUtils.showToast(e.getMessage());
                    }
                }));
    }

    /**
     * Both failure paths of doNet call this. Only a flag that is set gets undone, so a failed
     * refresh leaves page at 1.
     */
    private void resetLoadingState() {
        if (isLoadMore) {
            // Example: load-more moved page from 2 to 3 and failed. page goes back to 2, so the
            // next scroll asks for page 3 again.
            page--;
            mAdapter.loadMoreFail();
            isLoadMore = false;
        }
        if (isRefresh) {
            mRefresh.setRefreshing(false);
            isRefresh = false;
        }
    }

    private void doNetAmount() {
        RetrofitHelper.getInstance().getApiService()
                .getPaymentOfGoodCanApplyPrice()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, false, new MyNewListener<BaseUpdateDataBean<Double>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<Double> t) {
                        if (t.getSuccess()) {
                            // The stored amount is read again by onClick, which re-checks the
                            // threshold when the user taps.
                            amount = t.getData();

                            if (amount >= 100) {
                                tvToApply.setText("点击申请");
                            } else {
                                tvToApply.setText("货款转出记录");
                            }

                            // %s formats the Double through its string form, so 100 shows as 100.0
                            // and 1234.5 as 1234.5.
                            tvCanTakeOutAmount.setText(String.format("可申请货款总额：￥%s", amount));
                        } else {
                            DkToastUtils.showToast(t.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DkToastUtils.showToast(e.getMessage());
                    }
                }));
    }

    private void doNetApply() {
        RetrofitHelper.getInstance().getApiService()
                .postPaymentOfGoodOrderConfirm()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, false, new MyNewListener<BaseUpdateDataBean<Object>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<Object> t) {
                        // When the server reports failure, the screen stays open with the message
                        // shown and no result is set.
                        if (!t.getSuccess()) {
                            DkToastUtils.showToast(t.getMessage());
                            return;
                        }
                        // 18 tells the withdraw list, which started this screen with request code
                        // 17, to reload from page 1.
                        setResult(18);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DkToastUtils.showToast(e.getMessage());
                    }
                }));
    }
}
