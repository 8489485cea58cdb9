/*
 * Filter panel for merchant listings. It shows a three-column grid of MyLabel tags that toggle
 * when tapped, plus two pairs of min/max text fields. Labels arrive from the host
 * MerchantUpdateActivity through setNewData. Confirming gathers the selected label ids and the
 * four trimmed field strings into a FilterData and passes it to the host's MerchantListener. The
 * host must implement MerchantListener, or mOnDrawableListener stays uninitialised and confirming
 * throws.
 */
package com.bralavan.warehouse.ui.merchant

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseFragment
import com.bralavan.warehouse.bean.MyLabel
import com.bralavan.warehouse.ui.search.storesort.FilterData
import com.bralavan.warehouse.utils.DkUIUtils
import kotlinx.android.synthetic.main.frament_store_category.*

class MerchantCategoryFragment : BaseFragment(), BaseQuickAdapter.OnItemClickListener {
    companion object {
        @JvmStatic
        fun newInstance() = MerchantCategoryFragment()
    }

    /** 抽屉平台 */
    lateinit var mOnDrawableListener: MerchantListener
    // Stays null unless the host activity is a MerchantUpdateActivity.
    var mParentActivity: MerchantUpdateActivity? = null

    lateinit var storeSortAdapter: MerchantSortAdapter
    val dp8  = DkUIUtils.dpToPx(8)
    val dp5  = DkUIUtils.dpToPx(5)

    // Labels toggle on their own, so several can be selected at once. The whole grid is then
    // redrawn.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val filterData = storeSortAdapter.getItem(position)
        if (filterData != null) {
            filterData.isSelected = !filterData.isSelected
        }
        storeSortAdapter.notifyDataSetChanged()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MerchantListener) {
            mOnDrawableListener = context
        }
        if (context is MerchantUpdateActivity) {
            mParentActivity = context
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    // Call this only after onActivityCreated has run initView, because storeSortAdapter is created
    // there. It does nothing when there is no MerchantUpdateActivity host.
    fun setNewData() {
        mParentActivity?.let {
            storeSortAdapter.setNewData(it.myLabels)
        }
    }

    private fun initView() {
        storeSortAdapter =
            MerchantSortAdapter().apply {
                onItemClickListener = this@MerchantCategoryFragment
            }

        // The title and the grid both start hidden.
        textView106.visibility = View.INVISIBLE
        mRecyclerView.visibility = View.INVISIBLE
        mRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
            ) {
                // Offsets are left, top, right, bottom: dp5 on the left except in the first
                // column, dp8 on top and dp5 on the right. Position 4 gives 4 % 3 = 1, so it gets
                // a left gap; position 3 gives 0, so it gets none.
                outRect.set(
                        if (parent.getChildAdapterPosition(view) % 3 != 0) dp5 else 0, dp8,
                         dp5, 0
                )
            }
        })
        mRecyclerView.layoutManager = GridLayoutManager(activity, 3)
        mRecyclerView.adapter = storeSortAdapter

        // Reset clears only the label selection. The text in the price fields is kept.
        tv_reset.setOnClickListener {
            storeSortAdapter.data.run {
                forEach { it.isSelected = false }
            }
            storeSortAdapter.notifyDataSetChanged()
        }

        tv_confirm.setOnClickListener {
            toConfirm()
        }
    }

    // 确定
    private fun toConfirm() {
        val result =
            storeSortAdapter.data.filter { it.isSelected }
        // The values are passed on as trimmed strings, so an empty field becomes an empty string.
        val minPrice = et_min_price.text.toString().trim()
        val maxPrice = et_max_price.text.toString().trim()
        val minVeg = et_min_v.text.toString().trim()
        val maxVeg = et_max_v.text.toString().trim()
        // Only the ids of selected labels are sent. If none are selected, this is an empty list.
        val idList =
            ArrayList(result.map { it.id })
        val data =
            FilterData(minPrice, maxPrice, minVeg, maxVeg, idList)
        // The full label list goes along with the filter, so the host gets the selection state of
        // every label.
        mOnDrawableListener.onSelectLabel(
            data,
            storeSortAdapter.data as ArrayList<MyLabel>
        )
    }

    override fun init(savedInstanceState: Bundle?) {}

    override fun setLayout(): Int {
        return R.layout.frament_store_category
    }
}
