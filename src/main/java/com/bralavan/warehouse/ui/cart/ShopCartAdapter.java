/*
 * Binds each store group of the shopping cart to one row. The row shows the store's first
 * promotion rule, with a dialog that lists all of them, a store-wide selection switch and a nested
 * RecyclerView of the store's items, which ShopCartInnerAdapter renders. Selection changes are
 * written straight into the shared response objects and then announced by posting an
 * EventShopCartItemClickBean on EventBus, so the adapter itself never redraws other rows. Taps on
 * an item's image or top-right area open WebActivity on the product detail path together with the
 * saved token.
 */
package com.bralavan.warehouse.ui.cart;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.bean.ConformBean;
import com.bralavan.warehouse.bean.ShopCartListResponse;
import com.bralavan.warehouse.bean.ebbean.EventShopCartItemClickBean;
import com.bralavan.warehouse.ui.web.WebActivity;
import com.bralavan.warehouse.utils.DkSPUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.Lists;
import com.bralavan.warehouse.view.SwitchView;
import com.bralavan.warehouse.view.dialog.FullSubDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopCartAdapter extends BaseQuickAdapter<ShopCartListResponse.DatasEntity.CartStoreVoListEntity, BaseViewHolder> {
    boolean isFirstAdd = true;

    /**
     * The layoutResId argument is not used; the row layout is always item_shop_cart.
     */
    public ShopCartAdapter(int layoutResId, List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity> data) {
        super(R.layout.item_shop_cart, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopCartListResponse.DatasEntity.CartStoreVoListEntity item) {

        // An exception at any step is only printed, so a bad store entry leaves its row partly
        // bound instead of crashing the list. Click listeners run later, outside this try.
        try {
            final LinearLayout llFullSub = ((LinearLayout) helper.getView(R.id.ll_full_sub));
            TextView tvFullSubDetail = ((TextView) helper.getView(R.id.tv_full_sub_detail));
            final List<ConformBean> conformList = item.conformList;
            if (Lists.isEmpty(conformList)) {
                llFullSub.setVisibility(View.GONE);
            } else {
                // Only the first rule's contentCartRule is shown inline; the dialog receives the
                // whole list.
                tvFullSubDetail.setText(conformList.get(0).contentCartRule);
                llFullSub.setVisibility(View.VISIBLE);
                llFullSub.setOnClickListener(v -> {
                    FullSubDialog dialog = new FullSubDialog(conformList, "促销", mContext);
                    // This cast needs the host to be a BaseActivity; it runs on tap, so a failure
                    // there is not caught by the surrounding try.
                    dialog.show(((BaseActivity) mContext).getFragmentManager(), "FullSubDialog");
                });
            }

            for (int i = 0; i < getData().size(); i++) {
                int storeId = getData().get(i).storeId;
                int storeId1 = item.storeId;
            }
            // Registered child clicks are delivered to whatever OnItemChildClickListener the host
            // set on this adapter.
            helper.addOnClickListener(R.id.tv_diacounts);
            helper.addOnClickListener(R.id.ll_store_select);


            final SwitchView switchView = ((SwitchView) helper.getView(R.id.sv));
            switchView.initState(item.isStoreChoose);
            helper.setText(R.id.tv_store_name, item.storeName).setGone(R.id.iv_chat, false);

            helper.addOnClickListener(R.id.tv_store_name);
            // The discount label shows only when the store has vouchers. A null voucher list
            // throws here, and the catch then skips the rest of the binding.
            helper.setGone(R.id.tv_diacounts, (item.voucherTemplateVoList.size() > 0));
            final SwitchView sv = ((SwitchView) helper.getView(R.id.sv));
            // Flips the store flag and copies it onto every item, so the item switches agree with
            // the store switch. Only this switch view is redrawn here; the item rows show the new
            // state after the listener refreshes.
            helper.getView(R.id.ll_store_select).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isStoreChoose) {
                        item.isStoreChoose = false;
                        sv.initState(false);
                    } else {
                        item.isStoreChoose = true;
                        sv.initState(true);
                    }
                    List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> cartItemVoListUse = item.cartItemVoListUse;
                    for (int i = 0; cartItemVoListUse != null && i < cartItemVoListUse.size(); i++) {
                        cartItemVoListUse.get(i).isGoodChoose = item.isStoreChoose;
                    }
                    // The event carries only dataChange, with no cart id or quantity, because the
                    // change covers the whole store.
                    EventShopCartItemClickBean bean = new EventShopCartItemClickBean();
                    bean.dataChange = true;
                    EventBus.getDefault().post(bean);
                }
            });


            final ArrayList<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> cartItemVoListUse = item.cartItemVoListUse;
            // A store with no items stops here, after its header has been bound.
            if (cartItemVoListUse == null || cartItemVoListUse.size() == 0) {
                return;
            }
            RecyclerView recyclerInner = (RecyclerView) helper.getView(R.id.recycler_inner);
            if (isFirstAdd) {
                isFirstAdd = false;
            }
            // A new inner adapter is built on each bind. The store is passed in so that item
            // toggles can recompute isStoreChoose.
            ShopCartInnerAdapter adapter = new ShopCartInnerAdapter(R.layout.item_shop_cart_goods, cartItemVoListUse, item);
            recyclerInner.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerInner.setAdapter(adapter);
            // position indexes cartItemVoListUse because that same list backs the inner adapter.
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                switch (view.getId()) {
                    case R.id.iv_goods_image:
                    case R.id.ll_right_top:
                        // 点击商品，跳转到商品详情
                        String s = "" + cartItemVoListUse.get(position).commonId;
                        if (!TextUtils.isEmpty(s)) {
                            Intent intent = new Intent(mContext, WebActivity.class);
                            // With commonId 42 and a stored token "t", the extra is
                            // "/product_detail?commonId=42&token=t"; a missing token yields an
                            // empty token value.
                            intent.putExtra("key_url", String.format("/product_detail?commonId=%s&token=%s", s, DkSPUtils.getString("token", "")));
                            mContext.startActivity(intent);
                        } else {
                            DkToastUtils.showToast("参数错误");
                        }

                        break;
                    default:
                        break;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
