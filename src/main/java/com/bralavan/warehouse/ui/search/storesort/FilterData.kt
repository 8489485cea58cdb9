/*
 * Carries the price range, the v range and the chosen label ids out of the store filter drawer.
 */
package com.bralavan.warehouse.ui.search.storesort

data class FilterData(val lowestPrice: String ?= "",
                      val highestPrice: String ?= "",
                      val lowestv: String ?= "",
                      val highestv: String ?= "",
                      var storeId: ArrayList<Int>)
