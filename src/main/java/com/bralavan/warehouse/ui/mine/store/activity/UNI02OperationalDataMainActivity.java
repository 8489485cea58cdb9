/*
 * Shows three groups of store statistics: all-time totals loaded once at start, figures for one
 * chosen month, and a two-tab pager of chart fragments. mDate holds the month as "yyyy-MM". It
 * starts at the current month and is replaced by the picker, and every change goes through
 * loadMonth, which rewrites the date label and sends both month queries with that value. Replies
 * are written into the text views and the report list from their callbacks, and three rows open
 * further statistics screens. Views are found with findViewById in init rather than bound through
 * annotations.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BaseFragment;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.UNI02OperationReportDetail;
import com.bralavan.warehouse.bean.UNI02OperationReportSaleNumBean;
import com.bralavan.warehouse.bean.UNI02OperationReportTotalBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.mine.store.adapter.UNI02OperationReportAdapter;
import com.bralavan.warehouse.ui.mine.store.fragment.UNI02PinLeiXiaoLiangFragment;
import com.bralavan.warehouse.ui.mine.store.fragment.UNI02ReXiaoShangPinFragment;
import com.bralavan.warehouse.utils.PickerViewUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Store statistics hub (运营数据): overall totals, the sales of a chosen month with their detail
 * rows, two chart tabs, and links to the goods ranking, settlement report and financial
 * settlement screens.
 */
public class UNI02OperationalDataMainActivity extends BaseActivity {
    /**
     * The first three are filled by getReportTotal and the last two by getSaleNum; tvDate shows
     * the chosen month.
     */
    private TextView tvOrdernum;
    private TextView tvGoodsnum;
    private TextView tvPricestotal;
    private TextView tvDate;
    private TextView tvMonthGoodsnum;
    private TextView tvMonthPrices;

    /**
     * "yyyy-MM" of the month shown, sent as queryParam.
     */
    private String mDate;
    /**
     * Created empty in init; getSaleDetail replaces its whole data set on each successful reply.
     */
    private UNI02OperationReportAdapter mReportAdapter;
    /**
     * Parallel lists, where the title at index i names the tab of the fragment at index i;
     * initViewPager is the only place that fills them, and it must add to both in the same order.
     */
    private final ArrayList<BaseFragment> mFragments = new ArrayList<>();
    private final ArrayList<String> mTitleDataList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_operational_data_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvToolbarCenter = findViewById(R.id.tv_toolbar_center);
        tvOrdernum = findViewById(R.id.tv_ordernum);
        tvGoodsnum = findViewById(R.id.tv_goodsnum);
        tvPricestotal = findViewById(R.id.tv_pricestotal);
        tvDate = findViewById(R.id.tv_date);
        tvMonthGoodsnum = findViewById(R.id.tv_month_goodsnum);
        tvMonthPrices = findViewById(R.id.tv_month_prices);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("运营数据");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ((ImageView) findViewById(R.id.iv_toolbar_left)).setImageResource(R.mipmap.ic_back_black);
        // These clicks are routed through onClick by a method reference, since this class has no
        // annotation binding.
        for (int id : new int[]{R.id.ll_toolbar_left, R.id.tv_date, R.id.ll_shangpinpaihang, R.id.ll_jiesuanbaobiao, R.id.ll_caiwujiesuan}) {
            findViewById(id).setOnClickListener(this::onClick);
        }

        RecyclerView rvReport = findViewById(R.id.rv_report);
        rvReport.setLayoutManager(new LinearLayoutManager(this));
        rvReport.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvReport.setNestedScrollingEnabled(false);
        mReportAdapter = new UNI02OperationReportAdapter(new ArrayList<>());
        rvReport.setAdapter(mReportAdapter);
        initViewPager();

        // mDate must be set before loadMonth, which splits it; getReportTotal does not depend on
        // it. The fixed locale keeps the digits and format the same whatever the device settings.
        mDate = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
        getReportTotal();
        loadMonth();
    }

    /**
     * No presenter is used; every request is made here directly through RetrofitHelper.
     */
    @Override
    public BasePresenter<?> setPresenter() {
        return null;
    }

    private void initViewPager() {
        ViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tlOperational = findViewById(R.id.tl_operational);
        mFragments.add(new UNI02PinLeiXiaoLiangFragment());
        mFragments.add(new UNI02ReXiaoShangPinFragment());
        mTitleDataList.add("品类销量");
        mTitleDataList.add("热销商品");
        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // The limit equals the page count, so both fragments stay alive when switching tabs
        // instead of being recreated.
        viewPager.setOffscreenPageLimit(mFragments.size());
        tlOperational.setTabIndicatorFullWidth(false);
        // The tab labels come from getPageTitle, that is from mTitleDataList.
        tlOperational.setupWithViewPager(viewPager);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.tv_date:
                // The picked value replaces mDate and only the two month queries run again; the
                // all-time totals stay as loaded at start.
                PickerViewUtil.getInstance().onYearMonthPicker(this, time -> {
                    mDate = time;
                    loadMonth();
                });
                break;
            case R.id.ll_shangpinpaihang:
                startActivity(new Intent(this, UNI02CommodityAnalysisActivity.class));
                break;
            case R.id.ll_jiesuanbaobiao:
                startActivity(new Intent(this, UNI02SettlementReportActivity.class));
                break;
            case R.id.ll_caiwujiesuan:
                startActivity(new Intent(this, UNI02CaiBralaVanSuanActivity.class));
                break;
        }
    }

    private void loadMonth() {
        // Expects at least two parts separated by '-', year first and month second, which the
        // label then shows; a value without '-' would throw on the second index.
        String[] strings = mDate.split("-");
        tvDate.setText(String.format("%s年%s月", strings[0], strings[1]));
        getSaleNum();
        getSaleDetail();
    }

    /**
     * 业务战报统计
     */
    public void getReportTotal() {
        // Called only from init, so these totals are not refreshed when the month changes.
        RetrofitHelper.getInstance().getApiService().getOperationReportTotal()
                .compose(BasePresenter.<UNI02OperationReportTotalBean>getTransformer())
                .subscribe(new MyNewSubscriber<UNI02OperationReportTotalBean>(this, true, new MyNewListener<UNI02OperationReportTotalBean>() {
                    @Override
                    public void onComplete(UNI02OperationReportTotalBean bean) {
                        if (bean.code == 200 && bean.body != null) {
                            tvOrdernum.setText(String.format("%s", bean.body.ordersNum));
                            tvGoodsnum.setText(String.format("%s", bean.body.goodsNum));
                            tvPricestotal.setText(String.format("%s", bean.body.pricesTotal));
                        }
                    }
                }));
    }

    /**
     * 业务战报.销量
     */
    public void getSaleNum() {
        // A reply without code 200 or without a body leaves the previous numbers in place, even
        // though tvDate already shows the new month.
        RetrofitHelper.getInstance().getApiService().getUni02SettlementSaleNum(mDate)
                .compose(BasePresenter.<UNI02OperationReportSaleNumBean>getTransformer())
                .subscribe(new MyNewSubscriber<UNI02OperationReportSaleNumBean>(this, false, new MyNewListener<UNI02OperationReportSaleNumBean>() {
                    @Override
                    public void onComplete(UNI02OperationReportSaleNumBean bean) {
                        if (bean.code == 200 && bean.body != null) {
                            tvMonthGoodsnum.setText(String.format("%s", bean.body.goodsNum));
                            tvMonthPrices.setText(String.format("%s", bean.body.prices));
                        }
                    }
                }));
    }

    /**
     * 业务战报.销售明细
     */
    public void getSaleDetail() {
        // On code 200 the reply body becomes the whole list, and the adapter is then told to
        // redraw.
        RetrofitHelper.getInstance().getApiService().getUni02SettlementDetail(mDate)
                .compose(BasePresenter.<UNI02OperationReportDetail>getTransformer())
                .subscribe(new MyNewSubscriber<UNI02OperationReportDetail>(this, false, new MyNewListener<UNI02OperationReportDetail>() {
                    @Override
                    public void onComplete(UNI02OperationReportDetail bean) {
                        if (bean.code == 200) {
                            mReportAdapter.setNewData(bean.body);
                            mReportAdapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    /**
     * Serves pages and titles by position from the activity's two shared lists, so the count and
     * titles always follow those lists.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleDataList.get(position);
        }
    }
}
