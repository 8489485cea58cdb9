/*
 * Lists goods-payment rows page by page and sends each row's buttons to follow-up screens. init
 * sets a transparent status bar and toolbar, then loads page 1. Refresh and load-more share the
 * page, isRefresh and isLoadMore state. doNet applies the results, and resetAfterFailure rolls the
 * state back on errors. Two header buttons open the transfer-request screen and the all-orders
 * screen. When the request screen returns result 18 for request code 17, the list reloads from
 * page 1.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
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
import com.jaeger.library.StatusBarUtil;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.warehouse.bean.updatebean.PaymentOfGoodWithdrawBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.dataflow.adapter.PaymentOfGoodsTakeoutAdapter;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.EmptyViewUtils;
import com.bralavan.warehouse.view.dialog.DataFlowHintDialog;

import java.util.ArrayList;

//货款转出
public class PaymentOfGoodsWithdrawActivity extends BaseActivity {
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
    
    private PaymentOfGoodsTakeoutAdapter mAdapter;
    private int page = 1;
    private int limit = 10;
    /**
     * Starts true. Each successful response sets it from that page's size.
     */
    private boolean mHasNextPage = true;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;

    public static void startThis(Context context) {
        Intent intent = new Intent(context, PaymentOfGoodsWithdrawActivity.class);
        // Uses startActivity, so this screen returns no result to its caller.
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_payment_goods_takeout;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setDarkMode(this);
        tvToolbarCenter.setText("货款转出");
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));

        initRecycler();
        doNet();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 17/18 pair from PaymentOfGoodsNoteActivity triggers a reload. Any other result,
        // including a closed request screen, leaves the list as it is.
        if (requestCode == 17 && resultCode == 18) {
            // doRefresh does nothing if another page request is still in flight.
            doRefresh();
        }
    }

    @OnClick({R.id.llToApply, R.id.llToAll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llToApply:
                // Passes this activity so the request screen is started for a result that
                // onActivityResult receives.
                PaymentOfGoodsNoteActivity.startThis(this);
                break;
            case R.id.llToAll:
                PaymentOfGoodsAllOrderActivity.startThis(this);
                break;
        }
    }

    private void initRecycler() {
        mRefresh.setOnRefreshListener(onRefreshListener);
        mAdapter = new PaymentOfGoodsTakeoutAdapter(new ArrayList<>());
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);
        mAdapter.setOnLoadMoreListener(onLoadMoreListener, mRecycler);
        // Item child clicks send the row's tvTakeOut, tvToDetails and status views to
        // onItemChildClickListener.
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
        mAdapter.setEmptyView(EmptyViewUtils.getCommonEmptyView(this, R.mipmap.bg_empty_no_data, "", "暂无数据"));
        mRecycler.setAdapter(mAdapter);
    }

    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, i) -> {
        // If the adapter has no item at this position, the listener returns without acting.
        PaymentOfGoodWithdrawBean.ListDTO listDTO = (PaymentOfGoodWithdrawBean.ListDTO) adapter.getItem(i);
        if (listDTO == null) {
            return;
        }
        switch (view.getId()) {
            //转出
            case R.id.tvTakeOut:
                // Passes the row id, the settlement amount as text, and the constant 3.
                DataFlowTakeOutActivity.startThis(this, listDTO.id, String.valueOf(listDTO.settAmt), 3);
                break;
            case R.id.tvToDetails:
                PaymentOfGoodsWithdrawDetailsActivity.startThis(this, listDTO.id, String.valueOf(listDTO.settAmt));
                break;
            case R.id.tv_shenqingstatus:
                // Only rows with state 4 or -1 open the dialog, and only when their remark has
                // text.
                if (listDTO.state == 4 || listDTO.state == -1) {
                    openHintDialog(listDTO.remark);
                }
                break;
        }
    };

    private void openHintDialog(String hint) {
        // A null or empty hint shows nothing, so tapping such a row's status does nothing.
        if (hint == null || hint.isEmpty()) return;
        DataFlowHintDialog dialog = new DataFlowHintDialog(this, 1, hint, "确定", null);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = () -> {
        //防止同时调用两次
        if (isLoadMore || isRefresh) {
        } else {
            // Another page is requested only after a full page. Otherwise loading ends with true,
            // unlike the call in doNet.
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
        //防止同时调用两次
        if (isLoadMore || isRefresh) {

        } else {
            page = 1;
            isRefresh = true;
            doNet();
        }
    }

    private void resetAfterFailure() {
        if (isLoadMore) {
            // Example: load-more raised page from 1 to 2 and failed. page returns to 1, so the
            // next scroll requests page 2 again.
            page--;
            mAdapter.loadMoreFail();
            isLoadMore = false;
        }
        if (isRefresh) {
            mRefresh.setRefreshing(false);
            isRefresh = false;
        }
    }

    private void doNet() {
        RetrofitHelper.getInstance().getApiService()
                .getPaymentOfGoodTakeoutList(page, limit)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, false, new MyNewListener<BaseUpdateDataBean<PaymentOfGoodWithdrawBean>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<PaymentOfGoodWithdrawBean> t) {
                        // Reads the Success field directly. The note screen reads the same flag
                        // through getSuccess.
                        if (t.Success) {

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
                            // 10 rows keep load-more on. Fewer, such as 4, end it. If exactly 10
                            // rows remain, loading ends on the following empty page.
                            if (!mHasNextPage) {
                                mAdapter.loadMoreEnd();
                            }
                            //判断是第几页，如果是第一页就用setNewData，其余用addData
                            if (page == 1) {
                                // Page 1 replaces the list, so a refresh drops old rows. Later
                                // pages append.
                                mAdapter.setNewData(t.getData().list);
                            } else {
                                mAdapter.addData(t.getData().list);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            resetAfterFailure();
                            DkToastUtils.showToast(t.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed network call rolls back page and the flags, just as a
                        // server-reported failure does above.
                        resetAfterFailure();
                        DkToastUtils.showToast(e.getMessage());
                    }
                }));
    }
}
