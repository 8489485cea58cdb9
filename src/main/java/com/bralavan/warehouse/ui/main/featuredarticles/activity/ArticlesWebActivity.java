/*
 * Shows one featured article inside a WebView and offers to share it. startThis, or any Intent
 * carrying an int under "articleId", opens the screen. init styles the toolbar, reads the id and
 * calls initWebView, which builds the article URL from that id and loads it. The same id is handed
 * on to ArticlesShareActivity when the right toolbar button is tapped and the login check passes.
 */
package com.bralavan.warehouse.ui.main.featuredarticles.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.DkLogUtils;

public class ArticlesWebActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.web_featured)
    WebView webFeatured;
    /**
     * Article id from the launching Intent, or -1 when the extra is absent. It is used both in the
     * page URL and in the share Intent.
     */
    private int mArticleId;

    public static void startThis(Context activity, Integer articleId) {
        Intent intent = new Intent(activity, ArticlesWebActivity.class);
        intent.putExtra("articleId", articleId);
        activity.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        ivToolbarRight.setImageResource(R.mipmap.jinxuanwenzhang_icon_fenxiang);
        // With no extra, the default -1 still goes into the URL as articleId=-1.
        mArticleId = getIntent().getIntExtra("articleId", -1);
        initWebView();
    }

    @OnClick({R.id.ll_toolbar_left, R.id.ll_toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.ll_toolbar_right:
                // checkLogin decides whether to continue. When it returns false, the share screen
                // is not opened.
                if (!DataUtils.checkLogin(mContext, true)) {
                    return;
                }
                // Passes the id under the same key this activity reads, so the share screen gets
                // the article shown here.
                startActivity(new Intent(this, ArticlesShareActivity.class).putExtra("articleId", mArticleId));
                break;
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_featured_articles_web;
    }

    public void initWebView() {
        WebSettings webSettings = webFeatured.getSettings();

        //支持js
        webSettings.setJavaScriptEnabled(true);
        //设置是否允许DOM存储
        webSettings.setDomStorageEnabled(true);
        //不使用缓存，每次都从网络加载
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 支持多视图窗口
        webSettings.setSupportMultipleWindows(true);
        // Wide viewport together with overview mode lets the page use its own viewport width and
        // start zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        //页面缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        //启用webview访问文件数据
        webSettings.setAllowFileAccess(true);
        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webFeatured.setWebChromeClient(new WebChromeClient());

        // the system property warehouse.h5Url replaces the H5 host
        String artUrl = System.getProperty("warehouse.h5Url", "http://h5.example") + "/newh5/#/news/details?articleId=" + mArticleId + "&from=app";
        DkLogUtils.e("arturl",artUrl);
        // Returning true from shouldOverrideUrlLoading cancels each navigation the page starts and
        // reloads the article URL instead. Links inside the page therefore never lead away from
        // the article.
        webFeatured.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                //拦截跳转时重新加载文章页
                webFeatured.loadUrl(artUrl);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("精选文章加载完成", "onPageFinished: " + url);
            }
        });
        webFeatured.loadUrl(artUrl);
    }

}
