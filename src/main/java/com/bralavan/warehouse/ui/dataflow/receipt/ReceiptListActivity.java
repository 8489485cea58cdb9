/*
 * Shows a paged list of receipts with pull-to-refresh and load-more. Both gestures go through
 * `doNet`, which requests page `page` of size 50. Its callbacks use the flags `isRefresh` and
 * `isLoadMore` to know which gesture started it. One flag is set before each request and cleared
 * on success or error, so only one request runs at a time. Button taps inside a row open a PDF
 * screen. Tapping the toolbar title opens the contract list.
 */
package com.bralavan.warehouse.ui.dataflow.receipt;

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
import com.bralavan.warehouse.bean.ReceiptBean;
import com.bralavan.warehouse.bean.updatebean.BaseListDataBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.dataflow.activity.PdfShowActivity;
import com.bralavan.warehouse.ui.dataflow.contract.ContractListActivity;

import java.util.ArrayList;

public class ReceiptListActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.rv_content)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SwipeRefreshLayout mRefresh;

    /**
     * The same list instance is handed to the adapter, so clearing it here empties what the
     * adapter shows.
     */
    private final ArrayList<ReceiptBean> mDataList = new ArrayList<>();
    /**
     * Pages are 1-based. Load-more raises this number before a request, and refresh resets it to
     * 1.
     */
    private int page = 1;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private final BaseListBody body = new BaseListBody();
    private ReceiptAdapter mAdapter;
    /**
     * Copied from each successful response, and read by the load-more listener to decide whether
     * to ask for another page.
     */
    private boolean mHasNextPage;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();

        setToolBar("授权书与收据列表");
        initData();
        initRecycle();
    }

    private void initRecycle() {
        mRefresh.setColorSchemeColors(getResources().getColor(R.color.tv_grey));
        mRefresh.setOnRefreshListener(onRefreshListener);
        mAdapter = new ReceiptAdapter(mDataList);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);
        // Binding load-more to the recycler lets the adapter call `onLoadMoreListener` when the
        // list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(onLoadMoreListener, mRecycler);
        mAdapter.setEmptyView(R.layout.layout_empty_normal, mRecycler);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * The invoice and power-of-attorney buttons open the row's own PDF URL. The back button opens
     * a fixed PDF under a base URL read from the `warehouse.h5Url` system property, with the
     * built-in default used when that property is unset.
     */
    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        ReceiptBean receiptBean = (ReceiptBean) adapter.getData().get(position);
        String pdfUrl = receiptBean.getPdfurl();
        switch (view.getId()) {
            case R.id.tvInvoice:
            case R.id.tvPowerOfAttorney:
                PdfShowActivity.startThis(this, pdfUrl, receiptBean.getContractName());
                break;
            case R.id.tvPowerOfAttorneyBack:
                PdfShowActivity.startThis(this, System.getProperty("warehouse.h5Url", "http://vshop.example") + "/Content/pdf/Authorization2.pdf", receiptBean.getContractName());
                break;
        }
    };

    private void initData() {
        doNet();
    }

    private void doNet() {
        // Each request asks for 50 items at the current page.
        body.PageIndex = page;
        body.PageSize = 50;

        RetrofitHelper.getInstance().getApiService()
                .getReceiptList(page, 50)
                .compose(BasePresenter.getTransformer())
                .doOnError(throwable -> {
                    // A failed request clears its in-flight mark so later requests can start.
                    if (isRefresh) {
                        mRefresh.setRefreshing(false);
                        isRefresh = false;
                    }
                    if (isLoadMore) {
                        // Rolls back the increment from the load-more listener, so the next
                        // attempt asks for the same page again. For example, a failed request for
                        // page 3 leaves `page` at 2.
                        page--;
                        mAdapter.loadMoreFail();
                        isLoadMore = false;
                    }
                })
                .subscribe(new MyNewSubscriber(mContext, true, new MyNewListener<BaseListDataBean<ReceiptBean>>() {
                    @Override
                    public void onComplete(BaseListDataBean<ReceiptBean> dataBean) {
                        // Read before the list updates, so the end-of-list check below uses this
                        // response.
                        mHasNextPage = dataBean.getHasNextPage();
                        if (isRefresh) {
                            // A refresh empties the shared list before the new first page arrives.
                            mDataList.clear();
                            mRefresh.setRefreshing(false);
                            isRefresh = false;
                        }
                        // Page 1 replaces the adapter's data, and any later page is appended. For
                        // example, after page 2 loads, the list holds up to 100 items.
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
                        // When the server reports no further page, `loadMoreEnd(true)` stops
                        // further load-more calls and hides the end-of-list footer.
                        if (!mHasNextPage) {
                            mAdapter.loadMoreEnd(true);
                        }
                    }
                }));
    }

    public void setToolBar(String title) {

        tvToolbarCenter.setText(title);
        ivToolbarLeft.setOnClickListener(v -> finish());
        // Tapping the title opens the contract list on top of this screen.
        tvToolbarCenter.setOnClickListener(v -> startActivity(new Intent(ReceiptListActivity.this, ContractListActivity.class)));
    }

    BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = () -> {
        // Ignored while either kind of request is in flight, and also when the last response had
        // no next page.
        if (!isLoadMore && !isRefresh) {
            if (mHasNextPage) {
                page++;
                isLoadMore = true;
                doNet();
            }
        }
    };

    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        // Ignored during another request, so a refresh cannot overlap a running load-more.
        if (!isLoadMore && !isRefresh) {
            page = 1;
            isRefresh = true;
            doNet();
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.activity_cool_list;
    }
}
