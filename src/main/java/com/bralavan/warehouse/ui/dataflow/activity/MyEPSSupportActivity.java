/*
 * Shows a paged list of support records for a chosen year and month, fetched through the app's API
 * service. Every path that loads data goes through getMyESPSupport: init, onResume, the month
 * picker, pull-to-refresh and load-more each set page and then call it. Its response either
 * replaces the stored body (page 1) or appends to that body's data list. initRecycleVeiw then
 * hands that list to the adapter and wires the item clicks and refresh listeners. The shared
 * fields page, date and requestSeq decide what each request asks for and which response is
 * applied.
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
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.MyEPSSupportBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.dataflow.adapter.MyEPSSupportAdapter;
import com.bralavan.warehouse.utils.PickerViewUtil;

public class MyEPSSupportActivity extends BaseActivity {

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

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tl_my_eps)
    TabLayout tlMyEps;
    @BindView(R.id.rv_myeps)
    RecyclerView rvMyeps;


    /**
     * Next page to request, counting from 1. A value of 1 makes the response replace the list; any
     * higher value makes it append. Load-more raises it, and a failed later page lowers it again.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int limit = 10;
    /**
     * Month filter sent with every request. It keeps its initial value until the year picker fills
     * it with the picked year and month joined without a separator.
     */
    private String date = "";

    /**
     * Body of the page-1 response. Later pages are added into its data list, and the adapter and
     * item clicks both index into that list.
     */
    private MyEPSSupportBean.BodyBean mMyEPSSupportBean = null;

    /**
     * Counts issued requests so that only the response to the most recent one is applied.
     */
    private int requestSeq = 0;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_eps;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("商群创业扶持");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);

        getMyESPSupport();
    }

    /**
     * Created on the first non-empty response and reused afterwards, so the RecyclerView keeps one
     * adapter.
     */
    private MyEPSSupportAdapter mMyEPSSupportAdapter = null;

    @OnClick({R.id.ll_toolbar_left,R.id.tv_year})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.tv_year:
                // The picker's callback runs after the user confirms a value, not during this
                // click.
                PickerViewUtil.getInstance().onYearMonthPicker(this, new PickerViewUtil.ChooseDataCallBack() {
                    @Override
                    public void getData(String time) {
                        tvYear.setText(time);
                        // Expects at least one dash. A value shaped yyyy-MM splits into two parts
                        // that become yyyyMM; with no dash, tt[1] is out of bounds.
                        String[] tt = time.split("-");
                        date=tt[0]+tt[1];
                        // Resetting to 1 makes the new month's response replace the old month's
                        // rows instead of being appended to them.
                        page=1;
                        getMyESPSupport();
                    }
                });
                break;
        }
    }

    /**
     * Sends one request for the current page, limit and date. The response is applied only if no
     * later request was started in the meantime.
     */
    public void getMyESPSupport() {
        // Captured now because load-more or refresh can change page before this response arrives.
        // The captured value decides between replace and append.
        final int requestPage = page;
        final int seq = ++requestSeq;
        RetrofitHelper.getInstance().getApiService().getMyEPSSupport(page, limit,date)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<MyEPSSupportBean>() {
                    @Override
                    public void onComplete(MyEPSSupportBean myEPSSupportBean) {
                        // Example: onResume starts request 1, then a month pick starts request 2.
                        // If request 1 answers last, 1 != 2 and it is dropped, so the old month
                        // cannot overwrite the new one. The newer response ends the refresh and
                        // load-more indicators.
                        if (seq != requestSeq) {
                            return;
                        }
                        // Both indicators are ended before the code check, so a failed response
                        // also stops the spinner.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        if (myEPSSupportBean.code == 200) {
                            if (requestPage == 1) {
                                mMyEPSSupportBean = myEPSSupportBean.body;
                            } else {
                                // Appending relies on a page-1 body having been stored earlier.
                                // The adapter sees the longer list through the following
                                // initRecycleVeiw call.
                                mMyEPSSupportBean.data.addAll(myEPSSupportBean.body.data);

                            }
                            // An empty result hides the whole refresh layout and skips
                            // initRecycleVeiw, so the adapter is not updated.
                            if (mMyEPSSupportBean.data.size() < 1) {
                                smartRefresh.setVisibility(View.GONE);
                            } else {
                                smartRefresh.setVisibility(View.VISIBLE);
                                initRecycleVeiw();
                            }

                        } else if (page > 1) {
                            // The failed page is asked for again by the next load-more.
                            page--;
                        }
                    }
                }));
    }


    /**
     * The first call installs a layout manager and an adapter over the stored list; later calls
     * pass the current list to the same adapter. Every call also sets the item-child click
     * listener and the refresh/load-more listener again.
     */
    public void initRecycleVeiw() {
        if (mMyEPSSupportAdapter == null) {
            rvMyeps.setLayoutManager(new LinearLayoutManager(this));
            mMyEPSSupportAdapter = new MyEPSSupportAdapter(mMyEPSSupportBean.data);
            rvMyeps.setAdapter(mMyEPSSupportAdapter);
        } else {
            mMyEPSSupportAdapter.setNewData(mMyEPSSupportBean.data);
            mMyEPSSupportAdapter.notifyDataSetChanged();
        }

        mMyEPSSupportAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_shenqingfuchi:
                        //申请扶持
                        startActivity(new Intent(MyEPSSupportActivity.this, EPSSupportQuotaActivity.class));
                        break;
                    case R.id.tv_chakanmingxi:
                        // position indexes the stored list, so that list must match what the
                        // adapter shows. The record's Id is passed to the detail screen as the int
                        // extra id.
                        startActivity(new Intent(MyEPSSupportActivity.this, MyEPSSupportDetailActivity.class).putExtra("id", mMyEPSSupportBean.data.get(position).Id.intValue()));
                        break;
                }
            }
        });

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the call, so getMyESPSupport asks for the next page and
                // its response is appended.
                page++;
                getMyESPSupport();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to 1 so the response replaces every page loaded so far.
                page = 1;
                getMyESPSupport();
            }
        });
    }


    /**
     * Adds three tabs with fixed labels and a selection listener whose callbacks do nothing.
     */
    public void initTablayout() {
        tlMyEps.addTab(tlMyEps.newTab().setText("全部"));
        tlMyEps.addTab(tlMyEps.newTab().setText("未申请"));
        tlMyEps.addTab(tlMyEps.newTab().setText("已申请"));

        tlMyEps.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the front, re-fetching from page 1.
        page = 1;
        // Because page is 1, the result replaces any pages that were loaded before the screen left
        // the front.
        getMyESPSupport();
    }
}
