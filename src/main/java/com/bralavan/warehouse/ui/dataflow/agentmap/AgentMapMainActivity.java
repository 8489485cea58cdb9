/*
 * Shows a list screen with five tabs in the list's header; tabs 0 to 3 fill the list with nodes
 * parsed from the bundled `nodes.json` asset, and tab 4 opens `ProjectActivity`. `init` sets the
 * toolbar, starts the network request and builds the list, with the tab header and the apply
 * footer. When the request succeeds, `dealData` parses the asset into `nodeBean`, overwrites the
 * first entry of the province, city and area lists with the response text, and fills the list for
 * the selected tab. `mDataList` is the same list the adapter holds, so each change to it is
 * followed by `notifyDataSetChanged`.
 */
package com.bralavan.warehouse.ui.dataflow.agentmap;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvera.bralavan.modules.agentmap.bean.NodeBean;
import com.google.android.material.tabs.TabLayout;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.AgentHasBean;
import com.bralavan.warehouse.bean.updatebean.BaseExtDataBean;
import com.bralavan.warehouse.net.NetConstant;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.dataflow.project.ProjectActivity;
import com.bralavan.warehouse.utils.DKAlertHelper;
import com.bralavan.warehouse.utils.LocalJsonResolutionUtils;
import com.bralavan.warehouse.view.DragView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AgentMapMainActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.rv_content)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SwipeRefreshLayout mRefresh;
    /**
     * Not bound by ButterKnife, because the tab layout lives in the inflated header view;
     * `addHeadView` assigns it.
     */
    TabLayout mTab;
    /**
     * Comes from the inflated footer view and is assigned in `addFootView`, so it is null until
     * `initRecycle` runs.
     */
    TextView tvApply;
    @BindView(R.id.dvNote)
    DragView dragView;

    /**
     * Indexed by tab position 0 to 4, in parallel with `tabImg`; `initTab` loops over this array's
     * length, so `tabImg` needs at least as many entries.
     */
    private final String[] tabStr = {"大区链接区", "省链接区", "市链接区", "县(区)链接区", "乡镇链接服务节点"};
    private final int[] tabImg = {R.mipmap.tab_agent_map_main_region, R.mipmap.tab_agent_map_main_province, R.mipmap.tab_agent_map_main_city, R.mipmap.tab_agent_map_main_area, R.mipmap.tab_agent_map_main_town};
    /**
     * Handed to the adapter's constructor and changed in place, so clearing or refilling it
     * changes what the adapter shows.
     */
    private final ArrayList<NodeBean.NodeItemDTO> mDataList = new ArrayList<>();
    private MyAdapter mAdapter;
    /**
     * Null until the first successful response, and the tab listener skips filling the list while
     * it is null.
     */
    private NodeBean nodeBean;
    private String hintContent = "星辰公司一直秉持以“打造公平贸易，推动社会诚信”为企业核心使命、理念；为各行各业的经营者、创业者赋能加持，提供整套解决方案的战略定位。以“去平台中心化、分布式经营，以星辰数字店为中心，以Uni系列星辰云仓作为后盾。运用不可篡改的区块链底层数据溯源技术原理，从架构的根本上帮助星辰数字店解决经营和数据安全问题”为经营策略；打造全球无边界公平贸易时空链诚信生态，帮助全球的经营者、创业者实现无边界经营、无边界创业为共同愿景。\n" +
            "现正式隆重启动“链接区”合作计划！各地链接区的设立，将为更好的服务当地的合作星辰数字店长与各行各业的商户，更好的完善公司管理体系与服务体系，打下坚实的基础，我们愿意与更多有着巨大社会责任感的优秀企业共同携手，帮助各行各业数字化转型升级，协同打造数据流量价值体系，构建商群诚信生态，实现无边界经营创业。\n";
    /**
     * Held in a field so that the button lambdas in `showHintDialog` can dismiss it; they read it
     * when clicked, after `show` has assigned it.
     */
    Dialog dialog;
    private final TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> onTabSelectedListener = new TabLayout.OnTabSelectedListener() {

        /**
         *选中tab
         */
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Clearing first means tab 4, which returns early, leaves an empty list behind.
            mDataList.clear();
            // The apply footer button shows only for tabs 1 to 3.
            if (tab.getPosition() == 0 || tab.getPosition() == 4) {
                tvApply.setVisibility(View.GONE);
            } else {
                tvApply.setVisibility(View.VISIBLE);
            }
            // Tab 4 skips the selected-tab styling; `onRestart` later moves the selection back to
            // tab 3.
            if (tab.getPosition() == 4) {//乡镇链接区，跳转界面
                startActivity(new Intent(AgentMapMainActivity.this, ProjectActivity.class));
                mAdapter.notifyDataSetChanged();
                return;
            }

            TextView view = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tvTab);
            view.setTextSize(14);
            view.setTypeface(Typeface.DEFAULT_BOLD);
            view.setTextColor(Objects.requireNonNull(getResources()).getColor(R.color.tv_black_all));
            // Before the response arrives, selecting a tab leaves the list empty; `dealData` fills
            // it later for whichever tab is selected then.
            if (nodeBean == null) return;
            addTabNodes(tab.getPosition());
            mAdapter.notifyDataSetChanged();
        }

        /**
         * 未选中tab
         */
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // The deselected style (13, regular) differs from the 14 that `addTab` gives non-first
            // tabs, so a tab's size changes after its first selection.
            TextView view = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tvTab);
            view.setTextSize(13);
            view.setTypeface(Typeface.DEFAULT);
            view.setTextColor(Objects.requireNonNull(getResources()).getColor(R.color.tv_black_all));

        }

        /**
         * 再次选中tab
         */
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // Reselecting a tab jumps to the last adapter position; the adapter's count includes
            // its header and footer rows.
            mRecycler.scrollToPosition(((mAdapter.getItemCount() - 1)));
        }
    };
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Scrolling toward later items (`dy > 0`) hides the floating note view; any other
            // scroll, including `dy == 0`, shows it again.
            if (dy > 0) {
                dragView.setVisibility(View.GONE);
            } else {
                dragView.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.activity_agent_map_main;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from `ProjectActivity` leaves tab 4 selected; selecting tab 3 fires
        // `onTabUnselected` for tab 4 and `onTabSelected` for tab 3, which reloads the area nodes.
        // `mTab` is checked because it exists only after `initRecycle`.
        if (mTab != null && mTab.getSelectedTabPosition() == 4) {
            //再次进入该页面，选中tab需还原
            Objects.requireNonNull(mTab.getTabAt(3)).select();
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        setToolBar("链接区");
        // `dealData` uses `mTab` and `mAdapter`, which `initRecycle` creates, so the response must
        // not be handled before `initRecycle` has run.
        initData();
        initRecycle();
    }

    @OnClick({R.id.dvNote})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dvNote:
                showHintDialog();
                break;
        }
    }

    /**
     * Tabs are added before the listener is attached; `TabLayout` selects the first tab added
     * without calling this listener, so `addTab` styles tab 0 as selected by hand.
     */
    private void initTab() {
        for (int i = 0; i < tabStr.length; i++) {
            addTab(i);
        }
        mTab.addOnTabSelectedListener(onTabSelectedListener);
    }

    private void addTab(int i) {
        TabLayout.Tab tab = mTab.newTab();
        View view = LayoutInflater.from(this).inflate(R.layout.tab_text_img, null);
        ImageView ivTab = view.findViewById(R.id.ivTab);
        TextView tvTab = view.findViewById(R.id.tvTab);
        tvTab.setText(tabStr[i]);
        ivTab.setBackground(Objects.requireNonNull(mContext).getResources().getDrawable(tabImg[i]));

        // Matches the automatic selection of the first tab added, which happens without the
        // listener.
        if (i == 0) {
            tvTab.setTextSize(15);
            tvTab.setTypeface(Typeface.DEFAULT_BOLD);
            tvTab.setTextColor(Objects.requireNonNull(getResources()).getColor(R.color.main_color2));
        } else {
            tvTab.setTextSize(14);
            tvTab.setTypeface(Typeface.DEFAULT);
            tvTab.setTextColor(Objects.requireNonNull(getResources()).getColor(R.color.tv_black_all));
        }
        tab.setCustomView(view);

        mTab.addTab(tab);
    }

    private void initRecycle() {
        mRefresh.setEnabled(false);//下拉刷新false
        mRefresh.setColorSchemeColors(Objects.requireNonNull(getResources()).getColor(R.color.tv_grey));//设置刷新进度旋转图标的颜色

        // The adapter must exist before the header and footer are added, because both are attached
        // through it.
        mAdapter = new MyAdapter(mDataList);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Disabling nested scrolling keeps the list's scroll events from being passed to a parent
        // that supports nested scrolling.
        mRecycler.setNestedScrollingEnabled(false);

        addHeadView();
        addFootView();
        mRecycler.addOnScrollListener(onScrollListener);
        mRecycler.setAdapter(mAdapter);
    }

    private void addHeadView() {
        View view = LayoutInflater.from(this).inflate(R.layout.head_agent_map_main, null);
        // `mTab` is assigned here, so this is the point from which `onRestart` and `dealData` can
        // use it.
        mTab = view.findViewById(R.id.tab_layout);
        initTab();
        mAdapter.addHeaderView(view);
    }

    private void addFootView() {
        View view = LayoutInflater.from(this).inflate(R.layout.footer_agent_main, null);
        tvApply = view.findViewById(R.id.tvClick);
        tvApply.setText("申请合作");
        tvApply.setTextSize(15);
        tvApply.setTextColor(Objects.requireNonNull(getResources()).getColor(R.color.tv_white));
        // The footer button opens `AgentMapActivity`; it is visible only while tab 1, 2 or 3 is
        // selected.
        tvApply.setOnClickListener(v -> {
            startActivity(new Intent(AgentMapMainActivity.this, AgentMapActivity.class));
        });
        mAdapter.addFooterView(view);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Fetches the text shown in the first province, city and area entries; an unsuccessful
        // response does nothing, and the list stays empty.
        RetrofitHelper.getInstance().getApiService().AgentHasBeenAgent(NetConstant.AgentType.All)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(mContext, true,
                        new MyNewListener<BaseExtDataBean<AgentHasBean, String>>() {
                            @Override
                            public void onComplete(BaseExtDataBean<AgentHasBean, String> dataBean) {
                                if (dataBean.getSuccess()) {
                                    AgentHasBean data = dataBean.getData();
                                    dealData(data);
                                }
                            }
                        }));
    }

    private void dealData(AgentHasBean data) {
        // Parsed again from the asset on each response, so the overwritten contents never build up
        // on an earlier copy.
        nodeBean = LocalJsonResolutionUtils.JsonToObject(
                LocalJsonResolutionUtils.getJson("nodes.json", Objects.requireNonNull(mContext)), NodeBean.class);
        // Assumes the province, city and area lists in the asset each have at least one entry; an
        // empty string from the server becomes the placeholder text shown to the user.
        nodeBean.getProvince().get(0).setContent(data.getShowHasBeenAgentProvince().isEmpty() ? "暂无" : data.getShowHasBeenAgentProvince());
        nodeBean.getCity().get(0).setContent(data.getShowHasBeenAgentCity().isEmpty() ? "暂无" : data.getShowHasBeenAgentCity());
        nodeBean.getArea().get(0).setContent(data.getShowHasBeenAgentArea().isEmpty() ? "暂无" : data.getShowHasBeenAgentArea());

        // This shows the list of whichever tab is selected when the response arrives; tab 4 stays
        // empty.
        mDataList.clear();
        addTabNodes(mTab.getSelectedTabPosition());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Adds the nodes of tab 0 to 3 to the list; tab 4 adds none.
     */
    private void addTabNodes(int position) {
        // Positions outside 0 to 3 add nothing; this covers tab 4 and the -1 that
        // `getSelectedTabPosition` returns when no tab is selected.
        switch (position) {
            case 0:
                mDataList.addAll(nodeBean.getRegion());
                break;
            case 1:
                mDataList.addAll(nodeBean.getProvince());
                break;
            case 2:
                mDataList.addAll(nodeBean.getCity());
                break;
            case 3:
                mDataList.addAll(nodeBean.getArea());
                break;
        }
    }

    /**
     * Left icon closes the screen; right text opens `AgentMapListActivity`.
     */
    public void setToolBar(String title) {
        tvToolbarCenter.setText(title);
        tvToolbarRight.setText("订单列表");
        ivToolbarLeft.setOnClickListener(v -> finish());
        tvToolbarRight.setOnClickListener(v -> startActivity(new Intent(AgentMapMainActivity.this, AgentMapListActivity.class)));
    }

    private void showHintDialog() {
        // Both buttons only dismiss the dialog; the cancel text is set to an empty string.
        dialog = new DKAlertHelper.DKBuilderHelper(Objects.requireNonNull(mContext), false)
                .setTitle("介绍")
                .setMessage(hintContent)
                .setSureText("确定")
                .setSureTextColor(Color.parseColor("#FFA0CE3B"))
                .setCancelText("")
                .setOnPositiveClickListener(vv -> dialog.dismiss())
                .setOnNagetiveClickListener(vv -> dialog.dismiss())
                .show(300);
    }

    static class MyAdapter extends BaseQuickAdapter<NodeBean.NodeItemDTO, BaseViewHolder> {

        public MyAdapter(List<NodeBean.NodeItemDTO> data) {
            super(R.layout.item_agent_map_main, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NodeBean.NodeItemDTO item) {
            TextView view = helper.getView(R.id.tvTitle);
            // The three fixed section titles get a background image and no `setText` call in this
            // method.
            switch (item.getTitle()) {
                case "区域划分":
                    view.setBackgroundResource(R.mipmap.bg_agent_item_title0);
                    break;
                case "合作条件":
                    view.setBackgroundResource(R.mipmap.bg_agent_item_title1);
                    break;
                case "合作权益":
                    view.setBackgroundResource(R.mipmap.bg_agent_item_title2);
                    break;
                default:
                    Drawable drawable;
                    // The province check runs first, so a title holding both substrings gets the
                    // province icon; titles with neither get the city icon.
                    if (item.getTitle().contains("省级")) {
                        drawable = mContext.getResources().getDrawable(R.mipmap.ic_agnet_province);//获取图片
                    } else if (item.getTitle().contains("大区")) {
                        drawable = mContext.getResources().getDrawable(R.mipmap.ic_agent_region1);//获取图片
                    } else {
                        drawable = mContext.getResources().getDrawable(R.mipmap.ic_agent_city);//获取图片
                    }
                    //获取图片宽高
                    int minimumWidth = drawable.getMinimumWidth();
                    int minimumHeight = drawable.getMinimumHeight();
                    //设置图片区域大小
                    drawable.setBounds(0, 0, minimumWidth, minimumHeight);
                    // `setCompoundDrawables` uses the bounds as set, which is why `setBounds` with
                    // the minimum size comes first; without it the icon would not be drawn at a
                    // usable size.
                    view.setCompoundDrawables(drawable, null, null, null);//设置左图
                    view.setCompoundDrawablePadding(10);//图片和文本的间距

                    view.setText(item.getTitle());
                    break;
            }
            // The content text is set for every row, whichever title branch ran.
            helper.setText(R.id.tvContent, item.getContent());
        }
    }
}
