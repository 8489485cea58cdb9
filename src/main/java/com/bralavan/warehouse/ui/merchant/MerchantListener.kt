/*
 * Callbacks a host implements to get filter results, label changes and requests to open the
 * drawer.
 */
package com.bralavan.warehouse.ui.merchant

import com.bralavan.warehouse.bean.MyLabel
import com.bralavan.warehouse.ui.search.storesort.FilterData

interface MerchantListener {
    // 选中标签
    fun onSelectLabel(data: FilterData?, selectList: ArrayList<MyLabel>)

    // 切换标签
    fun onChangeLabel(labels: ArrayList<MyLabel>)

    // 开启抽屉
    fun openDrawerLayout()
}
