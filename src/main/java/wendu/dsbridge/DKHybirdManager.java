/*
 * Keeps a registry of DWebView pages keyed by the address or template they loaded, lets native
 * code call named JS handlers on them, and hands each handler's Integer result to one shared
 * callback. addWebView must run before call(key, ...), because it creates the map and sets the
 * callback.
 */
package wendu.dsbridge;

import java.util.HashMap;
import java.util.Map;

public class DKHybirdManager {

    Map<String, DWebView> webViewMap;   //保存所有的webview，key 为加载的地址
    /**
     * Shared by every registered view, and replaced on each addWebView call.
     */
    DKHybridCallback callback;//H5 返回结果后回调给调用方

    public void addWebView(DWebView webView, String key, Map<String, Object> params, Object osCalljs, DKHybridCallback callback) {

        webView.addJavascriptObject(osCalljs, null);//需要用dw类型的网页
        // Any key with null params is loaded as a URL, so the http check changes nothing. Only
        // non-null params take the render path.
        if (key.startsWith("http") && params == null) {
            webView.loadUrl(key);//网址
        } else if (params == null) {
            webView.loadUrl(key);
        } else {
            webView.loadUrlWithRender(key, params);
        }

        if (webViewMap == null) {
            webViewMap = new HashMap<>();
        }

        // A repeated key replaces the earlier view.
        webViewMap.put(key, webView);
        this.callback = callback;
    }

    public void showWebView(DWebView webView, String datahtml) {
        webView.loadDataWithBaseURL(null, datahtml, "text/html", "utf-8", null);
        //加载内容到html中
    }

    //本地调用h5     调用的是哪一个(key) 本地调用h5哪个方法(funcName)  给h5传递的数据是什么(params)
    public void call(final String key, String funcName, Object[] params) {
        // Unknown keys are skipped without notice.
        DWebView webView = webViewMap.get(key);
        if (webView != null) {
            //调用JS函数 funcName，JS返回结果后回调onValue(Integer)
            webView.callHandler(funcName, params, new OnReturnValue<Integer>() {//Integer：js返回给java的数据的格式
                @Override
                public void onValue(Integer retValue) {
                    callback.execute(key, retValue);//js返回给java的数据
                }
            });

        }
    }


    public void call(DWebView webView, String funcName, Object[] params) {
        if (webView!=null) {
            // The return value is discarded, and this overload bypasses both the registry and the
            // callback.
            webView.callHandler(funcName, params, new OnReturnValue<Integer>() {
                @Override
                public void onValue(Integer retValue) {

                }
            });
        }
    }
}
