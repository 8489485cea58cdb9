package com.bralavan.warehouse.buyerlists;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.AppTest;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Assert;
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

    /** The shown view whose text is {@code text}; null when there is none. */
    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** Taps the view, or the nearest clickable view around it. */
    static void tap(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    static void tap(View root, String text) {
        View v = find(root, text);
        Assert.assertNotNull("no " + text + " in " + texts(root), v);
        tap(v);
    }

    /** Logged in as {@code main}, Mine ▸ the buyer-centre tile {@code tile}. */
    static void mine(MainActivity main, String tile) {
        tab(main, 4);
        tap(main.findViewById(R.id.recyclerBuyerCenter), tile);
    }

    /** The row at adapter position {@code i}, scrolled into view and laid out. */
    static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
        Assert.assertNotNull("no row " + i + " of " + list.getAdapter().getItemCount(), h);
        return h.itemView;
    }

    /** The texts of each row of the list, one string a row. */
    static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(String.join(" ", texts(row(list, i))));
        return out;
    }

    /** The row of the list that shows {@code text}. */
    static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (find(row(list, i), text) != null) return row(list, i);
        }
        throw new AssertionError("no row with " + text + " in " + rows(list));
    }
}
