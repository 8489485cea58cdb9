/*
 * Presents the user's level dashboard and acts as a menu into related screens. init sends the
 * profile request and the current-figures request without either waiting on the other. The profile
 * fills the avatar, level badge and name. A successful figures response fills three counters and
 * only then requests the list of all levels, because building the level carousel reads the user's
 * current level from those figures. The carousel opens on the user's level, and tapping an entry
 * shows a dialog with that level's description; every other tap in onClick finishes the screen or
 * starts another activity.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.DataFlowMainBean;
import com.bralavan.warehouse.bean.UserInfoBean;
import com.bralavan.warehouse.bean.updatebean.BaseExtDataBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.dataflow.adapter.DataFlowMainAdapter;
import com.bralavan.warehouse.ui.dataflow.agentmap.AgentMapMainActivity;
import com.bralavan.warehouse.ui.dataflow.contract.ContractListActivity;
import com.bralavan.warehouse.ui.dataflow.cooling.CoolingListActivity;
import com.bralavan.warehouse.ui.dataflow.project.ProjectActivity;
import com.bralavan.warehouse.ui.dataflow.receipt.ReceiptListActivity;
import com.bralavan.warehouse.ui.dataflow.util.GalleryLayoutManager;
import com.bralavan.warehouse.ui.dataflow.util.ScaleTransformer;
import com.bralavan.warehouse.utils.DKAlertHelper;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.glide.GlideUtils;

import java.util.List;

public class DataFlowMainActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rv_dataflow)
    RecyclerView rvDataflow;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_shujuliuliang)
    LinearLayout llShujuliuliang;
    @BindView(R.id.ll_chuangyefuchi)
    LinearLayout llChuangyefuchi;
    @BindView(R.id.ll_wujielingshou)
    LinearLayout llWujielingshou;
    @BindView(R.id.ll_liulinagyuding)
    LinearLayout llLiulinagyuding;
    @BindView(R.id.tv_dangqianv)
    TextView tvDangqianv;
    @BindView(R.id.tv_xiagev)
    TextView tvXiagev;
    @BindView(R.id.tv_kaohev)
    TextView tvKaohev;
    @BindView(R.id.tv_userinfo)
    TextView tvUserinfo;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.linearLayout10)
    LinearLayout linearLayout10;
    @BindView(R.id.linearLayout12)
    LinearLayout linearLayout12;
    @BindView(R.id.linearLayout13)
    LinearLayout linearLayout13;
    @BindView(R.id.imageView34)
    ImageView imageView34;
    Dialog dialog;

    /**
     * Set by getDataCurrent on code 200 and null until then. initDataFlowMain and initRecycleView
     * read it, so both run only from that success path.
     */
    private DataFlowMainBean.BodyBean mBodyBean = null;

    /**
     * Profile from the last successful user-info response.
     */
    private UserInfoBean mUserInfoBean;

    @Override
    protected int setLayout() {
        return R.layout.activity_dataflow_main;
    }

    @Override
    protected void init(Bundle bundle) {
        // Lays the status bar over the layout with alpha 0 and switches it to light mode so its
        // icons stay dark.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        // INVISIBLE hides the user-info text but keeps its space in the layout.
        tvUserinfo.setVisibility(View.INVISIBLE);
        httpUserInfo();
        getDataCurrent();
    }

    @OnClick({R.id.iv_back, R.id.tv_userinfo, R.id.ll_contract, R.id.ll_receipt, R.id.ll_shujuliuliang, R.id.ll_service_fork,
            R.id.ll_wujielingshou, R.id.ll_chuangyefuchi, R.id.ll_link_area, R.id.ll_liulinagyuding, R.id.ll_cooling,
            R.id.llTakeout})
    public void onClick(View view) {
        // Each tile id maps to one screen, started without extras; the back icon finishes this
        // one.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_contract:
                startActivity(new Intent(this, ContractListActivity.class));
                break;
            case R.id.ll_receipt:
                startActivity(new Intent(this, ReceiptListActivity.class));
                break;
            case R.id.ll_shujuliuliang:
                startActivity(new Intent(this, DataFlowVActivity.class));
                break;
            case R.id.ll_service_fork:
                startActivity(new Intent(this, ProjectActivity.class));
                break;
            case R.id.ll_wujielingshou:
                startActivity(new Intent(this, RetailRevenueActivity.class));
                break;
            case R.id.ll_chuangyefuchi:
                startActivity(new Intent(this, MyEPSSupportActivity.class));
                break;
            case R.id.ll_link_area:
                startActivity(new Intent(this, AgentMapMainActivity.class));
                break;
            case R.id.ll_liulinagyuding:
                startActivity(new Intent(this, FlowScheduledActivity.class));
                break;
            case R.id.ll_cooling:
                startActivity(new Intent(this, CoolingListActivity.class));
                break;
            case R.id.llTakeout:
                startActivity(new Intent(this, TakeOutManageActivity.class));
                break;
        }
    }

    public void httpUserInfo() {
        RetrofitHelper.getInstance().getApiService()
                .userInfo().compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(mContext, getClass(), false, new DkListenerV1<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean userInfoBean, String code, String message) {
                        mUserInfoBean = userInfoBean;
                        GlideUtils.setImageHeader(mContext, userInfoBean.avatarUrl, ivHead);
                        GlideUtils.setLevelWithUrl(mContext, userInfoBean.levelPic, ivLevel);
                        tvName.setText(userInfoBean.trueName);
                    }

                    @Override
                    public void onFailure(UserInfoBean userInfoBean, String code, String message) {
                        // A failure only shows a toast, and the header keeps its layout defaults.
                        DkToastUtils.showToast("httpUserInfo-error");
                    }
                }));
    }

    public void getDataFlowMain() {
        RetrofitHelper.getInstance().getApiService()
                .getAllLevel()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, false, new MyNewListener<BaseExtDataBean<List<DataFlowMainBean.BodyBean.CurrentUserLevelBean>, String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<List<DataFlowMainBean.BodyBean.CurrentUserLevelBean>, String> dataBean) {
                        // Only a successful response builds the carousel; otherwise the list stays
                        // empty.
                        if (dataBean.getSuccess()) {
                            List<DataFlowMainBean.BodyBean.CurrentUserLevelBean> data = dataBean.getData();
                            initRecycleView(data);
                        }
                    }
                }));

    }

    public void getDataCurrent() {
        RetrofitHelper.getInstance().getApiService()
                .getDataFlowMain()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, true, new MyNewListener<DataFlowMainBean>() {
                    @Override
                    public void onComplete(DataFlowMainBean bean) {
                        // Only code 200 stores the figures and triggers the level request, which
                        // is what lets initRecycleView rely on mBodyBean being set.
                        if (bean.code == 200) {
                            mBodyBean = bean.body;
                            initDataFlowMain();
                            getDataFlowMain();
                        }
                    }
                }));
    }

    public void initDataFlowMain() {
        // Each counter shows its value with a V suffix, e.g. a value of 3 shows as 3V. tvKaohev
        // gets NextMinGroupV, tvDangqianv gets GroupV and tvXiagev gets NextGroupV.
        tvKaohev.setText(String.format("%sV", mBodyBean.NextMinGroupV));
        tvDangqianv.setText(String.format("%sV", mBodyBean.GroupV));
        tvXiagev.setText(String.format("%sV", mBodyBean.NextGroupV));
    }

    public void initRecycleView(List<DataFlowMainBean.BodyBean.CurrentUserLevelBean> list) {
        // 默认选中当前用户等级所在的位置（从 0 开始）
        int defaultCurrentItem = 0;
        // Scans the whole list without stopping, so if several entries share the user's level the
        // last one wins; with no match, or an empty list, index 0 stays selected. Example: levels
        // L1, L2, L3 with the user at L2 give index 1.
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).Level.equals(mBodyBean.CurrentUserLevel.Level)) {
                defaultCurrentItem = j;
            }
        }
        GalleryLayoutManager gm = new GalleryLayoutManager(0);
        // 绑定 RecyclerView，并选中当前等级
        gm.attach(rvDataflow, defaultCurrentItem);
        gm.setItemTransformer(new ScaleTransformer());

        // The adapter gets the same selected index as the layout manager, so both start on the
        // user's level.
        DataFlowMainAdapter dataFlowMainAdapter = new DataFlowMainAdapter(list, defaultCurrentItem);
        rvDataflow.setAdapter(dataFlowMainAdapter);
        // The tap callback ignores null entries.
        dataFlowMainAdapter.getItemPosition(((position, entity) -> {
            if (entity != null) {
                showDescription(entity);
            }
        }));
    }


    private void showDescription(DataFlowMainBean.BodyBean.CurrentUserLevelBean entity) {
        // The dialog is stored in the field because the positive button's lambda dismisses it
        // through that field. By the time the button can be tapped, the field holds the shown
        // dialog.
        dialog = new DKAlertHelper.DKBuilderHelper(this, true)
                .setTitle(String.format("%s等级权益", entity.LevelName))
                .setMessage(entity.Description)
                .setSureText("确定")
                .setSureTextColor(Color.parseColor("#FFC90006"))
                .setOnPositiveClickListener(view -> dialog.dismiss())
                .show(300);
    }
}
