/*
 * Hosts a FootPrintFragment for the member id taken from the intent, below a toolbar with a fixed
 * title, and uses no presenter.
 */
package com.bralavan.warehouse.ui.mine.footprint

import android.os.Bundle
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseActivity
import com.bralavan.warehouse.base.BasePresenter
import com.bralavan.warehouse.view.toobar.ToolbarBuilder

class FansBrowserActivity:BaseActivity() {

    private val mMemberId by lazy {
        // Gives -1 when the extra is missing; the value is null only when the intent is null, and
        // then no fragment is added.
        intent?.getIntExtra("key_member_id",-1)
    }

    override fun init(savedInstanceState: Bundle?) {
        setTitleBlue2()

        ToolbarBuilder.with(this).setTitle("粉丝足迹").bind()
        mMemberId?.let {
            FootPrintFragment.newInstance(it)?.let {
                // Uses replace, so fl_content holds one fragment even if init runs again.
                with(this.supportFragmentManager.beginTransaction()) {
                    replace(R.id.fl_content, it)
                    commit()
                }
            }
        }
    }

    override fun setLayout(): Int {
        return R.layout.activity_fans_browser
    }

    override fun setPresenter(): BasePresenter<*>? {
        return null
    }
}
