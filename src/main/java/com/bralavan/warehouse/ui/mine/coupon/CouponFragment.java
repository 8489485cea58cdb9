/*
 * Loads a paged voucher list for one state filter into a RecyclerView that has pull-to-refresh and
 * load-more. The flags isRefresh and isLoad record which kind of request is in flight, and both
 * listeners do nothing while either flag is set, so only one request runs at a time. The first
 * load in init counts as a refresh. Tapping an item's registered child view opens
 * MerchantUpdateActivity with that voucher's memberId.
 */
package com.bralavan.warehouse.ui.mine.coupon;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseFragment;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.VoucherListBean;
import com.bralavan.warehouse.bean.VoucherListDTO;
import com.bralavan.warehouse.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.merchant.MerchantUpdateActivity;
import com.bralavan.warehouse.utils.DkUIUtils;

public class CouponFragment extends BaseFragment {
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Filter values sent as the second argument of getVoucherList.
     */
    public static final String typeAll = "";
    public static final String typeToBeUse = "0";
    
    private String currentType ;

    private MyCouponAdapter mAdapter;

    /**
     * Starts true so the first doNet from init is treated as a refresh and replaces the list.
     */
    private boolean isRefresh = true;
    private boolean isLoad = false;
    /**
     * Page number sent with each request. A refresh resets it to 1 and load-more increments it.
     */
    private int page = 1;

    /**
     * The system uses this no-argument form when it re-creates the fragment. The filter then comes
     * back from the arguments.
     */
    public CouponFragment() {
    }

    public CouponFragment(String currentType) {
        this.currentType = currentType;
        Bundle args = new Bundle();
        args.putString("currentType", currentType);
        setArguments(args);
    }

    @Override
    protected int setLayout() {
        return R.layout.common_recycler;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A fragment the system re-creates keeps its filter only in the arguments.
        if (getArguments() != null) {
            currentType = getArguments().getString("currentType");
        }
        initRecycler();
        doNet();
    }

    private void initRecycler() {
        swipeRefresh.setOnRefreshListener(() -> {
            if (!isRefresh && !isLoad) {
                isRefresh = true;
                page = 1;
                doNet();
            }
        });
        mAdapter = new MyCouponAdapter();
        // Only child views the adapter registers trigger this, which means only the status label
        // of unused vouchers.
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            VoucherListDTO item = (VoucherListDTO) adapter.getData().get(i);
            MerchantUpdateActivity.startThis(requireActivity(), item.getMemberId());
        });
        // Reaching the end of the list asks for the next page, unless a request is running.
        mAdapter.setOnLoadMoreListener(() -> {
            if (!isRefresh && !isLoad) {
                isLoad = true;
                // Increments the page before requesting. If that request fails, doNetError ends
                // load-more, so paging stops until a refresh resets the page to 1.
                page++;
                doNet();
            }
        }, recycler);
        recycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recycler.setAdapter(mAdapter);
        recycler.setBackgroundResource(R.drawable.shape_white_10);
        recycler.setPadding(DkUIUtils.dpToPx(8),DkUIUtils.dpToPx(6),DkUIUtils.dpToPx(8),DkUIUtils.dpToPx(6));
    }

    private void doNet() {
        RetrofitHelper.getInstance().getApiService()
                .getVoucherList(page, currentType)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(requireActivity(), true, new MyNewListener<BaseUpdateDataBean<VoucherListBean>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<VoucherListBean> result) {
                        if (isRefresh) {
                            swipeRefresh.setRefreshing(false);
                            isRefresh = false;
                            // A refresh replaces the whole list with the first page. When
                            // that is the only page, the list ends without a footer.
                            mAdapter.setNewData(result.Data.getVoucherList());
                            if (!result.getData().getPageEntity().getHasMore()) {
                                mAdapter.loadMoreEnd(true);
                            }
                        }
                        // For example, with page 1 reporting hasMore, the next request is page 2.
                        // If page 2 reports no more, loadMoreEnd stops further loads, and its
                        // items are still appended.
                        if (isLoad) {
                            isLoad = false;
                            if (result.getData().getPageEntity().getHasMore()) {
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                            mAdapter.addData(result.getData().getVoucherList());
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Runs the subscriber's own error handling first, then clears this
                        // fragment's flags.
                        super.onError(throwable);
                        doNetError();
                    }
                }));
    }

    /**
     * Clears whichever flag was set so the listeners work again. A failed load-more also ends
     * loading.
     */
    private void doNetError() {
        if (isRefresh) {
            swipeRefresh.setRefreshing(false);
            isRefresh = false;
        }
        if (isLoad) {
            isLoad = false;
            mAdapter.loadMoreEnd();
        }
    }
}
