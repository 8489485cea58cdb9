/*
 * Hosts a WebFragment that loads either a full URL or a path joined to the H5 base, passed in
 * through KEY_URL and KEY_IS_FULL_URL. The toolbar is built on the first setToolBarTitle call. Its
 * back button walks the fragment's web history before finishing, and its right icon opens a popup
 * menu for share, footprint and home. Sharing reads the commonId query value from the fragment's
 * current URL with getId and opens ShareProductsActivity with it. Key presses go to the
 * WebFragment first, and activity results go to UMShareAPI.
 */
package com.bralavan.warehouse.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.umeng.socialize.UMShareAPI;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.mine.footprint.FootPrintActivity;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.DkSPUtils;
import com.bralavan.warehouse.utils.DkUIUtils;
import com.bralavan.warehouse.view.helper.PopWindowHelper;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.util.HashMap;
import java.util.List;

public class WebActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra holding either a complete URL or a path to append to the H5 base.
     */
    public static final String KEY_URL = "key_url";
    /**
     * Boolean extra stored under "flag"; true means KEY_URL is loaded as is.
     */
    public static final String KEY_IS_FULL_URL = "flag";
    private FragmentManager mFragmentManager;
    private WebFragment webFragment;
    private ToolbarBuilder toolbarBuilder;

    private PopWindowHelper popWindowHelper;

    /**
     * Integer.parseInt throws NumberFormatException for a non-numeric id, before any intent is
     * built.
     */
    public static void startCommonIdThis(Context ctx, String commonId) {
        startCommonIdThis(ctx, Integer.parseInt(commonId));
    }

    public static void startCommonIdThis(Context ctx, int commonId) {
        startCommonIdThis(ctx, commonId, 0);
    }

    /**
     * Builds a relative product path with the stored token. Example: commonId 12, shareId 0 and
     * token "abc" give /product_detail?commonId=12&token=abc&shareUserid=0, which init then joins
     * to the H5 base. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
     */
    public static void startCommonIdThis(Context ctx, int commonId, int shareId) {
        Intent intent = new Intent(ctx, WebActivity.class);
        intent.putExtra(KEY_URL, String.format("/product_detail?commonId=%s&token=%s&shareUserid=%s",
                commonId, DkSPUtils.getString("token", ""), shareId));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    /**
     * Treats url as a path relative to the H5 base.
     */
    public static void startUrlThis(Context ctx, String url) {
        startUrlThis(ctx, url, false);
    }

    public static void startUrlThis(Context ctx, String url, boolean isFull) {
        Intent intent = new Intent(ctx, WebActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_IS_FULL_URL, isFull);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        Intent intent = getIntent();
        if (null != intent) {
            boolean isFull = intent.getBooleanExtra(WebActivity.KEY_IS_FULL_URL, false);
            String url = intent.getStringExtra(WebActivity.KEY_URL);
            mFragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            if (isFull) {
                // String concatenation turns a missing extra into the text "null".
                webFragment = WebFragment.newInstance("" + url);
            } else {
                // relative paths are resolved against the H5 site (the system property warehouse.h5Url replaces it)
                webFragment = WebFragment.newInstance(System.getProperty("warehouse.h5Url", "https://h5.store.example") + url);
            }
            // replace swaps out whatever fragment R.id.content held for this WebFragment.
            ft.replace(R.id.content, webFragment).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first WebFragment in the list decides: either it consumes the key or the
        // default handling runs, and later fragments are never asked.
        List<Fragment> fragments = mFragmentManager.getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment webFragment = fragments.get(i);
            if (webFragment instanceof WebFragment) {
                if (((WebFragment) webFragment).onKeyDown(keyCode, event)) {
                    return true;
                } else {
                    return super.onKeyDown(keyCode, event);
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void setToolBarTitle(String title) {
        // The toolbar is created once; later calls only change the title and reset the left
        // listener.
        if (toolbarBuilder == null) {
            toolbarBuilder = ToolbarBuilder.with(this).setRightImage(R.mipmap.icon_more, () -> showPop()).bind();
            ImageView ivToolbarRight = toolbarBuilder.getRightFrameView().findViewById(R.id.iv_toolbar_right);
            ViewGroup.LayoutParams lp = ivToolbarRight.getLayoutParams();
            // Wrap-content sizing lets the icon take its drawable's own size.
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            ivToolbarRight.setLayoutParams(lp);
        }
        toolbarBuilder.setTitle(title);
        // The back arrow goes back in the WebFragment's web history when it can, and finishes the
        // activity otherwise.
        toolbarBuilder.setLeftListener(() -> {
            List<Fragment> fragments = mFragmentManager.getFragments();
            for (int i = 0; i < fragments.size(); i++) {
                Fragment webFragment = fragments.get(i);
                if (webFragment instanceof WebFragment) {
                    if (((WebFragment) webFragment).mWebView.canGoBack()) {
                        ((WebFragment) webFragment).mWebView.goBack();
                    } else {
                        finish();
                    }
                }
            }
        });
    }

    private void showPop() {
        // A new popup helper is created on each tap and replaces the field, so onClick dismisses
        // only the latest one.
        View popView = getLayoutInflater().inflate(R.layout.pop_web, null);
        popWindowHelper = new PopWindowHelper(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindowHelper.setContentView(popView);
        // Measuring with UNSPECIFIED gives the popup's natural width before it is shown, which the
        // offset below needs.
        popWindowHelper.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        popWindowHelper.setAnimateStyle(0);
        View rightView = toolbarBuilder.getRightFrameView().findViewById(R.id.iv_toolbar_right);
        int rightWidth = rightView.getWidth();
        int width = popWindowHelper.getContentView().getMeasuredWidth();
        // The x offset right-aligns the popup with the icon: a 48px icon and a 200px popup give
        // -152, shifting it left; it sits 10dp below the icon.
        popWindowHelper.showAsDropDown(rightView, rightWidth - width, DkUIUtils.dpToPx(10));

        popView.findViewById(R.id.cons_share).setOnClickListener(this);
        popView.findViewById(R.id.cons_footprint).setOnClickListener(this);
        popView.findViewById(R.id.cons_home).setOnClickListener(this);
    }

    private void showShareDialog() {
        // Stops here when checkLogin returns false.
        if (!DataUtils.checkLogin(WebActivity.this, true)) {
            return;
        }
        if (null != webFragment) {
            String url = webFragment.getUrl();
            // getId may return "", which is passed on unchanged.
            ShareProductsActivity.openActivity(this, getId(url));
        }
    }

    /**
     * Parses the query after the first '?' into key/value pairs and returns commonId, or "" if it
     * is absent. Example: ...?commonId=12&token=abc gives "12". Pieces that do not split into
     * exactly two parts are skipped, so "a=b=c" and "a=" are dropped. With a repeated key the last
     * value wins.
     */
    private String getId(String url) {
        HashMap<String, String> paramMap = new HashMap<>();
        if (!TextUtils.isEmpty(url) && url.contains("?")) {
            String sub = url.substring(url.indexOf("?") + 1);
            if (sub.contains("&")) {
                for (String s : sub.split("&")) {
                    if (!TextUtils.isEmpty(s) && s.contains("=")) {
                        String[] ss = s.split("=");
                        if (ss.length == 2) {
                            paramMap.put(ss[0], ss[1]);
                        }
                    }
                }
            } else {
                // With no '&' the whole query is treated as one pair and checked the same way.
                if (!TextUtils.isEmpty(sub) && sub.contains("=")) {
                    String[] ss = sub.split("=");
                    if (ss.length == 2) {
                        paramMap.put(ss[0], ss[1]);
                    }
                }
            }

        }
        if (paramMap.containsKey("commonId")) {
            return paramMap.get("commonId");
        }
        return "";
    }

    @Override
    public void onClick(View view) {
        // The popup is dismissed before any action, whichever item was tapped.
        PopWindowHelper p = popWindowHelper;
        if (p != null)
            p.dismiss();
        switch (view.getId()) {
            case R.id.cons_share:
                if (!DataUtils.checkLogin(mContext, true)) {
                    break;
                }
                showShareDialog();
                break;
            case R.id.cons_footprint:
                if (!DataUtils.checkLogin(mContext, true)) {
                    break;
                }
                startActivity(new Intent(this, FootPrintActivity.class));
                break;
            case R.id.cons_home:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("key_select_tab", 0);
                // When MainActivity is already in the task, CLEAR_TOP removes the activities above
                // it, including this one, and the extra selects tab 0.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
