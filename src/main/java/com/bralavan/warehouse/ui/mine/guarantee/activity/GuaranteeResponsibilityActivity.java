/*
 * Loads one guarantee letter, shows it in pdf.js and signs it. init reads the type and member name
 * and starts getPdf. A successful load stores the URL in mPdfUrl, and sign refuses to run until
 * that URL is set. Type "2" uses a separate pair of letter and signing calls and sends the URL
 * back when signing. Any other type signs with ensureStatus "1" on the UNI02 or OMYO endpoint. A
 * 200 reply closes the screen; any other reply shows the server's message or a default.
 */
package com.bralavan.warehouse.ui.mine.guarantee.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.ChooseGuaranteeRequestBody;
import com.bralavan.warehouse.bean.ChooseGuaranteeResultBean;
import com.bralavan.warehouse.bean.GetPDFResuleBean;
import com.bralavan.warehouse.bean.UNI02AgreeSignBean;
import com.bralavan.warehouse.bean.UNI02GetSignPDFBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.utils.ClickUtil;
import com.bralavan.warehouse.utils.DkToastUtils;

import rx.Observable;

/**
 * 担保责任书: shows the guarantee letter (PDF through the bundled pdf.js viewer) and signs it.
 * Extra "type": "0" the guarantor of a UNI02 store, "1" of an OMYO / chain store (both with
 * "memeberName", the store's member: letter from getPDF, signing = ensureStatus "1"); "2" the
 * UNI02 store owner after a change of guarantor (letter from getUNI02SignPDF, agreeUNI02SignPDF).
 */
public class GuaranteeResponsibilityActivity extends BaseActivity {
    ImageView ivToolbarLeft;
    TextView tvToolbarLeft;
    TextView tvToolbarCenter;
    TextView tvToolbarRight;
    ImageView ivToolbarRight;
    Toolbar toolbar;
    WebView pdfWebview;
    TextView tvQianzi;
    CardView cdCommit;
    LinearLayout llToolbarLeft;
    LinearLayout llToolbarRight;

    private String mType;
    private String mMemberName;
    /** URL of the letter shown; sent back when the store owner signs. */
    private String mPdfUrl;

    @Override
    protected int setLayout() {
        return R.layout.activity_guarantee_responsibility;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        toolbar.setBackgroundColor(getResources().getColor(R.color.main_color2));
        tvToolbarCenter.setText("担保责任书");
        tvToolbarCenter.setTextColor(Color.WHITE);
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_white);
        tvQianzi.setText("请阅读以下担保责任书，确认无误后点击提交完成签署");
        // A missing member name stays null and is sent as is when signing.
        mType = getIntent().getStringExtra("type");
        mMemberName = getIntent().getStringExtra("memeberName");
        // Opening without a type falls into the store-owner flow.
        if (mType == null) mType = "2";
        getPdf();
    }

    /**
     * The fast-click guard keeps a double tap on submit from sending two signing requests.
     */
    public void onClick(View view) {
        if (ClickUtil.isFastClick(500)) return;
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.cd_commit:
                sign();
                break;
            default:
        }
    }

    private void getPdf() {
        // Only "2" takes this branch; "0", "1" and any other value load the letter from getPDF.
        if ("2".equals(mType)) {
            RetrofitHelper.getInstance().getApiService().getUNI02SignPDF()
                    .compose(BasePresenter.getTransformer())
                    .subscribe(new MyNewSubscriber<>(this, true, new MyNewListener<UNI02GetSignPDFBean>() {
                        @Override
                        public void onComplete(UNI02GetSignPDFBean bean) {
                            // Here the body itself is the URL, while getPDF wraps it in body.data.
                            if (bean.code == 200) showPDF(bean.body);
                            else if (!TextUtils.isEmpty(bean.msg)) DkToastUtils.showToast(bean.msg);
                        }
                    }));
        } else {
            RetrofitHelper.getInstance().getApiService().getPDF()
                    .compose(BasePresenter.getTransformer())
                    .subscribe(new MyNewSubscriber<>(this, true, new MyNewListener<GetPDFResuleBean>() {
                        @Override
                        public void onComplete(GetPDFResuleBean bean) {
                            if (bean.code == 200 && bean.body != null) showPDF(bean.body.data);
                            else if (!TextUtils.isEmpty(bean.msg)) DkToastUtils.showToast(bean.msg);
                        }
                    }));
        }
    }

    private void showPDF(String url) {
        // An empty URL leaves mPdfUrl unset, so signing stays blocked with the "loading" toast.
        if (TextUtils.isEmpty(url)) return;
        mPdfUrl = url;
        WebSettings s = pdfWebview.getSettings();
        s.setJavaScriptEnabled(true);
        s.setAllowFileAccess(true);
        s.setAllowFileAccessFromFileURLs(true);
        s.setAllowUniversalAccessFromFileURLs(true);
        s.setSupportZoom(true);
        s.setBuiltInZoomControls(true);
        pdfWebview.setWebViewClient(new WebViewClient());
        pdfWebview.addJavascriptInterface(this, "android");
        // The letter's URL is encoded so its own slashes, colons and query characters stay inside
        // the viewer's file parameter; for example, a URL with "?id=1" arrives as one value, not a
        // second viewer parameter.
        pdfWebview.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + Uri.encode(url));
    }

    /** Called by the viewer when the PDF cannot be found. */
    @JavascriptInterface
    public void missPdf() {
        DkToastUtils.showToast("文件未找到");
    }

    private void sign() {
        // Until a letter has loaded, submit only shows a wait message.
        if (TextUtils.isEmpty(mPdfUrl)) {
            DkToastUtils.showToast("担保责任书加载中，请稍候");
            return;
        }
        if ("2".equals(mType)) {
            // This flow sends the letter's URL as proof of what was signed.
            RetrofitHelper.getInstance().getApiService().agreeUNI02SignPDF(mPdfUrl)
                    .compose(BasePresenter.getTransformer())
                    .subscribe(new MyNewSubscriber<>(this, true, new MyNewListener<UNI02AgreeSignBean>() {
                        @Override
                        public void onComplete(UNI02AgreeSignBean bean) {
                            onSigned(bean.code, bean.msg);
                        }
                    }));
            return;
        }
        ChooseGuaranteeRequestBody body = new ChooseGuaranteeRequestBody();
        body.memberName = mMemberName;
        body.ensureStatus = "1";
        // Any type other than "0" (and "2", handled above) goes to the OMYO endpoint.
        Observable<ChooseGuaranteeResultBean> call = "0".equals(mType)
                ? RetrofitHelper.getInstance().getApiService().chooseGuaranteeUNI02(body)
                : RetrofitHelper.getInstance().getApiService().chooseGuaranteeOMYO(body);
        call.compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, true, new MyNewListener<ChooseGuaranteeResultBean>() {
                    @Override
                    public void onComplete(ChooseGuaranteeResultBean bean) {
                        // No message is passed, so a failure here always shows the default "签署失败".
                        onSigned(bean.code, null);
                    }
                }));
    }

    private void onSigned(int code, String msg) {
        if (code == 200) {
            DkToastUtils.showToast("签署成功");
            // Finishing returns to the previous screen; when that is GuaranteeActivity, its
            // onResume reloads the list without the signed request.
            finish();
        } else {
            DkToastUtils.showToast(TextUtils.isEmpty(msg) ? "签署失败" : msg);
        }
    }
}
