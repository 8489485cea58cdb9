/*
 * Builds one RecyclerView whose header holds the banner, the fixed entry grid, the tool grid, the
 * notice switcher and the category labels, with the chosen category's goods in a two-column grid
 * below. init wires the views, then loadAll sends four independent requests. The label request,
 * whether it succeeds or fails, goes on to load the first goods page, so the goods follow the
 * settled category. mCategoryId, page and isLoading are shared by label taps, load-more and
 * loadGoods, and each goods answer is checked against them before it is applied. The cart badge is
 * refetched each time the fragment is resumed or shown while visible.
 */
package com.bralavan.warehouse.ui.main.home

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tbruyelle.rxpermissions2.RxPermissions
import com.bralavan.warehouse.R
import com.bralavan.warehouse.base.BaseFragment
import com.bralavan.warehouse.base.BasePresenter
import com.bralavan.warehouse.bean.ArticlesListBean
import com.bralavan.warehouse.bean.HomeBanner
import com.bralavan.warehouse.bean.HomeTabData
import com.bralavan.warehouse.bean.SpecialResponse
import com.bralavan.warehouse.bean.updatebean.BaseUpdateDataBean
import com.bralavan.warehouse.bean.updatebean.Home3DataBean
import com.bralavan.warehouse.bean.updatebean.HomeLabelBean
import com.bralavan.warehouse.bean.updatebean.HomeSelectionInfo
import com.bralavan.warehouse.bean.updatebean.ToolsBean
import com.bralavan.warehouse.net.RetrofitHelper
import com.bralavan.warehouse.subscriber.MyNewListener
import com.bralavan.warehouse.subscriber.MyNewSubscriber
import com.bralavan.warehouse.ui.customhouse.CustomHouseActivity
import com.bralavan.warehouse.ui.main.ScanCodeActivity
import com.bralavan.warehouse.ui.main.featuredarticles.activity.ArticlesActivity
import com.bralavan.warehouse.ui.main.featuredarticles.activity.ArticlesWebActivity
import com.bralavan.warehouse.ui.main.furniture.FurnitureActivity
import com.bralavan.warehouse.ui.main.sec_kill.SecKillListActivity
import com.bralavan.warehouse.ui.main.sign.SignActivity
import com.bralavan.warehouse.ui.news.NewsActivity
import com.bralavan.warehouse.ui.search.SearchActivity
import com.bralavan.warehouse.ui.web.WebActivity
import com.bralavan.warehouse.utils.DataUtils
import com.bralavan.warehouse.utils.DkToastUtils
import com.bralavan.warehouse.utils.IntentActivityUtils
import com.bralavan.warehouse.utils.NumberUtils
import com.bralavan.warehouse.utils.glide.GlideUtils
import com.bralavan.warehouse.utils.glide.ImageResourceViewHolder
import com.bralavan.warehouse.view.TextSwitchView
import com.bralavan.warehouse.view.bottombar.BottomBarLayout
import com.zhpan.bannerview.BannerViewPager

/**
 * Home tab: search and scan, the banner, fixed entries, the user's tools, a rotating notice line
 * and the paged selection goods of the chosen category. Pull to refresh reloads everything.
 */
class HomeFragment : BaseFragment() {
    private val mGoodsAdapter = SelectionAdapter()
    private val mLabelAdapter = LabelAdapter()
    private val mToolAdapter = ToolAdapter()
    private val mTabAdapter = HomeTabAdapter()
    /**
     * Inflated in initView and attached as the goods adapter's header, so every header view is
     * found through it rather than through the root.
     */
    private lateinit var mHeader: View
    private lateinit var mBanner: BannerViewPager<SpecialResponse.ItemTypeAd, ImageResourceViewHolder>
    private lateinit var mNotice: TextSwitchView
    private lateinit var mRefresh: SwipeRefreshLayout

    /** 0 until the categories arrive; then the chosen category's id. */
    private var mCategoryId = 0
    /**
     * 1-based page of the newest goods request. It is raised before a load-more request and
     * lowered again when that page fails.
     */
    private var page = 1
    private val pageSize = 20
    /**
     * Set when a goods request starts. Only an answer that still matches the current category and
     * page clears it, and while it is set load-more sends nothing.
     */
    private var isLoading = false

    override fun setLayout(): Int {
        return R.layout.fragment_home
    }

    /**
     * initView has to run before loadAll, because the request callbacks use the header, banner,
     * notice switcher and adapters it sets up.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        loadAll()
    }

    private fun initView() {
        // requireView throws if the fragment has no view yet, so init must run after the view
        // exists.
        val root = requireView()
        root.findViewById<View>(R.id.tvHomeSearch).setOnClickListener {
            startActivity(Intent(mContext, SearchActivity::class.java))
        }
        root.findViewById<View>(R.id.ivHomeScan).setOnClickListener { toScan() }
        mRefresh = root.findViewById(R.id.refreshHome)
        // Refresh reloads all four sources. The spinner stops only when a matching goods answer
        // arrives, since loadGoods' callbacks are the only place that clears it.
        mRefresh.setOnRefreshListener { loadAll() }

        // Inflated without a parent, because the goods adapter attaches it as its header.
        mHeader = LayoutInflater.from(mContext).inflate(R.layout.fragment_home_header, null, false)
        initBanner()
        initTabs()

        val rvTool = mHeader.findViewById<RecyclerView>(R.id.rvHomeTool)
        rvTool.layoutManager = GridLayoutManager(mContext, 5)
        rvTool.adapter = mToolAdapter
        // A tool is routed by its linkType and linkData through the same IntentActivityUtils call
        // the banner uses.
        mToolAdapter.setOnItemClickListener { adapter, _, position ->
            val tool = adapter.getItem(position) as ToolsBean? ?: return@setOnItemClickListener
            IntentActivityUtils.BannerOrSpecialIntentManage(requireActivity(), tool.linkType, tool.linkData)
        }

        mNotice = mHeader.findViewById(R.id.tsHomeNotice)
        // A null article id from the switcher opens nothing.
        mNotice.setOnclickInterface { articleId ->
            if (articleId != null) ArticlesWebActivity.startThis(mContext, articleId)
        }
        mHeader.findViewById<View>(R.id.tvHomeNoticeMore).setOnClickListener {
            ArticlesActivity.startThis(requireActivity(), NOTICE_CATEGORY)
        }

        val rvLabel = mHeader.findViewById<RecyclerView>(R.id.rvHomeLabel)
        rvLabel.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        rvLabel.adapter = mLabelAdapter
        mLabelAdapter.setOnItemClickListener { adapter, _, position ->
            val label = adapter.getItem(position) as HomeLabelBean? ?: return@setOnItemClickListener
            val id = label.id ?: return@setOnItemClickListener
            // Tapping the already chosen label sends no request, so the same first page is not
            // loaded twice.
            if (id == mCategoryId) return@setOnItemClickListener
            mCategoryId = id
            // Redraws every label so LabelAdapter moves the red bold style to the new mCategoryId.
            mLabelAdapter.notifyDataSetChanged()
            // Going back to page 1 makes loadGoods replace the list instead of appending. Any
            // answer still pending for the old category or page then fails loadGoods' check and is
            // dropped.
            page = 1
            loadGoods()
        }

        val rvHome = root.findViewById<RecyclerView>(R.id.rvHome)
        // Set before the adapter, so the adapter gives the header and footers the full width.
        rvHome.layoutManager = GridLayoutManager(mContext, 2)
        rvHome.adapter = mGoodsAdapter
        mGoodsAdapter.addHeaderView(mHeader)
        // Skipped while a request is in flight, so one fetch never advances page twice.
        mGoodsAdapter.setOnLoadMoreListener({
            if (!isLoading) {
                page++
                loadGoods()
            }
        }, rvHome)
        mGoodsAdapter.setOnItemClickListener { adapter, _, position ->
            val goods = adapter.getItem(position) as HomeSelectionInfo? ?: return@setOnItemClickListener
            // Goods without a commonId open nothing.
            goods.commonId?.let { WebActivity.startCommonIdThis(mContext, it) }
        }
    }

    private fun initBanner() {
        mBanner = mHeader.findViewById(R.id.bannerHome)
        // Pages auto-advance every 5000 ms. A tap reads the ad from mBanner.list, so the position
        // indexes the list given to the last create call.
        mBanner.setHolderCreator { ImageResourceViewHolder(3) }
            .setOnPageClickListener { position ->
                val ad = mBanner.list[position]
                IntentActivityUtils.BannerOrSpecialIntentManage(requireActivity(), ad.type, ad.data)
            }
            .setIndicatorColor(Color.WHITE, Color.RED)
            .setInterval(5000)
    }

    private fun initTabs() {
        val rvTab = mHeader.findViewById<RecyclerView>(R.id.rvHomeTab)
        rvTab.layoutManager = GridLayoutManager(mContext, 4)
        rvTab.adapter = mTabAdapter
        // The click handler matches on these label strings, so a renamed label with no matching
        // when branch becomes an entry that does nothing.
        mTabAdapter.setNewData(arrayListOf(
            HomeTabData("分类", R.mipmap.shop_inner1),
            HomeTabData("秒杀", R.mipmap.ic_home_tab_seckill),
            HomeTabData("签到", R.mipmap.ic_home_tab_sign),
            HomeTabData("家居云仓", R.mipmap.shop_inner5),
            HomeTabData("家居资讯", R.mipmap.ic_home_tab_news),
            HomeTabData("全屋定制", R.mipmap.ic_home_tab_custom),
            HomeTabData("精选文章", R.mipmap.ic_home_tab_article),
            HomeTabData("扫一扫", R.mipmap.ic_home_scan)))
        mTabAdapter.setOnItemClickListener { adapter, _, position ->
            val tab = adapter.getItem(position) as HomeTabData? ?: return@setOnItemClickListener
            // An unmatched label does nothing, and the sign-in entry opens only when
            // DataUtils.checkLogin returns true.
            when (tab.str) {
                "分类" -> CategoryActivity.startThis(requireActivity())
                "秒杀" -> SecKillListActivity.startThis(mContext)
                "签到" -> if (DataUtils.checkLogin(requireActivity(), true)) SignActivity.startThis(requireActivity())
                "家居云仓" -> startActivity(Intent(mContext, FurnitureActivity::class.java))
                "家居资讯" -> NewsActivity.startThis(requireActivity())
                "全屋定制" -> CustomHouseActivity.startThis(requireActivity())
                "精选文章" -> ArticlesActivity.startThis(requireActivity(), ARTICLE_CATEGORY)
                "扫一扫" -> toScan()
            }
        }
    }

    private fun toScan() {
        // Asks for the camera on every tap; the scanner opens only when the permission result is
        // granted, and a refusal just shows a toast.
        RxPermissions(requireActivity()).request(Manifest.permission.CAMERA).subscribe { granted ->
            if (granted) ScanCodeActivity.startThis(mContext) else DkToastUtils.showToast("请开启相机权限")
        }
    }

    /**
     * The four requests run with no ordering between their answers; only getLabels leads on to the
     * goods list.
     */
    private fun loadAll() {
        getBanner()
        getTools()
        getNotice()
        getLabels()
    }

    private fun getBanner() {
        RetrofitHelper.getInstance().apiService.getAdvertising().compose(BasePresenter.getTransformer())
            .subscribe(MyNewSubscriber(mContext, false, object : MyNewListener<BaseUpdateDataBean<HomeBanner>>() {
                override fun onComplete(data: BaseUpdateDataBean<HomeBanner>) {
                    // A failed or empty answer hides the banner but still calls create with an
                    // empty list, so the pages of an earlier answer are replaced.
                    val list = if (data.success == true) data.data?.banner else null
                    mBanner.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
                    mBanner.create(list ?: emptyList())
                }
            }))
    }

    private fun getTools() {
        RetrofitHelper.getInstance().apiService.getHome3().compose(BasePresenter.getTransformer())
            .subscribe(MyNewSubscriber(mContext, false, object : MyNewListener<BaseUpdateDataBean<Home3DataBean>>() {
                override fun onComplete(data: BaseUpdateDataBean<Home3DataBean>) {
                    // A failed answer leaves the earlier tools and badge as they were.
                    if (data.success != true || data.data == null) return
                    val tools = data.data.userToolList ?: emptyList()
                    mToolAdapter.setNewData(tools)
                    mHeader.findViewById<View>(R.id.rvHomeTool).visibility = if (tools.isEmpty()) View.GONE else View.VISIBLE
                    // The home data may also carry the cart count, which updates the badge only
                    // when present.
                    data.data.cartCount?.let { setCartBadge(it) }
                }
            }))
    }

    /** Cart count as the badge of the cart tab (position 3) of MainActivity's bottom bar. */
    private fun getCartNum() {
        // When not logged in, no request is sent and the badge keeps its current value.
        if (!DataUtils.checkLogin(mContext, false)) return
        RetrofitHelper.getInstance().apiService.getHome3ShopCartNum().compose(BasePresenter.getTransformer())
            .subscribe(MyNewSubscriber(mContext, false, object : MyNewListener<BaseUpdateDataBean<Int>>() {
                override fun onComplete(data: BaseUpdateDataBean<Int>) {
                    // A successful answer with no number sets the badge count to 0.
                    if (data.success == true) setCartBadge(data.data ?: 0)
                }
            }))
    }

    private fun setCartBadge(count: Int) {
        // Does nothing when the fragment is detached or the activity has no such bottom bar.
        activity?.findViewById<BottomBarLayout>(R.id.mBottomBarLayout)?.setUnread(3, count)
    }

    private fun getNotice() {
        // Requests page 1 of the notice category with 10 items.
        RetrofitHelper.getInstance().apiService.getFeaturedArticlesList(NOTICE_CATEGORY, 1, 10)
            .compose(BasePresenter.getTransformer())
            .subscribe(MyNewSubscriber(mContext, false, object : MyNewListener<ArticlesListBean>() {
                override fun onComplete(bean: ArticlesListBean) {
                    val list = if (bean.code == 200) bean.body?.page?.list else null
                    if (list.isNullOrEmpty()) {
                        // An empty or failed answer hides the notice row only if nothing has been
                        // shown yet; otherwise the earlier notices stay.
                        if (mNotice.resourcesData == null) mHeader.findViewById<View>(R.id.llHomeNotice).visibility = View.GONE
                        return
                    }
                    // The switcher keeps its index, so a shorter list than the shown one is not taken.
                    val old = mNotice.resourcesData
                    // Example: with 10 notices showing, a refresh returning 6 is ignored, while
                    // one returning 10 or more replaces them.
                    if (old != null && list.size < old.size) return
                    mHeader.findViewById<View>(R.id.llHomeNotice).visibility = View.VISIBLE
                    mNotice.clean()
                    mNotice.setResources(list)
                    mNotice.setTextStillTime(3000)
                }
            }))
    }

    private fun getLabels() {
        RetrofitHelper.getInstance().apiService.getHome3SelectionCategory().compose(BasePresenter.getTransformer())
            .subscribe(MyNewSubscriber(mContext, false, object : MyNewListener<BaseUpdateDataBean<ArrayList<HomeLabelBean>>>() {
                override fun onComplete(data: BaseUpdateDataBean<ArrayList<HomeLabelBean>>) {
                    val labels = if (data.success == true) data.data ?: ArrayList() else ArrayList()
                    // Keeps the chosen category across refreshes while it is still offered;
                    // otherwise, as on the first load when mCategoryId is 0, the first label is
                    // chosen. Example: chosen 7, new labels 3 and 5, so 3 is chosen. An empty list
                    // leaves mCategoryId unchanged.
                    if (labels.isNotEmpty() && labels.none { it.id == mCategoryId }) {
                        mCategoryId = labels[0].id ?: 0
                    }
                    // mCategoryId is settled before the new data is set, so the highlight is drawn
                    // for the right label.
                    mLabelAdapter.setNewData(labels)
                    mHeader.findViewById<View>(R.id.rvHomeLabel).visibility = if (labels.isEmpty()) View.GONE else View.VISIBLE
                    // Returning to page 1 replaces the goods list and turns any pending goods
                    // answer stale.
                    page = 1
                    loadGoods()
                }

                // Goods still load when the labels fail, using the current category, 0 on a first
                // load, so the refresh spinner is still stopped by loadGoods.
                override fun onError(e: Throwable) {
                    page = 1
                    loadGoods()
                }
            }))
    }

    private fun loadGoods() {
        // The category and page are captured at send time; both callbacks compare them with the
        // fields to drop answers that a label tap, refresh or later page has overtaken.
        isLoading = true
        val categoryId = mCategoryId
        val requestPage = page
        RetrofitHelper.getInstance().apiService.getHome3SelectionInfo(requestPage, pageSize, categoryId)
            .compose(BasePresenter.getTransformer())
            .subscribe(MyNewSubscriber(mContext, false, object : MyNewListener<BaseUpdateDataBean<ArrayList<HomeSelectionInfo>>>() {
                override fun onComplete(data: BaseUpdateDataBean<ArrayList<HomeSelectionInfo>>) {
                    // An answer for a category or page no longer shown is dropped.
                    if (categoryId != mCategoryId || requestPage != page) return
                    isLoading = false
                    mRefresh.isRefreshing = false
                    // A rejected page is rolled back so the next load-more asks for it again; a
                    // failed page 1 stays at 1.
                    if (data.success != true) {
                        DkToastUtils.showToast(data.message)
                        if (requestPage > 1) page--
                        mGoodsAdapter.loadMoreFail()
                        return
                    }
                    val list = data.data ?: ArrayList()
                    if (requestPage == 1) mGoodsAdapter.setNewData(list) else mGoodsAdapter.addData(list)
                    // A short page ends paging. With pageSize 20, a page of 20 allows another
                    // load-more, while a page of 13 shows the end footer.
                    if (list.size < pageSize) mGoodsAdapter.loadMoreEnd() else mGoodsAdapter.loadMoreComplete()
                    // The empty hint lives in the header and follows the whole list, not just this
                    // page.
                    mHeader.findViewById<View>(R.id.tvHomeGoodsEmpty).visibility =
                        if (mGoodsAdapter.data.isEmpty()) View.VISIBLE else View.GONE
                }

                override fun onError(e: Throwable) {
                    // Same staleness check as onComplete, so an outdated failure neither rolls
                    // back page nor clears isLoading.
                    if (categoryId != mCategoryId || requestPage != page) return
                    isLoading = false
                    mRefresh.isRefreshing = false
                    if (requestPage > 1) page--
                    mGoodsAdapter.loadMoreFail()
                }
            }))
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs while the fragment is hidden, so only the visible tab fetches the
        // count; onHiddenChanged covers being shown again.
        if (!isHidden) getCartNum()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) getCartNum()
    }

    override fun onDestroyView() {
        // mNotice is set in initView; the check covers a view destroyed before init ran.
        if (::mNotice.isInitialized) mNotice.clean()
        super.onDestroyView()
    }

    /**
     * Inner classes, so convert can read the fragment's state; ToolAdapter falls back to
     * ic_default_img while or when the icon cannot be loaded.
     */
    private inner class ToolAdapter : BaseQuickAdapter<ToolsBean, BaseViewHolder>(R.layout.item_home_tool) {
        override fun convert(helper: BaseViewHolder, item: ToolsBean) {
            helper.setText(R.id.tvTool, item.toolName)
            GlideUtils.setImageWithUrl(mContext, item.toolIcon, helper.getView<ImageView>(R.id.ivTool), R.mipmap.ic_default_img)
        }
    }

    /**
     * The label whose id equals mCategoryId is drawn red and bold, and every other label plain
     * dark grey.
     */
    private inner class LabelAdapter : BaseQuickAdapter<HomeLabelBean, BaseViewHolder>(R.layout.item_home_label) {
        override fun convert(helper: BaseViewHolder, item: HomeLabelBean) {
            val checked = item.id == mCategoryId
            helper.setText(R.id.tvHomeLabel, item.name)
                .setTextColor(R.id.tvHomeLabel, if (checked) Color.parseColor("#D51818") else Color.parseColor("#333333"))
            helper.getView<TextView>(R.id.tvHomeLabel).paint.isFakeBoldText = checked
        }
    }

    private inner class SelectionAdapter : BaseQuickAdapter<HomeSelectionInfo, BaseViewHolder>(R.layout.item_home_selection) {
        override fun convert(helper: BaseViewHolder, item: HomeSelectionInfo) {
            // A missing price or green value is shown as 0 through NumberUtils, and a missing sale
            // count as 0.
            helper.setText(R.id.tvGoodsName, item.goodsName)
                .setText(R.id.tvGoodsPrice, "¥" + NumberUtils.getTwoNumStr2(item.goodsPrice ?: 0.0))
                .setText(R.id.tvGoodsV, String.format("%sV", NumberUtils.getTwoNumStr2(item.greenValue ?: 0.0)))
                .setText(R.id.tvGoodsSale, String.format("已售%d", item.goodsSaleNum ?: 0))
            GlideUtils.setImageWithUrl(mContext, item.imageUrl, helper.getView<ImageView>(R.id.ivGoods), R.mipmap.ic_default_img)
        }
    }

    companion object {
        /** Article category of the notices (ArticlesActivity's default). */
        private const val NOTICE_CATEGORY = 23
        /** Article category of the featured articles (HomeUpdateDataBean.categry19). */
        private const val ARTICLE_CATEGORY = 19

        /**
         * Creates the fragment with no arguments; everything it shows comes from its own requests.
         */
        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
