/*
 * Hosts the real-name verification screen. It reads a status code from the launching intent to
 * choose between the form area and a pending-review notice, then fills a ViewPager with two
 * verification fragments and ties a tab indicator to it. initView runs its steps in a fixed order:
 * toolbar, status-driven visibility, pager, then indicator, so the pager already has its adapter
 * before ViewPagerHelper binds the indicator to it. Tab titles come from R.array.verify_tabs,
 * while the pages come from the frags list.
 */
package com.bralavan.warehouse.ui.verified

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.fenvera.bralavan.modules.verified.VerifyNotAutoFragment
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseActivity
import com.bralavan.warehouse.base.BasePresenter
import com.bralavan.warehouse.view.toobar.ToolbarBuilder
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class VerifiedActivity : BaseActivity() {

    /**
     * Status code read from the "key_status" int extra, or -1 when the extra is missing; it is
     * null only when intent itself is null. The lazy delegate reads it once, on first access in
     * initView.
     */
    val isReal by lazy {
        intent?.getIntExtra("key_status", -1)
    }

    /**
     * Read once from resources; the size of this array sets how many titles the indicator draws.
     */
    val tabs by lazy {
        resources.getStringArray(R.array.verify_tabs)
    }

    private lateinit var frags: ArrayList<Fragment>

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    override fun setLayout(): Int = R.layout.activity_verify

    override fun setPresenter(): BasePresenter<*>? = null

    private fun initView() {
        setTitleBlue2()
        ToolbarBuilder.with(this)
            .setTitle("实名认证")
            .bind()

        // Only -1, 0 and 2 change visibility. Any other value, including null or 1, leaves both
        // containers as the layout inflated them. Example: a missing extra gives -1, so the form
        // area shows and the status area is hidden. INVISIBLE rather than GONE keeps the hidden
        // container's space in the layout.
        when (isReal) {
            -1, 0 -> {
                findViewById<ConstraintLayout>(R.id.cons_verify).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.cons_status).visibility = View.INVISIBLE
            }
            // Status 2 switches to the status area and fills it with the waiting image and
            // message.
            2 -> {
                findViewById<ConstraintLayout>(R.id.cons_verify).visibility = View.INVISIBLE
                findViewById<ConstraintLayout>(R.id.cons_status).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_image).setImageResource(R.mipmap.omyo_status_wait)
                findViewById<TextView>(R.id.tv_message).text = "您的实名认证信息已提交人工审核，请耐心等待～"
            }
        }

        initViewPager()
        initIndicator()
    }

    private fun initViewPager() {
        // Pages are added in tab order, so VerifyAutoFragment is index 0 and VerifyNotAutoFragment
        // is index 1. The indicator counts R.array.verify_tabs and the pager counts this list, so
        // the two must stay the same length.
        frags = ArrayList<Fragment>()
        frags.add(VerifyAutoFragment.newInstance())
        frags.add(VerifyNotAutoFragment.newInstance())
        findViewById<ViewPager>(R.id.viewPager).adapter = MyPagerAdapter(supportFragmentManager, frags)
    }

    /**
     * getItem returns the prebuilt fragment at each position rather than creating a new one, and
     * the page count is the list size.
     */
    inner class MyPagerAdapter(fm: FragmentManager, private val frgList: ArrayList<Fragment>) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return frgList[position]
        }

        override fun getCount(): Int {
            return frgList.size
        }
    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            // Builds one title per tab. Normal and selected colors are both white, so only the
            // line indicator shows which tab is selected. Tapping a title moves the pager to the
            // same index, which depends on tab and page indices lining up.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                //设置默认的颜色
                colorTransitionPagerTitleView.normalColor = resources.getColor(R.color.white)
                //设置选中的颜色
                colorTransitionPagerTitleView.selectedColor = resources.getColor(R.color.white)
                colorTransitionPagerTitleView.text = tabs?.get(index)
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                colorTransitionPagerTitleView.setOnClickListener {
                    findViewById<ViewPager>(R.id.viewPager).currentItem = index
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(resources.getColor(R.color.white))
                // The line's width follows the selected title's content instead of the full tab
                // width.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return indicator
            }
        }
        // Adjust mode spreads the titles across the navigator's width instead of laying them out
        // in a scrolling row.
        commonNavigator.isAdjustMode = true
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator, so swiping moves the
        // line. Both views are looked up again by id.
        ViewPagerHelper.bind(findViewById(R.id.magic_indicator), findViewById(R.id.viewPager))
    }
}
