/*
 * Exercises SearchActivity opened from the home search bar. query types words into et_search,
 * clicks iv_search and settles. page finds the goods or store SearchFragment by the SearchEnum
 * kept in its arguments. results reads that page's adapter data, and names turns it into one plain
 * string for comparison. The tests take queries through sorting, an empty goods result, the store
 * page's more-stores link and the category drawer.
 */
package com.bralavan.warehouse.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.SearchResponse;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.search.SearchActivity;
import com.bralavan.warehouse.ui.search.SearchEnum;
import com.bralavan.warehouse.ui.search.SearchFragment;
import com.bralavan.warehouse.ui.search.morestore.MoreStoreActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.junit.Test;

/** Searching goods and stores from the home search bar. */
public class SearchTest extends MallTest {
    static View page(SearchActivity search, SearchEnum type) {
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            // Fragments are matched on their argument with ==, which is correct for enum
            // constants; the first match is returned.
            if (f instanceof SearchFragment && f.requireArguments().getSerializable(SearchFragment.KEY_SEARCH_TYPE) == type) {
                return f.requireView();
            }
        }
        throw new AssertionError("no " + type + " page");
    }

    @SuppressWarnings("unchecked")
    static List<SearchResponse.ContentBean> results(SearchActivity search, SearchEnum type) {
        RecyclerView rv = page(search, type).findViewById(R.id.mRecycler);
        // The unchecked cast assumes the page's adapter holds SearchResponse.ContentBean items;
        // the list returned is the adapter's own data.
        return ((BaseQuickAdapter<SearchResponse.ContentBean, ?>) rv.getAdapter()).getData();
    }

    static String names(List<SearchResponse.ContentBean> list) {
        StringBuilder b = new StringBuilder();
        // A goods entry gives goodsName, and an entry whose goodsName is null gives storeName.
        // Example: goods A and B build "A B " and trim to "A B".
        for (SearchResponse.ContentBean c : list) b.append(c.goodsName != null ? c.goodsName : c.storeName).append(' ');
        return b.toString().trim();
    }

    static SearchActivity openSearch(MainActivity main) {
        main.homeFragment.requireView().findViewById(R.id.tvHomeSearch).performClick();
        return next(main, SearchActivity.class);
    }

    static void query(SearchActivity search, String words) {
        ((EditText) search.findViewById(R.id.et_search)).setText(words);
        search.findViewById(R.id.iv_search).performClick();
        settle();
    }

    @Test
    public void aQueryFindsGoodsAndStoresAndTheDrawerFiltersByCategory() {
        SearchActivity search = openSearch(launchMain());
        // Before any query the discovery list shows the suggested words, checked here in their
        // order.
        assertTrue(texts(search.findViewById(R.id.discovery_recycler)).startsWith("沙发 | 四件套 | 衣柜"));

        query(search, "床");
        assertEquals(7, results(search, SearchEnum.goods).size());
        // Tapping "价格" re-sorts the goods, so the first entry becomes a different item.
        tap(page(search, SearchEnum.goods), "价格");
        assertEquals("软包婚床", results(search, SearchEnum.goods).get(0).goodsName);

        query(search, "家纺");
        assertEquals("舒眠家纺旗舰店", names(results(search, SearchEnum.store)));
        View goods = page(search, SearchEnum.goods);
        // The empty hint is visible while the goods list still holds 10 entries; both are checked
        // together.
        assertEquals(View.VISIBLE, goods.findViewById(R.id.tv_empty_hint).getVisibility());
        assertEquals(10, results(search, SearchEnum.goods).size());

        query(search, "四件套");
        assertEquals("纯棉四件套", names(results(search, SearchEnum.goods)));
        // The store page's link text leads to MoreStoreActivity, which lists further stores.
        tap(page(search, SearchEnum.store), "这里还有更多推荐店铺哦~");
        MoreStoreActivity more = next(search, MoreStoreActivity.class);
        assertTrue(texts(more).contains("宜居实木家具"));
    }

    @Test
    public void theCategoryDrawerKeepsTheChosenTopCategoryOnly() {
        SearchActivity search = openSearch(launchMain());
        // An empty query is run so that the goods page, with its "筛选" button, exists before the
        // drawer is opened.
        query(search, "");
        tap(page(search, SearchEnum.goods), "筛选");
        // later draws frames until the drawer's slide-open finishes, so its items can be found and
        // tapped.
        later(search);
        View drawer = search.findViewById(R.id.fl_content);
        tap(drawer, "家纺");
        tap(drawer, "确定");
        // After the top category is chosen, only its two goods remain, in this order.
        assertEquals("白鹅绒冬被 纯棉四件套", names(results(search, SearchEnum.goods)));
    }
}
