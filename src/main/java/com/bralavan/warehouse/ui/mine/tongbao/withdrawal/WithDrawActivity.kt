/*
 * Lets a member withdraw money to a bound bank card. Each time the screen starts, it fetches
 * withdrawal info: success enables the amount field and shows the card and the cap, while failure
 * shows the add-card area and any minimum parsed from the server message. A text watcher
 * normalizes the typed amount and clamps it to the cap held in maxWithDrawMoney. The submit button
 * checks a minimum of 100 and opens a password popup. Once typing in the popup pauses for
 * delayTime, a Handler runs delayRun, which sends the withdrawal; pending runs are cancelled when
 * the popup detaches or the activity is destroyed.
 */
package com.bralavan.warehouse.ui.mine.tongbao.withdrawal

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseActivity
import com.bralavan.warehouse.base.BasePresenter
import com.bralavan.warehouse.bean.TongBaoHomeResponse
import com.bralavan.warehouse.bean.WithDrawInfo
import com.bralavan.warehouse.bean.WithDrawRequest
import com.bralavan.warehouse.net.RetrofitHelper
import com.bralavan.warehouse.subscriber.DkListenerV1
import com.bralavan.warehouse.subscriber.DkSubscriberV1
import com.bralavan.warehouse.ui.mine.tongbao.cardlist.MyCardActivity
import com.bralavan.warehouse.utils.DkToastUtils
import com.bralavan.warehouse.utils.glide.GlideUtils
import com.bralavan.warehouse.view.helper.PopWindowHelper
import com.bralavan.warehouse.view.toobar.ToolbarBuilder
import com.yalantis.ucrop.util.ScreenUtils

import java.math.BigDecimal
import java.util.regex.Pattern

import kotlinx.android.synthetic.main.activity_cash_withdrawal.*

class WithDrawActivity : BaseActivity(), View.OnClickListener {
    // Read from the "key_data" intent extra on first access; the cast assumes the caller stored a
    // MemberBean there.
    private val mMember: TongBaoHomeResponse.MemberBean by lazy {
        intent?.getSerializableExtra("key_data") as TongBaoHomeResponse.MemberBean
    }

    // Holds the cap from the last successful info fetch and stays 0 until one arrives.
    var maxWithDrawMoney = 0f

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    // Fetching here rather than in init repeats the request whenever the screen becomes visible
    // again, such as after returning from MyCardActivity.
    override fun onStart() {
        super.onStart()
        getWithDrawInfo()
    }

    private fun getWithDrawInfo() {
        RetrofitHelper.getInstance().apiService.getWithDrawInfo()
                .compose(BasePresenter.getTransformer())
                .subscribe(DkSubscriberV1(mContext, javaClass, object : DkListenerV1<WithDrawInfo>() {
                    override fun onSuccess(t: WithDrawInfo?, code: String?, message: String?) {
                        onGetDataSuccess(t)
                    }

                    override fun onFailure(t: WithDrawInfo?, code: String?, message: String?) {
                        onGetDataFailed(message)
                    }
                }))
    }

    // Shows the message, then takes its first run of digits as the minimum amount, so "minimum 100
    // yuan" yields "100". If there are no digits, group() throws, the catch swallows it and the
    // label keeps its previous state.
    private fun onGetDataFailed(message: String?) {
        if(message!=null) {
            DkToastUtils.showToast(message)
            try {
                val pa = Pattern.compile("\\d+")
                val matcher = pa.matcher(message)
                matcher.find()
                val minMoney = matcher.group()
                tv_failed_msg.text = String.format("(最低提现额度：%s元)", minMoney)
                tv_failed_msg.visibility = View.VISIBLE
            } catch (e: Exception) {
            }
        }
        tv_maxwithdraw_money.text = "¥0.0"
    }

    // A null body is handled like having no card: submit and amount input are disabled, the
    // add-card area is shown and the card row is hidden.
    private fun onGetDataSuccess(t: WithDrawInfo?) {
        if (t == null) {
            tv_maxwithdraw_money.text = "¥0.0"
        }

        tv_withdraw.isEnabled = t != null
        cons_add_card.visibility = if (t == null) View.VISIBLE else View.INVISIBLE
        ll_card.visibility = if (t != null) View.VISIBLE else View.INVISIBLE
        et_withdrawmoney.isEnabled = t != null
        if (t != null) {
            maxWithDrawMoney = t.withdrawMoneyMax
            tv_maxwithdraw_money.text = t.withdrawMoneyMax.toString()
            tv_bank_name.text = t.bankName
            GlideUtils.setImageWithUrl(this, t.bankPic, iv_image)
            if (t.bankCard != null)
                // Shows only the last four characters of the card number, so "6222001234" becomes
                // "1234".
                tv_des!!.text = String.format("尾号%s储蓄卡", t.bankCard.substring(t.bankCard.length - 4, t.bankCard.length))
        }
    }

    private fun initData() {

    }

    private fun initView() {
        setTitleBlue2()
        ToolbarBuilder.with(this)
                .setTitle("申请商群扶持")
                .bind()
        fl_card.setOnClickListener(this)
        tv_withdraw.setOnClickListener(this)


        val member = mMember

        GlideUtils.setImageHeader(mContext, member.avatar, iv_avater)
        tv_name.text = member.memberName

        et_withdrawmoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
            ) {

            }

            // The setText calls below re-enter this method with the corrected text, so each
            // correction is checked again on the next pass.
            override fun afterTextChanged(s: Editable?) {
                if (s == null)
                    return
                if (s.length == 0) {
                    DkToastUtils.showToast("请输入您的提现金额")
                    return
                }
                var str = s.toString().trim { it <= ' ' }
                // A lone "." becomes "0.", with the cursor placed after the dot.
                if (str.substring(0) == ".") {
                    str = "0" + str

                    et_withdrawmoney.setText(str)
                    et_withdrawmoney.setSelection(2)
                }
                // A leading zero followed by anything other than a dot is cut back to "0", so "05"
                // becomes "0" while "0.5" is kept.
                if (str.startsWith("0") && str.length > 1) {
                    val mid = str.substring(1, 2)
                    if (mid != ".") {
                        et_withdrawmoney.setText(str.subSequence(0, 1))
                        et_withdrawmoney.setSelection(1)
                    }
                }

                // Keeps at most two decimals: "12.345" has 6-1-2=3 digits after the dot, so it is
                // cut to subSequence(0, 5), which is "12.34".
                if (str.contains(".") && str.length - 1 - str.indexOf(".") > 2) {
                    str = str.subSequence(0, str.indexOf(".") + 2 + 1) as String
                    et_withdrawmoney.setText(str)
                    et_withdrawmoney.setSelection(et_withdrawmoney.text.length)
                }

                // An amount over the cap is replaced by the cap's float text, so a cap of 500f
                // writes "500.0".
                if (str.toFloat() > maxWithDrawMoney) {
                    DkToastUtils.showToast("您最多可提现%s元".format(maxWithDrawMoney))
                    et_withdrawmoney.setText(maxWithDrawMoney.toString())
                    et_withdrawmoney.setSelection(et_withdrawmoney.text.length)
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fl_card -> startActivity(Intent(mContext, MyCardActivity::class.java))
            R.id.tv_withdraw -> {
                if (et_withdrawmoney.text.toString().isEmpty()) {
                    DkToastUtils.showToast("请输入您的提现金额")
                    return
                }
                // The BigDecimal comparison avoids float rounding at the boundary: "99.99" is
                // rejected and "100" passes.
                val withDrawAmount = BigDecimal(et_withdrawmoney.text.toString())
                if (withDrawAmount.compareTo(BigDecimal(100)) < 0) {
                    DkToastUtils.showToast("最低提现金额为100元")
                    return
                }
                alertPwd()
            }
        }
    }

    // A new popup is built on each alertPwd call, and withDraw dismisses the most recent one on
    // success.
    private lateinit var pwdInputPopWindow: PopWindowHelper

    /**
     * 弹出密码对话框
     */
    private fun alertPwd() {
        val contentView = layoutInflater.inflate(
                R.layout.layout_input_pwd, null
        )
        // The popup is 80% of the screen width and wraps its content height.
        pwdInputPopWindow = PopWindowHelper(
                contentView,
                (ScreenUtils.getScreenWidth(
                        this
                ) * 0.8).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        pwdInputPopWindow.contentView = contentView
        pwdInputPopWindow.animateStyle = 0
        val layout = window
        pwdInputPopWindow.showAtLocation(
                layout.decorView, Gravity.CENTER, 0, 0
        )
        pwdInputPopWindow.lightOff(this)


        val et_pwd: EditText = contentView.findViewById(R.id.et_pwd)
        val tv_money: TextView = contentView.findViewById(R.id.tv_money)

        // Echoes the trimmed amount that the password will confirm.
        tv_money.text = et_withdrawmoney.text.toString().trim()
        contentView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            // Closing the popup cancels a scheduled submit, so dismissing it before the delay runs
            // out sends nothing.
            override fun onViewDetachedFromWindow(v: View) {
                mHandler.removeCallbacks(delayRun)
            }
        })
        et_pwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Debounce: every edit cancels the pending run and reschedules it delayTime later, so
            // the request is sent with the last trimmed text only after typing pauses for 5
            // seconds.
            override fun afterTextChanged(s: Editable?) {
                if (s != null)
                    strInputPwd = s.toString().trim()
                mHandler.removeCallbacks(delayRun)
                mHandler.postDelayed(delayRun, delayTime)
            }
        })

    }

    // Written by the password watcher and read when delayRun fires.
    lateinit var strInputPwd: String
    val delayTime = 5000L//密码框输入停息停留的时间
    private val mHandler by lazy { Handler() }
    private val delayRun = Runnable { withDraw(strInputPwd) }


    // The amount is read again from the main field at send time. On success it shows the message,
    // dismisses the popup and finishes the activity. On failure it only shows the message, so the
    // popup stays open and a further edit schedules another attempt.
    private fun withDraw(pwd: String) {
        if (pwd.isEmpty()) {
            DkToastUtils.showToast("请输入支付密码")
            return
        }
        val request = WithDrawRequest()
        request.payPwd = pwd
        request.money = et_withdrawmoney.text.toString().trim()
        RetrofitHelper.getInstance().apiService.withDraw(request)
                .compose(BasePresenter.getTransformer())
                .subscribe(DkSubscriberV1(mContext, javaClass, object : DkListenerV1<Any>() {
                    override fun onSuccess(t: Any?, code: String?, message: String?) {
                        if (message != null)
                            DkToastUtils.showToast(message)
                        pwdInputPopWindow.dismiss()
                        finish()
                    }

                    override fun onFailure(t: Any?, code: String?, message: String?) {
                        if (message != null)
                            DkToastUtils.showToast(message)
                    }

                }))
    }

    // Removes any scheduled submit so it cannot fire after the activity is gone.
    override fun onDestroy() {
        mHandler.removeCallbacks(delayRun)
        super.onDestroy()
    }

    override fun setLayout() = R.layout.activity_cash_withdrawal

    override fun setPresenter(): BasePresenter<*>? = null
}
