/*
 * Lists guarantee requests in a two-by-two grid of tabs: kind (UNI02 or OMYO) picks the server
 * endpoint, and status picks the filter value sent to it. refresh recolors the tabs and reloads
 * both the per-kind counts and the list. It runs on resume, on tab clicks, on pull-to-refresh and
 * after a refusal succeeds. List answers are tagged with the tab they were requested for and
 * dropped if the user has switched tabs since. Detail and agree rows open other screens, whose
 * results this screen sees when onResume reloads.
 */
package com.bralavan.warehouse.ui.mine.guarantee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.ChooseGuaranteeRequestBody;
import com.bralavan.warehouse.bean.ChooseGuaranteeResultBean;
import com.bralavan.warehouse.bean.DanBaoDataBean;
import com.bralavan.warehouse.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.mine.guarantee.adapter.GuaranteeListAdapter;
import com.bralavan.warehouse.ui.mine.guarantee.util.JuJueDanBaoDialog;
import com.bralavan.warehouse.utils.ClickUtil;
import com.bralavan.warehouse.utils.DkToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 我的担保: the stores that asked the user to guarantee them, cloud-warehouse (UNI02) or store
 * (OMYO), filtered by ensureStatus (0 waiting, 1 guaranteeing). A row opens its detail, or
 * agrees (GuaranteeResponsibilityActivity) or refuses (ensureStatus "3") directly.
 */
public class GuaranteeActivity extends BaseActivity {
    /**
     * The values double as array indexes: mKindTabs, mKindNums and the counts list use index 0 for
     * UNI02 and 1 for OMYO.
     */
    private static final int KIND_UNI02 = 0;
    private static final int KIND_OMYO = 1;

    private TextView[] mKindTabs;
    private TextView[] mKindNums;
    private TextView[] mStatusTabs;
    private TextView mTvEmpty;
    private SwipeRefreshLayout mRefresh;
    private GuaranteeListAdapter mAdapter;
    /**
     * The selected kind and status are each 0 or 1; the status is sent to the server as is.
     */
    private int mKind = KIND_UNI02;
    private int mStatus = 0;

    @Override
    protected int setLayout() {
        return R.layout.activity_guarantee;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.main_color2));
        ((TextView) findViewById(R.id.tv_toolbar_center)).setText("我的担保");
        findViewById(R.id.ll_toolbar_left).setOnClickListener(v -> finish());

        mKindTabs = new TextView[]{findViewById(R.id.tv_tab_uni02), findViewById(R.id.tv_tab_omyo)};
        mKindNums = new TextView[]{findViewById(R.id.tv_num_uni02), findViewById(R.id.tv_num_omyo)};
        mStatusTabs = new TextView[]{findViewById(R.id.tv_status_wait), findViewById(R.id.tv_status_ing)};
        // Index i serves both rows of tabs, so kind tab 0 and status tab 0 (waiting) are set up in
        // the same pass; k is a final copy because the lambdas capture it.
        for (int i = 0; i < 2; i++) {
            final int k = i;
            mKindTabs[i].setOnClickListener(v -> {
                mKind = k;
                refresh();
            });
            mStatusTabs[i].setOnClickListener(v -> {
                mStatus = k;
                refresh();
            });
        }
        mTvEmpty = findViewById(R.id.tv_empty);
        mRefresh = findViewById(R.id.swipe_refresh);
        // Pull-to-refresh takes the same path as a tab click, so it reloads counts too.
        mRefresh.setOnRefreshListener(this::refresh);

        RecyclerView rv = findViewById(R.id.rv_guarantee);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty; onResume fills it right after init.
        mAdapter = new GuaranteeListAdapter(new ArrayList<>());
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Taps within 500 ms are ignored, and a position with no item does nothing.
            if (ClickUtil.isFastClick(500)) return;
            DanBaoDataBean.BodyBean item = mAdapter.getItem(position);
            if (item == null) return;
            switch (view.getId()) {
                case R.id.cd_detail:
                    // The detail screen is chosen by the tab currently selected, not by the item
                    // itself.
                    Class<?> detail = mKind == KIND_UNI02 ? UNI02DetailActivity.class : OMYODetailActivity.class;
                    startActivity(new Intent(this, detail)
                            .putExtra("memeberId", item.memberId)
                            .putExtra("memeberName", item.memberName));
                    break;
                case R.id.cd_agree:
                    startActivity(new Intent(this, GuaranteeResponsibilityActivity.class)
                            .putExtra("memeberName", item.memberName)
                            .putExtra("type", mKind == KIND_UNI02 ? "0" : "1"));
                    break;
                case R.id.cd_refuse:
                    refuseDialog(item.memberName);
                    break;
                default:
            }
        });
    }

    /** Reloads on every return, so a guarantee agreed or refused on another screen leaves the list. */
    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        // The selected tab gets the main color and the others gray; for example, with mKind 1 and
        // mStatus 0, the OMYO kind tab and the waiting status tab are highlighted.
        int on = getResources().getColor(R.color.main_color2);
        int off = getResources().getColor(R.color.tv_black_999999);
        for (int i = 0; i < 2; i++) {
            mKindTabs[i].setTextColor(i == mKind ? on : off);
            mStatusTabs[i].setTextColor(i == mStatus ? on : off);
        }
        getNoticeNum();
        getList();
    }

    private void getNoticeNum() {
        RetrofitHelper.getInstance().getApiJavaService().getEnsureNoticeNum()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, false, new MyNewListener<BaseUpdateDataBean<List<Integer>>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<List<Integer>> bean) {
                        // Each count is shown only when positive. A missing, short or null-holding
                        // list counts as 0, so Data [3] shows 3 on UNI02 and hides the OMYO badge.
                        List<Integer> nums = bean.Data;
                        for (int i = 0; i < 2; i++) {
                            int n = nums != null && nums.size() > i && nums.get(i) != null ? nums.get(i) : 0;
                            mKindNums[i].setText(String.valueOf(n));
                            mKindNums[i].setVisibility(n > 0 ? View.VISIBLE : View.GONE);
                        }
                    }
                }));
    }

    private void getList() {
        // The tab is copied when the request is made, so the answer can be compared with the tab
        // selected when it arrives.
        final int kind = mKind;
        final int status = mStatus;
        Observable<DanBaoDataBean> call = kind == KIND_UNI02
                ? RetrofitHelper.getInstance().getApiService().getUNI02DanBaoData(status)
                : RetrofitHelper.getInstance().getApiService().getOMYODanBaoData(status);
        call.compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, !mRefresh.isRefreshing(), new MyNewListener<DanBaoDataBean>() {
                    @Override
                    public void onComplete(DanBaoDataBean bean) {
                        // The spinner stops before the staleness check, so it stops even when the
                        // answer is dropped.
                        mRefresh.setRefreshing(false);
                        // An answer for a tab that is no longer selected is dropped.
                        if (kind != mKind || status != mStatus) return;
                        // A non-200 code or a null body is treated as an empty list, so a server
                        // error shows the empty hint instead of the old rows.
                        List<DanBaoDataBean.BodyBean> list = bean.code == 200 && bean.body != null
                                ? bean.body : new ArrayList<>();
                        mAdapter.setNewData(list);
                        mTvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only the spinner stops; the current rows stay.
                        mRefresh.setRefreshing(false);
                    }
                }));
    }

    private void refuseDialog(String memberName) {
        JuJueDanBaoDialog dialog = new JuJueDanBaoDialog(this);
        // Touching outside does not dismiss the dialog; only the dialog's own buttons close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
        // The refusal is sent only through the dialog's confirm callback.
        dialog.getClick(() -> refuse(memberName));
    }

    private void refuse(String memberName) {
        ChooseGuaranteeRequestBody body = new ChooseGuaranteeRequestBody();
        body.memberName = memberName;
        // Status "3" marks a refusal, where "1" in the responsibility screen marks agreement.
        body.ensureStatus = "3";
        // The endpoint follows the kind tab selected when the refusal is confirmed.
        Observable<ChooseGuaranteeResultBean> call = mKind == KIND_UNI02
                ? RetrofitHelper.getInstance().getApiService().chooseGuaranteeUNI02(body)
                : RetrofitHelper.getInstance().getApiService().chooseGuaranteeOMYO(body);
        call.compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, true, new MyNewListener<ChooseGuaranteeResultBean>() {
                    @Override
                    public void onComplete(ChooseGuaranteeResultBean bean) {
                        // A non-200 reply shows nothing and leaves the list as it is.
                        if (bean.code == 200) {
                            DkToastUtils.showToast("您已拒绝担保");
                            // The refusal reloads the list and counts, so the refused row drops
                            // out of the waiting tab.
                            refresh();
                        }
                    }
                }));
    }
}
