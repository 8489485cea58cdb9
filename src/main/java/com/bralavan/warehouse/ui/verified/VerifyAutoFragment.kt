/*
 * Collects a name and an ID number, enables the submit button only once both look complete, and
 * sends them to the realNameAuto API. One TextWatcher is shared by both fields and recomputes the
 * button state from the current contents of both fields on every edit. Listeners are attached in
 * onViewCreated because they look views up through requireView. A successful submission closes the
 * hosting activity, while a failure only shows the server's message.
 */
package com.bralavan.warehouse.ui.verified

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseFragment
import com.bralavan.warehouse.base.BasePresenter
import com.bralavan.warehouse.bean.VerifyAuto
import com.bralavan.warehouse.net.RetrofitHelper
import com.bralavan.warehouse.subscriber.DkListenerV1
import com.bralavan.warehouse.subscriber.DkSubscriberV1
import com.bralavan.warehouse.utils.DkToastUtils

class VerifyAutoFragment : BaseFragment() {

    companion object {

        @JvmStatic
        fun newInstance(): VerifyAutoFragment {
            return VerifyAutoFragment()
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * The button is enabled only when the name is non-empty and the ID field holds at least 18
     * characters, counted before trimming. Example: a 17-character ID keeps the button disabled,
     * and an 18th character enables it, even if the name holds only spaces.
     */
    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            requireView().findViewById<TextView>(R.id.tv_submit)
                    .isEnabled = requireView().findViewById<EditText>(R.id.tv_name)
                    .text.isNotEmpty() && (requireView().findViewById<EditText>(R.id.tv_id_num)
                    .text.length >= 18)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }

    private fun initView() {
        requireView().findViewById<EditText>(R.id.tv_name).addTextChangedListener(textWatcher)
        requireView().findViewById<EditText>(R.id.tv_id_num).addTextChangedListener(textWatcher)
        requireView().findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            submit()
        }
    }

    private fun submit() {
        // On failure the screen stays open and shows a toast. On success the host activity is
        // finished, then the message is toasted.
        val subscriber = object : DkSubscriberV1<Any>(activity as Context?, javaClass, object : DkListenerV1<Any>() {
            override fun onFailure(t: Any?, code: String?, message: String?) {
                DkToastUtils.showToast(message)
            }

            override fun onSuccess(t: Any?, code: String?, message: String?) {
                activity?.finish()
                DkToastUtils.showToast(message)
            }

        }) {}
        // VerifyAuto takes the ID number first and the name second. Both are trimmed, so
        // surrounding spaces that the watcher counted are not sent.
        val data = VerifyAuto(
                requireView().findViewById<EditText>(R.id.tv_id_num).text.toString().trim(),
                requireView().findViewById<EditText>(R.id.tv_name).text.toString().trim())
        RetrofitHelper.getInstance().apiService.realNameAuto(data)
                .compose(BasePresenter.getTransformer())
                .subscribe(subscriber)
    }

    private fun initData() {
    }

    override fun setLayout(): Int {
        return R.layout.fragment1
    }
}
