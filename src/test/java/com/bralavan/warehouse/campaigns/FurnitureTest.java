/*
 * Drives Home to the 家居云仓 entry as a logged-in user and checks both pages of FurnitureActivity. On
 * the store page it checks the rows and the store that a tap opens. On the goods page it checks
 * paging, the price sort in both directions, and the product page that a goods row opens. A second
 * test, run logged out, opens the 家居资讯 and 全屋定制 entries and reads each screen's tab titles and
 * empty-content text. page reaches a page's view by its index among the activity's fragments.
 */
package com.bralavan.warehouse.campaigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.customhouse.CustomHouseActivity;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.main.furniture.FurnitureActivity;
import com.bralavan.warehouse.ui.merchant.MerchantUpdateActivity;
import com.bralavan.warehouse.ui.news.NewsActivity;
import com.bralavan.warehouse.ui.web.WebActivity;

import org.junit.Test;

/** Home ▸ 家居云仓 (the cloud store's stores and goods), 家居资讯 and 全屋定制. */
public class FurnitureTest extends CampaignSteps {
    private static View page(FurnitureActivity f, int i) {
        // requireView throws if the fragment has no view yet, so the page must already be created.
        return f.getSupportFragmentManager().getFragments().get(i).requireView();
    }

    @Test
    public void cloudStoreListsItsStoresAndSortedGoods() {
        MainActivity main = loginZhangsan();
        homeEntry(main, "家居云仓");
        FurnitureActivity furniture = next(main, FurnitureActivity.class);
        RecyclerView stores = page(furniture, 0).findViewById(R.id.rv_content);
        assertEquals("张三家居云仓 | 客厅卧室家具 | 主营:沙发、床、衣柜", texts(row(stores, 0)));
        assertEquals("宜居实木家具 | 整装家具 | 主营:暂无", texts(row(stores, 1)));
        tapRow(stores, 1);
        assertEquals(503, next(furniture, MerchantUpdateActivity.class).getIntent().getIntExtra(MerchantUpdateActivity.KEY_STORE_ID, 0));

        View goodsPage = page(furniture, 1);
        RecyclerView goods = goodsPage.findViewById(R.id.rv_content);
        // The item past the 20 goods is the footer, hence the subtraction.
        assertEquals(20, goods.getAdapter().getItemCount() - 1); // the load-more footer follows page 1
        // Bringing position 20, the footer, into view is what loads page 2, as the count of 22
        // below shows.
        row(goods, 20);
        settle();
        assertEquals(22, goods.getAdapter().getItemCount() - 1); // page 2, the last
        // The first tap on the price header puts the dearest goods first (5999.0); the second
        // reverses it so the cheapest (299.0) leads.
        tap(goodsPage.findViewById(R.id.ll_price));
        assertEquals("真皮电动沙发 | ¥5999.0 | 60.0V | 销量77", texts(row(goods, 0)));
        tap(goodsPage.findViewById(R.id.ll_price));
        assertTrue(texts(row(goods, 0)), texts(row(goods, 0)).startsWith("岩板边几 | ¥299.0"));
        tapRow(goods, 0);
        // 1018 is the commonId of the row now first, the cheapest.
        assertTrue(next(furniture, WebActivity.class).getIntent().getStringExtra(WebActivity.KEY_URL).startsWith("/product_detail?commonId=1018&"));
    }

    @Test
    public void newsAndCustomHomeShowTheirTabs() {
        MainActivity main = launchMain();
        homeEntry(main, "家居资讯");
        String news = texts(next(main, NewsActivity.class).getWindow().getDecorView());
        assertTrue(news, news.startsWith("家居资讯 | 流行趋势 | 家居卖场 | 家居导购 | 家居热点 | 家居设计 | 暂无内容"));
        homeEntry(main, "全屋定制");
        String custom = texts(next(main, CustomHouseActivity.class).getWindow().getDecorView());
        assertTrue(custom, custom.startsWith("全屋定制 | 整体厨房 | 软体家居 | 房门护墙板 | 客户案例 | 全屋定制 | 暂无内容"));
    }
}
