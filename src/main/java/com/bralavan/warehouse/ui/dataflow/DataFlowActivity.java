/*
 * Shows a paged list of product mixes, 50 per request, with pull-to-refresh, scroll-to-end loading
 * and a header view. The page counter and the isRefresh/isLoadMore flags are shared by the two
 * listeners and doNet's callbacks: page 1 replaces the list, later pages append, and each
 * response's hasNextPage decides whether more can load. Tapping a row's reserve button opens its
 * details only when the stored real-name flag equals 1; otherwise a dialog offers
 * VerifiedActivity. The toolbar's back icon finishes the activity, and the llToSelected row opens
 * DataFlowSelectedActivity.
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

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.BaseListBody;
import com.bralavan.warehouse.bean.ProductMixListBean;
import com.bralavan.warehouse.bean.updatebean.BaseListDataBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.verified.VerifiedActivity;
import com.bralavan.warehouse.utils.DKAlertHelper;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkSPUtils;

import java.util.ArrayList;
import java.util.Objects;

public class DataFlowActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.llToSelected)
    LinearLayoutCompat llToSelected;
    private DataFlowAdapter mAdapter;
    /**
     * Set from each successful response; load-more reads it to choose between requesting the next
     * page and ending the list.
     */
    private boolean mHasNextPage;
    @BindView(R.id.rv_content)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    Dialog dialog = null;

    private final ArrayList<ProductMixListBean> mDataList = new ArrayList<>();
    /**
     * One-based index of the last requested page, copied into body.PageIndex by doNet.
     */
    private int page = 1;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Reused for every request, with doNet overwriting its page index and size each time.
     */
    private final BaseListBody body = new BaseListBody();

    BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = () -> {
        // Refresh and load-more block each other, so only one page request runs at a time.
        // onComplete, or doOnError on a failure, clears both flags.
        if (isLoadMore || isRefresh) {
            return;
        }
        // From page 2 with more available, this step requests page 3.
        if (mHasNextPage) {
            page++;
            isLoadMore = true;
            doNet();
        } else {
            // No request is made; the adapter is only told that the list has ended.
            mAdapter.loadMoreEnd(true);
        }
    };

    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        if (isLoadMore || isRefresh) {
            return;
        }
        // Going back to page 1 makes onComplete drop the old rows and replace them.
        page = 1;
        isRefresh = true;
        doNet();
    };

    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        switch (view.getId()) {
            case R.id.tv_reserve:
                //点击预约
                int isReal = DkSPUtils.getInt("key_isReal", -1);
                if (isReal == 1) {
                    ProductMixListBean item = (ProductMixListBean) adapter.getItem(position);
                    Intent intent = new Intent(this, DataFlowDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", item.getId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    toCertification(isReal);
                }
                break;
            default:
                break;
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.activity_dataflow;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        setToolBar("数据套餐");
        initData();
        initRecycle();
    }

    private void initRecycle() {
        mRefresh.setColorSchemeColors(getResources().getColor(R.color.tv_grey));
        mRefresh.setOnRefreshListener(onRefreshListener);
        mAdapter = new DataFlowAdapter(mDataList);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);
        mAdapter.setOnLoadMoreListener(onLoadMoreListener, mRecycler);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
        mAdapter.setEmptyView(R.layout.layout_empty_normal, mRecycler);
        // Inflated without a parent and added as the adapter's header above the product rows.
        View headerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_data_flow, null);
        mAdapter.addHeaderView(headerView);
        mRecycler.setAdapter(mAdapter);
    }

    private void initData() {
        doNet();
    }

    private void doNet() {
        // The page size is fixed at 50, so page n covers items 50(n-1)+1 to 50n; page 3 covers
        // items 101 to 150.
        body.PageIndex = page;
        body.PageSize = 50;
        RetrofitHelper.getInstance().getApiService().getProductMixList(body).
                compose(BasePresenter.getTransformer())
                .doOnError(throwable -> {
                    // A failed request clears its in-flight mark so later requests can start.
                    if (isRefresh) {
                        mRefresh.setRefreshing(false);
                        isRefresh = false;
                    }
                    if (isLoadMore) {
                        // Steps back to the last page that loaded so the next load-more asks for
                        // the failed page again: after page 2 loads, a failed page 3 resets the
                        // counter to 2, and the retry requests 3.
                        page--;
                        mAdapter.loadMoreFail();
                        isLoadMore = false;
                    }
                })
                .subscribe(new MyNewSubscriber(mContext,
                true, new MyNewListener<BaseListDataBean<ProductMixListBean>>() {
            @Override
            public void onComplete(BaseListDataBean<ProductMixListBean> productMixListBean) {
                // Read first so the end check below uses this response's value.
                mHasNextPage = productMixListBean.getHasNextPage();
                if (page == 1) {
                    // On page 1 the list that was handed to the adapter's constructor is emptied
                    // before the new data is installed below.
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
                // This marks the list finished on any page, page 1 included, whenever the server
                // reports no next page.
                if (!mHasNextPage) {
                    mAdapter.loadMoreEnd();
                }
                if (page == 1) {
                    mAdapter.setNewData(productMixListBean.getData());
                } else {
                    mAdapter.addData(productMixListBean.getData());
                }
                mAdapter.notifyDataSetChanged();
            }
        }));
    }


    private void toCertification(int isReal) {
        DkLogUtils.d("isReal", isReal);
        // The dialog is kept in a field so both button handlers can dismiss it; the confirm button
        // passes the same isReal value to VerifiedActivity.
        dialog = new DKAlertHelper.DKBuilderHelper(Objects.requireNonNull(mContext), false)
                .setTitle("提示")
                .setMessage("您还未实名认证")
                .setSureText("去认证")
                .setSureTextColor(Color.parseColor("#FFA0CE3B"))
                .setCancelText("取消")
                .setOnPositiveClickListener(view -> {
                    Intent intent = new Intent(mContext, VerifiedActivity.class);
                    intent.putExtra("key_status", isReal);
                    startActivity(intent);
                    dialog.dismiss();
                })
                .setOnNagetiveClickListener(view -> {
                    dialog.dismiss();
                })
                .show(300);
    }

    public void setToolBar(String title) {
        toolbar.setBackgroundResource(R.mipmap.bg_data_flow_toolbar_title);
        tvToolbarCenter.setText(title);
        ivToolbarLeft.setOnClickListener(view -> {
            finish();
        });
        llToSelected.setOnClickListener(view -> {
            startActivity(new Intent(this, DataFlowSelectedActivity.class));
        });
    }
}
