/*
 * Shows the store's contract: tapping the check-contract text asks the server for the contract PDF
 * link, and a reply with code 200 loads it into the embedded WebView through a PDF viewer page
 * bundled in the app's assets. A click counted as fast by ClickUtil within 500 ms is dropped
 * before any request is made.
 */
package com.bralavan.warehouse.ui.mine.store.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseFragment;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.UNI02ContractBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.utils.ClickUtil;
import com.bralavan.warehouse.utils.DkLogUtils;

/**
 * [合同管理]
 */

public class UNI02HeTongGuanLiFragment extends BaseFragment {

    @BindView(R.id.tv_checkcontract)
    TextView tvCheckcontract;
    @BindView(R.id.cd_contract)
    CardView cdContract;
    @BindView(R.id.webview_contract)
    WebView webviewContract;

    @Override
    protected int setLayout() {
        return R.layout.fragment_uni02_hetongguanli;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }


    /**
     * When ClickUtil.isFastClick(500) reports a fast click the method returns early, so a double
     * tap starts one request rather than two.
     */
    @OnClick(R.id.tv_checkcontract)
    public void onClick() {
        //快速点击
        if (ClickUtil.isFastClick(500)) {
            DkLogUtils.d("TAG", "onClick: 拦截连点");
            return;
        }
        getContractPDF();
    }

    /**
     * 获取合同pdf的链接
     */
    public void getContractPDF() {
        RetrofitHelper.getInstance().getApiService()
                .getUNI02ContractPDF()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(getActivity(), true, new MyNewListener<UNI02ContractBean>() {
                    @Override
                    public void onComplete(UNI02ContractBean uni02ContractBean) {
                        // Only code 200 reaches the viewer; any other code leaves the WebView as
                        // it was.
                        if (uni02ContractBean.code == 200) {
                            showPDF(uni02ContractBean.body);
                        }
                    }
                }));
    }

    /**
     * 展示合同页面
     */
    public void showPDF(String PDFUrl) {
        WebSettings s = webviewContract.getSettings();
        //允许使用js
        s.setJavaScriptEnabled(true);
        //允许加载本地的文件
        s.setAllowFileAccess(true);
        s.setAllowFileAccessFromFileURLs(true);
        s.setAllowUniversalAccessFromFileURLs(true);

        // Uri.encode keeps reserved characters of the link inside the file parameter; for example
        // "a?b=1" becomes "a%3Fb%3D1", which viewer.html receives as one value.
        webviewContract.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + Uri.encode(PDFUrl));
    }
}
