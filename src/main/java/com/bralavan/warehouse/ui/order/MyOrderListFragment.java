/*
 * Shows one paged list of the user's orders for the order state it was built with, optionally
 * narrowed by a search keyword. httpGetListData builds the request from the paging fields, the
 * state and the keyword. It flattens the server's payment groups into one row list and hands it to
 * the base refresh fragment through httpSuccess, or calls httpFailure. Row taps open the order
 * detail or contact support. A RefreashOrderListBus event, which the detail screen posts after a
 * cancel or a receipt confirmation, reloads the list through refreshList.
 */
package com.bralavan.warehouse.ui.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.base.baserefreash.BaseRefreshFragment;
import com.bralavan.warehouse.bean.OrderListResponse;
import com.bralavan.warehouse.bean.OrdersState;
import com.bralavan.warehouse.bean.ebbean.RefreashOrderListBus;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.EmptyViewUtils;
import com.bralavan.warehouse.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 刷新列表的加载
 */
public class MyOrderListFragment extends BaseRefreshFragment<OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity> {
    boolean isSearch = false;
    /**
     * Order state sent with every list request through DataUtils.putOrderType; it stays null when
     * the no-argument constructor is used.
     */
    OrdersState mOrdersState;


    public MyOrderListFragment(OrdersState ordersState) {
        mOrdersState = ordersState;
    }

    public MyOrderListFragment() {
    }

    public void setISSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

    @Override
    public void refreshInit() {
        // mKeyWord is static, so every instance shares it; clearing it here stops a keyword set
        // for another list from filtering this list's requests.
        mKeyWord = "";
        getRecyclerView().setBackgroundColor(mContext.getResources().getColor(R.color.kmF9F9F9));
        hideToolbar();
    }

    @Override
    public BaseQuickAdapter setAdapter() {
        OrderListAdapter adapter = new OrderListAdapter(getLocalData());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the tapped row up in the fragment's own data by adapter position, so the
                // adapter and the fragment must hold the same list in the same order.
                List<OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity> data = getLocalData();
                OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity orderListEntity = data.get(position);

                if (view.getId() == R.id.iv_msg) {//联系客服
                    PhoneUtils.contactUs(requireActivity());
                } else if (view.getId() == R.id.rootView) {
                    // String.format turns the numeric ordersId into the string the detail screen
                    // takes.
                    OrderDetailActivity.startThis(mContext, String.format("%s", orderListEntity.ordersId));
                }
            }
        });

        return adapter;
    }

    /**
     * Static, so a keyword set through requestSearchData on any instance applies to the next
     * request of every instance until it is changed.
     */
    public static String mKeyWord;

    @Override
    public void httpGetListData() {
        HashMap<String, String> map = DataUtils.getEmptyMap();

        // Adds the paging fields first and then the state and keyword, so one map carries every
        // filter.
        httpPutPageItem(map);
        DataUtils.putOrderType(map, mOrdersState);


        // An empty or null keyword sends no keyword parameter at all, rather than an empty one.
        if (!TextUtils.isEmpty(mKeyWord)) {
            map.put("keyword", mKeyWord);
        }

        RetrofitHelper.getInstance().getApiService().getOrderList(map).compose(BasePresenter.getTransformer()).subscribe(new DkSubscriber<OrderListResponse>(mContext, getClass(), false, new DkListener<OrderListResponse>() {
            @Override
            public void onSuccess(OrderListResponse orderListResponse) {

                // Each payment group holds several orders, and the rows are all groups joined in
                // server order; for example, groups of 2 and 3 orders give 5 rows. A null or empty
                // group list gives an empty page.
                List<OrderListResponse.OrdersPayVoListEntity.OrdersVoListEntity> list = new ArrayList<>();
                List<OrderListResponse.OrdersPayVoListEntity> ordersPayVoList = orderListResponse.ordersPayVoList;
                if (ordersPayVoList != null && ordersPayVoList.size() != 0) {
                    for (int i = 0; i < ordersPayVoList.size(); i++) {
                        list.addAll(ordersPayVoList.get(i).ordersVoList);
                    }
                }

                // The server's hasMore flag tells the base fragment whether another page may be
                // requested.
                httpSuccess(list, orderListResponse.pageEntity.hasMore);
            }

            @Override
            public void onFailure(OrderListResponse orderListResponse) {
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
        return EmptyViewUtils.getListEmptyViewWrap(mContext, "暂无订单", R.mipmap.no_order_icon);
    }

    public void requestSearchData(String keyWord) {
        // An empty keyword hides the list without sending a request, so nothing shows until text
        // is entered; any other keyword shows the list and requests it at once.
        mKeyWord = keyWord;
        if (TextUtils.isEmpty(keyWord)) {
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate and unregistered in onDestroy, so refresh events reach the
        // fragment for its whole lifetime.
        ebRegister();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreashOrderListBus(RefreashOrderListBus refreashOrderListBus) {
        // Reloads whenever any screen posts RefreashOrderListBus; it runs on the main thread
        // because refreshing touches views.
        refreshList();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ebUnRegister();
    }

}
