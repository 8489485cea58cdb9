/*
 * Loads the URL from its arguments into a WebView with a progress bar, and lets the host step back
 * through the page history. newInstance stores the URL under KEY_URL and init reads it back, so a
 * fragment created without arguments stays blank. The WebView is stopped and destroyed together
 * with the fragment's view.
 */
package com.bralavan.warehouse.ui.web;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseFragment;

/**
 * A plain web page (games, sign-in, contract preview) in a WebView, with a load progress bar.
 */
public class PlayFragment extends BaseFragment {
    public static final String KEY_URL = "key_url";
    private ProgressBar mProgressBar;
    private WebView mWebView;

    public static PlayFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        PlayFragment fragment = new PlayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_play;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mProgressBar = getInflate().findViewById(R.id.mProgressBar);
        mWebView = getInflate().findViewById(R.id.mWebView);
        Bundle arguments = getArguments();
        // Without arguments the WebView is found but never configured or loaded.
        if (arguments == null) return;
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Links open inside this page.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides. Any lower value shows the bar at that value, e.g. 40 fills
                // 40 of the bar's default maximum of 100.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.loadUrl("" + arguments.getString(KEY_URL));
    }

    /**
     * Steps back in the page history; false when there is none left.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // mWebView is null until init runs, so an early back press returns false and the host
        // handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Stopping and destroying the WebView here ends any loading page along with the view.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroyView();
    }
}
