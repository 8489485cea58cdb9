/*
 * Builds a page fragment whose only setup is an isActivity flag stored in its arguments; it
 * inflates fragment_new, and init does nothing further.
 */
package com.bralavan.warehouse.ui.customhouse

import android.os.Bundle
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseFragment

class CustomHouse1Fragment : BaseFragment() {
    companion object {
        /**
         * The flag defaults to false, which is the value CustomHouseActivity uses for each of its
         * pages.
         */
        fun newInstance(isActivity: Boolean = false): CustomHouse1Fragment {
            val fragment = CustomHouse1Fragment()
            val bundle = Bundle()
            bundle.putBoolean("isActivity", isActivity)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setLayout(): Int {
        return R.layout.fragment_new
    }

    override fun init(savedInstanceState: Bundle?) {
    }
}
