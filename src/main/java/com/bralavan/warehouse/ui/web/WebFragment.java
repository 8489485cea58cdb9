/*
 * Hosts a web page inside a fragment. newInstance stores the start URL in the arguments, and init
 * reads it back, wires progress and title callbacks onto the DWebView, and hands the view, the URL
 * and this fragment to a DKHybirdManager. The @JavascriptInterface methods each take a message
 * object and a CompletionHandler, and let the page open native screens such as the cart, a shop,
 * login, order confirmation or a customer chat. The fragment stays registered on the event bus
 * from init until onDestroy, and it releases the web view in onDestroy, after which getUrl returns
 * an empty string.
 */
package com.bralavan.warehouse.ui.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseFragment;
import com.bralavan.warehouse.ui.cart.ShopCartActivity;
import com.bralavan.warehouse.ui.im.IMHelper;
import com.bralavan.warehouse.ui.login.LoginActivity;
import com.bralavan.warehouse.ui.merchant.MerchantUpdateActivity;
import com.bralavan.warehouse.ui.ordercommit.OrderConfirmActivity;
import com.bralavan.warehouse.utils.DkLogUtils;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DKHybirdManager;
import wendu.dsbridge.DKHybridCallback;
import wendu.dsbridge.DWebView;

public class WebFragment extends BaseFragment implements DKHybridCallback {
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.mWebView)
    DWebView mWebView;
    @BindView(R.id.rootView)
    LinearLayout mRootView;
    /**
     * Argument key under which newInstance stores the start URL and init reads it back.
     */
    public static final String KEY_URL = "key_url";
    private String url;

    private String type;

    private String tradeId;

    private DKHybirdManager dkHybirdManager;


    private static final int SDK_PAY_FLAG = 1;
    private final Handler mHandler = new Handler() {

        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    String resultStatus = result.get("resultStatus");
                    break;
                }
                default:
                    break;
            }
        }

    };

    @Override
    public void execute(Object webViewKey, Object result) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ebRegister();
        // Looks the web view up again from the view returned by getInflate(), so the rest of init
        // works with the instance in the inflated layout.
        mWebView = getInflate().findViewById(R.id.mWebView);

        Bundle arguments = getArguments();
        // Without arguments no clients or manager are set up, so no page is loaded.
        if (arguments != null) {
            String url = arguments.getString(KEY_URL);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false makes the WebView load every navigation itself rather than
                    // passing it to another app.
                    return false;
                }
            });
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    try {
                        // requireActivity() throws IllegalStateException once the fragment is
                        // detached, and the catch keeps a late title callback from crashing. The
                        // generic title "React App" is swapped for a fixed product-details title,
                        // and any other title passes through unchanged.
                        if (requireActivity() instanceof WebActivity) {
                            ((WebActivity) requireActivity()).setToolBarTitle("React App".equals(title) ? "商品详情" : title);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The bar is hidden only at 100. For example, 40 shows it at 40 percent, and a
                    // later 100 removes it from the layout.
                    if (newProgress == 100) {
                        mProgressBar.setVisibility(View.GONE);
                    } else {
                        mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setProgress(newProgress);
                    }
                    super.onProgressChanged(view, newProgress);
                }
            });

            dkHybirdManager = new DKHybirdManager();
            // init never calls loadUrl itself, so this call is the only place in this file where
            // the start URL is handed on.
            dkHybirdManager.addWebView(mWebView, url, null, this, this);
            DkLogUtils.e("web url ", url);
        }
    }

    /**
     * Returns the URL currently shown, or "" once cleanWeb has released and nulled the view.
     */
    public String getUrl() {
        if (mWebView != null) {
            return mWebView.getUrl();
        } else {
            return "";
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the event bus before tearing the page down, pairing with the ebRegister
        // call at the start of init.
        ebUnRegister();
        cleanWeb();
        super.onDestroy();
    }

    private void cleanWeb() {
        // Detaches the web view from its parent first, then clears the cache, loads a blank page
        // and destroys it. Nulling the field afterwards makes getUrl fall back to "".
        if (mRootView != null) {
            mRootView.removeAllViews();
        }
        if (mWebView != null) {
            mWebView.clearCache(true);
            mWebView.loadUrl("about:blank");
            mWebView.freeMemory();
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedPayResult(String wxPayResult) {
    }

    @JavascriptInterface
    public void goToShoppingCart(Object msg, CompletionHandler<String> handler) {
        // Opens the cart screen; msg and handler are not read.
        startActivity(new Intent(getActivity(), ShopCartActivity.class));
    }

    @JavascriptInterface
    public void goToShop(Object msg, CompletionHandler<String> handler) {
        // msg must be an Integer store id: the cast unboxes it, and any other type throws
        // ClassCastException.
        int storeId = (int) msg;
        MerchantUpdateActivity.startThis(getActivity(), storeId);
    }

    @JavascriptInterface
    public void login(Object msg, CompletionHandler<String> handler) {
        // Starts login, then finishes the hosting activity so this page leaves the back stack.
        // getActivity is null if the fragment is already detached.
        startActivity(new Intent(getActivity(), LoginActivity.class));
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @JavascriptInterface
    public void goUniUrl(Object msg, CompletionHandler<String> handler) {
        DkLogUtils.e(String.valueOf(msg));
        // msg must be a String URL. The ACTION_VIEW intent in the browsable category has no
        // component or selector, so the system chooses whichever app handles that URI.
        String uniUrl = (String) msg;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        Uri content_url = Uri.parse(uniUrl);
        intent.setData(content_url);
        startActivity(intent);
    }

    @JavascriptInterface
    public void toCustomerService(Object msg, CompletionHandler<String> handler) {
        try {
            // msg is parsed as JSON text, and malformed JSON is only logged. Missing keys give 0
            // for memberId and "" for the other two. The chat is keyed by memberId as a string, so
            // 42 becomes "42".
            JSONObject jsonObject = new JSONObject(String.valueOf(msg));
            int storeId = jsonObject.optInt("memberId");
            String storeName = jsonObject.optString("storeName");
            String goodsInfo = jsonObject.optString("goodsInfo");
            IMHelper.getInstance().startConversiontion(String.valueOf(storeId), storeName, goodsInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void buy(Object msg, CompletionHandler<String> handler) {
        // msg must be non-null here. Its text is parsed as JSON, and the buyData string is
        // forwarded unchanged to OrderConfirmActivity under key_buy_data, or "" when that key is
        // absent.
        String json = msg.toString();
        try {
            JSONObject jsonObject = new JSONObject(json);
            String stepOne = jsonObject.optString("buyData");
            Intent intent = new Intent(requireActivity(), OrderConfirmActivity.class);
            intent.putExtra("key_buy_data", stepOne);
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 支付宝支付
     */
    private void payAliPay(String parms) {
        Runnable payRunnable = () -> {
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the attached context in mContext, a field declared outside this file.
        mContext = context;
    }

    /**
     * The only way shown here to pass the start URL; init reads it back under KEY_URL.
     */
    public static WebFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_web;
    }

    /**
     * Returns true when Back was consumed by stepping back in the page history. Otherwise it
     * returns false, so the caller handles the key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }
}
