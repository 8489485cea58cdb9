/*
 * Lets the user change the payment password from three fields. One shared watcher keeps tv_next
 * enabled only while all three fields hold text. A click then checks that the new and confirmation
 * entries match and stay within 20 characters, and sends the old and new values in a
 * TongBaoChangePwd through RetrofitHelper. The server's message is toasted either way, and only
 * success closes the screen.
 */
package com.bralavan.warehouse.ui.mine.tongbao.modifypwd

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseActivity
import com.bralavan.warehouse.base.BasePresenter
import com.bralavan.warehouse.bean.TongBaoChangePwd
import com.bralavan.warehouse.net.RetrofitHelper
import com.bralavan.warehouse.subscriber.DkListenerV1
import com.bralavan.warehouse.subscriber.DkSubscriberV1
import com.bralavan.warehouse.utils.DkToastUtils
import com.bralavan.warehouse.view.toobar.ToolbarBuilder
import kotlinx.android.synthetic.main.activity_tongbao_modify_password.*

class TongbaoModifyPwdActivity : BaseActivity(), View.OnClickListener {
    override fun setLayout(): Int {
        return R.layout.activity_tongbao_modify_password
    }

    override fun init(savedInstanceState: Bundle?) {
        setTitleBlue2()
        ToolbarBuilder
            .with(mContext)
            .setTitle("修改支付密码")
            .bind()
        tv_next.setOnClickListener(this)

        //文字输入监听
        val mTextWatcher = MyTextWatcher()
        et_old_pwd.addTextChangedListener(mTextWatcher)
        et_newpwd.addTextChangedListener(mTextWatcher)
        et_confirm_pwd.addTextChangedListener(mTextWatcher)
    }

    // Each change to any field rereads all three fields, so the button state reflects the whole
    // form whichever field was edited.
    private inner class MyTextWatcher : TextWatcher {

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            val boolNotNull = et_old_pwd.text.toString().isNotEmpty()
                    && et_newpwd.text.toString().isNotEmpty()
                    && et_confirm_pwd.text.toString().isNotEmpty()

            // Checks the raw text, so a field holding only spaces counts as filled here even
            // though onClick trims it.
            tv_next.isEnabled = boolNotNull
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    override fun onClick(v: View?) {
        val old_pwd = et_old_pwd.text.toString().trim() //原密码
        val new_pwd = et_newpwd.text.toString().trim()  //新密码
        val confirm_pwd = et_confirm_pwd.text.toString() //确认密码

        // The confirmation is trimmed just for this comparison, so a new password 123456 and a
        // confirmation "123456 " match.
        if (new_pwd != confirm_pwd.trim()) {
            DkToastUtils.showToast("两次密码输入不一致")
            return
        }
        // Length is taken after trimming: 20 characters pass and 21 are rejected.
        if (new_pwd.length > 20) {
            DkToastUtils.showToast("支付密码最多20位")
            return
        }

        val bean = TongBaoChangePwd()
        bean.oldPwd = old_pwd
        bean.newPWd = new_pwd
        sendPwd(bean)
    }

    override fun setPresenter(): BasePresenter<*>? {
        return null
    }

    private fun sendPwd(bean: TongBaoChangePwd) {
        RetrofitHelper.getInstance().apiService.tongBaoChangePwd(bean)
            .compose(BasePresenter.getTransformer())
            .subscribe(DkSubscriberV1(mContext, this::class.java, object : DkListenerV1<Any>() {
                override fun onSuccess(t: Any?, code: String?, message: String?) {
                    message?.let { DkToastUtils.showToast(it) }
                    // On failure the screen stays open with the fields intact, so the entry can be
                    // retried.
                    finish()
                }

                override fun onFailure(t: Any?, code: String?, message: String?) {
                    message?.let { DkToastUtils.showToast(it) }
                }
            }))
    }
}
