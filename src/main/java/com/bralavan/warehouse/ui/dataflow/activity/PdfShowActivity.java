package com.bralavan.warehouse.ui.dataflow.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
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
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkToastUtils;

public class PdfShowActivity extends BaseActivity {

    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView  tvToolbarLeft;

    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;

    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView    ivToolbarRight;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void startThis(Activity context, String url, String title) {
        DkLogUtils.e("url", url);
        DkLogUtils.e("title", title);
        context.startActivity(new Intent(context, PdfShowActivity.class)
                .putExtra("url", url)
                .putExtra("title", title));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_eps_support_agreement_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("协议详情");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        String contract = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        tvToolbarCenter.setText(title);
        showUpdatePdf(contract);
    }

    @OnClick({R.id.ll_toolbar_left})
    public void onClick() {
        finish();
    }

        /**
         * 显示PDF
         */
    public void showPDF(String PDFUrl) {
        WebSettings webSettings = webView.getSettings();
        //设置WebView属性，运行执行js脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
    }

    public void showUpdatePdf(String pdfUrl) {
        DkLogUtils.d("pdf url", pdfUrl);
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);  // 支持缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        webSettings.setJavaScriptEnabled(true);// 设置WebView属性，运行执行js脚本
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);

        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + pdfUrl);
        webView.addJavascriptInterface(this, "android");// pdf未找到,回到原页面自动弹起Toast
    }

    @JavascriptInterface
    public void missPdf() {
        DkToastUtils.showToast("文件未找到");
        finish();
    }
}
