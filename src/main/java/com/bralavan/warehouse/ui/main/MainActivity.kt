/*
 * Hosts five tab screens in one container and switches between them by hiding every tab and
 * showing the chosen one, driven by the bottom bar's selection callback. Startup runs in a fixed
 * order: the connectivity receiver is registered, the tabs are found or created and added, a view
 * intent's data is handed to the scan-code routing, and then the bottom bar listener is attached.
 * Setup and switching share one list of tabs, so its order is the bottom bar's position order. The
 * receiver registered at startup is unregistered in onDestroy, and a second back press within two
 * seconds closes every collected activity.
 */
package com.bralavan.warehouse.ui.main

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ToastUtils
import com.jaeger.library.StatusBarUtil
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseActivity
import com.bralavan.warehouse.ktx.getColorResources
import com.bralavan.warehouse.receiver.NetBroadcastReceiver
import com.bralavan.warehouse.ui.cart.ShopCartFragment
import com.bralavan.warehouse.ui.main.category.CateGoryFragment
import com.bralavan.warehouse.ui.main.home.HomeFragment
import com.bralavan.warehouse.ui.main.mine.MineFragment
import com.bralavan.warehouse.utils.ActivityCollector
import com.bralavan.warehouse.utils.ApkUtils
import com.bralavan.warehouse.utils.DkLogUtils
import com.bralavan.warehouse.utils.IntentActivityUtils
import com.bralavan.warehouse.view.bottombar.BottomBarItem
import com.bralavan.warehouse.view.bottombar.BottomBarLayout

class MainActivity : BaseActivity() {
    override fun setLayout(): Int {
        return R.layout.activity_main
    }

    lateinit var shopCartFragment: ShopCartFragment
    lateinit var homeFragment: HomeFragment
    lateinit var simpleFragment: SimpleFragment
    lateinit var cateGoryFragment: CateGoryFragment
    lateinit var mineFragment: MineFragment
    /**
     * Tab order here is the position index used by changeFragment: 0 home, 1 category, 2 simple, 3
     * cart, 4 mine. init clears it first, so a second call cannot append duplicates.
     */
    private var mFragmentList = ArrayList<Fragment>()


    /**
     * init() must run before initListener, because a selection callback indexes mFragmentList and
     * would fail on an empty list.
     */
    override fun init(savedInstanceState: Bundle?) {
        registerBroadcastReceiver()
        init()
        initData()
        initListener()
    }


    private fun initData() {
        // Only a view intent carrying data is routed; its string form goes to the same
        // ScanCodeIntentManage handler that scanned codes reach after decoding.
        if (Intent.ACTION_VIEW == intent.action) {
            if (intent.data != null) {
                val data = intent.data.toString()
                DkLogUtils.d("data", data)
                IntentActivityUtils.ScanCodeIntentManage(this@MainActivity, data)
            }
        }
    }

    private fun init() {
        StatusBarUtil.setColor(this, resources.getColorResources(R.color.transparent), 0)
        // After a recreation the FragmentManager has restored the tabs; they are found by their
        // tags and reused instead of adding a second set.
        homeFragment = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name) as HomeFragment? ?: HomeFragment.newInstance()
        cateGoryFragment = supportFragmentManager.findFragmentByTag(CateGoryFragment::class.java.name) as CateGoryFragment? ?: CateGoryFragment.newInstance()
        simpleFragment = supportFragmentManager.findFragmentByTag(SimpleFragment::class.java.name) as SimpleFragment? ?: SimpleFragment.newInstance()
        shopCartFragment = supportFragmentManager.findFragmentByTag(ShopCartFragment::class.java.name) as ShopCartFragment? ?: ShopCartFragment.newInstance()
        mineFragment = supportFragmentManager.findFragmentByTag(MineFragment::class.java.name) as MineFragment? ?: MineFragment.newInstance()
        mFragmentList.clear()
        mFragmentList.add(homeFragment)
        mFragmentList.add(cateGoryFragment)
        mFragmentList.add(simpleFragment)
        mFragmentList.add(shopCartFragment)
        mFragmentList.add(mineFragment)

        // Everything not yet added is added in one transaction, tagged with its class name;
        // changeFragment(0) then hides all but the home tab.
        val beginTransaction = supportFragmentManager.beginTransaction()
        for (f in mFragmentList) {
            if (!f.isAdded) beginTransaction.add(R.id.flContent, f, f.javaClass.name)
        }
        beginTransaction.commit()
        changeFragment(0)
    }

     private fun initListener() {
        findViewById<BottomBarLayout>(R.id.mBottomBarLayout).setOnItemSelectedListener(object : BottomBarLayout.OnItemSelectedListener {
            override fun onItemSelected(bottomBarItem: BottomBarItem?, previousPosition: Int, currentPosition: Int) {
                Log.i("MainActivity", "position: $currentPosition")
                changeFragment(currentPosition)
                findViewById<BottomBarLayout>(R.id.mBottomBarLayout).getBottomItem(0).setSelectedIcon(R.mipmap.tab_home_selected)
            }
        })
        findViewById<BottomBarLayout>(R.id.mBottomBarLayout).setUnread(3, 0)
    }



    /**
     * Positions 0 to 3 get dark status bar text, and any other position, here 4 for the mine tab,
     * gets light text. Position 2 also opens the link service when ApkUtils reports the app
     * installed. currentPosition must lie in 0..4 or the show call throws.
     */
    private fun changeFragment(currentPosition: Int) {
        when (currentPosition) {
            0 ->
                StatusBarUtil.setDarkMode(this)
            1 ->
                StatusBarUtil.setDarkMode(this)
            2 -> {
                StatusBarUtil.setDarkMode(this)
                if (ApkUtils.isAppInstalled(this)) {
                    ApkUtils.openLinkService(this)
                }
            }
            3 -> StatusBarUtil.setDarkMode(this)
            else -> StatusBarUtil.setLightMode(this)
        }
        // 获取fragment管理器
        val beginTransaction = supportFragmentManager.beginTransaction()
        // Hiding all five and then showing one in the same transaction leaves exactly one tab
        // visible, whatever was shown before.
        val size = mFragmentList.size
        for (i in 0 until size) {
            beginTransaction.hide(mFragmentList[i])
        }
        beginTransaction.show(mFragmentList[currentPosition])
        beginTransaction.commit()

    }

    companion object {
         const val KEY_SELECT_TAB = "key_select_tab"
    }

    private var lastTime: Long = 0
    override fun onBackPressed() {
        // Example: a press at 10000 ms shows the toast and stores 10000. A second press at 11500
        // comes 1500 ms later, which is not over 2000, so all activities are finished; a press at
        // 12500 would show the toast again.
        if (System.currentTimeMillis() - lastTime > 2000) {
            ToastUtils.showShort("再按一次退出APP")
            lastTime = System.currentTimeMillis()
        } else {
            ActivityCollector.finishAll()
        }
    }

    //注册监听网络广播
    var netBroadcastReceiver: NetBroadcastReceiver? = null
    private fun registerBroadcastReceiver() {
        // The null check keeps repeated calls from registering a second receiver for connectivity
        // changes.
        if (null == netBroadcastReceiver) {
            netBroadcastReceiver = NetBroadcastReceiver()
            val intentFilter = IntentFilter()
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            registerReceiver(netBroadcastReceiver, intentFilter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(netBroadcastReceiver)
    }
}
