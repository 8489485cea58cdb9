/*
 * Binds each favorite-store entry into an item_myfav_store row: it loads the store logo from its
 * URL, shows the name, formats the collector count into the favorite label, and registers the
 * go-shop view so the fragment's child-click listener receives taps on it.
 */
package com.bralavan.warehouse.ui.mine.favorate;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.MyFavoriteStoreResponse;
import com.bralavan.warehouse.utils.glide.GlideUtils;

import java.util.List;

public class MyFavoriteStoreListAdapter extends BaseQuickAdapter<MyFavoriteStoreResponse.StoreFavListEntity,BaseViewHolder> {
    public MyFavoriteStoreListAdapter(List<MyFavoriteStoreResponse.StoreFavListEntity> datas) {
        super(R.layout.item_myfav_store,datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFavoriteStoreResponse.StoreFavListEntity item) {
        GlideUtils.setImageWithUrl(mContext,item.store.storeLogoUrl,(ImageView) helper.getView(R.id.img_store));
        helper.setText(R.id.tv_name,item.store.storeName);
        helper.setText(R.id.tv_fav,String.format("%s人收藏",item.storeCollect));
        helper.addOnClickListener(R.id.tv_goshop);

    }
}
