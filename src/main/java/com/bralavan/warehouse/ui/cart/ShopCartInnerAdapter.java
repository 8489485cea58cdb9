/*
 * Binds one cart item row inside a store: image, name, price, spec summary, quantity stepper,
 * selection switch, promotion label and stock warning, plus swipe actions to move the item to
 * favourites or delete it. Each action mutates the shared CartItemVoListEntity, or for the switch
 * also the parent store in parentData, and then posts an EventShopCartItemClickBean whose flags
 * (dataChange, toDelete, toCollect) tell the listener what happened. Text is set from values at
 * bind time, so new quantities appear only after the listener rebinds the list.
 */
package com.bralavan.warehouse.ui.cart;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.ShopCartListResponse;
import com.bralavan.warehouse.bean.ebbean.EventShopCartItemClickBean;
import com.bralavan.warehouse.utils.DataConvertUtils;
import com.bralavan.warehouse.utils.glide.GlideUtils;
import com.bralavan.warehouse.view.SwitchView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopCartInnerAdapter extends BaseQuickAdapter<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity, BaseViewHolder> {
    /**
     * The store these items belong to, supplied by ShopCartAdapter and read by the switch handler
     * to keep the store's selection in step.
     */
    ShopCartListResponse.DatasEntity.CartStoreVoListEntity parentData;

    public ShopCartInnerAdapter(int layoutResId, ArrayList<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> data, ShopCartListResponse.DatasEntity.CartStoreVoListEntity item) {
        // layoutResId is ignored; the layout is fixed to item_shop_cart_goods.
        super(R.layout.item_shop_cart_goods, data);
        parentData = item;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity item) {
        // Kept so the favourite action can close the revealed swipe panel before posting its
        // event.
        final SwipeRevealLayout swipeLayout = ((SwipeRevealLayout) helper.getView(R.id.swipe_layout));

        try {
            ImageView ivGoodsImage = (ImageView) helper.getView(R.id.iv_goods_image);
            GlideUtils.setImageRadius(mContext, item.imageSrc, ivGoodsImage);

            helper.addOnClickListener(R.id.iv_goods_image);
            // The second-hand label is shown only when secondHand is true.
            helper.addOnClickListener(R.id.ll_right_top).setGone(R.id.tv_second_label, item.secondHand);
            //  移入收藏，并从购物车删除该商品
            helper.getView(R.id.ll_add_collect).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    swipeLayout.close(true);
                    EventShopCartItemClickBean bean = new EventShopCartItemClickBean();
                    bean.toCollect = true;
                    // Moving to favourites also sets toDelete, since the item leaves the cart;
                    // unlike delete, no buyNum is sent.
                    bean.toDelete = true;
                    bean.cartId = item.cartId;
                    bean.commonId = item.commonId;
                    EventBus.getDefault().post(bean);
                }
            });

            helper.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventShopCartItemClickBean bean = new EventShopCartItemClickBean();
                    bean.toDelete = true;
                    bean.cartId = item.cartId;
                    bean.commonId = item.commonId;
                    // A delete also carries the current quantity, which the collect event does
                    // not.
                    bean.buyNum = item.buyNum;
                    EventBus.getDefault().post(bean);
                }
            });

            // A promotionType of 0 hides the label; any other value shows promotionTypeText.
            if (item.promotionType != 0) {
                helper.getView(R.id.tv_discount).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_discount, "" + item.promotionTypeText);

            } else {
                helper.getView(R.id.tv_discount).setVisibility(View.GONE);
            }
            SwitchView svv = ((SwitchView) helper.getView(R.id.sv));

            svv.initState(item.isGoodChoose);

            //  减号：点击减号，数量到1不能再减
            helper.getView(R.id.ll_minus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // batchNum0 is the lower bound: with batchNum0 2 and buyNum 3 one tap gives 2,
                    // and the next tap returns early. With batchNum0 0 and buyNum 1, nothing
                    // changes, yet an event is still posted with 1.
                    if (item.batchNum0 >= item.buyNum) {
                        return;
                    }
                    if (item.buyNum > 1) {
                        item.buyNum = item.buyNum - 1;
                    }

                    EventShopCartItemClickBean bean = new EventShopCartItemClickBean();
                    bean.dataChange = true;
                    bean.buyNum = item.buyNum;
                    bean.cartId = item.cartId;
                    EventBus.getDefault().post(bean);
                }
            });
            //  加号：
            helper.getView(R.id.fl_plus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // There is no upper bound here; going past goodsStorage only shows the stock
                    // warning on the next bind.
                    item.buyNum = item.buyNum + 1;
                    EventShopCartItemClickBean bean = new EventShopCartItemClickBean();
                    bean.dataChange = true;
                    bean.buyNum = item.buyNum;
                    bean.cartId = item.cartId;
                    EventBus.getDefault().post(bean);

                }
            });
            // vnum shows with a "V" suffix only when above 0. A null goodsFullSpecs makes
            // getShortSpec throw, and the catch then skips the stock warning below.
            helper.setText(R.id.tv_buy_num, "" + item.buyNum)
                    .setText(R.id.tv_good_name, item.goodsName)
                    .setGone(R.id.tv_vnum, item.vnum > 0.0)
                    .setText(R.id.tv_vnum, "" + item.vnum + "V")
                    .setText(R.id.tv_good_price, "¥" + DataConvertUtils.getTwoNumStr2(item.appPrice0)).setText(R.id.tv_good_amount, getShortSpec(item.goodsFullSpecs));

            final SwitchView sv = ((SwitchView) helper.getView(R.id.sv));
            helper.getView(R.id.ll_sv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The item flag is toggled first, so the count below already includes this
                    // change.
                    if (item.isGoodChoose) {
                        item.isGoodChoose = false;
                        sv.initState(false);
                    } else {
                        item.isGoodChoose = true;
                        sv.initState(true);
                    }
                    List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> cartItemVoListUse = parentData.cartItemVoListUse;
                    int chose = 0;
                    int unchose = 0;
                    // Counts the store's items by state. With 3 items and 2 chosen the store
                    // becomes unchosen, and with all 3 chosen it becomes chosen.
                    for (int i = 0; i < cartItemVoListUse.size(); i++) {
                        if (cartItemVoListUse.get(i).isGoodChoose) {
                            chose++;
                        } else {
                            unchose++;
                        }
                    }
                    if (chose == cartItemVoListUse.size()) {
                        parentData.isStoreChoose = true;
                    } else {
                        parentData.isStoreChoose = false;
                    }

                    // This matters only for an empty list: chose and size are then both 0, which
                    // first sets the store to chosen; this check sets it back to unchosen.
                    if (unchose == cartItemVoListUse.size()) {
                        parentData.isStoreChoose = false;
                    }

                    EventShopCartItemClickBean bean = new EventShopCartItemClickBean();
                    bean.dataChange = true;
                    EventBus.getDefault().post(bean);

                }
            });
            //  当购买数量大于当前库存的时候提醒库存不足
            if (item.buyNum > item.goodsStorage) {
                helper.getView(R.id.tv_good_storage_less).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_good_storage_less).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the text after each full-width colon, joined by spaces with a trailing space.
     * "颜色：红；尺码：L" becomes "红 L ". A segment without "：", or with nothing after it, is skipped.
     */
    String getShortSpec(String mode) {
        String[] split = mode.split("；");
        String newMode = "";
        for (int i = 0; i < split.length; i++) {
            String[] split1 = split[i].split("：");
            // A segment such as "a：b：c" contributes only "b".
            if (split1.length > 1) {
                newMode = newMode + split1[1] + " ";
            }
        }
        return newMode;
    }
}
