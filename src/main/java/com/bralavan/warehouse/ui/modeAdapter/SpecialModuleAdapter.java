/*
 * Renders a feed of page modules whose item data holds a JSON string, choosing a row layout from
 * each module's type code and then filling that row. The constructor pairs codes with layouts.
 * convert picks a handler from the holder's view type, and each handler parses the JSON with the
 * shared Gson into ad, goods or category beans. It then either loads images into fixed views or
 * installs a nested RecyclerView with its own adapter. Image taps go through toIntent, which
 * passes the tapped ad's type and data to IntentActivityUtils.
 */
package com.bralavan.warehouse.ui.modeAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.SpecialResponse;
import com.bralavan.warehouse.net.NetConstant;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.IntentActivityUtils;
import com.bralavan.warehouse.utils.glide.GlideUtils;
import com.bralavan.warehouse.view.AutoScrollView;
import com.bralavan.warehouse.view.SpacesItemDecoration;

import java.util.List;

public class SpecialModuleAdapter extends BaseMultiItemQuickAdapter<SpecialResponse.ItemListBean, BaseViewHolder> {
    /**
     * One parser per adapter, reused by every handler on every bind instead of being created per
     * row.
     */
    private final Gson gson = new Gson();

    /**
     * Each addItemType call maps a type code to the layout the base adapter inflates for items of
     * that type. Many codes share item_mode_recycler, so their handlers depend on that layout
     * exposing a view with id recyclerView. AD, NAV and SECKILL share item_mode_ad.
     */
    public SpecialModuleAdapter(List<SpecialResponse.ItemListBean> data) {
        super(data);
        addItemType(NetConstant.SpecialCode.AD, R.layout.item_mode_ad);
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
        addItemType(NetConstant.SpecialCode.NAV, R.layout.item_mode_ad);
        addItemType(NetConstant.SpecialCode.SECKILL, R.layout.item_mode_ad);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SpecialResponse.ItemListBean item) {
        // Runs on every bind, including rebinds of recycled rows, so it logs each row's type code
        // and type text each time it appears.
        DkLogUtils.e("itemTypeText", String.format("%s::%s", item.itemType, item.itemTypeText));
        // The holder's view type is the type code the base adapter took from the item, so it
        // matches the codes registered in the constructor. AD and any code without a case fall to
        // the default branch, which binds nothing.
        switch (baseViewHolder.getItemViewType()) {
            case NetConstant.SpecialCode.TEXT -> handlerTEXT(baseViewHolder, item);
            case NetConstant.SpecialCode.HOME1 -> handlerHOME1(baseViewHolder, item);
            case NetConstant.SpecialCode.HOME2 -> handlerHOME2(baseViewHolder, item);
            case NetConstant.SpecialCode.HOME3 -> handlerHOME3(baseViewHolder, item);
            case NetConstant.SpecialCode.HOME4 -> handlerHOME4(baseViewHolder, item);
            case NetConstant.SpecialCode.HOME5 -> handlerHOME5(baseViewHolder, item);
            // HOME6 rows are drawn by the HOME10 handler, as a four-column grid using the home10
            // item layout.
            case NetConstant.SpecialCode.HOME6, NetConstant.SpecialCode.HOME10 -> handlerHOME10(baseViewHolder, item);
            case NetConstant.SpecialCode.HOME7 -> handlerHOME7(baseViewHolder, item);
            case NetConstant.SpecialCode.HOME8 -> handlerHOME8(baseViewHolder, item);
            case NetConstant.SpecialCode.HOME9 -> handlerHOME9(baseViewHolder, item);
            case NetConstant.SpecialCode.GOODS -> handlerGOODS(baseViewHolder, item);
            case NetConstant.SpecialCode.GOODS1 -> handlerGOODS1(baseViewHolder, item);
            case NetConstant.SpecialCode.NAV -> handlerNAV(baseViewHolder, item);
            case NetConstant.SpecialCode.SECKILL -> handlerSECKILL(baseViewHolder, item);
            default -> {
            }
        }
    }

    private void handlerTEXT(BaseViewHolder baseViewHolder, SpecialResponse.ItemListBean item) {
        // The view with id recyclerView in item_mode_text must be an AutoScrollView, or this cast
        // throws ClassCastException.
        AutoScrollView autoScrollView = baseViewHolder.getView(R.id.recyclerView);
        List<SpecialResponse.ItemTypeAd> data = gson.fromJson(item.itemData,
                new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
                }.getType());
        ModeTextAdapter textAdapter = new ModeTextAdapter(data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        autoScrollView.setLayoutManager(layoutManager);
        //设置数据大小
        autoScrollView.setDataSize(data.size());
        //设置是否允许滚动
        autoScrollView.setEnableScroll(data.size() > 1);
        autoScrollView.setAdapter(textAdapter);
    }

    /**
     * Shows each ad entry as a vertical list row using item_mode_home1. A new adapter and layout
     * manager on each bind keep a recycled row from showing the previous module's entries.
     */
    private void handlerHOME1(BaseViewHolder baseViewHolder, SpecialResponse.ItemListBean item) {
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerView);
        List<SpecialResponse.ItemTypeAd> data = gson.fromJson(item.itemData,
                new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
                }.getType());
        ModeImgAdapter imgAdapter = new ModeImgAdapter(R.layout.item_mode_home1, data);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(imgAdapter);
    }

    /**
     * Requires at least three entries. Entries 0 to 2 fill three fixed image views with a corner
     * radius of 5, and any further entries are not shown; fewer than three throws
     * IndexOutOfBoundsException.
     */
    private void handlerHOME2(BaseViewHolder baseViewHolder, SpecialResponse.ItemListBean item) {
        List<SpecialResponse.ItemTypeAd> data = gson.fromJson(item.itemData,
                new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
                }.getType());
        GlideUtils.setImageWithRadius(mContext, data.get(0).getImageUrl(),
                ((ImageView) baseViewHolder.getView(R.id.ivImage0)), 5);
        GlideUtils.setImageWithRadius(mContext, data.get(1).getImageUrl(),
                ((ImageView) baseViewHolder.getView(R.id.ivImage1)), 5);
        GlideUtils.setImageWithRadius(mContext, data.get(2).getImageUrl(),
                ((ImageView) baseViewHolder.getView(R.id.ivImage2)), 5);
        // Listeners are reset on every bind so a recycled row never keeps taps from an earlier
        // item. Each lambda captures the list parsed in this bind.
        baseViewHolder.getView(R.id.ivImage0).setOnClickListener(view -> toIntent(data.get(0)));
        baseViewHolder.getView(R.id.ivImage1).setOnClickListener(view -> toIntent(data.get(1)));
        baseViewHolder.getView(R.id.ivImage2).setOnClickListener(view -> toIntent(data.get(2)));
    }

    /**
     * Lays out ad images in one of three ways, depending on how many entries there are.
     */
    private void handlerHOME3(BaseViewHolder baseViewHolder, SpecialResponse.ItemListBean item) {
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerView);
        ImageView ivImage = baseViewHolder.getView(R.id.ivImage);
        List<SpecialResponse.ItemTypeAd> data = gson.fromJson(item.itemData,
                new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
                }.getType());
        // A single entry hides the grid and shows only the large image.
        if (data.size() == 1) {
            ivImage.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            GlideUtils.setImageWithRadius(mContext, data.get(0).getImageUrl(), ivImage, 5);
            ivImage.setOnClickListener(view -> toIntent(data.get(0)));
        } else {
            // An empty list falls into the even branch because 0 % 2 is 0. That gives a visible
            // but empty grid and a hidden image.
            recyclerView.setVisibility(View.VISIBLE);
            ModeImgAdapter imgAdapter;
            //偶数直接显示
            if (data.size() % 2 == 0) {
                imgAdapter = new ModeImgAdapter(R.layout.item_mode_home3_item, data);
                ivImage.setVisibility(View.GONE);
            } else {
                // For an odd count the last entry moves to the full-width image. With 5 entries
                // the grid shows 4 in two rows and the fifth goes to ivImage.
                ivImage.setVisibility(View.VISIBLE);
                // The last entry is read before it is removed. Removing it changes only the list
                // parsed for this bind.
                SpecialResponse.ItemTypeAd ad = data.get(data.size() - 1);
                data.remove(data.size() - 1);
                imgAdapter = new ModeImgAdapter(R.layout.item_mode_home3_item, data);
                GlideUtils.setImageWithRadius(mContext, ad.getImageUrl(), ivImage, 5);
                ivImage.setOnClickListener(view -> toIntent(ad));
            }
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            // The nested RecyclerView is reused across binds, and each addItemDecoration adds
            // another set of spacing, so decoration is added only the first time.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new SpacesItemDecoration(12, 2, true));
            }
            recyclerView.setAdapter(imgAdapter);
        }
    }

    /**
     * Same binding as HOME2 but inside item_mode_home4. It also needs at least three entries and
     * shows only the first three.
     */
    private void handlerHOME4(BaseViewHolder baseViewHolder, SpecialResponse.ItemListBean item) {
        List<SpecialResponse.ItemTypeAd> data = gson.fromJson(item.itemData,
                new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
                }.getType());
        GlideUtils.setImageWithRadius(mContext, data.get(0).getImageUrl(),
                ((ImageView) baseViewHolder.getView(R.id.ivImage0)), 5);
        GlideUtils.setImageWithRadius(mContext, data.get(1).getImageUrl(),
                ((ImageView) baseViewHolder.getView(R.id.ivImage1)), 5);
        GlideUtils.setImageWithRadius(mContext, data.get(2).getImageUrl(),
                ((ImageView) baseViewHolder.getView(R.id.ivImage2)), 5);
        baseViewHolder.getView(R.id.ivImage0).setOnClickListener(view -> toIntent(data.get(0)));
        baseViewHolder.getView(R.id.ivImage1).setOnClickListener(view -> toIntent(data.get(1)));
        baseViewHolder.getView(R.id.ivImage2).setOnClickListener(view -> toIntent(data.get(2)));
    }

    /**
     * Three-column grid with spacing 20. The decoration is added only once for the same reason as
     * in HOME3.
     */
    private void handlerHOME5(BaseViewHolder baseViewHolder, SpecialResponse.ItemListBean item) {
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerView);
        List<SpecialResponse.ItemTypeAd> data = gson.fromJson(item.itemData,
                new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
                }.getType());
        ModeImgAdapter imgAdapter = new ModeImgAdapter(R.layout.item_mode_home5, data);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpacesItemDecoration(20, 3, true));
        }
        recyclerView.setAdapter(imgAdapter);
    }

    private void handlerHOME6(BaseViewHolder baseViewHolder, SpecialResponse.ItemListBean item) {
    }

    /**
     * Vertical list of ad rows using item_mode_home7, rebuilt on each bind.
     */
    private void handlerHOME7(BaseViewHolder baseViewHolder, SpecialResponse.ItemListBean item) {
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerView);
        List<SpecialResponse.ItemTypeAd> data = gson.fromJson(item.itemData,
                new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
                }.getType());
        ModeImgAdapter imgAdapter = new ModeImgAdapter(R.layout.item_mode_home7, data);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(imgAdapter);
    }

    /**
     * Five-column grid using item_mode_home8. No spacing decoration is added here.
     */
    private void handlerHOME8(BaseViewHolder baseViewHolder, SpecialResponse.ItemListBean item) {
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerView);
        List<SpecialResponse.ItemTypeAd> data = gson.fromJson(item.itemData,
                new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
                }.getType());
        ModeImgAdapter imgAdapter = new ModeImgAdapter(R.layout.item_mode_home8, data);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        recyclerView.setAdapter(imgAdapter);
    }

    /**
     * Same three-image binding as HOME2 but inside item_mode_home9. At least three entries are
     * required.
     */
    private void handlerHOME9(BaseViewHolder baseViewHolder, SpecialResponse.ItemListBean item) {
        List<SpecialResponse.ItemTypeAd> data = gson.fromJson(item.itemData,
                new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
                }.getType());
        GlideUtils.setImageWithRadius(mContext, data.get(0).getImageUrl(),
                ((ImageView) baseViewHolder.getView(R.id.ivImage0)), 5);
        GlideUtils.setImageWithRadius(mContext, data.get(1).getImageUrl(),
                ((ImageView) baseViewHolder.getView(R.id.ivImage1)), 5);
        GlideUtils.setImageWithRadius(mContext, data.get(2).getImageUrl(),
                ((ImageView) baseViewHolder.getView(R.id.ivImage2)), 5);
        baseViewHolder.getView(R.id.ivImage0).setOnClickListener(view -> toIntent(data.get(0)));
        baseViewHolder.getView(R.id.ivImage1).setOnClickListener(view -> toIntent(data.get(1)));
        baseViewHolder.getView(R.id.ivImage2).setOnClickListener(view -> toIntent(data.get(2)));
    }

    /**
     * Four-column grid with no spacing decoration. It serves both HOME6 and HOME10 rows.
     */
    private void handlerHOME10(BaseViewHolder baseViewHolder, SpecialResponse.ItemListBean item) {
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerView);
        List<SpecialResponse.ItemTypeAd> data = gson.fromJson(item.itemData,
                new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
                }.getType());
        ModeImgAdapter imgAdapter = new ModeImgAdapter(R.layout.item_mode_home10, data);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(imgAdapter);
    }

    /**
     * Parses the data as a list of goods and shows it in a two-column grid.
     */
    private void handlerGOODS(BaseViewHolder baseViewHolder, SpecialResponse.ItemListBean item) {
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerView);
        List<SpecialResponse.ItemTypeGoods> data = gson.fromJson(item.itemData,
                new TypeToken<List<SpecialResponse.ItemTypeGoods>>() {
                }.getType());
        // Visibility follows the raw JSON string, not the parsed list. An empty string hides the
        // grid, while an empty JSON array keeps it visible with no items.
        if (item.itemData.isEmpty())
            recyclerView.setVisibility(View.GONE);
        else
            recyclerView.setVisibility(View.VISIBLE);
        ModeGoodsAdapter goodsAdapter = new ModeGoodsAdapter(R.layout.item_mode_goods1, data);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpacesItemDecoration(20, 2, true));
        }
        recyclerView.setAdapter(goodsAdapter);
    }

    /**
     * Parses the data as one object holding a category title and its goods. It shows the title
     * above a vertical list of goods.
     */
    private void handlerGOODS1(BaseViewHolder baseViewHolder, SpecialResponse.ItemListBean item) {
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerView);
        TextView tvCategory = baseViewHolder.getView(R.id.tvCategory);
        SpecialResponse.ItemTypeGoods1 data = gson.fromJson(item.itemData,
                new TypeToken<SpecialResponse.ItemTypeGoods1>() {
                }.getType());
        // An empty itemData parses to null and shows as an empty category.
        if (data == null) data = new SpecialResponse.ItemTypeGoods1();
        tvCategory.setText(data.getCategory());
        // Uses the goods0 item layout, while the GOODS handler uses goods1.
        ModeGoodsAdapter goodsAdapter = new ModeGoodsAdapter(R.layout.item_mode_goods0, data.getGoodsList());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (recyclerView.getItemDecorationCount() == 0) {
            // This SpacesItemDecoration takes a single spacing value. Like the grids, it is added
            // only on the first bind.
            recyclerView.addItemDecoration(new SpacesItemDecoration(20));
        }
        recyclerView.setAdapter(goodsAdapter);
    }

    private void handlerNAV(BaseViewHolder baseViewHolder, SpecialResponse.ItemListBean data) {
    }

    private void handlerSECKILL(BaseViewHolder baseViewHolder, SpecialResponse.ItemListBean data) {
    }

    /**
     * Navigation for every tapped ad image in this adapter. It forwards the ad's type and data
     * fields unchanged, with the adapter's context.
     */
    public void toIntent(SpecialResponse.ItemTypeAd ad) {
        IntentActivityUtils.BannerOrSpecialIntentManage(mContext, ad.type, ad.data);
    }

}
