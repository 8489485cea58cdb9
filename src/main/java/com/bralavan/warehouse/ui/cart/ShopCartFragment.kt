/*
 * Shows the shopping cart, reloading it from the server on every resume and every pull-to-refresh.
 * When the user is logged out, the request carries the offline goods map saved locally. Each
 * reload flattens every store's SPU item lists into cartItemVoListUse, refills mDataList in place
 * for ShopCartAdapter, and rebuilds a footer that lists invalid goods. notifyData recomputes the
 * total price and the select-all state from those flattened lists. Quantity, collect and delete
 * actions arrive as EventShopCartItemClickBean events on the main thread, and deletes end by
 * reloading the cart. Checkout serialises the checked items and passes them to
 * OrderConfirmActivity.
 */
package com.bralavan.warehouse.ui.cart

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.View.inflate
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseFragment
import com.bralavan.warehouse.base.BasePresenter.getTransformer
import com.bralavan.warehouse.bean.AddressListBean.AddressListEntity
import com.bralavan.warehouse.bean.BaseDataBean
import com.bralavan.warehouse.bean.DeleteCartBean
import com.bralavan.warehouse.bean.OfflineGoodsIBean
import com.bralavan.warehouse.bean.PlaceOrder1RequestBean
import com.bralavan.warehouse.bean.ShopCartListResponse.DatasEntity
import com.bralavan.warehouse.bean.ShopCartListResponse.DatasEntity.CartStoreVoListEntity
import com.bralavan.warehouse.bean.ShopCartListResponse.DatasEntity.CartStoreVoListEntity.CartSpuVoListEntity.CartItemVoListEntity
import com.bralavan.warehouse.bean.ShopCartListResponse.DatasEntity.CartStoreVoListEntity.VoucherTemplateVoListEntity
import com.bralavan.warehouse.bean.ebbean.EventShopCartItemClickBean
import com.bralavan.warehouse.net.RetrofitHelper
import com.bralavan.warehouse.subscriber.DkListener
import com.bralavan.warehouse.subscriber.DkSubscriber
import com.bralavan.warehouse.ui.coupons.SelectCouponsFragment
import com.bralavan.warehouse.ui.login.LoginActivity
import com.bralavan.warehouse.ui.ordercommit.OrderConfirmActivity
import com.bralavan.warehouse.utils.BusinessUtils
import com.bralavan.warehouse.utils.DataConvertUtils
import com.bralavan.warehouse.utils.DataConvertUtils.clearWholeSaleData
import com.bralavan.warehouse.utils.DataConvertUtils.getPlaceOrderDataFromCart
import com.bralavan.warehouse.utils.DataUtils.getBody
import com.bralavan.warehouse.utils.DataUtils.getEmptyMap
import com.bralavan.warehouse.utils.DkSPUtils
import com.bralavan.warehouse.utils.DkToastUtils
import com.bralavan.warehouse.utils.DkUIUtils.dpToPx
import com.bralavan.warehouse.utils.Lists
import com.bralavan.warehouse.view.SwitchView
import com.bralavan.warehouse.view.dialog.ShopCartDialog
import com.bralavan.warehouse.view.dialog.ShopCartDialog.DialogClick

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import rx.Subscriber

import java.lang.reflect.Type

class ShopCartFragment : BaseFragment() {
    /**
     * JSON of the offline goods map sent as cartData. It is assigned only on a logged-out reload
     * whose saved map is non-empty, and the offline delete path reads it back to rebuild the saved
     * map.
     */
    private lateinit var mCartData: String
    /**
     * Vouchers from every store in the last successful response, concatenated in store order.
     */
    private lateinit var mVoucherTemplateVoList: List<VoucherTemplateVoListEntity>// 卡券数据
    /**
     * True when the fragment is hosted as its own screen; it decides whether the back arrow is
     * shown.
     */
    private var isActivity = false
    /**
     * Invalid stores from the last response, with wholesale data cleared; they appear only in the
     * footer, never in mDataList.
     */
    var mDataListInValid = ArrayList<CartStoreVoListEntity>()
    /**
     * This is the same list instance the adapter holds, so every reload clears and refills it
     * rather than reassigning it; a new list would leave the adapter showing stale rows.
     */
    var mDataList = ArrayList<CartStoreVoListEntity>()
    var mShopCartAdapter = ShopCartAdapter(R.layout.item_shop_cart, mDataList)
    var isEditState: Boolean = false
    /**
     * Select-all flag, toggled by llSvAll and recomputed by notifyData as true only when every
     * store has isStoreChoose set.
     */
    var isAllCheck = false
    var dialog: ShopCartDialog? = null
    var type = 0
    /**
     * Snapshot of mDataList taken at the start of each reload, handed to resetShopCartState
     * together with the fresh list.
     */
    var mDataListOld = ArrayList<CartStoreVoListEntity>()
    private lateinit var mAddressList: MutableList<AddressListEntity>
    val Type_Normal = 1

    companion object {

        /**
         * Stores the flag in the arguments Bundle under "isActivity", where init reads it back.
         */
        fun newInstance(isActivity: Boolean = false): ShopCartFragment {
            val args = Bundle()
            args.putBoolean("isActivity", isActivity)
            val fragment = ShopCartFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Registration is guarded because EventBus refuses to register the same subscriber twice;
     * onDestroy undoes it.
     */
    override fun init(savedInstanceState: Bundle?) {
        isActivity = arguments?.get("isActivity") as Boolean
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
    }

    /**
     * Reloading on every resume makes cart changes made on other screens appear when the user
     * returns.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    private fun initData() {
        httpGetCartList()
    }

    private fun initView() {
        requireView().findViewById<AppCompatImageView>(R.id.ivBack).visibility = if (isActivity) View.VISIBLE else View.GONE
        requireView().findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener {
            requireActivity().finish()
        }
        requireView().findViewById<AppCompatTextView>(R.id.tvTitle).text = "购物车"
        requireView().findViewById<AppCompatTextView>(R.id.tvRight).visibility = View.VISIBLE
        requireView().findViewById<AppCompatTextView>(R.id.tvRight).text = "删除"
        // This listener is temporary: initRecycler runs afterwards and sets a new click listener
        // on tvRight, and a view keeps only its latest one.
        requireView().findViewById<AppCompatTextView>(R.id.tvRight).setOnClickListener {
            ToastUtils.showShort(requireView().findViewById<AppCompatTextView>(R.id.tvRight).text)
        }
        initRecycler()
    }

    private fun initRecycler() {
        //初始化全选状态
        requireView().findViewById<SwitchView>(R.id.svAll).initState(isAllCheck)
        // Child clicks inside a store row; the position indexes a store, not an item.
        mShopCartAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // The discount label opens the coupon picker for that row's store.
                R.id.tv_diacounts -> {
                    val cartStoreVoListEntity = mShopCartAdapter.getItem(position)
                    if (cartStoreVoListEntity != null) {
                        val selectCouponsFragment = SelectCouponsFragment.newInstance(cartStoreVoListEntity.storeId)
                        if (fragmentManager != null) {
                            selectCouponsFragment.show(fragmentManager!!, "")
                        }
                    }
                }

                R.id.tv_store_name -> {
                    // A storeId of 0 cannot be used for store actions, so the user is asked to
                    // refresh instead.
                    if (mDataList[position].storeId == 0) {
                        DkToastUtils.showToast("服务器繁忙,请刷新重试")
                        return@setOnItemChildClickListener
                    }
                }
            }
        }
        val recyclerParent = requireView().findViewById<RecyclerView>(R.id.recyclerParent)
        recyclerParent.layoutManager = LinearLayoutManager(mContext)
        recyclerParent.addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                val left = if (position == 0) 0 else dpToPx(15)
                val right = if (position == mShopCartAdapter.getItemCount() - 1) dpToPx(15) else 0
                // Kotlin's indexed set maps to Rect.set(0, left, 0, right), so the two values
                // become the top and bottom offsets. For example, with three stores the first gets
                // no offsets, the second a 15dp top, and the last a 15dp top and a 15dp bottom.
                outRect[0, left, 0] = right
            }
        })
        recyclerParent.adapter = mShopCartAdapter

        //去结算
        requireView().findViewById<TextView>(R.id.tvToClose).setOnClickListener {
            try {
                // Checkout runs only for a logged-in user; otherwise a login reminder dialog is
                // shown.
                if (BusinessUtils.getInstance().isLogin) {//已经登录
                    val tvPriceStr = requireView().findViewById<TextView>(R.id.tvPrice).text.toString().trim()
                    // Compares the displayed price text with a fixed string to reject a checkout
                    // with nothing selected.
                    if ("0.00元" == tvPriceStr) {
                        DkToastUtils.showToast("请先选择商品")
                        return@setOnClickListener
                    }
                    //装配数据成接口需要的格式

                    val mPlaceOrder1List = DataConvertUtils.getGoodItemVolistModal1(mDataList)//得到数组
                    val placeOrderData: MutableList<PlaceOrder1RequestBean> = getPlaceOrderDataFromCart(mPlaceOrder1List)

                    if (placeOrderData.isEmpty()) {
                        DkToastUtils.showToast("请勾选您要买的商品")
                        return@setOnClickListener
                    }
                    // The TypeToken supplies the list's element type, which generic erasure would
                    // otherwise hide from Gson.
                    val type: Type = object : TypeToken<List<PlaceOrder1RequestBean?>?>() {}.type
                    val mPlaceOrderData: String = Gson().toJson(placeOrderData, type)
                    val intent = Intent(activity, OrderConfirmActivity::class.java)
                    // The order travels as a JSON string under key_buy_data, and is_from_cart
                    // tells the confirm screen where it came from.
                    intent.putExtra("key_buy_data", mPlaceOrderData)
                    intent.putExtra("is_from_cart", true)
                    startActivity(intent)
                } else {//未登录
                    dialog = ShopCartDialog("商品结算前，请先登录", "登录提醒", object : DialogClick {

                        override fun leftClick() {
                            // Both buttons dismiss through the dialog field, which has already
                            // been assigned by the time a click can happen.
                            dialog!!.dismiss()
                        }

                        override fun rightCLick() {
                            startActivity(Intent(activity, LoginActivity::class.java))
                            dialog!!.dismiss()
                        }
                    })
                    dialog!!.show(requireActivity().fragmentManager, "ShopCartDialog")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //全选
        requireView().findViewById<LinearLayout>(R.id.llSvAll).setOnClickListener {
            if (isAllCheck) {
                isAllCheck = false
                requireView().findViewById<SwitchView>(R.id.svAll).initState(false)
            } else {
                isAllCheck = true
                requireView().findViewById<SwitchView>(R.id.svAll).initState(true)
            }
            // The order matters here. setDataIsCheck must push the flag onto stores and items
            // first, because notifyData recomputes isAllCheck from the store flags.
            setDataIsCheck()
            notifyData()
        }
        //删除(编辑)
        requireView().findViewById<AppCompatTextView>(R.id.tvRight).setOnClickListener {
            deleteGoods()
        }
        // Shows the spinner, then reloads; the spinner is stopped in the request's onError or
        // onFinish.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout) != null)
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
            httpGetCartList()

        }
    }

    /**
     * Refreshes the rows, then sums appPrice0 × buyNum over the checked items of every store. For
     * example, checked items at 12.5 × 2 and 3.0 × 1 give 28.0, which getTwoNumStr2 formats.
     * Select-all becomes true only if every store is checked; item flags are not consulted. With
     * an empty list the price resets, and isAllCheck and the switch are left as they were.
     */
    private fun notifyData() {
        mShopCartAdapter.notifyDataSetChanged()
        var totalPrice = 0.0
        if (mDataList.size == 0) {
            requireView().findViewById<TextView>(R.id.tvPrice).text = "¥0.00"
        } else {
            var isAllCheckTemp = true
            for (i in mDataList.indices) {
                val carr = mDataList[i]
                val cartItemVoList = carr.cartItemVoListUse
                for (j in cartItemVoList.indices) {
                    val cartGoodInfInshopBean = cartItemVoList[j]
                    if (cartGoodInfInshopBean.isGoodChoose) {
                        totalPrice += cartGoodInfInshopBean.appPrice0 * cartGoodInfInshopBean.buyNum.toDouble()
                    }
                }
                if (!carr.isStoreChoose) {
                    isAllCheckTemp = false
                }
            }
            val priceStr = DataConvertUtils.getTwoNumStr2(totalPrice)
            requireView().findViewById<TextView>(R.id.tvPrice).text = "¥$priceStr"
            isAllCheck = isAllCheckTemp
            requireView().findViewById<SwitchView>(com.bralavan.warehouse.R.id.svAll).initState(isAllCheck)
        }
    }

    /**
     * Copies isAllCheck onto every store and onto every item in that store's flattened
     * cartItemVoListUse.
     */
    private fun setDataIsCheck() {
        if (mDataList.size == 0) {
            return
        }
        for (i in mDataList.indices) {
            val cart = mDataList[i]
            cart.isStoreChoose = isAllCheck
            val cartGoodInfInshopBean = cart.cartItemVoListUse
            for (j in cartGoodInfInshopBean.indices) {
                if (!cartGoodInfInshopBean.isEmpty()) {
                    cartGoodInfInshopBean[j].isGoodChoose = isAllCheck
                }
            }
        }
    }

    /**
     * Paints the fake status-bar view with the blue_bg colour.
     */
    fun setTitleBackgroundColor() {
        requireView().findViewById<View>(com.bralavan.warehouse.R.id.mFakeStatusBar).setBackgroundColor(requireActivity().resources.getColor(R.color.blue_bg))
    }

    //mDataListInValid 失效的商品数组
    fun httpGetCartList() {
        // The snapshot is taken before the request so resetShopCartState can compare the old and
        // new lists when the response arrives.
        mDataListOld.clear()
        mDataListOld.addAll(mDataList)
        val map: MutableMap<String, String> = HashMap()
        val isLogin: Boolean = BusinessUtils.getInstance().isLogin
        //判断用户是否登陆了
        if (!isLogin && !isLogin) {
            // The offline cart is saved under OFFLINE_GOODID as OfflineGoodsIBean JSON, and its
            // mapGoods becomes the cartData field. A logged-in user sends a body built from an
            // empty map.
            val string = DkSPUtils.getString("OFFLINE_GOODID", "")
            if (!TextUtils.isEmpty(string)) {
                val fromJson: OfflineGoodsIBean = Gson().fromJson(string, OfflineGoodsIBean::class.java)
                val mapGoods = fromJson.mapGoods
                if (mapGoods == null || mapGoods.size == 0) {

                } else {
                    mCartData = Gson().toJson(mapGoods)
                    map["cartData"] = mCartData
                    Log.i("cartDataOffline", "离线查询：$mCartData")
                }
            }
        }
        RetrofitHelper.getInstance().apiService.getCartList(getBody(map))
            .compose(getTransformer())
            .subscribe(object : DkSubscriber<DatasEntity>(mContext,
                javaClass,
                false,
                object : DkListener<DatasEntity>() {
                    override fun onSuccess(bean: DatasEntity) {
                        try {
                            // Vouchers are rebuilt from scratch on every success. If
                            // cartStoreVoList is null, the !! throws before mDataList is cleared,
                            // and the catch below only logs it, so the previous list stays on
                            // screen.
                            mVoucherTemplateVoList = ArrayList()
                            for (i in 0 until bean.cartStoreVoList!!.size) {
                                (mVoucherTemplateVoList as ArrayList<VoucherTemplateVoListEntity>).addAll(bean.cartStoreVoList!![i].voucherTemplateVoList)
                            }
                            mDataList.clear()
                            val listData = bean.cartStoreVoList
                            if (listData != null && !listData.isEmpty()) {
                                // Flattens each store's SPU lists into one item list. For example,
                                // SPUs holding [A1, A2] and [B1] give cartItemVoListUse [A1, A2,
                                // B1]; null or empty SPU lists are skipped.
                                for (i in 0 until listData.size) {

                                    val cartGoodInfInshopBeans: MutableList<CartItemVoListEntity> = ArrayList()
                                    val listData1: CartStoreVoListEntity = listData[i]
                                    if (listData1.cartSpuVoList != null && listData1.cartSpuVoList.size > 0) {
                                        for (j in 0 until listData1.cartSpuVoList.size) {
                                            val cartGoodDates1: MutableList<CartItemVoListEntity>? =
                                                listData1.cartSpuVoList.get(j).cartItemVoList
                                            if (cartGoodDates1 != null && !cartGoodDates1.isEmpty()) cartGoodInfInshopBeans.addAll(
                                                cartGoodDates1
                                            )
                                        }
                                    }
                                    listData1.cartItemVoListUse = ArrayList()
                                    listData1.cartItemVoListUse.addAll(cartGoodInfInshopBeans)
                                }
                            }
                            // A non-empty list shows the submit bar and the delete button, and an
                            // empty list hides both. A null list leaves their visibility
                            // unchanged.
                            if (listData != null && !listData.isEmpty()) {
                                requireView().findViewById<LinearLayout>(R.id.llSubmit).setVisibility(View.VISIBLE)
                                mDataList.addAll(listData)
                                requireView().findViewById<AppCompatTextView>(R.id.tvRight).visibility = View.VISIBLE
                            } else if (listData != null && listData.isEmpty()) {
                                requireView().findViewById<LinearLayout>(R.id.llSubmit).setVisibility(View.GONE)
                                requireView().findViewById<AppCompatTextView>(R.id.tvRight).visibility = View.GONE
                            }

                            // Receives the fresh list and the snapshot taken at the start of this
                            // reload.
                            DataConvertUtils.resetShopCartState(mDataList, mDataListOld)

                            //购物车失效列表-------------------------
                            mDataListInValid.clear()
                            // Old footers are removed first so that repeated reloads do not stack
                            // invalid-goods footers.
                            mShopCartAdapter.removeAllFooterView()
                            val listData2 = bean.cartStoreVoListInValid
                            if (!Lists.isEmpty(listData2)) {
                                mDataListInValid.addAll(listData2)
                                clearWholeSaleData(mDataListInValid)
                                // The footer is built from the response list; mDataListInValid
                                // holds the same stores with wholesale data cleared.
                                val footView = getInValidFootView(listData2)
                                mShopCartAdapter.addFooterView(footView)
                            }
                            mShopCartAdapter.setEmptyView(getEmptyView())
                            //通知商品数据更改
                            notifyData()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.i("maina", e.toString())
                        }
                    }

                    // A server-side failure only shows the returned error; the current list stays.
                    override fun onFailure(bean: DatasEntity) {
                        DkToastUtils.showToast(bean.error)
                    }

                    override fun onError(e: Throwable) {
                        // Uses the nullable view because the fragment may have lost its view by
                        // the time the response arrives.
                        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
                    }

                    override fun onFinish() {
                        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
                    }
                }) {})
    }

    /**
     * Builds a fresh empty-cart view on every reload. The left button opens login only for a
     * logged-out user, and the right button has no action.
     */
    private fun getEmptyView(): View {
        val emptyView = inflate(mContext, R.layout.layout_empty_shop_cart, null)
        val iv_empty = emptyView.findViewById<ImageView>(R.id.iv_empty)
        val ivToCollect = emptyView.findViewById<TextView>(R.id.tv_left)
        ivToCollect.text = "查看收藏"
        val tvLookOnGoods = emptyView.findViewById<TextView>(R.id.tv_right)
        tvLookOnGoods.text = "逛逛热销"
        ivToCollect.setOnClickListener {
            if (!BusinessUtils.getInstance().isLogin) {
                startActivity(Intent(activity, LoginActivity::class.java))
            }
        }
        tvLookOnGoods.setOnClickListener {
        }
        return emptyView
    }

    /**
     * Builds the invalid-goods footer: a nested list of the flattened items, a count label, and a
     * button that deletes them all.
     */
    private fun getInValidFootView(listData: List<CartStoreVoListEntity>): View {
        val mFootView = inflate(mContext, R.layout.layout_vertival_container, null)
        val recyclerView = mFootView.findViewById<RecyclerView>(R.id.recyclerView_sold_out)
        val tv_clear = mFootView.findViewById<TextView>(R.id.tv_clear)
        tv_clear.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) { //清空失效商品
                // Joins every invalid item's cartId with a trailing comma after each, for example
                // "11,12,".
                val inValidList: MutableList<CartItemVoListEntity> =
                    DataConvertUtils.getGoodList(listData)
                val builder = StringBuilder()
                for (i in inValidList.indices) {
                    val cartGoodInfInshopBean: CartItemVoListEntity = inValidList[i]
                    builder.append("${cartGoodInfInshopBean.cartId},")
                }
                val emptyMap = getEmptyMap()
                emptyMap["cartId"] = builder.toString()
                RetrofitHelper.getInstance().apiService.deleteCartSelectedList(emptyMap)
                    .compose(getTransformer())
                    .subscribe(object :
                        DkSubscriber<BaseDataBean>(activity, javaClass, false, object : DkListener<BaseDataBean>() {
                            override fun onSuccess(bean: BaseDataBean) {
                                // On success the cart reloads, which rebuilds this footer from the
                                // new response.
                                httpGetCartList()
                            }

                            override fun onFailure(bean: BaseDataBean) {
                                DkToastUtils.showToast(bean.error)
                            }
                        }) {
                    })
                // This toast appears as soon as the request is issued, before any response.
                DkToastUtils.showToast("清空失效商品")
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // Both the count label and the nested adapter use the same flattened list, so the number
        // always matches the rows shown.
        val goodList = DataConvertUtils.getGoodList(listData)
        val adapter = ShopCartInnerSoldOutAdapter(
            R.layout.item_shop_cart_goods_invalide,
            goodList
        )
        val tv_invalide_num = mFootView.findViewById<TextView>(R.id.tv_invalide_num)
        tv_invalide_num.text =
            "失效宝贝" + goodList.size + "件"
        recyclerView.adapter = adapter
        return mFootView
    }

    //删除
    fun deleteGoods() {
        val map2: MutableMap<String, String> = HashMap()
        val goodItemVolistModals = DataConvertUtils.getGoodItemVolist(mDataList)
        val stringBuffer = StringBuffer()
        for (j in goodItemVolistModals.indices) {
            val goodItemVolistModal: CartItemVoListEntity = goodItemVolistModals[j]
            if (goodItemVolistModal.isGoodChoose) {
                stringBuffer.append("${goodItemVolistModal.cartId},")
            }
        }
        if (!TextUtils.isEmpty(stringBuffer)) {
            map2["cartId"] = stringBuffer.substring(0, stringBuffer.length - 1)
            RetrofitHelper.getInstance().apiService.deleteCartSelectedList(map2)
                .compose(getTransformer())
                .subscribe(object :
                    DkSubscriber<BaseDataBean>(mContext, javaClass, false, object : DkListener<BaseDataBean>() {
                        override fun onSuccess(bean: BaseDataBean) {
                            // A successful delete reloads the cart, so rows, totals and checkbox
                            // states come from the server.
                            httpGetCartList()
                        }

                        override fun onFailure(bean: BaseDataBean) {
                            DkToastUtils.showToast(bean.error)
                        }
                    }) {
                })
        } else {
            DkToastUtils.showToast("请选择您要删除的商品")
        }
    }

    /**
     * The three flags are checked independently, so one event can trigger a quantity edit, a
     * collect and a delete together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun shopCartEvent(bean: EventShopCartItemClickBean) {
        if (bean.dataChange) {//数量改变的回调
            val emptyMap: MutableMap<String, String> = HashMap()
            // The quantity edit sends the saved token, cartId, the new buyNum and the client type
            // in a plain map.
            emptyMap.let {
                it["token"]= DkSPUtils.getString("token", "")
                it["cartId"] = "" + bean.cartId
                it["buyNum"] = "" + bean.buyNum
                it["clientType"] = "android"
            }
            RetrofitHelper.getInstance().apiService.editCartList(emptyMap)
                .compose(getTransformer()).subscribe(object : Subscriber<ResponseBody>() {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        DkToastUtils.showToast("修改数量失败,请重试")
                        httpGetCartList()
                    }

                    override fun onNext(responseBody: ResponseBody) {
                        notifyData()
                    }
                })
        }
        if (bean.toCollect) {
            //加入收藏
            val emptyMap = getEmptyMap()
            emptyMap["commonId"] = "" + bean.commonId
            RetrofitHelper.getInstance().apiService.collectAdd(getBody(emptyMap))
                .compose(getTransformer())
                .subscribe(object :
                    DkSubscriber<BaseDataBean>(mContext, javaClass, false, object : DkListener<BaseDataBean>() {

                        override fun onSuccess(bean: BaseDataBean) {
                            DkToastUtils.showToast("添加收藏成功")
                        }

                        override fun onFailure(bean: BaseDataBean) {
                            DkToastUtils.showToast(bean.error)
                        }

                        override fun onError(e: Throwable) {
                        }
                    }) {
                })
        }
        if (bean.toDelete) {
            val isLogin: Boolean = BusinessUtils.getInstance().isLogin
            //判断用户是否登陆了
            if (!isLogin) {
                try {
                    val maps = HashMap<String, String>()
                    maps["cartId"] = "" + bean.cartId
                    val objectJson = JSONObject()
                    objectJson.put("" + bean.cartId, "" + bean.buyNum)
                    maps["cartData"] = objectJson.toString()
                    RetrofitHelper.getInstance().apiService.deleteCartSelectedList1(maps)
                        .compose(getTransformer())
                        .subscribe(object :
                            DkSubscriber<DeleteCartBean>(mContext, javaClass, false, object : DkListener<DeleteCartBean>() {
                                override fun onSuccess(deleteCartBean: DeleteCartBean?) {
                                    val offlineGoodsBean = OfflineGoodsIBean()
                                    // Rebuilds the saved offline map from the cartData of the last
                                    // reload minus the deleted id, saves it, and reloads so the
                                    // next request sends the reduced map.
                                    val cartMaps: HashMap<String, String> = json2map(mCartData)
                                    cartMaps.remove("" +  bean.cartId)
                                    offlineGoodsBean.mapGoods = cartMaps
                                    DkSPUtils.saveString(
                                        "OFFLINE_GOODID",
                                        Gson().toJson(offlineGoodsBean)
                                    )
                                    httpGetCartList()
                                }

                                override fun onFailure(deleteCartBean: DeleteCartBean) {
                                    DkToastUtils.showToast(deleteCartBean.error)
                                }
                            }) {
                        })
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            } else {
                // Logged-in delete sends only the cartId, then reloads on success.
                val emptyMap = getEmptyMap()
                emptyMap["cartId"] = "" + bean.cartId
                RetrofitHelper.getInstance().apiService.deleteCartSelectedList(emptyMap)
                    .compose(getTransformer())
                    .subscribe(object :
                        DkSubscriber<BaseDataBean>(mContext, javaClass, false, object : DkListener<BaseDataBean>() {

                            override fun onSuccess(bean: BaseDataBean?) {
                                httpGetCartList()
                            }

                            override fun onFailure(bean: BaseDataBean) {
                                DkToastUtils.showToast(bean.error)

                            }
                        }) {
                    })
            }
        }
    }

    //json转hashmap
    private fun json2map(mCartData: String): java.util.HashMap<String, String> {
        // Turns a JSON object of string pairs into a HashMap. Malformed JSON gives an empty map,
        // so the offline delete then saves an empty cart instead of throwing.
        return try {
            Gson().fromJson(
                mCartData,
                object : TypeToken<java.util.HashMap<String, String>?>() {}.type
            ) as java.util.HashMap<String, String>
        } catch (e: JsonSyntaxException) {
            java.util.HashMap()
        }
    }

    /**
     * Unregisters here so events stop reaching a destroyed fragment; it pairs with the guarded
     * register in init.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Supplies the layout that BaseFragment inflates; every findViewById call above relies on it.
     */
    override fun setLayout(): Int {
        return R.layout.fragment_shop_cart
    }

}
