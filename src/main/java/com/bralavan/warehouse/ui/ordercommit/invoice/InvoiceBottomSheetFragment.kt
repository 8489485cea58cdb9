/*
 * Shows a bottom sheet with two invoice tabs. A pager holds an ordinary-invoice form and a VAT
 * form, and the VAT form receives the address passed to newInstance. A tab strip stays in step
 * with the pager. onViewCreated builds both forms, the pager adapter and the strip, and onStart
 * then sizes and expands the sheet once its view is attached. The close view dismisses the sheet.
 */
package com.bralavan.warehouse.ui.ordercommit.invoice

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralavan.warehouse.R
import com.bralavan.warehouse.bean.AddressListBean
import com.fenvera.bralavan.modules.orderconfirm.invoice.VATInvoiceFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * Invoice sheet of the order confirmation: the ordinary and the VAT invoice form as two tabs. The
 * forms hand their ShopCartInvoiceBean to the host activity (OnInvoiceConfirmListener), which
 * dismisses this sheet.
 */
class InvoiceBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Tab labels by page index. Their count must match the fragments list in onViewCreated, since
     * the strip and the pager use the same indices.
     */
    private val title = arrayOf("普通发票", "增值税发票")

    companion object {
        // The address goes in as a Serializable argument so it survives the fragment being
        // recreated; onViewCreated reads it back under the same key.
        fun newInstance(addr: AddressListBean.AddressListEntity): InvoiceBottomSheetFragment {
            val fragment = InvoiceBottomSheetFragment()
            val bundle = Bundle()
            bundle.putSerializable("key_data", addr)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_invoice, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tvInvoiceClose).setOnClickListener { dismiss() }
        // requireArguments throws if the fragment was not built by newInstance, and the cast fails
        // if the key holds no address.
        val addr = requireArguments().getSerializable("key_data") as AddressListBean.AddressListEntity
        val fragments = arrayListOf<Fragment>(OrdinaryInvoiceFragment.newInstance(), VATInvoiceFragment.newInstance(addr))

        val pager = view.findViewById<ViewPager>(R.id.vpInvoice)
        // The child fragment manager makes the two form fragments children of this sheet, tied to
        // its lifecycle.
        pager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment = fragments[position]
            override fun getCount(): Int = fragments.size
        }

        val indicator = view.findViewById<MagicIndicator>(R.id.miInvoice)
        val navigator = CommonNavigator(requireContext())
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = title.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.normalColor = resources.getColor(R.color.text_20)
                titleView.selectedColor = resources.getColor(R.color.indicatorbg1)
                titleView.text = title[index]
                // Tapping a title moves the pager; the pager's own moves reach the strip through
                // ViewPagerHelper.bind below.
                titleView.setOnClickListener { pager.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val line = LinePagerIndicator(context)
                line.setColors(resources.getColor(R.color.indicatorbg1))
                // The underline spans the title text instead of the whole tab.
                line.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return line
            }
        }
        // Adjust mode spreads the two titles evenly across the full width instead of laying them
        // out as a scrollable row.
        navigator.isAdjustMode = true
        indicator.navigator = navigator
        ViewPagerHelper.bind(indicator, pager)
    }

    /**
     * The forms are long: the sheet opens expanded at 80% of the screen height, on a transparent
     * container so the rounded content shows.
     */
    override fun onStart() {
        super.onStart()
        val root = view ?: return
        // The content's parent is the sheet container whose behavior controls expansion; if there
        // is no such view, sizing is skipped.
        val sheet = root.parent as? View ?: return
        sheet.setBackgroundResource(android.R.color.transparent)
        val params = root.layoutParams
        // For example, a 2400-pixel-high display gives a 1920-pixel sheet; toInt drops any
        // fraction.
        params.height = (resources.displayMetrics.heightPixels * 0.8).toInt()
        root.layoutParams = params
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
