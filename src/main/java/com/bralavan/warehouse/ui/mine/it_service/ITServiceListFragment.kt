/*
 * Builds a list screen once from init. initRecycler disables pull-to-refresh, attaches an
 * ITServiceListAdapter to a vertical list, spaces the rows with an item decoration and then adds a
 * tappable footer. The decoration reads mAdapter, so the adapter must be assigned before any
 * layout pass.
 */
package com.bralavan.warehouse.ui.mine.it_service

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseFragment
import com.bralavan.warehouse.utils.DkUIUtils

/**
 * it 服务订单
 */
class ITServiceListFragment : BaseFragment() {
    companion object {
        fun newInstance(): ITServiceListFragment {
            return ITServiceListFragment()
        }
    }

    /**
     * Pixel gaps used by the item decoration, computed on first use.
     */
    val dp10 by lazy { DkUIUtils.dpToPx(10) }
    val dp20 by lazy { DkUIUtils.dpToPx(20) }
    private val mHandler by lazy { Handler() }
    override fun setLayout(): Int {
        return R.layout.common_recycler
    }
    lateinit var optsDialog: AlertDialog
    override fun init(savedInstanceState: Bundle?) {
        initRecycler()
    }

    lateinit var mAdapter: ITServiceListAdapter

    private fun initRecycler() {
       val refresh =  requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        refresh.isEnabled = false
        mAdapter = ITServiceListAdapter()

      requireView().findViewById<RecyclerView>(R.id.recycler)?.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Every row gets dp10 above it. Only the last adapter position gets dp20 below
                    // it, and because itemCount includes the footer once it is added, that extra
                    // gap falls under the footer.
                    val position = parent.getChildAdapterPosition(view)
                    outRect.top = dp10
                    //最后一个
                    outRect.bottom = if (position == mAdapter.itemCount - 1) dp20 else 0
                }
            })
        }

        // The footer is inflated against the recycler for its layout params, but is not attached
        // here, because addFooterView places it.
        val footer= layoutInflater.inflate(R.layout.footer_card_list, requireView().findViewById<RecyclerView>(R.id.recycler), false)
        footer.setOnClickListener {

        }
        mAdapter.addFooterView(footer)
    }

}
