/*
 * Shows a fixed one-row menu built locally, with no network call, and opens
 * PaymentOfGoodsWithdrawActivity when a row is tapped. init styles the toolbar and then calls
 * initRecycler. initRecycler fills mData through initData before the adapter is created over that
 * list. The shared item listener ignores taps whose item is null.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.bean.ShopInnerBean;
import com.bralavan.warehouse.ui.dataflow.adapter.TakeOutManageAdapter;

import java.util.ArrayList;
import java.util.List;

public class TakeOutManageActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    private TakeOutManageAdapter mAdapter;
    /**
     * Built by initData; the adapter is constructed over this list, so it must exist first.
     */
    private List<ShopInnerBean> mData;


    @Override
    protected int setLayout() {
        return R.layout.activity_take_out_manage;
    }

    @OnClick({R.id.ll_toolbar_left})
    public void onClick() {
        finish();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        tvToolbarCenter.setText("转出");
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvToolbarCenter.setTextColor(ContextCompat.getColor(this, R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        initRecycler();
    }

    /**
     * Every non-null item opens the same screen; the tapped item's content is not passed on.
     */
    BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // getItem can return null for a position outside the list, hence the guard.
            ShopInnerBean data = (ShopInnerBean) adapter.getItem(position);
            if (data == null)
                return;
            PaymentOfGoodsWithdrawActivity.startThis(TakeOutManageActivity.this);
        }
    };

    private void initRecycler() {
        // Must run before the adapter constructor, which takes mData.
        initData();
        mAdapter = new TakeOutManageAdapter(mData);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list does not send nested-scroll events to a
        // scrolling parent.
        mRecycler.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecycler.setAdapter(mAdapter);
    }

    private void initData() {
        mData = new ArrayList<>();
        // Single entry made of an icon resource and its label text.
        mData.add(new ShopInnerBean(R.mipmap.ic_take_out_profit, "货款转出"));
    }
}
