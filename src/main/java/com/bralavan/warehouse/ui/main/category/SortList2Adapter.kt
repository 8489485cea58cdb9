/*
 * Binds each subcategory row to a label and a nested three-column grid of its child categories.
 * Tapping a grid cell opens SecondCategoryActivity with the cell's name and the ids of all three
 * levels. The top-level id comes from mCategoryId1, and the second-level id is the row's own
 * categoryId.
 */
package com.bralavan.warehouse.ui.main.category

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.warehouse.R
import com.bralavan.warehouse.bean.CategoryResponseBean
import com.bralavan.warehouse.ui.search.secondcategory.SecondCategoryActivity

class SortList2Adapter :
    BaseQuickAdapter<CategoryResponseBean.CategoryResponse, BaseViewHolder>(R.layout.layout_item_sort2) {

    /**
     * This stays -1 until setCategoryId1 is called, and it is sent as the top-level id in every
     * launched intent.
     */
    var mCategoryId1 = -1
    /**
     * 刷新tv值
     */
    override fun convert(helper: BaseViewHolder, item: CategoryResponseBean.CategoryResponse) {
        helper.setText(R.id.tv_label, item.categoryName)
        // A new grid adapter and click listener are built on every bind, so a recycled row never
        // keeps the previous item's children or ids.
        val sortList3Adapter = SortList3Adapter()
        helper.getView<RecyclerView>(R.id.recycler3).layoutManager = GridLayoutManager(helper.itemView.context, 3)
        helper.getView<RecyclerView>(R.id.recycler3).adapter = sortList3Adapter
        sortList3Adapter.setOnItemClickListener { _, _, position ->
            val nextCategory = sortList3Adapter.getItem(position)
            nextCategory?.run {
                val intent = Intent(mContext, SecondCategoryActivity::class.java)
                intent.putExtra("key_category_name", categoryName)
                intent.putExtra("key_catefory_1", mCategoryId1)
                intent.putExtra("key_category_2", item.categoryId)
                intent.putExtra("key_catefory_3", categoryId)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mContext.startActivity(intent)
            }
        }
        sortList3Adapter.setNewData(item.categoryList)
    }

    fun setCategoryId1(categoryId1:Int){
        this.mCategoryId1 = categoryId1
    }
}
