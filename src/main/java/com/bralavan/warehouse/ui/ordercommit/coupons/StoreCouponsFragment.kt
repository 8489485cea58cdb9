/*
 * Shows a store's vouchers in a bottom sheet, lets the user pick at most one, and reports the pick
 * to the host. newInstance packs the voucher list and store id into arguments; onCreateDialog
 * inflates the layout, binds dimensions, fills the list from those arguments and sizes the sheet.
 * Tapping an item's use button toggles its useEnable flag between 1 and 2, passes the resulting
 * selection to the host captured in onAttach, and closes the sheet. A separate button sends a
 * typed code to the coupon exchange call and only toasts the outcome.
 */
package com.bralavan.warehouse.ui.ordercommit.coupons

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindDimen
import butterknife.ButterKnife
import butterknife.Unbinder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BasePresenter
import com.bralavan.warehouse.bean.OrderDetailResponse
import com.bralavan.warehouse.net.RetrofitHelper
import com.bralavan.warehouse.subscriber.DkListener
import com.bralavan.warehouse.subscriber.DkSubscriber
import com.bralavan.warehouse.ui.ordercommit.invoice.onConfrimInvoice
import com.bralavan.warehouse.utils.DkToastUtils
import java.util.ArrayList

class StoreCouponsFragment : BottomSheetDialogFragment(), BaseQuickAdapter.OnItemChildClickListener,
    View.OnClickListener {

    private var mAdapter: StoreCouponsAdapter? = null

    /**
     * Filled by ButterKnife.bind in onCreateDialog and read by the list's item decoration.
     */
    @BindDimen(R.dimen.dp_10)
    internal var dp10 = 0

    @BindDimen(R.dimen.dp_15)
    internal var dp15 = 0

    /**
     * Set in onAttach only when the context implements onConfrimInvoice; onItemChildClick reads it
     * unconditionally, so the host must implement it.
     */
    lateinit var mHostActivity: onConfrimInvoice

    internal lateinit var unbinder: Unbinder

    internal var mRecyclerView: RecyclerView? = null

    lateinit var mEtCouponCode: EditText

    /**
     * Starts null in each new sheet and changes only on a use-button tap; this value is what the
     * host receives.
     */
    var mSelectedVoucherBean: OrderDetailResponse.VoucherBean? = null

    internal var storeId = 0

    /**
     * Read lazily from arguments on first access; null when the fragment has no arguments.
     */
    val mStoreId: Int? by lazy {
        arguments?.getInt(KEY_STORE_ID)
    }

    companion object {

        val KEY_STORE_ID = "key_store_id"

        val KEY_DATA = "key_data"

        /**
         * Both values travel as arguments; mStoreId reads the id back with getInt.
         */
        fun newInstance(voucherVoList: ArrayList<OrderDetailResponse.VoucherBean>, storeId: Int) = StoreCouponsFragment()
            .also {
                val bundle = Bundle()
                bundle.putSerializable(KEY_DATA, voucherVoList)
                bundle.putSerializable(KEY_STORE_ID, storeId)
                it.arguments = bundle
            }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog as BottomSheetDialog
        // Inflated without a parent, so the view has no layout params until setContentView
        // attaches it.
        val view = View.inflate(context, R.layout.bottom_sheet_coupons, null)
        // Binding before initView means dp10 and dp15 are resolved before the decoration that uses
        // them is installed.
        unbinder = ButterKnife.bind(this, view)
        initView(view)
        initData()
        dialog.setContentView(view)
        val dialogWindow =
            dialog.window
        if (dialogWindow != null) {
            // Clears the default sheet background so only the inflated layout's own background
            // shows.
            val bottomSheet = dialogWindow.findViewById(R.id.design_bottom_sheet) as View?
            bottomSheet?.setBackgroundResource(android.R.color.transparent)
        }
        // Read after setContentView for the reason above; a 2000 px tall screen gives a 1200 px
        // sheet.
        val layoutParams = view.layoutParams
        layoutParams.height = (resources.displayMetrics.heightPixels * 0.6).toInt()
        view.layoutParams = layoutParams
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun initView(view: View) {
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener(this)
        view.findViewById<View>(R.id.tv_exchange).setOnClickListener(this)
        view.findViewById<View>(R.id.iv_close).setOnClickListener(this)
        mAdapter = StoreCouponsAdapter()
        mAdapter!!.setOnItemChildClickListener(this)
        mRecyclerView = view.findViewById(R.id.rv_list)
        mEtCouponCode = view.findViewById(R.id.et_coupon_code)
        mRecyclerView?.layoutManager = LinearLayoutManager(activity)

        mRecyclerView?.adapter = mAdapter
        mRecyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every item gets dp15 side margins, dp10 above it except the first, and dp15
                // below only the last; with three items the tops are 0, dp10, dp10 and the bottoms
                // 0, 0, dp15.
                val childAdapterPosition = parent.getChildAdapterPosition(view)
                outRect.set(
                    dp15,
                    if (childAdapterPosition == 0) 0 else dp10,
                    dp15,
                    if (childAdapterPosition == mAdapter!!.itemCount - 1) dp15 else 0
                )
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is onConfrimInvoice) {
            mHostActivity = context
        }
    }

    private fun initData() {
        val orderVo = arguments?.getSerializable(KEY_DATA) as ArrayList<OrderDetailResponse.VoucherBean>
        mAdapter!!.setNewData(orderVo)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItem yields null for a position outside the data, and such taps are ignored.
        val item = mAdapter!!.getItem(position)
        if(item == null){
            return
        }
        when (view.id) {
            R.id.tv_use -> {
                val allCouponDatas = adapter.data as ArrayList<OrderDetailResponse.VoucherBean>
                // only one coupon may be selected at a time
                for (index in 0 until allCouponDatas.size) {
                    val coupon = allCouponDatas[index]
                    // useEnable 2 marks the selected voucher; if another voucher already holds it,
                    // the tap is refused and nothing is reported. With A=1 and B=2, tapping A
                    // stops here, while tapping B passes.
                    if (coupon.useEnable == 2 && index != position) {
                        DkToastUtils.showToast("优惠券不可叠加")
                        return
                    }
                }
                // Toggles the tapped voucher: 1 becomes 2 and is recorded as the selection; any
                // other value becomes 1 and clears it.
                if (item.useEnable == 1) {
                    mSelectedVoucherBean = item
                    item.useEnable = 2
                } else {
                    item.useEnable = 1
                    mSelectedVoucherBean = null
                }
            }
        }
        // Reached by every child click that gets past the checks, not only tv_use, so the host
        // gets the current selection, possibly null, before the sheet closes.
        mHostActivity.onSelectedStoreCoupon(mSelectedVoucherBean, mStoreId)
        dismiss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_confirm, R.id.iv_close -> dismiss()
            R.id.tv_exchange -> {
                val text = mEtCouponCode.text
                // Empty input does nothing; otherwise the trimmed code is sent, and the result
                // only shows a toast without reloading the voucher list.
                if (text != null && text.isNotEmpty()) {
                    RetrofitHelper.getInstance().apiService
                        .exchangeCoupon(text.trim().toString())
                        .compose(BasePresenter.getTransformer())
                        .subscribe(
                            DkSubscriber(activity, text.javaClass, object : DkListener<Any>() {

                                override fun onSuccess(t: Any?) {
                                    DkToastUtils.showToast("兑换成功")
                                }

                                override fun onFailure(t: Any?) {
                                    DkToastUtils.showToast("兑换失败")
                                }
                            })
                        )
                }
            }
        }
    }
}
