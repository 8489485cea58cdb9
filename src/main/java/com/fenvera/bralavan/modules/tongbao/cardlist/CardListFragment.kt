/*
 * Lists the user's bank cards fetched from the API and lets the user make a card the default or
 * unbind it after confirming and typing a payment password. Tapping a card stores it in
 * mSelectedCard, the options dialog records the action in mOpt, the confirm dialog opens the
 * password popup, and each edit restarts a timer whose runnable sends the request. A successful
 * request closes the popup and reloads the list. Any pending runnable is cancelled when the popup
 * content detaches or the fragment view is destroyed.
 */
package com.fenvera.bralavan.modules.tongbao.cardlist

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseFragment
import com.bralavan.warehouse.base.BasePresenter
import com.bralavan.warehouse.bean.BankCard
import com.bralavan.warehouse.bean.TongBaoPwdRequest
import com.bralavan.warehouse.bean.updatebean.BaseExtDataBean
import com.bralavan.warehouse.net.RetrofitHelper
import com.bralavan.warehouse.subscriber.DkListenerV1
import com.bralavan.warehouse.subscriber.DkSubscriberV1
import com.bralavan.warehouse.subscriber.MyNewListener
import com.bralavan.warehouse.subscriber.MyNewSubscriber
import com.bralavan.warehouse.ui.mine.tongbao.bind.BindCardActivity
import com.bralavan.warehouse.ui.mine.tongbao.cardlist.CardListAdapter
import com.bralavan.warehouse.ui.mine.tongbao.cardlist.MyCardActivity
import com.bralavan.warehouse.utils.DKAlertHelper
import com.bralavan.warehouse.utils.DkToastUtils
import com.bralavan.warehouse.utils.DkUIUtils
import com.bralavan.warehouse.view.helper.PopWindowHelper
import com.yalantis.ucrop.util.ScreenUtils

import java.util.ArrayList

class CardListFragment : BaseFragment() {

    /**
     * Pixel sizes used by the item decoration, computed once on first access.
     */
    val dp10 by lazy {
        DkUIUtils.dpToPx(10)
    }
    val dp20 by lazy {
        DkUIUtils.dpToPx(20)
    }

    lateinit var mAdapter: CardListAdapter
    /**
     * The tapped card must be stored before showOps, because delayRun later reads its id from
     * mSelectedCard.
     */
    val onMyItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
        mSelectedCard = adapter.getItem(position) as BankCard?
        showOps()
    }

    /**
     * The recycler is set up first because onGetBankList writes to the lateinit mAdapter.
     */
    override fun init(savedInstanceState: Bundle?) {
        initRecycler()
        getCardList()
    }

    private fun getCardList() {
        val observable = RetrofitHelper
            .getInstance()
            .apiService
            .getUserBankList()
        // A null response is ignored, and a response with success false only shows its message as
        // a toast.
        observable.compose(BasePresenter.getTransformer<BaseExtDataBean<ArrayList<BankCard>, String>>())
            .subscribe(MyNewSubscriber(mContext, false, object :
                MyNewListener<BaseExtDataBean<ArrayList<BankCard>, String>>() {
                override fun onComplete(t: BaseExtDataBean<ArrayList<BankCard>, String>?) {
                    t?.apply {
                        if (success) {
                            onGetBankList(t.data)
                        } else {
                            DkToastUtils.showToast(message)
                        }

                    }
                }
            }))
    }

    private fun onGetBankList(data: ArrayList<BankCard>?) {
        // A null list keeps the current items instead of clearing them.
        if (data == null) return
        mAdapter.setNewData(data)
    }

    private fun initRecycler() {
        // Pull-to-refresh is turned off, so this layout's swipe gesture does nothing here.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isEnabled = false
        mAdapter = CardListAdapter()
        requireView().findViewById<RecyclerView>(R.id.recycler)?.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                // Every child gets dp10 above it, and only the child at position itemCount - 1
                // also gets dp20 below; with itemCount 4, only position 3 gets the extra bottom
                // space.
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) = (parent.getChildAdapterPosition(view) == mAdapter.itemCount - 1).let {
                    outRect.top = dp10
                    outRect.bottom = if (it) dp20 else 0
                }
            })
        }
        // Inflated against the recycler for layout params but not attached; addFooterView attaches
        // it.
        val footer = layoutInflater.inflate(R.layout.footer_card_list, requireView().findViewById<RecyclerView>(R.id.recycler), false)
        footer.setOnClickListener {
            // Started through the activity, so the result is delivered to the activity with
            // MyCardActivity.REQUEST_CODE and not to this fragment.
            activity?.startActivityForResult(Intent(activity, BindCardActivity::class.java), MyCardActivity.REQUEST_CODE)
        }
        mAdapter.addFooterView(footer)
        mAdapter.setOnItemClickListener(onMyItemClickListener)
    }

    var mOpt = 0
    lateinit var optsDialog: AlertDialog
    /**
     * Only entries 0 (set default) and 1 (unbind) go on to the warning; any other index just
     * closes the dialog. optsDialog is assigned by show() before any click can run, so the lambda
     * can read it.
     */
    private fun showOps() {
        optsDialog = AlertDialog.Builder(mContext)
            .setItems(R.array.card_list_opts) { _, which ->
                if (which == 0 || which == 1) {
                    // mOpt is shared state, read by warningPop for its texts and by delayRun to
                    // choose the API call.
                    mOpt = which
                    warningPop()
                }
                optsDialog.dismiss()
            }
            .show()

    }

    var mDialog: AlertDialog? = null
    private fun warningPop() {
        // mOpt 0 shows the set-default title and question; any other value shows the unbind texts.
        mDialog = DKAlertHelper.DKBuilderHelper(mContext)
            .setTitle(if (mOpt == 0) "设为默认" else "取消绑定")
            .setMessage(if (mOpt == 0) "确定要将这张卡设为默认么？" else "确定要取消这张卡的绑定么？")
            .setSureText("确定")
            .setCancelText("取消")
            .setOnPositiveClickListener(View.OnClickListener {
                showPwdPop()
                mDialog?.dismiss()
            })
            .setOnNagetiveClickListener(View.OnClickListener {
                mDialog?.dismiss()
            })
            .show()
    }


    private lateinit var pwdInputPopWindow: PopWindowHelper
    lateinit var strInputPwd: String

    private fun showPwdPop() {
        // Inflated without a parent because the popup window hosts it.
        var contentView = layoutInflater.inflate(R.layout.layout_input_pwd, null)
        // Hides three views of the password layout, leaving the password field visible.
        contentView.findViewById<View>(R.id.tv_des).visibility = View.GONE
        contentView.findViewById<View>(R.id.tv_money).visibility = View.GONE
        contentView.findViewById<View>(R.id.textView101).visibility = View.GONE

        // The popup is 80% of the screen width; on a 1080 px screen that is 864 px.
        pwdInputPopWindow = ScreenUtils.getScreenWidth(mContext).let {
            PopWindowHelper(
                contentView,
                (it * 0.8).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
        pwdInputPopWindow.setContentView(contentView)
        pwdInputPopWindow.setAnimateStyle(0)
        pwdInputPopWindow.showAtLocation(
            requireView().findViewById<ConstraintLayout>(R.id.rootChild),
            Gravity.CENTER, 0, 0
        )
        pwdInputPopWindow.lightOff(activity)
        // Closing the popup drops a submit that is still waiting.
        contentView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            override fun onViewDetachedFromWindow(v: View) {
                mHandler.removeCallbacks(delayRun)
            }
        })
        contentView.findViewById<EditText>(R.id.et_pwd).apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // strInputPwd is lateinit, and this assignment always runs before delayRun is
                    // posted, so delayRun can read it without throwing.
                    strInputPwd = s.toString().trim()

                    // Removing before posting debounces input: each change restarts the wait, so
                    // one request goes out delayTime after the last edit. Whatever the field holds
                    // then is sent, even if it is empty after trimming.
                    mHandler.removeCallbacks(delayRun)
                    mHandler.postDelayed(delayRun, delayTime)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
        }


    }

    /**
     * Debounce wait in milliseconds.
     */
    val delayTime: Long = 5000
    /**
     * Created lazily on first access; the no-argument Handler binds to the looper of that thread,
     * here the UI thread.
     */
    private val mHandler by lazy { Handler() }
    var mSelectedCard:BankCard? = null

    // Submits the entered password once typing has paused for delayTime
    private val delayRun: Runnable = Runnable {
        // Returns early when no card is selected.
        if (mSelectedCard == null) return@Runnable
        mSelectedCard?.apply {
            // mOpt 0 calls setDefaultCard and any other value calls deleteCard; both send the card
            // id and a TongBaoPwdRequest carrying the typed password.
            RetrofitHelper.getInstance().apiService.run {
                (if (mOpt == 0)
                    this.setDefaultCard(
                        id,
                        TongBaoPwdRequest().apply { payPwd = strInputPwd })
                else
                    this.deleteCard(
                        id,
                        TongBaoPwdRequest().apply { payPwd = strInputPwd })).compose(BasePresenter.getTransformer())
                    .subscribe(DkSubscriberV1(mContext,this@CardListFragment.javaClass,object  :DkListenerV1<Any>(){
                        override fun onSuccess(t: Any?, code: String?, message: String?) {
                            message?.apply {
                                DkToastUtils.showToast(message)
                            }
                            // Only success closes the popup and reloads the list. On failure the
                            // popup stays open, so editing the password schedules a new attempt.
                            pwdInputPopWindow.dismiss()
                            getCardList()
                        }

                        override fun onFailure(t: Any?, code: String?, message: String?) {
                            message?.apply {
                                DkToastUtils.showToast(message)
                            }
                        }
                    }))
            }
        }
    }

    companion object {
        /**
         * Factory for creating the fragment.
         */
        fun newInstance() = CardListFragment()
    }

    /**
     * The fragment uses the shared common_recycler layout.
     */
    override fun setLayout() = R.layout.common_recycler

    /**
     * Public hook that reloads the card list.
     */
    fun reDoNet() {
        getCardList()
    }

    override fun onDestroyView() {
        // Cancels a pending submit so no request starts after the view is destroyed.
        mHandler.removeCallbacks(delayRun)
        super.onDestroyView()
    }
}
