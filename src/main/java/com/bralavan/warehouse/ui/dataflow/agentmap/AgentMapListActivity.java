/*
 * Shows a paged list of agent orders fetched from the server and lets the user pay for, close or
 * request a refund on an order. Pages of 50 come from doNet, which runs once at setup, again on
 * swipe-to-refresh with page reset to 1, and on the adapter's load-more callback with page
 * advanced. The refresh and load-more flags, the page counter and mHasNextPage are shared between
 * these callbacks and the response handlers, which clear the flags. Item child clicks lead either
 * to a price lookup that opens the payment screen, or to a confirmation dialog that sends a close
 * or refund request.
 */
package com.bralavan.warehouse.ui.dataflow.agentmap;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.AgentOrderBean;
import com.bralavan.warehouse.bean.BaseListBody;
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

public class AgentMapListActivity extends BaseActivity {
  @BindView(R.id.iv_toolbar_left)
  ImageView ivToolbarLeft;
  @BindView(R.id.tv_toolbar_center)
  TextView tvToolbarCenter;

  @BindView(R.id.rv_content)
  RecyclerView mRecycler;

  @BindView(R.id.refresh)
  SwipeRefreshLayout mRefresh;

  private AgentMapListAdapter mAdapter;

  private final ArrayList<AgentOrderBean> mDataList = new ArrayList<>();

  /**
   * Taken from each list response; while false, the load-more listener does nothing and the
   * adapter is told the list has ended.
   */
  private boolean mHasNextPage;
  /**
   * 1-based page index sent to the server; raised before a load-more request and lowered again if
   * that request fails, so a retry asks for the same page.
   */
  private int page = 1;
  /**
   * isRefresh and isLoadMore together keep a single list request in flight; both are cleared when
   * the request succeeds or fails.
   */
  private boolean isRefresh = false;
  private boolean isLoadMore = false;
  /**
   * Kept in a field so the dialog's own button listeners can dismiss it.
   */
  private Dialog dialog = null;
  private final BaseListBody body = new BaseListBody();

  @Override
  protected int setLayout() {
    return R.layout.activity_cool_list;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    setTitleBlue2();
    setToolBar("链接区订单");
    initData();
    initRecycle();
  }

  /**
   * Runs when the list is scrolled to its end. It returns early while any request is in flight or
   * when the last response reported no further page, so page is advanced only once per request.
   */
  BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener =
      () -> {
        if (!isLoadMore && !isRefresh) {
          if (mHasNextPage) {
            page++;
            isLoadMore = true;
            doNet();
          }
        }
      };

  private void initRecycle() {
    mRefresh.setColorSchemeColors(getResources().getColor(R.color.tv_grey));
    mAdapter = new AgentMapListAdapter(mDataList);
    mRefresh.setOnRefreshListener(onRefreshListener);
    mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
    mAdapter.setOnLoadMoreListener(onLoadMoreListener, mRecycler);
    mRecycler.setNestedScrollingEnabled(false);
    mAdapter.setOnItemChildClickListener(onItemChildClickListener);
    // Shown by the adapter whenever its data list is empty, such as when the first page has no
    // orders.
    mAdapter.setEmptyView(R.layout.layout_empty_normal, mRecycler);
    mRecycler.setAdapter(mAdapter);
  }

  /**
   * Pull-to-refresh restarts from page 1 and is ignored while a refresh or load-more request is
   * already running.
   */
  SwipeRefreshLayout.OnRefreshListener onRefreshListener =
      () -> {
        if (!isLoadMore && !isRefresh) {
          page = 1;
          isRefresh = true;
          doNet();
        }
      };

  private void initData() {
    doNet();
  }

  /**
   * Requests the current page with a fixed size of 50. Which flag is set tells the handlers
   * whether the response belongs to a refresh, a load-more, or the initial load when neither is
   * set.
   */
  private void doNet() {
    body.PageIndex = page;
    body.PageSize = 50;
    RetrofitHelper.getInstance()
            .getApiService()
            .AgentOrderList(page, 50)
            .compose(BasePresenter.getTransformer())
            .doOnError(throwable -> {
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
            .subscribe(new MyNewSubscriber<>(mContext, true, new MyNewListener<BaseListDataBean<AgentOrderBean>>() {
              @Override
              public void onComplete(BaseListDataBean<AgentOrderBean> dataBean) {
                mHasNextPage = dataBean.getHasNextPage();
                // A refresh empties the backing list before the new first page is applied.
                if (isRefresh) {
                  mDataList.clear();
                  mRefresh.setRefreshing(false);
                  isRefresh = false;
                }
                // Page 1 replaces the adapter contents, covering both the initial load and a
                // refresh; later pages are appended, so page 2 adds up to 50 rows after the first
                // 50.
                if (page == 1) {
                  mAdapter.setNewData(dataBean.getData());
                } else {
                  mAdapter.addData(dataBean.getData());
                }
                mAdapter.notifyDataSetChanged();
                if (isLoadMore) {
                  mAdapter.loadMoreComplete();
                  isLoadMore = false;
                }
                // Stops further load-more callbacks once the server reports no next page.
                if (!mHasNextPage)
                  mAdapter.loadMoreEnd(true);
              }
            }));


  }

  /**
   * Sends a close request for one order and toasts the server's message; the list is not reloaded
   * afterwards.
   */
  private void doNetClose(String orderSn) {
    RetrofitHelper.getInstance()
            .getApiService()
            .AgentOrderClose(orderSn)
            .compose(BasePresenter.getTransformer())
            .subscribe(new MyNewSubscriber<>(mContext, true, new MyNewListener<BaseExtDataBean<String, String>>() {
              @Override
              public void onComplete(BaseExtDataBean<String, String> baseExtDataBean) {
                DkToastUtils.showToast(baseExtDataBean.getMessage());
              }
            }));
  }

  /**
   * Same flow as doNetClose, but sends a refund application for the order.
   */
  private void doNetRefundApply(String orderSn) {
    RetrofitHelper.getInstance()
            .getApiService()
            .AgentOrderRefundApply(orderSn)
            .compose(BasePresenter.getTransformer())
            .subscribe(new MyNewSubscriber<>(mContext, true, new MyNewListener<BaseExtDataBean<String, String>>() {
              @Override
              public void onComplete(BaseExtDataBean<String, String> baseExtDataBean) {
                DkToastUtils.showToast(baseExtDataBean.getMessage());
              }
            }));
  }

  /**
   * The payment screen opens only after the server returns a successful amount; a failure is
   * logged and shown as a toast.
   */
  private void doNetGetPayPrice(String OrderId) {
    RetrofitHelper.getInstance()
            .getApiService()
            .getPayPrice(OrderId)
            .compose(BasePresenter.getTransformer())
            .subscribe(new MyNewSubscriber<>(mContext, false, new MyNewListener<BaseExtDataBean<String, String>>() {
              @Override
              public void onComplete(BaseExtDataBean<String, String> dataBean) {
                if (dataBean.getSuccess()) {
                  DkLogUtils.d("支付金额："+ dataBean.getData());
                  toPay(OrderId, dataBean.getData());
                }else{
                  DkLogUtils.d("获取支付金额失败："+ dataBean.getMessage());
                  DkToastUtils.showToast(dataBean.getMessage() == null ? "服务器异常" : dataBean.getMessage());
                }
              }
            }));
  }

  /**
   * Opens the payment screen, passing the order number, the amount string exactly as the server
   * returned it, and the agent-map project id in a bundle.
   */
  private void toPay(String orderId, String payPrice) {
    Intent intent = new Intent(AgentMapListActivity.this, SelectPayWayUpdateActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("order_id", orderId);
    bundle.putString("pay_price", payPrice);
    bundle.putInt("ProjectId", NetConstant.ProjectId.ProjectId_AgentMap);
    intent.putExtras(bundle);
    startActivity(intent);
  }

  /**
   * Asks the user to confirm an action on one order. HandleType 0 gets the close label and any
   * other value the refund label; on confirm only 0 and 1 send a request, and the dialog is
   * dismissed either way.
   */
  private void showHintDialog(int HandleType, String OrderId) {
    String actionText = "";
    if (HandleType == 0) {
      actionText = "关闭订单";
    } else {
      actionText = "申请退款";
    }
    dialog =
        new DKAlertHelper.DKBuilderHelper(mContext, false)
            .setTitle("提示")
            .setMessage(String.format("您确定要%s吗？", actionText))
            .setSureText(actionText)
            .setSureTextColor(Color.parseColor("#FFA0CE3B"))
            .setCancelText("取消")
            .setOnPositiveClickListener(
                v -> {
                  switch (HandleType) {
                    case 0:
                      doNetClose(OrderId);
                      break;
                    case 1:
                      doNetRefundApply(OrderId);
                      break;
                  }
                  dialog.dismiss();
                })
            .setOnNagetiveClickListener(v -> dialog.dismiss())
            .show(300);
  }

  /**
   * Looks up the tapped row's order in the adapter data and dispatches on which child view was
   * clicked. Pay goes straight to the price lookup, while delete and refund first ask for
   * confirmation; every action is keyed by the order number.
   */
  BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener =
      (adapter, view, position) -> {
        AgentOrderBean bean = (AgentOrderBean) adapter.getData().get(position);

        switch (view.getId()) {
          case R.id.tvOrderPay:
            doNetGetPayPrice(bean.getOrderSn());
            break;
          case R.id.ivDelete:
            showHintDialog(0, bean.getOrderSn());
            break;

          case R.id.tvOrderRefund:
            showHintDialog(1, bean.getOrderSn());
            break;
        }
      };

  /**
   * The back arrow closes this screen, and tapping the title opens AgentMapMainActivity.
   */
  public void setToolBar(String title) {
    tvToolbarCenter.setText(title);
    ivToolbarLeft.setOnClickListener(view -> finish());
    tvToolbarCenter.setOnClickListener(view ->
            startActivity(new Intent(AgentMapListActivity.this,AgentMapMainActivity.class)));
  }
}
