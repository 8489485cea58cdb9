/*
 * Single-choice label list. mLastIndex holds the position of the one selected label, or -1 when
 * none is selected. A row tap runs changeStatus, which updates isSelected on the tapped item and
 * the previously selected one, redraws all rows and reports the tapped label to the listener given
 * at construction.
 */
package com.bralavan.warehouse.ui.merchant

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.warehouse.R
import com.bralavan.warehouse.bean.MyLabel
import com.bralavan.warehouse.utils.DkLogUtils

// 商家标签的适配器
class MerchantGoodAdapter(val onLabelSelectListener: OnLabelSelectListener) :
    BaseQuickAdapter<MyLabel, BaseViewHolder>(R.layout.store_sort_good) {

    // 恢复状态相同的ItemView，选中状态
    private var mLastIndex = -1

    override fun convert(helper: BaseViewHolder, item: MyLabel) {
        helper.setText(R.id.label, item.name)
        // 初始化字段，设置为第一个second的选中状态
        if (mLastIndex == -1 && item.id == 0) {
            helper.setBackgroundRes(R.id.label, R.drawable.shape_store_label_check)
            helper.setTextColor(R.id.label, Color.parseColor("#FFFFFFFF"))
        } else {
            helper.setBackgroundRes(
                R.id.label,
                if (item.isSelected) R.drawable.shape_store_label_check else R.drawable.shape_store_label_uncheck
            )
            helper.setTextColor(
                R.id.label,
                Color.parseColor(if (item.isSelected) "#FFFFFFFF" else "#FF666666")
            )
        }

        helper.itemView.setOnClickListener {
            // adapterPosition is read at click time, so it reflects the row's current place rather
            // than its place at bind time.
            changeStatus(item, helper.adapterPosition)
        }
    }

    // 状态的转换
    private fun changeStatus(item: MyLabel, position: Int) {
        val itemEntity = mData[position]
        // Example with mLastIndex 2: tapping 2 deselects it and resets the index to -1, while
        // tapping 5 selects 5, deselects 2 and stores 5.
        if (mLastIndex == -1) {
            itemEntity.isSelected = true
            mLastIndex = position
        } else if (mLastIndex == position) {
            itemEntity.isSelected = false
            mLastIndex = -1
        } else {
            itemEntity.isSelected = true
            val lastItemEntity = mData[mLastIndex]
            lastItemEntity.isSelected = false
            mLastIndex = position
        }
        DkLogUtils.d("ItemEntity---", "mLastIndex: $mLastIndex")
        notifyDataSetChanged()
        // The tapped item is reported even when the tap deselected it, so listeners need to check
        // item.isSelected.
        onLabelSelectListener.onSelected(item)
    }

    interface OnLabelSelectListener {
        fun onSelected(item: MyLabel)
    }
}
