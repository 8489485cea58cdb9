/*
 * Shows a paged list of support quota entries, filtered by month. Each entry can start an
 * application, open its agreement PDF, or fetch a signing link and open it in a browser. Every
 * fetch goes through getESPSupportQuota, which reads the shared page and date fields; the month
 * picker, pull-to-refresh, load-more and onResume only change those fields and call it. A page 1
 * response replaces mBodyBean and later pages append to its list. initRecycleVeiw then builds or
 * refreshes the adapter and sets the row and refresh listeners.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.content.Intent;
import android.net.Uri;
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
import com.bralavan.warehouse.bean.ESPSupportQuotaBean;
import com.bralavan.warehouse.bean.updatebean.BaseExtDataBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.dataflow.adapter.EPSQuotaAdapter;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.PickerViewUtil;

/*
 * 商群创业扶持额度
 */
public class EPSSupportQuotaActivity extends BaseActivity {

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
    @BindView(R.id.rv_quota)
    RecyclerView rvQuota;

    /**
     * Created on the first non-empty result and reused afterwards, so the RecyclerView keeps one
     * adapter for the life of the screen.
     */
    private EPSQuotaAdapter mEpsQuotaAdapter;
    /**
     * Holds the rows gathered so far: replaced on page 1, appended to for later pages, and read by
     * position when a row's button is tapped.
     */
    private ESPSupportQuotaBean.BodyBean mBodyBean;
    /**
     * Page number sent to the server, starting at 1. A new month, a refresh or a resume resets it
     * to 1; load-more raises it.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Month filter in the form the picker callback builds; it stays empty until a month is picked,
     * and is sent as it stands.
     */
    private String date = "";


    @Override
    protected int setLayout() {
        return R.layout.activity_eps_quota;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();

        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("商群创业扶持额度");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        // The first fetch uses page 1 and the empty date. onResume also runs right after this on
        // first start and asks for page 1 again with the same date, so both responses match the
        // current fields and each replaces the list.
        getESPSupportQuota();
    }

    @OnClick({R.id.ll_toolbar_left,R.id.tv_year})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;

            case R.id.tv_year:
                PickerViewUtil.getInstance().onYearMonthPicker(this, new PickerViewUtil.ChooseDataCallBack() {
                    @Override
                    public void getData(String str) {
                        tvYear.setText(str);
                        // The picked text must contain a dash or split[1] throws; a value shaped
                        // "YYYY-MM" becomes "YYYYMM" by joining its first two parts. Page goes
                        // back to 1 so the new month replaces the list rather than being appended
                        // to it.
                        String [] split = str.split("-");
                        date = split[0]+split[1];
                        page =1;
                        getESPSupportQuota();
                    }
                });
                break;

            default:
                break;
        }
    }

    /*
     * 获取商群扶持额度列表
     * */
    public void getESPSupportQuota() {
        // Page and date are copied when the request is made so the response handler can tell
        // whether they still match the current fields.
        final int requestPage = page;
        final String requestDate = date;
        RetrofitHelper.getInstance().getApiService()
                .getMyEPSSupportQuota(page, limit, date)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<ESPSupportQuotaBean>() {
                    @Override
                    public void onComplete(ESPSupportQuotaBean responeBean) {
                        // A response for a page or month that is no longer current is ignored; the
                        // newer request's response stops the spinners.
                        if (requestPage != page || !requestDate.equals(date)) {
                            return;
                        }
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // With code 200 and ten rows per page, pages 1 and 2 leave twenty rows in
                        // mBodyBean.data. Appending needs mBodyBean already set, which holds
                        // because load-more is only wired by initRecycleVeiw after a page-1
                        // success.
                        if (responeBean.code == 200) {
                            if (page == 1) {
                                mBodyBean = responeBean.body;
                            } else {
                                mBodyBean.data.addAll(responeBean.body.data);
                            }
                            // An empty result hides the whole refresh layout with the list inside
                            // it, so pull and load-more can't be reached until a month pick or a
                            // resume fetches rows again.
                            if(mBodyBean.data.size()<1){
                                smartRefresh.setVisibility(View.GONE);
                            }else {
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
     * Runs after each non-empty fetch. The first call sets the layout manager and creates the
     * adapter; later calls hand the current list to the existing adapter. Both listeners are set
     * again on each call, each replacing the one set before.
     */
    public void initRecycleVeiw() {
        if (mEpsQuotaAdapter == null) {
            rvQuota.setLayoutManager(new LinearLayoutManager(this));
            mEpsQuotaAdapter = new EPSQuotaAdapter(mBodyBean.data);
            rvQuota.setAdapter(mEpsQuotaAdapter);
        } else {
            mEpsQuotaAdapter.setNewData(mBodyBean.data);
            mEpsQuotaAdapter.notifyDataSetChanged();
        }
        mEpsQuotaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_shenqingfuchi: //申请扶持
                        ApplicationEPSSupport_2_Activity.startThis(mContext, mBodyBean.data.get(position).Id);
                        break;
                    case R.id.tv_chakanxieyi://查看协议
                        PdfShowActivity.startThis(EPSSupportQuotaActivity.this, mBodyBean.data.get(position).ShowPdfUrl, "协议详情");
                        break;
                    case R.id.tvCheckState://获取签约链接并在浏览器打开
                        getUrl(mBodyBean.data.get(position).Id);
                        break;
                }
            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getESPSupportQuota();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raising page before the call makes the handler append the result; a failed
                // response lowers it again.
                page++;
                getESPSupportQuota();
            }
        });
    }


    @Override
    protected void onResume() {
        // Fetches again from page 1 with the current date each time the screen comes back to the
        // front.
        super.onResume();
        page = 1;
        getESPSupportQuota();
    }

    /**
     * 获取链接
     */
    private void getUrl(int id) {
        // Asks the server for the signing link of the entry with this Id; only the response
        // decides whether a browser opens.
        RetrofitHelper.getInstance().getApiService().getSettSupportAmtSignUrl(id)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, false, new MyNewListener<BaseExtDataBean<String, String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<String, String> dataBean) {
                        // Needs the success flag and a non-empty string; otherwise the server's
                        // message is shown so the user sees why no link opened.
                        if (dataBean.getSuccess() && dataBean.getData()!=null && !dataBean.getData().isEmpty()){
                            toBrowser(dataBean.getData());
                        }else {
                            DkToastUtils.showToast(dataBean.getMessage());
                        }
                    }
                }));
    }

    /**
     * 跳转浏览器
     * */
    private void toBrowser(String url){
        //浏览器打开
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The viewer is started with the new-task flag, so it opens in its own task instead of on
        // this screen's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
