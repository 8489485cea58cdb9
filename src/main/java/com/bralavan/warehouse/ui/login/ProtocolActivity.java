/*
 * Shows one of a fixed set of pages in a WebView, chosen by an integer flag passed in the
 * launching intent, with a matching toolbar title. startThis builds the intent; onCreate reads the
 * flag, styles the status bar, configures zoom according to the flag, and loads the page. When
 * started with isNeedAgree, an agree checkbox is shown, and each toggle of it sets a result that
 * the calling activity reads in onActivityResult.
 */
package com.bralavan.warehouse.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.bralavan.warehouse.R;

/**
 * 服务协议。
 */
public class ProtocolActivity extends AppCompatActivity {

	/**
	 * urls and titles are parallel arrays read with the same mFlag index, eight entries each, so
	 * valid flags are 0 to 7; any other flag throws ArrayIndexOutOfBoundsException in initData.
	 */
	private final String[] urls = new String[]{"https://static.example/doc/xy/yhxy.html", "https://static.example/doc/xy/ysxy.html",
			"http://files.example/xieyi/vdxy.html", "http://files.example/xieyi/provincexy.html","http://files.example/xieyi/cityxy.html", "http://files.example/xieyi/areaxy.html", "http://files.example/aboutus/index.html", "http://h5test.example/newh5/#/taskCenterDescription"};
	private final String[] titles = {"用户协议", "隐私协议", "示例数字店合作协议", "省级链接区合作协议", "市级链接区合作协议", "县（区）级链接区合作协议", "关于我们", "任务中心说明"};
	@BindView(R.id.ll_main)
	LinearLayout llMain;
	@BindView(R.id.web_view)
	WebView webView;
	@BindView(R.id.tv_toolbar_center)
	TextView tvToolbarCenter;
	@BindView(R.id.fl_toobar_left)
	FrameLayout flToobarLeft;
	@BindView(R.id.cb_agree)
	CheckBox cbAgree;

	/**
	 * The flag also selects the zoom mode: flags 2 to 5 get zoomable wide-viewport pages.
	 */
	private int mFlag;

	/**
	 * 跳转ProtocolActivity
	 */
	public static void startThis(Activity context, int flag, boolean isNeedAgree) {
		Intent intent = new Intent();
		intent.setClass(context, ProtocolActivity.class);
		intent.putExtra("flag", flag);
		intent.putExtra("showCbAgree", isNeedAgree);
		// Only the agree flow uses startActivityForResult, with request code 0, so only then does
		// the caller receive the checkbox result.
		if (isNeedAgree) {
			context.startActivityForResult(intent, 0);
		} else {
			context.startActivity(intent);
		}
	}

	/**
	 * Opens the page without the agree checkbox and without expecting a result.
	 */
	public static void startThis(Activity context, int flag) {
		startThis(context, flag, false);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_protocol);
		ButterKnife.bind(this, this);
		// A missing flag defaults to 0, which selects the first entry of urls and titles.
		mFlag = getIntent().getIntExtra("flag", 0);
		initView();
		initSetting();
		initData();
		// Each toggle overwrites the result with code 1 and the current checked state under
		// "check"; if the box is never toggled, setResult is never called and the caller receives
		// null data.
		cbAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
			Intent intent = new Intent();
			intent.putExtra("check", cbAgree.isChecked());
			setResult(1, intent);
		});
	}

	private void initView() {
		StatusBarUtil.setTransparent(this);
		StatusBarUtil.setDarkMode(this);
		StatusBarUtil.setColor(this, getResources().getColor(R.color.blue_bg2), 0);
	}

	/**
	 * 配置WebView。
	 */
	private void initSetting() {

		WebSettings webSettings = webView.getSettings();
		// 设置是否允许JavaScript脚本运行，默认为false。设置true时，会提醒可能造成XSS漏洞
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDisplayZoomControls(false);
		//根据flag设置是否缩放
		if (mFlag >= 2 && mFlag <= 5) {
			webSettings.setUseWideViewPort(true);
			webSettings.setLoadWithOverviewMode(true);
			// 设置可以支持缩放
			webSettings.setSupportZoom(true);
			// 设置是否显示缩放按钮，默认false
			webSettings.setBuiltInZoomControls(true);
		} else {
			//设置屏幕密度
			int densityDpi = getResources().getDisplayMetrics().densityDpi;
			WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
			// High density maps to FAR and low to CLOSE; medium and every other density, such as
			// extra-high, keep the MEDIUM default.
			switch (densityDpi) {
				case DisplayMetrics.DENSITY_HIGH:
					zoomDensity = WebSettings.ZoomDensity.FAR;
					break;
				case DisplayMetrics.DENSITY_MEDIUM:
					zoomDensity = WebSettings.ZoomDensity.MEDIUM;
					break;
				case DisplayMetrics.DENSITY_LOW:
					zoomDensity = WebSettings.ZoomDensity.CLOSE;
					break;
			}
			webSettings.setDefaultZoom(zoomDensity);
			// 不支持缩放
			webSettings.setSupportZoom(false);
			// 设置是否显示缩放按钮，默认false
			webSettings.setBuiltInZoomControls(false);
		}
	}

	private void initData() {
		boolean isShowCbAgree = getIntent().getBooleanExtra("showCbAgree", false);
		// 直接加载h5页面
		// the system property warehouse.h5Url replaces the pages' host
		String h5Url = System.getProperty("warehouse.h5Url");
		// When the warehouse.h5Url property is set, only the leading scheme and host of the chosen
		// page are replaced by its value and the path is kept unchanged.
		webView.loadUrl(h5Url == null ? urls[mFlag] : urls[mFlag].replaceFirst("^https?://[^/]+", h5Url));
		// 在WebView内打开链接
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return super.shouldOverrideUrlLoading(view, url);
			}
		});
		tvToolbarCenter.setText(titles[mFlag]);
		// The checkbox appears only when the caller asked for agreement, matching the
		// startActivityForResult branch of startThis.
		cbAgree.setVisibility(isShowCbAgree ? View.VISIBLE : View.GONE);
	}

	@OnClick(R.id.fl_toobar_left)
	public void onClick() {
		finish();
	}

	private String getHtmlData(String bodyHTML) {

		String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
				"initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; "
				+ "height:auto;}*{margin:0px;}</style></head><body>";
		return head + bodyHTML + "</body></html>";
	}
}
