/*
 * Opens the category tab and checks the top-level list, and that picking its second entry swaps in
 * that entry's subcategories. It then returns to the first entry and taps 沙发, a third-level
 * category. The SecondCategoryActivity that starts must carry category id 111 and list six goods.
 * The test reorders them by price twice, then by sales, before opening the first goods' page.
 * goods reads the list straight from the adapter's data, so the order is checked without laying
 * out rows.
 */
package com.bralavan.warehouse.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.SearchResponse;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.search.secondcategory.SecondCategoryActivity;
import com.bralavan.warehouse.ui.web.WebActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.junit.Test;

/** The category tab, a third-level category's goods and their sort. */
public class CategoryTest extends MallTest {
    @SuppressWarnings("unchecked")
    private static List<SearchResponse.ContentBean> goods(SecondCategoryActivity second) {
        RecyclerView rv = second.findViewById(R.id.mRecycler);
        // Unchecked cast: the adapter is taken to hold ContentBean items.
        return ((BaseQuickAdapter<SearchResponse.ContentBean, ?>) rv.getAdapter()).getData();
    }

    @Test
    public void aThirdLevelCategoryListsItsGoodsInTheChosenOrder() {
        MainActivity main = launchMain();
        tab(main, 1);
        View tab = main.cateGoryFragment.requireView();
        String shown = texts(tab);
        assertTrue(shown, shown.contains("家具 | 家纺") && shown.contains("客厅家具") && shown.contains("沙发 | 茶几"));

        tapRow(tab.findViewById(R.id.recyclerParent), 1);
        shown = texts(tab);
        assertTrue(shown, shown.contains("床上用品") && shown.contains("四件套") && !shown.contains("客厅家具"));
        // Returns to the first top-level entry so that 沙发 is on screen to tap.
        tapRow(tab.findViewById(R.id.recyclerParent), 0);

        tap(tab, "沙发");
        SecondCategoryActivity second = next(main, SecondCategoryActivity.class);
        assertEquals(111, second.getIntent().getIntExtra(SecondCategoryActivity.KEY_CATEGORY_ID_3, 0));
        assertTrue(texts(second).contains("沙发"));
        List<SearchResponse.ContentBean> goods = goods(second);
        assertEquals(6, goods.size());
        assertEquals("意式极简沙发", goods.get(0).goodsName);

        // The first price tap puts the dearest first; the second puts the cheapest first.
        tap(second, "价格");
        assertEquals("真皮电动沙发", goods(second).get(0).goodsName);
        tap(second, "价格");
        assertEquals("懒人单人沙发", goods(second).get(0).goodsName);
        tap(second, "销量");
        // The sales order is checked at the last of the six goods, index 5.
        assertEquals("北欧真皮三人沙发", goods(second).get(5).goodsName);

        tapRow(second.findViewById(R.id.mRecycler), 0);
        // 1003 is the commonId of the goods that leads after the sales sort.
        assertTrue(next(second, WebActivity.class).getIntent().getStringExtra(WebActivity.KEY_URL).contains("commonId=1003"));
    }
}
