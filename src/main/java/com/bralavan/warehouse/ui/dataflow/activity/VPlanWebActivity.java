/*
 * Shows an agreement screen in one of two modes, chosen by the "initType" intent extra. In mode 0
 * it loads a web page carrying the stored login token, and the bottom button submits by requesting
 * a face-recognition session and opening it in H5Activity. Any other value renders the "pdfUrl"
 * extra in a bundled PDF.js viewer, and the button shares that file. init reads both extras once
 * into fields, and onClick reads the same fields later, so the button's label and its action
 * always follow the same mode.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.FaceRecognitionBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.web.H5Activity;
import com.bralavan.warehouse.utils.DkSPUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.ShareFile;

/**
 * V加计划协议书
 */

public class VPlanWebActivity extends BaseActivity {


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
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    //控制初始化0类型，1是 pdf文件
    private int mInitType = -1;
    //PDF地址
    private String mPdfUrl = null;

    @Override
    protected int setLayout() {
        return R.layout.activity_v_plan_web;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvToolbarCenter.setText("V+激励计划协议书");
        tvToolbarCenter.setTextColor(ContextCompat.getColor(this, R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        mPdfUrl = getIntent().getStringExtra("pdfUrl");
        // A missing extra gives -1, which takes the else branch exactly like 1 or any other
        // non-zero value, so only an explicit 0 selects the web agreement.
        mInitType = getIntent().getIntExtra("initType", -1);
        if (mInitType == 0) {
            initWebView();
            tvCommit.setText("递交协议");
        } else {
            tvCommit.setText("分享");
            showPDF(mPdfUrl);
        }
    }


    @OnClick({R.id.ll_toolbar_left, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.tv_commit:
                //类型是0就是递交，否则就是分享
                if (mInitType == 0) {
                    // Submission first asks the server for a face-recognition session; nothing
                    // else happens until that response arrives.
                    requestFaceRecognition();
                } else {
                    // Shares the same mPdfUrl that init passed to showPDF.
                    ShareFile.getInstance().checkPromess(this, mPdfUrl);
                }
                break;
        }
    }

    public void initWebView() {
        // The token is read from shared preferences under the key "token" and is passed to the
        // page as a query parameter after the # route.
        final String token = DkSPUtils.getString("token", null);
        // The base address can be overridden with the warehouse.h5Url system property; without it
        // the built-in default host is used.
        final String H5_URL = System.getProperty("warehouse.h5Url", "https://h5.shop.example") + "/newh5/#/jilijihuaxieyishu?token=" + token;
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(true);
        //向上自适应布局的
        settings.setLoadWithOverviewMode(true);
        // Together with overview mode, the wide viewport lays the page out at its own declared
        // width and then zooms it out to fit the screen.
        settings.setUseWideViewPort(true);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation, including links tapped inside the page, loads in this same
                // WebView; returning true tells WebView that the navigation has been handled here.
                view.loadUrl(url);
                return true;
            }

        });
        webView.loadUrl(H5_URL);
    }


    public void requestFaceRecognition() {
        // The response goes through the shared transformer and a MyNewSubscriber tied to this
        // activity; only onComplete is overridden, so this code handles only the parsed bean.
        RetrofitHelper.getInstance().getApiService().requestFaceRecognition()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, new MyNewListener<FaceRecognitionBean>() {
                    @Override
                    public void onComplete(FaceRecognitionBean bean) {
                        // Only code 200 is read as carrying a body: its authUrl and flowId go to
                        // H5Activity, with view_file false and checkType 1 fixed for this screen.
                        if (bean.code == 200) {
                            Intent intent = new Intent(VPlanWebActivity.this, H5Activity.class)
                                    .putExtra("url", bean.body.authUrl)
                                    .putExtra("view_file", false)
                                    .putExtra("checkType", 1)
                                    .putExtra("flowId", bean.body.flowId);
                            startActivity(intent);
                        } else {
                            // Any other code shows the server's msg as a toast and stays on this
                            // page.
                            DkToastUtils.showToast(bean.msg);
                        }
                    }
                }));
    }

    public void showPDF(String PDFUrl) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        // Uri.encode escapes the whole URL so its own ? and & stay inside the single file
        // parameter; for example ".../a.pdf?x=1&y=2" reaches the viewer whole, instead of y
        // becoming a separate viewer parameter.
        webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + Uri.encode(PDFUrl));
    }
}
