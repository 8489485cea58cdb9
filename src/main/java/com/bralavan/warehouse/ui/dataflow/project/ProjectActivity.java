package com.bralavan.warehouse.ui.dataflow.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;

import java.util.ArrayList;

public class ProjectActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_content)
    RecyclerView mRecycler;
    EmptyDataAdapter mAdapter;


    @Override
    protected int setLayout() {
        return R.layout.activity_project;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        setTitleImage(true);
        setToolBar("战略布局");
        initRecycle();

    }


    private void initRecycle() {
        mAdapter = new EmptyDataAdapter(new ArrayList<>());
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);
        addHeadView();
        mRecycler.setAdapter(mAdapter);
    }

    private void addHeadView() {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_project_main, null);
        //buy
        AppCompatImageView btnToBuy = view.findViewById(R.id.btnToBuy);
        AppCompatImageView btnBuy = view.findViewById(R.id.btnToBuy1);
        btnToBuy.setOnClickListener((v) -> toBuyProject());
        btnBuy.setOnClickListener((v) -> toBuyProject());
        mAdapter.addHeaderView(view);
    }

    public void setToolBar(String title) {
        toolbar.setBackgroundResource(R.mipmap.bg_project_toolbar_title);
        tvToolbarCenter.setText(title);
        tvToolbarRight.setText("定单列表");
        ivToolbarLeft.setOnClickListener(v -> finish());
        tvToolbarRight.setOnClickListener((v) -> startActivity(new Intent(this, ProjectSelectedActivity.class)));
    }

    public void toBuyProject() {
        startActivity(new Intent(this, ProjectDetailsActivity.class));
        finish();
    }

}
