/*
 * Shows the user's refund requests in a list built on the same base refresh fragment as the order
 * list. httpGetListData fetches the whole refund list with no parameters and passes it to
 * httpSuccess. Tapping a row opens that refund's detail by its refundId. Like the order list, it
 * reloads when a RefreashOrderListBus event arrives, but it registers for events in onResume and
 * unregisters only in onDestroy.
 */
package com.bralavan.warehouse.ui.order;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.base.baserefreash.BaseRefreshFragment;
import com.bralavan.warehouse.bean.OrderListBean;
import com.bralavan.warehouse.bean.OrderReundListBean;
import com.bralavan.warehouse.bean.ebbean.RefreashOrderListBus;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.ui.order.adapter.OrderRefundListAdapter;
import com.bralavan.warehouse.utils.EmptyViewUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 刷新列表的加载
 */
public class MyOrderRefundListFragment extends BaseRefreshFragment<OrderReundListBean.ContentBean> {
    boolean isSearch = false;


    public void setISSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

    @Override
    public void refreshInit() {
        getRecyclerView().setBackgroundColor(mContext.getResources().getColor(R.color.kmF9F9F9));
        hideToolbar();
    }

    @Override
    public BaseQuickAdapter setAdapter() {
        // Rows use the item_jishou_order_list layout and start from the fragment's local data.
        OrderRefundListAdapter adapter = new OrderRefundListAdapter(R.layout.item_jishou_order_list, getLocalData());

        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // Reads the row from the adapter's current data, with a cast because the list is raw;
            // the click position must index that same data.
            List data = getBaseQuickAdapter().getData();

            OrderReundListBean.ContentBean orderListBeanListBean = (OrderReundListBean.ContentBean) data.get(i);

            // The refund id alone is enough for the detail screen to load the refund.
            OrderRefundDetailActivity.startThis(mContext, orderListBeanListBean.refundId);
        });

        return adapter;
    }


    @Override
    public void httpGetListData() {

        // No page or keyword parameters are sent, so each call asks for the same complete list.
        RetrofitHelper.getInstance().getApiService().orderReundListBean().compose(BasePresenter.getTransformer()).subscribe(new DkSubscriberV1<OrderReundListBean>(mContext, getClass(), false, new DkListenerV1<OrderReundListBean>() {
            @Override
            public void onSuccess(OrderReundListBean orderReundListBean, String code, String message) {
                // Passes false where the order list passes the server's hasMore flag, so the base
                // fragment treats this one response as the whole list.
                httpSuccess(orderReundListBean.content, false);

            }

            @Override
            public void onFailure(OrderReundListBean orderReundListBean, String code, String message) {
                // A failed request hands control back to the base fragment's failure handling and
                // leaves the current rows as the base fragment keeps them.
                httpFailure();
            }
        }));

    }

    @Override
    public boolean setCanLoadMore() {
        return true;
    }

    @Override
    public boolean setCanRefresh() {
        return true;
    }


    @Override
    public RecyclerView.ItemDecoration setItemDecoration() {
        return null;
    }

    @Override
    public View getEmptyView() {
        // Empty state shows an icon, a no-orders title and a prompt to go browsing.
        return EmptyViewUtils.getCommonEmptyView(mContext, R.mipmap.ic_order_empty, "暂无订单", "去逛逛吧~");
    }

    private String keyWord;

    public void requestSearchData(String keyWord) {
        this.keyWord = keyWord;
        if (TextUtils.isEmpty(keyWord)) {
            // An empty keyword hides the list without a request; any other keyword shows the list
            // and fetches it again.
            recyclerView.setVisibility(View.INVISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            httpGetListData();
        }
    }


    /*****************************************************************
     * 生命周期
     *****************************************************************/

    @Override
    public void onResume() {
        super.onResume();


        // Subscribes only once the fragment is resumed, so a refresh event posted before the first
        // resume does not reach it.
        ebRegister();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderListBus(RefreashOrderListBus refreashOrderListBus) {
        // Runs on the main thread because reloading updates the list views.
        refreshList();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        ebUnRegister();
    }


}
