/*
 * Shows a paged list of announcements for one category, fetched from the API service into a
 * RecyclerView inside a pull-to-refresh layout. init reads the category from the launching Intent,
 * builds the adapter and listeners, then requests page 1. Pull-to-refresh resets the shared page
 * counter to 1, and load-more increments it. Each response either replaces or appends the
 * adapter's data, depending on that counter. Tapping an item opens that article by its id, and the
 * toolbar's left area closes the screen.
 */
package com.bralavan.warehouse.ui.main.featuredarticles.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.ArticlesListBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.main.home.FeaturedArticlesAdapter;

import java.util.ArrayList;

public class ArticlesActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_fearured)
    RecyclerView rvFearured;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;

    /**
     * Created in initRecyclerView. The response callback uses it, so initRecyclerView must run
     * before the first fetch.
     */
    private FeaturedArticlesAdapter mArticlesAdapter = null;


    /**
     * 1-based page number sent with every request. On page 1 the response replaces the list; on
     * any other page it is appended.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * Intent extra key shared by startThis and init; both must use it for the category to arrive.
     */
    private static final String DefaultID = "categoryId";
    private int categoryId = -1;

    public static void startThis(Activity activity, int categoryId) {
        Intent intent = new Intent(activity, ArticlesActivity.class);
        intent.putExtra(DefaultID, categoryId);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_featured_articles;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.blue_bg2));
        tvToolbarCenter.setText("公告列表");
        tvToolbarCenter.setTextColor(ContextCompat.getColor(this, R.color.white));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_white);


        // Falls back to 23 when the launching Intent carries no category extra.
        categoryId = getIntent().getIntExtra(DefaultID, 23);

        // Order matters: the adapter must exist before the request's callback touches it.
        initRecyclerView();
        getFeaturedArticlesList();

    }


    @OnClick(R.id.ll_toolbar_left)
    public void onClick() {
        finish();
    }

    /**
     * 获取特色文公告列表
     */
    public void getFeaturedArticlesList() {
        RetrofitHelper.getInstance().getApiService().getFeaturedArticlesList(categoryId, page, pageSize)
                .compose(BasePresenter.<ArticlesListBean>getTransformer())
                .subscribe(new MyNewSubscriber<ArticlesListBean>(this, false, new MyNewListener<ArticlesListBean>() {
                    @Override
                    public void onComplete(ArticlesListBean bean) {
                        // Both indicators are stopped on every response, whichever gesture started
                        // the request, so neither spinner is left running.
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();

                        // On any other code the list, footer and visibility stay as they were, and
                        // page keeps its current value.
                        if (bean.code == 200) {
                            // For example, after two load-mores page is 3 and the new items are
                            // appended. A refresh sets page back to 1, and the whole list is
                            // replaced.
                            if (page == 1) {
                                mArticlesAdapter.setNewData(bean.body.page.list);
                            } else {
                                mArticlesAdapter.addData(bean.body.page.list);
                            }

                            // The footer is set again for each non-empty page; an empty page adds
                            // no footer.
                            if (!bean.body.page.list.isEmpty()) {
                                View footerView = LayoutInflater.from(mContext).inflate(R.layout.goods_list_footer, rvFearured, false);
                                mArticlesAdapter.setFooterView(footerView);
                            }

                            // Hides the whole refresh layout when the adapter holds no articles
                            // after this response.
                            if (mArticlesAdapter.getData().size() > 0) {
                                smartRefresh.setVisibility(View.VISIBLE);
                            } else {
                                smartRefresh.setVisibility(View.GONE);
                            }
                        }
                    }
                }));
    }

    /**
     * 初始化公告列表
     */
    public void initRecyclerView() {
        rvFearured.setLayoutManager(new LinearLayoutManager(this));
        mArticlesAdapter = new FeaturedArticlesAdapter(new ArrayList());
        rvFearured.setAdapter(mArticlesAdapter);
        // The item is cast to the article bean, so the adapter's data must hold that type.
        mArticlesAdapter.setOnItemClickListener((adapter, view, position) -> {
            ArticlesListBean.BodyBean.PageBean.ArticlesBean articlesBean = (ArticlesListBean.BodyBean.PageBean.ArticlesBean) adapter.getItem(position);
            ArticlesWebActivity.startThis(this, articlesBean.articleId);
        });
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getFeaturedArticlesList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getFeaturedArticlesList();
            }
        });
    }
}
