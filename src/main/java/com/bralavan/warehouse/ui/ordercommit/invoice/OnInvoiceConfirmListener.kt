/*
 * Callback contract that delivers a completed invoice bean to its host.
 */
package com.bralavan.warehouse.ui.ordercommit.invoice

import com.bralavan.warehouse.bean.ShopCartInvoiceBean

/**
 * 发票
 */
interface OnInvoiceConfirmListener {

    fun onInvoiceConfirm(bean: ShopCartInvoiceBean)
}
