/*
 * Builds the user's profile screen: a header with avatar, name and level badge, several numeric
 * value fields, and four grids of icon-and-label shortcuts for the buyer center, order states,
 * account and functions. The grid entries are fixed ShopInnerBean lists, built once from init. A
 * tap is dispatched by matching the item's label text, and nearly every entry must pass
 * DataUtils.checkLogin first. On each onResume and each RefreashUserInfoBus event, up to four
 * requests refresh the header, the value fields and the saved preferences. When the user-info or
 * value requests fail, getUserInfoError resets the views.
 */
package com.bralavan.warehouse.ui.main.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseFragment
import com.bralavan.warehouse.base.BasePresenter
import com.bralavan.warehouse.bean.ShopInnerBean
import com.bralavan.warehouse.bean.StatStoreOrdersNumBean
import com.bralavan.warehouse.bean.UNI02SettleinBean
import com.bralavan.warehouse.bean.UNI02StoreInfoBean
import com.bralavan.warehouse.bean.UNI02UpLoadResultBean
import com.bralavan.warehouse.bean.UserInfoBean
import com.bralavan.warehouse.bean.UserInfoNew
import com.bralavan.warehouse.bean.VInfoBean
import com.bralavan.warehouse.bean.VTotalBean
import com.bralavan.warehouse.bean.ebbean.RefreashUserInfoBus
import com.bralavan.warehouse.bean.updatebean.BaseUpdateDataBean
import com.bralavan.warehouse.net.RetrofitHelper
import com.bralavan.warehouse.subscriber.DkListenerV1
import com.bralavan.warehouse.subscriber.DkSubscriberV1
import com.bralavan.warehouse.subscriber.MyNewListener
import com.bralavan.warehouse.subscriber.MyNewSubscriber
import com.bralavan.warehouse.ui.address.AddressListActivity
import com.bralavan.warehouse.ui.dataflow.DataFlowActivity
import com.bralavan.warehouse.ui.dataflow.activity.DataFlowMainActivity
import com.bralavan.warehouse.ui.login.ProtocolActivity
import com.bralavan.warehouse.ui.mine.SettingActivity
import com.bralavan.warehouse.ui.mine.businessgroup.MyBusinessGroupActivity
import com.bralavan.warehouse.ui.mine.coupon.CouponActivity
import com.bralavan.warehouse.ui.mine.favorate.MyFavoriteActivity
import com.bralavan.warehouse.ui.mine.footprint.FootPrintActivity
import com.bralavan.warehouse.ui.mine.guarantee.activity.GuaranteeActivity
import com.bralavan.warehouse.ui.mine.guarantee.activity.GuaranteeResponsibilityActivity
import com.bralavan.warehouse.ui.mine.it_service.ITServiceActivity
import com.bralavan.warehouse.ui.mine.personal.PersonalInfoActivity
import com.bralavan.warehouse.ui.mine.settlein.uni02.activity.UNI02_1_Activity
import com.bralavan.warehouse.ui.mine.settlein.uni02.activity.UNI02_6_Activity
import com.bralavan.warehouse.ui.mine.store.UNI02StoreActivity
import com.bralavan.warehouse.ui.mine.tongbao.TongBaoActivity
import com.bralavan.warehouse.ui.msgcenter.MsgCenterActivity
import com.bralavan.warehouse.ui.order.MyOrderActivity
import com.bralavan.warehouse.ui.order.RefundListActivity
import com.bralavan.warehouse.utils.DataUtils
import com.bralavan.warehouse.utils.DkSPUtils
import com.bralavan.warehouse.utils.DkToastUtils
import com.bralavan.warehouse.utils.NumberUtils
import com.bralavan.warehouse.utils.glide.GlideUtils
import com.bralavan.warehouse.view.SpacesItemDecoration
import java.io.Serializable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BaseFragment() {


    /**
     * Entries for the buyer-center grid. initBuyCenter clears and refills this list, then hands it
     * to mBuyerCenterAdapter through setNewData.
     */
    var buyerCenter: ArrayList<ShopInnerBean> = ArrayList()
    /**
     * Assigned in initBuyCenter. Because it is lateinit, reading it before init has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBuyerCenterAdapter: MineBuyerCenterAdapter

    /**
     * Entries for the order-state grid, filled by initOrder. The labels here must match the
     * strings in that method's click dispatch, or a tap does nothing.
     */
    var orderData: ArrayList<ShopInnerBean> = ArrayList()
    lateinit var mOrderAdapter: MineOrderAdapter

    /**
     * Entries for the account grid, filled by initAccount. Clicks are routed by label text, not by
     * position.
     */
    var accountData: ArrayList<ShopInnerBean> = ArrayList()
    lateinit var mAccountAdapter: MineAccountAdapter

    /**
     * Entries for the function grid. Their order matters: getOrderHint writes badge values at
     * indexes 0 and 1, which are the first two entries added by initFunction.
     */
    var functionData: ArrayList<ShopInnerBean> = ArrayList()
    lateinit var mFunctionAdapter: MineFunctionAdapter

    /**
     * Set only in httpUserInfo's success callback. It is lateinit, so reading it before a
     * successful response throws.
     */
    lateinit var mUserInfoBean: UserInfoBean

    override fun setLayout(): Int {
        return R.layout.fragment_mine
    }

    /**
     * Called by BaseFragment once the layout from setLayout exists. Every helper below looks up
     * child views through view!!, so none of them can run before the view has been created.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initView() {
        initClick()
        initRecycler()
    }

    /**
     * The settings icon opens its screen with no login check. The message center and the three
     * header views all call checkLogin, passing true, before they navigate.
     */
    private fun initClick() {
        view!!.findViewById<AppCompatImageView>(R.id.ivSetting).setOnClickListener {
            //加入设置页面
            SettingActivity.startThis(requireActivity())
        }
        view!!.findViewById<AppCompatImageView>(R.id.ivMsg).setOnClickListener {
            //消息中心
            if (DataUtils.checkLogin(requireActivity(), true))
                MsgCenterActivity.startThis(requireActivity())
        }

        // The avatar, name and level badge share one handler, so any of the three opens the
        // personal info screen.
        view!!.findViewById<AppCompatImageView>(R.id.ivHead).setOnClickListener { toPersonalInfoActivity() }
        view!!.findViewById<AppCompatTextView>(R.id.tvName).setOnClickListener { toPersonalInfoActivity() }
        view!!.findViewById<AppCompatImageView>(R.id.ivLevel).setOnClickListener { toPersonalInfoActivity() }
    }

    private fun toPersonalInfoActivity() {
        if (DataUtils.checkLogin(requireActivity(), true))
            PersonalInfoActivity.startThis(requireActivity())
    }

    /**
     * Builds the four grids in screen order. Each builder clears its list before adding entries,
     * so calling it again does not duplicate items.
     */
    private fun initRecycler() {
        initBuyCenter()
        initOrder()
        initAccount()
        initFunction()
    }

    /**
     * Four fixed entries. The label strings are the keys that the click handler below switches on.
     */
    private fun initFunction() {
        functionData.clear()
        functionData.add(ShopInnerBean(R.mipmap.ic_mine_function0, "我的云仓"))
        functionData.add(ShopInnerBean(R.mipmap.ic_mine_function1, "我的担保"))
        functionData.add(ShopInnerBean(R.mipmap.ic_mine_function2, "我的商群"))
        functionData.add(ShopInnerBean(R.mipmap.ic_mine_function3, "入驻云仓"))


        mFunctionAdapter = MineFunctionAdapter()
        mFunctionAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            // The position is turned back into a bean through adapter.getItem and dispatched by
            // its name. Labels that are not in functionData simply never match.
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                val bean = adapter.getItem(i) as ShopInnerBean
                if (DataUtils.checkLogin(requireActivity(), true))
                    when (bean.name) {
                        "技术服务" -> ITServiceActivity.startThis(requireActivity())
                        "帮助中心" -> ProtocolActivity.startThis(activity, 6)
                        "我的云仓" -> toStore()
                        "入驻云仓" -> toUNI02()
                        "我的担保" -> startActivity(Intent(activity, GuaranteeActivity::class.java))
                        "我的商群" -> MyBusinessGroupActivity.startThis(requireActivity())
                    }
            }
        }
        val view = view!!.findViewById<RecyclerView>(R.id.recyclerFunction)
        // Four columns, so the four function entries fill a single row.
        view.layoutManager = GridLayoutManager(mContext, 4)
        view.adapter = mFunctionAdapter
        mFunctionAdapter.setNewData(functionData)
    }

    /**
     * Asks the server for store info and routes on the response code. 200 opens
     * UNI02StoreActivity. 611 opens UNI02_6_Activity with a bean built from the returned user
     * name, id and phone. 609 opens GuaranteeResponsibilityActivity with type "2". 612 calls
     * openUNI02DaBaoUpDate. Any other code shows the server message as a toast.
     */
    internal fun toStore() {
        RetrofitHelper.getInstance().apiService.getUNI02StoreInfo().compose(BasePresenter.getTransformer()).subscribe(MyNewSubscriber(requireActivity(), false, object : MyNewListener<UNI02StoreInfoBean>() {
            override fun onComplete(uni02StoreInfoBean: UNI02StoreInfoBean) {
                when (uni02StoreInfoBean.code) {
                    200 -> startActivity(Intent(requireActivity(), UNI02StoreActivity::class.java))
                    611 -> {
                        // body is assigned before data, and data before its fields, because each
                        // later line dereferences bean.body and then bean.body.data.
                        val bean = UNI02UpLoadResultBean()
                        bean.body = UNI02UpLoadResultBean.BodyBean()
                        bean.body.data = UNI02UpLoadResultBean.BodyBean.DataBean()
                        bean.body.data.Username = uni02StoreInfoBean.body.Username
                        bean.body.data.UserId = uni02StoreInfoBean.body.UserId
                        bean.body.data.Phone = uni02StoreInfoBean.body.Phone
                        // Starts the activity through mContext!!, so this throws if the fragment
                        // has no context when the response arrives.
                        mContext!!.startActivity(Intent(mContext, UNI02_6_Activity::class.java)
                                .putExtra("title", "UNI02")

                                .putExtra("danbaoInfo", bean as Serializable))
                    }
                    // type is passed as the string "2", not as an Int, so the receiving screen
                    // must read it as a string extra.
                    609 -> startActivity(Intent(requireActivity(), GuaranteeResponsibilityActivity::class.java)
                            .putExtra("type", "2"))
                    612 -> {
                        openUNI02DaBaoUpDate()
                    }
                    else -> DkToastUtils.showToast(uni02StoreInfoBean.msg)
                }
            }
        }))
    }

    /**
     * Looks up the settle-in status for the member_name saved in preferences; the name passed is
     * null if none is stored. Any code other than 200 or 999 shows the server message. Otherwise
     * the next screen depends on the status, as traced below.
     */
    internal fun toUNI02() {
        val memberName = DkSPUtils.getString("member_name", null)
        RetrofitHelper.getInstance().apiService.getUni02Status(memberName).compose(BasePresenter.getTransformer()).subscribe(MyNewSubscriber(requireActivity(), false, object : MyNewListener<UNI02SettleinBean>() {
            override fun onComplete(uni02SettleinBean: UNI02SettleinBean) {
                if (uni02SettleinBean.code != 200 && uni02SettleinBean.code != 999) {
                    DkToastUtils.showToast(uni02SettleinBean.msg)
                } else {
                    // A code of 999 short-circuits before body.data is read. Example: code 999
                    // opens UNI02_1_Activity. Code 200 with ensureStatus 0 also opens
                    // UNI02_1_Activity. Code 200 with ensureStatus 1 or 2 goes to the else branch.
                    if (uni02SettleinBean.code == 999 || uni02SettleinBean.body.data.ensureStatus == 0) {
                        startActivity(Intent(requireActivity(), UNI02_1_Activity::class.java))
                    } else {
                        val bean = UNI02UpLoadResultBean()
                        bean.body = UNI02UpLoadResultBean.BodyBean()
                        bean.body.data = UNI02UpLoadResultBean.BodyBean.DataBean()
                        // Copies the invite id, name, mobile and pcUrl from storeJoinin into the
                        // bean that is sent as danbaoInfo.
                        bean.body.data.UserId = uni02SettleinBean.body.data.storeJoinin.vInviteId
                        bean.body.data.Username = uni02SettleinBean.body.data.storeJoinin.vName
                        bean.body.data.Phone = uni02SettleinBean.body.data.storeJoinin.vMobile
                        bean.body.data.pcUrl = uni02SettleinBean.body.data.storeJoinin.pcUrl
                        // Only ensureStatus 1 adds the Uni02IntoSuccess extra. Every other
                        // non-zero status opens the same screen without it.
                        if (uni02SettleinBean.body.data.ensureStatus == 1) {
                            startActivity(Intent(requireActivity(), UNI02_6_Activity::class.java)
                                    .putExtra("title", "UNI02")

                                    .putExtra("danbaoInfo", bean as Serializable)
                                    .putExtra("Uni02IntoSuccess", "担保成功"))
                        } else {
                            startActivity(Intent(requireActivity(), UNI02_6_Activity::class.java)
                                    .putExtra("title", "UNI02")

                                    .putExtra("danbaoInfo", bean as Serializable))
                        }
                    }
                }
            }
        }))
    }

    /**
     * Two account entries, shown in a two-column grid with a spacing decoration.
     */
    private fun initAccount() {
        accountData.clear()
        accountData.add(ShopInnerBean(R.mipmap.ic_mine_account, "我的账户"))
        accountData.add(ShopInnerBean(R.mipmap.ic_mine_data_center, "数据确权中心"))


        mAccountAdapter = MineAccountAdapter()
        mAccountAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                val bean = adapter.getItem(i) as ShopInnerBean
                if (DataUtils.checkLogin(requireActivity(), true))
                    // Dispatch by label. The "我的账户" entry opens TongBaoActivity, and "数据确权中心"
                    // opens DataFlowMainActivity.
                    when (bean.name) {
                        "我的账户" -> //去同宝页面
                            TongBaoActivity.startThis(requireActivity())
                        "数据流量" -> {
                            startActivity(Intent(mContext, DataFlowActivity::class.java))
                        }
                        "数据确权中心" -> {
                            startActivity(Intent(mContext, DataFlowMainActivity::class.java))
                        }
                    }
            }
        }
        val view = view!!.findViewById<RecyclerView>(R.id.recyclerAccount)
        view.layoutManager = GridLayoutManager(mContext, 2)
        // The decoration is added each time this method runs, so it is attached once per call.
        view.addItemDecoration(SpacesItemDecoration(20, 2, true))
        view.adapter = mAccountAdapter
        mAccountAdapter.setNewData(accountData)
    }

    private fun initOrder() {
        // The "all orders" text opens MyOrderActivity with index 0. The grid items below pass 1 to
        // 4 in the order the states are listed.
        view!!.findViewById<AppCompatTextView>(R.id.tvOrderAll).setOnClickListener { if (DataUtils.checkLogin(context, true)) MyOrderActivity.startThis(requireActivity(), 0) }
        orderData.clear()
        orderData.add(ShopInnerBean(R.mipmap.ic_order_pay, "待付款"))
        orderData.add(ShopInnerBean(R.mipmap.ic_order_send, "待发货"))
        orderData.add(ShopInnerBean(R.mipmap.ic_order_reciver, "待收货"))
        orderData.add(ShopInnerBean(R.mipmap.ic_order_comment, "待评价"))
        // The fifth entry does not use MyOrderActivity; its handler opens RefundListActivity
        // instead.
        orderData.add(ShopInnerBean(R.mipmap.ic_order_refund, "退款/售后"))
        mOrderAdapter = MineOrderAdapter()
        mOrderAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                val bean = adapter.getItem(i) as ShopInnerBean
                if (DataUtils.checkLogin(requireActivity(), true))
                    when (bean.name) {
                        "待付款" -> MyOrderActivity.startThis(requireActivity(), 1)
                        "待发货" -> MyOrderActivity.startThis(requireActivity(), 2)
                        "待收货" -> MyOrderActivity.startThis(requireActivity(), 3)
                        "待评价" -> MyOrderActivity.startThis(requireActivity(), 4)
                        "退款/售后" -> RefundListActivity.startThis(requireActivity())
                    }
            }
        }

        val view = view!!.findViewById<RecyclerView>(R.id.recyclerOrder)
        // Five columns, so all five order states share one row.
        view.layoutManager = GridLayoutManager(mContext, 5)
        view.adapter = mOrderAdapter
        mOrderAdapter.setNewData(orderData)
    }

    /**
     * Four buyer-center entries, each opening its own screen once the login check passes.
     */
    private fun initBuyCenter() {
        buyerCenter.clear()
        buyerCenter.add(ShopInnerBean(R.mipmap.ic_mine_collect, "收藏"))
        buyerCenter.add(ShopInnerBean(R.mipmap.ic_mine_footer, "足迹"))
        buyerCenter.add(ShopInnerBean(R.mipmap.ic_mine_cououp, "优惠券"))
        buyerCenter.add(ShopInnerBean(R.mipmap.ic_mine_address, "地址管理"))


        mBuyerCenterAdapter = MineBuyerCenterAdapter()
        mBuyerCenterAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                val bean = adapter.getItem(i) as ShopInnerBean
                if (DataUtils.checkLogin(requireActivity(), true))
                    when (bean.name) {
                        "收藏" -> startActivity(Intent(requireActivity(), MyFavoriteActivity::class.java))
                        "足迹" -> startActivity(Intent(requireActivity(), FootPrintActivity::class.java))
                        "优惠券" -> CouponActivity.startThis(requireActivity())
                        "地址管理" -> AddressListActivity.startThis(requireActivity(), false)
                    }
            }
        }
        val view = view!!.findViewById<RecyclerView>(R.id.recyclerBuyerCenter)
        view.layoutManager = GridLayoutManager(mContext, 4)
        view.adapter = mBuyerCenterAdapter

        mBuyerCenterAdapter.setNewData(buyerCenter)
    }

    /**
     * Requests vInfo and fills three fields, each value formatted through
     * NumberUtils.getTwoNumStr2. sumV goes to tvDataValue, shopV and checkV go to tvDataValueMouth
     * as "shop/check", and balance goes to tvRevenue. Both a failure response and a transport
     * error call getUserInfoError(2).
     */
    private fun httpFourValue() {
        RetrofitHelper.getInstance().apiService.vInfo().compose(BasePresenter.getTransformer())
                .subscribe(DkSubscriberV1(mContext, javaClass, false, false, object : DkListenerV1<VInfoBean>() {
                    override fun onSuccess(vTotalBean: VInfoBean, code: String?, message: String?) {
                        // Views are looked up inside the callback through view!!, so the
                        // fragment's view must still exist when the response arrives.
                        view!!.findViewById<AppCompatTextView>(R.id.tvDataValue).setText(NumberUtils.getTwoNumStr2(vTotalBean.sumV))
                        view!!.findViewById<AppCompatTextView>(R.id.tvDataValueMouth).setText(String.format("%s/%s", NumberUtils.getTwoNumStr2(vTotalBean.shopV), NumberUtils.getTwoNumStr2(vTotalBean.checkV)))
                        view!!.findViewById<AppCompatTextView>(R.id.tvRevenue).setText(NumberUtils.getTwoNumStr2(vTotalBean.balance))
                    }

                    // A failure response resets the value fields without showing the server
                    // message, unlike getVValue, which toasts it first.
                    override fun onFailure(vTotalBean: VInfoBean, code: String, message: String) {
                        getUserInfoError(2)
                    }

                    override fun onError(throwable: Throwable) {
                        // Calls the base onError first, then resets the value fields.
                        super.onError(throwable)
                        getUserInfoError(2)
                    }
                }))
    }


    /**
     * Requests vTotal and shows GroupV with a trailing "V" in tvDataValueTotal. For example, a
     * formatted value of "12.00" is shown as "12.00V".
     */
    fun getVValue() {
        RetrofitHelper.getInstance().apiService.vTotal().compose(BasePresenter.getTransformer())
                .subscribe(DkSubscriberV1(mContext, javaClass, false, object : DkListenerV1<VTotalBean>() {
                    override fun onSuccess(vTotalBean: VTotalBean, code: String?, message: String?) {
                        view!!.findViewById<AppCompatTextView>(R.id.tvDataValueTotal).setText(String.format("%sV", NumberUtils.getTwoNumStr2(vTotalBean.GroupV)))
                    }

                    // Shows the server message as a toast, then resets every value field through
                    // getUserInfoError(2).
                    override fun onFailure(vTotalBean: VTotalBean?, code: String?, message: String?) {
                        DkToastUtils.showToast(message)
                        getUserInfoError(2)
                    }

                    override fun onError(throwable: Throwable?) {
                        super.onError(throwable)
                        getUserInfoError(2)
                    }
                }))

    }

    /**
     * Requests the user profile. On success it stores the bean, loads the avatar and level images,
     * shows trueName, and saves the mobile, the real-name flag and the real name to preferences.
     * Any failure resets the header.
     */
    fun httpUserInfo() {

        RetrofitHelper.getInstance().apiService.userInfo().compose(BasePresenter.getTransformer())
                .subscribe(DkSubscriberV1(mContext, javaClass, false, object : DkListenerV1<UserInfoBean>() {
                    override fun onSuccess(userInfoBean: UserInfoBean, code: String?, message: String?) {
                        mUserInfoBean = userInfoBean

                        GlideUtils.setImageHeader(mContext, userInfoBean.avatarUrl,
                                view!!.findViewById<AppCompatImageView>(R.id.ivHead))
                        // The level badge is made visible here because getUserInfoError(1) sets it
                        // to INVISIBLE.
                        view!!.findViewById<AppCompatImageView>(R.id.ivLevel).visibility = View.VISIBLE

                        GlideUtils.setLevelWithUrl(mContext, userInfoBean.levelPic, view!!.findViewById<AppCompatImageView>(R.id.ivLevel))

                        view!!.findViewById<AppCompatTextView>(R.id.tvName).text = userInfoBean.trueName
                        // key_mobile is also written by doNetGetUserData. Both requests run at the
                        // same time, so the value saved last comes from whichever response arrives
                        // last.
                        DkSPUtils.saveString("key_mobile", userInfoBean.mobile)
                        DkSPUtils.saveInt("key_isReal", userInfoBean.isReal)
                        DkSPUtils.saveString("key_realname", userInfoBean.realName)

                        // Handed the same bean that was just shown.
                        updateIm(userInfoBean)
                    }

                    override fun onFailure(userInfoBean: UserInfoBean?, code: String?, message: String?) {
                        getUserInfoError(1)
                    }

                    override fun onError(throwable: Throwable?) {
                        super.onError(throwable)
                        getUserInfoError(1)
                    }
                }))

    }

    private fun updateIm(userInfoBean: UserInfoBean) {
    }

    /**
     * Runs only when a silent login check passes, with the prompt flag false. It saves the phone
     * and user id only when the response reports success and carries data. It has no failure
     * handling, so the other views are left as they were.
     */
    private fun doNetGetUserData() {
        if (!DataUtils.checkLogin(requireActivity(), false)) return
        RetrofitHelper.getInstance().apiService.getCurrentStore().compose(BasePresenter.getTransformer())
                .subscribe(MyNewSubscriber(mContext, false, object : MyNewListener<BaseUpdateDataBean<UserInfoNew>>() {
                    override fun onComplete(dataBean: BaseUpdateDataBean<UserInfoNew>) {
                        // data is checked for null before any field is read, so a successful
                        // response without data changes nothing.
                        if (dataBean.success && dataBean.data != null) {
                            DkSPUtils.saveString("key_mobile", dataBean.data.phone)
                            DkSPUtils.saveString("user_id", dataBean.data.userid)

                        }
                    }
                }))
    }

    /**
     * @param type 用户信息失败为1，v信息失败为2
     */
    private fun getUserInfoError(type: Int) {
        DkSPUtils.saveString("token", "")

        if (type == 1) {
            view!!.findViewById<AppCompatImageView>(R.id.ivLevel).visibility = View.INVISIBLE
            view!!.findViewById<AppCompatImageView>(R.id.ivHead).setImageResource(R.mipmap.header_default)
            view!!.findViewById<AppCompatTextView>(R.id.tvName).text = "点击登录"
        } else {
            // The value-field branch sets the total shown by getVValue as well as the three fields
            // from httpFourValue. A failure in either request therefore zeroes all four.
            view!!.findViewById<AppCompatTextView>(R.id.tvDataValueTotal).text = String.format("%sV", 0)
            view!!.findViewById<AppCompatTextView>(R.id.tvDataValue).text = String.format("%s", 0)
            view!!.findViewById<AppCompatTextView>(R.id.tvDataValueMouth).text = String.format("%s", 0)
            view!!.findViewById<AppCompatTextView>(R.id.tvRevenue).text = String.format("%s", 0)
        }
    }


    private fun initData() {
    }

    /**
     * Reloads on every resume. The four requests are independent, so their callbacks can arrive in
     * any order.
     */
    override fun onResume() {
        super.onResume()

        // This request returns without calling the server when the user is not logged in. The
        // other three are always sent, so their failures reset the views to the logged-out state.
        doNetGetUserData()
        httpFourValue()
        httpUserInfo()
        getVValue()
    }

    /**
     * An EventBus handler for RefreashUserInfoBus, delivered on the main thread because of
     * ThreadMode.MAIN. It runs the same four refreshes as onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshInfoBus(refreshUserInfoBus: RefreashUserInfoBus) {
        doNetGetUserData()
        httpFourValue()
        httpUserInfo()
        getVValue()
    }

    /**
     * On a non-null code of 200 it rebuilds the function list if that list is empty, writes point
     * badge values into the first two function entries when their labels are present, and then
     * pushes the list back to the adapter.
     */
    private fun getOrderHint() {
        RetrofitHelper.getInstance().apiService.getStoreOrderNum().compose(BasePresenter.getTransformer())
                .subscribe(MyNewSubscriber(requireActivity(), false, object : MyNewListener<StatStoreOrdersNumBean>() {
                    override fun onComplete(bean: StatStoreOrdersNumBean) {
                        if (null != bean.code && bean.code == 200) {
                            // initFunction also creates a new mFunctionAdapter and attaches it to
                            // the RecyclerView, so the setNewData call below targets that new
                            // adapter.
                            if (functionData.isEmpty()) {
                                initFunction()
                            }
                            for (bean1 in functionData) {
                                if (bean1.name == "我的担保") {
                                    functionData[1].point = bean.body.ensureNoticeNum
                                    functionData[1].point = 99

                                }
                                if (bean1.name == "我的云仓") {
                                    functionData[0].point = bean.body.getStoreOrdersNum()
                                    functionData[0].point = 99
                                }
                            }
                            mFunctionAdapter.setNewData(functionData)
                        }
                    }
                }))

    }

    private fun openUNI02DaBaoUpDate() {
    }


    /**
     * Factory used to create the fragment. It takes no arguments.
     */
    companion object {

        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }
}
