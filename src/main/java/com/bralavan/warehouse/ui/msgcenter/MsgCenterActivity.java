/*
 * Shows system and transaction messages on two tabs, each with an unread badge and a paged list
 * fetched from the API. Opening the screen and pull-to-refresh fetch the counts with getMsgNum().
 * Its onFinish, also reached from onError, calls selectTab(mType), which resets the page to 0,
 * empties the list and calls getMsgList(). Load-more raises mPage and calls getMsgList() for the
 * next page. mType and mPage are the shared state. Each list request copies them when sent, so its
 * answer can be checked against the tab shown when it arrives.
 */
package com.bralavan.warehouse.ui.msgcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.MsgListResponse;
import com.bralavan.warehouse.bean.request.MsgNumResponse;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * 消息中心: two tabs, system and transaction messages, each with its unread count (getMsgNum)
 * and a paged list (getMsgList, page from 0, SIZE a page).
 */
public class MsgCenterActivity extends BaseActivity {
    /**
     * Index 0 and 1 match the order of mTabs and mNums, and mType indexes all three.
     */
    private static final String[] TYPES = {"system", "transaction"};
    private static final int SIZE = 10;

    private TextView[] mTabs;
    private TextView[] mNums;
    private SmartRefreshLayout mRefresh;
    private MsgListAdapter mAdapter;
    /**
     * Index of the shown tab; starts on the system tab.
     */
    private int mType = 0;
    /**
     * Zero-based page of the shown tab, reset to 0 whenever a tab is selected.
     */
    private int mPage = 0;

    public static void startThis(Activity activity) {
        activity.startActivity(new Intent(activity, MsgCenterActivity.class));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_msg_center;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.blue_bg2));
        ((TextView) findViewById(R.id.tv_toolbar_center)).setText("消息中心");
        findViewById(R.id.ll_toolbar_left).setOnClickListener(v -> finish());

        mTabs = new TextView[]{findViewById(R.id.tv_tab_system), findViewById(R.id.tv_tab_transaction)};
        mNums = new TextView[]{findViewById(R.id.tv_num_system), findViewById(R.id.tv_num_transaction)};
        for (int i = 0; i < mTabs.length; i++) {
            // A final copy of i for the lambda, so each tab selects its own index.
            final int type = i;
            mTabs[i].setOnClickListener(v -> selectTab(type));
        }

        RecyclerView rv = findViewById(R.id.rv_msg);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MsgListAdapter(new ArrayList<>());
        rv.setAdapter(mAdapter);
        mRefresh = findViewById(R.id.smart_refresh);
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; getMsgList lowers it again if that page fails.
                mPage++;
                getMsgList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads the counts only; the list is reloaded from page 0 when that
                // request finishes.
                getMsgNum();
            }
        });
        getMsgNum();
    }

    private void selectTab(int type) {
        mType = type;
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == type);
            mTabs[i].setTextColor(getResources().getColor(i == type ? R.color.blue_bg2 : R.color.tv_black_999999));
        }
        mPage = 0;
        // Emptied at once so the previous tab's items are not shown while the new page loads.
        mAdapter.setNewData(new ArrayList<>());
        getMsgList();
    }

    private void getMsgNum() {
        RetrofitHelper.getInstance().getApiService().getMsgNum()
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(this, getClass(), false, new DkListenerV1<MsgNumResponse>() {
                    @Override
                    public void onSuccess(MsgNumResponse bean, String code, String msg) {
                        // A null body leaves both badges as they were.
                        if (bean == null) return;
                        showNum(mNums[0], bean.system);
                        showNum(mNums[1], bean.transaction);
                    }

                    @Override
                    public void onFailure(MsgNumResponse bean, String code, String msg) {
                    }

                    // Serving a page marks it read, so the list is asked once the counts have answered.
                    @Override
                    public void onError(Throwable e) {
                        onFinish();
                    }

                    @Override
                    public void onFinish() {
                        selectTab(mType);
                    }
                }));
    }

    private void showNum(TextView tv, String num) {
        // The badge is hidden for an empty value or "0" and shown otherwise, for example "3". The
        // text is set either way.
        boolean show = !TextUtils.isEmpty(num) && !"0".equals(num);
        tv.setText(num);
        tv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void getMsgList() {
        // Copied at send time, because mType and mPage may change before the answer arrives.
        final int type = mType;
        final int page = mPage;
        RetrofitHelper.getInstance().getApiService().getMsgList(TYPES[type], page, SIZE)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(this, getClass(), page == 0, new DkListenerV1<MsgListResponse>() {
                    @Override
                    public void onSuccess(MsgListResponse bean, String code, String msg) {
                        // A late answer for a tab that is no longer shown is dropped.
                        if (type != mType) return;
                        // A missing body or content counts as an empty page.
                        ArrayList<MsgListResponse.MsgListBean> list = bean == null || bean.content == null
                                ? new ArrayList<>() : bean.content;
                        // Page 0 replaces the list; later pages append, and an empty one shows the
                        // "没有更多了" toast.
                        if (page == 0) {
                            mAdapter.setNewData(list);
                        } else {
                            if (list.isEmpty()) DkToastUtils.showToast("没有更多了");
                            mAdapter.addData(list);
                        }
                    }

                    @Override
                    public void onFailure(MsgListResponse bean, String code, String msg) {
                        // Rolls back the load-more increment so the next pull asks for the same
                        // page again. For example, if page 2 fails, mPage returns to 1 and the
                        // next load asks for 2. Skipped if the tab changed, since selectTab has
                        // already reset the page.
                        if (page > 0 && type == mType) mPage--;
                        if (!TextUtils.isEmpty(msg)) DkToastUtils.showToast(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (page > 0 && type == mType) mPage--;
                        onFinish();
                    }

                    @Override
                    public void onFinish() {
                        // Both indicators are stopped because this request may have come from
                        // either a refresh or a load-more.
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                    }
                }));
    }
}
