/*
 * Shows one store's page. The store id arrives as an intent extra, the store info is fetched, then
 * the store labels, and the tabs and their fragments are built only after both requests succeed.
 * When the store's decoration state is 1, a recommend tab comes first, and the goods tab always
 * follows. A category fragment in the end-side drawer reports label and filter changes back
 * through the listener callbacks, which push the filter to the goods fragment and reload it. A
 * popup from the more icon offers share, service, footprint, home and details, and favorite
 * toggles update the cached store info and the fragments.
 */
package com.bralavan.warehouse.ui.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.BaseErrorBean;
import com.bralavan.warehouse.bean.BaseResponseBean;
import com.bralavan.warehouse.bean.MyLabel;
import com.bralavan.warehouse.bean.body.OMYOCollectiionStoreBody;
import com.bralavan.warehouse.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.warehouse.bean.updatebean.MerchantStoreInfo;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.mine.footprint.FootPrintActivity;
import com.bralavan.warehouse.ui.search.SearchActivity;
import com.bralavan.warehouse.ui.search.SearchEnum;
import com.bralavan.warehouse.ui.search.storesort.FilterData;
import com.bralavan.warehouse.utils.ClickUtil;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.DkUIUtils;
import com.bralavan.warehouse.utils.PhoneUtils;
import com.bralavan.warehouse.view.helper.PopWindowHelper;

import java.util.ArrayList;
import java.util.List;

public class MerchantUpdateActivity extends BaseActivity implements MerchantListener,View.OnClickListener {

    @BindView(R.id.drawerlayout)
    DrawerLayout mDrawerlayout;
    @BindView(R.id.ivMore)
    ImageView ivMore;

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.newviewPager)
    ViewPager mViewPager;

    private MerchantCategoryFragment categoryFragment;

    private MerchantRecommendFragment mMerchantRecommendFragment;

    private MerchantGoodsFragment mGoodsFragment;

    private List<String> mTitle;
    private List<Fragment> mFragment;
    /**
     * Set from the store info response. It decides both whether the recommend tab exists and
     * whether favorite changes are forwarded to that tab's fragment.
     */
    private boolean isShowRecommend;//是否显示店铺装修推荐

    /**
     * Current filter for the goods fragment. It stays null until the drawer first reports a
     * selection or a label change.
     */
    private FilterData mFilterData;


    public static final String KEY_STORE_ID = "key_store_id";
    /**
     * Holds -1 when the intent carried no id, which makes the store info request abort and close
     * the screen.
     */
    private int mStoreId;
    private String mStoreName;//店铺名称
    private String memberId;

    /**
     * Loaded after the store info, then replaced by the drawer callbacks and exposed through
     * getMyLabels.
     */
    private List<MyLabel> myLabels;

    private PopWindowHelper popWindowHelper;

    /**
     * Starts the screen only when DataUtils.checkLogin passes for the given context; otherwise
     * nothing is started.
     */
    public static void startThis(Context context, int id) {
        if (DataUtils.checkLogin(context, true)) {
            Intent intent = new Intent(context, MerchantUpdateActivity.class);
            intent.putExtra(MerchantUpdateActivity.KEY_STORE_ID, id);
            context.startActivity(intent);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_merchant_store_update;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(false);
        // This call only starts the requests. The tabs are built later inside the label callback,
        // so the pager stays empty until both responses arrive.
        initData();
        initView();
    }

    private void initView() {
        // Locked closed so a swipe cannot open the drawer; openDrawerLayout still opens it from
        // code.
        mDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Must run after merchantStoreInfo and isShowRecommend are set, because the recommend fragment
     * is built from the info. Titles and fragments are added in step, so index i of each list
     * describes the same page: with recommend on, page 0 is recommend and page 1 is goods;
     * otherwise goods alone is page 0.
     */
    private void initTab() {

        mTitle = new ArrayList<>();
        mFragment = new ArrayList<>();

        if (isShowRecommend) {
            //装了推荐 默认展示推荐主页
            mMerchantRecommendFragment = MerchantRecommendFragment.newInstance(merchantStoreInfo);
            mTitle.add("推荐");
            mFragment.add(mMerchantRecommendFragment);
        }

        mTitle.add("商品");
        mGoodsFragment = MerchantGoodsFragment.newInstance(SearchEnum.goods, mStoreId);
        mFragment.add(mGoodsFragment);

        // The adapter reads the two lists directly, so their lengths must stay in step with each
        // other.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }

            @Override
            public int getCount() {
                return mFragment == null ? 0 : mFragment.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }
        });
        // Creates one tab per page from getPageTitle. The loop below then swaps each tab to the
        // custom layout and sets its text.
        tab.setupWithViewPager(mViewPager);
        for (int i = 0; i < mTitle.size(); i++) {
            TabLayout.Tab itemTab = tab.getTabAt(i);
            itemTab.setCustomView(R.layout.tablayout_item);
            View customView = itemTab.getCustomView();
            TextView view = (TextView) customView.findViewById(R.id.tv_tab);
            // The selection listener is only added after this loop, so the first tab's selected
            // style has to be applied here by hand.
            if (i == 0) {
                updateTabSelect(view, true);
            }
            view.setText(mTitle.get(i));
        }

        tab.addOnTabSelectedListener(onTabSelectedListener);

    }

    /**
     * Restyles a tab's custom text view as it gains or loses selection; reselecting a tab changes
     * nothing.
     */
    private final TabLayout.BaseOnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {


        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            View customView = tab.getCustomView();
            updateTabSelect((TextView) customView.findViewById(R.id.tv_tab),true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            View customView = tab.getCustomView();
            updateTabSelect((TextView) customView.findViewById(R.id.tv_tab),false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private void updateTabSelect(TextView tabTextView,boolean isSelect){

            if (isSelect) {
                // Dimensions are read as pixels and applied with COMPLEX_UNIT_PX, so the sp
                // resource is not scaled a second time.
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_20));
                tabTextView.setTextColor(getResources().getColor(R.color.color_202020));
            } else {
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_17));
                tabTextView.setTextColor(getResources().getColor(R.color.tv_black_999999));
            }
    }

    /**
     * Null until the store info request completes. showPop checks for null, while the favorite
     * methods and toDetails expect the info to be loaded.
     */
    public MerchantStoreInfo merchantStoreInfo;

    private void initData() {
        mStoreId = getIntent().getIntExtra(KEY_STORE_ID, -1);
        doNetStoreInfo();
    }

    //获取店铺详情
    private void doNetStoreInfo() {
        if (mStoreId == -1) {
            DkToastUtils.showToast("无效的店铺id");
            finish();
            return;
        }

        // On success the info is cached, the store name and member id are copied out, and the
        // recommend flag is set when the mobile decoration state equals 1. The label request is
        // chained from here so that both complete before the tabs are built.
        RetrofitHelper.getInstance().getApiService().getStoreInfo(mStoreId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<BaseUpdateDataBean<MerchantStoreInfo>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<MerchantStoreInfo> data) {
                        merchantStoreInfo = data.getData();
                        mStoreName = merchantStoreInfo.getStore().getStoreName();
                        memberId = merchantStoreInfo.getMemberId();
                        isShowRecommend = merchantStoreInfo.getStoreMobile().getDecorationState() == 1;
                        doNetLabel();

                    }

                }));


    }


    //获取店铺标签
    private void doNetLabel() {
        RetrofitHelper.getInstance().getApiService().getStoreLabel(mStoreId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<BaseUpdateDataBean<ArrayList<MyLabel>>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<ArrayList<MyLabel>> data) {
                        myLabels = data.getData();
                        // Builds the tabs only once the labels have arrived, so it runs at the end
                        // of the request chain.
                        initTab();
                    }
                }));

    }

    @OnClick({R.id.ivBack, R.id.ivMore, R.id.ivSearch})
    public void onViewClicked(View view) {
        // Drops clicks that come within 500 ms of the previous one.
        if (ClickUtil.isFastClick(500)) {
            Log.d("TAG", "onClick: 拦截连点");
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack://返回
                finish();
                break;
            case R.id.ivSearch://搜索
                Intent intent = new Intent(this, SearchActivity.class);
                // The key equals KEY_STORE_ID's value, so the search screen receives this store's
                // id.
                intent.putExtra("key_store_id", mStoreId);
                startActivity(intent);
                break;
            case R.id.ivMore:
                showPop();
                break;
        }
    }

    private void showPop() {
        // A new popup is inflated on every open, and popWindowHelper is replaced so onClick
        // dismisses the latest one.
        View inflate = getLayoutInflater().inflate(R.layout.pop_store_update, null);
        popWindowHelper = new PopWindowHelper(inflate, ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        popWindowHelper.setContentView(inflate);
        // Measuring with unspecified specs yields the content's natural width before showing,
        // which the offset below needs.
        popWindowHelper.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popWindowHelper.setAnimateStyle(0);
        // Right-aligns the popup with the icon: a 48 px icon and a 300 px popup give xOff = -252,
        // which shifts the popup left until both right edges meet.
        int xOff = ivMore.getWidth() - popWindowHelper.getContentView().getMeasuredWidth();
        popWindowHelper.showAsDropDown(ivMore, xOff, DkUIUtils.dpToPx(10));

        // All five rows route to this activity's onClick.
        inflate.findViewById(R.id.cons_share).setOnClickListener(this);
        inflate.findViewById(R.id.cons_service).setOnClickListener(this);
        inflate.findViewById(R.id.cons_footprint).setOnClickListener(this);
        inflate.findViewById(R.id.cons_home).setOnClickListener(this);
        inflate.findViewById(R.id.cons_details).setOnClickListener(this);

        // The service row is hidden when getSelfStore() is true. It stays visible while the store
        // info has not been loaded.
        inflate.findViewById(R.id.cons_service).setVisibility(merchantStoreInfo != null && merchantStoreInfo.getSelfStore()?View.GONE:View.VISIBLE);


    }

    @Override
    public void onClick(View v) {
        // Dismisses the popup first, so it closes even when the chosen action returns early.
        if(popWindowHelper!=null) {
            popWindowHelper.dismiss();
        }
        switch (v.getId()){
            case R.id.cons_share://分享
                // Sharing requires a login. Without one, the method returns after the popup is
                // already dismissed.
                if (!DataUtils.checkLogin(mContext, true)) {
                    return;
                }
                Intent intent = new Intent(this, StoreShareErWeiMaActivity.class);
                startActivity(intent.putExtra("storeId", mStoreId).putExtra("storeName", mStoreName));
                break;
            case R.id.cons_service://客服
                PhoneUtils.contactUs(this);
                break;
            case R.id.cons_footprint://足迹
                startActivity(new Intent(this, FootPrintActivity.class));
                break;
            case R.id.cons_home://首页
                Intent intent1 = new Intent(this, MainActivity.class);
                // Passes 0 under key_select_tab. FLAG_ACTIVITY_CLEAR_TOP removes the activities
                // above an existing MainActivity in the task, including this one.
                intent1.putExtra("key_select_tab", 0);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                break;
            case R.id.cons_details://店铺详情
                toDetails();

                break;
        }

    }

    //打开抽屉
    @Override
    public void openDrawerLayout() {
        // Toggles the end drawer. The category fragment is created and added to fl_content only on
        // the first open and is reused after that.
        if (mDrawerlayout.isDrawerOpen(Gravity.END)) {
            mDrawerlayout.closeDrawers();
        } else {
            mDrawerlayout.openDrawer(Gravity.END);
            if (categoryFragment == null) {
                categoryFragment = MerchantCategoryFragment.newInstance();
                FragmentManager manager = getSupportFragmentManager();
                manager.beginTransaction()
                        .add(R.id.fl_content, categoryFragment, "tag_store_catogory_fragment").commit();
            }

        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onSelectLabel(FilterData mFilterData, ArrayList<MyLabel> myLabels) {
        // Replaces both the filter and the labels with the drawer's values, reloads goods, then
        // closes the drawer.
        this.mFilterData = mFilterData;
        this.myLabels = myLabels;
        onChangeGoods();
        mDrawerlayout.closeDrawer(Gravity.END);
    }

    @Override
    public void onChangeLabel(ArrayList<MyLabel> myLabels) {
        this.myLabels = myLabels;
        // Collects the ids of selected labels that have positive ids. For example, {id 3 selected,
        // id 0 selected, id 5 unselected} yields [3]. A new FilterData gets four empty strings
        // plus this list; an existing one keeps its other fields and only has the list replaced.
        ArrayList<Integer> integers = new ArrayList<>();
        for (int i = 0; i < myLabels.size(); i++) {
            MyLabel myLabel = myLabels.get(i);
            if (myLabel.isSelected() && myLabel.getId() > 0) {
                integers.add(myLabel.getId());
            }
        }
        if (mFilterData == null) {
            mFilterData = new FilterData("", "", "", "", integers);
        } else {
            mFilterData.setStoreId(integers);
        }

        onChangeGoods();
    }


    /**
     * Requires initTab to have run first, since mGoodsFragment is created there.
     */
    public void onChangeGoods() {
        mGoodsFragment.setFilterData(mFilterData);
        mGoodsFragment.getData();
    }

    public List<MyLabel> getMyLabels() {
        return myLabels;
    }


    //收藏店铺
    private void collectionStore() {
        // The body is filled in, but only its storeId is sent to addFavorite. A code of "200"
        // updates the local count and flag; any other code shows the server's error text.
        OMYOCollectiionStoreBody omyoCollectStore = new OMYOCollectiionStoreBody();
        omyoCollectStore.storeId = mStoreId;
        omyoCollectStore.resource = "uni02";
        RetrofitHelper.getInstance().getApiService().addFavorite(omyoCollectStore.storeId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, false, new MyNewListener<BaseResponseBean<BaseErrorBean>>() {
                    @Override
                    public void onComplete(BaseResponseBean<BaseErrorBean> data) {

                        if (data.code.equals("200")) {
                            notifyFragmentChangeCollect(true);
                        } else {
                            DkToastUtils.showToast(data.datas.error);
                        }
                    }
                }));


    }


    //取消收藏店铺
    private void cancelCollectionStore() {
        OMYOCollectiionStoreBody omyoCollectStore = new OMYOCollectiionStoreBody();
        omyoCollectStore.storeId = mStoreId;
        omyoCollectStore.resource = "uni02";
        // Same flow as collectionStore. In addition, a request error shows a login-required toast
        // after the default error handling.
        RetrofitHelper.getInstance().getApiService().unfavorite(omyoCollectStore.storeId).compose(BasePresenter.getTransformer()).subscribe(new MyNewSubscriber(this, false, new MyNewListener<BaseResponseBean<BaseErrorBean>>() {
            @Override
            public void onComplete(BaseResponseBean<BaseErrorBean> data) {

                if (data.code.equals("200")) {
                    notifyFragmentChangeCollect(false);
                } else {
                    DkToastUtils.showToast(data.datas.error);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DkToastUtils.showToast("请登录后操作");
            }
        }));

    }

    //更新收藏状态
    private void notifyFragmentChangeCollect(boolean isCollect) {

        // Adjusts the cached count by one, so 10 becomes 11 on favorite and 9 on unfavorite, then
        // stores the flag. The flag goes to the recommend fragment only when that tab exists, and
        // always to the goods fragment.
        if (isCollect) {
            merchantStoreInfo.setFavoriteNum(merchantStoreInfo.getFavoriteNum() + 1);
        } else {
            merchantStoreInfo.setFavoriteNum(merchantStoreInfo.getFavoriteNum() - 1);
        }
        merchantStoreInfo.setFavorite(isCollect);
        if (isShowRecommend) {
            mMerchantRecommendFragment.setCollectStatus(isCollect);
        }
        mGoodsFragment.setCollectStatus(isCollect);
    }


    public void doNetChangeCollect() {
        // Chooses the request from the cached flag: a favorited store is unfavorited, and the
        // reverse. The screen changes only after the server answers with "200".
        if (merchantStoreInfo.getFavorite()) {
            //取消收藏
            DkLogUtils.e("取消收藏");
            cancelCollectionStore();
        } else {
            DkLogUtils.e("收藏");
            collectionStore();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DkLogUtils.e("resultCode", resultCode);
        DkLogUtils.e("requestCode", requestCode);
        // On UpdateFavoriteRequest with UpdateFavoriteResult, the cached favorite flag is inverted
        // and the count adjusted the same way as after a local toggle.
        if (requestCode == MerchantInfoActivity.UpdateFavoriteRequest && resultCode == MerchantInfoActivity.UpdateFavoriteResult) {
            DkLogUtils.e("刷新状态");
            notifyFragmentChangeCollect(!merchantStoreInfo.getFavorite());
        }
    }


    public void toDetails() {
        // Hands the whole cached store info to the details screen.
        MerchantInfoActivity.startThis(this, merchantStoreInfo);
    }


}
