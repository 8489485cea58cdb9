/*
 * Collects and submits a split-account request. It shows the company details passed in its
 * arguments, lets the user pick one of the company's bank accounts and enter a bank code, then
 * posts the request. The bank list is fetched on the first tap and cached in companyBankInfo. The
 * picked card's id is stored in requestBody.drawId, which toCommit checks before submitting. After
 * a successful post it calls the host's toResult, so the host must implement
 * OnFragmentChangeListener.
 */
package com.bralavan.warehouse.ui.mine.tongbao.bill

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseFragment
import com.bralavan.warehouse.base.BasePresenter
import com.bralavan.warehouse.bean.BankCard
import com.bralavan.warehouse.bean.updatebean.BaseExtDataBean
import com.bralavan.warehouse.bean.updatebean.BillCommitBody
import com.bralavan.warehouse.bean.updatebean.CompanyDataBean
import com.bralavan.warehouse.net.RetrofitHelper
import com.bralavan.warehouse.subscriber.MyNewListener
import com.bralavan.warehouse.subscriber.MyNewSubscriber
import com.bralavan.warehouse.ui.mine.tongbao.bind.BindCardActivity
import com.bralavan.warehouse.utils.DKAlertHelper
import com.bralavan.warehouse.utils.DkToastUtils

class BillApplyFragment : BaseFragment() {
    private var mListener: OnFragmentChangeListener? = null
    private var typeResult = -1
    private lateinit var companyInfo: CompanyDataBean
    lateinit var companyBankInfo: ArrayList<BankCard>
    private lateinit var requestBody: BillCommitBody
    var mDialog: AlertDialog? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Attaching to a host that does not implement the listener fails at once with a
        // RuntimeException, not later on submit.
        mListener = when (context) {
            is OnFragmentChangeListener -> context
            else -> throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun setLayout(): Int = R.layout.fragment_bill_apply

    override fun init(savedInstanceState: Bundle?) {
        // Falls back to -1 when the arguments or the key are absent. Only the value 10 makes
        // toCommit send the request.
        typeResult = arguments?.getInt("TYPES", -1) ?: typeResult
        companyInfo = arguments?.getSerializable(BillApplyActivity.companyInfoKey) as CompanyDataBean
        // Each init starts from an empty body, so drawId stays unset until an account is picked.
        requestBody = BillCommitBody()
        initView()
    }

    private fun getCompanyBankData() {
        RetrofitHelper.getInstance().apiService
                .getUserBankListByCompany()
                .compose(BasePresenter.getTransformer())
                .subscribe(MyNewSubscriber(mContext, false, object : MyNewListener<BaseExtDataBean<ArrayList<BankCard>, String>>() {
                    override fun onComplete(t: BaseExtDataBean<ArrayList<BankCard>, String>?) {
                        t?.run {
                            // A successful response with a null or empty list is handled like a
                            // failure and offers to add an account. A null response shows nothing.
                            if (success && data.isNullOrEmpty().not()) {
                                // Caching here lets later taps open the picker without another
                                // request.
                                companyBankInfo = data!!
                                showCompanyBankDialog()
                            } else {
                                showHintDialog()
                            }

                        }
                    }
                }))
    }

    private fun showHintDialog() {
        mDialog = DKAlertHelper.DKBuilderHelper(mContext)
                .setTitle("提示")
                .setMessage("您还未添加对公银行账号,请添加对公银行账号后分账")
                .setSureText("去添加")
                .setCancelText("取消")
                .setOnPositiveClickListener(View.OnClickListener {
                    // companyBankInfo stays uninitialized on this path, so the next tap on the
                    // account row fetches the list again and can pick up a card added in the
                    // meantime.
                    startActivity(Intent(mContext, BindCardActivity::class.java))
                    mDialog?.dismiss()
                }).setOnNagetiveClickListener(View.OnClickListener {
                    mDialog?.dismiss()
                })
                .show()
    }

    private fun showCompanyBankDialog() {
        val companyBankOption = ArrayList<String>()
        companyBankInfo.forEach {
            val bankNum = it.bankAccount
            // The label combines the bank name with the last four characters of bankAccount. An
            // account ending in 6789 shows 6789 after the bank name.
            val bankSD = String.format("%s尾号%s储蓄卡", it.bank, bankNum?.subSequence(bankNum.length - 4, bankNum.length))
            companyBankOption.add(bankSD)
        }

        //条件选择器
        val pvOptions = OptionsPickerBuilder(activity, OnOptionsSelectListener { options1, options2, options3, v ->
            //返回的分别是三个级别的选中位置
            val tx = companyBankOption[options1]
            val textView = requireView().findViewById<TextView>(R.id.etCompanyBankAccount)
            textView.text = tx
            // options1 indexes both lists the same way because companyBankOption was built from
            // companyBankInfo in the same order.
            requestBody.drawId = companyBankInfo[options1].id
        })
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTitleText("选择对公账号")
                .setSelectOptions(0)
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(18)//滚轮文字大小
                .setTextXOffset(20, 0, -20)
                .isCenterLabel(false)
                .setLineSpacingMultiplier(2.0f)
                .setOutSideCancelable(true)
                .build<String>()

        pvOptions.setPicker(companyBankOption)
        pvOptions.show()
    }

    companion object {
        /**
         * Implemented by the hosting activity. toResult is the only call this fragment makes
         * through it.
         */
        interface OnFragmentChangeListener {
            fun onData(data: String)
            fun toResult(status: Int)
        }


        fun newInstance(type: Int, companyInfo: CompanyDataBean): BillApplyFragment =
                BillApplyFragment().apply {
                    arguments = bundleOf("TYPES" to type, BillApplyActivity.companyInfoKey to companyInfo)
                }
    }

    private fun initView() {
        showCompanyInfo()
        requireView().findViewById<TextView>(R.id.tvCommit).setOnClickListener { toCommit() }
        requireView().findViewById<LinearLayout>(R.id.llCompanyBankAccount).setOnClickListener {
            if (::companyBankInfo.isInitialized) {
                showCompanyBankDialog()
            } else {
                getCompanyBankData()
            }
        }
    }

    private fun showCompanyInfo() {
        var textView = requireView().findViewById<TextView>(R.id.etCompanyName)
        textView.text = companyInfo.companyName
        textView = requireView().findViewById(R.id.etCompanyCode)
        textView.text = companyInfo.companyCode
        textView = requireView().findViewById(R.id.etCompanyLimit)
        // A company whose date equals this fixed value shows the fixed label instead of the date.
        textView.text = if (companyInfo.companyDate == "2200-01-01") "永久" else companyInfo.companyDate
        textView = requireView().findViewById(R.id.etUserName)
        textView.text = companyInfo.realName
        textView = requireView().findViewById(R.id.etUserCode)
        textView.text = companyInfo.identityCard
    }

    private fun toCommit() {
        // The bank code is checked before the account, so with both missing only the bank-code
        // toast appears.
        requestBody.accountBankCode = requireView().findViewById<EditText>(R.id.etBankCode).text.toString().trim()
        if (requestBody.accountBankCode.isNullOrEmpty()) {
            DkToastUtils.showToast("请输入联行号")
            return
        }
        if (requestBody.drawId.isNullOrEmpty()) {
            DkToastUtils.showToast("请选择您需要分账的对公账户")
        } else if (typeResult == 10) {
            toCommitSD()
        }
    }

    private fun toCommitSD() {
        RetrofitHelper.getInstance().apiService
                .postSharingAccountSandResDto(requestBody)
                .compose(BasePresenter.getTransformer())
                .subscribe(MyNewSubscriber(mContext, false, object : MyNewListener<BaseExtDataBean<String, String>>() {
                    override fun onComplete(t: BaseExtDataBean<String, String>?) {
                        t?.run {
                            // Success hands control to the activity with status 0, which shows the
                            // result fragment. Failure shows the server message and leaves the
                            // form open for another try.
                            if (success) {
                                mListener?.toResult(0)
                            } else {
                                DkToastUtils.showToast(message)
                            }
                        }

                    }
                }))
    }
}
