/*
 * Collects the second step of a company registration form into one shared HFRegisterCompanyBody.
 * Taps on the city and expiry fields open pickers, and their callbacks write province and area
 * codes and yyyyMMdd dates straight into body. The text fields are read only when commit is
 * tapped. Commit copies every text field into body, checks the required values in a fixed order
 * and shows a toast for the first one that is missing. If all are present, it starts the bank-card
 * binding activity with body.
 */
package com.bralavan.warehouse.ui.mine.register_hf

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseFragment
import com.bralavan.warehouse.bean.HFRegisterCompanyBody
import com.bralavan.warehouse.utils.DkToastUtils
import com.bralavan.warehouse.view.adapay.CitySelectPicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CompanyRegisterStep2Fragment : BaseFragment() {

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private var mListener: CompanyRegisterStep1Fragment.Companion.OnFragmentChangeListener? = null

    /**
     * lateinit, so it must be assigned before any click handler runs; the pickers and toCommit all
     * write into this same instance.
     */
    lateinit var  body: HFRegisterCompanyBody


    companion object {

        fun newInstance(): CompanyRegisterStep2Fragment {
            return CompanyRegisterStep2Fragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching fails with an exception if the host does not implement the step-one change
        // listener.
        if (context !is CompanyRegisterStep1Fragment.Companion.OnFragmentChangeListener) {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
        mListener = context
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that a detached fragment no longer references its host.
        mListener = null
    }

    override fun init(savedInstanceState: Bundle?) {
        initClick()
    }

    /**
     * Every handler uses view!!, so clicks rely on the fragment's view still existing.
     */
    private fun initClick() {
        view!!.findViewById<TextView>(R.id.tvCompanyCity).setOnClickListener {
            showCityDialog()
        }
        view!!.findViewById<TextView>(R.id.tvCompanyCodeLimit).setOnClickListener {
            onOpenPicker(0,view!!.findViewById<TextView>(R.id.tvCompanyCodeLimit))
        }

        view!!.findViewById<TextView>(R.id.tvPersonIdLimit).setOnClickListener {
            onOpenPicker(1,view!!.findViewById<TextView>(R.id.tvPersonIdLimit))
        }

        view!!.findViewById<TextView>(R.id.tvCommit).setOnClickListener {
            toCommit()
        }
    }

    private fun toCommit(){
        // Values are trimmed, so input made only of spaces counts as empty in the checks below.
        body.name=view!!.findViewById<EditText>(R.id.etCompanyName).text.toString().trim()
        body.address=view!!.findViewById<EditText>(R.id.etCompanyAddress).text.toString().trim()
        body.socialCreditCode=view!!.findViewById<EditText>(R.id.etCompanyCode).text.toString().trim()
        body.businessScope=view!!.findViewById<EditText>(R.id.etCompanyScope).text.toString().trim()

        body.legalPerson=view!!.findViewById<EditText>(R.id.etPersonName).text.toString().trim()
        body.legalCertId=view!!.findViewById<EditText>(R.id.etPersonId).text.toString().trim()
        body.legalMp=view!!.findViewById<EditText>(R.id.etPersonPhone).text.toString().trim()

        // The first failing check shows its toast and returns; values already copied into body
        // stay there.
        if (body.name.isNullOrEmpty()){
            DkToastUtils.showToast("请输入企业名称")
            return
        }

        // Both codes come only from the city picker, so typing a detailed address does not pass
        // this check.
        if (body.provCode.isNullOrEmpty()||body.areaCode.isNullOrEmpty()){
            DkToastUtils.showToast("请选择企业地址")
            return
        }

        if (body.address.isNullOrEmpty()){
            DkToastUtils.showToast("请输入企业详细地址")
            return
        }

        if (body.socialCreditCode.isNullOrEmpty()){
            DkToastUtils.showToast("请输入统一社会信用码")
            return
        }

        // The expiry date is set only by the date picker callback, never from a text field.
        if (body.socialCreditCodeExpires.isNullOrEmpty()){
            DkToastUtils.showToast("请选择统一社会信用码有效期")
            return
        }

        if (body.businessScope.isNullOrEmpty()){
            DkToastUtils.showToast("请输入企业经营范围")
            return
        }

        if (body.legalPerson.isNullOrEmpty()){
            DkToastUtils.showToast("请输入法人姓名")
            return
        }

        if (body.legalCertId.isNullOrEmpty()){
            DkToastUtils.showToast("请输入法人身份证号码")
            return
        }
        if (body.legalCertIdExpires.isNullOrEmpty()){
            DkToastUtils.showToast("请选择法人身份证有效期")
            return
        }

        if (body.legalMp.isNullOrEmpty()){
            DkToastUtils.showToast("请输入法人手机号")
            return
        }

        // Reached only when every required value is non-empty.
        RegisterHfBindBankCardActivity.startThis(requireActivity(),body)

    }

    private fun showCityDialog(){
        val picker = CitySelectPicker()
        picker.setListener(object : CitySelectPicker.OnPickerListener{
            // Only the two codes are stored; provName is not kept in body.
            override fun onSelect(provName: String?, provCode: String?, areaCode: String?) {
                body.provCode=provCode
                body.areaCode=areaCode
            }
        })
        picker.getInstance(requireActivity(),view!!.findViewById<TextView>(R.id.tvCompanyCity))
    }

    /**
     * type 1 sets the legal person's ID expiry date, any other value the credit code expiry date.
     */
    fun onOpenPicker(type:Int,textView:TextView) {
        // Selectable dates run from the current moment to 80 years later.
        val selectedDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        endDate.add(Calendar.YEAR,80)
        val pvTime = TimePickerBuilder(
            activity,
            OnTimeSelectListener { date: Date?, v: View? ->
                val format=SimpleDateFormat("yyyyMMdd").format(date)
                textView.text = format
                // Type 1 stores the legal person's ID expiry; any other type overwrites the credit
                // code expiry.
                if (type==1){
                    body.legalCertIdExpires=format
                }else{
                    body.socialCreditCodeExpires=format
                }
            }
        )
            .setRangDate(selectedDate, endDate)
            .setContentTextSize(18)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setLineSpacingMultiplier(2f)
            .setTextXOffset(20, 0, -20, 0, 0, 0)
            .isCenterLabel(false)
            .isCyclic(true)
            .build()
        // Nothing is written until the user confirms a date in the picker.
        pvTime.show()
    }

    override fun setLayout(): Int{
        return R.layout.fragment_company_register_step2
    }
}
