/*
 * Shows an account-activation form prefilled from a member passed in the intent, where the user
 * sets a payment password twice and enters an SMS code. One shared text watcher enables the
 * send-code button once both password fields have text, and enables submit only when the code
 * field has text as well. Tapping send-code makes a request and, on success, starts a 60-second
 * countdown that keeps the button unclickable. Submit checks the inputs locally and then posts a
 * TongBaoActivation. onDestroy cancels any running countdown.
 */
package com.bralavan.warehouse.ui.mine.tongbao.active

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseActivity
import com.bralavan.warehouse.base.BasePresenter
import com.bralavan.warehouse.bean.TongBaoActivation
import com.bralavan.warehouse.bean.TongBaoHomeResponse
import com.bralavan.warehouse.net.RetrofitHelper
import com.bralavan.warehouse.subscriber.DkListenerV1
import com.bralavan.warehouse.subscriber.DkSubscriberV1
import com.bralavan.warehouse.utils.DkToastUtils
import com.bralavan.warehouse.utils.glide.GlideUtils
import com.bralavan.warehouse.view.toobar.ToolbarBuilder
import kotlinx.android.synthetic.main.activity_accountactivation.*

class AccountActivationActivity : BaseActivity(), View.OnClickListener {

    // Lazy, so the "key_data" extra is read and cast once, on first use in initView.
    val mMember: TongBaoHomeResponse.MemberBean by lazy {
        intent?.getSerializableExtra("key_data") as TongBaoHomeResponse.MemberBean
    }

    // Kept in a field so onDestroy can cancel it; each successful code request replaces it.
    private var countDownTimer: CountDownTimer?= null

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initView(){
        setTitleBlue2()
        ToolbarBuilder.with(this)
                .setTitle("账户激活")
                .bind()

        tv_submit.setOnClickListener(this)
        tv_check_num.setOnClickListener(this)
        // One instance serves all three fields, so any edit recomputes both button states from the
        // current contents of every field.
        val watcher = MyTextWatcher()
        et_newpaypwd.addTextChangedListener(watcher)
        et_confirm_paypwd.addTextChangedListener(watcher)
        tv_ver_code.addTextChangedListener(watcher)

        tv_level.text = "暂时没有用户号"
        tv_level.textSize = 12f

        val member = mMember
        GlideUtils.setImageHeader(mContext, member.avatar, iv_avater)
        tv_name.text = member.memberName
        et_phone.setText(member.mobile)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_check_num -> sendVerCode()

            R.id.tv_submit -> submit()
        }
    }

    private fun submit() {
        val activation = TongBaoActivation()
        activation.code = tv_ver_code.text.toString().trim()
        activation.payPassword = et_confirm_paypwd.text.toString().trim()
        // Both sides are trimmed, so passwords that differ only by outer spaces count as equal.
        // This check runs before the empty-code check, so a mismatch is reported first.
        val equals = et_confirm_paypwd.text.toString().trim() == et_newpaypwd.text.toString().trim()
        if (!equals){
            DkToastUtils.showToast("两次输入的密码不一致")
            return
        }
        if (tv_ver_code.text.toString().isEmpty()) {
            DkToastUtils.showToast("验证码不可为空")
            return
        }
        RetrofitHelper.getInstance().apiService.tongbaoActivation(activation)
                .compose(BasePresenter.getTransformer())
                .subscribe(DkSubscriberV1(mContext, javaClass, object : DkListenerV1<Any>(){
                    override fun onSuccess(t: Any?, code: String?, msg: String?) {
                        // finish() is inside the msg block, so a success with a null message
                        // leaves the screen open and shows no toast.
                        msg?.apply {
                            DkToastUtils.showToast(this)
                            finish()
                        }
                    }
                    override fun onFailure(t: Any?, code: String?, msg: String?) {
                        msg?.let { DkToastUtils.showToast(it) }
                    }
                }))
    }

    private fun onGetVerSuccess() {
        countDown()
    }

    private fun countDown(){
        // Runs for 60 s with 1 s ticks. Integer division truncates the remaining time, so 59400 ms
        // left is shown as "59秒".
        countDownTimer = object : CountDownTimer(60L * 1000, 1000) {
            override fun onFinish() {
                // The button was made unclickable when the request was sent; it becomes clickable
                // again only here or on a failed request.
                tv_check_num.isClickable = true
                tv_check_num.text = "获取验证码"
            }

            override fun onTick(millisUntilFinished: Long) {
                tv_check_num.text = String.format("%s秒", millisUntilFinished / 1000)
            }
        }
        countDownTimer?.start()
    }

    private fun sendVerCode(){
        // Blocks repeat taps while the request is in flight. This uses isClickable, which is
        // separate from the isEnabled state the watcher sets.
        tv_check_num.isClickable = false
        RetrofitHelper.getInstance().apiService.tongbaoSendCode()
                .compose(BasePresenter.getTransformer())
                .subscribe(DkSubscriberV1(this, javaClass, true, object : DkListenerV1<Any>(){
                    override fun onSuccess(t: Any?, code: String?, msg: String?) {
                        onGetVerSuccess()
                        msg?.apply { DkToastUtils.showToast(this) }
                    }

                    override fun onFailure(t: Any?, code: String?, msg: String?) {
                        // A failed request starts no countdown, so the button must be restored
                        // here or it would stay dead.
                        tv_check_num.isClickable = true
                        msg?.let { DkToastUtils.showToast(it) }
                    }
                    override fun onError(throwable: Throwable?) {
                        super.onError(throwable)
                        // Errors bypass onFailure, so clickability is restored here too.
                        tv_check_num.isClickable = true
                    }
                }))
    }

    private fun initData() {
    }

    override fun setPresenter(): BasePresenter<*>? = null

    override fun setLayout(): Int {
        return R.layout.activity_accountactivation
    }

    override fun onDestroy() {
        // Stops the remaining ticks so they don't update views after the activity is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    private inner class MyTextWatcher : TextWatcher{
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Only the password fields decide whether a code can be requested; the code field
            // itself doesn't matter here.
            val enable = if(et_newpaypwd.text.toString().isEmpty() || et_confirm_paypwd.text.toString().isEmpty()) false else true
            tv_check_num.isEnabled = enable
            tv_submit.isEnabled = enable && tv_ver_code.text.toString().isNotEmpty()
        }
    }
}
