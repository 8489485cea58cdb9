/*
 * Callback reporting one store's chosen voucher, or null for none, with the store id.
 */
package com.bralavan.warehouse.ui.ordercommit.coupons

import com.bralavan.warehouse.bean.OrderDetailResponse

interface OnSelectedStoreCouponsListener {
    // 店铺优惠券回调
    fun onSelectedStoreCoupon(voucherBean: OrderDetailResponse.VoucherBean?, mStoreId: Int?)
}
