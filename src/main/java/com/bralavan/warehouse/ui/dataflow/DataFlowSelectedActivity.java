/*
 * Shows a paged, pull-to-refresh list of booked data-flow package orders and lets each order be
 * paid, closed or put up for refund. init wires the SwipeRefreshLayout and a BaseQuickAdapter with
 * a header view, then doNet loads page 1. A refresh resets page to 1, and scrolling to the end
 * asks for the next page of 50. The shared page, isRefresh, isLoadMore and mHasNextPage fields
 * decide whether a result replaces or extends the list. Row buttons reach the activity through the
 * item-child click listener: pay opens SelectPayWayUpdateActivity with the order id and total,
 * while close and refund first pass through a confirmation dialog and then send their own request.
 */
package com.bralavan.warehouse.ui.dataflow;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.BaseOrderIdBody;
import com.bralavan.warehouse.bean.DataFlowOrderListBean;
import com.bralavan.warehouse.bean.updatebean.BaseExtDataBean;
import com.bralavan.warehouse.bean.updatebean.BaseListDataBean;
import com.bralavan.warehouse.net.NetConstant;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.pay.SelectPayWayUpdateActivity;
import com.bralavan.warehouse.utils.DKAlertHelper;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkToastUtils;

import java.util.ArrayList;

public class DataFlowSelectedActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    /**
     * Kept as a field so the button lambdas built in showHintDialog can dismiss the dialog they
     * belong to.
     */
    Dialog dialog = null;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.rv_content)
    RecyclerView mRecycler;
    @BindView(R.id.my_refresh)
    SwipeRefreshLayout mRefresh;
    private DataFlowSelectedAdapter mAdapter;
    /**
     * Set from hasNextPage on every successful page response; while false, a load-more event ends
     * the list instead of fetching.
     */
    private boolean mHasNextPage;
    private final ArrayList<DataFlowOrderListBean> mDataList = new ArrayList<>();
    /**
     * One-based number of the page being requested. Load-more raises it before calling doNet, and
     * the error path lowers it again, so a failed page 2 leaves it at 1 and the next scroll
     * retries page 2.
     */
    private int page = 1;
    /**
     * isRefresh and isLoadMore keep these listeners to one pending request at a time. Each flag is
     * cleared when the request of doNet succeeds or fails.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;

    //上拉加载下一页
    BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = () -> {
        // Ignored while either request is pending, so a scroll during a refresh cannot move page
        // forward underneath it.
        if (!isLoadMore && !isRefresh) {
            if (mHasNextPage) {
                page++;
                isLoadMore = true;
                doNet();
            } else {
                // Passing true also hides the end-of-list footer.
                mAdapter.loadMoreEnd(true);
            }
        }
    };

    //下拉刷新第一页
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        if (!isLoadMore && !isRefresh) {
            // Resetting to 1 makes the success handler clear the list and replace the adapter data
            // rather than append to it.
            page = 1;
            isRefresh = true;
            doNet();
        }
    };

    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        // The row's order id goes into the body used by both close and refund; pay takes the id
        // and total price directly.
        DataFlowOrderListBean mBean = (DataFlowOrderListBean) adapter.getData().get(position);
        BaseOrderIdBody body = new BaseOrderIdBody();
        body.orderId = mBean.getOrderMixId();
        switch (view.getId()) {
            case R.id.tvOrderPay:
                toPay(mBean.getOrderMixId(), mBean.getTotalPrice());
                break;
            // Type 0 makes the dialog ask about closing and then call doNetClose; type 1 leads to
            // doNetRefund.
            case R.id.ivDelete:
                //删除订单，关闭订单
                showHintDialog(0, body);
                break;
            case R.id.tvOrderRefund:
                //申请退款
                showHintDialog(1, body);
                break;
            default:
                break;
        }
    };

    /**
     * Order matters: initRecycle must create mAdapter before initData's first doNet can call into
     * it on success.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        setToolBar("已预订的数据流量套餐");
        initRecycle();
        initData();
    }

    private void initRecycle() {
        mRefresh.setColorSchemeColors(getResources().getColor(R.color.tv_grey));
        mRefresh.setOnRefreshListener(onRefreshListener);

        // The adapter starts on mDataList, which doNet clears when page 1 arrives.
        mAdapter = new DataFlowSelectedAdapter(mDataList); // 初始化适配器对象
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext)); // 设置布局样式 线性(且垂直)
        mRecycler.setNestedScrollingEnabled(false);
        // The empty layout stands in for rows whenever the list has no items.
        mAdapter.setEmptyView(R.layout.layout_empty_normal, mRecycler);
        // Load-more is tied to mRecycler so the adapter can call onLoadMoreListener when the end
        // of the list is reached.
        mAdapter.setOnLoadMoreListener(onLoadMoreListener, mRecycler);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
        // The header is added before setAdapter, so it shows above the first order.
        addHeadView();
        mRecycler.setAdapter(mAdapter);
    }

    private void addHeadView() {
        View headView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_data_flow, null);
        AppCompatImageView ivIcon = headView.findViewById(R.id.iv_sub);
        ivIcon.setBackground(getResources().getDrawable(R.mipmap.bg_data_flow_seleted));
        mAdapter.addHeaderView(headView);
    }

    private void initData() {
        doNet();
    }

    /**
     * Sends the close request. On success it sets page back to 1 and reloads, so the order's new
     * state comes from the server; otherwise it toasts the server's message.
     */
    private void doNetClose(BaseOrderIdBody body) {
        RetrofitHelper.getInstance().getApiService()
                .OrderClose(body)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, true, new MyNewListener<BaseExtDataBean<String, String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<String, String> oriPayBean) {
                        if (oriPayBean.getSuccess()) {
                            page = 1;
                            doNet();
                        } else {
                            DkToastUtils.showToast(oriPayBean.getMessage());
                        }
                    }
                }));
    }

    private void toPay(String orderId, Double mPayPrice) {
        Intent intent = new Intent(this, SelectPayWayUpdateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        // String.format with %s gives Double's toString; for example, 12.5 becomes "12.5".
        bundle.putString("pay_price", String.format("%s", mPayPrice));
        // Tags the payment with the data-flow project id from NetConstant.
        bundle.putInt("ProjectId", NetConstant.ProjectId.ProjectId_DataFlow);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Fetches page number page with a page size of 50. doOnError runs before the subscriber sees a
     * failure and undoes only the flag that is set: a failed refresh stops the spinner, and a
     * failed load-more steps page back and shows the load-failed footer. On success, page 1 clears
     * and replaces the data, while later pages are appended.
     */
    private void doNet() {
        RetrofitHelper.getInstance().getApiService()
                .getOrderList(page, 50)
                .compose(BasePresenter.getTransformer())
                .doOnError(throwable -> {
                    // A failed request clears its in-flight mark so later requests can start.
                    if (isRefresh) {
                        mRefresh.setRefreshing(false);
                        isRefresh = false;
                    }
                    if (isLoadMore) {
                        page--;
                        mAdapter.loadMoreFail();
                        isLoadMore = false;
                    }
                })
                .subscribe(new MyNewSubscriber(mContext, true, new MyNewListener<BaseListDataBean<DataFlowOrderListBean>>() {
                    @Override
                    public void onComplete(BaseListDataBean<DataFlowOrderListBean> orderListBean) {
                        mHasNextPage = orderListBean.getHasNextPage();

                        // Example: a refresh sets page to 1, so both this clear and the setNewData
                        // below run; page 3 from load-more skips both and appends.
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

                        // Runs after loadMoreComplete, so when the last page arrives the end state
                        // is what remains shown.
                        if (!mHasNextPage) {
                            mAdapter.loadMoreEnd();
                        }

                        if (page == 1) {
                            mAdapter.setNewData(orderListBean.getData());
                        } else {
                            mAdapter.addData(orderListBean.getData());
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Submits a refund application with the order id alone. Success only shows a toast asking the
     * user to wait for review and does not reload the list.
     */
    private void doNetRefund(BaseOrderIdBody body) {
        DkLogUtils.d("doNetRefund", body.toString());
        RetrofitHelper.getInstance().getApiService()
                .OrderRefundApply(body.orderId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, true, new MyNewListener<BaseExtDataBean<String, String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<String, String> ordeRefundResultBean) {
                        if (ordeRefundResultBean.getSuccess()) {
                            DkToastUtils.showToast("您的申请已提交，请等待审核通过");
                        } else {
                            DkToastUtils.showToast(ordeRefundResultBean.getMessage());
                        }
                    }
                }));
    }

    private void showHintDialog(int HandleType, BaseOrderIdBody body) {
        String mBtName = "";
        if (HandleType == 0) {
            mBtName = "关闭订单";
        } else {
            mBtName = "申请退款";
        }
        // The confirm text also fills the question, so type 0 asks 您确定要关闭订单吗？ over a confirm
        // button reading 关闭订单.
        dialog = new DKAlertHelper.DKBuilderHelper(mContext, false).setTitle("提示").setMessage(String.format("您确定要%s吗？", mBtName)).setSureText(mBtName).setSureTextColor(Color.parseColor("#FFA0CE3B")).setCancelText("取消").setOnPositiveClickListener(v -> {
            if (HandleType == 0) {
                doNetClose(body);
            } else {
                doNetRefund(body);
            }
            // Dismissed right after the request starts; its result arrives later through the
            // subscriber.
            dialog.dismiss();
        }).setOnNagetiveClickListener(v -> dialog.dismiss()).show(300);
    }

    /**
     * Uses tvToolbarCenter and ivToolbarLeft, so the views must already be bound when this is
     * called.
     */
    public void setToolBar(String mTitle) {
        tvToolbarCenter.setText(mTitle);
        //左侧返回
        ivToolbarLeft.setOnClickListener(v -> finish());
    }

    /**
     * The layout must contain iv_toolbar_left, tv_toolbar_center, rv_content and my_refresh, which
     * the binding requires.
     */
    @Override
    protected int setLayout() {
        return R.layout.activity_dataflow_selected;
    }

}
