/*
 * Runs the daily check-in screen. On start it asks the server for check-in status and for the task
 * list, hides the ad area and builds a seven-column check-in grid and a task list. The fetched
 * status is kept in signInfo. That field drives the streak text, the look of the check-in button
 * and whether a tap on it posts a check-in. A check-in or a reward claim goes through a signed
 * request. Each one then reloads its data, so the screen shows what the server returns. Ad watch
 * counts are loaded only when taskEventCallback is invoked.
 */
package com.bralavan.warehouse.ui.main.sign;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.SignBody;
import com.bralavan.warehouse.bean.SignInfo;
import com.bralavan.warehouse.bean.TaskBonusBody;
import com.bralavan.warehouse.bean.updatebean.AdDetailsBean;
import com.bralavan.warehouse.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.warehouse.bean.updatebean.MyTaskInfo;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.login.ProtocolActivity;
import com.bralavan.warehouse.utils.ClickFastUtils;
import com.bralavan.warehouse.utils.DateTimeUtil;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.Md5Utils;
import com.bralavan.warehouse.view.dialog.SignSuccessDialog;

import java.util.ArrayList;
import java.util.Objects;

public class SignActivity extends BaseActivity {
    public static void startThis(Activity mActivity) {
        mActivity.startActivity(new Intent(mActivity, SignActivity.class));
    }

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.clAdPlay)
    FrameLayout container;
    @BindView(R.id.tvSignTitle)
    TextView tvSignTitle;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.tvCurrentMonthWatchNum)
    TextView tvCurrentMonthWatchNum;
    @BindView(R.id.tvLastMonthWatchNum)
    TextView tvLastMonthWatchNum;
    @BindView(R.id.tvLastMonthValue)
    TextView tvLastMonthValue;
    @BindView(R.id.clAds)
    ConstraintLayout clAds;
    @BindView(R.id.recyclerSign)
    RecyclerView recyclerSign;
    @BindView(R.id.recyclerTask)
    RecyclerView recyclerTask;

    /**
     * Created in initRecycler and filled later by the network callbacks.
     */
    private SignAdapter mSignAdapter;
    private TaskAdapter mTaskAdapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_sign;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("签到");
        // The responses to these calls write into mSignAdapter and mTaskAdapter, which
        // initRecycler creates only afterwards, so both must exist before any response is
        // delivered.
        doNetSignInfo();
        doNetTaskInfo();
        doNetGetIsShowAd();
        initRecycler();
    }

    /**
     * 隐藏广告区域
     */
    private void doNetGetIsShowAd() {
        // Makes no network request; it only hides the ad entry row and the ad container.
        clAds.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
    }

    private void initRecycler() {
        mSignAdapter = new SignAdapter(new ArrayList<>());
        // Seven columns give one row per week, matching SignAdapter's weekday labels for positions
        // 0 to 6.
        recyclerSign.setLayoutManager(new GridLayoutManager(mContext, 7));
        recyclerSign.setNestedScrollingEnabled(false);
        recyclerSign.setAdapter(mSignAdapter);

        mTaskAdapter = new TaskAdapter(new ArrayList<>());
        recyclerTask.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerTask.setNestedScrollingEnabled(false);
        // Only rows in the claimable state register their claim button in TaskAdapter, so only
        // those rows reach onItemChildClickListener.
        mTaskAdapter.setOnItemChildClickListener(onItemChildClickListener);
        recyclerTask.setAdapter(mTaskAdapter);
    }

    /**
     * 获取签到信息
     */
    private void doNetSignInfo() {
        // A success stores the status and fills the grid with one boolean per day. A failed
        // response or an error still calls showSignInfo, so the streak text and button are drawn
        // in every case.
        RetrofitHelper.getInstance().getApiService().getSignInfo()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, false, new MyNewListener<BaseUpdateDataBean<SignInfo>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<SignInfo> result) {
                        // When Success is false, signInfo keeps its previous value, which is null
                        // before the first successful load.
                        if (result.Success) {
                            signInfo = result.getData();
                            mSignAdapter.setNewData(signInfo.getSignInStatusList());
                        }
                        showSignInfo();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        showSignInfo();
                    }
                }));
    }

    /**
     * Shared screen state, null until the first successful getSignInfo. It is read by
     * showSignInfo, showSignFlag and the tvSign click.
     */
    private SignInfo signInfo;

    private void showSignInfo() {
        showSignFlag();
        // With no status yet, the streak shows 0 days. SpanUtils colours the most recently
        // appended part, so a streak of 3 renders "已连续签到" in #303030 followed by "3天" in #F15633.
        if (signInfo == null) {
            SpanUtils.with(tvSignTitle).append("已连续签到")
                    .setForegroundColor(Color.parseColor("#303030"))
                    .append(String.format("%s天", 0))
                    .setForegroundColor(Color.parseColor("#F15633"))
                    .create();
        } else {
            SpanUtils.with(tvSignTitle).append("已连续签到")
                    .setForegroundColor(Color.parseColor("#303030"))
                    .append(String.format("%s天", signInfo.getConsecutiveSignDay()))
                    .setForegroundColor(Color.parseColor("#F15633"))
                    .create();
        }
    }

    /**
     * 设置签到标识
     */
    private void showSignFlag() {
        // A null signInfo falls into the "not signed" style, but tapping the button then does
        // nothing until the status has loaded (see onViewClicked).
        if (signInfo != null && signInfo.getTodaySignInFlag()) {
            tvSign.setText("今日已签到");
            tvSign.setTextColor(mContext.getResources().getColor(R.color.tv_66));
            tvSign.setBackgroundResource(R.drawable.shape_task_sign);
        } else {
            tvSign.setText("立即签到");
            tvSign.setTextColor(mContext.getResources().getColor(R.color.white));
            tvSign.setBackgroundResource(R.drawable.shape_task_sign_no);
        }
    }

    /**
     * 获取签到任务信息
     */
    private void doNetTaskInfo() {
        RetrofitHelper.getInstance().getApiService().getTaskInfo()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, false, new MyNewListener<BaseUpdateDataBean<ArrayList<MyTaskInfo>>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<ArrayList<MyTaskInfo>> result) {
                        // Replaces the whole task list; a failed response leaves the current list
                        // unchanged.
                        if (result.Success) mTaskAdapter.setNewData(result.getData());
                    }
                }));
    }

    /**
     * 获取观看的广告信息
     */
    private void doNetGetAdsDetails() {
        // Triggered through taskEventCallback, so the counters update only after a task event
        // reports success.
        RetrofitHelper.getInstance().getApiService().getAdsDetails()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, false, new MyNewListener<BaseUpdateDataBean<AdDetailsBean>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<AdDetailsBean> result) {
                        if (result.Success) showAdDetails(result.getData());
                    }
                }));
    }

    private void showAdDetails(AdDetailsBean data) {
        tvCurrentMonthWatchNum.setText(String.valueOf(data.getCurrentMonthCount()));
        tvLastMonthWatchNum.setText(String.valueOf(data.getLastMonthCount()));
        tvLastMonthValue.setText(String.valueOf(data.getLastMonthVValue()));
    }

    /**
     * 领取任务奖励
     */
    private void doNetGetTaskBonus(Integer taskId) {
        TaskBonusBody body = new TaskBonusBody();
        body.currentDate = DateTimeUtil.getCurrentTime();
        body.taskId = taskId;
        // The digest covers the date and the task id in a fixed key order. For taskId 12 the
        // hashed text is "currentDate:" plus the time string, followed by "taskId:12".
        body.encryption = Md5Utils.getMD5(String.format("currentDate:%staskId:%s", body.currentDate, body.taskId));
        RetrofitHelper.getInstance().getApiService().getTaskBonus(body)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, false, new MyNewListener<BaseUpdateDataBean<String>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<String> result) {
                        if (result.Success) {
                            DkToastUtils.showToast("领取成功");
                            // Reloads the tasks so that row states and counts show what the server
                            // now reports.
                            doNetTaskInfo();
                        }
                    }
                }));
    }

    private final BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        // requireNonNull throws if the adapter has no item at the clicked position.
        MyTaskInfo item = (MyTaskInfo) adapter.getItem(position);
        doNetGetTaskBonus(Objects.requireNonNull(item).getId());
    };

    @OnClick({R.id.ivBack, R.id.tvSign, R.id.clRule, R.id.clAds})
    public void onViewClicked(View view) {
        // Repeat taps that ClickFastUtils treats as too fast (500) are dropped before any case
        // runs. This keeps a double tap from sending two check-in or navigation actions.
        if (ClickFastUtils.isFastDoubleClick(500)) {
            Log.d("TAG", "onClick: 拦截连点");
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSign:
                /**签到操作*/
                if (signInfo != null) {
                    if (!signInfo.getTodaySignInFlag()) {
                        doNetSign();
                    }
                }
                break;
            case R.id.clAds:
                break;
            case R.id.clRule:
                ProtocolActivity.startThis(this, 7, false);
                break;
        }
    }

    private void doNetSign() {
        SignBody body = new SignBody();
        body.currentDate = DateTimeUtil.getCurrentTime();
        body.encryption = Md5Utils.getMD5(String.format("currentDate:%s", body.currentDate));
        RetrofitHelper.getInstance().getApiService().postSign(body)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, false, new MyNewListener<BaseUpdateDataBean<String>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<String> stringBaseUpdateDataBean) {
                        // The status is refetched whatever the result, so the button and streak
                        // match the server. The dialog appears only when Success is true.
                        doNetSignInfo();
                        if (stringBaseUpdateDataBean.Success) showSignDialog();
                    }
                }));
    }

    private void showSignDialog() {
        SignSuccessDialog signSuccessDialog = new SignSuccessDialog(this, "");
        signSuccessDialog.show();
    }

    private void doPlayNativeExpressAd() {

    }

    private void doPlayRewardVideo() {

    }

    /**
     * When TaskEventUtils calls onSuccess on this callback, the ad watch counters are refreshed
     * through doNetGetAdsDetails.
     */
    TaskEventUtils.TaskEventCallback taskEventCallback = this::doNetGetAdsDetails;
}
