/*
 * A multi-type list adapter that draws one row per section of a store special. StoreItemListBean
 * is the row type, and BaseMultiItemQuickAdapter reads each row's item type to pick the layout
 * registered in the constructor. convert dispatches on that view type to a handler. Each handler
 * parses the row's itemData JSON with the shared Gson into ads or goods and binds them. Most
 * handlers put a new child adapter into a nested RecyclerView on every bind, while the three-image
 * sections fill fixed image views. Taps on ad images go through toIntent to IntentActivityUtils.
 */
package com.bralavan.warehouse.ui.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.SpecialResponse;
import com.bralavan.warehouse.bean.updatebean.StoreItemListBean;
import com.bralavan.warehouse.net.NetConstant;
import com.bralavan.warehouse.ui.modeAdapter.ModeGoodsAdapter;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.IntentActivityUtils;
import com.bralavan.warehouse.utils.glide.GlideUtils;
import com.bralavan.warehouse.view.AutoScrollView;
import com.bralavan.warehouse.view.SpacesItemDecoration;

import java.util.List;

public class StoreSpecialAdapter extends BaseMultiItemQuickAdapter<StoreItemListBean, BaseViewHolder> {

    /**
     * One Gson instance is reused for every bind. Each handler supplies a TypeToken so generic
     * lists parse to the right element type.
     */
    private final Gson gson = new Gson();

    /**
     * Registers the layout for each section code. HOME1, HOME5 to HOME8, HOME10 and GOODS all
     * share item_mode_recycler and differ only in the handler that binds them.
     */
    public StoreSpecialAdapter(List<StoreItemListBean> data) {
        super(data);
        addItemType(NetConstant.SpecialCode.TEXT, R.layout.item_mode_text);
        addItemType(NetConstant.SpecialCode.HOME1, R.layout.item_mode_recycler);
        addItemType(NetConstant.SpecialCode.HOME2, R.layout.item_mode_home2);
        addItemType(NetConstant.SpecialCode.HOME3, R.layout.item_mode_home3);
        addItemType(NetConstant.SpecialCode.HOME4, R.layout.item_mode_home4);
        addItemType(NetConstant.SpecialCode.HOME5, R.layout.item_mode_recycler);
        addItemType(NetConstant.SpecialCode.HOME6, R.layout.item_mode_recycler);
        addItemType(NetConstant.SpecialCode.HOME7, R.layout.item_mode_recycler);
        addItemType(NetConstant.SpecialCode.HOME8, R.layout.item_mode_recycler);
        addItemType(NetConstant.SpecialCode.HOME9, R.layout.item_mode_home9);
        addItemType(NetConstant.SpecialCode.HOME10, R.layout.item_mode_recycler);
        addItemType(NetConstant.SpecialCode.GOODS, R.layout.item_mode_recycler);
        addItemType(NetConstant.SpecialCode.GOODS1, R.layout.item_mode_category);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreItemListBean item) {
        // Logs every bind as "itemType::itemTypeText".
        DkLogUtils.e("itemTypeText", String.format("%s::%s", item.itemType, item.itemTypeText));

        // Dispatch uses the registered view type, not the itemType string. HOME6 and HOME10 share
        // handlerHOME10, so HOME6 rows render as the 4-column grid. A view type with no case here
        // binds nothing.
        switch (helper.getItemViewType()) {
            case NetConstant.SpecialCode.TEXT:
                handlerTEXT(helper, item);
                break;
            case NetConstant.SpecialCode.HOME1:
                handlerHOME1(helper, item);
                break;
            case NetConstant.SpecialCode.HOME2:
                handlerHOME2(helper, item);
                break;
            case NetConstant.SpecialCode.HOME3:
                handlerHOME3(helper, item);
                break;
            case NetConstant.SpecialCode.HOME4:
                handlerHOME4(helper, item);
                break;
            case NetConstant.SpecialCode.HOME5:
                handlerHOME5(helper, item);
                break;
            case NetConstant.SpecialCode.HOME6:
            case NetConstant.SpecialCode.HOME10:
                handlerHOME10(helper, item);
                break;
            case NetConstant.SpecialCode.HOME7:
                handlerHOME7(helper, item);
                break;
            case NetConstant.SpecialCode.HOME8:
                handlerHOME8(helper, item);
                break;
            case NetConstant.SpecialCode.HOME9:
                handlerHOME9(helper, item);
                break;
            case NetConstant.SpecialCode.GOODS:
                handlerGOODS(helper, item);
                break;
            case NetConstant.SpecialCode.GOODS1:
                handlerGOODS1(helper, item);
                break;
            case NetConstant.SpecialCode.NAV:
                handlerNAV(helper, item);
                break;
            case NetConstant.SpecialCode.SECKILL:
                handlerSECKILL(helper, item);
                break;
        }
    }

    private void handlerNAV(@NonNull BaseViewHolder helper, StoreItemListBean item) {

    }

    private void handlerSECKILL(@NonNull BaseViewHolder helper, StoreItemListBean item) {

    }


    /**
     * TEXT section: the ad entries are shown as a vertical list inside AutoScrollView, and the
     * row's storeId is passed to StoreModeTextAdapter.
     */
    private void handlerTEXT(@NonNull BaseViewHolder helper, StoreItemListBean item) {
        AutoScrollView mRecycler = helper.getView(R.id.mRecycler);
        List<SpecialResponse.ItemTypeAd> arr = gson.fromJson(item.itemData, new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
        }.getType());
        StoreModeTextAdapter modeTextAdapter = new StoreModeTextAdapter(arr,item.storeId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        // Data size and scroll mode are set on every bind, so a recycled view takes this item's
        // values. Auto-scroll is enabled only when there is more than one entry.
        mRecycler.setDataSize(arr.size());
        mRecycler.setEnableScroll(arr.size() > 1);
        mRecycler.setAdapter(modeTextAdapter);
    }

    /**
     * HOME1 section: one item_mode_home1 image per entry, stacked vertically.
     */
    private void handlerHOME1(@NonNull BaseViewHolder helper, StoreItemListBean item) {
        RecyclerView mRecycler = helper.getView(R.id.mRecycler);
        List<SpecialResponse.ItemTypeAd> arr = gson.fromJson(item.itemData, new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
        }.getType());
        StoreModeImgAdapter mAdapter = new StoreModeImgAdapter(R.layout.item_mode_home1, arr,item.storeId);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * HOME2 section: the layout has three fixed image slots that take entries 0, 1 and 2 directly.
     * itemData is expected to hold at least three entries.
     */
    private void handlerHOME2(@NonNull BaseViewHolder helper, StoreItemListBean item) {
        List<SpecialResponse.ItemTypeAd> arr = gson.fromJson(item.itemData, new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
        }.getType());
        ImageView ivImage0 = helper.getView(R.id.ivImage0);
        ImageView ivImage1 = helper.getView(R.id.ivImage1);
        ImageView ivImage2 = helper.getView(R.id.ivImage2);

        // 5 is passed to GlideUtils as the corner radius for each image.
        GlideUtils.setImageWithRadius(mContext, arr.get(0).getImageUrl(), ivImage0, 5);
        GlideUtils.setImageWithRadius(mContext, arr.get(1).getImageUrl(), ivImage1, 5);
        GlideUtils.setImageWithRadius(mContext, arr.get(2).getImageUrl(), ivImage2, 5);

        // Listeners are set again on every bind, so a recycled row never keeps the click target of
        // its previous item.
        helper.getView(R.id.ivImage0).setOnClickListener(v -> toIntent(arr.get(0),item.storeId));
        helper.getView(R.id.ivImage1).setOnClickListener(v -> toIntent(arr.get(1),item.storeId));
        helper.getView(R.id.ivImage2).setOnClickListener(v -> toIntent(arr.get(2),item.storeId));

    }

    /**
     * HOME3 picks its layout from the entry count. With 1 entry only the single image shows. An
     * even count puts all entries in a 2-column grid. An odd count greater than 1 puts all but the
     * last in the grid and shows the last as the single image; for example, 5 entries give a 2x2
     * grid plus one image. With 0 entries the count is even, so the grid is empty.
     */
    private void handlerHOME3(@NonNull BaseViewHolder helper, StoreItemListBean item) {
        RecyclerView mRecycler = helper.getView(R.id.mRecycler);
        ImageView ivImage = helper.getView(R.id.ivImage);
        List<SpecialResponse.ItemTypeAd> arr = gson.fromJson(item.itemData, new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
        }.getType());
        if (arr.size() == 1) {
            ivImage.setVisibility(View.VISIBLE);
            mRecycler.setVisibility(View.GONE);
            GlideUtils.setImageWithRadius(mContext, arr.get(0).getImageUrl(), ivImage, 5);
            ivImage.setOnClickListener(v -> toIntent(arr.get(0),item.storeId));
        } else {
            StoreModeImgAdapter mAdapter;
            if (arr.size() % 2 == 0) {
                mAdapter = new StoreModeImgAdapter(R.layout.item_mode_home3_item, arr,item.storeId);
                ivImage.setVisibility(View.GONE);
            } else {
                // odd count: the last entry is shown as a single image below the grid
                ivImage.setVisibility(View.VISIBLE);
                // The last entry is read before it is removed. arr is a new list parsed on this
                // bind, so removing the entry leaves item.itemData unchanged and the next bind
                // parses it again.
                SpecialResponse.ItemTypeAd itemTypeAd = arr.get(arr.size() - 1);
                arr.remove(arr.size() - 1);
                mAdapter = new StoreModeImgAdapter(R.layout.item_mode_home3_item, arr,item.storeId);
                GlideUtils.setImageWithRadius(mContext, itemTypeAd.getImageUrl(), ivImage, 5);
                ivImage.setOnClickListener(v -> toIntent(itemTypeAd,item.storeId));
            }
            mRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
            // Recycled rows keep their decorations, so the guard stops the 12-unit spacing from
            // stacking up on every rebind.
            if (mRecycler.getItemDecorationCount() == 0) {
                mRecycler.addItemDecoration(new SpacesItemDecoration(12, 2, true));
            }
            mRecycler.setAdapter(mAdapter);
        }
    }

    /**
     * HOME4 section: the same three fixed image slots as HOME2, using HOME4's own layout. It also
     * takes entries 0 to 2.
     */
    private void handlerHOME4(@NonNull BaseViewHolder helper, StoreItemListBean item) {
        List<SpecialResponse.ItemTypeAd> arr = gson.fromJson(item.itemData, new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
        }.getType());
        ImageView ivImage0 = helper.getView(R.id.ivImage0);
        ImageView ivImage1 = helper.getView(R.id.ivImage1);
        ImageView ivImage2 = helper.getView(R.id.ivImage2);

        GlideUtils.setImageWithRadius(mContext, arr.get(0).getImageUrl(), ivImage0, 5);
        GlideUtils.setImageWithRadius(mContext, arr.get(1).getImageUrl(), ivImage1, 5);
        GlideUtils.setImageWithRadius(mContext, arr.get(2).getImageUrl(), ivImage2, 5);

        helper.getView(R.id.ivImage0).setOnClickListener(v -> toIntent(arr.get(0),item.storeId));
        helper.getView(R.id.ivImage1).setOnClickListener(v -> toIntent(arr.get(1),item.storeId));
        helper.getView(R.id.ivImage2).setOnClickListener(v -> toIntent(arr.get(2),item.storeId));
    }

    /**
     * HOME5 section: a 3-column image grid with spacing 20. The spacing is added once per recycled
     * view.
     */
    private void handlerHOME5(@NonNull BaseViewHolder helper, StoreItemListBean item) {
        RecyclerView mRecycler = helper.getView(R.id.mRecycler);
        List<SpecialResponse.ItemTypeAd> arr = gson.fromJson(item.itemData, new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
        }.getType());
        StoreModeImgAdapter mAdapter = new StoreModeImgAdapter(R.layout.item_mode_home5, arr,item.storeId);
        mRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (mRecycler.getItemDecorationCount() == 0) {
            mRecycler.addItemDecoration(new SpacesItemDecoration(20, 3, true));
        }
        mRecycler.setAdapter(mAdapter);
    }

    private void handlerHOME6(@NonNull BaseViewHolder helper, StoreItemListBean item) {

    }

    /**
     * HOME7 section: one item_mode_home7 image per entry, in a vertical list.
     */
    private void handlerHOME7(@NonNull BaseViewHolder helper, StoreItemListBean item) {
        RecyclerView mRecycler = helper.getView(R.id.mRecycler);
        List<SpecialResponse.ItemTypeAd> arr = gson.fromJson(item.itemData, new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
        }.getType());
        StoreModeImgAdapter mAdapter = new StoreModeImgAdapter(R.layout.item_mode_home7, arr,item.storeId);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * HOME8 section: a 5-column grid of item_mode_home8 cells with spacing 5.
     */
    private void handlerHOME8(@NonNull BaseViewHolder helper, StoreItemListBean item) {
        RecyclerView mRecycler = helper.getView(R.id.mRecycler);
        List<SpecialResponse.ItemTypeAd> arr = gson.fromJson(item.itemData, new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
        }.getType());
        StoreModeImgAdapter mAdapter = new StoreModeImgAdapter(R.layout.item_mode_home8, arr,item.storeId);
        mRecycler.setLayoutManager(new GridLayoutManager(mContext, 5));
        if (mRecycler.getItemDecorationCount() == 0) {
            mRecycler.addItemDecoration(new SpacesItemDecoration(5, 5, true));
        }
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * HOME9 section: three fixed image slots filled from entries 0 to 2, like HOME2 and HOME4.
     */
    private void handlerHOME9(@NonNull BaseViewHolder helper, StoreItemListBean item) {
        List<SpecialResponse.ItemTypeAd> arr = gson.fromJson(item.itemData, new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
        }.getType());
        ImageView ivImage0 = helper.getView(R.id.ivImage0);
        ImageView ivImage1 = helper.getView(R.id.ivImage1);
        ImageView ivImage2 = helper.getView(R.id.ivImage2);

        GlideUtils.setImageWithRadius(mContext, arr.get(0).getImageUrl(), ivImage0, 5);
        GlideUtils.setImageWithRadius(mContext, arr.get(1).getImageUrl(), ivImage1, 5);
        GlideUtils.setImageWithRadius(mContext, arr.get(2).getImageUrl(), ivImage2, 5);

        helper.getView(R.id.ivImage0).setOnClickListener(v -> toIntent(arr.get(0),item.storeId));
        helper.getView(R.id.ivImage1).setOnClickListener(v -> toIntent(arr.get(1),item.storeId));
        helper.getView(R.id.ivImage2).setOnClickListener(v -> toIntent(arr.get(2),item.storeId));
    }

    /**
     * Binds both HOME10 and HOME6 rows as a 4-column grid of item_mode_home10 cells. The
     * decoration is given a spacing of 0.
     */
    private void handlerHOME10(@NonNull BaseViewHolder helper, StoreItemListBean item) {
        RecyclerView mRecycler = helper.getView(R.id.mRecycler);
        List<SpecialResponse.ItemTypeAd> arr = gson.fromJson(item.itemData, new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
        }.getType());
        StoreModeImgAdapter mAdapter = new StoreModeImgAdapter(R.layout.item_mode_home10, arr,item.storeId);
        mRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        if (mRecycler.getItemDecorationCount() == 0) {
            mRecycler.addItemDecoration(new SpacesItemDecoration(0, 4, true));
        }
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * GOODS section: itemData is a goods array, shown as a 2-column grid using item_mode_goods1
     * with spacing 20.
     */
    private void handlerGOODS(@NonNull BaseViewHolder helper, StoreItemListBean item) {
        RecyclerView mRecycler = helper.getView(R.id.mRecycler);
        List<SpecialResponse.ItemTypeGoods> arr = gson.fromJson(item.itemData, new TypeToken<List<SpecialResponse.ItemTypeGoods>>() {
        }.getType());
        ModeGoodsAdapter mAdapter = new ModeGoodsAdapter(R.layout.item_mode_goods1, arr);
        mRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        if (mRecycler.getItemDecorationCount() == 0) {
            mRecycler.addItemDecoration(new SpacesItemDecoration(20, 2, true));
        }
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * GOODS1 section: itemData is a single object, not a list. It carries a category heading and
     * its goods, which are shown vertically using the same item_mode_goods0 cell that the
     * activity's "guess" footer uses.
     */
    private void handlerGOODS1(@NonNull BaseViewHolder helper, StoreItemListBean item) {
        RecyclerView mRecycler = helper.getView(R.id.mRecycler);
        TextView tvCategory = helper.getView(R.id.tvCategory);
        SpecialResponse.ItemTypeGoods1 goods = gson.fromJson(item.itemData, new TypeToken<SpecialResponse.ItemTypeGoods1>() {
        }.getType());
        // An empty itemData parses to null and shows as an empty category.
        if (goods == null) goods = new SpecialResponse.ItemTypeGoods1();
        tvCategory.setText(goods.getCategory());
        ModeGoodsAdapter mAdapter = new ModeGoodsAdapter(R.layout.item_mode_goods0, goods.getGoodsList());
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        if (mRecycler.getItemDecorationCount() == 0) {
            mRecycler.addItemDecoration(new SpacesItemDecoration(20));
        }
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * Opens the target that IntentActivityUtils selects from the ad's type and data, using the
     * adapter's context.
     */
    public void toIntent(SpecialResponse.ItemTypeAd itemTypeAd,int storeId) {
        IntentActivityUtils.BannerOrSpecialIntentManage(mContext, itemTypeAd.type, itemTypeAd.data);
    }
}
