/*
 * First page of the UNI02 joining flow. It shows the service terms from a bundled HTML asset in a
 * WebView, and it opens the next page, UNI02_2_Activity, only while the agreement checkbox is
 * ticked. The toolbar's left area closes the page.
 */
package com.bralavan.warehouse.ui.mine.settlein.uni02.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.utils.DkToastUtils;

public class UNI02_1_Activity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.nestedscroll_view)
    NestedScrollView nestedscrollView;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.ll_checkbox)
    LinearLayout llCheckbox;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.cd_commit)
    CardView cdCommit;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_1;
    }

    /**
     * The page makes no presenter-driven requests, so it returns no presenter.
     */
    @Override
    public BasePresenter<?> setPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Sets the toolbar styling and the centered title before the terms are loaded.
        setTitleBlue();
        tvToolbarCenter.setText("入驻UNI02");
        toolbar.setBackgroundColor(getResources().getColor(R.color.main_color2));
        loadChengNuoShu();
    }

    @OnClick({R.id.ll_toolbar_left, R.id.cd_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.cd_commit:
                // The commit button is gated on the checkbox. If it is unticked, a toast appears
                // and no navigation happens.
                if (!cbAgree.isChecked()) {
                    DkToastUtils.showToast("请先同意服务条款");
                    return;
                }
                startActivity(new Intent(this,UNI02_2_Activity.class));
                break;
        }
    }

    /**
     * Loads the terms page from the app's assets. JavaScript is enabled for that page, and pinch
     * zoom and the zoom buttons are turned off so the text stays at layout size.
     */
    public void loadChengNuoShu() {
        WebSettings webSettings = webView.getSettings();
        //设置支持javascript
        webSettings.setJavaScriptEnabled(true);
        //禁用缩放
        webSettings.setSupportZoom(false);
        //隐藏缩放工具
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webView.loadUrl("file:///android_asset/uni02.html");
    }

}
