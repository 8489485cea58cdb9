/*
 * Shows a merchant's recommendation page: a store header with a collect button, an ad banner, a
 * list of content blocks and a trailing guess-you-like goods list. All of it is built from a
 * MerchantStoreInfo passed in the fragment arguments. init first builds the banner, the outer list
 * and the header. It then reads the arguments and splits the info's itemList by itemType into the
 * banner, the footer and the list rows. Header data and collect actions come from the host
 * MerchantUpdateActivity captured in onAttach, so the header is filled only when the fragment is
 * hosted there.
 */
package com.bralavan.warehouse.ui.merchant;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseFragment;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.SpecialResponse;
import com.bralavan.warehouse.bean.updatebean.MerchantStoreInfo;
import com.bralavan.warehouse.bean.updatebean.StoreItemListBean;
import com.bralavan.warehouse.ui.modeAdapter.ModeGoodsAdapter;
import com.bralavan.warehouse.utils.ClickUtil;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.IntentActivityUtils;
import com.bralavan.warehouse.utils.glide.GlideUtils;
import com.bralavan.warehouse.utils.glide.ImageResourceViewHolder;
import com.bralavan.warehouse.view.SpacesItemDecoration;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MerchantRecommendFragment extends BaseFragment {
    @BindView(R.id.clBanner)
    ConstraintLayout clBanner;
    @BindView(R.id.ivStore)
    ImageView ivStore;
    @BindView(R.id.ivStoreGrade)
    ImageView ivStoreGrade;
    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.tvStoreCollectNum)
    TextView tvStoreCollectNum;
    @BindView(R.id.btnCollect)
    Button btnCollect;
    /**
     * Argument key under which newInstance stores the serialized store info and initData reads it
     * back.
     */
    private static String storeDataBeanKey = "storeDataBeanKey";  //商户店铺信息
    private MerchantStoreInfo data;
    /**
     * Stays null unless the fragment is attached to a MerchantUpdateActivity; onViewClicked and
     * setCollectStatus dereference it without a check.
     */
    public MerchantUpdateActivity mParentActivity;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    private Gson gson;
    private BannerViewPager<SpecialResponse.ItemTypeAd, ImageResourceViewHolder> mBannerViewPager;
    /**
     * Outer list adapter; it receives every item that is not an ad, popup ad or guess item, and it
     * hosts the guess section as its footer.
     */
    private StoreSpecialAdapter mAdapter;

    @Override
    protected int setLayout() {
        return R.layout.fragment_merchant_recommend;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MerchantUpdateActivity) {
            mParentActivity = (MerchantUpdateActivity) context;
        }
    }

    /**
     * The store info travels in the arguments Bundle, which the framework keeps across fragment
     * recreation, so it is not held only in a field.
     */
    public static MerchantRecommendFragment newInstance(MerchantStoreInfo storeDataBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(storeDataBeanKey, storeDataBean);
        MerchantRecommendFragment fragment = new MerchantRecommendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init(Bundle view) {
        // View setup must come first, because handlerData needs mBannerViewPager and mAdapter to
        // exist before it dispatches items.
        initView();
        initData();
    }

    private void initView() {
        initBanner();
        initRecycler();
        initStoreInfo();
    }

    private void initStoreInfo() {
        if (mParentActivity!=null && mParentActivity.merchantStoreInfo != null){
            tvStoreName.setText(mParentActivity.merchantStoreInfo.getStore().getStoreName());
            // The level badge is loaded only for a non-empty picture URL; the avatar is drawn with
            // a corner radius of 10.
            if (!mParentActivity.merchantStoreInfo.getLevelPic().isEmpty()){
                GlideUtils.setLevelWithUrl(getActivity(), mParentActivity.merchantStoreInfo.getLevelPic(), ivStoreGrade);
            }
            GlideUtils.setImageWithRadius(getActivity(), mParentActivity.merchantStoreInfo.getStore().getStoreAvatarUrl(), ivStore, 10);
            setCollectStatus(mParentActivity.merchantStoreInfo.getFavorite());
        }
    }

    private void initBanner() {
        // The banner and its indicator are looked up on the activity, not on the fragment root, so
        // the host layout must contain both ids.
        BannerViewPager mBannerView = getActivity().findViewById(R.id.banner_view);
        final IndicatorView mIndicatorView = getActivity().findViewById(R.id.indicator_view);
        mBannerViewPager = mBannerView.setIndicatorSlideMode(0)
                .setHolderCreator(() -> new ImageResourceViewHolder(3))
                .setIndicatorColor(Color.RED, Color.WHITE)
                .setOnPageClickListener(position -> {
                    // A page click reads the ad at that position from the list given to create, so
                    // clicks resolve only after onGetBannerData has run.
                    SpecialResponse.ItemTypeAd itemTypeAd = mBannerViewPager.getList().get(position);
                    DkLogUtils.e("itemTypeAd ", itemTypeAd.getType());
                    toIntent(itemTypeAd);
                })
                .setInterval(5000)
                .setIndicatorSlideMode(0)
                .setIndicatorVisibility(View.VISIBLE);
        // The separate indicator view is hidden while the banner's own indicator stays visible.
        mIndicatorView.setVisibility(View.GONE);
    }

    private void initRecycler() {
        mAdapter = new StoreSpecialAdapter(new ArrayList<>());
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Rows are stacked vertically with a spacing of 30 from SpacesItemDecoration.
        mRecycler.addItemDecoration(new SpacesItemDecoration(30));
        mRecycler.setAdapter(mAdapter);
    }

    private void initData() {
        // gson is created here because the banner and guess handlers parse itemData JSON with it;
        // with no arguments nothing is dispatched and the list stays empty.
        gson = new Gson();
        Bundle arguments = getArguments();
        if (arguments != null) {
            data = (MerchantStoreInfo) arguments.getSerializable(storeDataBeanKey);
            handlerData();
        }
    }

    private void handlerData() {
        // Three passes go over the same list, each filtered by itemType: "ad" feeds the banner,
        // "guess" feeds the footer, and every other type except "popupAd" becomes a list row, so
        // popupAd items appear nowhere on this page.
        Observable.from(data.itemList)
                .compose(BasePresenter.getTransformer())
                .filter(itemType -> "ad".equals(itemType.itemType))
                .subscribe(itemType -> onGetBannerData(itemType));

        Observable.from(data.itemList)
                .compose(BasePresenter.getTransformer())
                .filter(itemType -> "guess".equals(itemType.itemType))
                .subscribe(itemType -> onGetGuessData(itemType));

        Observable.from(data.itemList)
                .compose(BasePresenter.getTransformer())
                .filter(itemType -> filterHomeAdapterData(itemType))
                .subscribe(itemType -> setAdapterData(itemType));
    }

    /**
     * Returns true for any type other than ad, popupAd and guess; for example, a "goods" item is
     * kept and a "popupAd" item is dropped.
     */
    private Boolean filterHomeAdapterData(StoreItemListBean itemType) {
        switch (itemType.itemType) {
            case "ad":
            case "popupAd":
            case "guess":
                return false;
            default:
                return true;
        }
    }

    private void onGetGuessData(StoreItemListBean itemType) {
        // The section is inflated without a parent and attached as a footer of the outer adapter,
        // so it follows all rows; each guess item adds one more footer.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_mode_category, null);
        RecyclerView mRecycler = headerView.findViewById(R.id.recycler);
        TextView tvCategory = headerView.findViewById(R.id.tvCategory);
        // Section title meaning "guess you like".
        tvCategory.setText("猜你喜欢");
        List<SpecialResponse.ItemTypeGoods> list = gson.fromJson(itemType.itemData, new TypeToken<List<SpecialResponse.ItemTypeGoods>>() {
        }.getType());
        ModeGoodsAdapter mAdapter = new ModeGoodsAdapter(R.layout.item_mode_goods0, list);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The freshly inflated inner list has no decoration yet, so this check adds the spacing of
        // 20 exactly once.
        if (mRecycler.getItemDecorationCount() == 0) {
            mRecycler.addItemDecoration(new SpacesItemDecoration(20));
        }
        mRecycler.setAdapter(mAdapter);
        this.mAdapter.addFooterView(headerView);
    }

    private void onGetBannerData(StoreItemListBean itemTypeBean) {
        if (mBannerViewPager != null) {
            String itemData = itemTypeBean.itemData;
            List<SpecialResponse.ItemTypeAd> list = gson.fromJson(itemData, new TypeToken<List<SpecialResponse.ItemTypeAd>>() {
            }.getType());
            DkLogUtils.e("list size", list.size());
            // An empty ad list, such as itemData of "[]", hides both the app bar and the banner
            // container; create still runs with the empty list.
            if (list.isEmpty()) {
                appBar.setVisibility(View.GONE);
                clBanner.setVisibility(View.GONE);
            } else {
                appBar.setVisibility(View.VISIBLE);
                clBanner.setVisibility(View.VISIBLE);
            }
            mBannerViewPager.create(list);
        }
    }

    private void setAdapterData(StoreItemListBean itemType) {
        // The raw item is appended without parsing, and the list becomes visible as soon as any
        // row arrives.
        mRecycler.setVisibility(View.VISIBLE);
        mAdapter.addData(itemType);
    }

    public void toIntent(SpecialResponse.ItemTypeAd itemTypeAd) {
        // Navigation is delegated with the ad's type and data fields, which the banner click
        // supplies from the tapped item.
        IntentActivityUtils.BannerOrSpecialIntentManage(mContext,itemTypeAd.type,itemTypeAd.data);
    }

    @OnClick({R.id.btnCollect, R.id.vInfo})
    public void onViewClicked(View view) {
        // A click that ClickUtil.isFastClick(500) flags is logged and ignored, in addition to
        // ButterKnife's own click debouncing.
        if (ClickUtil.isFastClick(500)){
            Log.d("TAG", "onClick: 拦截连点");
            return;
        }
        switch (view.getId()) {
            case R.id.btnCollect:
                // Both toggling the collect state and opening the details are left to the host
                // activity.
                mParentActivity.doNetChangeCollect();
                break;
            case R.id.vInfo:
                mParentActivity.toDetails();
                break;
        }
    }

    public void setCollectStatus(boolean status) {
        // The count text always comes from the host's store info, whatever status is passed; a
        // favoriteNum of 12 gives "12人收藏".
        tvStoreCollectNum.setText(String.format("%s人收藏",mParentActivity.merchantStoreInfo.getFavoriteNum()));
        // The collected state shows grey text on the collected background with no icon; the
        // uncollected state shows white text with a star icon on the left and a padding of 5.
        if (status) {
            btnCollect.setText("已收藏");
            btnCollect.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            btnCollect.setCompoundDrawablePadding(0);
            btnCollect.setBackgroundResource(R.drawable.shape_store_colletc);
            btnCollect.setTextColor(getResources().getColor(R.color.tv_black_666666));
        } else {
            btnCollect.setText("收藏");
            Drawable collectDrawable = this.getResources().getDrawable(R.mipmap.ic_store_start);
            btnCollect.setCompoundDrawablesWithIntrinsicBounds(collectDrawable, null, null, null);
            btnCollect.setCompoundDrawablePadding(5);
            btnCollect.setBackgroundResource(R.drawable.shape_store_uncolletc);
            btnCollect.setTextColor(getResources().getColor(R.color.white));
        }
    }
 }
