/*
 * Shows a paged, refreshable list of shops filtered by the categories held in an IndustryBus, and
 * lets the user claim a listed shop or create a new one. The base refresh fragment drives it: it
 * asks for the adapter, empty view and flags, then calls httpGetListData for each page. The
 * subscriber callbacks return results through httpSuccess, httpFailure, httpError and httpFinish.
 * The same bus instance goes to ClaimShopStep2EditShopInfoActivity from all three entry points
 * (footer, confirmed item and empty view), so the chosen categories carry over into the edit
 * screen.
 */
package com.bralavan.warehouse.ui.mine.cjr;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.base.baserefreash.BaseRefreshFragment;
import com.bralavan.warehouse.bean.ClaimType;
import com.bralavan.warehouse.bean.OyShopBean;
import com.bralavan.warehouse.bean.eventbus.IndustryBus;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.view.dialog.NormalTipDialog;

import java.util.HashMap;

public class ShopListFragment extends BaseRefreshFragment<OyShopBean.ContentBean> {

    public String categoryId1 = "";
    public String categoryId2 = "";
    public String name = "";
    public String page = "" + mPageNum;
    public String size = "20";

    /**
     * Kept by reference, so changes made to this bus elsewhere affect the next request and the
     * next edit screen opened. A null category1 or category2 leaves that filter out of the
     * request.
     */
    IndustryBus industryBus;

    public ShopListFragment() {
        // An empty bus lists the shops of every category.
        this(new IndustryBus());
    }

    public ShopListFragment(IndustryBus industryBus) {
        this.industryBus = industryBus;
    }


    @Override
    public void refreshInit() {
        hideToolbar();
        setBackgroundColorGrey();
    }

    @Override
    public BaseQuickAdapter setAdapter() {
        // The adapter shows the list returned by getLocalData, so item positions index the same
        // list that rightCLick reads on confirm.
        ShopAdapter adapter = new ShopAdapter(R.layout.item_shop, getLocalData());

        // Footer entry for creating a new shop
        View view = View.inflate(mContext, R.layout.layout_shop_new, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClaimShopStep2EditShopInfoActivity.startThis(mContext, ClaimType.New, "", industryBus);

            }
        });
        adapter.addFooterView(view);

        // Claiming an existing shop requires confirming the pledge first
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the confirm button opens the claim screen; the cancel callback runs no code
                // here. The first argument is the pledge text, followed by the title and the two
                // button labels.
                new NormalTipDialog("我保证认领的门店均为我本人，通过合法授权拥有经营权的门店，否则因此带来的一切法律责任和损害赔偿，由我承担。\n" +
                        "点击同意，即视为对本承诺书内容充分理解并同意承诺书中的权利和义务。"
                        , "认领承诺书", "取消", "确定", new NormalTipDialog.DialogClick() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightCLick() {
                        // The position comes from the tapped item but is resolved only on confirm.
                        // The shop id is sent as a string with ClaimType.ShopClaim, whereas the
                        // create paths pass an empty id with ClaimType.New.
                        OyShopBean.ContentBean bean = getLocalData().get(position);

                        ClaimShopStep2EditShopInfoActivity.startThis(mContext, ClaimType.ShopClaim, bean.id + "", industryBus);
                    }
                }).show(getActivity().getFragmentManager(), "NormalTipDialog");
            }
        });
        return adapter;
    }

    @Override
    public void httpGetListData() {
        HashMap map = new HashMap<>();
        if (industryBus.category1 != null) {
            map.put("categoryId1", "" + industryBus.category1.id);
        }

        if (industryBus.category2 != null) {
            map.put("categoryId2", "" + industryBus.category2.id);
        }
        map.put("name", name);
        // page is read from mPageNum on every call, not from the page field, which only holds the
        // value it had at construction. size must match the 20 tested in onSuccess.
        map.put("page", "" + mPageNum);
        map.put("size", "20");
        getApiService().getShopList(map)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<OyShopBean>(mContext, this.getClass(), new DkListenerV1<OyShopBean>() {
                    @Override
                    public void onSuccess(OyShopBean oyShopBean, String code, String message) {
                        // A page shorter than the page size means there is nothing more to load
                        if (oyShopBean.content.size() < 20) {
                            // For example, 13 shops pass false and stop load-more, while exactly
                            // 20 pass true, so one more request may return an empty page before
                            // load-more stops.
                            httpSuccess(oyShopBean.content, false);
                        } else {
                            httpSuccess(oyShopBean.content, true);
                        }
                    }

                    @Override
                    public void onFailure(OyShopBean oyShopBean, String code, String message) {
                        // Each callback only forwards to its matching base-class handler, so list
                        // state and refresh indicators are managed there.
                        httpFailure();
                    }

                    @Override
                    public void onError(Throwable e) {
                        httpError();
                    }

                    @Override
                    public void onFinish() {
                        httpFinish();
                    }
                }));
    }


    @Override
    public RecyclerView.ItemDecoration setItemDecoration() {
        // Returning null supplies no divider between shop rows.
        return null;
    }


    @Override
    public View getEmptyView() {
        // Shown when the list is empty; its ll_new entry opens the same create flow as the footer.
        View view = View.inflate(mContext, R.layout.layout_shop_new_empty, null);
        view.findViewById(R.id.ll_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClaimShopStep2EditShopInfoActivity.startThis(mContext, ClaimType.New, "", industryBus);
            }
        });
        return view;
    }

    @Override
    public boolean setCanLoadMore() {
        // Refresh and load-more are both enabled here; each page's result turns load-more off
        // through the flag passed to httpSuccess.
        return true;
    }

    @Override
    public boolean setCanRefresh() {
        return true;
    }

}
