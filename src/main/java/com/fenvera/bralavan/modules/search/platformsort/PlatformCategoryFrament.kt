/*
 * Shows server-fetched categories as toggleable tags in a three-column grid, next to four range
 * text fields, and hands the chosen filter to the host SearchActivity. initView builds the adapter
 * and click handlers before getData starts the request, so the response always finds the adapter
 * in place. Tapping a tag flips its checked flag, and reset clears every flag. Confirm packs the
 * checked category ids and the four trimmed field texts into FilterData.
 */
package com.fenvera.bralavan.modules.search.platformsort

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseFragment
import com.bralavan.warehouse.base.BasePresenter
import com.bralavan.warehouse.bean.CategoryResponseBean
import com.bralavan.warehouse.net.RetrofitHelper
import com.bralavan.warehouse.subscriber.DkListener
import com.bralavan.warehouse.subscriber.DkSubscriber
import com.bralavan.warehouse.ui.search.SearchActivity
import com.bralavan.warehouse.ui.search.platformsort.PlatStoreSortAdapter
import com.bralavan.warehouse.ui.search.storesort.FilterData
import com.bralavan.warehouse.utils.DkUIUtils

class PlatformCategoryFrament : BaseFragment(), BaseQuickAdapter.OnItemClickListener {
    /**
     * Toggles the tapped tag's checked flag. A null item is skipped, but the whole list is redrawn
     * either way.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val label = storeSortAdapter.getItem(position)
        if (label != null) {
            label.isChecked = !label.isChecked
        }
        storeSortAdapter.notifyDataSetChanged()
    }
    /**
     * Created in initView. The isChecked flags on its items are the only selection state, and both
     * reset and confirm read them.
     */
    lateinit var storeSortAdapter: PlatStoreSortAdapter

    /**
     * Converted to pixels once, when the fragment is constructed, for use by the grid decoration.
     */
    val dp8 = DkUIUtils.dpToPx(8)
    val dp5 = DkUIUtils.dpToPx(5)

    /**
     * Set only when the host is a SearchActivity. toConfirm reads it, so confirming under any
     * other host would hit an uninitialized lateinit.
     */
    lateinit var mSearchActivity: SearchActivity
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SearchActivity) {
            mSearchActivity = context
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = PlatformCategoryFrament()
    }

    override fun setLayout(): Int {
        return R.layout.frament_store_category
    }

    override fun init(savedInstanceState: Bundle?) {

    }

    /**
     * initView must run before getData, because showLabels writes into storeSortAdapter, which
     * only initView creates.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        getData()
    }

    private fun initView() {
        storeSortAdapter = PlatStoreSortAdapter()
        storeSortAdapter.onItemClickListener = this
        val mRecyclerView = requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        mRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Items whose adapter position is a multiple of 3 start a row and get no left gap.
                // For example, position 3 gets left 0 and position 4 gets dp5. Every item gets dp8
                // above and dp5 on its right.
                outRect.set((if (parent.getChildAdapterPosition(view) % 3 == 0) {
                    0
                } else {
                    dp5
                }), dp8, dp5, 0)
            }
        })
        mRecyclerView.layoutManager = GridLayoutManager(activity, 3)
        mRecyclerView.adapter = storeSortAdapter

        requireView().findViewById<TextView>(R.id.tv_reset).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Clears the flags in place instead of replacing the data, then redraws the grid.
                for (data in storeSortAdapter.data) {
                    if (data.isChecked) {
                        data.isChecked = false
                    }
                }
                storeSortAdapter.notifyDataSetChanged()
            }

        })
        requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                toConfirm()
            }
        })
    }

    /**
     * 点击确认时
     */
    private fun toConfirm() {
        // Reads the selection from the adapter's flags in list order. If nothing is checked, the
        // id list is empty.
        val collect = storeSortAdapter.data.filter {
            it.isChecked
        }
        // The texts are trimmed but not parsed, so a blank field reaches FilterData as an empty
        // string.
        var minPrice = requireView().findViewById<EditText>(R.id.et_min_price).text.toString().trim()
        var maxPrice = requireView().findViewById<EditText>(R.id.et_max_price).text.toString().trim()
        var minV = requireView().findViewById<EditText>(R.id.et_min_v).text.toString().trim()
        var maxV = requireView().findViewById<EditText>(R.id.et_max_v).text.toString().trim()
        val data = FilterData(minPrice, maxPrice, minV, maxV, collect.map {
            it.categoryId
        } as ArrayList<Int>)
        mSearchActivity.onSelectLabel(data)
    }

    private fun getData() {
        getLabels()
    }

    /**
     * 获取分类
     */
    private fun getLabels() {
        RetrofitHelper.getInstance()
            .getApiService().getCategory().compose(BasePresenter.getTransformer()).subscribe(
                DkSubscriber(activity, javaClass, object : DkListener<CategoryResponseBean>() {
                    // A null response is ignored. Otherwise the fetched list replaces the adapter
                    // data, which drops any earlier selection.
                    override fun onSuccess(t: CategoryResponseBean?) {
                        t?.let {
                            showLabels(t.categoryList)
                        }
                    }

                    // On failure the grid keeps whatever it showed before.
                    override fun onFailure(t: CategoryResponseBean?) {
                    }
                })
            )
    }

    /**
     * 展示分类Tag
     */
    private fun showLabels(myLabels: MutableList<CategoryResponseBean.CategoryResponse>) {
        storeSortAdapter.setNewData(myLabels)
    }

}
