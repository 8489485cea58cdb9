/*
 * Shows a paged, read-only list of another member's 粉丝 or 关注, with the member id and type taken
 * from the arguments. init restores both, builds the list and asks for page 1; refresh and
 * load-more then set page and a busy flag and call httpGetListData. That method sends 关注 through
 * doNetAttention and every other type through doNetFans. Both request paths fill the adapter the
 * same way on success and share stopLoading on failure or error, so page, isRefresh, isLoadMore
 * and mHasNextPage are state they both update.
 */
package com.bralavan.warehouse.ui.mine.businessgroup;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindDimen;
import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseFragment;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.FansResponse;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.EmptyViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class OtherFansFragment  extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;

    @BindView(R.id.swipeRefreash)
    public SwipeRefreshLayout mRefresh;
    @BindDimen(R.dimen.dp_10)
    int dp10;
    @BindDimen(R.dimen.dp_15)
    int dp15;

    /**
     * No default: the no-arg constructor leaves it null, so it must come from the arguments before
     * httpGetListData runs, which calls equals on it.
     */
    private GroupType mGroupType;
    private OtherFansAdapter mAdapter;
    private int page = 1;
    /**
     * Each flag is set before a list request and cleared in its callback, so only one list request
     * runs at a time.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private boolean mHasNextPage;
    /**
     * Id of the member whose list is shown; it goes into the path for fans and is passed as a
     * separate argument for attention.
     */
    private String memberId;

    /**
     * A pull while any request is running is ignored; otherwise the list restarts from page 1.
     */
    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        if(!isLoadMore && !isRefresh){
            page = 1;
            isRefresh = true;
            httpGetListData();
        }
    };

    /**
     * Only when a next page is known does it bump page and send a request; otherwise the adapter
     * is put in its end state.
     */
    private final BaseQuickAdapter.RequestLoadMoreListener onLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            if(!isLoadMore && !isRefresh){
                if(mHasNextPage){
                    page++;
                    isLoadMore = true;
                    httpGetListData();
                } else {
                    mAdapter.loadMoreEnd(true);
                }
            }
        }
    };

    /**
     * The system re-creates the fragment with this constructor; init then takes both values from
     * the arguments.
     */
    public OtherFansFragment(){
    }

    /**
     * Both values also go into the arguments, which init reads back, so they survive re-creation.
     */
    public OtherFansFragment(GroupType groupType,String memberId){
        mGroupType = groupType;
        this.memberId = memberId;
        Bundle args = new Bundle();
        args.putSerializable("groupType", groupType);
        args.putString("memberId", memberId);
        setArguments(args);
    }

    /**
     * Ten rows per page, with page sent as a one-based number in string form.
     */
    public void httpGetListData() {
        HashMap map = DataUtils.getEmptyMap();
        map.put("page", String.valueOf(page));
        map.put("size", "10");
        if(mGroupType.equals(GroupType.关注)){  // 此处调用查看别人的关注
            doNetAttention(map);
        }else { // 粉丝+商群
            // 商群 reaches this branch too, so it asks for the same fans path as 粉丝.
            doNetFans(map);
        }
    }

    private void doNetFans(HashMap<String, String> map) {
        // The member id is appended to the fans path, so memberId "42" asks for
        // /v1/member/fans/42.
        RetrofitHelper.getInstance().getApiService().getFans(FansFragment.URL_FANS + "/" + memberId, map).compose(BasePresenter.getTransformer()).subscribe(new DkSubscriberV1(mContext, getClass(), false, new DkListenerV1<FansResponse>() {
            @Override
            public void onSuccess(FansResponse response, String code, String msg) {
                // last false means more pages remain; page 1 replaces the rows and later pages
                // append.
                mHasNextPage = !response.last;
                if(isLoadMore){
                    mAdapter.loadMoreComplete();
                    isLoadMore = false;
                }
                if(isRefresh){
                    mRefresh.setRefreshing(false);
                    isRefresh = false;
                }

                if(!mHasNextPage){
                    mAdapter.loadMoreEnd();
                }

                if(page == 1){
                    mAdapter.setNewData(response.content);
                } else {
                    mAdapter.addData(response.content);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(FansResponse response, String code, String msg) {
                stopLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Errors reuse the failure path, which ignores its arguments.
                onFailure(null, null, null);
            }
        }));
    }

    /**
     * A failed page ends the refresh or load-more that asked for it; the next load-more asks for
     * that page again.
     */
    private void stopLoading() {
        // If load-more for page 4 fails, page returns to 3, so the next load-more asks for 4
        // again.
        if(isLoadMore){
            mAdapter.loadMoreFail();
            isLoadMore = false;
            page--;
        }
        if(isRefresh){
            mRefresh.setRefreshing(false);
            isRefresh = false;
        }
    }

    private void doNetAttention(HashMap<String, String> map){
        // Unlike doNetFans, the member id is passed to getAttention as its own argument; success
        // and failure are handled the same way.
        RetrofitHelper.getInstance().getApiService().getAttention(memberId, map).compose(BasePresenter.getTransformer()).subscribe(new DkSubscriberV1(mContext, getClass(), false, new DkListenerV1<FansResponse>() {
            @Override
            public void onSuccess(FansResponse response, String code, String msg) {
                mHasNextPage = !response.last;
                if(isLoadMore){
                    mAdapter.loadMoreComplete();
                    isLoadMore = false;
                }
                if(isRefresh){
                    mRefresh.setRefreshing(false);
                    isRefresh = false;
                }

                if(!mHasNextPage){
                    mAdapter.loadMoreEnd();
                }

                if(page == 1){
                    mAdapter.setNewData(response.content);
                } else {
                    mAdapter.addData(response.content);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(FansResponse response, String code, String msg) {
                stopLoading();
            }

            @Override
            public void onError(Throwable e) {
                onFailure(null, null, null);
            }
        }));
    }


    @Override
    protected int setLayout() {
        return R.layout.fragment_fans_update;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Arguments replace the constructor values; this is how a re-created fragment gets its
        // type and id back.
        if (getArguments() != null) {
            mGroupType = (GroupType) getArguments().getSerializable("groupType");
            memberId = getArguments().getString("memberId");
        }
        // The adapter must exist before the first request, since its callbacks write to it.
        initRecycler();
        httpGetListData();
    }

    private void initRecycler() {
        mRefresh.setColorSchemeColors(getResources().getColor(R.color.tv_grey));
        mRefresh.setOnRefreshListener(onRefreshListener);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);
        mAdapter = new OtherFansAdapter(new ArrayList<>());
        mAdapter.setOnLoadMoreListener(onLoadMoreListener, mRecycler);
        mAdapter.setOnItemChildClickListener(this);
        // Whole-row taps go to the same handler as avatar taps.
        mAdapter.setOnItemClickListener((adapter,view,position)->{
            onItemChildClick(adapter,view,position);
        });
        mAdapter.setEmptyView(EmptyViewUtils.getListEmptyViewWrap(mContext, "暂无数据", 0));
        mRecycler.setAdapter(mAdapter);
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int childAdapterPosition = parent.getChildAdapterPosition(view);

                // Every row gets dp15 at both sides and dp10 on top; only the last adapter
                // position adds dp15 below, so with 2 items only position 1 has a bottom gap.
                outRect.set(dp15, dp10, dp15, childAdapterPosition == mAdapter.getItemCount() -1 ? dp15: 0);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ebUnRegister();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        FansResponse.ContentBean bean = (FansResponse.ContentBean) adapter.getItem(position);
        if(bean == null){
            return;
        }
    }
}
