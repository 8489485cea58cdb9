/*
 * Shows one paged list of members (商群, 粉丝 or 关注, picked by the GroupType passed in) and lets the
 * user follow, unfollow or dial a member from a row. init reads the type, builds the list with
 * initRecycler and asks for page 1. Pull-to-refresh resets page to 1 and load-more moves it up
 * one; both go through httpGetListData, whose callbacks replace or append rows and clear the flag
 * that started them. Row child clicks lead to doFollowOrCancel, whose requests then flip the row's
 * follow flag or drop the row. The page counter, the two busy flags and mHasNextPage are shared by
 * all these callbacks.
 */
package com.bralavan.warehouse.ui.mine.businessgroup;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.bralavan.warehouse.bean.FollowIn;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.EmptyViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class FansFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;

    @BindView(R.id.swipeRefreash)
    public SwipeRefreshLayout mRefresh;
    @BindDimen(R.dimen.dp_10)
    int dp10;
    @BindDimen(R.dimen.dp_15)
    int dp15;

    /**
     * Paths handed to getFans through getNetUrl; OtherFansFragment also builds its fans path from
     * URL_FANS plus "/" and a member id.
     */
    public static final String URL_FANS = "/v1/member/fans";
    public static final String URL_ATTENTION = "/v1/member/attention";
    public static final String URL_INVITE = "/v1/member/invite";

    /**
     * Picks the request path in getNetUrl and what a follow-button click does in doFollowOrCancel;
     * init overwrites it from the arguments when they exist.
     */
    private GroupType mGroupType;
    private FansAdapter mAdapter;
    /**
     * One-based page number sent with each list request; page 1 replaces the rows, and any higher
     * page appends to them.
     */
    private int page = 1;
    /**
     * isRefresh and isLoadMore keep list requests to one at a time. Each is cleared in
     * onSuccess or onFailure.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * True while the latest response had last set to false; load-more only asks for another page
     * while this holds.
     */
    private boolean mHasNextPage;

    /**
     * Ignored while any list request is running, so a pull during a load-more cannot reset page
     * before that request returns.
     */
    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        if(!isLoadMore && !isRefresh){
            page = 1;
            isRefresh = true;
            httpGetListData();
        }
    };

    /**
     * Runs when the list nears its end; with no next page known it puts the adapter in its end
     * state instead of sending a request.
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
     * With no argument the fragment shows the 商群 list. One the system re-creates takes its type
     * from the arguments in init.
     */
    public FansFragment(){
        mGroupType = GroupType.商群;
    }

    /**
     * Also stores the type in the arguments so a re-created fragment finds it again in init.
     */
    public FansFragment(GroupType groupType){
        mGroupType = groupType;
        Bundle args = new Bundle();
        args.putSerializable("groupType", groupType);
        setArguments(args);
    }

    /**
     * Asks for the current page, ten rows at a time, from the path getNetUrl picks; the callbacks
     * use mAdapter and mRefresh, so initRecycler must have run first.
     */
    public void httpGetListData() {
        HashMap map = DataUtils.getEmptyMap();
        map.put("page", String.valueOf(page));
        map.put("size", "10");
        RetrofitHelper.getInstance().getApiService().getFans(getNetUrl(), map).compose(BasePresenter.getTransformer()).subscribe(new DkSubscriberV1(mContext, getClass(), false, new DkListenerV1<FansResponse>() {
            @Override
            public void onSuccess(FansResponse response, String code, String msg) {
                // A response with last false, such as page 1 of 3, leaves mHasNextPage true, so
                // the next load-more asks for page 2.
                mHasNextPage = !response.last;
                if(isLoadMore){
                    mAdapter.loadMoreComplete();
                    isLoadMore = false;
                }
                if(isRefresh){
                    mRefresh.setRefreshing(false);
                    isRefresh = false;
                }

                // On the last page the adapter is put in its load-more end state after the busy
                // flags are cleared.
                if(!mHasNextPage){
                    mAdapter.loadMoreEnd();
                }

                // Page 1 covers both the first load and a refresh, so those replace the list;
                // later pages add to its end.
                if(page == 1){
                    mAdapter.setNewData(response.content);
                } else {
                    mAdapter.addData(response.content);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(FansResponse response, String code, String msg) {
                // Undoes the page++ from onLoadMoreRequested: if asking for page 3 fails, page
                // goes back to 2 and the next load-more asks for 3 again.
                if(isLoadMore){
                    page--;
                    mAdapter.loadMoreFail();
                    isLoadMore = false;
                }
                if(isRefresh){
                    mRefresh.setRefreshing(false);
                    isRefresh = false;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network errors take the failure path; onFailure reads none of its arguments, so
                // passing nulls changes nothing.
                onFailure(null, null, null);
            }
        }));
    }

    /**
     * 关注 maps to URL_ATTENTION and 粉丝 to URL_FANS; 商群 and any other value fall to URL_INVITE.
     */
    private String getNetUrl() {
        switch (mGroupType) {
            case 关注:
                return URL_ATTENTION;
            case 粉丝:
                return URL_FANS;
            case 商群:
            default:
                return URL_INVITE;
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_fans_update;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The arguments win over the constructor value, which is how a fragment re-created by the
        // system gets its type back.
        if (getArguments() != null) {
            mGroupType = (GroupType) getArguments().getSerializable("groupType");
        }
        // The adapter and refresh view must exist before the first request, because its callbacks
        // use both.
        initRecycler();
        httpGetListData();
    }

    private void initRecycler() {
        mRefresh.setColorSchemeColors(getResources().getColor(R.color.tv_grey));
        mRefresh.setOnRefreshListener(onRefreshListener);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);
        mAdapter = new FansAdapter(mGroupType, new ArrayList<>());
        mAdapter.setOnLoadMoreListener(onLoadMoreListener, mRecycler);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setEmptyView(EmptyViewUtils.getListEmptyViewWrap(mContext, "暂无数据", 0));
        mRecycler.setAdapter(mAdapter);
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int childAdapterPosition = parent.getChildAdapterPosition(view);

                // Every row gets dp15 at the sides and dp10 above; only the last adapter position
                // also gets dp15 below, so with 4 items position 3 has the bottom gap and 0 to 2
                // have none.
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

        int viewId = view.getId();
        // A null item ends the click with nothing done.
        FansResponse.ContentBean item = (FansResponse.ContentBean) adapter.getItem(position);
        if(item == null){
            return;
        }
        switch (viewId){
            case R.id.ll_guanzhu:
                doFollowOrCancel(item, position);
                break;
            case R.id.tv_mobile:
                // An empty or null mobile does nothing; otherwise ACTION_DIAL opens the dialer
                // with the number filled in and places no call by itself.
                if(!TextUtils.isEmpty(item.mobile)) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.mobile));
                    startActivity(dialIntent);
                }
                break;
        }
    }

    /**
     * In the 粉丝 list the button toggles following that member; in the 关注 list it always unfollows
     * and removes the row; for 商群 no request is sent.
     */
    private void doFollowOrCancel(FansResponse.ContentBean item, int position){
        switch (mGroupType) {
            case 粉丝:
                if(item.follow){
                    httpCancelFollow(item.memberId, position, false);
                } else {
                    httpFollow(item.memberId, position);// 关注
                }
                break;
            case 关注:
                httpCancelFollow(item.memberId, position, true);

                break;

        }
    }

    /**
     * On success only the clicked row's follow flag flips, without reloading the list; a failure
     * shows the server message.
     */
    private void httpFollow(int memberId, int position){
        FollowIn followIn = new FollowIn();
        followIn.followMemberId = memberId;
        RetrofitHelper.getInstance().getApiService().momentsFollow(followIn).compose(BasePresenter.getTransformer()).subscribe(new DkSubscriberV1(mContext, getClass(), true, new DkListenerV1<Object>() {
            @Override
            public void onSuccess(Object response, String code, String msg) {
                DkToastUtils.showToast("关注成功");
                changeCurrentFollow(position);
            }

            @Override
            public void onFailure(Object response, String code, String msg) {
                DkToastUtils.showToast(msg);
            }
        }));
    }

    /**
     * Inverts the row's follow flag in place and redraws only that row.
     */
    private void changeCurrentFollow(int position){
        boolean currentFollow =  mAdapter.getItem(position).follow;
        mAdapter.getItem(position).follow = !currentFollow;
        mAdapter.notifyItemChanged(position);
    }

    /**
     * With isClean true a successful cancel removes the row at position; with false the row stays
     * and its follow flag flips.
     */
    private void httpCancelFollow(int followId, int position, boolean isClean){
        RetrofitHelper.getInstance().getApiService().momentsCancelFollow(followId).compose(BasePresenter.getTransformer()).subscribe(new DkSubscriberV1(mContext, getClass(), true, new DkListenerV1<Object>() {
            @Override
            public void onSuccess(Object response, String code, String msg) {
                DkToastUtils.showToast("取消关注成功");
                if(isClean){
                    mAdapter.remove(position);
                } else {
                    changeCurrentFollow(position);
                }
            }

            @Override
            public void onFailure(Object response, String code, String msg) {
                DkToastUtils.showToast(msg);
            }
        }));
    }
}
