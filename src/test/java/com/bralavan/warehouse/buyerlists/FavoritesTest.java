/*
 * Checks MyFavoriteActivity's goods and store pages: the goods rows and the page a goods row
 * opens, the store rows, and the store page's collect button. A store unfollowed on its page is
 * gone once Mine ▸ 收藏 is opened again. page finds a fragment by class, and stores opens the
 * favourites afresh so that the store list is fetched again.
 */
package com.bralavan.warehouse.buyerlists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.merchant.MerchantGoodsFragment;
import com.bralavan.warehouse.ui.merchant.MerchantUpdateActivity;
import com.bralavan.warehouse.ui.mine.favorate.MyFavoriteActivity;
import com.bralavan.warehouse.ui.mine.favorate.MyFavoriteCommodityFragment;
import com.bralavan.warehouse.ui.mine.favorate.MyFavoriteStoreFragment;
import com.bralavan.warehouse.ui.web.WebActivity;

import java.util.Arrays;

import org.junit.Test;

/** Mine ▸ 收藏 → MyFavoriteActivity, the favourite goods and stores; a store unfollowed on its page leaves the list. */
public class FavoritesTest extends BuyerListsTest {

    /**
     * Returns the first attached fragment of that type. It is called after next has set the
     * activity up, so the pages are already added by then.
     */
    static <T extends Fragment> T page(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    static RecyclerView stores(MainActivity main) {
        mine(main, "收藏");
        return page(next(main, MyFavoriteActivity.class), MyFavoriteStoreFragment.class).requireView().findViewById(R.id.rv_home_omyo);
    }

    @Test
    public void myFavouriteGoodsAndStoresShowAndAnUnfollowedStoreLeaves() {
        MainActivity main = loginZhangsan();
        mine(main, "收藏");
        MyFavoriteActivity favorites = next(main, MyFavoriteActivity.class);
        RecyclerView goods = page(favorites, MyFavoriteCommodityFragment.class).getRecyclerView();
        // Only the first two goods rows are compared; each row reads name, price, a V figure and
        // store.
        assertEquals(Arrays.asList("纯棉四件套 ¥299.0 3.0V 舒眠家纺旗舰店", "实木岩板茶几 ¥1299.0 13.0V 张三家居云仓"), rows(goods).subList(0, 2));
        tap(row(goods, 0));
        // A goods row opens WebActivity on the relative product_detail path, carrying that goods'
        // commonId.
        assertTrue(next(favorites, WebActivity.class).getIntent().getStringExtra(WebActivity.KEY_URL).startsWith("/product_detail?commonId=2001&"));

        RecyclerView stores = page(favorites, MyFavoriteStoreFragment.class).requireView().findViewById(R.id.rv_home_omyo);
        // Each store row shows its follower count, the 进店 button and the store name.
        assertEquals(Arrays.asList("1人收藏 进店 宜居实木家具", "1人收藏 进店 舒眠家纺旗舰店"), rows(stores));
        tap(rowWith(stores, "舒眠家纺旗舰店").findViewById(R.id.tv_goshop));
        MerchantUpdateActivity store = next(favorites, MerchantUpdateActivity.class);
        TextView collect = page(store, MerchantGoodsFragment.class).requireView().findViewById(R.id.btnCollect);
        // The collect button reads 已收藏 for a followed store and turns to 收藏 once the unfollow is
        // sent.
        assertEquals("已收藏", collect.getText().toString());
        tap(collect);
        assertEquals("收藏", collect.getText().toString());

        // This list comes from a newly opened MyFavoriteActivity, not from the earlier list
        // object, and it no longer holds the unfollowed store.
        assertEquals(Arrays.asList("1人收藏 进店 宜居实木家具"), rows(stores(main)));
    }
}
