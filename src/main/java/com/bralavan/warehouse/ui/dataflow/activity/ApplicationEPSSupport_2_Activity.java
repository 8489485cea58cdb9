/*
 * Shows an agreement page in a WebView for the application id passed in the launching Intent, and
 * submits that application only once the agreement checkbox is ticked. startThis puts the id into
 * the Intent extras; init copies it into mRequestBody and then builds and loads the agreement URL
 * from it. Tapping next disables the button and posts mRequestBody, and the response either opens
 * a returned URL in an external app or shows the server message in a snackbar.
 * requestFaceRecognition is a separate request that opens H5Activity for a result with the
 * returned authorization URL and flow id.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.ApplicationEPSSupportBody;
import com.bralavan.warehouse.bean.FaceRecognitionBean;
import com.bralavan.warehouse.bean.updatebean.BaseExtDataBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.web.H5Activity;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkSPUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.SnackBarUtil;

public class ApplicationEPSSupport_2_Activity extends BaseActivity {
    /**
     * Extra key written by startThis and read back in init; both sides must use this same constant
     * or init falls back to -1.
     */
    private static final String mESPIdKey = "ESPId";
    /**
     * Created in init; its id is both embedded in the agreement page URL and sent as the
     * submission body, so it must be filled before initWebView runs.
     */
    private ApplicationEPSSupportBody mRequestBody = null;
    /**
     * Body of the last face-recognition response whose code was 200.
     */
    private FaceRecognitionBean.BodyBean mBodyBean;
    @BindView(R.id.ll_main)
    LinearLayout llmain;//根布局，snackbar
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
    androidx.appcompat.widget.Toolbar toolbar;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.ll_checkbox)
    LinearLayout llCheckbox;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.web_view_eps)
    WebView webView;


    /**
     * Puts the id into the Intent under mESPIdKey, logging it first; the new screen reads it back
     * in init.
     */
    public static void startThis(Context context, int ESPId) {
        DkLogUtils.d("ApplicationEPSSupport_2_Activity", ESPId);
        Intent intent = new Intent(context, ApplicationEPSSupport_2_Activity.class);
        intent.putExtra(mESPIdKey, ESPId);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_application_eps_2_support;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Toolbar styling: white background, black centre title (escaped text) and a black back
        // icon.
        setTitleWhite();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("\u7533\u8bf7\u5546\u7fa4\u521b\u4e1a\u6276\u6301");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);


        mRequestBody = new ApplicationEPSSupportBody();
        Intent intent = getIntent();
        // A missing extra yields -1, which then flows unchanged into both the page URL and the
        // request body.
        mRequestBody.id = intent.getIntExtra(mESPIdKey, -1);

        // Runs after the id is assigned because the URL built there reads mRequestBody.id.
        initWebView();

    }


    /**
     * Reached through the debouncing listeners attached in the binding class for the back area and
     * the next button.
     */
    @OnClick({R.id.ll_toolbar_left, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.tv_next:
                if (!cbAgree.isChecked()) {
                    DkToastUtils.showToast("\u8bf7\u5148\u540c\u610f<<V+\u521b\u4e1a\u6276\u6301\u534f\u8bae\u4e66>>");
                    return;
                }
                // Disabled so repeat taps cannot post the application twice; postESPSupport
                // re-enables it when a response arrives.
                tvNext.setEnabled(false);
                tvNext.setBackgroundColor(Color.parseColor("#BACEFE"));
                postESPSupport();
                break;

            default:
                break;
        }
    }

    public void initWebView() {
        // Base comes from the system property warehouse.h5Url, else a fixed default; e.g. id 5
        // gives base + "/newh5/#/hetong?id=5&token=" + the stored token, or an empty token if none
        // is saved. Declared final so the WebViewClient below can capture it.
        final String H5_URL = System.getProperty("warehouse.h5Url", "https://h5.example") + "/newh5/#/hetong?id=" + mRequestBody.id + "&token=" + DkSPUtils.getString("token", "");
        webView.getSettings().setJavaScriptEnabled(true);
        //支持H5本地存储
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setLoadWithOverviewMode(true);
//        设置此属性，可任意比例缩放
        webView.getSettings().setUseWideViewPort(true);

        webView.setWebChromeClient(new WebChromeClient());
        // Returning true cancels every navigation the page attempts, and the agreement URL is
        // reloaded in its place.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 始终停留在协议页面
                webView.loadUrl(H5_URL);
                return true;
            }
        });
        webView.loadUrl(H5_URL);
    }

    /**
     * 请求人脸识别Url
     */
    public void requestFaceRecognition() {
        // Fetches the face-recognition data; on code 200 it keeps the body, starts H5Activity for
        // a result with request code 0 (passing authUrl, flowId, view_file false and checkType 0)
        // and saves flowId in preferences; any other code shows the response msg as a toast.
        RetrofitHelper.getInstance().getApiService()
                .requestFaceRecognition()
                .compose(BasePresenter.<FaceRecognitionBean>getTransformer())
                .subscribe(new MyNewSubscriber(this, new MyNewListener<FaceRecognitionBean>() {
                    @Override
                    public void onComplete(FaceRecognitionBean baseMessageObj) {
                        if (baseMessageObj.code == 200) {
                            mBodyBean = baseMessageObj.body;
                            startActivityForResult(new Intent(ApplicationEPSSupport_2_Activity.this, H5Activity.class)
                                    .putExtra("url", baseMessageObj.body.authUrl)
                                    .putExtra("view_file", false)
                                    .putExtra("checkType", 0)
                                    .putExtra("flowId", baseMessageObj.body.flowId), 0);
                            DkSPUtils.saveString("flowId", baseMessageObj.body.flowId);
                        } else {
                            DkToastUtils.showToast(baseMessageObj.msg);
                        }

                    }
                }));
    }

    /**
     * 保存商圈电商创业扶持申请
     */
    public void postESPSupport() {
        // Posts mRequestBody as the application; the response type carries a success flag, a
        // message and string data.
        RetrofitHelper.getInstance().getApiService()
                .postSettSupportAmtApplyV3(mRequestBody)
                .compose(BasePresenter.<BaseExtDataBean<String, String>>getTransformer())
                .subscribe(new MyNewSubscriber(this, false, new MyNewListener<BaseExtDataBean<String, String>>() {
                    @Override
                    public void onComplete(BaseExtDataBean<String, String> baseMessageObj) {
                        // Restored before branching so both the success and the message path leave
                        // the button usable again.
                        tvNext.setEnabled(true);
                        tvNext.setBackground(mContext.getResources().getDrawable(R.drawable.round_gradient_blue));
                        // Only a successful response with non-empty data counts; that data is
                        // treated as a URL and opened externally, otherwise the server message
                        // appears in a snackbar on the root layout.
                        if (baseMessageObj.getSuccess() && !baseMessageObj.getData().isEmpty()) {
                            toBrowser(baseMessageObj.getData());
                        } else {
                            SnackBarUtil.shortSnackBar(llmain, baseMessageObj.getMessage(), SnackBarUtil.Info).show();
                        }
                    }
                }));
    }

    /**
     * ACTION_VIEW lets whichever installed app handles the URI open it; FLAG_ACTIVITY_NEW_TASK
     * starts it in its own task.
     */
    private void toBrowser(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
