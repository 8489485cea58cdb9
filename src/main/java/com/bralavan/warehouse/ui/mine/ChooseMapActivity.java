/*
 * Lets the user pick a point on a web map page and returns the choice to the caller. init takes a
 * start coordinate from the intent extras, or else from saved preferences, and asks the location
 * service for a fix when either part is zero; initWebView then runs either directly or from that
 * fix's callback. The web view's client watches for the picker's return URL, reads latitude,
 * longitude, address and city from its query, and delivers them as an activity result and an
 * EventBus post before finishing. onDestroy stops location updates and destroys the web view.
 */
package com.bralavan.warehouse.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.bean.LocationBus;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkSPUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.PhoneUtils;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;

import wendu.dsbridge.DKHybridCallback;

public class ChooseMapActivity extends BaseActivity implements DKHybridCallback {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webview)
    WebView webview;
    public FrameLayout flEmpty;
    /**
     * Null until init or the location callback assigns it; a 0 in either coordinate means the
     * position is unknown.
     */
    private Double lat = null;
    private Double lng = null;
    private TencentLocationManager mTencentLocationManager = null;




    public static void startThis(Context context) {
        Intent intent = new Intent(context, ChooseMapActivity.class);
        context.startActivity(intent);
    }
    /**
     * Boxed Doubles are stored as Serializable extras, which is why init reads them with
     * getSerializableExtra; init uses them only when both are non-null.
     */
    public static void startThis(Context context,Double lat,Double Lon) {
        Intent intent = new Intent(context, ChooseMapActivity.class);
        intent.putExtra("lat",lat);
        intent.putExtra("lng",Lon);
        context.startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        getIntent().getIntExtra("classType", 0);
        setTitleBlue2();
        toolbar.setBackgroundColor(getResources().getColor(R.color.blue_bg));

        // With GPS off, init returns before setting a coordinate, so no location request is made
        // and nothing is loaded into the web view.
        if(!PhoneUtils.isGpsOPen(this)){
            DkToastUtils.showToast("请开启GPS");
            return;
        }

        // Saved values are floats widened to double; 0 is the default when nothing was saved.
        // Coordinates passed by the caller take precedence over the saved ones.
        Double extraLat = (Double) getIntent().getSerializableExtra("lat");
        Double extraLng = (Double) getIntent().getSerializableExtra("lng");
        if (extraLat != null && extraLng != null) {
            lat = extraLat;
            lng = extraLng;
        } else {
            lng = (double) DkSPUtils.getFloat("FlagLon", 0.0F);
            lat = (double) DkSPUtils.getFloat("FlagLat", 0.0F);
        }

        // Either part at 0 counts as unknown, so a saved pair of (0, 121.5) still triggers a
        // location request. Both branches above assign non-null values, so this unboxing never
        // sees null.
        if (lat==0 || lng==0) {
            getCurrentLocation();
        } else {
            initWebView();
        }

    }

    /**
     * The manager is created on first use. Callbacks arrive on the main looper, so the listener
     * and the initWebView it calls run on the UI thread.
     */
    private void getCurrentLocation() {
        if (mTencentLocationManager==null){
            mTencentLocationManager = TencentLocationManager.getInstance(mContext);
        }

        TencentLocationRequest request = TencentLocationRequest.create()
                .setRequestLevel(3);

        mTencentLocationManager.requestLocationUpdates(request, tencentLocationListener, Looper.getMainLooper());

    }

    private final TencentLocationListener tencentLocationListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {

            // A non-zero error is ignored, and updates continue until a fix succeeds or onDestroy
            // removes the listener. Removing updates first stops a later fix from loading the page
            // a second time.
            if (error == 0) { //定位成功
                mTencentLocationManager.removeUpdates(this);
                lat = tencentLocation.getLatitude();
                lng = tencentLocation.getLongitude();
                initWebView();
            }
        }

        @Override
        public void onStatusUpdate(String s, int i, String s1) {

        }
    };

    private void initWebView() {
        try {

            ToolbarBuilder.with(ChooseMapActivity.this)
                    .setTitle("地图标记")
                    .bind();

            webview =  findViewById(R.id.webview);
            flEmpty = findViewById(R.id.fl_empty);
            WebSettings webSettings =webview.getSettings() ;
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            //设置支持多窗口
            webSettings.setSupportMultipleWindows(true);
            //运行JS
            webSettings.setJavaScriptEnabled(true);
            //设置不保存密码
            webSettings.setSavePassword(false);
            //JS可以通过Window.open打开新网页
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            //最小显示字号
            webSettings.setMinimumFontSize(webSettings.getMinimumFontSize() + 8);

            //设置不允许访问本地文件
            webSettings.setAllowFileAccess(false);
            //设置字号为正常
            webSettings.setTextSize(WebSettings.TextSize.NORMAL);

            webview.setVerticalScrollbarOverlay(true);

            // coord uses the Doubles' toString, so lat 31.2 and lng 121.5 give coord=31.2,121.5.
            // The client below treats any navigation to the backurl host as the picker's result.
            final String mapurl= "https://apis.map.qq.com/tools/locpicker?type=0&backurl=http://3gimg.qq.com/lightmap/components/locationPicker2/back.html&key=YOUR_TENCENT_MAP_KEY&referer=com.example.app&coord="+ lat+","+lng;

            webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The return URL's latng value, for example 31.2,121.5, splits into "31.2" and
                    // "121.5". The local lat and lng shadow the fields, which stay unchanged. A
                    // missing latng or a value without a comma throws, the exception is printed,
                    // and the activity stays open.
                    if (url.startsWith("http://3gimg.qq.com")) {
                        try {
                            DkLogUtils.i(url);
                            // The whole URL is decoded only for the log; Uri decodes each query
                            // value itself.
                            String decodedUrl = URLDecoder.decode(url, "UTF-8");
                            DkLogUtils.i(decodedUrl);
                            Uri mUri = Uri.parse(url);
                            String latlng = mUri.getQueryParameter("latng");
                            String str[] = latlng.split(",");
                            String lat = str[0];
                            String lng = str[1];
                            String address = mUri.getQueryParameter("addr");
                            String city = mUri.getQueryParameter("city");
                            LocationBus locationBean = new LocationBus();

                            locationBean.lat = Double.parseDouble(lat);
                            locationBean.lng = Double.parseDouble(lng);
                            locationBean.address = address;
                            locationBean.city = city;
                            // Result code 1 carries the LocationBus under localbean for a caller
                            // that used startActivityForResult, and the EventBus post reaches
                            // subscribers; both happen before finish.
                            setResult(1, new Intent().putExtra("localbean", locationBean));
                            EventBus.getDefault().post(locationBean);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Other URLs are loaded into this same web view, and returning true stops
                        // the web view from also loading them itself.
                        webview.loadUrl(url);
                    }
                    return true;
                }
            });
            webview.loadUrl(mapurl);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    protected int setLayout() {
        return R.layout.activity_map_webview;
    }

    @Override
    public void execute(Object webViewKey, Object obj) {
        DkToastUtils.showToast(obj.toString());
    }

    @Override
    protected void onDestroy() {
        // This covers the case where no fix ever succeeded, so a late fix cannot call initWebView
        // after the activity is gone.
        if (mTencentLocationManager != null) {
            mTencentLocationManager.removeUpdates(tencentLocationListener);
        }
        super.onDestroy();
        if(webview != null) {
            // The web view is taken out of its parent before destroy and the field is then nulled,
            // so nothing uses it afterwards.
            ViewParent parent = webview.getParent();
            if(parent != null) {
                ((ViewGroup)parent).removeView(webview);
            }

            webview.removeAllViews();
            webview.destroy();
            webview = null;
        }
    }


}
