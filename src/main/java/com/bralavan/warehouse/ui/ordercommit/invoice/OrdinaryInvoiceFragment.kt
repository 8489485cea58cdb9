/*
 * Collects a general invoice choice and hands it to the host as a ShopCartInvoiceBean. Taps on two
 * button pairs choose the title kind (personal or company) and the content kind (goods detail or
 * goods category), stored as code 1 or 2 in mInvoiceType and mInvoiceContent. On commit, the
 * company fields are checked only for a company title, then the bean is built and sent to the
 * listener captured in onAttach.
 */
package com.bralavan.warehouse.ui.ordercommit.invoice

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseFragment
import com.bralavan.warehouse.bean.ShopCartInvoiceBean
import com.bralavan.warehouse.utils.DkToastUtils
import kotlinx.android.synthetic.main.fragment_ordinary_invoice.*

/**
 * 普通发票
 */
class OrdinaryInvoiceFragment : BaseFragment(), View.OnClickListener {
    // Assigned only in onAttach when the host context implements the interface, and commit reads
    // it directly. The host must implement it before the commit button is tapped.
    lateinit var mOnInvoiceConfirmListener: OnInvoiceConfirmListener
    // Starts at 1, so without a tap commit treats the title as personal.
    var mInvoiceType = 1 //1个人  2公司
    var mInvoiceContent = 1 //1商品明细  2商品类别

    companion object {
        @JvmStatic
        fun newInstance() = OrdinaryInvoiceFragment()
    }


    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {

        // The two title buttons, the two content buttons and the commit button all route to
        // onClick below.
        tv_taitou1.setOnClickListener(this)
        tv_taitou2.setOnClickListener(this)
        tv_goods_detail.setOnClickListener(this)
        tv_goods_category.setOnClickListener(this)
        tv_commit.setOnClickListener(this)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnInvoiceConfirmListener) {
            mOnInvoiceConfirmListener = context
        }
    }

    // Each pair works as a mutually exclusive choice. The tapped button gets the outlined
    // background and highlight colour, its partner goes back to the plain background and dark
    // text, and the matching code field is updated.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_taitou1 -> {
                tv_taitou1.setBackgroundResource(R.drawable.shape_rect_6_f2_stroke_1818)
                tv_taitou2.setBackgroundResource(R.drawable.shape_rect_6_f3)

                // A personal title shows the person section and hides the company form, whose
                // inputs are then ignored by commit.
                cons_person.visibility = View.VISIBLE
                ll_company.visibility = View.GONE

                tv_taitou2.setTextColor(Color.parseColor("#FF333333"))
                tv_taitou1.setTextColor(Color.parseColor("#FFD51818"))
                mInvoiceType = 1

            }

            R.id.tv_taitou2 -> {
                tv_taitou2.setBackgroundResource(R.drawable.shape_rect_6_f2_stroke_1818)
                tv_taitou1.setBackgroundResource(R.drawable.shape_rect_6_f3)

                ll_company.visibility = View.VISIBLE
                cons_person.visibility = View.GONE
                tv_taitou1.setTextColor(Color.parseColor("#FF333333"))
                tv_taitou2.setTextColor(Color.parseColor("#FFD51818"))
                mInvoiceType = 2
            }

            R.id.tv_goods_detail -> {
                tv_goods_detail.setBackgroundResource(R.drawable.shape_rect_6_f2_stroke_1818)
                tv_goods_category.setBackgroundResource(R.drawable.shape_rect_6_f3)
                tv_goods_category.setTextColor(Color.parseColor("#FF333333"))
                tv_goods_detail.setTextColor(Color.parseColor("#FFD51818"))
                mInvoiceContent = 1
                // The hint text is swapped to describe what the chosen content kind prints on the
                // invoice.
                tv_9.text = "*发票内容将显示详细商品名称与价格信息，发票金额为实际支付金额。"
            }

            R.id.tv_goods_category -> {
                tv_goods_category.setBackgroundResource(R.drawable.shape_rect_6_f2_stroke_1818)
                tv_goods_detail.setBackgroundResource(R.drawable.shape_rect_6_f3)
                tv_goods_detail.setTextColor(Color.parseColor("#FF333333"))
                tv_goods_category.setTextColor(Color.parseColor("#FFD51818"))
                mInvoiceContent = 2
                tv_9.text = "*发票内容将显示本商品所属商品类别（如：办公器械）及价格信息，发票金额为实际支付金额。"
            }

            R.id.tv_commit -> {
                commit()
            }

        }
    }

    // Checks run top to bottom and return at the first blank field with a toast. For example, with
    // the name filled but the tax ID blank, only the tax ID prompt appears and nothing is sent.
    private fun commit() {
        if (mInvoiceType == 2) {
            if (TextUtils.isEmpty(tv_company_name.text)) {
                DkToastUtils.showToast("请输入单位名称")
                return
            }
            if (TextUtils.isEmpty(tv_invoice_code.text)) {
                DkToastUtils.showToast("请输入纳税人识别号")
                return
            }
            if (TextUtils.isEmpty(tv_invoice_addr.text)) {
                DkToastUtils.showToast("请输入注册地址")
                return
            }
            if (TextUtils.isEmpty(tv_phone.text)) {
                DkToastUtils.showToast("请输入注册电话")
                return
            }
            if (TextUtils.isEmpty(tv_bank.text)) {
                DkToastUtils.showToast("请输入开户银行")
                return
            }
            if (TextUtils.isEmpty(tv_bank_num.text)) {
                DkToastUtils.showToast("请输入银行账号")
                return
            }

        }

        val bean = ShopCartInvoiceBean()
        bean.invoiceType = "GENERAL"
        // A personal type yields the fixed title 个人; a company type uses the trimmed name, so "
        // abc  " becomes "abc".
        bean.invoiceTitle = if (mInvoiceType == 1) "个人" else tv_company_name.text.toString().trim()
        bean.invoiceContent = if (mInvoiceContent == 1) "商品明细" else "商品类别"


        // Tax ID, address, phone, bank and account are set only for a company title. A personal
        // bean keeps the ShopCartInvoiceBean defaults for them.
        if (mInvoiceType == 2) {
            bean.invoiceCode = tv_invoice_code.text.toString().trim()
            bean.invoiceCode = tv_invoice_code.text.toString().trim()
            bean.invoiceAddress = tv_invoice_addr.text.toString().trim()
            bean.invoicePhone = tv_phone.text.toString().trim()
            bean.invoiceBank = tv_bank.text.toString().trim()
            bean.invoiceAccount = tv_bank_num.text.toString().trim()
        }

        mOnInvoiceConfirmListener.onInvoiceConfirm(bean)
    }

    override fun setLayout(): Int {
        return R.layout.fragment_ordinary_invoice
    }

}
