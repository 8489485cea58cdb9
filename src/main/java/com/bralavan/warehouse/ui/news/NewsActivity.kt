/*
 * Hosts a tabbed news screen: a ViewPager holding one New1Fragment per entry in title, with a
 * MagicIndicator tab strip bound to it. init wires the back button and header text first, then
 * builds the pages, then the indicator, so the adapter and the navigator both read the same
 * title.size and their counts match. fragmentList is shared by the activity and
 * FavoritePagerAdapter, which serves the prebuilt fragments by index. Tapping a tab sets the
 * pager's current item, and ViewPagerHelper relays pager scrolling back to the indicator.
 */
package com.bralavan.warehouse.ui.news

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseActivity
import com.bralavan.warehouse.base.BaseFragment
import com.bralavan.warehouse.ktx.getColorResources

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_question.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

open class NewsActivity : BaseActivity() {
    /**
     * Open so a subclass can supply its own list; initViewPager clears and refills it, so any
     * entries set before init are replaced.
     */
    open var fragmentList =ArrayList<BaseFragment>()
    /**
     * Five tab labels; their count sets both the number of pages and the number of tabs.
     */
    var title = arrayOf("流行趋势","家居卖场","家居导购","家居热点","家居设计")
    private lateinit var favoritePagerAdapter: FavoritePagerAdapter

    override fun setLayout(): Int {
        return R.layout.activity_question

    }

    override fun init(savedInstanceState: Bundle?) {
        ivBack.visibility = View.VISIBLE
        setTitleWhite()
        initView()
        initViewPager()
        initIndicator()
    }

    private fun initViewPager(){
        fragmentList.clear()
        repeat(title.size){
            fragmentList.add(New1Fragment.newInstance())
        }
        favoritePagerAdapter = FavoritePagerAdapter(supportFragmentManager,fragmentList)
        mViewPager.adapter = favoritePagerAdapter
        // With five pages, a limit of five keeps every fragment attached while swiping, so none is
        // rebuilt.
        mViewPager.offscreenPageLimit = fragmentList.size
    }

    private fun initIndicator(){
        val commonNavigator =  CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return title.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val clipPagerTitleView = ClipPagerTitleView(context)
                clipPagerTitleView.text = title[index]
                // textColor is the normal tab text, and clipColor is the color drawn over the part
                // of the title that the selection covers.
                clipPagerTitleView.textColor =resources.getColor(R.color.text_20)
                clipPagerTitleView.clipColor = resources.getColor(R.color.text_4a5)
                clipPagerTitleView.setOnClickListener {
                    mViewPager.currentItem = index
                }
                return clipPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.lineWidth = UIUtil.dip2px(context, 30.0).toFloat()
                indicator.roundRadius = 5f
                indicator.yOffset = UIUtil.dip2px(context, 10.0).toFloat()
                indicator.setColors(resources.getColorResources(R.color.indicatorbg1))
                // MODE_EXACTLY keeps the line at the fixed 30dp width instead of stretching it to
                // the title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                return indicator
            }
        }
        commonNavigator.isSmoothScroll = true
        commonNavigator.isFollowTouch = false
        commonNavigator.scrollPivotX = 0.2f
        magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(magicIndicator, mViewPager)

    }

    private fun initView() {

        ivBack.setOnClickListener {
            finish()
        }
        tvTitle.text = "家居资讯"

    }

    /**
     * fm!! throws if the manager is null; getItem hands back the fragments already in the list
     * rather than creating new ones.
     */
    class FavoritePagerAdapter(fm: FragmentManager?, private val fragmentList: ArrayList<BaseFragment>) :
        FragmentPagerAdapter(fm!!){

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return  fragmentList.size

        }
    }

    companion object {
        /**
         * Starts the screen with a plain intent carrying no extras.
         */
        fun startThis(activity: Activity) {
            activity.startActivity(Intent(activity, NewsActivity::class.java))
        }
    }

}
