/*
 * A two-level category browser. A left list of top-level categories drives a right list of the
 * selected category's children and a rounded banner image of that category. Data comes from
 * getCategory and is cached in mCategoryList; when init finds that cache filled, it rebuilds from
 * it without a new request. Selecting a left item marks only that item checked, swaps the right
 * list to its categoryList, passes its categoryId to the right adapter and reloads the image.
 * ButterKnife binds views in onCreateView and clears them in onDestroyView, and the network
 * callbacks check for that cleared state.
 */
package com.bralavan.warehouse.ui.main.category;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseFragment;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.CategoryResponseBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.utils.DkUIUtils;

import java.util.List;

/**
 * 分类
 */
public class SortFragment extends BaseFragment {
    private SortList1Adapter mSortList1Adapter;
    private SortList2Adapter mSortList2Adapter;
    @BindView(R.id.recyclerview1)
    RecyclerView mRecyclerview1;
    @BindView(R.id.recyclerview2)
    RecyclerView mRecyclerview2;
    @BindView(R.id.cons_content)
    View consContent;
    @BindView(R.id.iv_banner)
    ImageView ivBranner;
    private Unbinder unbinder;
    /**
     * The currently selected top-level category; its categoryId is handed to mSortList2Adapter.
     */
    private CategoryResponseBean.CategoryResponse mOuterCategory;
    private CategoryResponseBean.CategoryResponse mInnerCategory;

    @Override
    protected int setLayout() {
        return R.layout.layout_main_sort;
    }

    /**
     * Top-level list from the last successful request; when it is filled, init reuses it.
     */
    private List<CategoryResponseBean.CategoryResponse> mCategoryList;

    @Override
    protected void init(Bundle savedInstanceState) {
        mSortList1Adapter = new SortList1Adapter();
        mRecyclerview1.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview1.setAdapter(mSortList1Adapter);
        mSortList2Adapter = new SortList2Adapter();
        int padding = DkUIUtils.dpToPx(8);
        int paddingEnd = DkUIUtils.dpToPx(20);
        mRecyclerview2.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview2.setAdapter(mSortList2Adapter);
        mRecyclerview2.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every child gets 8dp on the left, top and right. Only the last child gets a 20dp
                // bottom offset. Example: with 5 items, position 4 gets 20dp below and positions 0
                // to 3 get 0.
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                //最后一个需要位移
                outRect.set(padding, padding, padding,
                        childAdapterPosition == mSortList2Adapter.getItemCount() - 1 ? paddingEnd : 0);
            }
        });

        //一级
        mSortList1Adapter.setOnItemClickListener((adapter, view, position) -> {
            // Clears isChecked on every item except the clicked one; the full refresh then
            // repaints background and text size in SortList1Adapter.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                CategoryResponseBean.CategoryResponse item = (CategoryResponseBean.CategoryResponse) adapter.getData().get(i);
                item.isChecked = position == i;
            }
            mSortList1Adapter.notifyDataSetChanged();
            CategoryResponseBean.CategoryResponse item = (CategoryResponseBean.CategoryResponse) adapter.getItem(position);
            mOuterCategory = item;
            if (item != null) {
                List<CategoryResponseBean.CategoryResponse> categoryList = item.categoryList;
                mSortList2Adapter.setNewData(categoryList);
                mSortList2Adapter.setCategoryId1(mOuterCategory.categoryId);
                setRoundImage(mOuterCategory);
            }
            // Resets the right list to its top after its data was replaced.
            mRecyclerview2.smoothScrollToPosition(0);
        });

        // With no cache it requests data. With a cache it first clears every check mark so that
        // inflateListData can mark only the first item.
        if (mCategoryList == null || mCategoryList.isEmpty()) {
            initData();
        } else {
            //缓存数据
            for (CategoryResponseBean.CategoryResponse c : mCategoryList) c.isChecked = false;
            consContent.setVisibility(View.VISIBLE);
            mOuterCategory = mCategoryList.get(0);
            inflateListData(mCategoryList);
        }
    }

    /**
     * 网络请求获取分类数据
     */
    private void initData() {
        RetrofitHelper.getInstance().getApiService().getCategory().compose(BasePresenter.getTransformer()).subscribe(new DkSubscriber(getActivity(), getClass(), new DkListener<CategoryResponseBean>() {
            @Override
            public void onSuccess(CategoryResponseBean categoryResponses) {
                // A null consContent means onDestroyView has already unbound the views, so nothing
                // is drawn.
                if (consContent == null) {
                    return;
                }
                if (categoryResponses.categoryList == null) {
                    return;
                }
                Log.i("分类", "数量" + categoryResponses.categoryList.size());
                List<CategoryResponseBean.CategoryResponse> list1 = categoryResponses.categoryList;
                // A non-empty list is cached and shown with the first category selected; an empty
                // list hides the content area.
                if (list1 != null && list1.size() > 0) {
                    mCategoryList = list1;
                    consContent.setVisibility(View.VISIBLE);
                    mOuterCategory = list1.get(0);
                    inflateListData(list1);
                } else {
                    consContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(CategoryResponseBean categoryResponses) {
                // Skipped once the activity is gone or finishing; otherwise the content area is
                // hidden.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (consContent != null) {
                    consContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (consContent != null) {
                    consContent.setVisibility(View.GONE);
                }
            }
        }));
    }


    /**
     * Selects the first category: it marks that item checked, loads its image and fills both
     * adapters. An empty or null list leaves both adapters unchanged.
     */
    private void inflateListData(List<CategoryResponseBean.CategoryResponse> list) {
        if (list == null || list.size() < 1) {
            return;
        }
        CategoryResponseBean.CategoryResponse item = list.get(0);
        item.isChecked = true;
        mOuterCategory = item;
        setRoundImage(item);
        mSortList1Adapter.setNewData(list);
        mSortList2Adapter.setNewData(list.get(0).categoryList);
        mSortList2Adapter.setCategoryId1(mOuterCategory.categoryId);
    }

    /**
     * Loads appImageUrl into the banner ImageView with Glide's RoundedCorners radius of 10 pixels,
     * applied as the default options of the request manager.
     */
    private void setRoundImage(CategoryResponseBean.CategoryResponse item) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(mContext)
                .applyDefaultRequestOptions(options)
                .load(item.appImageUrl).into(ivBranner);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after super inflates the view; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is what the consContent null check in the request callbacks
        // detects.
        unbinder.unbind();
    }
}
