/*
 * Hosts a CateGoryFragment in a bare screen. startThis opens it from any activity, and init tints
 * the status bar with a transparent colour and loads the fragment into flContent.
 */
package com.bralavan.warehouse.ui.main.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jaeger.library.StatusBarUtil
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseActivity
import com.bralavan.warehouse.ktx.getColorResources
import com.bralavan.warehouse.ui.main.category.CateGoryFragment

class CategoryActivity : BaseActivity() {
    companion object {
        fun startThis(activity: Activity) {
            activity.startActivity(Intent(activity, CategoryActivity::class.java))
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtil.setColor(this, resources.getColorResources(R.color.transparent), 0)
        val tran = supportFragmentManager.beginTransaction()
        // replace, not add, so any fragment already in flContent is removed before this one is
        // shown.
        tran.replace(R.id.flContent, CateGoryFragment.newInstance(true))
        tran.commit()
    }

    override fun setLayout() = R.layout.activity_category

}
