/*
 * Goods management screen that loads a goods list from the server and shows it in a RecyclerView.
 * Three tabs choose the status string sent with the search text, and a successful response
 * replaces mBodyBean and builds or refreshes the adapter. The row status buttons and the bulk
 * status button both post commonIds with a target goodsState, then reload the current tab. mStatus
 * and index carry the chosen tab between the tab listener and the upload callback, and each item's
 * isCheck flag in mBodyBean is the selection state the adapter and the handlers share.
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.bralavan.warehouse.bean.RequestResutleBaseBean;
import com.bralavan.warehouse.bean.UNI02GoodsManagerBean;
import com.bralavan.warehouse.bean.UNI02UpLoadGoodsRequestBody;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.mine.store.adapter.UNI02GoodsManageListAdapter;
import com.bralavan.warehouse.utils.DkToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UNI02GoodsManageActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tl_guarantee)
    TabLayout tlGuarantee;
    @BindView(R.id.rv_goodsmanager)
    RecyclerView rvGoodsManager;
    @BindView(R.id.et_sousuo)
    EditText etSearch;

    @BindView(R.id.ck_allcheck)
    CheckBox ckAllCheck;
    @BindView(R.id.tv_goods_status)
    TextView tvGoodsStatus;
    @BindView(R.id.ll_checkall)
    LinearLayout llCheckAll;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;

    /**
     * Created only on the first successful load; later loads reuse it, so the listeners in
     * checkCBStatus and onAdapterChildClick are registered once.
     */
    private UNI02GoodsManageListAdapter mAdapter = null;
    /**
     * Null until the first response with code 200, then replaced by model.body on every successful
     * load; the select-all, bulk and row handlers all read selection from these items.
     */
    private List<UNI02GoodsManagerBean.BodyBean> mBodyBean = null;

    /**
     * Scratch counter for checkCBStatus; it is reset to 0 after each count so the next count
     * starts clean.
     */
    private int checkCount = 0;

    /**
     * Position of the selected tab (0 all, 1 on sale, 2 in warehouse); the upload callback uses it
     * to choose which status to reload.
     */
    private int index = 0;

    /**
     * Status string passed to getUNI02GoodsManager; the tab listener and the upload callback set
     * it to "default", "online" or "offline".
     */
    private String mStatus = "default";

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_goods_manage;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        tvToolbarCenter.setText("商品管理");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_jiantou);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        // The first load runs here with "default" and the current search text; the tab listener is
        // attached later in initTabLayout, so adding the first tab does not trigger a second load.
        getGoodsInfo();
        llCheckAll.setVisibility(View.GONE);
        initTabLayout();

        // A load runs only for the search action with non-empty text and the event is consumed;
        // any other case shows the toast and returns false so default editor handling goes on.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // 判断是否为点击搜索键
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(etSearch.getText().toString()))
            {
                getGoodsInfo();
                return true;
            } else {
                DkToastUtils.showToast("请输入搜索关键字");
            }
            return false;
        });
    }

    @OnClick({R.id.ck_allcheck, R.id.tv_goods_status, R.id.ll_toolbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.ck_allcheck:
                // Before the first successful load there is no list or adapter, so select-all does
                // nothing.
                if (mBodyBean == null || mAdapter == null) {
                    break;
                }
                for (int i = 0; i < mBodyBean.size(); i++) {
                    // Copies the checkbox state onto every item, then redraws all rows.
                    mBodyBean.get(i).isCheck = ckAllCheck.isChecked();
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_goods_status:

                List<Integer> mList = new ArrayList<>();

                int state = 0;
                // Collects the ids of checked items; the target state is the opposite of the last
                // checked item's goodsState, e.g. checked items with goodsState 1 then 0 give
                // state 1.
                for (int i = 0; i < mBodyBean.size(); i++) {
                    if (mBodyBean.get(i).isCheck) {
                        mList.add(mBodyBean.get(i).commonId);
                        state = mBodyBean.get(i).goodsState == 0 ? 1 : 0;
                    }
                }
                // With nothing checked only a toast is shown and no request is sent.
                if (mList.isEmpty()) {
                    DkToastUtils.showToast("请选择商品");
                    break;
                }
                setGoodsUpLoad(mList, state);
                break;
        }
    }

    /**
     * 全选按钮
     */
    public void checkCBStatus() {
        // Each time the adapter reports a check change, the checked items are counted and
        // select-all is ticked only when every item is checked, e.g. 2 of 3 gives unchecked; an
        // empty list gives 0 == 0 and ticks it.
        mAdapter.getChecked(isChecked -> {
            for (int i = 0; i < mBodyBean.size(); i++) {
                if (mBodyBean.get(i).isCheck) {
                    checkCount++;
                }
            }
            ckAllCheck.setChecked(checkCount == mBodyBean.size());
            checkCount = 0;
        });
    }

    /**
     * 上下架的点击事件
     */
    public void onAdapterChildClick() {
        // A row's status button sends just that item: goodsState 0 is sent as 1, any other value
        // as 0, the same flip the bulk button uses.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_goods_status:
                    //上下架
                    List<Integer> mList = new ArrayList<>();
                    mList.add(mBodyBean.get(position).commonId);
                    if (mBodyBean.get(position).goodsState == 0) {
                        setGoodsUpLoad(mList, 1);
                    } else {
                        setGoodsUpLoad(mList, 0);
                    }
                    break;
            }
        });
    }

    /**
     * 初始化tablayout
     */
    public void initTabLayout() {
        // The order of these tabs fixes the position mapping used by the listener and by
        // setGoodsUpLoad: 0 "default", 1 "online", 2 "offline".
        tlGuarantee.addTab(tlGuarantee.newTab().setText("全部"));
        tlGuarantee.addTab(tlGuarantee.newTab().setText("正在出售的商品"));
        tlGuarantee.addTab(tlGuarantee.newTab().setText("仓库中的商品"));
        tlGuarantee.setTabIndicatorFullWidth(false);
        tlGuarantee.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stored before the reload so a later upload can reload the same tab.
                index = tab.getPosition();
                if (tab.getPosition() == 0) {
                    mStatus = "default";
                    getGoodsInfo();
                    llCheckAll.setVisibility(View.GONE);
                } else {
                    if (tab.getPosition() == 1) {
                        //正在出售
                        mStatus = "online";
                        getGoodsInfo();
                        llCheckAll.setVisibility(View.VISIBLE);
                        // Select-all is cleared on each tab change, and the bulk button text is
                        // set to match the tab.
                        ckAllCheck.setChecked(false);
                        tvGoodsStatus.setText("下架");
                    } else {
                        //仓库中的商品
                        mStatus = "offline";
                        getGoodsInfo();
                        llCheckAll.setVisibility(View.VISIBLE);
                        ckAllCheck.setChecked(false);
                        tvGoodsStatus.setText("上架");
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * 获取数据
     */
    public void getGoodsInfo() {
        // The request uses the current mStatus and search text; only code 200 replaces the list,
        // so other codes leave the previous rows on screen.
        RetrofitHelper.getInstance().getApiService().getUNI02GoodsManager(mStatus,etSearch.getText().toString())
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<UNI02GoodsManagerBean>() {
                    @Override
                    public void onComplete(UNI02GoodsManagerBean model) {
                        if (model.code == 200) {
                            mBodyBean = model.body;
                            initRecycleView();
                        }
                    }
                }));
    }

    /**
     * 显示商品管理信息
     */
    public void initRecycleView() {
        // The first call builds the adapter and registers the check and row listeners; later calls
        // switch the adapter's check mode (true on the "online" and "offline" tabs, false on
        // "default"), swap in the new list and clear select-all.
        if (mAdapter == null) {
            mAdapter = new UNI02GoodsManageListAdapter(mBodyBean);
            rvGoodsManager.setLayoutManager(new LinearLayoutManager(this));
            rvGoodsManager.setAdapter(mAdapter);
            checkCBStatus();
            onAdapterChildClick();
        } else {
            mAdapter.setCheckStatus(!mStatus.contains("default"));
            mAdapter.setNewData(mBodyBean);
            mAdapter.notifyDataSetChanged();
            ckAllCheck.setChecked(false);
        }
    }

    /**
     * 商品上下架
     */
    public void setGoodsUpLoad(List<Integer> list, int state) {
        // The request body carries the chosen commonIds and the target goodsState.
        UNI02UpLoadGoodsRequestBody body = new UNI02UpLoadGoodsRequestBody();
        body.commonIds = list;
        body.goodsState = state;
        RetrofitHelper.getInstance().getApiService().uploadUNI02Goods(body)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<RequestResutleBaseBean>() {
                    @Override
                    public void onComplete(RequestResutleBaseBean model) {
                        // The server message is shown whatever the code; only code 200 reloads the
                        // tab stored in index.
                        DkToastUtils.showToast(model.msg);
                        if (model.code == 200) {
                            if(index == 0){
                                mStatus = "default";
                                getGoodsInfo();
                            }else if(index == 1){
                                mStatus = "online";
                                getGoodsInfo();
                            }else{
                                mStatus = "offline";
                                getGoodsInfo();
                            }
                        }
                    }
                }));
    }

}
