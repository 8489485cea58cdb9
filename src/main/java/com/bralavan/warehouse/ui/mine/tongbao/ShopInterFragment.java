/*
 * Shows a five-column grid of shortcut icons and opens a different screen or web page when one is
 * tapped. init builds a fixed list of labelled icons and hands it to IterAdapter for drawing. An
 * item click handler compares the tapped entry's label with known strings to choose where to go.
 * Web destinations go through toH5, which wraps the page in a token-setting URL and opens it
 * either in the system browser or in the app. onCreateView binds the recycler field through
 * ButterKnife, and onDestroyView releases that binding.
 */
package com.bralavan.warehouse.ui.mine.tongbao;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseFragment;
import com.bralavan.warehouse.bean.ShopInnerBean;
import com.bralavan.warehouse.net.NetConstant;
import com.bralavan.warehouse.ui.im.ConversionActivity;
import com.bralavan.warehouse.ui.main.furniture.FurnitureActivity;
import com.bralavan.warehouse.ui.main.home.CategoryActivity;
import com.bralavan.warehouse.ui.web.PlayActivity;
import com.bralavan.warehouse.ui.web.WebActivity;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkSPUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopInterFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound views.
     */
    Unbinder unbinder;

    @Override
    protected void init(Bundle savedInstanceState) {

        // The order here is the grid order. Each label is also the key the click handler matches
        // on, so renaming a label changes which branch runs.
        List<ShopInnerBean> shopInnerBeans = new ArrayList<>();
        shopInnerBeans.add(new ShopInnerBean(R.mipmap.shop_inner1, "分类"));
        shopInnerBeans.add(new ShopInnerBean(R.mipmap.shop_inner2, "都有Bar"));
        shopInnerBeans.add(new ShopInnerBean(R.mipmap.shop_inner5, "家居云仓"));
        shopInnerBeans.add(new ShopInnerBean(R.mipmap.shop_inner4, "吱吱"));
        shopInnerBeans.add(new ShopInnerBean(R.mipmap.shop_inner3, "1819"));

        IterAdapter adapter = new IterAdapter(R.layout.item_inner_shop, shopInnerBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list that was handed to the adapter, so the tapped
                // cell and this entry match as long as neither list is changed.
                ShopInnerBean bean = shopInnerBeans.get(position);

                // The labels are tested one after another, not in an else chain; the five labels
                // in the list are distinct, so a tap runs at most one branch.
                if (bean.name.equals("小游戏")) {
                    PlayActivity.startThis(mContext, "http://game.example/flight/", bean.name);
                }
                if (bean.name.equals("都有Bar")) {
                    toH5(NetConstant.H5HostUrl.Companion.getV_m() + "/sale/2018/wenhg/index.aspx", bean.name, false);
                }
                if (bean.name.equals("签到")) {
                    PlayActivity.startThis(mContext, "http://mobile.example/VGold/SignIn.aspx", bean.name);
                }
                if (bean.name.equals("1819")) {
                    // The page opens only if checkLogin returns true for this context.
                    if (DataUtils.checkLogin(mContext, true)) {
                        // This is the only toH5 call with toBrowser set, so this page leaves the
                        // app while the other toH5 pages stay in-app.
                        toH5(NetConstant.H5HostUrl.Companion.getV_shop() + "/Project/indexby1819mobile", bean.name, true);
                    }
                }
                if (bean.name.equals("吱吱")) {
                    if (DataUtils.checkLogin(mContext, true)) {
                        toH5(NetConstant.H5HostUrl.Companion.getV_m() + "/v/fanli/#/", bean.name, false);
                    }
                }
                if (bean.name.equals("分类")) {
                    startActivity(new Intent(mContext, CategoryActivity.class));
                }
                if (bean.name.equals("数据流量")) {
                    String url = String.format("/package?&token=%s", DkSPUtils.getString("token", ""));
                    WebActivity.startUrlThis(mContext, url);
                }
                if (bean.name.equals("V消息")) {
                    startActivity(new Intent(mContext, ConversionActivity.class));
                }
                if (bean.name.equals("家居云仓")) {
                    startActivity(new Intent(mContext, FurnitureActivity.class));
                }
            }
        });
        // Five columns for five entries puts the whole list on a single row.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 5));
        recycler.setAdapter(adapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment inflates the layout; binding to that view fills recycler and keeps the
        // Unbinder for onDestroyView.
        View super_view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, super_view);
        return super_view;
    }

    /**
     * Draws each entry as an icon loaded from its drawable resource id, with its label text
     * underneath.
     */
    public static class IterAdapter extends BaseQuickAdapter<ShopInnerBean, BaseViewHolder> {

        public IterAdapter(int layoutResId, List<ShopInnerBean> data) {
            super(R.layout.item_inner_shop, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopInnerBean item) {
            helper.setImageDrawable(R.id.iv, mContext.getResources().getDrawable(item.picSrc)
            );
            helper.setText(R.id.tv, item.name);
        }
    }

    // Opens the page through the token-setting endpoint, either in the browser or in-app
    private void toH5(String url, String name, boolean toBrowser) {
        // The target page goes through settoken with the "token_bralavan" preference, or an empty
        // token if it is absent. For example, base B, token T and url /x give
        // "B/api/settoken?token=T&url=/x".
        String urlH5 = String.format("%s/api/settoken?token=%s&url=%s", NetConstant.H5HostUrl.Companion.getBaseUrl(), DkSPUtils.getString("token_bralavan", ""), url);
        DkLogUtils.d("url", url);
        DkLogUtils.d("BuildConfig.DEBUG", false);
        // With toBrowser set, the URL goes out through an ACTION_VIEW intent, and
        // FLAG_ACTIVITY_NEW_TASK lets the receiving app start in its own task; otherwise
        // PlayActivity receives the URL and the label.
        if (toBrowser) {
            Uri uri = Uri.parse(urlH5);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            PlayActivity.startThis(mContext, urlH5, name);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws on a second call, so this depends on onDestroyView running once for each
        // onCreateView.
        unbinder.unbind();
    }

    @Override
    protected int setLayout() {
        // BaseFragment inflates this layout, and it must contain R.id.recycler or the binding
        // throws.
        return R.layout.layout_home_shop_pager;
    }
}
