/*
 * Shows the store's complaint orders in a list filtered by a four-tab status bar. init styles the
 * toolbar, builds the tabs and loads the default status. Each tab selection stores a status string
 * in mStatus and repeats the request, and each successful response replaces mBean and feeds its
 * body to the adapter. The adapter is built on the first response and reused afterwards, and row
 * clicks read from mBean, so mBean and the adapter's data must stay the same list. Row buttons
 * open the appeal, consultation history or detail screen, depending on the complaint's numeric
 * state.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.UNI02ComplaintBean;
import com.bralavan.warehouse.bean.UNI02GetComplaintReqeustBody;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.mine.store.adapter.UNI02Complaint0rderListAdapter;
import com.bralavan.warehouse.utils.ClickUtil;

public class UNI02ComplaintActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tl_complaint)
    TabLayout tlComplaint;
    @BindView(R.id.rv_complaint_order)
    RecyclerView rvComplaintOrder;

    /**
     * Holds the latest response with code 200; it stays null until the first such response
     * arrives.
     */
    private UNI02ComplaintBean mBean = null;
    /**
     * The status string sent as complainState; it starts at the value that matches the first tab.
     */
    private String mStatus = "default";

    private UNI02Complaint0rderListAdapter mAdapter = null;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_complaint;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        tvToolbarCenter.setText("投诉管理");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_jiantou);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        
        initTabLayout();
        // The listener is added only after the tabs exist, so selecting the first tab while adding
        // it triggers no listener, and the first load has to be requested here.
        getComplaintDate();
    }

    @OnClick({R.id.ll_toolbar_left, R.id.ll_toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回按钮
            case R.id.ll_toolbar_left:
                finish();
                break;
        }
    }

    /**
     * 初始化tabLayout
     */
    public void initTabLayout() {
        tlComplaint.addTab(tlComplaint.newTab().setText("全部"));
        tlComplaint.addTab(tlComplaint.newTab().setText("待处理"));
        tlComplaint.addTab(tlComplaint.newTab().setText("已完成"));
        tlComplaint.addTab(tlComplaint.newTab().setText("已撤销"));
        tlComplaint.setTabIndicatorFullWidth(false);

        tlComplaint.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps tab position to status: 0 is default, 1 is doing, 2 is finish, and any
                // other position (here 3) is cancel.
                if (tab.getPosition() == 0) {
                    mStatus = "default";
                    getComplaintDate();
                } else if (tab.getPosition() == 1) {
                    mStatus = "doing";
                    getComplaintDate();
                } else if (tab.getPosition() == 2) {
                    mStatus = "finish";
                    getComplaintDate();
                } else {
                    mStatus = "cancel";
                    getComplaintDate();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected does not reload the list.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * 获取投诉订单数据
     */
    public void getComplaintDate() {
        UNI02GetComplaintReqeustBody bodyBean = new UNI02GetComplaintReqeustBody();
        bodyBean.complainState = mStatus;
        // The request goes through the shared transformer, and MyNewSubscriber hands the parsed
        // bean to onComplete; a response whose code is not 200 leaves the current list shown.
        RetrofitHelper.getInstance().getApiService().getUNI02Complaint(bodyBean).compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<UNI02ComplaintBean>() {
            @Override
            public void onComplete(UNI02ComplaintBean _bean) {
                if (_bean.code == 200){
                    mBean = _bean;
                    //接口回调成功，初始化recylerview
                    initRecycleView();
                }
            }
        }));
    }

    /**
     * 初始化RecycleView
     */
    public void initRecycleView() {
        // The first call creates the layout manager and the adapter and registers the row click
        // handler. Later calls only swap the data, so the handler is registered once.
        if (mAdapter == null) {
            mAdapter = new UNI02Complaint0rderListAdapter(mBean.body);
            rvComplaintOrder.setLayoutManager(new LinearLayoutManager(UNI02ComplaintActivity.this));
            rvComplaintOrder.setAdapter(mAdapter);
            onAdapterClick();
        } else {
            mAdapter.setNewData(mBean.body);
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * adapter的点击事件
     */
    public void onAdapterClick() {
        // ClickUtil.isFastClick(500) filters rapid repeat taps before any screen is opened.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickUtil.isFastClick(500)){
                //拦截连点
                Log.d("TAG", "onClick: 拦截连点");
                return;
            }
            // The position indexes mBean.body, which matches the adapter's rows because both were
            // set from the same list in initRecycleView.
            UNI02ComplaintBean.BodyBean bodyBean = mBean.body.get(position);
            switch (view.getId()) {
                case R.id.cd_left:
                    // State 20 opens the appeal screen, passing the id under the key refundId,
                    // which UNI02ComplaintAppealActivity reads as its complaint id. States 30 and
                    // 40 open the consultation history with the id as a string. Any other state
                    // does nothing on the left button.
                    if (bodyBean.complainState == 20) {
                        Intent refund = new Intent(UNI02ComplaintActivity.this, UNI02ComplaintAppealActivity.class).putExtra("refundId", mBean.body.get(position).complainId);
                        startActivity(refund);
                    } else if (bodyBean.complainState == 30 || bodyBean.complainState == 40) {
                        UNI02ConsultativeHistoryActivity.startThis(mContext,mBean.body.get(position).complainId+"");
                    }
                    break;
                case R.id.cd_right:
                    // The right button opens the detail screen whatever the complaint's state.
                    Intent refundDetails = new Intent(UNI02ComplaintActivity.this, UNI02ComplaintDetailActivity.class).putExtra("complainId", bodyBean.complainId);
                    startActivity(refundDetails);
                    break;
            }

        });

    }
}
