/*
 * Hosts one CardListFragment in flContent under a toolbar titled 我的银行卡, and reloads that fragment
 * when a screen it launched reports back. init sets up the toolbar, then initFragment creates,
 * adds and shows the fragment. onActivityResult later reaches the fragment through fragments[0],
 * so init must fill that list before any result arrives.
 */
package com.bralavan.warehouse.ui.mine.tongbao.cardlist

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.fenvera.bralavan.modules.tongbao.cardlist.CardListFragment
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseActivity
import com.bralavan.warehouse.utils.DkLogUtils
import com.bralavan.warehouse.view.toobar.ToolbarBuilder

class MyCardActivity : BaseActivity() {
    override fun setLayout(): Int = R.layout.activity_mycard_list
    /**
     * Filled only in initFragment; because it is lateinit, reading it earlier throws.
     */
    private lateinit var fragments: ArrayList<Fragment>
    var currentIndex = 0

    /**
     * 跳转界面act,fragment返回状态码
     */
    companion object {
        /**
         * Results are acted on only when this request code comes back together with
         * RESULT_SELF_CODE.
         */
        const val REQUEST_CODE = 1
        const val RESULT_SELF_CODE = 0x00011
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()

    }

    private fun initFragment() {
        fragments = ArrayList()
        fragments.clear()
        fragments.add(CardListFragment.newInstance())
        supportFragmentManager.beginTransaction()
            .add(R.id.flContent, fragments[0], "个人银行卡")
            .commit()
        switchContent()
    }

    private fun initView() {
        setTitleBlue2()
        ToolbarBuilder
            .with(mContext)
            .setTitle("我的银行卡")
            .bind()
        initFragment()
    }

    /**
     * 页面切换
     */
    private fun switchContent() {
        supportFragmentManager.beginTransaction().show(fragments[0]).commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        DkLogUtils.d("onActivityResult resultCode", resultCode)
        DkLogUtils.d("onActivityResult requestCode", requestCode)
        if (requestCode == REQUEST_CODE && resultCode == RESULT_SELF_CODE) {
            DkLogUtils.d("CardListFragment", resultCode)
            // The cast holds because initFragment puts a CardListFragment at index 0; reDoNet
            // makes that fragment reload.
            val cardListFragment: CardListFragment = fragments[0] as CardListFragment
            cardListFragment.reDoNet()
        }
    }
}
