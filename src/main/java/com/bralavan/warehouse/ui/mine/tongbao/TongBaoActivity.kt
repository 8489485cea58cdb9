/*
 * Shows the account home screen: on start it builds a fixed three-column grid of feature entries
 * and wires the activation link, then requests the home data and fills the avatar, name, balances
 * and view visibility from the response. The response's member is cached in mMember, and both
 * click handlers read it at click time to choose between phone binding, account activation and the
 * feature screens. Until the response arrives, mMember is a default MemberBean. Grid taps are
 * dispatched by comparing each entry's label string, so the labels added in initRecycler and those
 * tested in the click handler must match exactly. The password reset entry opens a confirm dialog
 * whose positive button sends a request and then closes the dialog.
 */
package com.bralavan.warehouse.ui.mine.tongbao

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.qcloud.tim.uikit.component.CircleImageView
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseActivity
import com.bralavan.warehouse.base.BasePresenter
import com.bralavan.warehouse.bean.ShopInnerBean
import com.bralavan.warehouse.bean.TongBaoHomeResponse
import com.bralavan.warehouse.bean.TongBaoHomeResponse.MemberBean
import com.bralavan.warehouse.net.RetrofitHelper
import com.bralavan.warehouse.subscriber.DkListenerV1
import com.bralavan.warehouse.subscriber.DkSubscriberV1
import com.bralavan.warehouse.ui.mine.personal.PhoneHandlerActivity
import com.bralavan.warehouse.ui.mine.tongbao.active.AccountActivationActivity
import com.bralavan.warehouse.ui.mine.tongbao.bill.BillingSettingActivity
import com.bralavan.warehouse.ui.mine.tongbao.cardlist.MyCardActivity
import com.bralavan.warehouse.ui.mine.tongbao.modifypwd.TongbaoModifyPwdActivity
import com.bralavan.warehouse.ui.mine.tongbao.withdrawal.WithDrawActivity
import com.bralavan.warehouse.ui.web.WebActivity
import com.bralavan.warehouse.utils.DKAlertHelper
import com.bralavan.warehouse.utils.DataUtils
import com.bralavan.warehouse.utils.DkToastUtils
import com.bralavan.warehouse.utils.glide.GlideUtils
import com.bralavan.warehouse.view.toobar.ToolbarBuilder

import java.math.BigDecimal

/**
 * 账户首页
 * */
class TongBaoActivity : BaseActivity() {

    /**
     * Holds the dialog built in alertModifyPwd so that its own button listeners can dismiss it;
     * the listeners read the field when clicked, by which time the value returned from show() has
     * been stored.
     */
    var mDialog: AlertDialog? = null
    /**
     * 主页信息
     */
    lateinit var mTongBaoHomeResponse: TongBaoHomeResponse
    /**
     * 用户信息
     */
    var mMember: MemberBean = MemberBean()

    companion object {
        // Returns without launching when DataUtils.checkLogin(activity, true) reports false.
        fun startThis(activity: Activity) {
            if (!DataUtils.checkLogin(activity, true)) return
            activity.startActivity(Intent(activity, TongBaoActivity::class.java))

        }
    }

    /**
     * initView runs first so the grid and click listeners exist before the asynchronous response
     * starts filling the views.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()

    }

    /**
     * 获取数据
     */
    private fun initData() {
        // The call goes through BasePresenter's shared transformer; a success with a null body is
        // ignored, and a failure only shows its message when one is present.
        RetrofitHelper.getInstance()
            .apiService
            .getTongBaoHome()
            .compose(BasePresenter.getTransformer())
            .subscribe(DkSubscriberV1<TongBaoHomeResponse>(mContext, javaClass,
                object : DkListenerV1<TongBaoHomeResponse>() {
                    override fun onFailure(t: TongBaoHomeResponse?, code: String?, message: String?) {
                        message?.let { DkToastUtils.showToast(it) }
                    }

                    override fun onSuccess(t: TongBaoHomeResponse?, code: String?, message: String?) {
                        t?.let {
                            onGetHomeDataSuccess(it)
                        }
                    }
                }))
    }

    /**
     * 获取数据成功回调
     * @param tongBaoHomeResponse TongBaoHomeResponse
     */
    private fun onGetHomeDataSuccess(tongBaoHomeResponse: TongBaoHomeResponse) {
        // Kept for the balance check made when the "商群扶持" entry is tapped.
        mTongBaoHomeResponse = tongBaoHomeResponse
        tongBaoHomeResponse.member?.let {
            GlideUtils.setImageHeader(
                mContext,
                it.avatar,
                findViewById<CircleImageView>(R.id.iv_avater)
            )
            findViewById<TextView>(R.id.tv_name).text = it.memberName
            // The activity flag drives three views together: an active member hides the warning
            // and activation link with INVISIBLE, which keeps their layout space, and shows the
            // grid; an inactive member gets the grid removed with GONE.
            findViewById<TextView>(R.id.tv_warn).visibility =
                if (it.activity) View.INVISIBLE else View.VISIBLE
            findViewById<TextView>(R.id.tvActivity).visibility =
                if (it.activity) View.INVISIBLE else View.VISIBLE
            findViewById<RecyclerView>(R.id.recycler).visibility =
                if (it.activity) View.VISIBLE else View.GONE
            // The link text follows the same empty-mobile test that the tvActivity click handler
            // uses, so the prompt matches where the tap will lead.
            if (it.mobile.isEmpty()) {
                findViewById<TextView>(R.id.tvActivity).text = "请先绑定手机号"
            } else {
                findViewById<TextView>(R.id.tvActivity).text = "请先激活账号"
            }
            // Replaced only when the response carries a member; otherwise the earlier value stays
            // in place for the click handlers.
            mMember = it
        }
        // Each amount is shown through its toString, with no formatting.
        tongBaoHomeResponse.balance?.let {
            findViewById<TextView>(R.id.tv_consumeBalance).text = it.consumeBalance.toString()
            findViewById<TextView>(R.id.tv_balance).text = it.balance.toString()
            findViewById<TextView>(R.id.tv_incomeBalance).text = it.incomeBalance.toString()
        }
    }

    /**
     * 初始化View
     */
    private fun initView() {
        setTitleBlue2()
        ToolbarBuilder.with(this).setTitle("示例我的账户").bind()
        initRecycler()


        // Reads mMember when tapped rather than when registered, so the handler reflects the
        // latest response.
        findViewById<TextView>(R.id.tvActivity).setOnClickListener {
            //跳转激活账户
            //判断是否绑定手机号
            if (mMember.mobile.isEmpty()) {
                PhoneHandlerActivity.startThis(
                    this@TongBaoActivity,
                    0
                )//"请先绑定手机号"
            } else {
                //跳转激活账户
                startActivity(
                    Intent(mContext, AccountActivationActivity::class.java).putExtra(
                        "key_data",
                        mMember
                    )
                )
            }
        }
    }

    /**
     * 显示和初始化列表
     */
    private fun initRecycler() {
        // Three columns for five entries gives two rows, holding three entries and then two.
        val manager = GridLayoutManager(mContext, 3)
        findViewById<RecyclerView>(R.id.recycler).layoutManager = manager
        val mList: ArrayList<ShopInnerBean> = arrayListOf<ShopInnerBean>()
        mList.add(ShopInnerBean(R.mipmap.tongbao2, "商群扶持"))
        mList.add(ShopInnerBean(R.mipmap.tongbao3, "银行卡绑定"))
        mList.add(
            ShopInnerBean(
                R.mipmap.tongbao4,
                "找回密码"
            )
        )
        mList.add(
            ShopInnerBean(
                R.mipmap.tongbao5,
                "修改密码"
            )
        )
        mList.add(
            ShopInnerBean(
                R.mipmap.ic_bill_setting,
                "分账设置"
            )
        )
        //处理跳转问题
        val iterAdapter = ShopInterFragment.IterAdapter(R.layout.item_inner_shop, mList)
        // When the member is not active, every entry, whatever its position, leads to activation
        // with mMember passed as "key_data".
        iterAdapter.setOnItemClickListener { adapter, view, position ->
            if (mMember.activity) {
                val Bean = mList[position]
                if (Bean.name == "手机缴费") {
                    WebActivity.startUrlThis(
                        mContext,
                        "http://m.shop.example/UserCenter/PhoneVoucher/VoucherCenter.aspx",
                        true
                    )
                }

                if (Bean.name == "找回密码") {
                    alertModifyPwd()
                }
                if (Bean.name == "商群扶持") {
                    // Withdrawal opens only when the balance compared to 100 is not lower: 100
                    // gives compareTo 0 and is allowed, while 99.99 gives -1 and shows the toast.
                    if (BigDecimal(mTongBaoHomeResponse.balance.balance).compareTo(
                            BigDecimal(
                                100
                            )
                        ) >= 0
                    ) {
                        //可以提现
                        startActivity(
                            Intent(
                                mContext,
                                WithDrawActivity::class.java
                            ).putExtra("key_data", mMember)
                        )
                    } else {
                        DkToastUtils.showToast("余额不足100,无法提现")
                    }
                }
                if (Bean.name == "银行卡绑定") {
                    //绑定
                    startActivity(Intent(mContext, MyCardActivity::class.java))
                }
                if (Bean.name == "修改密码") {
                    //修改密码
                    startActivity(Intent(mContext, TongbaoModifyPwdActivity::class.java))
                }
                // equals here behaves the same as the == tests above, since both compare string
                // contents.
                if (Bean.name.equals("分账设置")) {
                    //分账设置
                    startActivity(Intent(mContext, BillingSettingActivity::class.java))
                }
            } else {
                //跳转激活账户
                startActivity(
                    Intent(mContext, AccountActivationActivity::class.java).putExtra(
                        "key_data",
                        mMember
                    )
                )
            }
        }
        findViewById<RecyclerView>(R.id.recycler).adapter = iterAdapter
    }

    /**
     * The dialog only confirms the reset; the positive button triggers the request and the cancel
     * button just closes the dialog.
     */
    private fun alertModifyPwd() {
        mDialog = DKAlertHelper.DKBuilderHelper(this)
            .setTitle("重置支付密码")
            .setMessage("确定要重置您的支付密码么？")
            .setSureText("去设置")
            .setCancelText("取消")
            .setOnPositiveClickListener {
                //去设置
                //发短信

                sendPwd()

                // sendPwd is asynchronous, so the dialog closes right away instead of waiting for
                // the result.
                mDialog?.dismiss()
            }
            .setOnNagetiveClickListener {
                //取消
                mDialog?.dismiss()
            }
            .show()
    }


    /**
     * 发短信
     */
    private fun sendPwd() {
        // Both outcomes only toast the server message when one is present; nothing on this screen
        // changes either way.
        RetrofitHelper.getInstance()
            .apiService
            .sendPayPwd().compose(BasePresenter.getTransformer())
            .subscribe(DkSubscriberV1<Any>(mContext,
                javaClass, object : DkListenerV1<Any>() {
                    override fun onSuccess(t: Any?, code: String?, message: String?) {
                        message?.let { DkToastUtils.showToast(it) }
                    }

                    override fun onFailure(t: Any?, code: String?, message: String?) {
                        message?.let { DkToastUtils.showToast(it) }
                    }
                }))
    }

    /**
     * No presenter is used; this screen makes its requests directly through RetrofitHelper.
     */
    override fun setPresenter(): BasePresenter<*>? {
        return null
    }

    /**
     * The layout must contain every view id looked up with findViewById in this screen.
     */
    override fun setLayout(): Int {
        return R.layout.activity_tongbao
    }

}
