/*
 * Shows a VAT invoice option during order confirmation and hands the chosen invoice and receiver
 * details to the hosting activity. newInstance stores a receiver address in the arguments, and
 * initView copies it into the receiver views. onAttach captures the host as the confirm listener.
 * onStart fetches the saved VAT invoice, and onGetVaInvoice shows it and enables submit. commit
 * then reads the displayed text back into a ShopCartInvoiceBean.
 */
package com.fenvera.bralavan.modules.orderconfirm.invoice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseFragment
import com.bralavan.warehouse.base.BasePresenter
import com.bralavan.warehouse.bean.AddressListBean
import com.bralavan.warehouse.bean.ShopCartInvoiceBean
import com.bralavan.warehouse.bean.VaInvoiceResponse
import com.bralavan.warehouse.net.RetrofitHelper
import com.bralavan.warehouse.subscriber.DkListener
import com.bralavan.warehouse.subscriber.DkListenerV1
import com.bralavan.warehouse.subscriber.DkSubscriber
import com.bralavan.warehouse.subscriber.DkSubscriberV1
import com.bralavan.warehouse.ui.ordercommit.invoice.OnInvoiceConfirmListener
import com.bralavan.warehouse.ui.vainvoice.AddVaInvoiceActivity
import com.bralavan.warehouse.utils.DataUtils
import com.bralavan.warehouse.utils.DkToastUtils

import java.util.HashMap

import kotlinx.android.synthetic.main.fragment_vat_invoice.*

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class VATInvoiceFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned only in onAttach, and only when the host implements OnInvoiceConfirmListener;
     * commit dereferences it, so the host must implement that interface.
     */
    lateinit var mOnInvoiceConfirmListener: OnInvoiceConfirmListener

    companion object {
        @JvmStatic
        fun newInstance(addr: AddressListBean.AddressListEntity): VATInvoiceFragment {
            val fragment = VATInvoiceFragment()
            val bundle = Bundle()
            bundle.putSerializable("key_data", addr)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setLayout(): Int {
        return R.layout.fragment_vat_invoice
    }

    /**
     * Only wires views here; the network load is left to onStart so it repeats on every start.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initData() {
        getVaInvoice()
    }

    /**
     * Uses the V1 subscriber, whose callbacks also receive a code and message. On success the
     * body, possibly null, goes to onGetVaInvoice. On failure the server message is toasted when
     * present.
     */
    private fun getVaInvoice() {
        val apiService = RetrofitHelper.getInstance().apiService
        apiService.getVaInvoice()
            .compose(BasePresenter.getTransformer())
            .subscribe(DkSubscriberV1(mContext, javaClass, true, object : DkListenerV1<VaInvoiceResponse>() {
                override fun onSuccess(t: VaInvoiceResponse?, code: String?, message: String?) {
                    onGetVaInvoice(t)
                }

                override fun onFailure(t: VaInvoiceResponse?, code: String?, message: String?) {
                    message?.let { DkToastUtils.showToast(it) }
                }

            }))
    }

    private fun initView() {
        tv_commit.setOnClickListener(this)
        tv_add.setOnClickListener(this)

        // Reads the address stored by newInstance and copies name, phone, area and street into the
        // receiver views.
        val addr = arguments?.getSerializable("key_data") as AddressListBean.AddressListEntity
        addr?.let {
            tv_receive_name.setText(addr.realName)
            tv_receive_phone.setText(addr.mobPhone)
            tv_receive_area.setText(addr.areaInfo)
            tv_receive_addr.setText(addr.address)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnInvoiceConfirmListener) {
            mOnInvoiceConfirmListener = context
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_add -> {//新增
                startActivity(Intent(mContext, AddVaInvoiceActivity::class.java))
            }
            R.id.tv_commit -> {//提交
                commit()
            }
        }
    }

    /**
     * Because the request runs on each start, returning from AddVaInvoiceActivity triggers a fresh
     * fetch and shows an invoice added there.
     */
    override fun onStart() {
        super.onStart()
        initData()
    }

    /**
     * A null response hides the invoice block and disables tv_commit, so commit can only be
     * clicked while invoice data is displayed.
     */
    private fun onGetVaInvoice(vaInvoiceResponse: VaInvoiceResponse?) {
        ll_vat.visibility = if (vaInvoiceResponse == null) View.GONE else View.VISIBLE
        tv_commit.isEnabled = vaInvoiceResponse != null
        vaInvoiceResponse?.let {
            //数据回显
            tv_company_name.text = it.title//invoiceTitle
            tv_invoice_code.text = it.code//invoiceCode
            tv_invoice_addr.text = it.address//invoiceAddress
            tv_phone.text = it.phone//invoicePhone
            tv_bank.text = it.bankName//invoiceBank
            tv_bank_num.text = it.bankAccount//invoiceAccount
        }

    }

    /**
     * Builds the bean from the trimmed text currently on screen rather than from the response
     * object, so the submitted values are exactly what the user sees. The type is fixed to "VA"
     * and the content to a constant string.
     */
    private fun commit() {
        val shopCartInvoiceBean = ShopCartInvoiceBean()

        shopCartInvoiceBean.invoiceType = "VA"

        shopCartInvoiceBean.invoiceTitle = tv_company_name.text.toString().trim()
        shopCartInvoiceBean.invoiceContent = "商品明细"
        shopCartInvoiceBean.invoiceCode = tv_invoice_code.text.toString().trim()
        shopCartInvoiceBean.invoiceAddress = tv_invoice_addr.text.toString().trim()
        shopCartInvoiceBean.invoicePhone = tv_phone.text.toString().trim()
        shopCartInvoiceBean.invoiceBank = tv_bank.text.toString().trim()
        shopCartInvoiceBean.invoiceAccount = tv_bank_num.text.toString().trim()

        //收货人信息
        shopCartInvoiceBean.invoiceReceiverName = tv_receive_name.text.toString().trim()
        shopCartInvoiceBean.invoiceReceiverPhone = tv_receive_phone.text.toString().trim()
        // Area text goes into the receiver address, and the street text from tv_receive_addr goes
        // into the address-id field.
        shopCartInvoiceBean.invoiceReceiverAddress = tv_receive_area.text.toString().trim()
        shopCartInvoiceBean.invoiceReceiverAddressId = tv_receive_addr.text.toString().trim()

        mOnInvoiceConfirmListener.onInvoiceConfirm(shopCartInvoiceBean)
    }

    /**
     * Sends an empty parameter map as the request body to getAddressList. A non-null result is
     * forwarded to onGetAddr; the failure callback does nothing.
     */
    private fun getDefaultAddr() {
        val params = HashMap<String, String>()
        val apiService = RetrofitHelper.getInstance().apiService
        val body = DataUtils.getBody(params)
        apiService.getAddressList(body)
            .compose(BasePresenter.getTransformer())
            .subscribe(DkSubscriber(mContext, javaClass, true, object : DkListener<AddressListBean>() {
                override fun onSuccess(t: AddressListBean?) {
                    t?.let {
                        onGetAddr(it)
                    }
                }

                override fun onFailure(t: AddressListBean?) {

                }

            }))
    }

    private fun onGetAddr(addressListBean: AddressListBean) {
        // Filtering runs on the io scheduler and the view updates on the main thread. Every entry
        // whose isDefault equals 0 overwrites the receiver views in turn, so with several matches
        // the last one stays shown. A stream error is toasted.
        Observable.from(addressListBean.addressList)
                .subscribeOn(Schedulers.io())
                .filter { it.isDefault == 0 }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Action1<AddressListBean.AddressListEntity> {
                    override fun call(addressListEntity: AddressListBean.AddressListEntity?) {
                        addressListEntity?.let {
                            //展示地址信息
                            cons_addr.visibility = View.GONE
                            ll_receiver_info.visibility = View.VISIBLE
                            //初始化默认信息
                            tv_receive_name.setText(it.realName)
                            tv_receive_phone.setText(it.mobPhone)
                            tv_receive_area.setText(it.areaInfo)
                            tv_receive_addr.setText(it.address)
                        }
                        // A null item switches the display to the empty address view and hides the
                        // receiver block.
                        if (addressListEntity == null) {
                            //展示空视图
                            cons_addr.visibility = View.VISIBLE
                            ll_receiver_info.visibility = View.GONE
                        }
                    }
                }, Action1 { throwable: Throwable -> DkToastUtils.showToast(throwable.message) })

    }
}
