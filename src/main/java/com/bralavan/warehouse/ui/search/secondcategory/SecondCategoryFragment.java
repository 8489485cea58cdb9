/*
 * Shows a paged, sortable list of goods for one category, in a two-column grid or a single column,
 * and lets a logged-in user whose isReal flag is 1 put a goods item under one of their labels. A
 * refresh or a search sets the page back to 1 and calls getData. The response is tagged with the
 * current view type by processData, then either replaces the adapter's list or is appended to it;
 * load-more requests bump the page. The sort, keyword, category and page are fields that getData
 * reads on every request, so a change to any of them takes effect only through a new request. The
 * shelving path runs from an item's child button through a user info check, a label popup and a
 * confirm dialog to the shelves request, with the chosen item held in mShelvesItem between those
 * steps.
 */
package com.bralavan.warehouse.ui.search.secondcategory;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvera.dialoglib.CommonConfirmDialog;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseFragment;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.MyLabel;
import com.bralavan.warehouse.bean.SearchResponse;
import com.bralavan.warehouse.bean.Shelves;
import com.bralavan.warehouse.bean.UserInfoBean;
import com.bralavan.warehouse.bean.ebbean.VshopLabelRefreshBean;
import com.bralavan.warehouse.bean.request.MemberStoreLabelAddRequest;
import com.bralavan.warehouse.net.ApiService;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.ui.merchant.MerchantUpdateActivity;
import com.bralavan.warehouse.ui.search.MyLabelAdapter;
import com.bralavan.warehouse.ui.search.SearchListener;
import com.bralavan.warehouse.ui.verified.VerifiedActivity;
import com.bralavan.warehouse.ui.web.WebActivity;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.helper.PopWindowHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SecondCategoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, SearchListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindDimen(R.dimen.dp_59)
    int dp59;
    @BindDimen(R.dimen.dp_14)
    int dp14;
    @BindDimen(R.dimen.dp_10)
    int dp10;
    @BindDimen(R.dimen.dp_5)
    int dp5;
    @BindDimen(R.dimen.dp_77)
    int dp77;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.ll_sales)
    View llSales;
    @BindView(R.id.iv_filter)
    View ivFilter;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.iv_rect)
    ImageView ivImage;
    @BindView(R.id.mSwip)
    SwipeRefreshLayout mSwipe;

    /**
     * Read when choosing load-more wiring and item click targets; when true, load-more is never
     * attached and a click opens the store instead of the goods page.
     */
    private boolean isStore;
    /**
     * First visible adapter position and that child's top edge, recorded on every scroll and
     * reapplied after each page loads, so the list stays where the user was.
     */
    private int lastPosition;
    private int lastOffset;
    private static final int PAGE_SIEZE = 10;
    /**
     * Current page, 1-based; onRefresh resets it, onLoadMoreRequested increments it, and a failed
     * later page decrements it again.
     */
    private int PAGE_INDEX = 1;
    /**
     * Path handed to getDataForSearchFrag for every list request.
     */
    private static final String goods = "/v1/goods";
    private AlertDialog confirmDialog, addCategoryDialog;
    private PopWindowHelper popWindowHelper;
    // Grid: even positions are the left column, odd the right; the last row gets extra bottom space
    private RecyclerView.ItemDecoration decor = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int tempPosition = parent.getChildAdapterPosition(view);
            // Read on every layout pass, so toggling isViewTypeForGrid changes the spacing on the
            // next relayout without swapping the decoration.
            if (isViewTypeForGrid) {
                if (tempPosition % 2 == 0) {
                    outRect.set(dp14, dp10, dp5, tempPosition >= mAdapter.getItemCount() - 2 ? dp77 : 0);
                } else {
                    outRect.set(0, dp10, dp14, tempPosition == mAdapter.getItemCount() - 1 ? dp77 : 0);
                }
            } else {
                outRect.set(dp14, dp10, dp14, tempPosition == mAdapter.getItemCount() - 1 ? dp59 : 0);
            }
        }
    };
    private boolean isViewTypeForGrid = true;

    /**
     * Category id taken from the arguments; getData sends it as categoryId unless it is -1.
     */
    private int mCategory3;
    @BindView(R.id.layout_filter)
    ConstraintLayout layoutFilter;
    @BindView(R.id.view_line)
    View viewLine;

    @Override
    protected int setLayout() {
        return R.layout.fragment_second_category;
    }

    /**
     * The category travels in the arguments Bundle, which initData reads back under the same key.
     */
    public static SecondCategoryFragment newInstance(int category3) {
        Bundle args = new Bundle();
        args.putInt("key_catefory_3", category3);
        SecondCategoryFragment fragment = new SecondCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters: initData creates mDatas, which initView hands to the adapter, and
        // onRefresh needs that adapter to exist.
        initData();
        initView();
        onRefresh();
    }

    private void getData() {
        // Each optional filter is added only when set, so an empty keyword, an empty sort or a
        // category of -1 is simply left out of the query.
        ApiService apiService = RetrofitHelper.getInstance().getApiService();
        HashMap<String, Object> param = new HashMap<>();
        if (mCategory3 != -1)
        param.put("categoryId", mCategory3);
        if (!TextUtils.isEmpty(mKeyWord))
            param.put("goodsName", mKeyWord);
        param.put("page", PAGE_INDEX);
        param.put("size", PAGE_SIEZE);
        if (!TextUtils.isEmpty(mSort))
            param.put("sort", mSort);
        apiService.getDataForSearchFrag(goods, param)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(getActivity(), getClass(), true, new DkListenerV1<SearchResponse>() {
                    @Override
                    public void onSuccess(SearchResponse searchResponse, String code, String msg) {
                        onGetDataSuccess(searchResponse);
                    }

                    @Override
                    public void onFailure(SearchResponse data, String code, String msg) {
                        // The first page stops the spinner and turns load-more back on after
                        // onRefresh turned it off; a later page undoes its increment so the retry
                        // asks for the same page, e.g. a failed page 3 drops PAGE_INDEX to 2 and
                        // the next load-more asks for 3 again.
                        DkToastUtils.showToast(msg);
                        if (PAGE_INDEX == 1) {
                            mSwipe.setRefreshing(false);
                            mAdapter.setEnableLoadMore(true);
                        } else {
                            PAGE_INDEX--;
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error ends the refresh or load-more the same way.
                        onFailure(null, DkSubscriberV1.ERR_NETWORK_CODE, DkSubscriberV1.ERR_NETWORK_MSG);
                    }
                }));
    }

    private void onGetDataSuccess(SearchResponse searchResponse) {
        List<SearchResponse.ContentBean> pageData = searchResponse.content;

        // Items are tagged before they reach the adapter, so each one binds with the layout that
        // matches the current mode.
        processData(pageData);

        int dataSize = pageData.size();
        if (PAGE_INDEX == 1) {
            mSwipe.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
            // An empty first page passes null, so the old items are dropped and the adapter's
            // empty view can appear.
            mAdapter.setNewData(dataSize == 0 ? null : pageData);
        } else {
            mAdapter.addData(pageData);
        }

        // A short page means the end: e.g. 7 items for a size of 10 ends load-more, while exactly
        // 10 completes it, and the next scroll to the bottom asks for page 2.
        if (dataSize < PAGE_SIEZE)
            mAdapter.loadMoreEnd(true);
        else
            mAdapter.loadMoreComplete();
        // Restores the scroll point recorded in onScrolled after the new data is laid out.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecycler.getLayoutManager();
        if (layoutManager != null)
            layoutManager.scrollToPositionWithOffset(lastPosition, lastOffset);
    }

    private void processData(List<SearchResponse.ContentBean> pageData) {
        // Sets mItemType on every item to the adapter's grid or vertical type; it runs on each new
        // page and again on every layout toggle.
        int viewType = getViewType();
        for (SearchResponse.ContentBean data : pageData) {
            data.mItemType = viewType;
        }
    }

    private SecondCategoryAdapter mAdapter;

    private void initView() {
        ivFilter.setVisibility(View.GONE);
        llFilter.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);

        // Two columns to match isViewTypeForGrid starting as true.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mRecycler.setLayoutManager(layoutManager);

        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // GridLayoutManager extends LinearLayoutManager, so this cast holds in both
                // layouts.
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecycler.getLayoutManager();
                if (null != layoutManager) {
                    lastPosition = layoutManager.findFirstVisibleItemPosition();
                    View view = layoutManager.findViewByPosition(lastPosition);
                    if (null != view)
                        lastOffset = view.getTop();
                }
            }
        });

        // The icon shows the mode a tap would switch to, not the current one.
        ivImage.setImageResource(isViewTypeForGrid ? R.mipmap.icon_vertical : R.mipmap.icon_grid);

        mAdapter = new SecondCategoryAdapter(mDatas);
        setEmptView();
        // Load-more is attached only when isStore is false.
        if (!isStore) {
            mAdapter.setOnLoadMoreListener(this, mRecycler);
        }
        mRecycler.setAdapter(mAdapter);

        mSwipe.setOnRefreshListener(this);
        mRecycler.addItemDecoration(decor);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);

        layoutFilter.setBackground(new ColorDrawable(Color.WHITE));
    }

    private void setEmptView() {
        // Inflates the empty-state layout and replaces its description text before giving it to
        // the adapter.
        View view = getLayoutInflater().inflate(R.layout.empty_goods, null);
        TextView tvDesc = view.findViewById(R.id.textView10);
        tvDesc.setText("暂无数据");
        mAdapter.setEmptyView(view);
    }

    private int getViewType() {
        return isViewTypeForGrid ? SecondCategoryAdapter.ITEM_GOODS_GRID : SecondCategoryAdapter.ITEM_GOODS_VERTICAL;
    }

    private String mSort;
    /**
     * Each sort tap calls changeSortUI first because it may flip isDesc, which the sort string
     * then reads.
     */
    @OnClick({R.id.ll_value, R.id.ll_zonghe, R.id.ll_price, R.id.ll_sales, R.id.iv_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_value:
                changeSortUI(R.id.tv_value, layoutFilter);
                // Example: with the default selection tv_zonghe and isDesc true, tapping price
                // gives goodsPrice,desc; tapping price again flips to goodsPrice,asc; tapping
                // sales next keeps isDesc false and gives goodsSaleNum,asc.
                mSort = "vnum," + (isDesc ? "desc" : "asc");
                onRefresh();
                break;
            case R.id.ll_zonghe:
                changeSortUI(R.id.tv_zonghe, layoutFilter);
                mSort = "createTime," + (isDesc ? "desc" : "asc");
                onRefresh();
                break;
            case R.id.ll_price:
                changeSortUI(R.id.tv_price, layoutFilter);
                mSort = "goodsPrice," + (isDesc ? "desc" : "asc");
                onRefresh();
                break;
            case R.id.ll_sales:
                changeSortUI(R.id.tv_sales, layoutFilter);
                mSort = "goodsSaleNum," + (isDesc ? "desc" : "asc");
                onRefresh();
                break;
            case R.id.iv_layout:
                // Swapping the manager alone is not enough: items must be retagged, the icon
                // updated and the whole list rebound so every row gets the new view type; the
                // decoration then reads the updated flag.
                if (mRecycler.getLayoutManager() instanceof GridLayoutManager) {
                    mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    isViewTypeForGrid = false;
                } else {
                    mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    isViewTypeForGrid = true;
                }
                processData(mAdapter.getData());
                ivImage.setImageResource(isViewTypeForGrid ? R.mipmap.icon_vertical : R.mipmap.icon_grid);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    private int mSelectId = R.id.tv_zonghe;
    private boolean isDesc = true;

    /**
     * Walks the sort bar recursively: each TextView is colored by whether its id matches resId,
     * and each FrameLayout shows its arrows only when the first child of its own group is the
     * chosen label. So every sort option has to be a group whose first child is the label and
     * which also holds a FrameLayout with ll_asce and ll_desc.
     */
    private void changeSortUI(int resId, ViewGroup viewGroup) {
        final int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof TextView) {
                final String color = childAt.getId() == resId ? "#FFC60005" : "#FF535353";
                ((TextView) childAt).setTextColor(Color.parseColor(color));
            } else if (childAt instanceof FrameLayout) {
                final int id = viewGroup.getChildAt(0).getId();
                childAt.setVisibility((id == resId ? View.VISIBLE : View.INVISIBLE));
                if (viewGroup.getChildAt(0).getId() == resId) {
                    final View upView = childAt.findViewById(R.id.ll_asce);
                    final View downView = childAt.findViewById(R.id.ll_desc);

                    // Clicking the already selected sort flips its direction
                    if (resId == mSelectId) {
                        isDesc = !isDesc;
                    }
                    // The up arrow shows for ascending, the down arrow for descending.
                    upView.setVisibility(isDesc ? View.INVISIBLE : View.VISIBLE);
                    downView.setVisibility(isDesc ? View.VISIBLE : View.INVISIBLE);
                    // Remembered so a second tap on the same option flips the direction instead of
                    // keeping it.
                    mSelectId = resId;
                }
            } else if (childAt instanceof ViewGroup) {
                changeSortUI(resId, (ViewGroup) childAt);
            }
        }
    }

    private void initData() {
        final Bundle args = getArguments();
        if (null != args) {
            // getInt falls back to 0 when the key is absent.
            mCategory3 = args.getInt("key_catefory_3");
        }

        mDatas = new ArrayList<>();
    }

    private ArrayList<SearchResponse.ContentBean> mDatas;

    @Override
    public void onRefresh() {
        // Load-more is switched off until page 1 answers, so reaching the bottom during a refresh
        // cannot start a page 2 request at the same time.
        PAGE_INDEX = 1;
        mAdapter.setEnableLoadMore(false);
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        PAGE_INDEX++;
        getData();
    }

    String mKeyWord;
    @Override
    public void onSearch(String keyWord) {
        // An empty keyword keeps the previous one and still reloads from page 1.
        if (!TextUtils.isEmpty(keyWord))
            mKeyWord = keyWord;
        onRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem gives null for a position outside the list, and then nothing opens.
        final SearchResponse.ContentBean data = mAdapter.getItem(position);
        if (null != data) {
            if(isStore)
                MerchantUpdateActivity.startThis(mContext,Integer.parseInt(data.storeId));
            else
                WebActivity.startCommonIdThis(mContext, data.commonId);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the tv_shelves child button acts, and only after checkLogin passes; the user info
        // request then decides between the label popup and the verification prompt.
        if (view.getId() == R.id.tv_shelves && DataUtils.checkLogin(mContext, true)) {
            RetrofitHelper.getInstance().getApiService()
                    .userInfo()
                    .compose(BasePresenter.getTransformer())
                    .subscribe(new DkSubscriberV1<>(mContext, getClass(), false, new DkListenerV1<UserInfoBean>() {
                        @Override
                        public void onSuccess(UserInfoBean userInfoBean, String code, String msg) {
                            if (userInfoBean.isReal == 1) {
                                // Stored in a field because shelves() reads it later, after the
                                // label popup and the confirm dialog.
                                mShelvesItem = mAdapter.getItem(position);
                                // Items already in the store skip the popup.
                                if (mShelvesItem != null && !mShelvesItem.inStore) {
                                    getLabels();
                                }
                            } else {
                                // When isReal is not 1, the dialog's right button opens
                                // VerifiedActivity and the left button only closes it.
                                new CommonConfirmDialog("提示", "当前未实名认证，请先认证", "取消", "去认证", new CommonConfirmDialog.DialogClick() {
                                    @Override
                                    public void rightCLick() {
                                        startActivity(new Intent(mContext, VerifiedActivity.class));
                                    }

                                    @Override
                                    public void leftClick() {
                                    }
                                }).show(getActivity().getFragmentManager(), "common_confirm_dialog");
                            }
                        }

                        @Override
                        public void onFailure(UserInfoBean data, String code, String msg) {
                        }
                    }));
        }
    }

    private void getLabels() {
        // Each successful fetch builds and shows a new popup; failures are silent.
        RetrofitHelper.getInstance().getApiService().getLabels().compose(BasePresenter.getTransformer()).subscribe(new DkSubscriberV1<>(getActivity(), getClass(), new DkListenerV1<ArrayList<MyLabel>>() {
            @Override
            public void onSuccess(ArrayList<MyLabel> myLabels, String code, String msg) {
                showLabels(myLabels);
            }

            @Override
            public void onFailure(ArrayList<MyLabel> data, String code, String msg) {
            }
        }));
    }

    private void showLabels(ArrayList<MyLabel> myLabels) {
        // Builds the label popup: a list of labels, plus an entry that creates a new label.
        LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.mylabels, null);
        RecyclerView labelList = (RecyclerView) linearLayout.findViewById(R.id.mRecycle);
        labelList.setLayoutManager(new LinearLayoutManager(getActivity()));
        MyLabelAdapter adapter = new MyLabelAdapter();
        labelList.setAdapter(adapter);
        adapter.setNewData(myLabels);
        View addCategroy = linearLayout.findViewById(R.id.ll_add_category);
        // A label tap closes the popup and asks for confirmation; only the confirm button calls
        // shelves with that label.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (popWindowHelper != null) {
                popWindowHelper.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            View view1 = getLayoutInflater().inflate(R.layout.confirm_shelves, null);
            view1.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                // The dialog is held in a field because these listeners are set before show()
                // creates it; show() assigns it before any button can be tapped.
                confirmDialog.dismiss();
            });
            view1.findViewById(R.id.tv_sure).setOnClickListener(v -> {
                confirmDialog.dismiss();
                shelves(adapter.getItem(position));
            });
            confirmDialog = builder
                    .setView(view1)
                    .show();

            final Window window = confirmDialog.getWindow();
            if (window != null) {
                // A transparent window lets the inflated layout's own background show instead of
                // the dialog frame.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        });
        // Adding a label closes the popup and opens a name dialog.
        addCategroy.setOnClickListener(v -> {
            popWindowHelper.dismiss();

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            View view1 = getLayoutInflater().inflate(R.layout.add_category, null);
            EditText editText = (EditText) view1.findViewById(R.id.et_category_name);
            view1.findViewById(R.id.tv_cancel).setOnClickListener(v2 -> {
                addCategoryDialog.dismiss();
            });
            view1.findViewById(R.id.tv_sure).setOnClickListener(v2 -> {
                String name = editText.getText().toString().trim();
                // A blank or whitespace-only name only shows a toast and leaves the dialog open
                // for another try.
                if (TextUtils.isEmpty(name)) {
                    DkToastUtils.showToast("请输入分类名称");
                } else {
                    addCategoryDialog.dismiss();
                    MemberStoreLabelAddRequest memberStoreLabelAddRequest = new MemberStoreLabelAddRequest();
                    memberStoreLabelAddRequest.name = name;
                    RetrofitHelper.getInstance().getApiService().memberStoreLabelAdd(memberStoreLabelAddRequest).compose(BasePresenter.getTransformer()).subscribe(new DkSubscriberV1<>(mContext, getClass(), new DkListenerV1<Object>() {
                        @Override
                        public void onSuccess(Object result, String code, String msg) {
                            addCategoryDialog.dismiss();
                            // On success the labels are fetched again and the popup is shown anew.
                            getLabels();
                            DkToastUtils.showToast(msg);
                        }

                        @Override
                        public void onFailure(Object data, String code, String msg) {
                            DkToastUtils.showToast(msg);
                        }
                    }));
                }
            });
            addCategoryDialog = builder
                    .setView(view1)
                    .show();

            final Window window = addCategoryDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        });
        if (getActivity() != null) {
            // The popup takes 80% of the screen width in pixels, e.g. 1080 gives 864.
            int width = getActivity().getResources().getDisplayMetrics().widthPixels;
            popWindowHelper = new PopWindowHelper(linearLayout, width * 8 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindowHelper.setAnimateStyle(0);
            // Measures with both specs 0, the UNSPECIFIED mode, so the content takes its natural
            // size before the popup is placed.
            popWindowHelper.getContentView().measure(0, 0);
            // Centered over the fragment's root view.
            popWindowHelper.showAtLocation(getInflate(), Gravity.CENTER, 0, 0);
            popWindowHelper.lightOff(getActivity());
        }
    }

    private SearchResponse.ContentBean mShelvesItem;

    private void shelves(MyLabel label) {
        // The confirm dialog passes adapter.getItem(position), which can be null, and then no
        // request is made.
        if (label == null) return;

        Shelves shelves = new Shelves();
        // A commonId that is not a number sends 0 as goodsCommonId; the labelId line after it is
        // then skipped too, leaving the Shelves default.
        try {
            shelves.goodsCommonId = Integer.parseInt(mShelvesItem.commonId);
            shelves.labelId = label.getId();
        } catch (NumberFormatException e) {
            shelves.goodsCommonId = 0;
            e.printStackTrace();
        }

        RetrofitHelper.getInstance().getApiService().shelves(shelves).compose(BasePresenter.getTransformer()).subscribe(new DkSubscriberV1<>(mContext, getClass(), new DkListenerV1<Object>() {
            @Override
            public void onSuccess(Object result, String code, String msg) {
                // On success the list reloads from page 1 so the item's new state shows, and a
                // VshopLabelRefreshBean is posted on the default EventBus for any registered
                // subscriber.
                onRefresh();
                EventBus.getDefault().post(new VshopLabelRefreshBean());
                DkToastUtils.showToast("上架成功");
            }

            @Override
            public void onFailure(Object data, String code, String msg) {
                DkToastUtils.showToast(msg);
            }
        }));
    }
}
