/*
 * Shows the order list for one tab, and the tab's position picks the order-state key sent to the
 * server. init restores the position from the arguments and creates the adapter once. onResume and
 * onHiddenChanged fetch only while nothing is cached; otherwise onResume re-shows the cached list.
 * getUni02Order caches a successful response and hands its body to the adapter. Row clicks read
 * from that same cached body, and on the "tv_operating" view the order's state decides whether to
 * open the detail screen, a certificate dialog or the shipment search.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseFragment;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.UNI02OrderBean;
import com.bralavan.warehouse.bean.UNI02OrderRequestBody;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.mine.store.adapter.UNI02OrderListAdapter;
import com.bralavan.warehouse.ui.mine.store.dialog.CityShipCertificationDialog;
import com.bralavan.warehouse.ui.order.ShipSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class UNI02AllOrderFragment extends BaseFragment{
    /**
     * Created once in initRecycleView. Each later load only swaps the adapter's data.
     */
    private UNI02OrderListAdapter mAdapter =null;

    @BindView(R.id.rv_uni02_order)
    RecyclerView rvUni02Order;

    /**
     * The last response with code 200. While it is null nothing has loaded, so it serves as the
     * load-once flag and as the list that click positions index into.
     */
    private UNI02OrderBean mUni02OrderBean = null;

    /**
     * Indexed by mPosition. For example, position 2 selects "pay" and position 0 selects
     * "default".
     */
    List<String> mOrdersStateList = new ArrayList<>();

    private int mPosition = 0;

    public UNI02AllOrderFragment(){
    }

    /**
     * The position goes into both the field and the arguments, so init can read it back after the
     * system re-creates the fragment with the empty constructor.
     */
    public UNI02AllOrderFragment(int position){
        mPosition = position;
        Bundle args = new Bundle();
        args.putInt("position", position);
        setArguments(args);
    }

    public static UNI02AllOrderFragment getInstance(int position){
        return new UNI02AllOrderFragment(position);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A fragment the system re-creates keeps its position only in the arguments.
        if (getArguments() != null) {
            mPosition = getArguments().getInt("position");
        }
        initRecycleView();
    }

    private void initData() {
        // The emptiness check keeps the six keys from being appended again each time onResume or
        // onHiddenChanged calls this.
        if(mOrdersStateList.isEmpty()) {
            mOrdersStateList.add("default");//默认加载全部
            mOrdersStateList.add("new");//新订单
            mOrdersStateList.add("pay");//代付款
            mOrdersStateList.add("send");//待发货
            mOrdersStateList.add("cancel");//已取消
            mOrdersStateList.add("finish");//已完成
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        if (mUni02OrderBean == null) {
            initData();
            getUni02Order();
        }else {
            // The cached response is shown again without a new request; a fresh fetch happens only
            // through update.
            mAdapter.setNewData(mUni02OrderBean.body);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden == false ){
            if (mUni02OrderBean == null) {
                initData();
                getUni02Order();
            }
        }
    }

    //获取订单列表
    public void getUni02Order() {
        // mOrdersStateList must already be filled and mPosition must be 0 to 5, or get throws
        // IndexOutOfBoundsException. update relies on an earlier initData for this.
        RetrofitHelper.getInstance().getApiService().getUNI02Order(mOrdersStateList.get(mPosition),new UNI02OrderRequestBody())
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<UNI02OrderBean>(getContext(), mPosition == 0 ,new MyNewListener<UNI02OrderBean>() {

                    @Override
                    public void onComplete(UNI02OrderBean uni02OrderBean) {
                        // Any other code leaves the cache null and the list unchanged, so the next
                        // resume or unhide sends the request again.
                        if(uni02OrderBean.code == 200){
                            mUni02OrderBean = uni02OrderBean;
                            mAdapter.setNewData(mUni02OrderBean.body);
                        }
                    }
                }) );
    }

    //初始化界面
    public void initRecycleView(){
        if(mAdapter == null ) {
            mAdapter = new UNI02OrderListAdapter(new ArrayList<>());
            rvUni02Order.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvUni02Order.setAdapter(mAdapter);
            onAdapterClick();
        }
    }

    public void onAdapterClick(){

        // The position i indexes mUni02OrderBean.body because that list is what the adapter was
        // given. The id is sent as a string through "" + concatenation, with request code 0.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            startActivityForResult(new Intent(getActivity(), UNI02OrderDetailActivity.class)
                    .putExtra("orderId",""+mUni02OrderBean.body.get(i).ordersId),0);
        });

        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if(view.getId() == R.id.tv_operating) {
                UNI02OrderBean.BodyBean bean = mUni02OrderBean.body.get(i);
                // State 20 opens the same detail screen as a row click, and state 30 handles
                // shipping. Every other state does nothing.
                switch (bean.ordersState) {
                    case 20:
                        startActivityForResult(new Intent(getActivity(), UNI02OrderDetailActivity.class)
                                .putExtra("orderId", "" + mUni02OrderBean.body.get(i).ordersId), 0);
                        break;
                    case 30:
                        // TextUtils.isEmpty treats both null and "" as having no shipment number.
                        // In that case the certificate dialog opens with pzUrl; otherwise the
                        // search opens with the number, code and id as strings.
                        if (TextUtils.isEmpty(bean.shipSn))
                            openShipDialog(bean.pzUrl);
                        else
                            ShipSearchActivity.startThis(mContext, ""+bean.shipSn,""+bean.shipCode,""+bean.ordersId);
                        break;
                }
            }
        });

    }

    /**
     * Centres the dialog in its window and lets a touch outside it dismiss the dialog.
     */
    public void openShipDialog(String pzUrl) {
        CityShipCertificationDialog mCitysDialog = new CityShipCertificationDialog(getActivity(), pzUrl);
        mCitysDialog.setCanceledOnTouchOutside(true);
        Window window = mCitysDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        mCitysDialog.show();
    }

    /**
     * Fetches again even when a response is cached, because it skips the null check in onResume.
     */
    public void update() {
        getUni02Order();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_uni02_all_order;
    }

}
