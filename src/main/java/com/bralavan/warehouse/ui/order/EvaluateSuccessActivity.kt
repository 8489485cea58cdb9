/*
 * Shows the evaluation-success screen: init tints the title bar, binds a toolbar titled 评价成功 and
 * makes tv_back act like the system back key. It runs without a presenter, and its onBackPressed
 * and onStop overrides only defer to the base class.
 */
package com.bralavan.warehouse.ui.order

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseActivity
import com.bralavan.warehouse.base.BasePresenter
import com.bralavan.warehouse.view.toobar.ToolbarBuilder

import kotlinx.android.synthetic.main.activity_evaluate_success.*

import kotlin.jvm.JvmStatic

/**
 * 评价成功
 */
class EvaluateSuccessActivity : BaseActivity() {

    override fun init(savedInstanceState: Bundle?) {

        setTitleBlue2()
        ToolbarBuilder
            .with(this)
            .setTitle("评价成功")
            .bind()
        tv_back.setOnClickListener {
            onBackPressed()
        }
    }

    override fun setLayout(): Int {
        return R.layout.activity_evaluate_success
    }


    override fun setPresenter(): BasePresenter<*>? {
        return null
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {

        @JvmStatic
        fun startThis(context: Context) {
            context.startActivity(Intent(context, EvaluateSuccessActivity::class.java))
        }

    }
}
