/*
 * Paged, refreshable list of member records for one GroupType. httpGetListData requests a page and
 * passes the items to the base class, which decides from the page size whether more pages exist.
 * The fragment reloads on every resume. The group type must be set before any fetch, either by the
 * one-argument constructor or through the arguments read in refreshInit.
 */
package com.bralavan.warehouse.ui.mine.businessgroup;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.base.baserefreash.BaseRefreshFragment;
import com.bralavan.warehouse.bean.FansResponse;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.EmptyViewUtils;

import java.util.HashMap;

public class ConsumerFragment extends BaseRefreshFragment<FansResponse.ContentBean> {

    @BindDimen(R.dimen.dp_15)
    int dp15;
    @BindDimen(R.dimen.dp_10)
    int dp10;

    @Override
    public void refreshInit() {
        if (getArguments() != null) {
            // Restores the type after the system recreates the fragment with the no-argument
            // constructor.
            mGroupType = (GroupType) getArguments().getSerializable("groupType");
        }
        hideToolbar();
        getInflate().setBackgroundColor(Color.parseColor("#FFF7F7F7"));
    }

    @Override
    public BaseQuickAdapter setAdapter() {
        return new ConsumerAdapter(getLocalData());
    }

    @Override
    public RecyclerView.ItemDecoration setItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Each row gets 15dp on both sides and 10dp on top; only the last row gets 15dp
                // below, so the list ends with a margin and rows are not spaced twice.
                outRect.set(
                        dp15,
                        dp10,
                        dp15,
                        position == getBaseQuickAdapter().getItemCount() - 1 ? dp15 : 0);
            }
        };
    }

    /**
     * Number of items asked for per page; the load-more check compares the result against it.
     */
    private static final int PAGE_SIZE = 10;


    @Override
    public void httpGetListData() {
        HashMap map = DataUtils.getEmptyMap();
        map.put("page", mPageNum + "");
        map.put("size", PAGE_SIZE + "");
        // A 商群 type fetches from the invite endpoint and every other type fetches from the fans
        // endpoint; mGroupType must be non-null here.
        getApiService().getFans(mGroupType.name().equals(GroupType.商群.name()) ? URL_SAHNGGROUP : URL_FANGGROUP, map)
                .compose(BasePresenter.getTransformer()).subscribe(new DkSubscriberV1(mContext, this.getClass(), false, new DkListenerV1<FansResponse>() {
            @Override
            public void onSuccess(FansResponse fansResponse, String code, String msg) {
                // A full page means another may follow. For example, 10 items leave load-more
                // enabled, while 7 items mark the last page.
                httpSuccess(fansResponse.content, fansResponse.content.size() == PAGE_SIZE ? true : false);
            }

            @Override
            public void onFailure(FansResponse fansResponse, String code, String msg) {
                httpError();
            }
        }));
    }

    @Override
    public View getEmptyView() {
        return EmptyViewUtils.getListEmptyViewWrap(mContext, "暂无数据", 0);
    }

    public static final String URL_FANGGROUP = "/v1/member/fans";
    public static final String URL_SAHNGGROUP = "/v1/member/invite";
    private GroupType mGroupType;

    /**
     * The system re-creates the fragment with this constructor; refreshInit then takes the type
     * from the arguments.
     */
    public ConsumerFragment() {
    }

    /**
     * The type is stored both in the field and in the arguments, so it survives recreation.
     */
    ConsumerFragment(GroupType type) {
        this.mGroupType = type;
        Bundle args = new Bundle();
        args.putSerializable("groupType", type);
        setArguments(args);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches each time the fragment returns to the foreground, using the current mPageNum.
        httpGetListData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ebUnRegister();
    }

    @Override
    public boolean setCanLoadMore() {
        return true;
    }

    @Override
    public boolean setCanRefresh() {
        return true;
    }
}
