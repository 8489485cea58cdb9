/*
 * Shows a store's labels as a three-column grid of toggleable tabs inside a filter drawer, next to
 * price and v range fields. Once the activity is created, the view is built and the labels for the
 * store id in the arguments are fetched into the adapter. Tapping a tab flips its isSelected flag,
 * reset clears every flag, and confirm packs the selected ids and the trimmed range texts into a
 * FilterData. That FilterData goes to the host's OnDrawerOpenListener.
 */
package com.bralavan.warehouse.ui.search.storesort

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseFragment
import com.bralavan.warehouse.base.BasePresenter
import com.bralavan.warehouse.bean.MyLabel
import com.bralavan.warehouse.net.RetrofitHelper
import com.bralavan.warehouse.subscriber.DkListenerV1
import com.bralavan.warehouse.subscriber.DkSubscriberV1
import com.bralavan.warehouse.ui.search.OnDrawerOpenListener
import com.bralavan.warehouse.utils.DkUIUtils

class StoreCategoryFragment : BaseFragment(), BaseQuickAdapter.OnItemClickListener {
    companion object {
        /**
         * Key under which newInstance stores the store id and getData reads it back.
         */
        const val mStoreIdKey = "mStoreId"
        @JvmStatic
        fun newInstance(mStoreId: Int ?= -1) = StoreCategoryFragment().apply {
            arguments = bundleOf(mStoreIdKey to mStoreId)
        }
    }

    /**
     * -1 means no store id was given; getData keeps it when there are no arguments.
     */
    private var mStoreId = -1
    lateinit var storeSortAdapter: StoreSortAdapter

    /**
     * Assigned only in onAttach when the host implements OnDrawerOpenListener; if it never does,
     * the access in toConfirm throws because the lateinit is unset.
     */
    lateinit var mOnDrawerlaoutListener: OnDrawerOpenListener

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // getItem gives null for an out-of-range position, so nothing is toggled then; the whole
        // list is redrawn, not just the tapped cell.
        storeSortAdapter.getItem(position)?.apply {
            isSelected = !isSelected
        }
        storeSortAdapter.notifyDataSetChanged()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnDrawerOpenListener) {
            mOnDrawerlaoutListener = context
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initView must run before getData so the adapter exists when the response reaches
        // showLabels.
        initView()
        getData()
    }

    override fun init(savedInstanceState: Bundle?) {
    }

    /**
     * Pixel sizes computed once, when the fragment object is constructed, for the grid decoration
     * below.
     */
    val dp8 = DkUIUtils.dpToPx(8)
    val dp5 = DkUIUtils.dpToPx(5)
    private fun initView() {
        storeSortAdapter = StoreSortAdapter().apply {
            setOnItemClickListener(this@StoreCategoryFragment)
        }
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).apply {
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val childAdapterPosition = parent.getChildAdapterPosition(view)
                    // Position modulo 3 gives the column: positions 0, 3 and 6 are in the left
                    // column and get no left inset, while position 4 (4 % 3 = 1) gets dp5 on both
                    // sides; every cell gets dp8 on top.
                    if (childAdapterPosition % 3 == 0) {
                        outRect.set(0, dp8, dp5, 0)
                    } else {
                        outRect.set(dp5, dp8, dp5, 0)
                    }
                }
            })
            layoutManager = GridLayoutManager(activity, 3)
            adapter = storeSortAdapter
        }

        requireView().findViewById<TextView>(R.id.tv_reset).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The lambda always returns true, so all visits every item and clears each flag;
                // its result is ignored.
                storeSortAdapter.data.all {
                    it.isSelected = false
                    true
                }
                storeSortAdapter.notifyDataSetChanged()
            }

        })
        requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                toConfirm()
            }
        })
    }

    private fun toConfirm() {
        // Keeps only the tabs toggled on; no selection yields an empty storeId list.
        val all = storeSortAdapter.data.filter {
            it.isSelected
        }
        // The range texts are passed on as trimmed strings without parsing, so an empty field
        // gives an empty string.
        val minPrice = requireView().findViewById<EditText>(R.id.et_min_price).text.toString().trim()
        val maxPrice = requireView().findViewById<EditText>(R.id.et_max_price).text.toString().trim()
        val miny = requireView().findViewById<EditText>(R.id.et_min_v).text.toString().trim()
        val maxy = requireView().findViewById<EditText>(R.id.et_max_v).text.toString().trim()
        val filterData = FilterData(
            lowestPrice = minPrice,
            highestPrice = maxPrice,
            lowestv = miny,
            highestv = maxy,
            storeId = arrayListOf<Int>().apply {
                addAll(all.map { it.id })
            }
        )
        mOnDrawerlaoutListener.onSelectLabel(filterData)
    }

    private fun getData() {
        mStoreId = arguments?.getInt(mStoreIdKey, -1) ?: mStoreId
        getLabels(mStoreId)
    }

    private fun getLabels(mStoreId: Int) {
        RetrofitHelper.getInstance().apiService
            .getStoreLabels(mStoreId)
            .compose(BasePresenter.getTransformer())
            .subscribe(DkSubscriberV1<ArrayList<MyLabel>>(activity, javaClass, object : DkListenerV1<ArrayList<MyLabel>>() {
                // The fetched list replaces the adapter data in showLabels.
                override fun onSuccess(t: ArrayList<MyLabel>, code: String, message: String) {
                    showLabels(t)
                }

                override fun onFailure(t: ArrayList<MyLabel>, code: String, message: String) {
                }
            }))
    }

    private fun showLabels(t: ArrayList<MyLabel>) {
        // Replacing the data drops every earlier selection along with the old items.
        storeSortAdapter.setNewData(t)
    }

    override fun setLayout(): Int {
        return R.layout.frament_store_category
    }
}
