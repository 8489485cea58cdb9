/*
 * Shows the phone number bound to the account and offers to change or unbind it, opening
 * PhoneHandlerActivity in mode 2 or mode 1. The number is read from stored preferences under
 * "key_mobile" in every onResume. If an unbind on the handler screen leaves the stored value
 * empty, this screen closes as soon as the user returns to it.
 */
package com.bralavan.warehouse.ui.mine.personal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseActivity
import com.bralavan.warehouse.utils.DkSPUtils
import com.bralavan.warehouse.utils.DkToastUtils
import com.bralavan.warehouse.view.toobar.ToolbarBuilder

import kotlinx.android.synthetic.main.activity_phone_details.*

class PhoneDetailsActivity : BaseActivity(), View.OnClickListener {

    // Set in onResume, which runs before the screen can receive clicks.
    lateinit var phone:String

    private lateinit var toolbarBuilder: ToolbarBuilder

    override fun setLayout(): Int {
        return R.layout.activity_phone_details
    }

    override fun init(savedInstanceState: Bundle?) {
        setTitleBlue2()
        toolbarBuilder = ToolbarBuilder.with(this)
            .setTitle("手机号")
            .bind()


        tvUpdate.setOnClickListener(this)
        tvUnbind.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Reread each time the screen resumes, so a change made on the handler screen is shown on
        // return.
        this.phone=DkSPUtils.getString("key_mobile","")
        if(TextUtils.isEmpty(phone)){
            tvPhone.text="手机号未绑定或已解绑"
            finish()
        }else tvPhone.text=phone
    }

    override fun onClick(view: View) {
        // Guards against a click arriving while the screen is closing, because an empty number was
        // found on resume.
        if( TextUtils.isEmpty(phone)){
            DkToastUtils.showToast("手机号未绑定或已解绑")
            return
        }
        when (view.id) {
            R.id.tvUpdate -> {
                //换绑
                PhoneHandlerActivity.startThis(this,2)
            }
            R.id.tvUnbind -> {
                //解绑
                PhoneHandlerActivity.startThis(this,1)
            }
            else -> {
            }
        }
    }



    companion object {
        fun startThis(activity: Activity) {
            activity.startActivity(Intent(activity, PhoneDetailsActivity::class.java))
        }
    }


}
