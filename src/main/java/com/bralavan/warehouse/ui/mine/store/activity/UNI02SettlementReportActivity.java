/*
 * Shows a settlement report: one overall total, plus a paged list of entries filtered by a date
 * chosen at year, year-month or full-date level. init styles the toolbar and then fires both
 * requests. page is the page to request next and loadedPage is the last page actually applied.
 * requestSeq numbers each list request so that only the newest response updates the screen.
 * Picking a date or refreshing sets page to 1, which replaces the list, while load-more appends
 * the next page. initRecycleView builds the adapter on the first success and attaches the refresh
 * and load-more handlers.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.bralavan.warehouse.bean.CTJiSuanBaoBiaoBean;
import com.bralavan.warehouse.bean.UNI02SettlementReportTotal;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.mine.store.adapter.UNI02SettlementReportAdapter;
import com.bralavan.warehouse.utils.PickerViewUtil;

public class UNI02SettlementReportActivity extends BaseActivity {

    //顶部title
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
    @BindView(R.id.tv_jiesuan)
    TextView tvJiesuan;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.tv_jiesuane)
    TextView tvJiesuane;
    @BindView(R.id.rv_baobiao)
    RecyclerView rvBaobiao;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Created on the first successful page and reused afterwards.
     */
    private UNI02SettlementReportAdapter mReportAdpter;

    /**
     * Starts at 1. Each load-more asks for the page after the last one shown, and a new filter or
     * a refresh resets it to 1.
     */
    private int page = 1;//当前页数
    /**
     * Load-more counts from this value, not from page. A failed or discarded request therefore
     * never skips a page.
     */
    private int loadedPage = 0;//已显示的页数
    /**
     * Incremented for every list request. A response is applied only if its number still equals
     * this field.
     */
    private int requestSeq = 0;//最新请求序号
    /**
     * Page size sent with every list request.
     */
    private int limit = 10;//每页条数

    /**
     * Holds the picker's string exactly as returned, at whichever granularity was chosen, and is
     * sent unchanged as the filter.
     */
    private String date = "";
    /**
     * The accumulated page data: page 1 replaces it and later pages append to its list.
     */
    private CTJiSuanBaoBiaoBean.BodyBean.PageBean mBodyBean;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_settlement_report;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("结算报表");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);

        // The total is fetched once here and is not refreshed when the date filter changes.
        getSettlementReportTotal();
        getSettlementReport();


    }


    @OnClick({R.id.ll_toolbar_left, R.id.tv_year, R.id.tv_month, R.id.tv_day})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.tv_year: {
                PickerViewUtil.getInstance().onYearPicker(this, new PickerViewUtil.ChooseDataCallBack() {
                    @Override
                    public void getData(String time) {
                        // A year choice resets the month and day labels, because the filter is now
                        // the whole year.
                        date = time;
                        tvYear.setText(time + "年");
                        tvMonth.setText("选择月份");
                        tvDay.setText("选择日期");
                        page = 1;
                        getSettlementReport();

                    }
                });
            }
            break;
            case R.id.tv_month: {
                PickerViewUtil.getInstance().onYearMonthPicker(this, new PickerViewUtil.ChooseDataCallBack() {
                    @Override
                    public void getData(String time) {
                        date = time;
                        // The value is split on "-". A string with fewer than two parts would
                        // throw ArrayIndexOutOfBoundsException at strings[1].
                        String[] strings = time.split("-");
                        tvYear.setText(String.format("%s年", strings[0]));
                        tvMonth.setText(String.format("%s月", strings[1]));
                        tvDay.setText("选择日期");
                        // Resetting to 1 makes the response replace the list rather than append to
                        // results from the previous filter.
                        page = 1;
                        getSettlementReport();

                    }
                });
            }
            break;
            case R.id.tv_day: {
                PickerViewUtil.getInstance().onYearMonthDataPicker(this, new PickerViewUtil.ChooseDataCallBack() {
                    @Override
                    public void getData(String time) {
                        date = time;
                        String[] strings = time.split("-");
                        tvYear.setText(String.format("%s年", strings[0]));
                        tvMonth.setText(String.format("%s月", strings[1]));
                        tvDay.setText(String.format("%s日", strings[2]));
                        page = 1;
                        getSettlementReport();

                    }
                });
            }
            break;
            default:
                break;
        }
    }

    /**
     * 结算总金额
     */
    public void getSettlementReportTotal() {
        RetrofitHelper.getInstance().getApiService()
                .getUni02SettlementReportTotal()
                .compose(BasePresenter.<UNI02SettlementReportTotal>getTransformer())
                .subscribe(new MyNewSubscriber<UNI02SettlementReportTotal>(this, true, new MyNewListener<UNI02SettlementReportTotal>() {
                    @Override
                    public void onComplete(UNI02SettlementReportTotal bodyBean) {
                        if (bodyBean.code == 200) {
                            // %s formatting shows a null pricesTotal as the text "null".
                            tvJiesuan.setText(String.format("%s", bodyBean.body.pricesTotal));
                        }

                    }
                }));
    }

    /**
     * 结算报表
     */
    public void getSettlementReport() {
        // page can change before the response arrives, for example when a new date is picked. The
        // response must therefore be applied against the page it actually asked for.
        final int reqPage = page;
        // The pre-increment gives this request the newest number, which marks every earlier
        // in-flight request as stale.
        final int reqSeq = ++requestSeq;
        RetrofitHelper.getInstance().getApiService()
                .getUni02SettlementReport(page, limit, date)
                .compose(BasePresenter.<CTJiSuanBaoBiaoBean>getTransformer())
                .subscribe(new MyNewSubscriber<CTJiSuanBaoBiaoBean>(this, true, new MyNewListener<CTJiSuanBaoBiaoBean>() {
                    @Override
                    public void onComplete(CTJiSuanBaoBiaoBean bodyBean) {
                        // Example: a load-more for page 3 goes out as request 4, then a date is
                        // picked as request 5. When request 4 answers it is dropped, so rows for
                        // the old date are never appended. The indicators are left for request 5's
                        // response to close.
                        if (reqSeq != requestSeq) {
                            return;
                        }
                        // Both indicators are stopped for any current response, even an error
                        // code, so the spinner does not hang.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        if (bodyBean.code == 200) {
                            tvJiesuane.setText(String.format("%s", bodyBean.body.prices));
                            // A page above 1 is only requested through load-more, and that
                            // listener exists only after a successful load has set mBodyBean. The
                            // append therefore has a list to extend.
                            if (reqPage == 1) {
                                mBodyBean = bodyBean.body.page;
                            } else {
                                mBodyBean.list.addAll(bodyBean.body.page.list);
                            }
                            // Recorded only on success, so a failed page is requested again by the
                            // next load-more.
                            loadedPage = reqPage;

                            initRecycleView();
                        }

                    }
                }));
    }


    public void initRecycleView() {
        // The layout manager and divider are added only here. Adding the decoration again on each
        // reload would stack dividers.
        if (mReportAdpter == null) {
            //创建默认的线性LayoutManager
            rvBaobiao.setLayoutManager(new LinearLayoutManager(this));
            rvBaobiao.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            mReportAdpter = new UNI02SettlementReportAdapter(mBodyBean.list);
            rvBaobiao.setAdapter(mReportAdpter);
        } else {
            mReportAdpter.setNewData(mBodyBean.list);
            mReportAdpter.notifyDataSetChanged();
        }


        // Re-set after every successful load, replacing the previous listener. The handlers read
        // only fields, so each replacement behaves the same.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with loadedPage 2 this requests page 3. If that request fails,
                // loadedPage stays 2 and the next pull asks for page 3 again.
                page = loadedPage + 1;
                getSettlementReport();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh keeps the current date filter and reloads from the first page.
                page = 1;
                getSettlementReport();

            }
        });
    }
}
