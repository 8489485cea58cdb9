/*
 * Binds each BankCard into an item_card_list row: the bank name gets the (对公) suffix only when
 * BankType is 1, the description shows the last four characters of bankAccount, the default badge
 * follows defaultX, and bankPic is loaded into iv_icon through GlideUtils.
 */
package com.bralavan.warehouse.ui.mine.tongbao.cardlist

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.warehouse.R
import com.bralavan.warehouse.bean.BankCard
import com.bralavan.warehouse.utils.glide.GlideUtils

class CardListAdapter : BaseQuickAdapter<BankCard, BaseViewHolder>(R.layout.item_card_list) {
    override fun convert(helper: BaseViewHolder, item: BankCard?) {
        if (item != null) {
            val bankName = String.format("%s%s", item.bank, if (item.BankType == 1) "(对公)" else "")
            // For bankAccount 6222001234 the description reads 尾号1234储蓄卡.
            helper.setText(R.id.tv_bank_name, bankName)
                .setText(R.id.tv_desc, String.format("尾号%s储蓄卡", item.bankAccount?.subSequence(item.bankAccount.length - 4, item.bankAccount.length)))
                .setVisible(R.id.tvDefault, item.defaultX)
            GlideUtils.setImageWithUrl(helper.itemView.context, item.bankPic, helper.getView<ImageView>(R.id.iv_icon))
        }
    }
}
