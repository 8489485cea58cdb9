/*
 * Hosts a WebView that either shows a PDF through a bundled viewer page or runs a face-recognition
 * page for a flow. init reads the intent extras into the fields that leave() and
 * checkFaceRecognition() use later, so the mode chosen at start decides what leaving does. The
 * toolbar back button and the hardware back key both go through leave(). leave() either just
 * finishes or first asks the server for the verdict, choosing the check by checkType, and sets the
 * result before finishing.
 */
package com.bralavan.warehouse.ui.web;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.CheckFaceRecognitionBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.dataflow.activity.ApplicationEPSSupport_3_Activity;
import com.bralavan.warehouse.utils.DkToastUtils;

import rx.Observable;

/**
 * Face-recognition H5 page (extras "url", "flowId", "checkType": 0 start-up support, 1 V+ plan),
 * or a PDF when "view_file" is true. Leaving a recognition page asks the server whether the flow
 * passed: on success the result is RESULT_OK, and for start-up support the last application step
 * follows.
 */
public class H5Activity extends BaseActivity {
    private WebView webView;

    /**
     * Set once in init from the intent, defaulting to false; true makes leave() finish without any
     * server check.
     */
    private boolean mViewFile;
    /**
     * 1 picks the V+ plan check and any other value picks the start-up support check. Only 0 also
     * opens the next application step, so a value of 2 is checked like 0 but opens nothing after
     * success.
     */
    private int mCheckType;
    /**
     * Null or empty means there is no flow to check, so leaving just finishes.
     */
    private String mFlowId;

    @Override
    protected int setLayout() {
        return R.layout.activity_h5;
    }

    @Override
    public BasePresenter<?> setPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvToolbarCenter = findViewById(R.id.tv_toolbar_center);
        ImageView ivToolbarLeft = findViewById(R.id.iv_toolbar_left);
        webView = findViewById(R.id.web_view);
        // The toolbar back button shares leave() with the back key, so both paths run the same
        // check.
        findViewById(R.id.ll_toolbar_left).setOnClickListener(v -> leave());
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        tvToolbarCenter.setTextColor(ContextCompat.getColor(this, R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        mViewFile = intent.getBooleanExtra("view_file", false);
        mCheckType = intent.getIntExtra("checkType", 0);
        mFlowId = intent.getStringExtra("flowId");

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // In PDF mode the asset viewer page gets url as its file query parameter. The file-access
        // settings let the viewer read it, and the early return skips the recognition clients.
        if (mViewFile) {
            tvToolbarCenter.setText("查看文件");
            settings.setAllowFileAccess(true);
            settings.setAllowFileAccessFromFileURLs(true);
            settings.setAllowUniversalAccessFromFileURLs(true);
            webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + url);
            return;
        }
        tvToolbarCenter.setText("人脸识别");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // The recognition page films the face, so the page's camera request is granted.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                request.grant(request.getResources());
            }
        });
        webView.loadUrl("" + url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and the page's own history is never walked, so every exit goes
        // through leave().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            leave();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void leave() {
        // PDF viewing and a missing flow id need no check; otherwise the screen stays open until
        // the server answers.
        if (mViewFile || TextUtils.isEmpty(mFlowId)) {
            finish();
        } else {
            checkFaceRecognition();
        }
    }

    public void checkFaceRecognition() {
        // checkType 1 asks the V+ plan endpoint; every other value asks the start-up support
        // endpoint.
        Observable<CheckFaceRecognitionBean> check = mCheckType == 1
                ? RetrofitHelper.getInstance().getApiService().vPlanCheckFaceRecognition(mFlowId)
                : RetrofitHelper.getInstance().getApiService().espCheckFaceRecognition(mFlowId);
        check.compose(BasePresenter.<CheckFaceRecognitionBean>getTransformer())
                .subscribe(new MyNewSubscriber<CheckFaceRecognitionBean>(this, true, new MyNewListener<CheckFaceRecognitionBean>() {
                    @Override
                    public void onComplete(CheckFaceRecognitionBean bean) {
                        // code is a boxed value, so it is null-checked before the comparison, and
                        // only 200 counts as passed. For example, a reply with code 500 and an
                        // empty msg shows the default failure text and returns RESULT_CANCELED.
                        if (bean.code != null && bean.code == 200) {
                            DkToastUtils.showToast("人脸识别成功");
                            setResult(RESULT_OK);
                            if (mCheckType == 0) {
                                // Started before finish(), so the next step opens as this screen
                                // closes.
                                startActivity(new Intent(H5Activity.this, ApplicationEPSSupport_3_Activity.class));
                            }
                        } else {
                            DkToastUtils.showToast(TextUtils.isEmpty(bean.msg) ? "人脸识别未通过" : bean.msg);
                            setResult(RESULT_CANCELED);
                        }
                        // Reached on both outcomes, so the screen closes whatever the verdict.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error closes the screen without setting a result, so the
                        // caller receives the default RESULT_CANCELED.
                        finish();
                    }
                }));
    }
}
