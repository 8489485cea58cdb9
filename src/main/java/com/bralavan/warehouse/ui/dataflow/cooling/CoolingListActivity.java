package com.bralavan.warehouse.ui.dataflow.cooling;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.CoolingPeriodBean;
import com.bralavan.warehouse.bean.body.CoolingPeriodSkipBody;
import com.bralavan.warehouse.bean.updatebean.BaseExtDataBean;
import com.bralavan.warehouse.bean.updatebean.BaseListDataBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.dataflow.receipt.ReceiptListActivity;
import com.bralavan.warehouse.utils.DKAlertHelper;
import com.bralavan.warehouse.utils.DkToastUtils;

import java.util.ArrayList;

public class CoolingListActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.rv_content)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    private CoolingAdapter mAdapter;
    private final ArrayList<CoolingPeriodBean> mDataList = new ArrayList<>();
    private boolean isRefresh = false;

    @Override
    protected int setLayout() {
        return R.layout.activity_cool_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        setToolBar("冷静期列表");
        initData();
        initRecycle();
    }

    private void initRecycle() {
        mRefresh.setColorSchemeColors(getResources().getColor(R.color.tv_grey));
        mRefresh.setOnRefreshListener(onRefreshListener);
        mAdapter = new CoolingAdapter(mDataList);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
        mRecycler.setAdapter(mAdapter);
    }

    private void initData() {
        doNet();
    }

    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        if (isRefresh) {
            return;
        }
        isRefresh = true;
        doNet();
    };

    /**
     * 添加Adapter的child点击事件
     */
    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, i) -> {
        if (view.getId() == R.id.tvCancelCooling) {
            toCancelCooling( (CoolingPeriodBean) adapter.getData().get(i));

        }
    };

    /**
     * 请求
     */
    private void doNet() {
        RetrofitHelper.getInstance()
                .getApiService()
                .getCoolingPeriodListByUser()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(mContext, true, new MyNewListener<BaseListDataBean<CoolingPeriodBean>>() {
                    @Override
                    public void onComplete(BaseListDataBean<CoolingPeriodBean> beanBaseDataBean) {

                        if (isRefresh) {
                            mDataList.clear();
                            mRefresh.setRefreshing(false);
                            isRefresh = false;
                        }
                        mDataList.addAll(beanBaseDataBean.getData());
                        mAdapter.notifyDataSetChanged();
                        if (mDataList.isEmpty()) {
                            mAdapter.setEmptyView(R.layout.layout_empty_normal, mRecycler);
                        }
                    }
                }));

    }

    private void doItemNet(CoolingPeriodBean data) {
        CoolingPeriodSkipBody body = new CoolingPeriodSkipBody();
        body.OrderSn = data.getOrderMixId();
        RetrofitHelper.getInstance().getApiService()
                .coolingPeriodSkip(data.getOrderMixId())
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(mContext, true, new MyNewListener<BaseExtDataBean<String,String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<String, String> stringStringBaseExtDataBean) {
                        // reload the whole list instead of appending to it
                        isRefresh = true;
                        doNet();
                        DkToastUtils.showToast(stringStringBaseExtDataBean.getMessage() == null ? "申请成功！" : stringStringBaseExtDataBean.getMessage());
                    }
                }));
    }

    Dialog dialog = null;
    private void toCancelCooling(CoolingPeriodBean data) {
        dialog = new DKAlertHelper.DKBuilderHelper(mContext, false)
                .setTitle("提示")
                .setMessage("您确定申请无需冷静期吗？")
                .setSureText("去申请")
                .setSureTextColor(Color.parseColor("#FFA0CE3B"))
                .setCancelText("取消")
                .setOnPositiveClickListener(v -> {
                    doItemNet(data);
                    dialog.dismiss();
                })
                .setOnNagetiveClickListener(v -> dialog.dismiss()).show(300);
    }

    public void setToolBar(String title) {
        tvToolbarCenter.setText(title);
        ivToolbarLeft.setOnClickListener(v -> finish());
        tvToolbarCenter.setOnClickListener(v -> startActivity(new Intent(this, ReceiptListActivity.class)));
    }
}
