/*
 * Shows a month's list of records fetched page by page from the API, with a year-month picker,
 * pull-to-refresh and load-more. init sets the current month and asks for page 1. The picker and
 * the refresh listener reset page to 1, load-more increments it, and every path ends in
 * getBusinessGroupDataFlow. Its response either replaces the held body (page 1) or appends to it,
 * and initRecycleVeiw then pushes that shared list into the adapter and registers the refresh
 * listeners. The fields page and date are the shared request state: they are read when a request
 * is sent and read again when its response arrives.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.app.Activity;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.BusinessGroupDataFlowBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.dataflow.adapter.BusinessGroupDataFlowVAdapter;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.DateTimeUtil;
import com.bralavan.warehouse.utils.PickerViewUtil;

public class BusinessGroupDataFlowVActivity extends BaseActivity {

    @BindView(R.id.rv_bussinessgroup)
    RecyclerView rvBussinessgroup;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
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
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_year)
    TextView tvYear;

    /**
     * Page number sent with the next request; page 1 means the list is replaced rather than
     * appended to, and limit fixes the page size at 10.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Month sent to the API in compact yyyyMM form, without the hyphen shown in tvYear; init sets
     * it before the first request.
     */
    private String date = "";

    private BusinessGroupDataFlowVAdapter mDataFlowVAdapter;

    /**
     * Body of the first page; later pages are appended to its data list, which is also the list
     * the adapter is given. It stays null until a page-1 response with code 200 arrives.
     */
    private BusinessGroupDataFlowBean.BodyBean mBodyBean;

    public static void startThis(Activity activity) {
        // Returns without opening the screen when the login check fails.
        if (!DataUtils.checkLogin(activity, true)) return;
        Intent intent = new Intent(activity, BusinessGroupDataFlowVActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_retail_revenue;
    }

    @Override
    protected void init(Bundle bundle) {

        setTitleWhite();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("商群生态数据流量");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        // One month string serves two forms: yyyyMM is kept in date for requests, and a copy with
        // a hyphen inserted after the four-digit year (yyyy-MM) is shown in tvYear.
        String dateToString = DateTimeUtil.getDateToString(System.currentTimeMillis(), "yyyyMM");
        StringBuilder builder = new StringBuilder(dateToString);
        builder.insert(4, "-");
        date = dateToString;
        tvYear.setText(builder.toString().trim());
        getBusinessGroupDataFlow();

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
                        String[] split = data.split("-");
                        date = split[0] + split[1];
                        page = 1;
                        getBusinessGroupDataFlow();
                    }
                });
                break;
        }
    }

    public void getBusinessGroupDataFlow() {
        // Copies of this request's page and month; the response handler compares them with the
        // fields to detect a response overtaken by a newer request.
        final int requestPage = page;
        final String requestDate = date;
        RetrofitHelper.getInstance().getApiService()
                .getBusinessGroupDataFlow(page, limit, date)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, true, new MyNewListener<BusinessGroupDataFlowBean>() {
                    @Override
                    public void onComplete(BusinessGroupDataFlowBean bean) {
                        // A response for a page or month that is no longer current is ignored; the
                        // newer request's response stops the spinners.
                        if (requestPage != page || !requestDate.equals(date)) {
                            return;
                        }
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        if (bean.code == 200) {
                            // Appending on later pages relies on mBodyBean already holding page 1:
                            // load-more can only fire after initRecycleVeiw has run, and that
                            // happens only once a page-1 body with data is stored.
                            if (page == 1) {
                                // 第一页直接替换数据
                                mBodyBean = bean.body;
                            } else {
                                // 将数据逐个追加到列表尾部
                                mBodyBean.data.addAll(bean.body.data);
                            }
                            // 没有数据时隐藏列表
                            if (mBodyBean.data.size() < 1) {

                                smartRefresh.setVisibility(View.GONE);
                            } else {
                                smartRefresh.setVisibility(View.VISIBLE);
                                // Rebinds the adapter to the whole accumulated list after every
                                // successful non-empty response.
                                initRecycleVeiw();
                            }
                        } else if (page > 1) {
                            // The failed page is asked for again by the next load-more.
                            page--;
                        }
                    }
                }));
    }

    public void initRecycleVeiw() {
        // The layout manager and adapter are created once; later calls hand the adapter the same
        // list reference again and redraw all rows.
        if (mDataFlowVAdapter == null) {
            rvBussinessgroup.setLayoutManager(new LinearLayoutManager(this));
            mDataFlowVAdapter = new BusinessGroupDataFlowVAdapter(mBodyBean.data);
            rvBussinessgroup.setAdapter(mDataFlowVAdapter);
        } else {
            mDataFlowVAdapter.setNewData(mBodyBean.data);
            mDataFlowVAdapter.notifyDataSetChanged();
        }
        // Registered again on every call, replacing the previous listener, and first set only
        // after the first non-empty page, so refresh and load-more do nothing before that.
        // Example: after page 1 loads, load-more sends page 2; if that response is not code 200,
        // page drops back to 1 and the next load-more sends page 2 again.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getBusinessGroupDataFlow();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getBusinessGroupDataFlow();

            }
        });
    }
}
