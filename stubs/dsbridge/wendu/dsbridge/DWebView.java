// Stand-in for DSBridge (the app's fork) wendu.dsbridge.DWebView: a WebView with a JavaScript <-> Java bridge.
package wendu.dsbridge;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Objects are injected under their namespace ("android" for the default one). Pages call handlers of
 * the form m(Object arg, CompletionHandler h) through {@code _dsbridge.call("ns.m" or "m", JSON arg,
 * callbackName)}; h.complete(v) then runs {@code window.callbackName(v)}.
 */
public class DWebView extends WebView {
    private static final String DEFAULT_NAME = "android";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Map<String, Object> objects = new HashMap<>();

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        String ns = namespace == null ? "" : namespace;
        objects.put(ns, object);
        addJavascriptInterface(object, ns.isEmpty() ? DEFAULT_NAME : ns);
    }

    /** Runs window.method(args...) in the page and hands its (JSON-decoded) result to handler. */
    @SuppressWarnings("unchecked")
    public <T> void callHandler(String method, Object[] args, final OnReturnValue<T> handler) {
        evaluateJavascript("window." + method + "(" + json(args) + ")", value -> {
            if (handler != null) {
                handler.onValue((T) decode(value));
            }
        });
    }

    /** Loads url (a bare name is a page in assets) with each extra entry as a query parameter (maps as JSON). */
    public void loadUrlWithRender(String url, Map<String, Object> extra) {
        Uri.Builder builder = Uri.parse(url.contains("://") ? url : "file:///android_asset/" + url).buildUpon();
        for (Map.Entry<String, Object> e : extra.entrySet()) {
            Object wrapped = JSONObject.wrap(e.getValue());
            builder.appendQueryParameter(e.getKey(), wrapped instanceof JSONObject || wrapped instanceof JSONArray
                    ? wrapped.toString() : String.valueOf(e.getValue()));
        }
        loadUrl(builder.build().toString());
    }

    /** Entry point for the page: invokes a handler of a registered object; returns its result for one-argument handlers. */
    @JavascriptInterface
    public String call(String method, String arg, final String callback) throws Exception {
        int dot = method.lastIndexOf('.');
        Object target = objects.get(dot < 0 ? "" : method.substring(0, dot));
        String name = method.substring(dot + 1);
        if (target == null) {
            return null;
        }
        Object value = decode(arg);
        for (Method m : target.getClass().getMethods()) {
            if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            Class<?>[] types = m.getParameterTypes();
            if (types.length == 2 && types[1] == CompletionHandler.class) {
                m.invoke(target, value, (CompletionHandler<Object>) retValue -> MAIN.post(() -> {
                    if (callback != null && !callback.isEmpty()) {
                        evaluateJavascript("window." + callback + "(" + json(new Object[]{retValue}) + ")", null);
                    }
                }));
                return null;
            }
            if (types.length == 1) {
                Object result = m.invoke(target, value);
                return result == null ? null : result.toString();
            }
        }
        return null;
    }

    private static String json(Object[] values) {
        if (values == null) {
            return "";
        }
        String list = new JSONArray(Arrays.asList(values)).toString();
        return list.substring(1, list.length() - 1);
    }

    private static Object decode(String json) {
        if (json == null) {
            return null;
        }
        try {
            Object value = new JSONTokener(json).nextValue();
            return value == JSONObject.NULL ? null : value;
        } catch (JSONException e) {
            return json;
        }
    }
}
