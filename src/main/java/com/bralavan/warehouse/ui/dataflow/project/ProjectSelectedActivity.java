/*
 * Lists the user's project orders page by page, with pull-to-refresh and load-more, and lets each
 * row close, pay for or request a refund of its order. doNet is the only loader: it reads the
 * shared page counter, replaces the list when page is 1 and appends otherwise. It also settles
 * whichever of the isRefresh or isLoadMore marks the calling listener set. Close and refund ask
 * for confirmation in showHintDialog, call the server, and on success reset page to 1 and reload;
 * paying hands the order id and total price to SelectPayWayUpdateActivity.
 */
package com.bralavan.warehouse.ui.dataflow.project;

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
import com.bralavan.warehouse.bean.ProjectOrderBean;
import com.bralavan.warehouse.bean.updatebean.BaseExtDataBean;
import com.bralavan.warehouse.bean.updatebean.BaseListDataBean;
import com.bralavan.warehouse.net.NetConstant;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.pay.SelectPayWayUpdateActivity;
import com.bralavan.warehouse.utils.DKAlertHelper;
import com.bralavan.warehouse.utils.DkToastUtils;

import java.util.ArrayList;

/**
 * 项目订单列表
 */

public class ProjectSelectedActivity extends BaseActivity {


    /**
     * Starting list given to the adapter; doNet clears it whenever page 1 is loaded.
     */
    private final ArrayList<ProjectOrderBean> mDataList = new ArrayList<>();
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.rv_content)
    RecyclerView mRecycler;
    @BindView(R.id.swipe_content)
    SwipeRefreshLayout mRefresh;
    private ProjectSelectedAdapter mAdapter;
    /**
     * 1-based page number sent to the server: load-more raises it before requesting, a failed
     * load-more lowers it back, and refresh, close and refund reset it to 1.
     */
    private int page = 1;
    /**
     * At most one of isRefresh and isLoadMore is set at a time. Both listeners ignore triggers
     * while either is set, and doNet clears them when its request succeeds or fails.
     */
    private boolean isRefresh = false;//判断是否是下拉刷新
    private boolean isLoadMore = false;//是否是加载更多
    private static final int PROJECT_TYPE_ID = 1001;
    /**
     * hasNextPage from the last successful response; load-more only requests another page while it
     * is true.
     */
    private boolean mHasNextPage;

    @Override
    protected int setLayout() {
        return R.layout.activity_project_selected;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        setToolBar("时空链+");
        initRecycle();
        initData();
    }

    /**
     * 初始化RecyclerView, 子项，布局被点击的事件
     */
    private void initRecycle() {
        mRefresh.setColorSchemeColors(getResources().getColor(R.color.tv_grey));
        mRefresh.setOnRefreshListener(onRefreshListener);
        mAdapter = new ProjectSelectedAdapter(mDataList);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);
        // Empty layout shown when the adapter has no rows.
        mAdapter.setEmptyView(R.layout.layout_empty_normal, mRecycler);
        mAdapter.setOnLoadMoreListener(onLoadMoreListener, mRecycler);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
        addHeadView();
        mRecycler.setAdapter(mAdapter);

    }

    private void addHeadView() {
        // Inflated without a parent; its two images get the project title and subtitle
        // backgrounds.
        View headerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_data_flow, null);
        AppCompatImageView iv_title = (AppCompatImageView) headerView.findViewById(R.id.iv_title);
        AppCompatImageView iv_sub = (AppCompatImageView) headerView.findViewById(R.id.iv_sub);
        iv_title.setBackground(getResources().getDrawable(R.mipmap.bg_project_title));
        iv_sub.setBackground(getResources().getDrawable(R.mipmap.bg_project_subtitle));
        mAdapter.addHeaderView(headerView);
    }

    /**
     * 网络请求数据
     */
    private void initData() {
        // The first load runs with page 1 and neither mark set, so it only replaces the list.
        doNet();
    }


    private void doNet() {
        //每页 50 条 data
        RetrofitHelper.getInstance().getApiService().ProjectOrderList("", PROJECT_TYPE_ID, page, 50)
                .compose(BasePresenter.getTransformer())
                .doOnError(throwable -> {
                    // A failed request clears its in-flight mark so later requests can start.
                    if (isRefresh) {
                        mRefresh.setRefreshing(false);
                        isRefresh = false;
                    }
                    if (isLoadMore) {
                        // Undoes the load-more listener's increment: if page went from 2 to 3 and
                        // failed, it returns to 2, and the next load-more asks for 3 again.
                        page--;
                        mAdapter.loadMoreFail();
                        isLoadMore = false;
                    }
                })
                .subscribe(new MyNewSubscriber<>(mContext, true, new MyNewListener<BaseListDataBean<ProjectOrderBean>>() {
                    @Override
                    public void onComplete(BaseListDataBean<ProjectOrderBean> baseBean) {

                        // Saved before anything else so the load-more listener knows whether to
                        // request more.
                        mHasNextPage = baseBean.getHasNextPage();
                        // Page 1 means a first load, refresh, or reload after close or refund, so
                        // old rows are dropped.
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
                        // Ends loading as soon as the server reports no next page; e.g. a single
                        // page of 30 orders with hasNextPage false never leads to a request for
                        // page 2.
                        if (!mHasNextPage) {
                            mAdapter.loadMoreEnd();
                        }

                        // Page 1 replaces the adapter's data; later pages are appended after the
                        // rows already shown.
                        if (page == 1) {
                            mAdapter.setNewData(baseBean.getData());
                        } else {
                            mAdapter.addData(baseBean.getData());
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Same extras as ProjectDetailsActivity.toPay: order id and price as strings and the project
     * id constant.
     */
    private void toPay(String orderId, String pay_price) {
        Intent intent = new Intent(this, SelectPayWayUpdateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        bundle.putString("pay_price", pay_price);
        bundle.putInt("ProjectId", NetConstant.ProjectId.ProjectId_Project);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Kept in a field so the button lambdas, built before show returns, can dismiss the dialog
     * when clicked; by then the assignment has happened.
     */
    Dialog dialog = null;

    /**
     * 关闭和申请退款的提示
     *
     * @param handleType
     */
    private void showHintDialog(int handleType, String orderId) {

        // handleType 0 means close and any other value means refund; e.g. 1 gives the message
        // 您确定要申请退款吗？ and a 申请退款 button.
        String s = "";
        if (handleType == 0) {
            s = "关闭订单";
        } else {
            s = "申请退款";
        }

        dialog = new DKAlertHelper.DKBuilderHelper(mContext, false)
                .setTitle("提示")
                .setMessage(String.format("您确定要%s吗？", s))
                .setSureText(s)
                .setSureTextColor(Color.parseColor("#FFA0CE3B"))
                .setCancelText("取消")
                .setOnPositiveClickListener((m) -> {
                    // Starts the request, then dismisses at once; the request's own subscriber
                    // reports the result.
                    if (handleType == 0) {
                        doNetClose(orderId);
                    } else {
                        doNetRefund(orderId);
                    }
                    dialog.dismiss();
                })
                .setOnNagetiveClickListener((m) -> dialog.dismiss())
                .show(300);
    }


    /**
     * On success the list reloads so the order's new state shows; failures toast the server
     * message, or 未知异常 when it is null.
     */
    private void doNetRefund(String orderId) {

        RetrofitHelper.getInstance().getApiService().ProjectOrderRefundApply(orderId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(mContext, true, new MyNewListener<BaseExtDataBean<String, String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<String, String> baseBean) {

                        if (baseBean.getSuccess()) {
                            DkToastUtils.showToast("申请已提交，请等待审核");
                            // Reloads page 1 through doNet.
                            page = 1;
                            doNet();
                        } else {
                            DkToastUtils.showToast(baseBean.getMessage() == null ? "未知异常" : baseBean.getMessage());
                        }
                    }
                }));
    }


    /**
     * Same flow as doNetRefund, calling ProjectOrderClose instead and toasting 定单关闭成功 on success.
     */
    private void doNetClose(String orderId) {

        RetrofitHelper.getInstance().getApiService().ProjectOrderClose(orderId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(mContext, true, new MyNewListener<BaseExtDataBean<String, String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<String, String> baseBean) {

                        if (baseBean.getSuccess()) {
                            DkToastUtils.showToast("定单关闭成功");
                            // Reloads page 1 through doNet.
                            page = 1;
                            doNet();
                        } else {
                            DkToastUtils.showToast(baseBean.getMessage() == null ? "未知异常" : baseBean.getMessage());
                        }
                    }
                }));
    }


    /**
     * When a next page exists this moves page forward and marks isLoadMore before calling doNet,
     * so the callback appends; e.g. page 1 with hasNextPage true leads to a request for page 2.
     * Otherwise it calls loadMoreEnd(true) without a request.
     */
    BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = () -> {
        if (!isLoadMore && !isRefresh) {
            //判断是否有下一页
            if (mHasNextPage) {
                page++;
                isLoadMore = true;
                doNet();
            } else {
                //没有下一页，直接显示没有更多
                mAdapter.loadMoreEnd(true);
            }

        }

    };

    /**
     * Restarts at page 1 and marks isRefresh, so doNet replaces the list and stops the spinner.
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        if (!isLoadMore && !isRefresh) {
            page = 1;
            isRefresh = true;
            doNet();
        }
    };


    /**
     * 子项点击：
     * 1：关闭定单
     * 2：付款
     * 3：申请退款
     */
    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, i) -> {
        // The row's order is read from the adapter's current data at position i. ivDelete passes
        // handleType 0 and tvOrderRefund passes 1 to showHintDialog; tvOrderPay sends
        // getTotalPrice as a string straight to toPay without a confirmation.
        ProjectOrderBean pOb = (ProjectOrderBean) adapter.getData().get(i);
        switch (view.getId()) {
            case R.id.ivDelete:
                showHintDialog(0, pOb.getOrderId());
                break;
            case R.id.tvOrderPay:
                toPay(pOb.getOrderId(), pOb.getTotalPrice().toString());
                break;
            case R.id.tvOrderRefund:
                showHintDialog(1, pOb.getOrderId());
                break;
            default:
                break;
        }

    };


    /**
     * Only the back button is wired here; unlike ProjectDetailsActivity, the title has no click
     * action.
     */
    public void setToolBar(String toolbar_name) {
        //中间标题
        tvToolbarCenter.setText(toolbar_name);
        ivToolbarLeft.setOnClickListener((view) -> finish());


    }

}
