/*
 * Shows a fixed submission-success message with a button that closes the host activity and passes
 * back, as the result code, the type the fragment was created with. newInstance stores that type
 * under "TYPES", and init reads it back before building the view. The host must implement
 * OnFragmentChangeListener, or attaching fails.
 */
package com.fenvera.bralavan.modules.tongbao.bill

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseFragment
import com.bralavan.warehouse.ui.mine.tongbao.bill.BillApplyFragment

class BillApplyResultFragment : BaseFragment() {

    private var mListener: BillApplyFragment.Companion.OnFragmentChangeListener? = null

    /**
     * Result code handed to the host when the button is tapped. It stays -1 until init reads the
     * argument.
     */
    private var typeResult = -1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without the listener interface makes onAttach throw at once, before any view is
        // built.
        if (context !is BillApplyFragment.Companion.OnFragmentChangeListener) {
            throw RuntimeException(
                    context.toString() + " must implement OnFragmentInteractionListener"
            )
        }
        mListener = context
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach so the fragment holds no reference to a host it has left.
        mListener = null
    }

    override fun setLayout(): Int {
        return R.layout.fragment_company_result
    }

    override fun init(savedInstanceState: Bundle?) {
        // Missing arguments or a missing key keep -1. For example, newInstance(2) makes this 2.
        typeResult = arguments?.getInt("TYPES",-1)?: typeResult
        initView()
    }

    /**
     * Re-runs initView, which reapplies the same fixed texts and click handler.
     */
    fun setTypeResult(status: Int) {
        initView()
    }

    private fun initView() {
        requireView().findViewById<TextView>(R.id.tvHint).text = "提交成功"
        requireView().findViewById<ImageView>(R.id.ivHint).background = resources.getDrawable(R.mipmap.bg_result_success)
        requireView().findViewById<TextView>(R.id.tvSubHint).text = String.format("%s\n%s","您的分账信息已提交","请您耐心等待审核")
        requireView().findViewById<TextView>(R.id.tvHandler).text = "查看信息"
        requireView().findViewById<TextView>(R.id.tvHandler).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // typeResult becomes the activity's result code, then finish closes the activity.
                activity?.setResult(typeResult)
                activity?.finish()
            }
        })
    }

    companion object {
        fun newInstance(type: Int): BillApplyResultFragment {
            val fragment = BillApplyResultFragment()
            fragment.arguments = bundleOf("TYPES" to type)
            return fragment
        }
    }
}
