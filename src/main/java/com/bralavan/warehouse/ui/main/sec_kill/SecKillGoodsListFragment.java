/*
 * Shows the goods of one flash-sale schedule as a paged list that loads more as the user scrolls.
 * getInstance puts the schedule id in the arguments; init reads it back and requests page 1. Each
 * response sets mHasNextPage by whether the page was full, then replaces or appends the adapter's
 * data. It also tells the parent fragment whether the schedule is empty. A failed later page rolls
 * page back so the next scroll retries it, and a tap on a row opens the web screen for that item's
 * commonId.
 */
package com.bralavan.warehouse.ui.main.sec_kill;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseFragment;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.SeckillGoodsBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.ui.web.WebActivity;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.EmptyViewUtils;

import java.util.ArrayList;

public class SecKillGoodsListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_content)
    RecyclerView mRecycler;

    /**
     * False until a response arrives, so a load-more request before any data asks for nothing.
     */
    private boolean mHasNextPage = false;
    private int page = 1;

    private ArrayList<SeckillGoodsBean.ContentBean> mListData = new ArrayList<>();
    /**
     * Built when the fragment is constructed, around mListData, so it already exists when initView
     * runs.
     */
    SecKillGoodsListAdapter adapter = new SecKillGoodsListAdapter(mListData);

    @Override
    protected int setLayout() {
        return R.layout.fragment_seckill_list_child;
    }

    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int mScheduleId = 0;

    /**
     * Stores the id under the same key that init reads with getInt.
     */
    public static SecKillGoodsListFragment getInstance(int scheduleId) {
        Bundle bundle = new Bundle();
        bundle.putInt("mScheduleId", scheduleId);
        SecKillGoodsListFragment fragment = new SecKillGoodsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void init(Bundle bundle) {
        // Sets up the empty view, listeners and adapter before the first request, so the callback
        // has a ready list to fill.
        initView();
        if (getArguments() != null) {
            mScheduleId = getArguments().getInt("mScheduleId", 0);
        }
        httpSecKillGoods(mScheduleId);
    }

    private void initView() {
        adapter.setEmptyView(getEmptyView());
        adapter.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            SeckillGoodsBean.ContentBean bean = (SeckillGoodsBean.ContentBean) adapter.getItem(position);
            if (bean != null) {
                WebActivity.startCommonIdThis(mContext, bean.commonId);
            }
        });
        mRecycler.setAdapter(adapter);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // With no next page nothing is requested and page stays as it is.
        if (mHasNextPage) {
            page++;
            // The request carries the schedule id and page; page also chooses between replacing
            // and appending the list.
            httpSecKillGoods(mScheduleId);
        }
    }

    public View getEmptyView() {
        // Empty state shown when the adapter has no rows: a fixed message with the flash-sale
        // empty image.
        return EmptyViewUtils.getListEmptyViewWrap(mContext, "暂无秒杀商品", R.mipmap.empty_seckill);
    }

    /**
     * The schedule id is a parameter; the page number comes from the page field.
     */
    public void httpSecKillGoods(int seckillId) {
        RetrofitHelper.getInstance().getApiService()
                .seckillGoods(seckillId, page)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(
                        mContext, getClass(),
                        true, new DkListenerV1<SeckillGoodsBean>() {
                    @Override
                    public void onSuccess(SeckillGoodsBean bean, String code, String message) {
                        // Tells the parent whether this schedule has any goods, unless another
                        // schedule is shown. The cast requires the parent to be a
                        // SecKillListFragment and throws ClassCastException otherwise.
                        if (getParentFragment() != null && !isHidden()) {
                            ((SecKillListFragment) getParentFragment()).setStateVisibility(bean.content.size() != 0);
                        }
                        // a full page of 10 items means more may follow
                        mHasNextPage = bean.content.size() == 10;
                        // Example: 10 items on page 1 leaves the footer ready for more; 7 items
                        // ends loading with the footer hidden.
                        if (page == 1) {
                            adapter.setNewData(bean.content);
                            adapter.notifyDataSetChanged();
                            if (mHasNextPage) {
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd(true);
                            }
                        } else {
                            // Later pages append; without a next page, loadMoreEnd() then marks
                            // the end of the list.
                            adapter.addData(bean.content);
                            adapter.loadMoreComplete();
                            if (!mHasNextPage && page != 1) {
                                adapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onFailure(SeckillGoodsBean bean, String code, String message) {
                        // The server's message is shown as a toast.
                        DkToastUtils.showToast(message);
                        // Only a later page is rolled back, e.g. a failed page 3 returns page to
                        // 2; a failed page 1 leaves page and list unchanged.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                }));
    }
}
