/*
 * Loads the whole area tree in one request, then browses it locally. mPath is a stack of opened
 * areas, and showLevel() refills the list from the top of that stack, or from the root list, and
 * rewrites the breadcrumb text. Tapping a row that has children pushes it. Back, from the toolbar
 * or the system, pops one level before the screen closes. The apply button hands the chosen area,
 * with its parent when needed, to the edit screen unless the area is already taken.
 */
package com.bralavan.warehouse.ui.dataflow.agentmap;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.updatebean.AddressBean;
import com.bralavan.warehouse.bean.updatebean.BaseExtDataBean;
import com.bralavan.warehouse.net.NetConstant;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.DkToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Link-zone areas as a list to drill through (province, city, county). "申请" on a free area opens
 * AgentMapEditActivity with the area as "bean" and, for cities and counties, the area above it as
 * "prent_bean".
 */
public class AgentMapActivity extends BaseActivity {
    private TextView tvPath;

    /**
     * Reassigned when the tree arrives; it stays empty until then.
     */
    private ArrayList<AddressBean> mRoot = new ArrayList<>();
    /**
     * The areas opened so far; the list shows the children of the last one, or mRoot.
     */
    private final ArrayList<AddressBean> mPath = new ArrayList<>();
    /**
     * The adapter holds this very list, so showLevel() changes it in place with clear and addAll
     * rather than replacing it.
     */
    private final ArrayList<AddressBean> mDataList = new ArrayList<>();
    private MyAdapter mAdapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_agent_map;
    }

    @Override
    public BasePresenter<?> setPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        ((TextView) findViewById(R.id.tv_toolbar_center)).setText("申请合作");
        findViewById(R.id.iv_toolbar_left).setOnClickListener(v -> onBackPressed());
        tvPath = findViewById(R.id.tv_path);
        RecyclerView mRecycler = findViewById(R.id.rv_content);
        mAdapter = new MyAdapter(mDataList);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping an area without children does nothing; only its apply button acts.
            AddressBean item = mDataList.get(position);
            if (item.getChild() != null && !item.getChild().isEmpty()) {
                mPath.add(item);
                showLevel();
            }
        });
        // Fires for tv_apply because convert() registers that view with addOnClickListener.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_apply) {
                toEdit(mDataList.get(position));
            }
        });
        initData();
    }

    private void initData() {
        // AgentType.All: every province with its cities and counties.
        RetrofitHelper.getInstance().getApiService().getAgentMap(NetConstant.AgentType.All)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(mContext, true,
                        new MyNewListener<BaseExtDataBean<ArrayList<AddressBean>, String>>() {
                            @Override
                            public void onComplete(BaseExtDataBean<ArrayList<AddressBean>, String> dataBean) {
                                // The tree is used only when the call succeeded and carried data.
                                // Otherwise the server message is shown and the list stays as it
                                // was.
                                if (Boolean.TRUE.equals(dataBean.getSuccess()) && dataBean.getData() != null) {
                                    mRoot = dataBean.getData();
                                    // Clearing the path makes the new tree show from its top
                                    // level.
                                    mPath.clear();
                                    showLevel();
                                } else {
                                    DkToastUtils.showToast(dataBean.getMessage());
                                }
                            }
                        }));
    }

    private void showLevel() {
        mDataList.clear();
        // An area is pushed only when its child list is non-empty, so the top of mPath always has
        // children to show.
        mDataList.addAll(mPath.isEmpty() ? mRoot : mPath.get(mPath.size() - 1).getChild());
        mAdapter.notifyDataSetChanged();
        // Breadcrumb example: with province A and city B opened it reads 全国 > A > B.
        StringBuilder path = new StringBuilder("全国");
        for (AddressBean bean : mPath) {
            path.append(" > ").append(bean.getAgentName());
        }
        tvPath.setText(path.toString());
    }

    private void toEdit(AddressBean item) {
        // An area with buy true already has a partner, so it is refused with a toast; convert()
        // also hides its apply button.
        if (Boolean.TRUE.equals(item.getBuy())) {
            DkToastUtils.showToast("该区域已有合作伙伴");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", item);
        // For agentType 20 or more, the top of mPath is the area whose children are listed, which
        // is the parent of the tapped one. In a province's city list, for example, it is that
        // province.
        if (item.getAgentType() != null && item.getAgentType() >= 20 && !mPath.isEmpty()) {
            bundle.putSerializable("prent_bean", mPath.get(mPath.size() - 1));
        }
        startActivity(new Intent(this, AgentMapEditActivity.class).putExtras(bundle));
    }

    @Override
    public void onBackPressed() {
        // Back pops one opened level at a time and leaves the screen only from the top level.
        if (mPath.isEmpty()) {
            super.onBackPressed();
        } else {
            mPath.remove(mPath.size() - 1);
            showLevel();
        }
    }

    static class MyAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

        MyAdapter(List<AddressBean> data) {
            super(R.layout.item_agent_map, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressBean item) {
            // A null agentType is labelled as type 0.
            int type = item.getAgentType() == null ? 0 : item.getAgentType();
            helper.setText(R.id.tv_name, String.format("%s（%s）", item.getAgentName(), DataUtils.getAgentType2String(type)));
            boolean bought = Boolean.TRUE.equals(item.getBuy());
            helper.setText(R.id.tv_state, bought ? "已合作" : "可申请");
            helper.getView(R.id.tv_apply).setVisibility(bought ? View.GONE : View.VISIBLE);
            // The arrow is made INVISIBLE rather than GONE, so rows without children keep its
            // space and line up with the others.
            helper.getView(R.id.tv_arrow).setVisibility(item.getChild() != null && !item.getChild().isEmpty() ? View.VISIBLE : View.INVISIBLE);
            helper.addOnClickListener(R.id.tv_apply);
        }
    }
}
