/*
 * Draws a chart by turning AAOptions into JSON with Gson and passing it to a drawChart function in
 * a local HTML page. The first draw request stores the JSON and loads the page. onPageFinished
 * marks the page as loaded and sends the stored JSON, and after that, requests go straight to
 * drawPending. Only the newest JSON waits, so a second request made before loading finishes
 * replaces the first.
 */
package com.bralavan.warehouse.view.AAChartCoreLib.AAChartCreator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bralavan.warehouse.view.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.google.gson.Gson;

/**
 * WebView that draws AAOptions with the app's own page assets/AAChartView.html (a canvas chart).
 */
public class AAChartView extends WebView {
    private static final String PAGE = "file:///android_asset/AAChartView.html";
    private boolean pageLoaded;
    /**
     * Holds the JSON still to be drawn; it is null once it has been sent.
     */
    private String pendingJson;

    public AAChartView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setBackgroundColor(Color.TRANSPARENT);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                pageLoaded = true;
                drawPending();
            }
        });
    }

    public void aa_drawChartWithChartOptions(AAOptions options) {
        pendingJson = new Gson().toJson(options);
        if (pageLoaded) {
            drawPending();
        } else {
            loadUrl(PAGE);
        }
    }

    private void drawPending() {
        if (pendingJson != null) {
            // The JSON object becomes the literal argument of the script call.
            evaluateJavascript("drawChart(" + pendingJson + ")", null);
            pendingJson = null;
        }
    }
}
