/*
 * Collects a bank card's details, validates them and posts them to one of two endpoints, depending
 * on whether a personal or a company account is chosen. On start it fetches company info, and the
 * success flag in that reply decides whether the company option may be picked at all; until the
 * reply arrives the flag stays false. The address dialog fills province and city into the shared
 * mBindCard request, and submit fills in the remaining fields from the text inputs. doHandler
 * handles the reply from either post, finishing with a result code on success or showing the
 * server's message otherwise.
 */
package com.bralavan.warehouse.ui.mine.tongbao.bind

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseActivity
import com.bralavan.warehouse.base.BasePresenter
import com.bralavan.warehouse.bean.BindCardRequest
import com.bralavan.warehouse.bean.updatebean.BaseExtDataBean
import com.bralavan.warehouse.bean.updatebean.BaseUpdateDataBean
import com.bralavan.warehouse.bean.updatebean.CompanyDataBean
import com.bralavan.warehouse.net.RetrofitHelper
import com.bralavan.warehouse.subscriber.MyNewListener
import com.bralavan.warehouse.subscriber.MyNewSubscriber
import com.bralavan.warehouse.ui.mine.SettingActivity
import com.bralavan.warehouse.ui.mine.tongbao.cardlist.MyCardActivity
import com.bralavan.warehouse.utils.DKAlertHelper
import com.bralavan.warehouse.utils.DkLogUtils
import com.bralavan.warehouse.utils.DkToastUtils
import com.bralavan.warehouse.view.address.AddressChooseDialog
import com.bralavan.warehouse.view.address.OnAddressSelectedListener
import com.bralavan.warehouse.view.address.model.City
import com.bralavan.warehouse.view.address.model.District
import com.bralavan.warehouse.view.address.model.Province
import com.bralavan.warehouse.view.address.model.Street
import com.bralavan.warehouse.view.toobar.ToolbarBuilder

class BindCardActivity : BaseActivity(), View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Created on the first address tap and reused afterwards, so the listener is attached only
     * once.
     */
    var addressChooseDialog: AddressChooseDialog? = null
    var mDialog: AlertDialog? = null
    /**
     * Set only from the getCompanyInfo reply. It stays false until then, so picking the company
     * option early is reverted.
     */
    private var isCanAddCompanyAccount = false
    /**
     * Chooses which endpoint submit posts to. It only changes while isCanAddCompanyAccount is
     * true.
     */
    private var isCompanyAccount = false
    /**
     * Single request object shared by the address listener and submit. Each submit overwrites its
     * text fields, while Province and City keep the last address picked.
     */
    var mBindCard = BindCardRequest()

    /**
     * Only province and city names go into the request; the district name appears in the label
     * text only.
     */
    var onAddressSelectedListener: OnAddressSelectedListener = object : OnAddressSelectedListener {
        override fun onAddressSelected(province: Province?, city: City?, district: District?, street: Street?) {
            val provinceName = province?.name
            val cityName = city?.name
            mBindCard.Province = provinceName
            mBindCard.City = cityName
            val textView = findViewById<TextView>(R.id.tv_addr)
            textView.text = "$provinceName$cityName${district?.name}"
            addressChooseDialog?.dismiss()
        }
        // Cancelling just hides the dialog, so any province and city picked earlier stay in
        // mBindCard.
        override fun cancle() {
            addressChooseDialog?.dismiss()
        }
    }

    /**
     * Views and listeners are set up before the company-info request starts, so the reply can
     * write into etCompanyName.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    override fun setLayout(): Int = R.layout.activity_bind_card

    /**
     * There is no presenter; the network calls below go through RetrofitHelper directly.
     */
    override fun setPresenter(): BasePresenter<*>? {
        return null
    }

    private fun initView() {
        setTitleBlue2()
        ToolbarBuilder.with(this).setTitle("绑定银行卡").bind()

        val tv_addr = findViewById<TextView>(R.id.tv_addr)
        tv_addr.setOnClickListener(this)
        val tv_submit = findViewById<TextView>(R.id.tv_submit)
        tv_submit.setOnClickListener(this)

        val rgCheck = findViewById<RadioGroup>(R.id.rgCheck)
        rgCheck.setOnCheckedChangeListener(this)
    }

    private fun initData() {
        doNetGetCompanyInfo()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Builds the address dialog and attaches the listener on the first tap; later taps
            // only show the same dialog again.
            R.id.tv_addr -> if (addressChooseDialog == null) {
                addressChooseDialog = AddressChooseDialog(mContext, false)
                addressChooseDialog!!.setOnAddressSelectedListener(onAddressSelectedListener)
                addressChooseDialog!!.show()
            } else {
                addressChooseDialog!!.show()
            }
            R.id.tv_submit -> {
                submit()
            }
        }
    }

    /**
     * Reads the four text fields into mBindCard, then checks them in a fixed order and stops at
     * the first gap with a toast, so only one message shows per tap. For example, an empty account
     * number together with an empty bank name produces only the account-number toast.
     */
    private fun submit() {
        val et_account_num = findViewById<EditText>(R.id.et_account_num)
        mBindCard.BankAccount = et_account_num.getText().toString().trim()
        val et_bank_name = findViewById<EditText>(R.id.et_bank_name)
        mBindCard.Bank = et_bank_name.getText().toString().trim()
        val et_bank_branch = findViewById<EditText>(R.id.et_bank_branch)
        mBindCard.BankName = et_bank_branch.getText().toString().trim()
        val et_pwd = findViewById<EditText>(R.id.et_pwd)
        mBindCard.PayPwd = et_pwd.getText().toString().trim()

        DkLogUtils.d("submit", mBindCard.toString())
        if (mBindCard.BankAccount.isEmpty()) {
            DkToastUtils.showToast("请输入银行账号")
            return
        }
        if (mBindCard.Bank.isEmpty()) {
            DkToastUtils.showToast("请输入所属银行名称")
            return
        }
        if (mBindCard.BankName.isEmpty()) {
            DkToastUtils.showToast("请输入开户支行名称")
            return
        }
        // Province and City stay null until an address is picked, so TextUtils.isEmpty is used
        // here because it treats null and empty text alike.
        if (TextUtils.isEmpty(mBindCard.Province) || TextUtils.isEmpty(mBindCard.City)) {
            DkToastUtils.showToast("请选择所属省份及城市")
            return
        }
        if (mBindCard.PayPwd.isEmpty()) {
            DkToastUtils.showToast("请输入支付密码")
            return
        }
        // Routes to the company or personal endpoint; both paths end in doHandler.
        if (isCompanyAccount) {
            doNetCompanyBankCard()
        } else {
            doNetSelfBankCard()
        }

    }

    /**
     * The reply's success flag is taken as permission to add company accounts, and any returned
     * company name is shown in etCompanyName.
     */
    private fun doNetGetCompanyInfo() {
        RetrofitHelper.getInstance().apiService.getCompanyInfo()
                .compose(BasePresenter.getTransformer<BaseUpdateDataBean<CompanyDataBean>>())
                .subscribe(MyNewSubscriber(mContext, false, object : MyNewListener<BaseUpdateDataBean<CompanyDataBean>?>() {
                    override fun onComplete(t: BaseUpdateDataBean<CompanyDataBean>?) {
                        if (t != null) {
                            isCanAddCompanyAccount = t.success
                            val data = t.data
                            if (data != null) {
                                findViewById<EditText>(R.id.etCompanyName).setText(data.companyName)
                            }
                        }
                    }
                }))
    }

    /**
     * Posts the same mBindCard as the personal path, only to the company endpoint.
     */
    private fun doNetCompanyBankCard() {
        RetrofitHelper.getInstance().apiService.postAddCompanyBank(mBindCard)
                .compose(BasePresenter.getTransformer<BaseExtDataBean<String, String>>())
                .subscribe(MyNewSubscriber(mContext, true, object : MyNewListener<BaseExtDataBean<String, String>?>() {
                    override fun onComplete(t: BaseExtDataBean<String, String>?) {
                        doHandler(t)
                    }
                }))
    }


    private fun doNetSelfBankCard() {
        RetrofitHelper.getInstance().apiService.postAddUserBank(mBindCard)
                .compose(BasePresenter.getTransformer<BaseExtDataBean<String, String>>())
                .subscribe(MyNewSubscriber(mContext, true, object : MyNewListener<BaseExtDataBean<String, String>?>() {
                    override fun onComplete(t: BaseExtDataBean<String, String>?) {
                        doHandler(t)
                    }
                }))
    }

    /**
     * A null reply does nothing, so the screen stays open. A failed reply shows the server's
     * message and keeps the entered data for another try.
     */
    private fun doHandler(t: BaseExtDataBean<String, String>?) {
        if (t != null) {
            if (t.success) {
                DkToastUtils.showToast("添加成功!")
                // This result code lets the caller tell a successful bind from a plain back press.
                setResult(MyCardActivity.RESULT_SELF_CODE)
                finish()
            } else {
                DkToastUtils.showToast(t.message)
            }
        }
    }

    /**
     * Runs on every check change, including the one made in code further down.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (isCanAddCompanyAccount) {
            val rb1 = findViewById<RadioButton>(R.id.rb1)
            // True exactly when the first button is checked; the company-name label, field and
            // divider are then shown or hidden to match.
            isCompanyAccount = checkedId == rb1.id
            val tvCompanyName = findViewById<TextView>(R.id.tvCompanyName)
            val etCompanyName = findViewById<EditText>(R.id.etCompanyName)
            val vCompanyName = findViewById<View>(R.id.vCompanyName)
            if (isCompanyAccount) {
                tvCompanyName.visibility = View.VISIBLE
                etCompanyName.visibility = View.VISIBLE
                vCompanyName.visibility = View.VISIBLE
            } else {
                tvCompanyName.visibility = View.GONE
                etCompanyName.visibility = View.GONE
                vCompanyName.visibility = View.GONE
            }
        } else {
            // Company accounts need an upgrade first: switch back to the personal option and prompt
            val rb1 = findViewById<RadioButton>(R.id.rb1)
            if (checkedId == rb1.id) {
                val rb2 = findViewById<RadioButton>(R.id.rb2)
                // Checking rb2 here fires onCheckedChanged again with rb2's id. That call fails
                // the rb1 test, so the hint dialog is not opened twice.
                rb2.isChecked = true
                showHintDialog()
            }
        }
    }

    /**
     * The built dialog is kept in mDialog so both button listeners can dismiss it.
     */
    private fun showHintDialog() {
        mDialog = DKAlertHelper.DKBuilderHelper(this)
                .setTitle("提示")
                .setMessage("您还未进行企业升级,请升级后添加对公账号")
                .setSureText("去升级")
                .setCancelText("取消")
                .setOnPositiveClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Opens settings for the upgrade and closes the hint, leaving this screen
                        // open behind it.
                        startActivity(Intent(mContext, SettingActivity::class.java))
                        mDialog?.dismiss()
                    }
                })
                .setOnNagetiveClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        mDialog?.dismiss()
                    }
                })
                .show()
    }

    companion object {
        /**
         * Launches this screen from the given activity with no extras.
         */
        fun startThis(activity: Activity){
            activity.startActivity(Intent(activity, BindCardActivity::class.java))
        }
    }
}
