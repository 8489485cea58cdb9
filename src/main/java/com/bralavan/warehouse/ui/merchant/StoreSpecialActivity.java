/*
 * Shows one store special page: it reads the special id from the launching intent, fetches that
 * special from the API and uses the response to fill the toolbar title, a top banner, a list of
 * section rows and "guess" footer sections. The views must be built before the request starts,
 * because the response handlers write into the banner and the row adapter that initView creates.
 * handlerData splits the returned item list by itemType. Items of type "ad" go to the banner,
 * items of type "guess" become footers, and every other type except "popupAd" becomes a row in
 * StoreSpecialAdapter.
 */
package com.bralavan.warehouse.ui.merchant;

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
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.SpecialResponse;
import com.bralavan.warehouse.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.warehouse.bean.updatebean.StoreItemListBean;
import com.bralavan.warehouse.bean.updatebean.StoreSpecialBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.modeAdapter.ModeGoodsAdapter;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.IntentActivityUtils;
import com.bralavan.warehouse.utils.glide.ImageResourceViewHolder;
import com.bralavan.warehouse.view.SpacesItemDecoration;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class StoreSpecialActivity extends BaseActivity {
    /**
     * Intent extra key for the special id. Both start overloads write it, and initData reads it
     * back with -1 as the default.
     */
    private static final String specialIdKey = "specialIdKey";
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    private StoreSpecialAdapter mAdapter;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    private Gson gson;
    private int specialId;
    /**
     * Set once in initBanner. onGetBannerData does nothing while it is still null.
     */
    private BannerViewPager<SpecialResponse.ItemTypeAd, ImageResourceViewHolder> mBannerViewPager;
    /**
     * Holds -1 until a response arrives, then holds the store id of the loaded special.
     */
    private int storeId = -1;

    /**
     * Both overloads put the special id into the intent in the same way. They differ only in the
     * type of the object that starts the screen.
     */
    public static void start(Activity activity, int specialId) {
        Intent intent = new Intent(activity, StoreSpecialActivity.class);
        intent.putExtra(specialIdKey, specialId);
        activity.startActivity(intent);
    }

    public static void start(Context activity, int specialId) {
        Intent intent = new Intent(activity, StoreSpecialActivity.class);
        intent.putExtra(specialIdKey, specialId);
        activity.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters here: the adapter and banner must exist before getData runs, because its
        // callbacks add rows and footers to mAdapter and pass ad data to mBannerViewPager.
        initView();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing extra yields -1, and that value is sent to the API unchanged.
        specialId = intent.getIntExtra(specialIdKey, -1);
        // Gson must be created before the request, because the banner and footer handlers parse
        // each item's itemData string with it.
        gson = new Gson();
        getData();
    }

    private void initView() {
        initBanner();
        initRecycler();
    }

    private void initRecycler() {
        mAdapter = new StoreSpecialAdapter(new ArrayList<>());
        mRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // 30 is passed to SpacesItemDecoration as the spacing between section rows.
        mRecycler.addItemDecoration(new SpacesItemDecoration(30));
        mRecycler.setAdapter(mAdapter);
    }

    private void getData() {
        // Requests the special by id through the shared Retrofit service and the BasePresenter
        // transformer. Only the data field of the wrapped response reaches handlerData.
        RetrofitHelper.getInstance().getApiService()
                .getStoreSpecial(specialId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<BaseUpdateDataBean<StoreSpecialBean>>(this, true, new MyNewListener<BaseUpdateDataBean<StoreSpecialBean>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<StoreSpecialBean> bean) {
                        handlerData(bean.getData());
                    }
                }));
    }

    private void handlerData(StoreSpecialBean bean) {
        // The toolbar title is the special's description text. The store id is kept from the same
        // response.
        ToolbarBuilder.with(this).setTitle(bean.getSpecial().getSpecialDesc()).bind();
        storeId = bean.getSpecial().getStoreId();
        // The same item list is streamed three times with different filters, so each item lands in
        // at most one place. "ad" items go to the banner, "guess" items become footers, and the
        // rest go through filterHomeAdapterData. Rows are added one by one in list order, so the
        // row order follows the server's order.
        Observable.from(bean.getItemList()).compose(BasePresenter.getTransformer())
                .filter((itemListBean -> "ad".equals(itemListBean.itemType)))
                .subscribe(this::onGetBannerData);
        Observable.from(bean.getItemList()).compose(BasePresenter.getTransformer())
                .filter((itemListBean -> "guess".equals(itemListBean.itemType)))
                .subscribe(this::onGetGuessData);
        Observable.from(bean.getItemList()).compose(BasePresenter.getTransformer())
                .filter(this::filterHomeAdapterData)
                .subscribe(this::setAdapterData);
    }

    /**
     * Returns false for the three types handled elsewhere or not shown ("guess", "ad", "popupAd").
     * Any other type, including one the adapter has no layout for, returns true and is added as a
     * row.
     */
    private Boolean filterHomeAdapterData(StoreItemListBean listBean) {
        switch (listBean.itemType) {
            case "guess":
            case "ad":
            case "popupAd":
                return false;
        }
        return true;
    }

    private void onGetGuessData(StoreItemListBean itemListBean) {
        DkLogUtils.e(" tvCategory.setText(\"猜你喜欢\");");
        String itemData = itemListBean.itemData;
        // A fresh header view is built for each "guess" item. It is inflated without a parent
        // because the adapter attaches it as a footer.
        View headView = LayoutInflater.from(this)
                .inflate(R.layout.item_mode_category, null);
        RecyclerView mRecycler = headView.findViewById(R.id.mRecycler);
        TextView tvCategory = headView.findViewById(R.id.tvCategory);
        tvCategory.setText("猜你喜欢");
        // itemData holds a JSON array of goods. The TypeToken keeps the generic element type so
        // Gson builds ItemTypeGoods objects.
        List<SpecialResponse.ItemTypeGoods> data = gson.fromJson(itemData, new TypeToken<List<SpecialResponse.ItemTypeGoods>>() {
        }.getType());
        ModeGoodsAdapter modeGoodsAdapter = new ModeGoodsAdapter(R.layout.item_mode_goods0, data);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The view was just inflated, so the count here is 0 and exactly one spacing decoration of
        // 20 is added per footer.
        if (mRecycler.getItemDecorationCount() == 0) {
            mRecycler.addItemDecoration(new SpacesItemDecoration(20));
        }
        mRecycler.setAdapter(modeGoodsAdapter);
        // Each "guess" item appends another footer after all rows. Two such items therefore
        // produce two stacked footer sections.
        mAdapter.addFooterView(headView);
    }

    private void onGetBannerData(StoreItemListBean itemListBean) {
        // Only runs after initBanner has built the banner. The whole app bar is hidden when the ad
        // list parses to empty.
        if (mBannerViewPager != null) {
            String itemData = itemListBean.itemData;
            List<SpecialResponse.ItemTypeAd> data = gson.fromJson(itemData, new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
            }.getType());
            if (data.isEmpty()) {
                appBar.setVisibility(View.GONE);
            } else {
                appBar.setVisibility(View.VISIBLE);
            }
            mBannerViewPager.create(data);
        }
    }

    private void setAdapterData(StoreItemListBean itemListBean) {
        // The row list is made visible as soon as at least one regular row arrives.
        mRecycler.setVisibility(View.VISIBLE);
        mAdapter.addData(itemListBean);
    }

    private void initBanner() {
        BannerViewPager<SpecialResponse.ItemTypeAd, ImageResourceViewHolder> mViewPage = findViewById(R.id.banner_view);
        IndicatorView mIndicatorView = findViewById(R.id.indicator_view);
        // Slide mode 0 is set twice in the chain. The holder creator passes 3 to
        // ImageResourceViewHolder, pages rotate every 5000 ms (5 s), and the indicator is red for
        // the current page and gray for the others.
        mBannerViewPager = mViewPage
                .setIndicatorSlideMode(0)
                .setHolderCreator(() -> new ImageResourceViewHolder(3))
                .setIndicatorColor(Color.RED, Color.GRAY)
                .setOnPageClickListener(position -> toIntent(mBannerViewPager.getList().get(position)))
                .setInterval(5000)
                .setIndicatorSlideMode(0)
                .setIndicatorVisibility(View.VISIBLE);
        // The separate indicator view from the layout is hidden, and the banner's own indicator
        // stays visible.
        mIndicatorView.setVisibility(View.GONE);
    }

    public void toIntent(SpecialResponse.ItemTypeAd itemTypeAd) {
        // Hands the ad's type and data to IntentActivityUtils, which decides which screen to open.
        IntentActivityUtils.BannerOrSpecialIntentManage(this, itemTypeAd.type, itemTypeAd.data);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_special_moudule;
    }

    @Override
    public BasePresenter<?> setPresenter() {
        // This screen uses no presenter. The request runs directly from the activity.
        return null;
    }
}
