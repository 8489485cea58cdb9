/*
 * Walks from the home search to a store page and checks what it shows. That covers the recommend
 * tab with its follow button and fan count, the goods tab and its label filter, the details and
 * certificate screens behind a check code, and the banner and in-store search. openStore repeats
 * the search on every call, so each reopened store page is a new activity showing the server's
 * current state. page and goods read the attached fragments and the adapter data directly rather
 * than the drawn rows.
 */
package com.bralavan.warehouse.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.SearchResponse;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.merchant.MerchantCertificateActivity;
import com.bralavan.warehouse.ui.merchant.MerchantGoodsFragment;
import com.bralavan.warehouse.ui.merchant.MerchantInfoActivity;
import com.bralavan.warehouse.ui.merchant.MerchantRecommendFragment;
import com.bralavan.warehouse.ui.merchant.MerchantUpdateActivity;
import com.bralavan.warehouse.ui.merchant.StoreSpecialActivity;
import com.bralavan.warehouse.ui.search.SearchActivity;
import com.bralavan.warehouse.ui.search.SearchEnum;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.junit.Test;

/** A store's page from a search result, following it, its goods, details and certificates. */
public class StoreTest extends MallTest {
    /** Home search ▸ stores ▸ the first store found for {@code words}. */
    static MerchantUpdateActivity openStore(MainActivity main, String words) {
        // Each call runs a fresh search and taps row 0 of the stores tab, so the words must find
        // the intended store first.
        SearchActivity search = SearchTest.openSearch(main);
        SearchTest.query(search, words);
        tapRow(SearchTest.page(search, SearchEnum.store).findViewById(R.id.mRecycler), 0);
        return next(search, MerchantUpdateActivity.class);
    }

    /**
     * Returns the first attached fragment of the requested type, and fails the test with an
     * AssertionError when none is attached.
     */
    static <T extends Fragment> T page(MerchantUpdateActivity store, Class<T> type) {
        for (Fragment f : store.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    static List<SearchResponse.ContentBean> goods(View page) {
        RecyclerView rv = page.findViewById(R.id.mRecycler);
        return ((BaseQuickAdapter<SearchResponse.ContentBean, ?>) rv.getAdapter()).getData();
    }

    @Test
    public void followingAStoreChangesItsFansAndUnfollowingUndoesIt() {
        // Logs in as a member who does not own the store, so the follow button acts on another
        // member's store.
        MainActivity main = loginAs("13900139000", "ls123456");
        MerchantUpdateActivity store = openStore(main, "家居");
        View recommend = page(store, MerchantRecommendFragment.class).requireView();
        assertTrue(texts(store), texts(store).contains("推荐 | 商品"));
        assertTrue(texts(recommend).contains("张三家居云仓 | 0人收藏 | 收藏"));
        assertTrue(texts((RecyclerView) recommend.findViewById(R.id.recycler)).contains("北欧真皮三人沙发"));

        tap(recommend.findViewById(R.id.btnCollect));
        assertTrue(texts(recommend).contains("1人收藏 | 已收藏"));
        // Finishing and reopening the store shows that the follow was saved by the server and not
        // only drawn on the button.
        store.finish();
        store = openStore(main, "家居");
        recommend = page(store, MerchantRecommendFragment.class).requireView();
        assertTrue(texts(recommend).contains("1人收藏 | 已收藏"));

        passClickAndToastWindows(); // a user's second tap comes later than ClickUtil's 500 ms
        tap(recommend.findViewById(R.id.btnCollect));
        assertTrue(texts(recommend).contains("0人收藏 | 收藏"));
    }

    @Test
    public void theGoodsTabListsTheStoresGoodsByLabel() {
        MainActivity main = zhangsan();
        MerchantUpdateActivity store = openStore(main, "舒眠");
        // This store's page has no recommend tab, so the goods tab is found without it.
        assertFalse(texts(store).contains("推荐"));
        View goods = page(store, MerchantGoodsFragment.class).requireView();
        assertEquals(2, goods(goods).size());

        store = openStore(main, "家居");
        goods = page(store, MerchantGoodsFragment.class).requireView();
        assertEquals(10, goods(goods).size());
        // Tapping label row 1 reloads the list with that label's goods: 5 of the 10, each name
        // ending in 床 or 柜.
        tapRow(goods.findViewById(R.id.recyclerLabel), 1);
        List<SearchResponse.ContentBean> bedroom = goods(goods);
        assertEquals(5, bedroom.size());
        for (SearchResponse.ContentBean g : bedroom) assertTrue(g.goodsName, g.goodsName.matches(".*(床|柜)"));
    }

    @Test
    public void detailsShowTheOwnerAndTheCertificateAfterTheCheckCode() {
        MerchantUpdateActivity store = openStore(zhangsan(), "家居");
        // The more button opens a popup whose 详情 item leads to the store's details screen.
        tap(store.findViewById(R.id.ivMore));
        tap(popup(), "详情");
        MerchantInfoActivity info = next(store, MerchantInfoActivity.class);
        String shown = texts(info);
        assertTrue(shown, shown.contains("张三") && shown.contains("佛山市顺德区") && shown.contains("2023-03-15"));
        // On the details screen the follow button is hidden.
        assertEquals(View.GONE, info.findViewById(R.id.btnCollect).getVisibility());

        tap(info.findViewById(R.id.valueCard));
        MerchantCertificateActivity cert = next(info, MerchantCertificateActivity.class);
        // Reads the code shown on screen and types one that differs from it (1111 when the shown
        // code is 0000, otherwise 0000), so the first commit always fails.
        String code = ((TextView) cert.findViewById(R.id.tvCheck)).getText().toString();
        ((EditText) cert.findViewById(R.id.etCheck)).setText("0000".equals(code) ? "1111" : "0000");
        tap(cert.findViewById(R.id.tvCommit));
        assertEquals("请输入正确的验证码", toast());
        ((EditText) cert.findViewById(R.id.etCheck)).setText(code);
        // Committing again with the shown code reveals the company details.
        tap(cert.findViewById(R.id.tvCommit));
        assertTrue(texts(cert).contains("企业名称:佛山张三家居有限公司"));
    }

    @Test
    public void theStoreBannerOpensItsSpecialAndTheStoreSearchStaysInTheStore() {
        MerchantUpdateActivity store = openStore(zhangsan(), "家居");
        View recommend = page(store, MerchantRecommendFragment.class).requireView();
        // The banner view's first child holds the pager's RecyclerView of pages; row 1 is the
        // second banner page.
        RecyclerView pages = (RecyclerView) ((ViewGroup) ((ViewGroup) recommend.findViewById(R.id.banner_view)).getChildAt(0)).getChildAt(0);
        tapRow(pages, 1);
        StoreSpecialActivity special = next(store, StoreSpecialActivity.class);
        String shown = texts((RecyclerView) special.findViewById(R.id.mRecycler));
        assertTrue(shown, texts(special).contains("客厅焕新专题") && shown.contains("沙发精选") && shown.contains("折叠沙发床"));

        // A search opened from the store page keeps its results to this store's goods, so the
        // query for 床 lists only its four beds.
        tap(store.findViewById(R.id.ivSearch));
        SearchActivity search = next(store, SearchActivity.class);
        SearchTest.query(search, "床");
        assertEquals("榻榻米床 折叠沙发床 软包婚床 储物高箱床", SearchTest.names(SearchTest.results(search, SearchEnum.goods)));
    }
}
