/*
 * Callback contract for choosing a filter label and opening the drawer.
 */
package com.bralavan.warehouse.ui.search

import com.bralavan.warehouse.ui.search.storesort.FilterData

interface OnDrawerOpenListener {
    fun onSelectLabel(filterData: FilterData)
    fun openDrawerLayout()
}
