/*
 * Shows stores in three three-column grids: recommended, hot and a full list. init builds the
 * adapters and lists first. Then initData chains the recommendation request with a store search on
 * the store path. The responses reach onGetSuccess one after another and are routed by body type
 * to the matching adapter. A failed request shows its message as a toast. A tap in any grid goes
 * through the same onItemClick, which reads the store id from either bean type and opens
 * MerchantUpdateActivity.
 */
package com.bralavan.warehouse.ui.search.morestore

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseActivity
import com.bralavan.warehouse.base.BasePresenter
import com.bralavan.warehouse.bean.SearchResponse
import com.bralavan.warehouse.bean.StoreRecommandResponse
import com.bralavan.warehouse.net.RetrofitHelper
import com.bralavan.warehouse.subscriber.BaseResponseBeanV1
import com.bralavan.warehouse.ui.merchant.MerchantUpdateActivity
import com.bralavan.warehouse.utils.DkToastUtils
import com.bralavan.warehouse.utils.DkUIUtils
import com.bralavan.warehouse.view.toobar.ToolbarBuilder
import kotlinx.android.synthetic.main.activitdy_more_store.*
import rx.Observable
import rx.functions.Action1
import java.util.HashMap

class MoreStoreActivity : BaseActivity(), BaseQuickAdapter.OnItemClickListener {
    /**
     * No presenter is used; requests go straight through RetrofitHelper in initData.
     */
    override fun setPresenter(): BasePresenter<*>? {
        return null
    }

    override fun setLayout(): Int {
        return R.layout.activitdy_more_store
    }

    /**
     * initView must run first, because onGetSuccess writes to the lateinit adapters, which would
     * throw if they were not yet assigned.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    /**
     * Path passed to getDataForSearchFrag for the full store list, sent with an empty parameter
     * map.
     */
    private val store = "/v1/store"
    /**
     * Pixel sizes for the grid spacing, computed once when the activity object is created.
     */
    val dp7 = DkUIUtils.dpToPx(7)
    val dp10 = DkUIUtils.dpToPx(10)
    private fun initData() {
        val apiService = RetrofitHelper.getInstance().apiService
        val observableRecom = apiService.sotrreMoreRecommend()
        val observableMore = apiService.getDataForSearchFrag(store, HashMap<String, Any>())
        // concat subscribes to the search request only after the recommendation request completes,
        // so the recommended and hot grids are filled before the full list. An error in the first
        // request stops the second from running.
        Observable.concat(observableRecom, observableMore)
                .compose(BasePresenter.getTransformer())
                .subscribe(Action1 {
                    onGetSuccess(it)
                }, Action1 {
                    DkToastUtils.showToast(it.message)
                })
    }

    private fun onGetSuccess(it: BaseResponseBeanV1<*>) {
        val body = it.body
        // Bodies of any other type are ignored.
        when (body) {
            is StoreRecommandResponse -> {
                mRecommendAdapter.setNewData(body.recommendStore)
                mHotAdapter.setNewData(body.hotStore)

            }
            is SearchResponse -> {
                mMoreAdapter.setNewData(body.content)
            }

        }
    }

    /**
     * The recommended and hot grids share StoreAdapter because both lists hold StoreBean items.
     */
    lateinit var mRecommendAdapter: StoreAdapter
    lateinit var mHotAdapter: StoreAdapter
    lateinit var mMoreAdapter: MoreAdapter
    private fun initView() {
        setTitleBlue2()
        ToolbarBuilder.with(this)
                .setTitle("全部店铺")
                .bind()
        mRecommendAdapter = StoreAdapter().apply {
            setOnItemClickListener(this@MoreStoreActivity)
        }
        recycler_recommend.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(mContext, 3)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Column index within the row. For example, adapter position 4 gives 4 % 3 =
                    // 1, the middle column. Only the first column gets a left inset, so each
                    // column edge has one 7dp gap, and every cell gets 10dp below. A position of
                    // -1 gives -1 here, matches no branch and leaves no offsets.
                    val pos = parent.getChildAdapterPosition(view) % 3
                    when (pos) {
                        0 -> {
                            outRect.left = dp7
                            outRect.right = dp7
                            outRect.bottom = dp10
                        }
                        1 -> {
                            outRect.right = dp7
                            outRect.bottom = dp10
                        }
                        2 -> {
                            outRect.right = dp7
                            outRect.bottom = dp10
                        }
                    }
                }
            })
            adapter = mRecommendAdapter
        }

        mHotAdapter = StoreAdapter().apply {
            setOnItemClickListener(this@MoreStoreActivity)
        }
        recycler_hot.apply {
            setHasFixedSize(true)
            // Reuses the recommended grid's view pool. All three grids inflate the same
            // item_store_more layout, so recycled cells can move between the lists.
            setRecycledViewPool(recycler_recommend.recycledViewPool)
            layoutManager = GridLayoutManager(mContext, 3)
            adapter = mHotAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Same column spacing as the recommended grid.
                    val pos = parent.getChildAdapterPosition(view) % 3
                    when (pos) {
                        0 -> {
                            outRect.left = dp7
                            outRect.right = dp7
                            outRect.bottom = dp10
                        }
                        1 -> {
                            outRect.right = dp7
                            outRect.bottom = dp10
                        }
                        2 -> {
                            outRect.right = dp7
                            outRect.bottom = dp10
                        }
                    }
                }
            })
        }

        mMoreAdapter = MoreAdapter().apply {
            setOnItemClickListener(this@MoreStoreActivity)
        }

        recycler_more.apply {
            setHasFixedSize(true)
            setRecycledViewPool(recycler_recommend.recycledViewPool)
            layoutManager = GridLayoutManager(mContext, 3)
            adapter = mMoreAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val pos = parent.getChildAdapterPosition(view) % 3
                    when (pos) {
                        0 -> {
                            outRect.left = dp7
                            outRect.right = dp7
                            outRect.bottom = dp10
                        }
                        1 -> {
                            outRect.right = dp7
                            outRect.bottom = dp10
                        }
                        2 -> {
                            outRect.right = dp7
                            outRect.bottom = dp10
                        }
                    }
                }
            })
        }


    }

    /**
     * All three adapters report here, and the item type tells which bean was tapped. An unknown
     * type or a null adapter leaves storeId null, so nothing opens.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val any = adapter?.getItem(position)
        val storeId = when (any) {
            is StoreRecommandResponse.StoreBean -> {
                any.storeId.toString()
            }
            is SearchResponse.ContentBean -> {
                any.storeId.toString()
            }
            else -> null
        }
        if (storeId != null) {
            // The id was turned into a string above and is parsed back to Int for startThis.
            MerchantUpdateActivity.startThis(mContext, storeId.toInt())
        }
    }
}
