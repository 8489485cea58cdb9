/*
 * Lists the user's contracts in pages of 50, with pull-to-refresh and load-more. doNet requests
 * the current page; a response for page 1 replaces the adapter's data, and any later page is
 * appended. The isRefresh and isLoadMore flags keep refresh and load-more from overlapping. Each
 * row's buttons open either the signing preview or the contract PDF. When a signing screen reports
 * success, the list reloads from page 1.
 */
package com.bralavan.warehouse.ui.dataflow.contract;

import android.content.Intent;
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
import com.bralavan.warehouse.bean.BaseListBody;
import com.bralavan.warehouse.bean.ContractBean;
import com.bralavan.warehouse.bean.updatebean.BaseListDataBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.dataflow.activity.PdfShowActivity;
import com.bralavan.warehouse.ui.dataflow.receipt.ReceiptListActivity;
import com.bralavan.warehouse.utils.DkLogUtils;

import java.util.ArrayList;

/**
 * 列表页面
 */
public class ContractListActivity extends BaseActivity {
    /**
     * Backing list given to the adapter; a refresh response clears it before the new page is set.
     */
    private final ArrayList<ContractBean> mDataList = new ArrayList<>();
    private ContractAdapter mAdapter;
    @BindView(R.id.rv_content)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    /**
     * Updated from every response. Load-more only fetches while this is true.
     */
    private boolean mHasNextPage;
    /**
     * One-based page index. Load-more increments it before fetching, refresh resets it to 1, and a
     * failed load-more moves it back.
     */
    private int page = 1;
    /**
     * Together with isLoadMore, marks which kind of request is in flight. Both listeners check
     * both flags before starting a request.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private final BaseListBody body = new BaseListBody();

    @Override
    protected int setLayout() {
        return R.layout.activity_cool_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        setToolBar("我的合同");
        initData();
        initRecycle();
    }

    private void initRecycle() {
        mRefresh.setColorSchemeColors(getResources().getColor(R.color.tv_grey));
        mAdapter = new ContractAdapter(mDataList);
        mRefresh.setOnRefreshListener(onRefreshListener);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.setOnLoadMoreListener(onLoadMoreListener, mRecycler);
        mRecycler.setNestedScrollingEnabled(false);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
        // Shown by the adapter while it holds no rows.
        mAdapter.setEmptyView(R.layout.layout_empty_normal, mRecycler);
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * For example, with page 1 loaded and mHasNextPage true, the next trigger sets page to 2 and
     * fetches it. Triggers that arrive during any request, or after the last page, do nothing.
     */
    BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = () -> {
        if (!isLoadMore && !isRefresh && mHasNextPage) {
            page++;
            isLoadMore = true;
            doNet();
        }
    };
    /**
     * A refresh is ignored while a load-more is running, so the two never overlap.
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        if (!isLoadMore && !isRefresh) {
            page = 1;
            isRefresh = true;
            doNet();
        }
    };

    /**
     * tvApplication opens the signing preview for a result, passing the contract id. tvView opens
     * the contract's PDF URL with the contract name as its title.
     */
    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        ContractBean device = (ContractBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tvApplication:
                ContractApplicationActivity.startThis(this, device.getId(), "合同预览");
                break;
            case R.id.tvView:
                DkLogUtils.e("子控件点击事件", device.getPdfurl());
                PdfShowActivity.startThis(this, device.getPdfurl(), String.format("%s", device.getContractName()));
                break;
        }
    };

    private void initData() {
        doNet();
    }

    /**
     * Always requests the current page with page size 50. The error and success handlers each
     * clear the flag of the request that was running.
     */
    private void doNet() {
        body.PageIndex = page;
        body.PageSize = 50;

        RetrofitHelper
                .getInstance()
                .getApiService()
                .getContractList(page, 50)
                .compose(BasePresenter.getTransformer())
                .doOnError(throwable -> {
                    // A failed request clears its in-flight mark so later requests can start.
                    if (isRefresh) {
                        mRefresh.setRefreshing(false);
                        isRefresh = false;
                    }
                    if (isLoadMore) {
                        // For example, if a fetch of page 3 fails, page goes back to 2, so the
                        // next load-more asks for page 3 again.
                        page--;
                        mAdapter.loadMoreFail();
                        isLoadMore = false;
                    }
                })
                .subscribe(new MyNewSubscriber<>(mContext, true, new MyNewListener<BaseListDataBean<ContractBean>>() {
                    @Override
                    public void onComplete(BaseListDataBean<ContractBean> dataBean) {
                        mHasNextPage = dataBean.getHasNextPage();
                        if (isRefresh) {
                            mDataList.clear();
                            mRefresh.setRefreshing(false);
                            isRefresh = false;
                        }
                        // Page 1 replaces the data, both on refresh and on the reload after
                        // signing, where isRefresh stays false.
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
                        // With no further pages, load-more is ended, and the true argument also
                        // hides the load-more footer.
                        if (!mHasNextPage)
                            mAdapter.loadMoreEnd(true);

                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads page 1 only when the signing screen returned its success code.
        if (requestCode == ContractApplicationActivity.requestCode && resultCode == ContractApplicationActivity.resultCode) {
            page = 1;
            doNet();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;

    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;

    /**
     * The left icon closes the screen, and tapping the center title opens the receipt list.
     */
    public void setToolBar(String title) {
        tvToolbarCenter.setText(title);
        ivToolbarLeft.setOnClickListener(v -> finish());
        tvToolbarCenter.setOnClickListener(view -> startActivity(new Intent(this, ReceiptListActivity.class)));

    }
}
