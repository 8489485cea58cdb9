/*
 * Hosts the split-account application as two stacked fragments, a form and a review result, in one
 * container. init reads the type and company data from the intent extras that startThis writes,
 * then builds or recovers both fragments and shows the form. The form reports completion through
 * toResult, which reveals the result fragment and sets the activity result to the launch type.
 */
package com.bralavan.warehouse.ui.mine.tongbao.bill

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fenvera.bralavan.modules.tongbao.bill.BillApplyResultFragment
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseActivity
import com.bralavan.warehouse.bean.BindCardRequest
import com.bralavan.warehouse.bean.updatebean.CompanyDataBean
import com.bralavan.warehouse.utils.DkLogUtils
import com.bralavan.warehouse.view.toobar.ToolbarBuilder

class BillApplyActivity : BaseActivity(), BillApplyFragment.Companion.OnFragmentChangeListener {
    private lateinit var toolbarBuilder: ToolbarBuilder
    /**
     * Type from the TYPES extra, or -100 when it is missing. The same value goes to each fragment
     * and comes back as the activity's result code.
     */
    private var typeResult = -100

    private lateinit var companyInfo: CompanyDataBean
    private lateinit var fragments: ArrayList<Fragment>
    var mBindCard: BindCardRequest = BindCardRequest()

    override fun setLayout(): Int = R.layout.activity_bill_apply

    override fun init(savedInstanceState: Bundle?) {
        typeResult = intent.getIntExtra("TYPES", -100)
        (intent.getSerializableExtra(companyInfoKey) as CompanyDataBean).run {
            companyInfo = this
        }
        DkLogUtils.e("BillApplyActivity", typeResult)
        initView()
    }

    private fun initView() {
        setTitleBlue2()
        toolbarBuilder = ToolbarBuilder.with(this)
                .setTitle("分账信息填写")
                .bind()
        initFragment()
    }

    private fun initFragment() {
        fragments = arrayListOf()
        // After recreation the fragment manager already holds both fragments under these tags.
        // Reusing them avoids adding a second pair on top. switchContent is not called on this
        // path, so visibility stays as it was restored.
        val restoredForm = supportFragmentManager.findFragmentByTag("分账信息填写")
        val restoredResult = supportFragmentManager.findFragmentByTag("审核结果")
        if (restoredForm != null && restoredResult != null) {
            fragments.add(restoredForm)
            fragments.add(restoredResult)
            return
        }
        fragments.add(BillApplyFragment.newInstance(typeResult, companyInfo))
        fragments.add(BillApplyResultFragment.newInstance(typeResult))

        // Both fragments are added once and then toggled with hide/show, so the form keeps its
        // input while the result is shown.
        supportFragmentManager.beginTransaction().add(R.id.flContent, fragments[0], "分账信息填写")
                .add(R.id.flContent, fragments[1], "审核结果")
                .commit()
        switchContent(0)
    }

    /**
     * position indexes fragments, so only 0 (form) and 1 (result) are valid. Hiding both first
     * leaves exactly one visible.
     */
    private fun switchContent(position: Int) {
        supportFragmentManager.beginTransaction()
                .hide(fragments[0]).hide(fragments[1])
                .show(fragments[position])
                .commit()
    }

    override fun onData(data: String) {
    }

    override fun toResult(status: Int) {
        switchContent(1)
        // status is ignored. The caller receives typeResult as the result code, for example 10,
        // the type the form submits.
        setResult(typeResult)
    }

    companion object {
        const val companyInfoKey = "companyInfoKey"

        fun startThis(activity: FragmentActivity?, type: Int, companyInfo: CompanyDataBean) {
            val intent = Intent(activity, BillApplyActivity::class.java).apply {
                putExtras(bundleOf("TYPES" to type, companyInfoKey to companyInfo))
            }
            // With a null activity nothing is started. The caller reads the result under
            // BillingSettingActivity.REQUEST_CODE.
            activity?.startActivityForResult(intent, BillingSettingActivity.REQUEST_CODE)
        }
    }
}
