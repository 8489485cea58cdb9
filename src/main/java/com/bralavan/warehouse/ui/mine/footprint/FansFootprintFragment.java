/*
 * Lists fans and the goods each one browsed, paged through the base refresh fragment, and lets the
 * user follow or unfollow a fan or open that fan's browse details. httpGetListData sends page
 * mPageNum with a fixed size of 10 and reports to httpSuccess, httpError and httpFinish; a full
 * page is taken to mean more may follow. Child clicks go to the follow or the unfollow request,
 * chosen by the fan's current flag. On success, changeFollow updates that row through the adapter.
 * The list is requested again on each onResume.
 */
package com.bralavan.warehouse.ui.mine.footprint;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.base.baserefreash.BaseRefreshFragment;
import com.bralavan.warehouse.bean.FansFootPrintResponse;
import com.bralavan.warehouse.bean.FollowIn;
import com.bralavan.warehouse.ui.mine.businessgroup.GroupType;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.EmptyViewUtils;

import java.util.HashMap;
import java.util.Objects;

public class FansFootprintFragment extends BaseRefreshFragment<FansFootPrintResponse.ContentBean> {

    /**
     * Endpoint path handed to the service together with the query map.
     */
    public static final String URL_FOOTPRINT_FANS = "/v1/member/fans/goods-browse";
    /**
     * Sent as the page size and also used to judge whether another page exists.
     */
    private static final int PAGE_SIZE = 10;
    private GroupType mGroupType;

    @BindDimen(R.dimen.dp_15)
    int dp15;

    @BindDimen(R.dimen.dp_10)
    int dp10;

    @Override
    public void refreshInit() {
        // Removes the toolbar and paints the fragment's root view light gray.
        hideToolbar();
        getInflate().setBackgroundColor(Color.parseColor("#FFF7F7F7"));
    }

    @Override
    public BaseQuickAdapter setAdapter() {
        // The adapter is backed by the list from getLocalData and gets the child-click listener
        // before it is returned to the base class.
        FansFootPrintAdapter adapter = new FansFootPrintAdapter(getLocalData());
        adapter.setOnItemChildClickListener(onItemChildClickListener);
        return adapter;
    }

    /**
     * Handles the two child views the adapter registers. The follow view chooses follow or
     * unfollow from the fan's current flag. The check-more view opens FansBrowserActivity with the
     * fan's memberId under key_member_id.
     */
    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, i) -> {
        FansFootPrintResponse.ContentBean item = (FansFootPrintResponse.ContentBean) adapter.getItem(i);
        if (view.getId() == R.id.ll_guanzhu) {
            if (Objects.requireNonNull(item).fans.follow) {
                doNetCancelFollow(item, i);
            } else {
                doNetFollow(item, i);
            }
        } else if (view.getId() == R.id.ll_check_more) {
            Intent intent = new Intent(mContext, FansBrowserActivity.class);
            intent.putExtra("key_member_id", item.fans.memberId);
            startActivity(intent);
        }
    };

    @Override
    public RecyclerView.ItemDecoration setItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each card gets 15 spacing at left and right and 10 at the top; only the last
                // item also gets 15 at the bottom. E.g. with 4 items, position 3 gets dp15 at the
                // bottom and positions 0–2 get 0.
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                outRect.set(dp15, dp10, dp15, childAdapterPosition == getBaseQuickAdapter().getItemCount() - 1 ? dp15 : 0);
            }
        };
    }

    @Override
    public void httpGetListData() {
        HashMap emptyMap = DataUtils.getEmptyMap();
        emptyMap.put("page", "" + mPageNum);
        emptyMap.put("size", "" + PAGE_SIZE);
        getApiService()
                .getFansFootPrint(URL_FOOTPRINT_FANS, emptyMap)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1(mContext, getClass(), false, new DkListenerV1<FansFootPrintResponse>() {
                    @Override
                    public void onSuccess(FansFootPrintResponse fansFootPrintResponse, String code, String message) {
                        // hasMore is content.size() == PAGE_SIZE: 10 items mean another page may
                        // exist, while 7 mean this is the last one.
                        httpSuccess(fansFootPrintResponse.content, fansFootPrintResponse.content.size() == PAGE_SIZE);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        httpError();
                    }

                    @Override
                    public void onFailure(FansFootPrintResponse data, String code, String message) {
                        httpError();
                    }

                    @Override
                    public void onFinish() {
                        httpFinish();
                    }
                }));
    }

    @Override
    public boolean setCanLoadMore() {
        return true;
    }

    @Override
    public boolean setCanRefresh() {
        return true;
    }

    @Override
    public View getEmptyView() {
        return EmptyViewUtils.getListEmptyViewWrap(mContext, "暂无数据", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the list again each time the fragment resumes, using the current mPageNum.
        httpGetListData();
    }

    /**
     * 网络请求  关注
     *
     * @param contentBean contentBean
     * @param position    position
     */
    private void doNetFollow(FansFootPrintResponse.ContentBean contentBean, int position) {
        // The follow request body carries only the fan's memberId. On success a toast is shown and
        // the row switches to followed; on failure nothing happens, so the button keeps its state.
        FollowIn followIn = new FollowIn();
        followIn.followMemberId = contentBean.fans.memberId;
        RetrofitHelper.getInstance().getApiService()
                .momentsFollow(followIn)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1(mContext, getClass(), false, new DkListenerV1<Object>() {
                    @Override
                    public void onSuccess(Object fansResponse, String code, String message) {
                        DkToastUtils.showToast("关注成功");
                        changeFollow(true, position);
                    }

                    @Override
                    public void onFailure(Object fansResponse, String code, String message) {
                    }
                }));
    }

    private void changeFollow(boolean isFollow, int position) {
        // Gets the adapter from the RecyclerView and has it flip the flag and rebind the row at
        // the position captured when the user clicked.
        FansFootPrintAdapter adapter = (FansFootPrintAdapter) recyclerView.getAdapter();
        Objects.requireNonNull(adapter).changeFollow(isFollow, position);
    }

    /**
     * 网络请求  取消关注
     *
     * @param contentBean contentBean
     * @param position    position
     */
    private void doNetCancelFollow(FansFootPrintResponse.ContentBean contentBean, int position) {
        // Unfollow sends the memberId directly. On success a toast is shown and the row switches
        // back to not-followed; on failure the row stays as it was.
        RetrofitHelper.getInstance().getApiService()
                .momentsCancelFollow(contentBean.fans.memberId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1(mContext, getClass(), false, new DkListenerV1<Object>() {
                    @Override
                    public void onSuccess(Object fansResponse, String code, String message) {
                        DkToastUtils.showToast("取消关注成功");
                        changeFollow(false, position);
                    }

                    @Override
                    public void onFailure(Object fansResponse, String code, String message) {
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ebUnRegister();
    }

}
