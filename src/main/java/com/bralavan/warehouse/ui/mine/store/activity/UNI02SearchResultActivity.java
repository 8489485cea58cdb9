/*
 * Shows UNI02 orders whose goods names match a keyword passed in under the intent extra
 * "searchKey", and lets the user open an order's detail or its shipment lookup. init copies the
 * key into the search box and calls getUni02Order. On a 200 response, getUni02Order stores the
 * response and hands it to initRecycleView. initRecycleView builds the adapter and wires the click
 * handlers on the first result, and on later results only swaps in the new data. A child activity
 * that returns result code 1 makes the search run again.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.UNI02OrderBean;
import com.bralavan.warehouse.bean.UNI02OrderRequestBody;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.mine.store.adapter.UNI02OrderListAdapter;
import com.bralavan.warehouse.ui.order.ShipSearchActivity;

public class UNI02SearchResultActivity extends BaseActivity {

    @BindView(R.id.rc_searchResult)
    RecyclerView rvSearchResult;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.linearLayout11)
    LinearLayout linearLayout11;

    /**
     * Created on the first successful response and then reused, so the click listeners are
     * attached only once.
     */
    private UNI02OrderListAdapter mAdapter = null;//适配器
    /**
     * The latest successful response. Click handlers index into its body by adapter position, so
     * it must hold the same list the adapter shows.
     */
    private UNI02OrderBean mUni02OrderBean = null;//订单信息

    private String mSearchKey = "";//搜索关键字


    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_searchresult;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent, and that null is then sent as the
        // keyword.
        mSearchKey = getIntent().getStringExtra("searchKey");
        etSearch.setText(mSearchKey);

        getUni02Order();
    }


    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();

    }

    //    获取UNI02订单信息
    public void getUni02Order() {
        UNI02OrderRequestBody body = new UNI02OrderRequestBody();
        // The keyword is searched against goods names.
        body.searchType = "goodsName";
        body.keyword = mSearchKey;
        RetrofitHelper.getInstance().getApiService()
                .getUNI02Order("default", body)
                .compose(BasePresenter.<UNI02OrderBean>getTransformer())
                .subscribe(new MyNewSubscriber<UNI02OrderBean>(this, true, new MyNewListener<UNI02OrderBean>() {
                    @Override
                    public void onComplete(UNI02OrderBean uni02OrderBean) {
                        // Any code other than 200 is ignored, so the list keeps whatever it showed
                        // before.
                        if (uni02OrderBean.code == 200) {
                            mUni02OrderBean = uni02OrderBean;
                            initRecycleView();
                        }

                    }
                }));


    }


    //初始化列表
    public void initRecycleView() {

        if (mAdapter == null) {
            mAdapter = new UNI02OrderListAdapter(mUni02OrderBean.body);
            //创建默认的线性LayoutManager
            rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
            rvSearchResult.setAdapter(mAdapter);

            // Called only in the creation branch, so a reload never re-registers handlers.
            onAdapterClick();
        } else {
            mAdapter.setNewData(mUni02OrderBean.body);
            mAdapter.notifyDataSetChanged();
        }
    }

    //点击
    public void onAdapterClick() {
        // Tapping a row opens the order detail with the order id as a string, under request code
        // 0, so its result comes back through onActivityResult.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivityForResult(new Intent(UNI02SearchResultActivity.this, UNI02OrderDetailActivity.class)
                        .putExtra("orderId", "" + mUni02OrderBean.body.get(position).ordersId), 0));

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_operating: {

                    UNI02OrderBean.BodyBean item = mUni02OrderBean.body.get(position);
                    // Only the operation button reacts. State 20 opens the detail, state 30 opens
                    // the shipment lookup, and any other state does nothing.
                    switch (item.ordersState) {
                        case 20: {
                            //跳转详情
                            startActivityForResult(new Intent(UNI02SearchResultActivity.this, UNI02OrderDetailActivity.class)
                                    .putExtra("orderId", "" + mUni02OrderBean.body.get(position).ordersId), 0);
                            break;
                        }

                        case 30: {
                            // String concatenation turns a null shipSn, shipCode or ordersId into
                            // the text "null" rather than failing.
                            ShipSearchActivity.startThis(mContext, "" + item.shipSn, "" + item.shipCode, "" + item.ordersId);
                            break;
                        }

                        default:
                            break;
                    }
                }

                break;
                default:
                    break;
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so result code 1 from any started activity reloads the
        // search. Because the adapter already exists, the list data is replaced in place.
        if (resultCode == 1) {
            getUni02Order();

        }


    }
}
