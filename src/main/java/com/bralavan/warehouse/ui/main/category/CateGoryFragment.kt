/*
 * Builds a two-pane category browser: top-level categories on the left, the selected one's
 * subcategories on the right, and a banner for the selection. init wires the views and then
 * requests the categories, and the success callback fills both adapters through inflateListData.
 * The selection is kept both in mOuterCategory and in each bean's isChecked flag. Its categoryId
 * is passed to SortList2Adapter so that deeper taps carry it.
 */
package com.bralavan.warehouse.ui.main.category

import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jaeger.library.StatusBarUtil
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseFragment
import com.bralavan.warehouse.base.BasePresenter
import com.bralavan.warehouse.bean.CategoryResponseBean
import com.bralavan.warehouse.net.RetrofitHelper
import com.bralavan.warehouse.subscriber.DkListener
import com.bralavan.warehouse.subscriber.DkSubscriber
import com.bralavan.warehouse.utils.DkUIUtils

class CateGoryFragment : BaseFragment() {
    private var isActivity = false
    private var mCategoryList: List<CategoryResponseBean.CategoryResponse>? = null
    private var mOuterCategory: CategoryResponseBean.CategoryResponse? = null
    private var mInnerCategory: CategoryResponseBean.CategoryResponse? = null
    private var mSortList1Adapter: SortList1Adapter? = null
    private var mSortList2Adapter: SortList2Adapter? = null

    /**
     * initView runs first so the adapters exist before initData can deliver data to them.
     */
    override fun init(savedInstanceState: Bundle?) {
        isActivity = arguments?.get("isActivity") as Boolean
        initView()
        initData()
    }

    private fun initData() {
        val retrofitHelper = RetrofitHelper.getInstance()
        val observable = retrofitHelper.apiService.getCategory()
        observable.compose(BasePresenter.getTransformer()).subscribe(DkSubscriber(requireActivity(), javaClass, false, object : DkListener<CategoryResponseBean>() {
            override fun onSuccess(categoryResponses: CategoryResponseBean) {
                // A missing list ends the callback without touching the adapters. An empty one is
                // skipped by the check below, so both lists stay as initView left them.
                if (categoryResponses.categoryList == null) return
                Log.i("分类", "数量" + categoryResponses.categoryList.size)
                val categoryList = categoryResponses.categoryList
                if (categoryList != null && categoryList.isNotEmpty()) {
                    mCategoryList = categoryList
                    mOuterCategory = categoryList[0]
                    inflateListData(categoryList)
                }
            }

            override fun onFailure(t: CategoryResponseBean?) {}
        }))
    }

    /**
     * Preselects the first top-level category: it marks it checked, loads its banner, shows the
     * full top-level list, shows its subcategories on the right and passes its categoryId to the
     * subcategory adapter. Example: for categories A, B and C, A is checked and A.categoryList
     * fills the right pane.
     */
    private fun inflateListData(categoryResponses: List<CategoryResponseBean.CategoryResponse>?) {
        if (categoryResponses != null && categoryResponses.isNotEmpty()) {
            val row1SelectedCategory = categoryResponses[0]
            row1SelectedCategory.isChecked = true
            mOuterCategory = row1SelectedCategory
            setRoundImage(row1SelectedCategory)
            mSortList1Adapter?.setNewData(categoryResponses)
            mSortList2Adapter?.setNewData(categoryResponses[0].categoryList)
            mSortList2Adapter?.setCategoryId1(mOuterCategory!!.categoryId)
        }
    }

    override fun setLayout(): Int {
        return R.layout.fragment_category
    }

    /**
     * Uses requireView, so it may only run once the fragment's view exists; before that,
     * requireView throws IllegalStateException.
     */
    private fun initView() {
        StatusBarUtil.setDarkMode(requireActivity())
        val ivBack = requireView().findViewById<AppCompatImageView>(R.id.ivBack);
        ivBack.visibility = if (isActivity) View.VISIBLE else View.GONE
        ivBack.setOnClickListener { requireActivity().finish() }
        val tvTitle = requireView().findViewById<AppCompatTextView>(R.id.tvTitle)
        tvTitle.text="分类"
        // 一级分类适配器
        mSortList1Adapter = SortList1Adapter()
        val recyclerParent = requireView().findViewById<RecyclerView>(R.id.recyclerParent);
        recyclerParent.layoutManager=LinearLayoutManager(activity)
        recyclerParent.adapter = mSortList1Adapter
        mSortList2Adapter = SortList2Adapter()

        // 为每个二级分类设置间隔
        val leftEdge = DkUIUtils.dpToPx(8);
        val rightEdge = DkUIUtils.dpToPx(20)
        val recyclerChild = requireView().findViewById<RecyclerView>(R.id.recyclerChild)
        recyclerChild.layoutManager= LinearLayoutManager(activity)
        recyclerChild.adapter = mSortList2Adapter
        requireView().findViewById<RecyclerView>(R.id.recyclerChild).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view);
                // The indexed set maps to Rect.set(left, top, right, bottom). With five rows,
                // every row gets 8 dp on the left, top and right, row 4 gets a 20 dp bottom and
                // rows 0 to 3 get 0.
                outRect[leftEdge, leftEdge, leftEdge] = if (position == mSortList2Adapter!!.itemCount - 1) rightEdge else 0
            }
        })
        // Tapping a top-level row makes it the only checked bean and redraws the left list. The
        // right pane then switches to that row's subcategories and categoryId, the banner reloads
        // and the right pane scrolls back to the top. Example: tapping index 2 of 4 leaves
        // isChecked true only on index 2.
        mSortList1Adapter!!.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                // 更新一级分类选中状态
                val count = adapter.itemCount
                for (i in 0 until count) {
                    (adapter.data[i] as CategoryResponseBean.CategoryResponse).isChecked = position == i
                }
                mSortList1Adapter!!.notifyDataSetChanged()
                mOuterCategory = adapter.getItem(position) as CategoryResponseBean.CategoryResponse?
                if (mOuterCategory != null) {
                    val innerCategoryList = mOuterCategory!!.categoryList
                    // 刷新二级分类
                    mSortList2Adapter!!.setNewData(innerCategoryList)
                    mSortList2Adapter!!.setCategoryId1(mOuterCategory!!.categoryId)
                    setRoundImage(mOuterCategory!!)
                }
                requireView().findViewById<RecyclerView>(R.id.recyclerChild).smoothScrollToPosition(0)
            }
        }
    }

    private fun setRoundImage(categoryResponse: CategoryResponseBean.CategoryResponse) {
        // Returns without loading when the view is already gone, as when the response arrives
        // after the view was destroyed.
        val banner = view?.findViewById<ImageView>(R.id.ivBanner) ?: return
        val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(10))
        Glide.with(mContext).applyDefaultRequestOptions(requestOptions).load(categoryResponse.appImageUrl).into(banner)
    }

    companion object {
        /**
         * The flag is stored in the arguments, so it survives fragment re-creation and init can
         * read it back.
         */
        fun newInstance(isActivity: Boolean = false): CateGoryFragment {
            val bundle = Bundle()
            bundle.putBoolean("isActivity", isActivity)
            val fragment = CateGoryFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
