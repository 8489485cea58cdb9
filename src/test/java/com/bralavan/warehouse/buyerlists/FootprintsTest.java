/*
 * Opens a goods page from the second row of the home list and reads that page's URL itself, so
 * that the backend records the visit. Then it checks FootPrintActivity: three rows with the
 * just-visited goods first, an older visit with its time, and a tapped row that opens its goods'
 * page again.
 */
package com.bralavan.warehouse.buyerlists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.mine.footprint.FootPrintActivity;
import com.bralavan.warehouse.ui.mine.footprint.FootPrintFragment;
import com.bralavan.warehouse.ui.web.WebActivity;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.junit.Test;
import org.robolectric.Shadows;

/** Mine ▸ 足迹 → FootPrintActivity lists the goods pages the member opened, newest first. */
public class FootprintsTest extends BuyerListsTest {

    @Test
    public void aGoodsPageOpenedFromHomeShowsFirstInMyFootprints() throws Exception {
        MainActivity main = loginZhangsan();
        tab(main, 0);
        // Row 1 of rvHome is the goods whose page is opened here.
        tap(row(main.homeFragment.requireView().findViewById(R.id.rvHome), 1));
        WebActivity goods = next(main, WebActivity.class);
        // The web view fetches the page from the stand-in, which notes the visit.
        try (InputStream page = new URL(Shadows.shadowOf((android.webkit.WebView) goods.findViewById(R.id.mWebView)).getLastLoadedUrl()).openStream()) {
            // The content of the fetched page confirms that it is the sofa's goods page, the same
            // goods that must head the footprints.
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("北欧真皮三人沙发"));
        }

        mine(main, "足迹");
        FootPrintActivity footprints = next(main, FootPrintActivity.class);
        RecyclerView list = ((FootPrintFragment) footprints.getSupportFragmentManager().getFragments().get(0)).getRecyclerView();
        List<String> rows = rows(list);
        // Three footprints, the newest visit heading the list, as the next check shows.
        assertEquals(3, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("北欧真皮三人沙发 ¥3999.0 40.0V "));
        assertTrue(rows.get(1), rows.get(1).contains("实木岩板茶几") && rows.get(1).contains("2024-05-02 09:30:00浏览"));
        assertTrue(rows.get(2).contains("纯棉四件套"));

        // Row 1 is the second footprint, and its goods page carries commonId 1002.
        tap(row(list, 1));
        assertTrue(next(footprints, WebActivity.class).getIntent().getStringExtra(WebActivity.KEY_URL).startsWith("/product_detail?commonId=1002&"));
    }
}
