/*
 * Shows the user's record list in pages of 10 fetched from the API, with pull-to-refresh and
 * load-more. init styles the toolbar and requests page 1. A successful response replaces mBodyBean
 * on page 1 or appends to its list on later pages, and initRecycleVeiw then creates or refreshes
 * the adapter and installs the refresh/load-more listener. page is shared state: the listeners set
 * it before calling getMyRecord, and a failed later-page request steps it back so the next attempt
 * asks for the same page again.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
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
import com.bralavan.warehouse.bean.MyRecordBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.dataflow.adapter.MyRecordAdapter;

/**
 * 描述：     我的记录
 */
public class MyRecordActivity extends BaseActivity {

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
    @BindView(R.id.rv_myrecord)
    RecyclerView rvMyrecord;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * page is 1-based and limit is the page size sent with every request.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Body of the first successful page; the data of later pages is appended to its list, so it is
     * null until page 1 succeeds.
     */
    private MyRecordBean.BodyBean mBodyBean = null;
    /**
     * Created on the first successful response and reused after that.
     */
    private MyRecordAdapter mMyRecordAdapter = null;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvToolbarCenter.setText("我的记录");
        tvToolbarCenter.setTextColor(ContextCompat.getColor(this, R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);

        getMyRecord();
    }


    /**
     * Back arrow container: closes the activity.
     */
    @OnClick(R.id.ll_toolbar_left)
    public void onClick() {
        finish();
    }

    //获取我的记录数据
    public void getMyRecord() {
        // Captures the page this request was sent for, so the response can tell whether page
        // changed while the request was in flight.
        final int requestPage = page;
        RetrofitHelper.getInstance().getApiService().getMyRecord(page, limit)
                .compose(BasePresenter.getTransformer())
                .doOnError(throwable -> {
                    // A failed load-more steps page back; for example, page 3 fails and becomes 2,
                    // so the next load-more asks for page 3 again. Page 1 is never lowered.
                    if (page > 1) {
                        page -= 1;
                    }
                })
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<MyRecordBean>() {
                    @Override
                    public void onComplete(MyRecordBean myRecordBean) {
                        // A load-more response that arrives after a refresh is ignored; the
                        // refresh's response stops the spinners.
                        if (requestPage != page) {
                            return;
                        }
                        // Both indicators are stopped on every current response, because this
                        // callback does not know whether refresh or load-more started the request.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        // Only code 200 counts as success; any other code leaves the shown list
                        // unchanged.
                        if (myRecordBean.code == 200) {
                            if (page == 1) {
                                mBodyBean = myRecordBean.body;
                            } else {
                                // Appends to the same list the adapter displays, so earlier pages
                                // stay on screen.
                                mBodyBean.data.addAll(myRecordBean.body.data);
                            }

                            // The layout stays shown even for an empty list, so pull-to-refresh
                            // remains available, and the list is redrawn.
                            smartRefresh.setVisibility(View.VISIBLE);
                            initRecycleVeiw();

                        } else if (page > 1) {
                            // A non-200 response on a later page rolls page back, the same way a
                            // network error does.
                            page -= 1;
                        }
                    }
                }));
    }

    //展示我的记录
    public void initRecycleVeiw() {
        // The first call sets the layout manager and builds the adapter on the accumulated list.
        if (mMyRecordAdapter == null) {
            rvMyrecord.setLayoutManager(new LinearLayoutManager(this));
            mMyRecordAdapter = new MyRecordAdapter(mBodyBean.data);
            rvMyrecord.setAdapter(mMyRecordAdapter);
        } else {
            // Later calls hand the adapter the same accumulated list and redraw all rows.
            mMyRecordAdapter.setNewData(mBodyBean.data);
            mMyRecordAdapter.notifyDataSetChanged();
        }

        // Pull-to-refresh and load-more get their listener once the first page has loaded. Each
        // call replaces the previous listener.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; the rollback on failure undoes
                // this step.
                page += 1;
                getMyRecord();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getMyRecord();
            }
        });
    }
}
