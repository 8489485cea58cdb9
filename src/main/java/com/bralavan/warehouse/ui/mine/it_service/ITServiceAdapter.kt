/*
 * Fills one order row per ITServiceOrderBean given to the constructor, and lets the order's status
 * id decide whether the row shows its status text or a pay button.
 */
package com.bralavan.warehouse.ui.mine.it_service

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.warehouse.R
import com.bralavan.warehouse.bean.updatebean.ITServiceOrderBean

class ITServiceAdapter(data: List<ITServiceOrderBean>) :
    BaseQuickAdapter<ITServiceOrderBean, BaseViewHolder>(R.layout.item_it_service_order, data) {

    override fun convert(helper: BaseViewHolder, item: ITServiceOrderBean) {

        // The start cell joins the date and the month number, so payNo 3 gives
        // "<startDate>|(第3个月)".
        helper.setText(R.id.tvStartTime, String.format("%s|%s", item.startDate, String.format("(第%s个月)", item.payNo)))
            .setText(R.id.tvEndTime, String.format("有效期至%s", item.endDate))
            .setText(R.id.tvPrice, String.format("%s元/月", item.payPrice))
            .setText(R.id.tvStatus, String.format("%s", item.orderStatusTypeName))

        // Status id 1 hides tvStatus and shows tvPay, and every other id does the reverse. The
        // tvPay click is registered in both branches.
        when (item.orderStatusTypeId) {
            1 -> {
                helper.setGone(R.id.tvStatus, false)
                    .setGone(R.id.tvPay, true)
                    .addOnClickListener(R.id.tvPay)
            }
            else -> {
                helper.setGone(R.id.tvStatus, true)
                    .setGone(R.id.tvPay, false)
                    .addOnClickListener(R.id.tvPay)
            }
        }
    }
}
