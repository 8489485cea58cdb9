/*
 * Shows the outcome of a company upgrade submission by choosing texts, an image and an optional
 * retry button from an integer status. The status comes from the arguments set by newInstance, or
 * later from setTypeResult, and both paths redraw through initView. The host Context must
 * implement OnFragmentChangeListener, and a retry click reports position 0 to it.
 */
package com.bralavan.warehouse.ui.mine.company_update

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseFragment

class CompanyUpgradesResultFragment : BaseFragment() {

    private var mListener: CompanyUpgradesResultFragment.Companion.OnFragmentChangeListener? = null

    /**
     * -100 is the fallback when no status is given; initView handles only 0 and -1, so any other
     * value leaves the layout as inflated.
     */
    private var typeResult = -100

    override fun setLayout(): Int {
        return R.layout.fragment_company_result
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host without the listener fails at once instead of leaving the retry
        // click with no receiver.
        if (context is Companion.OnFragmentChangeListener) mListener = context
        else throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so a detached fragment keeps no reference to the activity; the click handler
        // uses a safe call for this case.
        mListener = null
    }

    override fun init(savedInstanceState: Bundle?) {
        // With null arguments the current typeResult, initially -100, is kept.
        typeResult = arguments?.getInt(CompanyUpgradesActivity.typeKey,-100) ?: typeResult
        initView()
    }

    private fun initView() {
        // For 0, the success image is shown and tvHandler is hidden; for -1, the error image is
        // shown and tvHandler becomes a retry button.
        when(typeResult){
            0->{
                view!!.findViewById<TextView>(R.id.tvHint).text = "审核中"
                view!!.findViewById<ImageView>(R.id.ivHint).background =resources.getDrawable(R.mipmap.bg_result_success)
                view!!.findViewById<TextView>(R.id.tvSubHint).text = String.format("%s\n%s","您的企业升级已经提交成功","请您耐心等待审核结果")
                view!!.findViewById<TextView>(R.id.tvHandler).visibility = View.GONE
            }
            -1 ->{
                view!!.findViewById<TextView>(R.id.tvHint).text = "认证失败"
                view!!.findViewById<ImageView>(R.id.ivHint).background =resources.getDrawable(R.mipmap.bg_result_error)
                view!!.findViewById<TextView>(R.id.tvSubHint).text = String.format("%s\n%s","您的认证资料提交失败","请您重新提交资料")
                view!!.findViewById<TextView>(R.id.tvHandler).apply {
                    text = "重新认证"
                    setOnClickListener {
                        // Only the position is passed; what 0 means is up to the listener.
                        mListener?.onChange(0)
                    }
                }
            }
        }
    }

    /**
     * Redraws an already shown fragment, so it must be called after the view exists because
     * initView dereferences it with !!.
     */
    fun setTypeResult(status : Int) {
        typeResult = status
        initView()
    }

    companion object {
        /**
         * Stores the status under CompanyUpgradesActivity.typeKey so init can read it back,
         * including after recreation.
         */
        fun newInstance(type: Int): CompanyUpgradesResultFragment {
            return CompanyUpgradesResultFragment().apply {
                arguments = bundleOf(CompanyUpgradesActivity.typeKey to type)
            }
        }

        interface OnFragmentChangeListener {
            fun onChange(position: Int)
            fun onData(data: String)
        }
    }

}
