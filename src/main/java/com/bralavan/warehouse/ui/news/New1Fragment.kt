/*
 * Inflates the fragment_new layout and does no setup in init; the companion factory builds each
 * instance with a Bundle holding the isActivity boolean, false unless the caller passes true.
 */
package com.bralavan.warehouse.ui.news

import android.os.Bundle
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseFragment

class New1Fragment : BaseFragment() {
    override fun setLayout(): Int {
        return R.layout.fragment_new
    }

    override fun init(savedInstanceState: Bundle?) {
    }

    companion object {
        fun newInstance(isActivity:Boolean = false): New1Fragment {
            val args = Bundle()
            args.putBoolean("isActivity",isActivity)
            val fragment = New1Fragment()
            fragment.arguments = args
            return fragment

        }
    }



}
