/*
 * Callback through which a coupon picker returns the full list of chosen Coupons1819 vouchers.
 */
package com.bralavan.warehouse.ui.ordercommit.coupon1819

import com.bralavan.warehouse.bean.Coupons1819
import java.util.ArrayList

interface OnSelected1819CouponsListener {
    // 已选优惠券回调
    fun onSelected1819Coupons(mSelectedCoupons: ArrayList<Coupons1819.VoucherOutListBean>)
}
