/*
 * Lists the user's retail revenue for one picked month, a page at a time, and opens
 * RetailRevenueDetailActivity for a tapped row. Each fetch goes through getMyRetailRevenue. A
 * reply with code 200 for page 1 replaces the stored body, and a reply for a later page appends to
 * it. initRecycleVeiw then binds that list and installs the row-click and
 * pull-to-refresh/load-more listeners. The page and date fields are shared by the month picker,
 * the refresh gestures and the reply handler. A reply is matched to its request through copies of
 * those fields taken when the request is sent.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.MyRetailRevenueBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.dataflow.adapter.RetailRevenueAdapter;
import com.bralavan.warehouse.utils.PickerViewUtil;

public class RetailRevenueActivity extends BaseActivity {

    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.rv_bussinessgroup)
    RecyclerView rvBussinessgroup;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;


    /**
     * 1-based page counter; only a 200 reply commits it (through requestPage), so a failed
     * load-more leaves it at the last page shown.
     */
    private int page = 1;

    /**
     * Page size sent with every request.
     */
    private int limit = 10;

    /**
     * Body accumulated across pages; the adapter and the row-click handler both read its data
     * list.
     */
    private MyRetailRevenueBean.BodyBean mMyRetailRevenueBean = null;

    private RetailRevenueAdapter mRetailRevenueAdapter = null;

    /**
     * Picked year and month with the hyphen removed; it is empty until the first pick, and replies
     * whose request date differs from it are discarded.
     */
    private String date = "";

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("我的无界零售收益");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);

        // First load uses page 1 and the empty date.
        getMyRetailRevenue();

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_retail_revenue;
    }


    @OnClick({R.id.ll_toolbar_left, R.id.tv_year})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.tv_year:
                PickerViewUtil.getInstance().onYearMonthPicker(this, new PickerViewUtil.ChooseDataCallBack() {
                    @Override
                    public void getData(String data) {
                        tvYear.setText(data);
                        // Expects at least one hyphen, otherwise toDate[1] throws; a value "A-B"
                        // is sent as "AB", and anything after a second hyphen is dropped.
                        String[] toDate = data.split("-");
                        date = toDate[0] + toDate[1];
                        // A new month restarts at page 1, so its reply replaces the previous
                        // month's rows instead of appending to them.
                        page = 1;
                        getMyRetailRevenue();
                    }
                });
                break;
        }
    }

    /**
     * 我的无界零售收益
     */
    public void getMyRetailRevenue() {
        // Page and date are copied when the request goes out, because the fields may change before
        // the reply arrives.
        final int requestPage = page;
        final String requestDate = date;
        RetrofitHelper.getInstance().getApiService().getMyRetailRevenue(page, limit, date)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<MyRetailRevenueBean>() {

                    @Override
                    public void onComplete(MyRetailRevenueBean myRetailRevenueBean) {
                        // A response for a month that is no longer picked is ignored; the newer
                        // request's response stops the spinners.
                        if (!requestDate.equals(date)) {
                            return;
                        }
                        // Both spinners are stopped whichever gesture started the request, and
                        // before the code check, so a non-200 reply still ends them.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        if (myRetailRevenueBean.code == 200) {
                            // Worked example: on page 2 a load-more sends page 3, page drops back
                            // to 2 right after the call, and it becomes 3 here only on success.
                            page = requestPage;
                            if (requestPage == 1) {
                                mMyRetailRevenueBean = myRetailRevenueBean.body;
                            } else {
                                // Appending needs an existing body; load-more is installed only by
                                // initRecycleVeiw, which runs after a page-1 reply has set it.
                                mMyRetailRevenueBean.data.addAll(myRetailRevenueBean.body.data);
                            }

                            // When the merged list is empty, the whole refresh layout is hidden;
                            // otherwise it is shown and the list rebound.
                            if (mMyRetailRevenueBean.data.size() < 1) {
                                smartRefresh.setVisibility(View.GONE);
                            } else {
                                smartRefresh.setVisibility(View.VISIBLE);
                                initRecycleVeiw();
                            }
                        }
                    }
                }));

    }

    /**
     * The first call creates the layout manager and adapter over the body's list, and later calls
     * pass the list to setNewData and redraw. Both listeners are installed again on every call,
     * replacing the earlier ones.
     */
    public void initRecycleVeiw() {
        if (mRetailRevenueAdapter == null) {
            rvBussinessgroup.setLayoutManager(new LinearLayoutManager(this));
            mRetailRevenueAdapter = new RetailRevenueAdapter(mMyRetailRevenueBean.data);
            rvBussinessgroup.setAdapter(mRetailRevenueAdapter);
        } else {
            mRetailRevenueAdapter.setNewData(mMyRetailRevenueBean.data);
            mRetailRevenueAdapter.notifyDataSetChanged();
        }

        mRetailRevenueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped row's Id goes under the extra key "id", which
                // RetailRevenueDetailActivity reads with -1 as its default.
                startActivity(new Intent(RetailRevenueActivity.this, RetailRevenueDetailActivity.class).putExtra("id", mMyRetailRevenueBean.data.get(position).Id.intValue()));
            }
        });


        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The next page is requested; the counter stays advanced only once that reply
                // arrives with code 200, so the reply is appended as the next page.
                page++;
                getMyRetailRevenue();
                page--;
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh returns to page 1 for the current date, so the reply replaces the
                // accumulated list.
                page = 1;
                getMyRetailRevenue();
            }
        });
    }

}
