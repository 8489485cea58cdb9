/*
 * Shows a download panel whose visibility and tap action both depend on ApkUtils.isAppInstalled.
 * The panel is hidden when that check is true and shown otherwise. A tap goes to
 * ApkUtils.openLinkService or to ApkUtils.openApplicationMarket.
 */
package com.bralavan.warehouse.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bralavan.warehouse.R
import com.bralavan.warehouse.utils.ApkUtils

class SimpleFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragement_simple, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The check runs once for each view creation, so the panel keeps its state if the install
        // state changes while the view stays alive.
        if (ApkUtils.isAppInstalled(activity)){
            requireView().findViewById<ConstraintLayout>(R.id.clDownloadApp).visibility=View.GONE;
        }else{
            requireView().findViewById<ConstraintLayout>(R.id.clDownloadApp).visibility=View.VISIBLE;
        }
        requireView().findViewById<ConstraintLayout>(R.id.clDownloadApp).setOnClickListener {
            toDownloadApp()
        }

    }

    fun toDownloadApp() {
        // The install state is checked again at tap time instead of reusing the result from
        // onViewCreated.
        if(ApkUtils.isAppInstalled(activity)){
            ApkUtils.openLinkService(activity)
        } else{
            ApkUtils.openApplicationMarket(activity)
        }

    }


    companion object {
        fun newInstance() = SimpleFragment()
    }

    fun setTvTitleBackgroundColor(color: Int) {
    }
}
