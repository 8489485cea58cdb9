/*
 * Loads the account-splitting data for one type code and shows it as list footers. init reads the
 * code from the arguments, sets up the RecyclerView and adapter, and getInfo runs the loader for
 * that code. A successful response with data is shown as a details footer. Any other result shows
 * an apply footer, whose click fetches company info and either opens BillApplyActivity or shows a
 * dialog that leads to SettingActivity. The activity calls reDoNet after a submit to run the load
 * again.
 */
package com.bralavan.warehouse.ui.mine.tongbao.bill

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseFragment
import com.bralavan.warehouse.base.BasePresenter
import com.bralavan.warehouse.bean.BillInfoBean
import com.bralavan.warehouse.bean.updatebean.BaseExtDataBean
import com.bralavan.warehouse.bean.updatebean.BaseUpdateDataBean
import com.bralavan.warehouse.bean.updatebean.CompanyDataBean
import com.bralavan.warehouse.net.RetrofitHelper
import com.bralavan.warehouse.subscriber.MyNewListener
import com.bralavan.warehouse.subscriber.MyNewSubscriber
import com.bralavan.warehouse.ui.dataflow.project.EmptyDataAdapter
import com.bralavan.warehouse.ui.mine.SettingActivity
import com.bralavan.warehouse.ui.mine.tongbao.bill.BillingSettingActivity.Companion.RESULT_CODE_0
import com.bralavan.warehouse.ui.mine.tongbao.bill.BillingSettingActivity.Companion.RESULT_CODE_1
import com.bralavan.warehouse.ui.mine.tongbao.bill.BillingSettingActivity.Companion.RESULT_CODE_2
import com.bralavan.warehouse.utils.DKAlertHelper
import com.bralavan.warehouse.utils.DkLogUtils
import com.bralavan.warehouse.utils.DkUIUtils

class BillingSettingFragment : BaseFragment() {

    companion object {
        /**
         * Argument key under which newInstance stores the type code and from which init reads it
         * back.
         */
        const val TYPE_KEY = "TYPES"
        fun newInstance(type: Int): BillingSettingFragment {
            val fragment = BillingSettingFragment()
            val args = bundleOf(
                TYPE_KEY to type
            )
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * -100 stays only when arguments are null; when arguments exist but lack the key, init uses 10
     * (RESULT_CODE_0).
     */
    private var typeResult: Int = -100
    override fun init(savedInstanceState: Bundle?) {
        typeResult = arguments?.getInt(TYPE_KEY, 10) ?: typeResult
        initRecycler()
        getInfo()
    }

    /**
     * Codes 10, 11 and 12 each map to their own loader; any other value loads nothing.
     */
    private fun getInfo() {
        DkLogUtils.e("BillingSettingFragment", typeResult)
        when (typeResult) {
            RESULT_CODE_0 -> {
                getInfoSD()
            }
            RESULT_CODE_1 -> {
                getInfoFY()
            }
            RESULT_CODE_2 -> {
                getInfoHF()
            }
        }
    }

    /**
     * A non-null response goes to showSDInfo with its success flag; a null response leaves the
     * list as it was.
     */
    private fun getInfoSD() {
        RetrofitHelper.getInstance().apiService
            .getSharingAccountSandResDto()
            .compose(BasePresenter.getTransformer())
            .subscribe(
                MyNewSubscriber(
                    mContext,
                    false,
                    object : MyNewListener<BaseExtDataBean<BillInfoBean, String>>() {
                        override fun onComplete(t: BaseExtDataBean<BillInfoBean, String>?) {
                            if (t != null) {
                                // A reload replaces what the last load showed.
                                mAdapter.removeAllFooterView()
                                showSDInfo(t.success, t.data)
                            }
                        }
                    })
            )
    }

    private fun getInfoFY() {

    }

    private fun getInfoHF() {

    }

    /**
     * Both success true and non-null data are needed for the details footer; any other case falls
     * back to the apply footer.
     */
    private fun showSDInfo(success: Boolean, data: BillInfoBean?) {
        if (success && data != null) {
            // The RecyclerView is passed as parent only for layout params, and the view is not
            // attached here; addFooterView puts it into the list.
            val footerView: View = layoutInflater.inflate(
                R.layout.footer_bill_sd,
                view?.findViewById<RecyclerView>(R.id.recycler), false
            )
            val etBankName = footerView.findViewById<TextView>(R.id.etBankName)
            val etBusinessLicense = footerView.findViewById<TextView>(R.id.etBusinessLicense)
            val etAccount = footerView.findViewById<TextView>(R.id.etAccount)
            val etAccountBank = footerView.findViewById<TextView>(R.id.etAccountBank)
            val etAccountBankCode = footerView.findViewById<TextView>(R.id.etAccountBankCode)
            // Each field is copied straight into its view, and the safe calls skip any view the
            // layout lacks.
            etBankName?.text = data.accountname
            etBusinessLicense?.text = data.businesslicense
            etAccount?.text = data.account
            etAccountBank?.text = data.accountbank
            etAccountBankCode?.text = data.accountbankcode
            mAdapter.addFooterView(footerView)
        } else {
            showEmptyView()
        }
    }

    //数据为空布局 去申请
    private fun showEmptyView() {
        val footerView: View = layoutInflater.inflate(
            R.layout.footer_bill_list,
            view?.findViewById<RecyclerView>(R.id.recycler), false
        )
        // A tap anywhere on the footer starts the company check in toApply for this fragment's
        // type.
        footerView.setOnClickListener {
            DkLogUtils.e("setOnClickListener", typeResult)
            toApply()
        }
        mAdapter.addFooterView(footerView)
    }

    override fun setLayout(): Int {
        return R.layout.common_recycler
    }

    private fun initRecycler() {
        // Pull-to-refresh is turned off, so data loads come only from init and reDoNet.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isEnabled = false
        mAdapter = EmptyDataAdapter(ArrayList())
        val recycler = view?.findViewById<RecyclerView>(R.id.recycler)
        recycler?.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
            // Every item gets 10dp above it, and only the last adapter position also gets 20dp
            // below; with itemCount 3, positions 0 and 1 get bottom 0 and position 2 gets 20dp.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    outRect.top = dp10
                    outRect.bottom = if (position == mAdapter.itemCount - 1) dp20 else 0
                }
            })
        }
    }

    /**
     * Computed once, on first use by the item decoration, and reused after that.
     */
    val dp10 by lazy { DkUIUtils.dpToPx(10) }
    val dp20 by lazy { DkUIUtils.dpToPx(20) }

    /**
     * Set in initRecycler before getInfo starts any request, so the response callbacks can add
     * footers to it.
     */
    lateinit var mAdapter: EmptyDataAdapter


    /**
     * Success with data opens BillApplyActivity with the type code and the company data; success
     * false or missing data shows the upgrade hint; a null response does nothing.
     */
    private fun toApply() {
        RetrofitHelper.getInstance().apiService.getCompanyInfo()
            .compose(BasePresenter.getTransformer())
            .subscribe(
                MyNewSubscriber(
                    mContext, false,
                    object : MyNewListener<BaseUpdateDataBean<CompanyDataBean>>() {
                        override fun onComplete(t: BaseUpdateDataBean<CompanyDataBean>?) {


                            if (t != null) {
                                //展示报错
                                if (t.success && t.data != null) {
                                    // 去申请
                                    BillApplyActivity.startThis(activity, typeResult, t.data)
                                } else {
                                    showHintDialog()
                                }
                            }


                        }
                    })
            )
    }

    /**
     * Holds the dialog that show() returns so the button listeners can dismiss it; each call to
     * showHintDialog replaces the reference.
     */
    var mDialog: AlertDialog? = null
    private fun showHintDialog() {
        mDialog = DKAlertHelper.DKBuilderHelper(mContext)
            .setTitle("提示")
            .setMessage("您还未进行企业升级,请升级后进行分账设置")
            .setSureText("去升级")
            .setCancelText("取消")
            .setOnPositiveClickListener(View.OnClickListener {
                startActivity(Intent(mContext, SettingActivity::class.java))
                mDialog?.dismiss()
            })
            .setOnNagetiveClickListener(View.OnClickListener {
                mDialog?.dismiss()
            })
            .show()
    }

    /**
     * 外部可以调用 刷新
     */
    fun reDoNet() {
        // Runs this type's loader again, so the footer is rebuilt from the new response.
        DkLogUtils.e("BillingSettingFragment", "提交成功后刷新列表")
        getInfo()
    }
}
