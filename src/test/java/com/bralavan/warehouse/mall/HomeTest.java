/*
 * Drives the home tab of MainActivity through the MallTest helpers. Each test launches the main
 * screen and reads what the home fragment's view shows, then taps the banner, tools, labels,
 * notice and goods. It checks the resulting screen or the intent of the activity the tap started.
 * The paging test forces the last row into view to reach page two, and it calls the pull-down
 * listener directly.
 */
package com.bralavan.warehouse.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.main.featuredarticles.activity.ArticlesWebActivity;
import com.bralavan.warehouse.ui.search.SearchActivity;
import com.bralavan.warehouse.ui.web.WebActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhpan.bannerview.BannerViewPager;

import java.lang.reflect.Field;

import org.junit.Test;

/** The home tab. */
public class HomeTest extends MallTest {
    /**
     * The list is looked up again on each call, so a check made after a tap reads the list as it
     * is then; requireView throws IllegalStateException if the fragment has no view.
     */
    private static RecyclerView goodsList(MainActivity main) {
        return main.homeFragment.requireView().findViewById(R.id.rvHome);
    }

    @Test
    public void homeShowsBannerToolsNoticeLabelsAndTheFirstLabelsGoods() {
        MainActivity main = launchMain();
        View home = main.homeFragment.requireView();
        String shown = texts(home);
        // Each word is checked on its own, and the message carries the whole joined text, so a
        // failure shows what was on screen.
        for (String s : new String[]{"秒杀", "签到", "沙发", "云仓春季焕新季开幕", "家具", "家纺"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        // row scrolls row 1 into view and lays the list out; its texts are joined with " | ", so
        // the name and the price read as "name | price".
        assertTrue(texts(row(goodsList(main), 1)).startsWith("北欧真皮三人沙发 | ¥3999.00"));
        assertEquals(2, ((BannerViewPager<?, ?>) home.findViewById(R.id.bannerHome)).getList().size());

        // Tapping the second label swaps the goods. goodsList is fetched again afterwards, and the
        // adapter now holds 2 entries.
        tapRow(home.findViewById(R.id.rvHomeLabel), 1);
        assertTrue(texts(row(goodsList(main), 1)).startsWith("纯棉四件套"));
        assertEquals(2, ((BaseQuickAdapter<?, ?>) goodsList(main).getAdapter()).getData().size());

        // The URL starts with the detail path and commonId, and further query parameters follow
        // the "&".
        tapRow(goodsList(main), 1);
        WebActivity web = next(main, WebActivity.class);
        assertTrue(web.getIntent().getStringExtra(WebActivity.KEY_URL).startsWith("/product_detail?commonId=2001&"));
    }

    /**
     * Page one holds 20 goods. Laying out the last row asks for page two, and after settle the
     * data is 22, so page two adds 2. A refresh puts page one back, with 20 entries.
     */
    @Test
    public void scrollingToTheEndLoadsPageTwoAndPullingDownStartsAgain() throws Exception {
        MainActivity main = launchMain();
        RecyclerView rv = goodsList(main);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        assertEquals(20, adapter.getData().size());
        row(rv, adapter.getItemCount() - 1);
        settle();
        assertEquals(22, adapter.getData().size());

        row(rv, 0);
        SwipeRefreshLayout refresh = main.findViewById(R.id.refreshHome);
        // SwipeRefreshLayout has no public way to fire its listener, so the private mListener
        // field is read by reflection and called as a pull-down would be; this relies on that
        // field name in the library.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        settle();
        assertEquals(20, adapter.getData().size());
        // A false isRefreshing shows the spinner was stopped once page one came back.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void bannerToolAndNoticeOpenWhatTheyName() {
        MainActivity main = launchMain();
        View home = main.homeFragment.requireView();
        // The banner's first child holds, as its own first child, the RecyclerView of pages; the
        // casts rely on this fixed nesting.
        RecyclerView pages = (RecyclerView) ((ViewGroup) ((ViewGroup) home.findViewById(R.id.bannerHome)).getChildAt(0)).getChildAt(0);
        tapRow(pages, 0);
        assertTrue(next(main, WebActivity.class).getIntent().getStringExtra(WebActivity.KEY_URL).contains("commonId=1001"));

        // The tool labelled "沙发" opens SearchActivity with the same word as KEY_WORD.
        tap(home, "沙发");
        SearchActivity search = next(main, SearchActivity.class);
        assertEquals("沙发", search.getIntent().getStringExtra(SearchActivity.KEY_WORD));

        // The notice switcher is clicked directly, and settle runs before ArticlesWebActivity is
        // looked for.
        home.findViewById(R.id.tsHomeNotice).performClick();
        settle();
        next(main, ArticlesWebActivity.class);
    }
}
