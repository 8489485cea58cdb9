/*
 * Shows a five-tab screen where a swipeable ViewPager and a MagicIndicator tab strip stay in step.
 * init wires the back button and title, then initViewPager fills fragmentList with one
 * CustomHouse1Fragment per title entry for FavoritePagerAdapter, and initIndicator builds a
 * CommonNavigator whose tab count also comes from title. Because both read the same array,
 * changing it changes pages and tabs together. ViewPagerHelper.bind forwards pager scrolling and
 * selection to the indicator, while tapping a tab sets the pager's current item.
 */
package com.bralavan.warehouse.ui.customhouse

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseActivity
import com.bralavan.warehouse.base.BaseFragment
import com.bralavan.warehouse.ktx.getColorResources
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

open class CustomHouseActivity : BaseActivity() {
    /**
     * Drives both the page count and the tab count, and index i here labels page i in the pager.
     */
    var title = arrayOf(
        "全屋定制", "整体厨房", "软体家居", "房门护墙板", "客户案例"
    )
    private lateinit var favoritePagerAdapter: FavoritePagerAdapter
    /**
     * Filled by initViewPager and read by FavoritePagerAdapter, which keeps this same list
     * reference, so its contents define the pages.
     */
    var fragmentList = arrayListOf<BaseFragment>()


    override fun setLayout(): Int {
        return R.layout.activity_custom_house
    }

    override fun init(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.ivBack).visibility = View.VISIBLE
        setTitleWhite()

        initView()

        initViewPager()

        initIndicator()
    }

    private fun initViewPager() {
        // Clearing first keeps the list at exactly title.size entries if initViewPager runs again,
        // instead of appending a second set.
        fragmentList.clear()
        for (i: Int in title.indices) {
            fragmentList.add(CustomHouse1Fragment.newInstance())
        }

        //初始化vp适配器
        favoritePagerAdapter = FavoritePagerAdapter(supportFragmentManager, fragmentList)
        findViewById<ViewPager>(R.id.mViewPager).apply {
            adapter = favoritePagerAdapter
            // With five pages, a limit of five covers every other page on both sides, so all the
            // fragments stay created while the user swipes.
            offscreenPageLimit = fragmentList.size
        }
    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(this).apply {
            isAdjustMode = false //是否平分
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return title.size
                }

                // Called by the navigator for each index below getCount. The clip color is painted
                // over the text as the selection moves onto this tab.
                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val clipPagerTitleView = ClipPagerTitleView(context)
                    clipPagerTitleView.text = title[index]
                    clipPagerTitleView.textColor = this@CustomHouseActivity.resources.getColor(R.color.text_20)
                    clipPagerTitleView.clipColor = this@CustomHouseActivity.resources.getColor(R.color.text_4a5)
                    // Tapping jumps the pager to this tab's page, and the indicator then updates
                    // through the listener set up by ViewPagerHelper.bind.
                    clipPagerTitleView.setOnClickListener {
                        this@CustomHouseActivity.findViewById<ViewPager>(R.id.mViewPager).currentItem = index
                    }
                    return clipPagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val linePagerIndicator = LinePagerIndicator(context)
                    // dip2px converts density-independent units to pixels. For example, 30 dp on a
                    // screen with density 3.0 gives 90 px.
                    linePagerIndicator.lineWidth = UIUtil.dip2px(context, 30.0).toFloat()
                    linePagerIndicator.roundRadius = 5.0f
                    linePagerIndicator.yOffset = UIUtil.dip2px(context, 10.0).toFloat()
                    linePagerIndicator.setColors(
                        getColorResources(
                            this@CustomHouseActivity.resources, R.color.indicatorbg1
                        )
                    )
                    linePagerIndicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    return linePagerIndicator
                }
            }
            isSmoothScroll = true //滑动平滑
            isFollowTouch = false //指示器是否跟随手指滑动
            scrollPivotX = 0.2f //选中第一个item的时候根据这个设置其实偏移量
        }
        findViewById<MagicIndicator>(R.id.magicIndicator).apply {
            navigator = commonNavigator
        }
        // Without this binding the tab strip would not follow swipes, since the navigator itself
        // only knows the titles.
        ViewPagerHelper.bind(
            findViewById(R.id.magicIndicator),
            findViewById(R.id.mViewPager)
        )
    }

    private fun initView() {
        findViewById<ImageView>(R.id.ivBack).run {
            setOnClickListener {
                finish()
            }
        }

        findViewById<AppCompatTextView>(R.id.tvTitle).run {
            text = "全屋定制"
        }
    }

    class FavoritePagerAdapter(
        fm: FragmentManager?, private val fragmentList: ArrayList<BaseFragment>
    ) : FragmentPagerAdapter(fm!!) {
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }
    }

    companion object {
        fun startThis(activity: Activity) {
            activity.startActivity(Intent(activity, CustomHouseActivity::class.java))
        }
    }
}
