/*
 * Shows, submits, edits and deletes the user's VAT special-invoice qualification on one screen. On
 * start it fetches the saved record and fills the form, and it sets the status line and which
 * button group shows from the audit status. The commit, modify and delete buttons each check the
 * input, call the API, and on success switch the screen into either the "under review" state or
 * the blank initial state. Both states are read back through tv_status text, so the status strings
 * act as shared state between the methods.
 */
package com.bralavan.warehouse.ui.vainvoice

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseActivity
import com.bralavan.warehouse.base.BasePresenter
import com.bralavan.warehouse.bean.VaInvoiceResponse
import com.bralavan.warehouse.net.RetrofitHelper
import com.bralavan.warehouse.subscriber.DkListenerV1
import com.bralavan.warehouse.subscriber.DkSubscriberV1
import com.bralavan.warehouse.utils.DkToastUtils
import com.bralavan.warehouse.utils.DkUIUtils
import com.bralavan.warehouse.view.helper.PopWindowHelper
import com.bralavan.warehouse.view.toobar.ToolbarBuilder

import kotlinx.android.synthetic.main.activity_addvainvoice.*

import java.util.regex.Pattern

class AddVaInvoiceActivity : BaseActivity(), View.OnClickListener {
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    /**
     * Loading starts from initView, so the views and listeners are in place before the response
     * arrives.
     */
    private fun initData() {
        getVaInvoice()
    }

    fun isEmail(email: String?): Boolean {
        val str =
            "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$"
        return Pattern.compile(str).matcher(email).matches()
    }

    /**
     * Wires every button to this activity's onClick and styles the agreement link text.
     */
    private fun initView() {

        setTitleBlue2()
        ToolbarBuilder.with(this).setTitle("增票资质").bind()
        tv_commit.setOnClickListener(this)
        tv_modify.setOnClickListener(this)
        tv_delete.setOnClickListener(this)
        textView78.setOnClickListener(this)

        //设置部分字体颜色
        val spannableString = SpannableString("我已阅读并同意《增票资质确认书》")
        val brownSpan = ForegroundColorSpan(Color.parseColor("#FFDD080F"))
        // The text has 16 characters and index 7 is the opening 《, so the span from 7 to the end
        // colours only 《增票资质确认书》.
        spannableString.setSpan(brownSpan, 7, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        textView78.setText(spannableString)
    }

    /**
     * The API result feeds onGetVaInvoice, and a failure only shows the server message when one is
     * present.
     */
    private fun getVaInvoice() {
        val apiService = RetrofitHelper.getInstance().apiService
        apiService.getVaInvoice()
            .compose(BasePresenter.getTransformer())
            .subscribe(
                DkSubscriberV1<VaInvoiceResponse>(mContext, javaClass, true, object :
                    DkListenerV1<VaInvoiceResponse>() {
                    override fun onSuccess(t: VaInvoiceResponse?, code: String?, msg: String?) {
                        onGetVaInvoice(t)
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onFailure(t: VaInvoiceResponse?, code: String?, msg: String?) {
                        msg?.let { DkToastUtils.showToast(it) }
                    }
                }))
    }

    /**
     * Puts the caret after the last character, so with "abc" the selection index is 3.
     */
    fun setMyText(e: EditText, str: String) {
        e.setText(str)
        e.setSelection(str.length)
    }

    @SuppressLint("SetTextI18n")
    private fun onGetVaInvoice(vaInvoiceResponse: VaInvoiceResponse?) {
        // With no record, the status shows the fill-in prompt and neither the tag nor the buttons
        // change below.
        if (vaInvoiceResponse == null) {
            tv_status.text = "请确保填写内容准确"
        }

        vaInvoiceResponse?.let {
            setMyText(tv_company_name, it.title!!)
            setMyText(tv_invoice_code, it.code!!)
            setMyText(tv_invoice_addr, it.address!!)
            setMyText(tv_phone, it.phone!!)
            setMyText(tv_bank, it.bankName!!)
            setMyText(tv_bank_num, it.bankAccount!!)

            // The status text set here decides the two checks at the end of this method.
            tv_status.text = when (it.auditStatus) {
                "WAIT" -> "增票资质审核中"
                "REJECT" -> String.format("审核失败:%s", it.auditMsg)
                "PASS" -> "审核通过"
                else -> "未知状态"
            }
            vaInvoiceResponse.email?.let { email ->
                setMyText(tv_email, email)
            }
        }
        // The comparison uses the exact literal assigned above for "WAIT", so the tag only appears
        // for that status.
        if (tv_status.text == "增票资质审核中") {
            tv_tag.text = "*本页面信息仅供增值税专用发票—资质审核适用，切勿进行支付相关业务，谨防上当受骗。"
        }

        // PASS and WAIT both switch to the modify group. REJECT and unknown statuses leave the
        // buttons as they were.
        if (tv_status.text == "审核通过" || tv_status.text =="增票资质审核中"){
            resetBtn(false)
        }
    }

    /**
     * true shows the commit group and hides the modify group, and false does the opposite.
     * resetInitial passes true, and underReview and onGetVaInvoice pass false.
     */
    private fun resetBtn(b: Boolean) {
        cons_modify.visibility = if (b) View.GONE else View.VISIBLE
        cons_commit.visibility = if (b) View.VISIBLE else View.GONE
    }

    /**
     * Only set in showAnnouncePop. The imgCloseTips listener is attached to the popup's own view
     * there, so a dismiss click always comes after this field is assigned.
     */
    lateinit var popWindowHelper: PopWindowHelper

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_modify -> {
                // An empty email is allowed. Text of only spaces is not empty here but trims to
                // "", which fails isEmail and shows the format toast.
                if (!TextUtils.isEmpty(tv_email.text.toString()) && !isEmail(
                        tv_email.text.toString().trim()
                    )
                ) {
                    DkToastUtils.showToast("邮箱格式不正确"); return
                }
                modify()
            }
            R.id.tv_delete -> {
                delete()
            }
            // Uses the same email rule as modify. commit adds its own checks for the agreement box
            // and the required fields.
            R.id.tv_commit -> {
                if (!TextUtils.isEmpty(tv_email.text.toString()) && !isEmail(
                        tv_email.text.toString().trim()
                    )
                ) {
                    DkToastUtils.showToast("邮箱格式不正确"); return
                }
                commit()
            }

            R.id.textView78 -> {
                showAnnouncePop()
            }

            R.id.imgCloseTips -> {
                popWindowHelper.dismiss()
            }
        }
    }

    /**
     * Inflates the announcement layout, shows it centred over the whole window at 270dp wide, and
     * dims the activity behind it.
     */
    private fun showAnnouncePop() {
        val contentView: View =
            layoutInflater.inflate(R.layout.invoice_announcement, null)
        contentView.findViewById<View>(R.id.imgCloseTips).setOnClickListener(this)
        val popWindow: PopWindowHelper = PopWindowHelper(
            contentView,
            DkUIUtils.dpToPx(270), ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popWindow.setContentView(contentView)
        popWindow.setAnimateStyle(0)
        // Measures the content at unspecified size before it is shown.
        popWindow.getContentView().measure(0, 0)
        popWindow.showAtLocation(
            this.window.decorView, Gravity.CENTER, 0, 0
        )
        popWindow.lightOff(this)

        this.popWindowHelper = popWindow
    }

    /**
     * Clears the stored qualification on the server. resetInitial only runs when the server also
     * returns a non-null message.
     */
    private fun delete() {
        val apiService = RetrofitHelper.getInstance().apiService
        apiService.deleteVaInvoice()
            .compose(BasePresenter.getTransformer())
            .subscribe(
                DkSubscriberV1<Any>(mContext, javaClass, true, object :
                    DkListenerV1<Any>() {
                    override fun onSuccess(t: Any?, code: String?, msg: String?) {
                        msg?.let {
                            DkToastUtils.showToast(it)
                            resetInitial()
                        }
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onFailure(t: Any?, code: String?, msg: String?) {
                        msg?.let {
                            DkToastUtils.showToast(it)
                        }
                    }
                }))
    }

    /**
     * Sends the edited fields as a new VaInvoiceResponse. Unlike commit, the email is sent without
     * trimming, and the agreement box and required fields are not checked.
     */
    private fun modify() {
        val vaInvoice = VaInvoiceResponse()
        vaInvoice.title = tv_company_name.text.toString().trim()
        vaInvoice.code = tv_invoice_code.text.toString().trim()
        vaInvoice.address = tv_invoice_addr.text.toString().trim()
        vaInvoice.phone = tv_phone.text.toString().trim()
        vaInvoice.bankName = tv_bank.text.toString().trim()
        vaInvoice.bankAccount = tv_bank_num.text.toString().trim()
        vaInvoice.email = tv_email.text.toString()


        val apiService = RetrofitHelper.getInstance().apiService
        apiService.modifyVaInvoice(vaInvoice)
            .compose(BasePresenter.getTransformer())
            .subscribe(
                DkSubscriberV1<Any>(mContext, javaClass, true, object :
                    DkListenerV1<Any>() {
                    // On success with a message, sets the same status and tag text as underReview,
                    // but leaves the button groups and the checkbox as they are.
                    override fun onSuccess(t: Any?, code: String?, msg: String?) {
                        msg?.let {
                            DkToastUtils.showToast(it)
                            tv_status.text = "增票资质审核中"
                            tv_tag.text = "*本页面信息仅供增值税专用发票—资质审核适用，切勿进行支付相关业务，谨防上当受骗。"
                        }
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onFailure(t: Any?, code: String?, msg: String?) {
                        msg?.let {
                            DkToastUtils.showToast(it)
                        }
                    }
                }))
    }


    /**
     * The checks run in order: agreement box, company name, then taxpayer code. The first failure
     * shows its toast and stops. Address, phone, bank and email may be blank.
     */
    private fun commit() {
        if (!checkBox2.isChecked){
            DkToastUtils.showToast("请先阅读并同意《增票资质确认书》")
            return
        }
        if (TextUtils.isEmpty(tv_company_name.text)) {
            DkToastUtils.showToast("请输入单位名称")
            return
        }
        if (TextUtils.isEmpty(tv_invoice_code.text)) {
            DkToastUtils.showToast("请输入纳税人识别号")
            return
        }

        val vaInvoice = VaInvoiceResponse()
        vaInvoice.title = tv_company_name.text.toString().trim()
        vaInvoice.code = tv_invoice_code.text.toString().trim()
        vaInvoice.address = tv_invoice_addr.text.toString().trim()
        vaInvoice.phone = tv_phone.text.toString().trim()
        vaInvoice.bankName = tv_bank.text.toString().trim()
        vaInvoice.bankAccount = tv_bank_num.text.toString().trim()
        vaInvoice.email = tv_email.text.toString().trim()


        val apiService = RetrofitHelper.getInstance().apiService
        apiService.addVaInvoice(vaInvoice)
            .compose(BasePresenter.getTransformer())
            .subscribe(
                DkSubscriberV1<Any>(mContext, javaClass, true, object :
                    DkListenerV1<Any>() {
                    // underReview only runs when the success response carries a non-null message.
                    override fun onSuccess(t: Any?, code: String?, msg: String?) {
                        msg?.let {
                            DkToastUtils.showToast(it)
                            underReview()
                        }
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onFailure(t: Any?, code: String?, msg: String?) {
                        msg?.let {
                            DkToastUtils.showToast(it)
                        }
                    }
                }))
    }

    @SuppressLint("SetTextI18n")
    private fun underReview() {
        tv_status.text = "增票资质审核中"
        tv_tag.text = "*本页面信息仅供增值税专用发票—资质审核适用，切勿进行支付相关业务，谨防上当受骗。"
        checkBox2.visibility =View.INVISIBLE
        textView78.visibility =View.INVISIBLE
        resetBtn(false)
    }

    @SuppressLint("SetTextI18n")
    private fun resetInitial() {
        tv_status.text = "请确保填写内容准确"
        tv_tag.text = "*本页面信息仅供增值税专用发票—资质审核适用，切勿进行支付相关业务，谨防上当受骗。"

        tv_company_name.setText("")
        tv_invoice_code.setText("")
        tv_invoice_addr.setText("")
        tv_phone.setText("")
        tv_bank.setText("")
        tv_bank_num.setText("")
        tv_email.setText("")

        resetBtn(true)
        checkBox2.visibility =View.VISIBLE
        textView78.visibility =View.VISIBLE
    }

    override fun setLayout(): Int {
        return R.layout.activity_addvainvoice
    }

    /**
     * No presenter. Each API call here subscribes directly through RetrofitHelper.
     */
    override fun setPresenter(): BasePresenter<*>? {
        return null
    }
}
