package com.bralavan.warehouse.buyerlists;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bralavan.warehouse.AppTest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.Shadows;

import wendu.dsbridge.DWebView;

/** What the tests of the buyer's lists and the order pages share. */
abstract class BuyerListsTest extends AppTest {

    /** The texts shown in {@code root}, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** The data that the app handed to the local H5 page that {@code web} shows last ({"jsonString": ...}). */
    static JSONObject pageData(WebView web) throws Exception {
        Uri page = Uri.parse(Shadows.shadowOf(web).getLastLoadedUrl());
        return new JSONObject(new JSONObject(page.getQueryParameter("data")).getString("jsonString"));
    }

    /** The page's call of a bridge method with {@code arg}, as h5.js makes it. */
    static void call(DWebView web, String method, Object arg) throws Exception {
        web.call(method, String.valueOf(arg), "h5Answer");
        settle();
    }
}
