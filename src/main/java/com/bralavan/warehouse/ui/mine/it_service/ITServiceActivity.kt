/*
 * Shows the technical-service-fee screen, whose layout depends on a string status fetched from the
 * server. On init it sets up the order list and the agreement web view, then doNetGetStatus stores
 * the status and calls switchStatus to show the web view, the paid-order list or the result panel.
 * Paying is a chain: createITServiceOrder returns an order id, getPayPrice returns the amount, and
 * SelectPayWayUpdateActivity is opened; when that screen returns, the order list is reloaded. The
 * shared status field also decides what the commit button does in doCommit.
 */
package com.bralavan.warehouse.ui.mine.it_service

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseActivity
import com.bralavan.warehouse.base.BasePresenter
import com.bralavan.warehouse.bean.updatebean.BaseExtDataBean
import com.bralavan.warehouse.bean.updatebean.BaseListDataBean
import com.bralavan.warehouse.bean.updatebean.ITServiceOrderBean
import com.bralavan.warehouse.net.NetConstant
import com.bralavan.warehouse.net.RetrofitHelper
import com.bralavan.warehouse.subscriber.MyNewListener
import com.bralavan.warehouse.subscriber.MyNewSubscriber
import com.bralavan.warehouse.ui.dataflow.activity.DataFlowMainActivity
import com.bralavan.warehouse.ui.pay.SelectPayWayUpdateActivity
import com.bralavan.warehouse.utils.DkLogUtils
import com.bralavan.warehouse.utils.DkToastUtils
import com.bralavan.warehouse.utils.EmptyViewUtils
import com.bralavan.warehouse.view.toobar.ToolbarBuilder
import kotlinx.android.synthetic.main.activity_it_service.*

/**
 * 技术服务界面
 * 状态码：20-显示协议并付费 1-显示已支付明细列表 10-显示免除技术服务费结果
 */
class ITServiceActivity : BaseActivity(), View.OnClickListener {

    // Created in initRecycler; doNetGetList calls setNewData on it, so initRecycler must run
    // before any list request.
    private lateinit var mAdapter: ITServiceAdapter
    // Starts as "20", so until the status response arrives, doCommit treats the button as the pay
    // action.
    private var status = "20"
    // The base comes from the system property "warehouse.h5Url", or a fixed default when it is
    // unset, and the agreement path is appended; shouldOverrideUrlLoading reloads this same
    // address.
    private val H5_URL = (System.getProperty("warehouse.h5Url") ?: "http://resource.example") + "/xieyi/jsfwf.html"
    private lateinit var toolbarBuilder: ToolbarBuilder

    // Order matters: the recycler and web view must exist before doNetGetStatus, because its
    // callback may call doNetGetList and switchStatus, which touch both.
    override fun init(savedInstanceState: Bundle?) {
        setTitleBlue2()
        toolbarBuilder = ToolbarBuilder.with(this).setTitle("技术服务").bind()

        tvCommit.setOnClickListener(this)

        initRecycler()
        initWebView()
        doNetGetStatus()
    }

    override fun setLayout(): Int = R.layout.activity_it_service

    // Builds the exemption text in tvSubResult with two clickable spans: the month span switches
    // to the paid list, and the data-flow span opens DataFlowMainActivity. doNetGetStatus calls it
    // only for status "10".
    private fun initResultView() {
        val goListener = View.OnClickListener {
            // 跳转到列表
            doNetGetList()
            // The status is changed before switchStatus, so the list layout shows at once while
            // the list request is still running.
            status = "1"
            switchStatus()
        }
        val goDataFlowListener = View.OnClickListener {
            val intent = Intent(mContext, DataFlowMainActivity::class.java)
            startActivity(intent)
        }

        SpanUtils.with(tvSubResult)
                .append("您已累计支付技术服务费满 ")
                .setForegroundColor(resources.getColor(R.color.tv_black_333333))
                .setBackgroundColor(resources.getColor(R.color.transparent))
                .append("36个月")
                .setForegroundColor(resources.getColor(R.color.main_color2))
                .setBackgroundColor(resources.getColor(R.color.transparent))
                // 下面是一个点击效果
                .setClickSpan(resources.getColor(R.color.main_color2), true, goListener)
                .append(" 或买、卖、链接完成 ")
                .setForegroundColor(resources.getColor(R.color.tv_black_333333))
                .setBackgroundColor(resources.getColor(R.color.transparent))
                .append("1000V数据流量")
                .setForegroundColor(resources.getColor(R.color.main_color2))
                .setBackgroundColor(resources.getColor(R.color.transparent))
                // 下面是一个点击效果
                .setClickSpan(resources.getColor(R.color.main_color2), true, goDataFlowListener)
                .append("，获得了终生免除时空链App技术服务费资格。")
                .setForegroundColor(resources.getColor(R.color.tv_black_333333))
                .setBackgroundColor(resources.getColor(R.color.transparent))
                .create()
    }

    private fun initRecycler() {
        mAdapter = ITServiceAdapter(mutableListOf())
        // Shown when setNewData receives an empty list.
        mAdapter.emptyView = EmptyViewUtils.getNormalEmptyview(mContext)
        recycler.layoutManager = LinearLayoutManager(mContext)
        recycler.adapter = mAdapter

        mAdapter.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                // Tapping the pay view in a row starts the same order chain that the commit button
                // starts.
                R.id.tvPay -> {
                    // 支付
                    doNetCreateOrder()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun doNetGetStatus() {
        apiService.getITServiceStatus().compose(BasePresenter.getTransformer())
                .subscribe(MyNewSubscriber(this, true, object : MyNewListener<BaseExtDataBean<String, String>>() {
                    override fun onComplete(t: BaseExtDataBean<String, String>) {
                        if (t.success) {
                            // A successful response with null data throws here.
                            status = t.data!!
                            // Only "1" and "10" need extra work; for "20" the agreement page is
                            // already loading from initWebView.
                            if (status == "1") {
                                doNetGetList()
                            } else if (status == "10") {
                                initResultView() // 状态为购买完成，更新界面
                            }
                            switchStatus()
                        } else {
                            // On failure the status stays at its previous value and the layout is
                            // not switched.
                            DkToastUtils.showToast(t.message)
                        }
                    }

                    override fun onError(throwable: Throwable) {
                    }
                }))
    }

    // Each branch sets all six views, so moving between states leaves no view from the previous
    // state showing; a status other than "20", "1" or "10" changes nothing.
    private fun switchStatus() {
        when (status) {
            "20" -> {
                // 显示用户协议
                webView.visibility = View.VISIBLE
                clList.visibility = View.GONE
                clResult.visibility = View.GONE
                tvCommit.visibility = View.VISIBLE
                cb_agree.visibility = View.VISIBLE
                tv_agree.visibility = View.VISIBLE
                tvCommit.text = "我要付费"
            }
            "1" -> {
                // 显示列表
                webView.visibility = View.GONE
                clList.visibility = View.VISIBLE
                clResult.visibility = View.GONE
                tvCommit.visibility = View.GONE
                cb_agree.visibility = View.GONE
                tv_agree.visibility = View.GONE
                tvCommit.text = "我要付费"
            }
            "10" -> {
                // 显示结果
                webView.visibility = View.INVISIBLE
                clList.visibility = View.GONE
                clResult.visibility = View.VISIBLE
                tvCommit.visibility = View.VISIBLE
                cb_agree.visibility = View.GONE
                tv_agree.visibility = View.GONE
                tvCommit.text = "确定"
            }
        }
    }

    private fun initWebView() {
        // 设置网页默认支持JS能力
        webView.settings.javaScriptEnabled = true
        // 支持本地储存能力
        webView.settings.domStorageEnabled = true
        // 支持多窗口
        webView.settings.setSupportMultipleWindows(true);
        // 当页面大于适配尺寸时，会缩小
        webView.settings.setLoadWithOverviewMode(true);
        webView.settings.setUseWideViewPort(true);
        webView.webChromeClient = WebChromeClient()

        /**
         * WebViewClient就是帮助WebView处理各种通知、请求事件的
         * 页面内的任何跳转都重新加载协议页
         */
        webView.webViewClient = object : WebViewClient() {
            // Any link inside the agreement page reloads H5_URL, and returning true stops the
            // WebView from following the link, so the agreement page stays on screen.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                webView.loadUrl(H5_URL)
                return true
            }
        }
        webView.loadUrl(H5_URL)
    }

    private fun doNetGetList() {
        apiService.getITServiceOrderList().compose(BasePresenter.getTransformer())
                .subscribe(MyNewSubscriber(this, false, object : MyNewListener<BaseListDataBean<ITServiceOrderBean>>() {
                    override fun onComplete(t: BaseListDataBean<ITServiceOrderBean>) {
                        // Replaces all rows with the response; only onComplete is overridden in
                        // this listener.
                        mAdapter.setNewData(t.data)
                        doHandlerListTitle(t.data)
                    }
                }))
    }

    /**
     * 设置列表的标题文字
     */
    private fun doHandlerListTitle(data: List<ITServiceOrderBean>) {
        // Counts rows whose orderStatusTypeId is 5; rows with null or other ids are skipped. For
        // example, ids 5, 5 and 2 give "已支付2个月".
        var paidMonth = 0
        data.forEach {
            if (it.orderStatusTypeId != null && it.orderStatusTypeId == 5) {
                paidMonth++
            }
        }
        tvListTitle.text = String.format("尊敬的店长，您的技术服务费已支付%s个月，明细如下:", paidMonth)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvCommit -> doCommit()
        }
    }

    /**
     * 点击按钮，这个按钮会根据不同的 status 有不同功能
     */
    private fun doCommit() {
        // Status "1" has no branch here; switchStatus hides the button in that state.
        when (status) {
            "20" -> {
                // 此时按钮就是支付
                if (cb_agree.isChecked) {
                    // The order is created only after the agreement checkbox is ticked.
                    doNetCreateOrder()
                } else {
                    DkToastUtils.showToast("您还未同意相关授权")
                }
            }
            "10" -> {
                // 此时按钮功能是结束当前页面
                finish()
            }
        }
    }

    private fun doNetCreateOrder() {
        apiService.createITServiceOrder().compose(BasePresenter.getTransformer())
                .subscribe(MyNewSubscriber(this, true, object : MyNewListener<BaseExtDataBean<String, String>>() {
                    override fun onComplete(t: BaseExtDataBean<String, String>) {
                        if (t.success) {
                            // The success payload is the new order id, which is then used to look
                            // up the price.
                            val orderId = t.data
                            // A null order id throws here.
                            doNetGetPayPrice(orderId!!)
                        } else {
                            DkToastUtils.showToast(t.message)
                        }
                    }
                }))
    }

    // 拿到订单号获取支付金额
    private fun doNetGetPayPrice(orderId: String) {
        // The price lookup goes through the RetrofitHelper singleton's apiService rather than the
        // activity's apiService, and the subscriber is given mContext instead of this.
        val retrofitHelper = RetrofitHelper.getInstance()

        retrofitHelper.apiService.getPayPrice(orderId).compose(BasePresenter.getTransformer())
                .subscribe(MyNewSubscriber(mContext, false, object : MyNewListener<BaseExtDataBean<String, String>>() {
                    override fun onComplete(t: BaseExtDataBean<String, String>) {
                        if (t.success) {
                            val payPrice = t.data
                            // A null price throws here.
                            toPay(orderId, payPrice!!)
                        } else {
                            // A failed price lookup is logged and shown; the pay screen is not
                            // opened.
                            DkLogUtils.d("获取支付金额失败：" + t.message)
                            DkToastUtils.showToast(t.message ?: "服务器异常")
                        }
                    }
                }))
    }

    /**
     * 跳转到支付方式选择页
     * pay_price: 支付的价格
     * order_id: 订单号
     */
    private fun toPay(orderId: String, payPrice: String) {
        val intent = Intent(this, SelectPayWayUpdateActivity::class.java)
        val bundle = Bundle()
        bundle.putString("order_id", orderId)
        bundle.putString("pay_price", payPrice)
        // ProjectId_IT tells the payment screen which project this order belongs to.
        bundle.putInt("ProjectId", NetConstant.ProjectId.ProjectId_IT)
        bundle.putBoolean("toResult", false)
        intent.putExtras(bundle)
        // Request code 0; onActivityResult reacts to any return without checking the code.
        startActivityForResult(intent, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list and its month count are reloaded whatever the request or result code. The
        // status is not fetched again, so the layout stays in its current state.
        doNetGetList()
    }

    companion object {
        /**
         * Entry point for other screens; the activity needs no extras.
         */
        fun startThis(activity: Activity) {
            val intent = Intent(activity, ITServiceActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
