/*
 * Shows a bottom sheet listing coupons and lets the user pick several, as long as their combined
 * limits stay within the pay price. The coupons and the price arrive through the arguments bundle
 * built by newInstance and are read into the adapter when the dialog is created. Tapping an item's
 * receive view toggles that bean's isSelected flag and adds it to or removes it from
 * mSelectedCoupons. The confirm button hands that list to the host and closes the sheet.
 */
package com.fenvera.bralavan.modules.orderconfirm.coupon1819

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindDimen
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.chad.library.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralavan.warehouse.bean.Coupons1819
import com.bralavan.warehouse.ui.ordercommit.coupon1819.Coupons1819Adapter
import com.bralavan.warehouse.ui.ordercommit.coupon1819.OnSelected1819CouponsListener

class Coupons1819Fragment : BottomSheetDialogFragment(), BaseQuickAdapter.OnItemChildClickListener,
    View.OnClickListener {
    /**
     * Assigned only in onAttach, and only when the host context implements the listener.
     */
    lateinit var mHostActivity: OnSelected1819CouponsListener

    private var mAdapter: Coupons1819Adapter? = null
    @BindView(com.bralavan.warehouse.R.id.rv)
    internal var mRecyclerView: RecyclerView? = null
    internal var storeId: Int = 0
    internal lateinit var unbinder: Unbinder


    var voucherOutList: List<Coupons1819.VoucherOutListBean>? = null
    private var mPayPrice: Double = 0.toDouble()
    /**
     * Selected beans in tap order, kept in step with each bean's isSelected flag.
     */
    private val mSelectedCoupons = ArrayList<Coupons1819.VoucherOutListBean>()
    @BindDimen(R.dimen.dp_10)
    internal var dp10: Int = 0
    @BindDimen(com.bralavan.warehouse.R.dimen.dp_15)
    internal var dp15: Int = 0

    /**
     * Close just dismisses the sheet. Confirm passes the current selection to the host first, then
     * dismisses.
     */
    override fun onClick(v: View?) {
        v ?: return
        when (v.id) {
            com.bralavan.warehouse.R.id.iv_close -> {
                dismiss()
            }
            com.bralavan.warehouse.R.id.tv_confirm -> {
                mHostActivity.onSelected1819Coupons(mSelectedCoupons)
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView = View.inflate(context, com.bralavan.warehouse.R.layout.bottom_sheet_coupons, null)
        // Binding, view setup and data loading must run in this order, because initData uses the
        // adapter that initView creates.
        unbinder = ButterKnife.bind(this, contentView)
        initView(contentView)
        initData()
        dialog.setContentView(contentView)
        // Let the rounded content show through the bottom sheet container
        dialog.window?.findViewById<View>(com.jaeger.library.R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
        val parent = contentView.layoutParams
        // Fixes the sheet at 60% of the screen height, so a 2000 px tall display gives 1200 px.
        parent.height = (resources.displayMetrics.heightPixels * 0.6).toInt()
        contentView.layoutParams = parent
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun initView(contentView: View) {
        val tv_confirm = contentView.findViewById<View>(com.bralavan.warehouse.R.id.tv_confirm)
        tv_confirm.setOnClickListener(this)
        val iv_close = contentView.findViewById<View>(com.bralavan.warehouse.R.id.iv_close)
        iv_close.setOnClickListener(this)

        mAdapter = Coupons1819Adapter()

        mAdapter!!.onItemChildClickListener = this
        mRecyclerView = contentView.findViewById(com.bralavan.warehouse.R.id.rv)
        mRecyclerView?.layoutManager = LinearLayoutManager(activity)
        mRecyclerView?.adapter = mAdapter
        mRecyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The first item gets no top gap, the others get dp10 above them, and only the
                // last item gets dp15 below it. Every item gets dp15 on the left and right. With 3
                // items, position 2 gets top dp10 and bottom dp15.
                val position = parent.getChildAdapterPosition(view)
                val left = dp15
                val right = dp15
                val top = if (position == 0) 0 else dp10
                val bottom = if (position == mAdapter!!.itemCount - 1) dp15 else 0
                outRect.set(left, top, right, bottom)
            }
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the bindings made in onCreateDialog.
        unbinder.unbind()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnSelected1819CouponsListener) {
            mHostActivity = context
        }
    }

    private fun initData() {
        val arguments = arguments
        if (arguments != null) {
            val coupons =
                arguments.getSerializable(KEY_DATA) as Coupons1819

            val payPrice = arguments.getString(KEY_PAY_PRICE)

            if (payPrice != null) {
                mPayPrice = payPrice.toDouble()
            }

            voucherOutList = coupons.voucherOutList
            mAdapter!!.setNewData(voucherOutList)
        }
    }

    /**
     * Only clicks on the receive view act. An unselected coupon is added only if
     * canSelectNextCoupon allows it, while a selected one is always deselected.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = mAdapter!!.getItem(position)

        data ?: return

        when (view.id) {
            com.bralavan.warehouse.R.id.tv_receive -> {
                if (!data.isSelected) {
                    if (canSelectNextCoupon(data)) {
                        data.isSelected = !data.isSelected
                        mAdapter!!.notifyDataSetChanged()
                        mSelectedCoupons.add(data)
                    }
                } else {
                    data.isSelected = !data.isSelected
                    mAdapter!!.notifyDataSetChanged()
                    mSelectedCoupons.remove(data)
                }

            }
        }
    }

    // The limits of all selected coupons together may not exceed the pay price
    private fun canSelectNextCoupon(data: Coupons1819.VoucherOutListBean): Boolean {
        // Adds the limits of the coupons already selected and subtracts the sum from the pay
        // price. With pay 100 and selected limits 30 and 50, 20 remains, so a coupon with limit 20
        // is accepted and one with limit 25 is refused.
        var totalAccountPrice = 0.0
        mSelectedCoupons.forEach { totalAccountPrice += it.voucherLimit }
        val makeoverPrice = mPayPrice - totalAccountPrice
        return makeoverPrice >= data.voucherLimit
    }

    companion object {
        val KEY_DATA = "key_data"
        val KEY_PAY_PRICE = "key_pay_price"

        /**
         * Packs the coupons and the pay price as a string into the arguments, so initData can read
         * them back under the same keys.
         */
        fun newInstance(coupons1819: Coupons1819, payPrice: String): Coupons1819Fragment {
            val arguments = Bundle()
            arguments.putSerializable(KEY_DATA, coupons1819)
            arguments.putString(KEY_PAY_PRICE, payPrice)
            val fragment = Coupons1819Fragment()
            fragment.arguments = arguments
            return fragment
        }
    }

}
