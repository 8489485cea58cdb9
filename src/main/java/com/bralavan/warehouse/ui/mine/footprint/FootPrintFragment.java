/*
 * Shows a paged list of browsed goods, optionally filtered by a member id passed in through
 * newInstance. refreshInit reads that id, and setAdapter and setItemDecoration build the list.
 * httpGetListData requests one page of PAGE_SIZE items and reports the outcome through
 * httpSuccess, httpFailure, httpError and httpFinish. Tapping a row opens the web detail for that
 * goods item, and every onResume sends a fresh request.
 */
package com.bralavan.warehouse.ui.mine.footprint;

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
import com.bralavan.warehouse.bean.GoodsBrowseBean;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.ui.web.WebActivity;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.EmptyViewUtils;

import java.util.HashMap;

public class FootPrintFragment extends BaseRefreshFragment<GoodsBrowseBean.ContentBean> {
    /**
     * Used both as the request size and as the test for more pages: a full page of 10 means
     * another may follow.
     */
    private static final int PAGE_SIZE = 10;
    @BindDimen(R.dimen.dp_10)
    int dp10;
    @BindDimen(R.dimen.dp_15)
    int dp15;

    /**
     * -1 means no member filter, so httpGetListData leaves memberId out of the request; it stays
     * -1 only when the fragment has no arguments Bundle.
     */
    private int mMemberId = -1;

    public static final String KEY_MEMBER_ID = "key_member_id";

    @Override
    public void refreshInit() {
        hideToolbar();
        getInflate().setBackgroundColor(Color.parseColor("#FFF7F7F7"));
        if (getArguments() != null) {
            mMemberId = getArguments().getInt(KEY_MEMBER_ID);
        }
    }

    @Override
    public BaseQuickAdapter setAdapter() {
        FooterPrinterAdapter adapter = new FooterPrinterAdapter(getLocalData());
        // Opens the web detail by the tapped item's commonId; the null check skips positions that
        // have no item.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            GoodsBrowseBean.ContentBean item = adapter.getItem(position);
            if (item != null) {
                WebActivity.startCommonIdThis(mContext, item.commonId);
            }
        });
        return adapter;
    }

    @Override
    public RecyclerView.ItemDecoration setItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int itemCount = getBaseQuickAdapter().getItemCount();
                // Every row gets dp15 side margins and dp10 above it, and only the last adapter
                // position also gets dp15 below; with 10 items only position 9 gets the bottom
                // gap.
                outRect.set(dp15, dp10, dp15, position == itemCount - 1 ? dp15 : 0);
            }
        };
    }

    @Override
    public void httpGetListData() {
        HashMap map = DataUtils.getEmptyMap();

        // mPageNum is kept by the base class and is sent as a string.
        map.put("page", "" + mPageNum);
        map.put("size", "" + PAGE_SIZE);
        if (mMemberId != -1) {
            map.put("memberId", "" + mMemberId);
        }
        getApiService().getGoodsBrowseList(map).compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1(mContext, getClass(), new DkListenerV1<GoodsBrowseBean>() {
                    @Override
                    public void onSuccess(GoodsBrowseBean data,String code,String message) {
                        // hasMore is true only when the page came back full: 10 items allows
                        // loading the next page, 7 marks the end.
                        httpSuccess(data.content,data.content.size() == PAGE_SIZE);
                    }

                    @Override
                    public void onFailure(GoodsBrowseBean data,String code,String message) {
                        httpFailure();
                    }

                    @Override
                    public void onError(Throwable e) {
                        httpError();
                    }

                    @Override
                    public void onFinish() {
                        httpFinish();
                    }
                }));
    }

    @Override
    public boolean setCanRefresh() {
        return true;
    }

    @Override
    public boolean setCanLoadMore() {
        return true;
    }

    @Override
    public View getEmptyView() {
        return EmptyViewUtils.getListEmptyViewWrap(mContext, "暂无数据", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list with the current page number every time the fragment resumes.
        httpGetListData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ebUnRegister();
    }

    /**
     * Puts memberId into the arguments Bundle that refreshInit reads, so the value survives
     * re-creation of the fragment.
     */
    public static FootPrintFragment newInstance(int memberId) {
        Bundle args = new Bundle();
        args.putInt(KEY_MEMBER_ID, memberId);
        FootPrintFragment fragment = new FootPrintFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
