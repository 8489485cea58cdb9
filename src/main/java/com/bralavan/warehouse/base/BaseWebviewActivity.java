/*
 * Hosts an H5 page in a DWebView for subclasses. init finds the web view and the empty-state
 * container from base_activity_webview, then hands off to the subclass's initWebview. showH5 with
 * a path registers the page through the shared DKHybirdManager, and showH5 with only a string
 * refreshes the page already shown. The manager calls back into execute, and onDestroy tears the
 * web view down.
 */
package com.bralavan.warehouse.base;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bralavan.warehouse.BuildConfig;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkToastUtils;

import java.util.HashMap;
import java.util.Map;

import wendu.dsbridge.DKHybirdManager;
import wendu.dsbridge.DKHybridCallback;
import wendu.dsbridge.DWebView;

public abstract class BaseWebviewActivity extends BaseActivity implements DKHybridCallback {

    //创建H5对象
    public DKHybirdManager dkHybirdManager = new DKHybirdManager();

    //获取H5对象
    public DKHybirdManager getDkHybirdManager() {
        return dkHybirdManager;
    }

    //定义H5容器对象
    public DWebView dWebView;

    //空显示布局
    public FrameLayout flEmpty;


    @Override
    protected void init(Bundle savedInstanceState) {
        // Both lookups run before initWebview, so the subclass sees dWebView and flEmpty already
        // set. Any exception is only printed, so the fields after the failing step can stay null.
        try {
            dWebView = (DWebView) findViewById(R.id.webview);
            flEmpty = findViewById(R.id.fl_empty);

            initWebview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //添加H5页面
    public void showH5(String jsonString, String path) {
        Map<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);

        // The payload passed on is nested as {"data": {"jsonString": jsonString}}.
        Map<String, Object> jsonstr = new HashMap<>();
        jsonstr.put("data", map);

        DkLogUtils.i("jsonstr="+map);
        // This is a static call, so it switches debugging for every WebView in the process; with
        // DEBUG false it is turned off.
        DWebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);
        //打开目标H5页面
        dkHybirdManager.addWebView(dWebView, path, jsonstr, this, this);
    }

    //刷新所显示的H5页面
    public void showH5(String jsonString) {
        dkHybirdManager.showWebView(dWebView, jsonString);
    }

    @Override
    public void execute(Object path, Object param) {
        DkToastUtils.showToast(param.toString());
    }

    public abstract void initWebview();

    public DWebView getdWebView() {
        return dWebView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (dWebView != null) {


            // The view is detached from its parent before it is destroyed. Setting the field to
            // null makes a second pass skip this block.
            ViewParent parent = dWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(dWebView);
            }

            dWebView.removeAllViews();
            dWebView.destroy();
            dWebView = null;
        }

    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.base_activity_webview;
    }
}
