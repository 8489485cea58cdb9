/*
 * Shows the account-splitting settings page, with a toolbar and a hidden tab bar above one content
 * fragment. On start, initFragment creates a BillingSettingFragment for RESULT_CODE_0, adds it to
 * flContent and shows it through switchContent. The tab helpers build custom tab views and swap
 * their text colour and background on selection, and a selected tab also calls switchContent. When
 * a screen started with REQUEST_CODE returns result code 10, 11 or 12, the code is turned into an
 * index and that fragment is told to reload. The fragments list must be built before switchContent
 * or onActivityResult runs.
 */
package com.bralavan.warehouse.ui.mine.tongbao.bill

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseActivity
import com.bralavan.warehouse.utils.DkLogUtils
import com.bralavan.warehouse.view.toobar.ToolbarBuilder

class BillingSettingActivity : BaseActivity() {

    /**
     * Position in fragments of the page last shown; only switchContent sets it.
     */
    var currentIndex = 0

    /**
     * Filled by initFragment; switchContent and onActivityResult index into it, so it must exist
     * before either of them runs.
     */
    private lateinit var fragments: ArrayList<Fragment>
    override fun setLayout(): Int {
        return R.layout.activity_bill_setting
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }


    /**
     * 加载内容fragment
     */
    private fun initFragment() {
        fragments = ArrayList()
        fragments.clear()
        // The fragment gets RESULT_CODE_0 (10), which picks its data load; its list index 0 equals
        // 10 % 10, which onActivityResult uses to find it.
        fragments.add(BillingSettingFragment.newInstance(RESULT_CODE_0))
        val mFragmentManager = supportFragmentManager
        val mFragmentTransaction = mFragmentManager.beginTransaction()
        // The fragment tag is the same label the first tab shows; commit is asynchronous, so the
        // hide/show from switchContent is queued after this add.
        mFragmentTransaction.add(R.id.flContent, fragments[0], "杉德分账").commit()
        switchContent(0)
    }

    private fun initView() {
        setTitleBlue2()
        ToolbarBuilder.with(mContext)
            .setTitle("分账设置")
            .bind()
        // With the tab bar gone, the page shows only the single fragment.
        findViewById<TabLayout>(R.id.mTab)?.apply {
            visibility = View.GONE
        }

        initFragment()
    }

    /**
     * Unselected tabs get grey text on the uncheck shape and the selected tab gets white text on
     * the red shape; the selected tab's position then picks the fragment.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            val view = tab.customView
            val tvText = view?.findViewById<TextView>(R.id.tvText)
            tvText?.apply {
                setTextColor(resources.getColor(R.color.tv_black_cccccc, null))
                setBackgroundResource(R.drawable.shape_rec_red_4rd_uncheck)
            }
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            val view = tab.customView
            val tvText = view?.findViewById<TextView>(R.id.tvText)
            tvText?.apply {
                setTextColor(resources.getColor(R.color.white, null))
                setBackgroundResource(R.drawable.shape_rec_red_4rd)
            }
            switchContent(tab.position)
        }
    }


    private fun initTab() {
        findViewById<TabLayout>(R.id.mTab)?.removeAllTabs()
        // Draws the indicator only as wide as the tab content.
        findViewById<TabLayout>(R.id.mTab)?.isTabIndicatorFullWidth = false
        addTab("杉德分账", true)
        addTab("富友分账")
        addTab("汇付分账")
        findViewById<TabLayout>(R.id.mTab)?.apply {
            addOnTabSelectedListener(tabListener)
        }

    }


    /**
     * Uses tab_text_bill as the custom view so the listener can find tvText in it later; isSelect
     * only chooses the starting colour and background.
     */
    private fun addTab(str: String, isSelect: Boolean = false) {
        val tabAt = findViewById<TabLayout>(R.id.mTab).newTab()
        tabAt.customView = View.inflate(mContext, R.layout.tab_text_bill, null)
        val view = tabAt.customView
        val tvText = view?.findViewById<TextView>(R.id.tvText)
        tvText?.apply {
            text = str
            if (isSelect) {
                setTextColor(resources.getColor(R.color.white, null))
                setBackgroundResource(R.drawable.shape_rec_red_4rd)
            } else {
                setTextColor(resources.getColor(R.color.tv_black_cccccc, null))
                setBackgroundResource(R.drawable.shape_rec_red_4rd_uncheck)
            }
        }

        findViewById<TabLayout>(R.id.mTab)?.addTab(tabAt)
    }

    /**
     * Fragment切换
     */
    private fun switchContent(position: Int) {
        currentIndex = position
        val mFragmentTransaction = supportFragmentManager.beginTransaction()
        // Hides the first fragment and shows the one at position; for position 0 both steps act on
        // the same fragment, which ends up shown.
        mFragmentTransaction.hide(fragments[0]).show(fragments[position]).commit()

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        DkLogUtils.d("onActivityResult requestCode", requestCode)
        DkLogUtils.d("onActivityResult resultCode", resultCode)
        // Only result codes 10 to 12 cause a reload; resultCode % 10 turns the code into a tab and
        // list index, e.g. 10 % 10 = 0.
        if (requestCode == REQUEST_CODE && (resultCode == RESULT_CODE_0 || resultCode == RESULT_CODE_1 || resultCode == RESULT_CODE_2)) {
            //提交成功刷新
            val tabAt =
                findViewById<TabLayout>(R.id.mTab)?.getTabAt(resultCode % 10)
            // The tab title is used only in the log message and stays empty when no tab exists at
            // that index.
            var tabTile = ""
            if (tabAt != null) {
                val view = tabAt.customView
                val tvText = view?.findViewById<TextView>(R.id.tvText)
                tabTile = tvText?.text.toString().trim()
            }
            DkLogUtils.e("onActivityResult", String.format("%s刷新", tabTile))
            // The cast needs the entry to be a BillingSettingFragment, whose reDoNet runs its load
            // again.
            val fragment = fragments[resultCode % 10] as BillingSettingFragment
            fragment.reDoNet()
        }
    }

    companion object {
        const val REQUEST_CODE = 666
        const val RESULT_CODE_0 = 10
        const val RESULT_CODE_1 = 11
        const val RESULT_CODE_2 = 12


    }
}
