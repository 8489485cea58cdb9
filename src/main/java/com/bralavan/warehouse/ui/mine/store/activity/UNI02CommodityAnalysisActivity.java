/*
 * Shows a paged product ranking list. init styles the toolbar and requests page 1. Each response
 * stops the refresh spinner, then either replaces the list (page 1) or appends to it (later
 * pages). It hides the list when the result is empty, and otherwise creates or refreshes the
 * adapter. The pull-to-refresh and load-more listener is attached only after a non-empty load; it
 * resets page to 1 or advances it by one and requests again. A failed later page rolls the counter
 * back.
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
import com.bralavan.warehouse.bean.UNI02GoodsRankBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.mine.store.adapter.UNI02GoodsRankAdapter;

public class UNI02CommodityAnalysisActivity extends BaseActivity {


    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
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
    @BindView(R.id.rv_shangpinpaihang)
    RecyclerView rvShangpinpaihang;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;



    /**
     * Page numbers start at 1, and page 1 also means the list is replaced.
     */
    private int page = 1;

    /**
     * With ten rows per page, page 3 holds rows 21 to 30.
     */
    private int limit = 10;

    /**
     * Holds all rows loaded so far; later pages are appended to its list.
     */
    private UNI02GoodsRankBean.BodyBean mBodyBean = null;

    private UNI02GoodsRankAdapter mUni02GoodsRankAdpter;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("商品排名");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        // Swaps in a black back icon to match the white toolbar and black title.
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        getGoodsRank();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_commodity_analysis;
    }

    /**
     * The left toolbar area closes the screen.
     */
    @OnClick(R.id.ll_toolbar_left)
    public void onClick() {
        finish();
    }

    public void getGoodsRank() {
        RetrofitHelper.getInstance().getApiService().getUNI02GoodsRank(page,limit)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<UNI02GoodsRankBean>(this,true,new MyNewListener<UNI02GoodsRankBean>() {
                    @Override
                    public void onComplete(UNI02GoodsRankBean bean) {
                        // Both spinners stop before the code check, so they stop on failure too.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        if(bean.code == 200){
                            // Page 1 replaces the rows, and later pages append to them. Appending
                            // needs mBodyBean from an earlier page-1 success. For example, two
                            // pages of ten give twenty rows.
                            if(page == 1)
                                mBodyBean = bean.body;
                            else
                                mBodyBean.list.addAll(bean.body.list);
                            // An empty result hides the whole refresh layout. Until a non-empty
                            // load sets up the listener, no pull gesture is wired.
                            if(mBodyBean.list.size() < 1){
                                smartRefresh.setVisibility(View.GONE);
                            }else {
                                smartRefresh.setVisibility(View.VISIBLE);
                                initRecyclerView();
                            }

                        }else if(page > 1){
                            page -= 1;
                        }

                    }
                }));
    }

    public void initRecyclerView(){
        // The first call sets up the layout manager, the divider and the adapter. Later calls only
        // hand the list to the adapter again and redraw it.
        if(mUni02GoodsRankAdpter == null ){
            rvShangpinpaihang.setLayoutManager(new LinearLayoutManager(UNI02CommodityAnalysisActivity.this));
            rvShangpinpaihang.addItemDecoration(new DividerItemDecoration(UNI02CommodityAnalysisActivity.this, DividerItemDecoration.VERTICAL));
            mUni02GoodsRankAdpter = new UNI02GoodsRankAdapter(mBodyBean.list);
            rvShangpinpaihang.setAdapter(mUni02GoodsRankAdpter);
        }else {
            mUni02GoodsRankAdpter.setNewData(mBodyBean.list);
            mUni02GoodsRankAdpter.notifyDataSetChanged();
        }

        // Attached again after each non-empty load, and each new listener replaces the previous
        // one with the same behaviour.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page += 1;
                getGoodsRank();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset to 1 so the response replaces the list rather than appending to it.
                page = 1;
                getGoodsRank();
            }
        });
    }

}
