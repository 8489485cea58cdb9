/*
 * Drives one screen through four phone-number flows, chosen by the integer step passed in the
 * launching intent: bind, unbind, and a two-stage change that first verifies the old number and
 * then the new one. The user types a number, requests an SMS code and submits. onClick validates
 * the input, and doNet builds a UserPhoneBody from the fields and from the code id that
 * getVerifyCode stored. It then sends one of three requests, or for the old-number stage just
 * moves the screen on to step 3. Each successful request updates the saved mobile, finishes the
 * activity and clears the login token, while subscription holds the resend countdown and decides
 * whether resetButton may touch the code button.
 */
package com.bralavan.warehouse.ui.mine.personal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.core.os.bundleOf

import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseActivity
import com.bralavan.warehouse.base.BasePresenter
import com.bralavan.warehouse.bean.UserPhoneBody
import com.bralavan.warehouse.bean.updatebean.BaseExtDataBean
import com.bralavan.warehouse.subscriber.MyNewListener
import com.bralavan.warehouse.subscriber.MyNewSubscriber
import com.bralavan.warehouse.utils.DataUtils
import com.bralavan.warehouse.utils.DkCheckUtils
import com.bralavan.warehouse.utils.DkCommonUtils
import com.bralavan.warehouse.utils.DkLogUtils
import com.bralavan.warehouse.utils.DkSPUtils
import com.bralavan.warehouse.utils.DkToastUtils
import com.bralavan.warehouse.view.toobar.ToolbarBuilder

import java.util.Date

import kotlinx.android.synthetic.main.activity_phone_handler.*

import rx.Subscription

/**
 * @describe 绑定、解绑、更换手机号
 *
 */
class PhoneHandlerActivity : BaseActivity(), View.OnClickListener {

    //step      0绑定手机号        需要短信验证码    不需要登录密码
    //step      1解绑手机号        需要短信验证码    需要登录密码
    //step      2更换手机号(旧的)   需要短信验证码    不需要登录密码
    //step      3更换手机号(新的)   需要短信验证码    需要登录密码

    var step = 0
    private lateinit var toolbarBuilder: ToolbarBuilder
    /**
     * Holds the data returned by the last successful sendCode and is sent as the code id in the
     * next request. toStep3 clears it so the new-number stage cannot reuse the old number's id.
     */
    var SimId = "" //验证码Id     对应后台 SmsId
    /**
     * Assigned only inside doNet. Step 3 fills in the object that step 2 created, so step 3 has to
     * be reached through step 2 within the same activity instance.
     */
    lateinit var userPhoneBody: UserPhoneBody //用户信息
    /**
     * Non-null while a resend countdown is running. While it is set, resetButton leaves the
     * enabled state of tvCheckNum alone so the countdown keeps control of it.
     */
    var subscription: Subscription? = null

    override fun setLayout(): Int {
        return R.layout.activity_phone_handler
    }

    override fun init(savedInstanceState: Bundle?) {
        setTitleBlue2()

        // Must be 0 to 3, because changeUi indexes four-element lists with it. A missing extra
        // falls back to the bind flow.
        step = intent.getIntExtra(stepKey, 0)
        toolbarBuilder = ToolbarBuilder.with(this).setTitle("").bind()

        // toolbarBuilder has to be bound before this call, because changeUi sets the toolbar title
        // through it.
        changeUi()
        initView()
    }

    private fun initView() {
        tvCheckNum.setOnClickListener(this)
        tvNext.setOnClickListener(this)

        llDeletePhone.setOnClickListener {
            etPhone.setText("")
        }

        etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Inserts spaces to group the number as 3-4-4. Typing the fourth digit of "1381" gives
            // "138 1", and typing a ninth character into "138 1234" gives "138 1234 5". When
            // deleting, "138 " becomes "138", which drops the space together with the digit.
            // setText re-enters this watcher with count equal to the whole new length, so the
            // count 0 and count 1 branches do not fire again. A paste of several characters is
            // left unformatted.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var len = s.toString().length
                if (count == 0) {
                    if (len == 4) etPhone.setText(s.subSequence(0, 3))

                    if (len == 9) etPhone.setText(s.subSequence(0, 8))
                }
                if (count == 1) {
                    if (len == 4) {
                        etPhone.setText(String.format("%s %s", s.subSequence(0, 3).toString(), s.subSequence(3, len).toString()))
                    }
                    if (len == 9) {
                        etPhone.setText(String.format("%s %s", s.subSequence(0, 8).toString(), s.subSequence(8, len).toString()))
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                // setText from onTextChanged puts the cursor at the start, so it is moved back to
                // the end after every change.
                etPhone.setSelection(etPhone.text.toString().length)

                if (TextUtils.isEmpty(etPhone.text.toString())) {
                    llDeletePhone.visibility = View.INVISIBLE
                } else {
                    llDeletePhone.visibility = View.VISIBLE
                }

                resetButton()
            }
        })

        // The clear icon shows only while the field has focus and is not empty. Every other case
        // falls through to INVISIBLE.
        etPhone.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (!TextUtils.isEmpty(etPhone.text.toString())) {
                    llDeletePhone.visibility = View.VISIBLE
                    return@OnFocusChangeListener
                }
            }
            llDeletePhone.visibility = View.INVISIBLE
        }

        etCheckNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                resetButton()
            }
        })

    }

    /**
     * Submit needs both a phone number and a code. The code button needs only a phone number, and
     * only when no countdown is running.
     */
    private fun resetButton() {
        val phone = etPhone.text.toString().trim()
        val checkNum = etCheckNum.text.toString().trim()

        if (subscription == null) {
            tvCheckNum.isEnabled = !TextUtils.isEmpty(phone)
        }

        tvNext.isEnabled = !(TextUtils.isEmpty(phone) || TextUtils.isEmpty(checkNum))
    }

    /**
     * Starts the new-number stage from the same screen. The inputs are cleared and any running
     * countdown is cancelled so a code can be requested at once for the new number. userPhoneBody
     * is kept because it carries the old number's code.
     */
    private fun toStep3() {
        etPhone.setText("")
        etCheckNum.setText("")
        subscription?.run {
            unsubscribe()
            subscription = null
        }

        step = 3
        SimId = "" //更换验证码Id重置

        changeUi()
    }

    /**
     * Relabels every view for the current step from parallel lists. Steps 2 and 3 share a title
     * and differ only in the field labels and the button text.
     */
    private fun changeUi() {

        DkLogUtils.e("changeUi step", step)

        val titles = arrayListOf<String>("绑定手机号", "解绑手机号", "更换手机号", "更换手机号")
        val title1 = arrayListOf<String>("手机号", "手机号", "旧手机号", "新手机号")
        val title2 = arrayListOf<String>("验证码", "验证码", "旧手机号验证码", "新手机号验证码")
        val nextTexts = arrayListOf<String>("立即绑定", "立即解绑", "下一步", "立即绑定")
        toolbarBuilder.setTitle(titles[step])

        tvPhone.text = title1[step]
        etPhone.hint = String.format("请输入%s", title1[step])
        tvCode.text = title2[step]
        etCheckNum.hint = String.format("请输入%s", title2[step])
        tvCheckNum.text = "获取验证码"
        tvReLoginHint.text = String.format("温馨提示:%s后需要重新登录", titles[step])
        tvNext.text = nextTexts[step]

        // Only unbinding and the new-number stage send a login password, so only those steps show
        // the password row.
        if (step == 1 || step == 3) {
            llLoginPwd.visibility = View.VISIBLE
            tvLoginPwd.visibility = View.VISIBLE
            LinePwd.visibility = View.VISIBLE
        } else {
            llLoginPwd.visibility = View.GONE
            tvLoginPwd.visibility = View.GONE
            LinePwd.visibility = View.GONE
        }
    }


    override fun onClick(view: View) {
        when (view.id) {
            // Requests a code only for a non-empty number that passes DkCheckUtils.isMobile with
            // length 11.
            R.id.tvCheckNum -> {
                //获取验证码
                val inputPhone: String = DkCommonUtils.getPhoneNumber(etPhone)
                if (TextUtils.isEmpty(inputPhone)) {
                    DkToastUtils.showToast("请输入手机号")
                    return
                } else if (!DkCheckUtils.isMobile(inputPhone, 11)) {
                    DkToastUtils.showToast("手机号格式有误")
                    return
                }

                getVerifyCode(DkCommonUtils.getPhoneNumber(etPhone))

            }
            R.id.tvNext -> {
                // Validation stops at the first failure in this order: empty phone, empty code,
                // bad format, then a missing password for steps 1 and 3.
                val phone: String = DkCommonUtils.getPhoneNumber(etPhone)
                val code: String = etCheckNum.text.toString().trim()
                val pwd: String = etLoginPwd.text.toString().trim()

                if (TextUtils.isEmpty(phone)) {
                    DkToastUtils.showToast("请输入手机号")
                    return
                } else if (TextUtils.isEmpty(code)) {
                    DkToastUtils.showToast("请输入验证码")
                    return
                } else if (!DkCheckUtils.isMobile(phone, 11)) {
                    DkToastUtils.showToast("手机号格式有误")
                    return
                } else if ((step == 1 || step == 3) && TextUtils.isEmpty(pwd)) {   //1 解绑手机号  3 更换手机号(新的)  需要登录密码

                    DkToastUtils.showToast("请输入登录密码")
                    return
                }

                doNet(phone, code, pwd)
            }
        }
    }

    companion object {
        const val stepKey = "stepKey"
        /**
         * Entry point for other screens. It puts step under stepKey, which init reads back.
         */
        fun startThis(activity: Activity, step: Int) {

            DkLogUtils.e("startThis step", step)

            var intent = Intent(activity, PhoneHandlerActivity::class.java)
            intent.putExtras(bundleOf(stepKey to step))
            activity.startActivity(intent)
        }
    }

    /**
     * Step 0 sends code, SimId and phone together. Step 1 sends code and SimId with the password.
     * Step 2 makes no request and only stores the old number's code and id in phoneCode2 and
     * smsId2. Step 3 adds phone, code, id and password to that same object and sends it.
     */
    private fun doNet(phone: String, code: String, pwd: String) {

        when (step) {
            0 -> {
                //0绑定手机号      需要短信验证码    不需要登录密码
                userPhoneBody = UserPhoneBody(code, SimId, phone)
                doNetBindPhone()
            }

            1 -> {
                //1解绑手机号      需要短信验证码    需要登录密码
                if (TextUtils.isEmpty(pwd)) {
                    DkToastUtils.showToast("请输入登录密码")
                    return
                }
                userPhoneBody = UserPhoneBody(code, SimId)
                userPhoneBody.pwd = pwd
                doNetUnBindPhone()
            }

            2 -> {
                //2更换手机号(旧的) 需要短信验证码   不需要登录密码
                userPhoneBody = UserPhoneBody()
                userPhoneBody.phoneCode2 = code
                userPhoneBody.smsId2 = SimId
                toStep3()
            }

            3 -> {
                //3更换手机号(新的) 需要短信验证码   需要登录密码
                if (TextUtils.isEmpty(pwd)) {
                    DkToastUtils.showToast("请输入登录密码")
                    return
                }

                userPhoneBody.phone = phone
                userPhoneBody.phoneCode = code
                userPhoneBody.smsId = SimId
                userPhoneBody.pwd = pwd

                doNetUpdatePhone()
            }
        }
    }

    /**
     * 更换手机号
     */
    private fun doNetUpdatePhone() {
        // Sends the body built across steps 2 and 3. On success the new number is saved under
        // key_mobile before the activity finishes and the login check runs. On failure the server
        // message is shown and the screen stays open.
        apiService
            .postUpdatePhone(userPhoneBody)
            .compose(BasePresenter.getTransformer())
            .subscribe(
                MyNewSubscriber(this, true, object : MyNewListener<BaseExtDataBean<String, String>>() {
                    override fun onComplete(result: BaseExtDataBean<String, String>) {
                        if (result.success) {
                            DkToastUtils.showToast("更换成功")
                            DkSPUtils.saveString("key_mobile", userPhoneBody.phone)
                            finish()

                            toLogin()
                        } else {
                            DkToastUtils.showToast(result.message)
                        }
                    }
                })
            )
    }

    /**
     * 绑定手机号
     */
    private fun doNetBindPhone() {

        // Sends the body built for step 0, and success and failure are handled the same way as in
        // doNetUpdatePhone.
        apiService
            .postBindPhone(userPhoneBody)
            .compose(BasePresenter.getTransformer())
            .subscribe(
                MyNewSubscriber(this, true, object : MyNewListener<BaseExtDataBean<String, String>>() {
                    override fun onComplete(result: BaseExtDataBean<String, String>) {
                        if (result.success) {
                            DkToastUtils.showToast("绑定成功")

                            // The number saved locally is the one sent in the bind request.
                            val phone: String = userPhoneBody.phone
                            DkSPUtils.saveString("key_mobile", phone)

                            finish()

                            toLogin()
                        } else {
                            DkToastUtils.showToast(result.message)
                        }
                    }
                })
            )
    }

    /**
     * 解绑手机号
     */
    private fun doNetUnBindPhone() {
        apiService
            .postDelPhone(userPhoneBody)
            .compose(BasePresenter.getTransformer())
            .subscribe(
                MyNewSubscriber(
                    this,
                    true,
                    object : MyNewListener<BaseExtDataBean<String, String>>() {
                        override fun onComplete(result: BaseExtDataBean<String, String>) {
                            if (result.success) {
                                DkToastUtils.showToast("解绑成功")

                                // After unbinding, no number is stored locally, so the saved
                                // mobile is cleared to empty.
                                DkSPUtils.saveString("key_mobile", "")

                                finish()

                                toLogin()
                            } else {
                                DkToastUtils.showToast(result.message)
                            }
                        }
                    })
            )
    }

    /**
     * 获取验证码
     */
    private fun getVerifyCode(phone: String) {

        // Step 1 asks for type 11, and steps 0, 2 and 3 all ask for type 5.
        var verifyType = if (step == 1) 11 else 5

        val sendCodeBody = DkCommonUtils.getSendCodeBody(phone, verifyType)

        apiService
            .sendCode(sendCodeBody)
            .compose(BasePresenter.getTransformer())
            .subscribe(MyNewSubscriber(this, true, object : MyNewListener<BaseExtDataBean<String, String>>() {
                // A failed request re-enables the code button and stops any countdown so the user
                // can ask again.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    DkToastUtils.showToast("")
                    Date().time
                    tvCheckNum.isEnabled = true
                    subscription?.let {
                        subscription!!.unsubscribe()
                    }
                }

                override fun onComplete(result: BaseExtDataBean<String, String>) {
                    if (result.success) {
                        // The countdown starts only after the server accepts the request. The
                        // returned data becomes the id for the next submit.
                        subscription = DkCommonUtils.countDown(tvCheckNum, mContext)
                        SimId = result.data
                    } else {
                        // When the server rejects the request, its message is shown and the button
                        // and countdown are reset the same way as in onError.
                        DkToastUtils.showToast(result.message)
                        Date().time
                        tvCheckNum.isEnabled = true
                        subscription?.let {
                            subscription!!.unsubscribe()
                        }
                    }
                }
            }))
    }

    override fun onDestroy() {
        // Stops the countdown so it no longer updates tvCheckNum after the activity is gone.
        subscription?.unsubscribe()
        super.onDestroy()
    }

    /**
     * Runs after finish in each success path. It clears the saved token and then asks
     * DataUtils.checkLogin to handle the logged-out state.
     */
    fun toLogin() {
        DkSPUtils.saveString("token", "")
        DataUtils.checkLogin(mContext, true)
    }
}
