/*
 * Hosts the shopping-cart screen as a full activity. It tints the status bar and puts a
 * ShopCartFragment, built with newInstance(true), into the flContent container.
 */
package com.bralavan.warehouse.ui.cart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jaeger.library.StatusBarUtil
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseActivity
import com.bralavan.warehouse.ktx.getColorResources

class ShopCartActivity : BaseActivity() {
    override fun setLayout(): Int = R.layout.activity_category
    override fun init(savedInstanceState: Bundle?) {
        //设置状态栏背景透明
        StatusBarUtil.setColor(this, getColorResources(resources, R.color.transparent), 0)
        // 是否把状态栏字符改成黑色
        StatusBarUtil.setDarkMode(this)
        // run returns what replace returns, which is the same FragmentTransaction, so commit is
        // applied to the transaction that holds the replace.
        supportFragmentManager.beginTransaction().run {
            replace(R.id.flContent, ShopCartFragment.newInstance(true))
        }.commit()
    }

    companion object {
        fun startThis(activity: Activity) {
            activity.startActivity(Intent(activity, ShopCartActivity::class.java))
        }
    }
}
