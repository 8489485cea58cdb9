/*
 * Binds cart items that can no longer be bought, using the item_shop_cart_goods_invalide layout.
 * Each row shows only the image and the name. No clicks or events are wired.
 */
package com.bralavan.warehouse.ui.cart;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.ShopCartListResponse;
import com.bralavan.warehouse.utils.glide.GlideUtils;

import java.util.List;

public class ShopCartInnerSoldOutAdapter extends BaseQuickAdapter<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity, BaseViewHolder> {
    ShopCartListResponse.DatasEntity.CartStoreVoListEntity parentData;


    /**
     * layoutResId is ignored in favour of the fixed invalid-item layout.
     */
    public ShopCartInnerSoldOutAdapter(int layoutResId, List<ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity> data) {
        super(R.layout.item_shop_cart_goods_invalide, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity item) {
        // A binding failure is only printed, and the name is then left unset.
        try {
            ImageView ivGoodsImage = (ImageView) helper.getView(R.id.iv_goods_image);
            GlideUtils.setImageRadius(mContext,item.imageSrc,ivGoodsImage);

            helper.setText(R.id.tv_good_name, item.goodsName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
