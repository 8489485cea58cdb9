package com.bralavan.warehouse.mall;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.AppTest;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowToast;

/** What the shopping tests share: reading what a screen shows and tapping rows and texts on it. */
abstract class MallTest extends AppTest {
    /** zhangsan, who has a store (501), a cart and favourites. */
    static com.bralavan.warehouse.ui.main.MainActivity zhangsan() {
        return loginZhangsan();
    }

    /** The texts that {@code root} shows, joined by " | ". */
    static String texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return String.join(" | ", out);
    }

    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The shown view whose text is {@code text}. */
    static TextView text(View root, String text) {
        TextView found = find(root, text);
        assertNotNull("no \"" + text + "\" in " + texts(root), found);
        return found;
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the shown text, or the nearest clickable view around it. */
    static void tap(View root, String text) {
        tap(text(root, text));
    }

    /** The texts of every row of the list, each row scrolled into view in turn. */
    static String texts(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.add(texts(row(rv, i)));
        return String.join(" | ", out);
    }

    /**
     * The row of a list (the child of the innermost RecyclerView, inside a row of {@code list})
     * that shows {@code text}, scrolled into view.
     */
    static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View v = find(row(list, i), text);
            if (v == null) continue;
            while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            return v;
        }
        throw new AssertionError("no row with \"" + text + "\" in " + texts(list));
    }

    /** Taps the view {@code id} in the row that shows {@code text}. */
    static void tapIn(RecyclerView list, String text, int id) {
        tap(rowWith(list, text).findViewById(id));
    }

    /** Taps the view, or the nearest clickable view around it. */
    static void tap(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** The row at adapter position {@code position}, scrolled into view and laid out. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth() > 0 ? rv.getWidth() : 1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight() > 0 ? rv.getHeight() : 1920, View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getLeft() + rv.getMeasuredWidth(), rv.getTop() + rv.getMeasuredHeight());
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position + " of " + rv.getAdapter().getItemCount(), h);
        return h.itemView;
    }

    static void tapRow(RecyclerView rv, int position) {
        row(rv, position).performClick();
        settle();
    }

    /**
     * Lets a second pass with the screen drawn on each frame, as a phone does, so that animations
     * that run while drawing (a drawer sliding open) finish.
     */
    static void later(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 50; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            decor.draw(canvas);
        }
        settle();
    }

    /**
     * Plays the WebView, which runs nothing here: fetches the page that it was asked to load from
     * the stand-in, and tells the page's title and the end of the load to the app's client.
     */
    static String loadPage(android.webkit.WebView web) {
        org.robolectric.shadows.ShadowWebView shadow = org.robolectric.Shadows.shadowOf(web);
        String html;
        try (java.io.InputStream in = new java.net.URL(shadow.getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        int t = html.indexOf("<title>");
        shadow.getWebChromeClient().onReceivedTitle(web, t < 0 ? "" : html.substring(t + 7, html.indexOf("</title>")));
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        settle();
        return html;
    }

    /** Calls a handler of the page's bridge object as the page's script does (_dsbridge.call). */
    static void bridge(Activity activity, String method, String jsonArg) {
        try {
            ((wendu.dsbridge.DWebView) activity.findViewById(com.bralavan.warehouse.R.id.mWebView)).call(method, jsonArg, "");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        settle();
    }

    /** The intent of the activity that {@code from} started last (not built). */
    static android.content.Intent started(Activity from) {
        android.content.Intent i = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", i);
        return i;
    }

    /** The popup window shown last. */
    static View popup() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
