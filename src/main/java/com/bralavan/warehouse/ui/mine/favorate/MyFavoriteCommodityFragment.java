/*
 * Loads the favourited goods page by page into a refreshable list and reloads it on every
 * onResume. Tapping a row opens the good's page, and tapping the store name opens its store. It
 * overrides the refresh base class's hooks setAdapter, setItemDecoration and httpGetListData. Each
 * response's favGoodsList goes to httpSuccess, and failure, error and finish go to the matching
 * base handlers. A separate chain, getLabels then showLabels then shelves, lists the user's labels
 * in a centred popup, confirms the choice in a dialog, and posts a shelves request for
 * mShelvesItem under that label. The popup can also create a new label first.
 */
package com.bralavan.warehouse.ui.mine.favorate;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.base.baserefreash.BaseRefreshFragment;
import com.bralavan.warehouse.bean.MyFavoriteCommodityResponse;
import com.bralavan.warehouse.bean.MyLabel;
import com.bralavan.warehouse.bean.Shelves;
import com.bralavan.warehouse.bean.ebbean.VshopLabelRefreshBean;
import com.bralavan.warehouse.bean.request.MemberStoreLabelAddRequest;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.ui.merchant.MerchantUpdateActivity;
import com.bralavan.warehouse.ui.search.MyLabelAdapter;
import com.bralavan.warehouse.ui.web.WebActivity;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.EmptyViewUtils;
import com.bralavan.warehouse.view.helper.PopWindowHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MyFavoriteCommodityFragment extends BaseRefreshFragment<MyFavoriteCommodityResponse.FavGoodsListEntity>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null.
     */
    FavoriteState mFavState;
    /**
     * shelves reads commonId from this field, so it has to be non-null whenever a label choice is
     * confirmed.
     */
    private MyFavoriteCommodityResponse.FavGoodsListEntity mShelvesItem;

    /**
     * Pixel sizes filled in by the generated binding and used as item margins in
     * setItemDecoration.
     */
    @BindDimen(R.dimen.dp_15)
    int dp15;
    @BindDimen(R.dimen.dp_10)
    int dp10;

    @Override
    public void refreshInit() {
        hideToolbar();
        getInflate().setBackgroundColor(Color.parseColor("#FFF7F7F7"));
    }

    @Override
    public boolean setCanRefresh() {
        return true;
    }

    @Override
    public boolean setCanLoadMore() {
        return true;
    }

    @Override
    public BaseQuickAdapter setAdapter() {
        // Rows are bound by MyFavoriteCommodityListAdapter over getLocalData(), and this fragment
        // receives both whole-row clicks and child-view clicks.
        MyFavoriteCommodityListAdapter adapter = new MyFavoriteCommodityListAdapter(R.layout.item_group_fans, getLocalData());
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    public RecyclerView.ItemDecoration setItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int itemPosition = parent.getChildAdapterPosition(view);
                // Every row gets 15dp sides and a 10dp top; only the position equal to
                // getItemCount() - 1 gets a 15dp bottom. BaseQuickAdapter's getItemCount also
                // counts header, footer and load-more views, so that last position is not
                // necessarily a goods row.
                outRect.set(dp15, dp10, dp15, (itemPosition == getBaseQuickAdapter().getItemCount() - 1) ? dp15 : 0);
            }
        };
    }

    @Override
    public void httpGetListData() {
        // The footer is attached only while none exists, so repeated loads from onResume, refresh
        // or paging add it just once.
        if (getBaseQuickAdapter().getFooterLayoutCount() == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.goods_list_footer, getRecyclerView(), false);
            getBaseQuickAdapter().setFooterView(view);
        }

        HashMap<String, String> parmsMap = DataUtils.getEmptyMap();
        // mPageNum is inherited and sent as a decimal string, e.g. page 2 becomes "2".
        parmsMap.put("page", "" + mPageNum);
        getApiService().getMyFavCommodityList(parmsMap)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(mContext, getClass(), false, new DkListener<MyFavoriteCommodityResponse>() {
                    @Override
                    public void onSuccess(MyFavoriteCommodityResponse baseResponseBean) {
                        httpSuccess(baseResponseBean.favGoodsList, false);
                    }

                    @Override
                    public void onFailure(MyFavoriteCommodityResponse baseResponseBean) {
                        httpFailure();
                    }

                    @Override
                    public void onError(Throwable e) {
                        httpError();
                    }

                    @Override
                    public void onFinish() {
                        httpFinish();
                    }
                }));
    }

    @Override
    public View getEmptyView() {
        return EmptyViewUtils.getListEmptyViewWrap(mContext, "暂时没有相关收藏", R.mipmap.no_fav_img);
    }


    public MyFavoriteCommodityFragment() {
    }

    public MyFavoriteCommodityFragment(FavoriteState state) {
        mFavState = state;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the goods or store page shows current
        // favourites for whatever page mPageNum holds then.
        httpGetListData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ebUnRegister();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is looked up from the adapter by position; when no item comes back, nothing
        // opens.
        MyFavoriteCommodityResponse.FavGoodsListEntity itemData = (MyFavoriteCommodityResponse.FavGoodsListEntity) getBaseQuickAdapter().getItem(position);
        if (itemData != null) {
            WebActivity.startCommonIdThis(mContext, itemData.goodsCommon.commonId);
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MyFavoriteCommodityResponse.FavGoodsListEntity itemData = (MyFavoriteCommodityResponse.FavGoodsListEntity) getBaseQuickAdapter().getItem(position);
        // The adapter registers only the store name view for child clicks, so this switch has one
        // case, which opens the merchant page for the row's storeId.
        switch (view.getId()) {
            case R.id.tv_store_name:
                if (itemData != null) {
                    MerchantUpdateActivity.startThis(getActivity(), itemData.storeId);
                }
                break;

        }
    }


    private void getLabels() {
        // Fetches the user's labels and, on success, passes them to showLabels; the failure
        // callback does nothing.
        RetrofitHelper.getInstance().getApiService()
                .getLabels()
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1(getActivity(), getClass(), new DkListenerV1<ArrayList<MyLabel>>() {
                    @Override
                    public void onSuccess(ArrayList<MyLabel> myLabels, String code, String message) {
                        showLabels(myLabels);
                    }

                    @Override
                    public void onFailure(ArrayList<MyLabel> myLabels, String code, String message) {

                    }
                }));
    }

    private void shelves(MyLabel myLabel) {
        // A null label leaves nothing to shelve, so no request is made.
        if (myLabel == null) {
            return;
        }
        Shelves shelves = new Shelves();
        // If either assignment throws NumberFormatException, goodsCommonId is set to 0 and the
        // request is still sent.
        try {
            shelves.goodsCommonId = mShelvesItem.commonId;
            shelves.labelId = myLabel.getId();
        } catch (NumberFormatException e) {
            shelves.goodsCommonId = 0;
            e.printStackTrace();
        }
        RetrofitHelper.getInstance().getApiService()
                .shelves(shelves)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1(mContext, getClass(), new DkListenerV1<Object>() {
                    @Override
                    public void onSuccess(Object o, String code, String message) {
                        // On success the list restarts from page 1, a VshopLabelRefreshBean is
                        // posted for listeners elsewhere, and a toast confirms.
                        mPageNum = 1;
                        httpGetListData();
                        EventBus.getDefault().post(new VshopLabelRefreshBean());
                        DkToastUtils.showToast("上架成功");
                    }

                    @Override

                    public void onFailure(Object o, String code, String message) {
                        DkToastUtils.showToast(message);
                    }
                }));
    }

    /**
     * Kept in fields because lambdas created in showLabels dismiss or reshow these after that
     * method has returned.
     */
    AlertDialog addCategoryDialog;
    PopWindowHelper popWindowHelper;
    private AlertDialog confirmDialog;

    private void showLabels(ArrayList<MyLabel> myLabels) {
        // Inflated with a null parent because it becomes the popup's content, not part of the
        // fragment layout.
        LinearLayout inflate = (LinearLayout) getLayoutInflater().inflate(R.layout.mylabels, null);
        RecyclerView labelRv = inflate.findViewById(R.id.rv_labels);
        labelRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        MyLabelAdapter myLabelAdapter = new MyLabelAdapter();
        labelRv.setAdapter(myLabelAdapter);
        myLabelAdapter.setNewData(myLabels);
        View tv_addCategory = inflate.findViewById(R.id.tv_addCategory);

        // Tapping a label closes the popup and opens a confirm dialog; only that dialog's sure
        // button calls shelves, with the label at the tapped position.
        myLabelAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (popWindowHelper != null) {
                popWindowHelper.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            View shelvesView = getLayoutInflater().inflate(R.layout.confirm_shelves, null);
            // These lambdas read confirmDialog when clicked, and show() below has assigned it by
            // then, so they dismiss this dialog and not an earlier one.
            shelvesView.findViewById(R.id.tv_cancel).setOnClickListener(v -> confirmDialog.dismiss());
            shelvesView.findViewById(R.id.tv_sure).setOnClickListener(v -> {
                confirmDialog.dismiss();
                shelves(myLabelAdapter.getItem(position));
            });
            confirmDialog = builder.setView(shelvesView).show();
            Window window = confirmDialog.getWindow();
            if (window != null) {
                // A transparent window background means only the inflated dialog layout's own
                // drawing shows.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        });

        tv_addCategory.setOnClickListener(v -> {
            popWindowHelper.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            View addCodeView = getLayoutInflater().inflate(R.layout.add_category, null);
            EditText categoryNameEt = addCodeView.findViewById(R.id.et_category_name);
            addCodeView.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> addCategoryDialog.dismiss());
            addCodeView.findViewById(R.id.tv_sure).setOnClickListener(v1 -> {
                String trimName = categoryNameEt.getText().toString().trim();
                // A whitespace-only name trims to an empty string and is rejected with a toast,
                // and the dialog stays open.
                if (TextUtils.isEmpty(trimName)) {
                    DkToastUtils.showToast("请输入分类名称");
                } else {
                    addCategoryDialog.dismiss();
                    MemberStoreLabelAddRequest memberStoreLabelAddRequest = new MemberStoreLabelAddRequest();
                    memberStoreLabelAddRequest.name = trimName;
                    RetrofitHelper.getInstance().getApiService()
                            .memberStoreLabelAdd(memberStoreLabelAddRequest)
                            .compose(BasePresenter.getTransformer())
                            .subscribe(new DkSubscriberV1(mContext, getClass(), new DkListenerV1<Object>() {
                                @Override
                                public void onSuccess(Object o, String code, String message) {
                                    // On success the add dialog is dismissed and the same label
                                    // popup is shown again, centred.
                                    addCategoryDialog.dismiss();
                                    popWindowHelper.showAtLocation(getInflate(), Gravity.CENTER, 0, 0);
                                    popWindowHelper.lightOff(getActivity());
                                    DkToastUtils.showToast(message);

                                }

                                @Override
                                public void onFailure(Object o, String code, String message) {
                                    DkToastUtils.showToast(message);
                                }
                            }));
                }
            });
            addCategoryDialog = builder.setView(addCodeView).show();
            Window window = addCategoryDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        });
        // The popup is built and shown only while the fragment is attached to an activity.
        if (getActivity() != null) {

            //获取屏幕的宽度
            int screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;

            // Width is 80% of the screen. Multiplying before dividing keeps integer precision:
            // 1080 px gives 1080 * 8 / 10 = 864 px, whereas computing 8 / 10 first would give 0.
            popWindowHelper = new PopWindowHelper(inflate, screenWidth * 8 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindowHelper.setAnimateStyle(0);
            // Measuring with 0 specs (unspecified) gives the content view a measured size before
            // it is shown.
            popWindowHelper.getContentView().measure(0, 0);
            popWindowHelper.showAtLocation(getInflate(), Gravity.CENTER, 0, 0);
            popWindowHelper.lightOff(getActivity());
        }
    }


}
