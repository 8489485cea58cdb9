/*
 * Shows a paged list of V-value records for the logged-in store, filtered by a year-month picker
 * and four tabs, with a total shown above the list. The fields page, date and vTypeId hold the
 * current query; each user action resets or moves page and calls getVStoreDataFlow, which sends
 * all three together with limit. A response is applied only if those three still match what it was
 * sent with. Page 1 replaces the held body and later pages append to its list; the adapter and the
 * refresh listener are set up on the first non-empty result.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.VStoreDataFlowBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.dataflow.adapter.VStoreDataFlowAdapter;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.PickerViewUtil;

/**
 * 店铺数据流量V值详情
 */

public class VStoreDataFlowVActivity extends BaseActivity {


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
    /**
     * One-based page of the latest request; load-more increments it, and a failed later page steps
     * it back.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int limit = 10;
    @BindView(R.id.tl_vstoredataflow)
    TabLayout tlVstoredataflow;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.flag1)
    TextView flag1;
    @BindView(R.id.tv_totalvnum)
    TextView tvTotalvnum;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private VStoreDataFlowAdapter mVStoreDataFlowAdapter;

    /**
     * Empty until the user picks a month; after that it holds the year and month joined without
     * the dash.
     */
    private String date = "";

    /**
     * The tab position is used as the type filter: 0 all, 1 green, 2 red, 3 yellow, in the order
     * initTablayout adds the tabs.
     */
    private int vTypeId = 0;

    /**
     * Result accumulated across pages; its data list is what gets passed to the adapter.
     */
    private VStoreDataFlowBean.BodyBean mBodyBean;

    @Override
    protected int setLayout() {
        return R.layout.activity_vstore_dataflow;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvToolbarCenter.setText("数字店数据流量V值");
        tvToolbarCenter.setTextColor(ContextCompat.getColor(this, R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        // The first page loads before the tabs exist; initTablayout attaches its listener only
        // after adding all four tabs, so the automatic selection of the first tab does not start a
        // second request.
        getVStoreDataFlow();
        initTablayout();
    }


    public static void startThis(Activity activity) {
        // When checkLogin returns false, the screen is not opened.
        if (!DataUtils.checkLogin(activity, true)) {
            return;
        }
        activity.startActivity(new Intent(activity, VStoreDataFlowVActivity.class));
    }

    @OnClick({R.id.ll_toolbar_left, R.id.tv_year})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.tv_year:
                // The picker returns year-month text; a value shaped like YYYY-MM is joined into
                // YYYYMM, and the list restarts at page 1 for that month.
                PickerViewUtil.getInstance().onYearMonthPicker(this, time -> {
                    tvYear.setText(time);
                    String[] split = time.split("-");
                    date = split[0] + split[1];
                    page = 1;
                    getVStoreDataFlow();
                });
                break;

        }
    }

    public void initTablayout() {
        tlVstoredataflow.addTab(tlVstoredataflow.newTab().setText("全部"));
        tlVstoredataflow.addTab(tlVstoredataflow.newTab().setText("绿V"));
        tlVstoredataflow.addTab(tlVstoredataflow.newTab().setText("红V"));
        tlVstoredataflow.addTab(tlVstoredataflow.newTab().setText("黄V"));
        tlVstoredataflow.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only onTabSelected reloads, so tapping the tab that is already selected sends no
                // request.
                vTypeId = tab.getPosition();
                page = 1;
                getVStoreDataFlow();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    public void getVStoreDataFlow() {
        // Snapshot of the query this request carries, compared with the live fields when its
        // response arrives.
        final int requestPage = page;
        final String requestDate = date;
        final int requestType = vTypeId;
        RetrofitHelper.getInstance().getApiService().getVStoreDataFlow(page, limit, date, vTypeId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<VStoreDataFlowBean>() {
                    @Override
                    public void onComplete(VStoreDataFlowBean bean) {
                        // A response for a page, month or tab that is no longer current is
                        // ignored; the newer request's response stops the spinners.
                        if (requestPage != page || !requestDate.equals(date) || requestType != vTypeId) {
                            return;
                        }
                        // Both spinners are stopped because the response may answer either a
                        // pull-to-refresh or a load-more.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        if (bean.code == 200) {
                            // The total comes from extendData1 on every successful page and is
                            // shown with a V suffix.
                            tvTotalvnum.setText(String.format("%sV", bean.body.extendData1));
                            if (page == 1) {
                                mBodyBean = bean.body;
                            } else {
                                // Later pages append to the list kept from page 1, so after pages
                                // 1 and 2 with limit 10 the list holds up to 20 rows.
                                mBodyBean.data.addAll(bean.body.data);
                            }
                            // An empty accumulated list hides the whole refresh layout, and its
                            // pull and load-more gestures with it.
                            if (mBodyBean.data.size() < 1) {
                                smartRefresh.setVisibility(View.GONE);
                            } else {
                                smartRefresh.setVisibility(View.VISIBLE);
                                // Runs after every non-empty page, not only the first.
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
        // The first call creates the layout manager, adapter and divider once; later calls only
        // hand over the list, so dividers are never added twice.
        if (mVStoreDataFlowAdapter == null) {
            rvComment.setLayoutManager(new LinearLayoutManager(this));
            mVStoreDataFlowAdapter = new VStoreDataFlowAdapter(mBodyBean.data);
            rvComment.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            rvComment.setAdapter(mVStoreDataFlowAdapter);
        } else {
            mVStoreDataFlowAdapter.setNewData(mBodyBean.data);
            mVStoreDataFlowAdapter.notifyDataSetChanged();
        }
        // Set again on each call, replacing the previous identical listener; until the first
        // non-empty result, no refresh or load-more listener is attached.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request so the stale-response check compares
                // against the new page.
                page++;
                getVStoreDataFlow();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull restarts at page 1, so the response replaces mBodyBean instead of
                // appending to it.
                page = 1;
                getVStoreDataFlow();
            }
        });
    }

}
