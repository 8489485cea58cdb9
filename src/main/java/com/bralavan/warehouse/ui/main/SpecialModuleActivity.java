/*
 * Shows one special-topic page whose int id arrives in the launching intent. It requests the
 * page's item list and routes each item by its itemType string: "ad" items fill the banner,
 * "popupAd" items open a dialog, "guess" items become footer sections, and all other items go into
 * the main vertical list. init builds the banner and list before initData reads the id and starts
 * the request, so the views exist when results arrive. Clicks on banner ads and on popup ads both
 * go through toIntent. Whether a popup has been shown is kept per id in the application-wide
 * BaseApplication.adPopIsShow map, so that state outlives this screen.
 */
package com.bralavan.warehouse.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BaseApplication;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.SpecialResponse;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.ui.modeAdapter.ModeGoodsAdapter;
import com.bralavan.warehouse.ui.modeAdapter.SpecialModuleAdapter;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.IntentActivityUtils;
import com.bralavan.warehouse.utils.glide.ImageResourceViewHolder;
import com.bralavan.warehouse.view.SpacesItemDecoration;
import com.bralavan.warehouse.view.dialog.ModeAdDialog;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class SpecialModuleActivity extends BaseActivity {
    /**
     * Banner of ad items, assigned in initBanner; the page-click listener looks up the clicked ad
     * by position in the banner's own list.
     */
    private BannerViewPager<SpecialResponse.ItemTypeAd, ImageResourceViewHolder> mBannerViewPager;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    private SpecialModuleAdapter mAdapter;
    /**
     * Intent extra key written by both start overloads and read back in initData.
     */
    private static final String specialIdKey = "specialIdKey";
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    /**
     * Id of the page, or -1 when the intent has no extra; it is also the key into adPopIsShow.
     */
    private int specialId;
    private Gson gson;

    /**
     * Stores specialId in the intent so initData can read it after launch.
     */
    public static void start(Activity activity, int specialId) {
        Intent intent = new Intent(activity, SpecialModuleActivity.class);
        intent.putExtra(specialIdKey, specialId);
        activity.startActivity(intent);
    }

    public static void start(Context activity, int specialId) {
        Intent intent = new Intent(activity, SpecialModuleActivity.class);
        intent.putExtra(specialIdKey, specialId);
        activity.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initData() {
        specialId = getIntent().getIntExtra(specialIdKey, -1);
        gson = new Gson();
        getData();
    }

    private void initView() {
        setTitleBlue2();
        initBanner();
        initRecycler();
    }

    private void initRecycler() {
        mAdapter = new SpecialModuleAdapter(new ArrayList<>());
        mRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecycler.addItemDecoration(new SpacesItemDecoration(30));
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * Sends specialId to getSpecialModuleData and applies the BasePresenter transformer. On
     * failure the main list shows the empty layout in place of items.
     */
    private void getData() {
        RetrofitHelper.getInstance().getApiService().getSpecialModuleData(specialId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<SpecialResponse>(this, getClass(), new DkListener<SpecialResponse>() {
                    @Override
                    public void onSuccess(SpecialResponse data) {
                        handlerData(data);
                    }

                    @Override
                    public void onFailure(SpecialResponse specialResponse) {
                        mAdapter.setEmptyView(R.layout.layout_empty_normal, mRecycler);
                    }
                }));
    }

    /**
     * Sets the toolbar title from special.specialDesc, then makes four separate passes over
     * itemList. Example: types [ad, goods, guess] send the ad to the banner, goods to the main
     * list and guess to a footer.
     */
    private void handlerData(SpecialResponse data) {
        ToolbarBuilder.with(this).setTitle(data.special.specialDesc).bind();
        Observable.from(data.itemList)
                .compose(BasePresenter.getTransformer())
                .filter(itemListBean -> "ad".equals(itemListBean.itemType))
                .subscribe(this::onGetBannerData);
        Observable.from(data.itemList)
                .compose(BasePresenter.getTransformer())
                .filter(itemListBean -> "popupAd".equals(itemListBean.itemType))
                .subscribe(this::onGetPopupData);
        Observable.from(data.itemList)
                .compose(BasePresenter.getTransformer())
                .filter(itemListBean -> "guess".equals(itemListBean.itemType))
                .subscribe(this::onGetGuessData);
        // filterHomeAdapterData keeps every item whose type is not handled by one of the three
        // passes above.
        Observable.from(data.itemList)
                .compose(BasePresenter.getTransformer())
                .filter(itemListBean -> filterHomeAdapterData(itemListBean))
                .subscribe(this::setAdapterData);
    }

    /**
     * Seeds false for an id seen for the first time, so the get below finds a value.
     */
    private void onGetPopupData(SpecialResponse.ItemListBean itemListBean) {
        if (!BaseApplication.adPopIsShow.containsKey(specialId)) {
            BaseApplication.adPopIsShow.put(specialId, false);
        }
        // A popup item's itemData holds a single ad object, not a list.
        SpecialResponse.ItemTypeAd ad = gson.fromJson(itemListBean.itemData, new TypeToken<SpecialResponse.ItemTypeAd>() {
        }.getType());
        ModeAdDialog dialog = new ModeAdDialog(this, ad);
        dialog.setCallBack(new ModeAdDialog.ModeAdDialogCallback() {
            @Override
            public void cancel() {
            }

            @Override
            public void onClick(SpecialResponse.ItemTypeAd bean) {
                toIntent(bean);
            }
        });
        // With enableEveryTime 1 the dialog shows on every load. Otherwise it shows only while the
        // map holds false, and then it is marked true. Example: the first visit shows it and
        // stores true; a later visit to the same id skips it.
        if (ad.getEnableEveryTime() == 1) {
            dialog.show();
        } else {
            if (!BaseApplication.adPopIsShow.get(specialId)) {
                dialog.show();
            }
            BaseApplication.adPopIsShow.put(specialId, true);
        }
    }

    /**
     * Returns false for "ad", "popupAd" and "guess", and true for any other type.
     */
    private Boolean filterHomeAdapterData(SpecialResponse.ItemListBean itemType) {
        switch (itemType.itemType) {
            case "ad":
            case "popupAd":
            case "guess":
                return false;
        }
        return true;
    }

    /**
     * Each guess item inflates its own titled section with a goods list parsed from itemData. The
     * section is attached as a footer, so it sits below all main-list items, and several guess
     * items add several footers.
     */
    private void onGetGuessData(SpecialResponse.ItemListBean itemListBean) {
        DkLogUtils.e(" tvCategory.setText(\"猜你喜欢\");");
        View view = LayoutInflater.from(this).inflate(R.layout.item_mode_category, null);
        RecyclerView recyclerView = view.findViewById(R.id.mRecycler);
        TextView title = view.findViewById(R.id.tvCategory);
        title.setText("猜你喜欢");
        List<SpecialResponse.ItemTypeGoods> list = gson.fromJson(itemListBean.itemData, new TypeToken<List<SpecialResponse.ItemTypeGoods>>() {
        }.getType());
        ModeGoodsAdapter mGoodsAdapter = new ModeGoodsAdapter(R.layout.item_mode_goods0, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Adds the 20 spacing only when the inflated RecyclerView has no decoration yet.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpacesItemDecoration(20));
        }
        recyclerView.setAdapter(mGoodsAdapter);
        mAdapter.addFooterView(view);
    }

    /**
     * Parses itemData as a list of ads. The app bar is hidden when the list is empty, so no blank
     * banner area shows, but the banner is still created with that list.
     */
    private void onGetBannerData(SpecialResponse.ItemListBean itemListBean) {
        if (mBannerViewPager != null) {
            String itemData = itemListBean.itemData;
            List<SpecialResponse.ItemTypeAd> ads = gson.fromJson(itemData, new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
            }.getType());
            if (ads.isEmpty()) {
                appBar.setVisibility(View.GONE);
            } else {
                appBar.setVisibility(View.VISIBLE);
            }
            mBannerViewPager.create(ads);
        }
    }

    /**
     * Appends one item per call, so the list keeps itemList order among the non-special types.
     */
    private void setAdapterData(SpecialResponse.ItemListBean itemListBean) {
        mRecycler.setVisibility(View.VISIBLE);
        mAdapter.addData(itemListBean);
    }

    /**
     * Configures the banner once. Pages are built by ImageResourceViewHolder, indicators are red
     * and grey, the interval is 5000 ms and the banner's own indicator is visible. The separate
     * IndicatorView in the layout is hidden.
     */
    private void initBanner() {
        BannerViewPager bannerViewPager = findViewById(R.id.banner_view);
        IndicatorView iv = findViewById(R.id.indicator_view);
        mBannerViewPager = bannerViewPager
                .setIndicatorSlideMode(0)
                .setHolderCreator(() -> new ImageResourceViewHolder(3))
                .setIndicatorColor(Color.RED, Color.GRAY)
                .setOnPageClickListener(position -> {
                    SpecialResponse.ItemTypeAd bean = mBannerViewPager.getList().get(position);
                    toIntent(bean);
                })
                .setInterval(5000)
                .setIndicatorSlideMode(0)
                .setIndicatorVisibility(View.VISIBLE);
        iv.setVisibility(View.GONE);
    }


    /**
     * Hands the ad's type and data to IntentActivityUtils, which decides where to navigate.
     */
    public void toIntent(SpecialResponse.ItemTypeAd item) {
        IntentActivityUtils.BannerOrSpecialIntentManage(this, item.type, item.data);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_special_moudule;
    }

    /**
     * No presenter; the request is made directly in getData.
     */
    @Override
    public BasePresenter<?> setPresenter() {
        return null;
    }
}
