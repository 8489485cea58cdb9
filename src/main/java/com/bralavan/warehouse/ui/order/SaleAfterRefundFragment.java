/*
 * Shows a paged, pull-to-refresh list of refund items, filtered on the server by the
 * SaleAfterState kept in the fragment arguments. The base refresh fragment drives loading:
 * refreshInit restores the state, httpGetListData asks for page mPageNum with the matching
 * refundStatus and hands the rows to httpSuccess, and the adapter draws getLocalData(). A tap on a
 * row records mPosition, which the cancel request and the detail screen's result both use later to
 * patch that row in place. An EventBus event, registered in refreshInit and unregistered in
 * onDestroy, triggers a full refresh of the list.
 */
package com.bralavan.warehouse.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.base.baserefreash.BaseRefreshFragment;
import com.bralavan.warehouse.bean.BaseDataBean;
import com.bralavan.warehouse.bean.RefreashRefundListAndDetailBUs;
import com.bralavan.warehouse.bean.SaleAfterRefundBean;
import com.bralavan.warehouse.bean.enumbean.SaleAfterState;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.ui.order.adapter.RefundAdapter;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.DkUIUtils;
import com.bralavan.warehouse.utils.EmptyViewUtils;
import com.bralavan.warehouse.view.dialog.RefundTipDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists after-sale refund items for one SaleAfterState, which is fixed by the constructor (and
 * kept in the arguments) and selects the refundStatus filter sent to the server.
 */
public class SaleAfterRefundFragment extends BaseRefreshFragment<SaleAfterRefundBean.RefundItemVoListEntity> {
    /**
     * Created in setAdapter; the request callbacks use it to show the empty view or to redraw
     * after a row is patched.
     */
    private RefundAdapter mRefundAdapter;


    /**
     * Null when the fragment is built with the no-argument constructor and has no arguments;
     * httpGetListData then sends no refundStatus.
     */
    SaleAfterState mSaleAfterState;
    /**
     * Index of the last tapped row. The cancel callback and onActivityResult read it later, so it
     * must still point at the same row when they run.
     */
    private int mPosition;

    @Override
    public void refreshInit() {
        // A fragment the system re-creates keeps its state only in the arguments.
        if (getArguments() != null) {
            mSaleAfterState = (SaleAfterState) getArguments().getSerializable("saleAfterState");
        }
        ebRegister();
        // Paging starts at 0, the page number sent on the first load.
        mPageNum = 0;
        // Adds a grey spacer layout as a list header above the rows.
        getHeaderView().addView(View.inflate(mContext, R.layout.base_layout_10grey, null));
        hideToolbar();
    }

    @Override
    public BaseQuickAdapter setAdapter() {
        mRefundAdapter = new RefundAdapter(R.layout.item_sale_after_refund, getLocalData());
        // Handles child clicks only: ll_top opens the refund detail screen, and tv_right asks for
        // confirmation before cancelling.
        mRefundAdapter.setOnItemChildClickListener(
                (adapter, view, position) -> {
                    mPosition = position;
                    switch (view.getId()) {
                        case R.id.ll_top:
                            //打开退款详情
                            SaleAfterRefundBean.RefundItemVoListEntity entity = getLocalData().get(position);
                            Intent intent = new Intent(getActivity(), RefundDetail2Activity.class);
                            // The detail screen receives the refund id as text.
                            intent.putExtra("REFUND_ID", entity.refundId + "");

                            // Request code 101 brings the result back to onActivityResult, which
                            // checks only the result code.
                            startActivityForResult(intent, 101);

                            break;
                        case R.id.tv_right:
                            //确认后取消退款
                            new RefundTipDialog("您确认要取消退款吗", "取消退款", new RefundTipDialog.DialogClick() {
                                @Override
                                public void rightCLick() {
                                    // The id is read by position when the dialog button is
                                    // pressed, but the success handler later patches the row at
                                    // mPosition.
                                    httpCancelRefund(getLocalData().get(position).refundId + "");
                                }

                                @Override
                                public void leftClick() {

                                }
                            }).show(getActivity().getFragmentManager(), "cancelRefund");

                            break;
                    }
                });


        return mRefundAdapter;
    }

    @Override
    public RecyclerView.ItemDecoration setItemDecoration() {
        return DkUIUtils.getDecoration1(mContext);
    }

    @Override
    public void httpGetListData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", mPageNum + "");
        // Maps the state to the server filter: QuanBu sends 1, ChuLiZhong sends 2 and YiWanCheng
        // sends 3. Any other state, or null, leaves refundStatus out of the request.
        if (mSaleAfterState == SaleAfterState.QuanBu) {
            hashMap.put("refundStatus", "1");
        } else if (mSaleAfterState == SaleAfterState.ChuLiZhong) {
            hashMap.put("refundStatus", "2");
        } else if (mSaleAfterState == SaleAfterState.YiWanCheng) {
            hashMap.put("refundStatus", "3");

        }
        getApiService().refundList(hashMap)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<>(mContext, this.getClass(), new DkListener<SaleAfterRefundBean>() {
                    @Override
                    public void onSuccess(SaleAfterRefundBean saleAfterRefundBean) {
                        // Any exception while handling the response, such as a missing pageEntity,
                        // ends in a toast rather than a crash.
                        try {
                            // A missing or empty list shows the empty view and skips httpSuccess,
                            // so hasMore is not read for that page.
                            if (saleAfterRefundBean.refundItemVoList == null || saleAfterRefundBean.refundItemVoList.size() == 0) {
                                mRefundAdapter.setEmptyView(EmptyViewUtils.getListEmptyViewWrap(mContext, "暂无售后订单", R.mipmap.no_order_icon));
                                mRefundAdapter.notifyDataSetChanged();
                            } else {
                                // Passes the rows and the hasMore flag to the base class.
                                httpSuccess(saleAfterRefundBean.refundItemVoList, saleAfterRefundBean.pageEntity.hasMore);
                            }

                        } catch (Exception e) {
                            DkToastUtils.showToast("Exception");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(SaleAfterRefundBean saleAfterRefundBean) {
                        // Reports the failure to the base class.
                        httpFailure();

                    }
                }));
    }

    @Override
    public View getEmptyView() {
        return EmptyViewUtils.getListEmptyViewWrap(mContext, "暂无售后订单", R.mipmap.no_order_icon);

    }

    @Override
    public boolean setCanLoadMore() {
        // Both load-more and pull-to-refresh are turned on.
        return true;
    }

    @Override
    public boolean setCanRefresh() {
        return true;
    }

    public void httpCancelRefund(String refundId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("refundId", refundId);
        RetrofitHelper.getInstance().getApiService()
                .cancelRefund(hashMap)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<>(mContext, SaleAfterRefundFragment.this.getClass(), true, new DkListener<BaseDataBean>() {
                    @Override
                    public void onSuccess(BaseDataBean baseDataBean) {
                        DkToastUtils.showToast("取消退款成功");
                        // On success the row is patched locally instead of reloaded: the
                        // cancel-button flag becomes 0 and the status text is replaced.
                        getLocalData().get(mPosition).showCancelRefund = 0;
                        getLocalData().get(mPosition).currentStateText = "用户取消";
                        mRefundAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(BaseDataBean baseDataBean) {
                        DkToastUtils.showToast(baseDataBean.error);
                    }
                }));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from a started activity applies the same local patch as a successful
        // cancel, to the row at mPosition.
        if (resultCode == Activity.RESULT_OK) {
            getLocalData().get(mPosition).showCancelRefund = 0;
            getLocalData().get(mPosition).currentStateText = "用户取消";

            mRefundAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Required so the system can re-create the fragment; refreshInit then restores the state from
     * the arguments.
     */
    public SaleAfterRefundFragment() {
    }

    public SaleAfterRefundFragment(SaleAfterState saleAfterState ) {
        mSaleAfterState = saleAfterState;
        Bundle args = new Bundle();
        // Stored in the arguments so the state survives re-creation, which goes through the empty
        // constructor.
        args.putSerializable("saleAfterState", saleAfterState);
        setArguments(args);
    }

    /**
     * Delivered on the main thread; any RefreashRefundListAndDetailBUs event calls refreshList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refrash(RefreashRefundListAndDetailBUs messageEvent) {
        refreshList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber that refreshInit registered.
        ebUnRegister();
    }
}
