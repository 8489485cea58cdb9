package com.bralavan.warehouse.ui.ordercommit.invoice

import com.bralavan.warehouse.bean.OrderDetailResponse

/**
 * Both arguments are nullable, so implementers must handle a null voucher or store ID.
 */
interface onConfrimInvoice {


    /**
     * 优惠券选中
     * @param voucherBean 优惠券
     * @param mStoreId  店铺ID
     *
     */
    fun onSelectedStoreCoupon(voucherBean: OrderDetailResponse.VoucherBean?, mStoreId: Int?)
}
