/*
 * Opens MainActivity's cart tab as the logged-in user zhangsan and checks the served cart, which
 * holds two stores' goods and an expired item. The tests tick goods and watch the total, raise a
 * quantity, move goods to favourites, clear expired goods and delete lines. They also check the
 * toasts shown when deleting or ordering with nothing ticked, and that a goods picture starts its
 * product page once. cart, reload and price are package-level helpers.
 */
package com.bralavan.warehouse.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.main.MainActivity;

import org.junit.Test;

/** The cart tab against the stand-in's cart. */
public class CartTest extends MallTest {
    static RecyclerView cart(MainActivity main) {
        tab(main, 3);
        // requireView throws unless showing tab 3 has created the fragment's view.
        return main.shopCartFragment.requireView().findViewById(R.id.recyclerParent);
    }

    /** Pulls the list down: the cart as the stand-in now holds it. */
    static void reload(MainActivity main) {
        // Calls the fragment's own list request directly, so the list reflects what the server now
        // holds.
        main.shopCartFragment.httpGetCartList();
        settle();
    }

    static String price(View cart) {
        return ((TextView) cart.findViewById(R.id.tvPrice)).getText().toString();
    }

    @Test
    public void twoStoresGoodsAreSelectedCountedChangedAndRemoved() {
        MainActivity main = zhangsan();
        RecyclerView list = cart(main);
        View cart = main.shopCartFragment.requireView();
        String shown = texts(list);
        assertTrue(shown, shown.contains("张三家居云仓") && shown.contains("北欧真皮三人沙发") && shown.contains("舒眠家纺旗舰店")
                && shown.contains("纯棉四件套") && shown.contains("失效宝贝1件") && shown.contains("白鹅绒冬被"));
        // Nothing is ticked at first, so the total starts at zero.
        assertEquals("¥0.00", price(cart));

        tap(cart.findViewById(R.id.llSvAll));
        assertEquals("¥4597.00", price(cart));
        tapIn(list, "纯棉四件套", R.id.ll_sv);
        // Ticking all gives 4597 and unticking the set leaves 3999, the sofa alone, so the set
        // line costs 598.
        assertEquals("¥3999.00", price(cart));
        // Ticks the set again, so the plus below changes a ticked line.
        tapIn(list, "纯棉四件套", R.id.ll_sv);

        tapIn(list, "纯棉四件套", R.id.fl_plus);
        // One more set adds 299 (4896 − 4597), so the 598 was two sets; the reload shows the count
        // of 3 kept on the server.
        assertEquals("¥4896.00", price(cart));
        reload(main);
        assertEquals("3", ((TextView) rowWith(list, "纯棉四件套").findViewById(R.id.tv_buy_num)).getText().toString());

        tapIn(list, "北欧真皮三人沙发", R.id.ll_add_collect);
        assertEquals("添加收藏成功", toast());
        // Moving a line to favourites also removes it from the cart list.
        assertFalse(texts(list).contains("北欧真皮三人沙发"));

        tap(text(rowWith(list, "清除"), "清除"));
        assertFalse(texts(list).contains("失效宝贝"));

        tapIn(list, "纯棉四件套", R.id.ll_delete);
        assertFalse(texts(list).contains("纯棉四件套"));
        reload(main);
        // With every line gone, the submit bar is hidden.
        assertEquals(View.GONE, cart.findViewById(R.id.llSubmit).getVisibility());
    }

    @Test
    public void deletingAndOrderingNeedATickedGoods() {
        MainActivity main = zhangsan();
        RecyclerView list = cart(main);
        View cart = main.shopCartFragment.requireView();
        tap(cart.findViewById(R.id.tvRight));
        // Both delete and order refuse with a toast while nothing is ticked.
        assertEquals("请选择您要删除的商品", toast());
        tap(cart.findViewById(R.id.tvToClose));
        assertEquals("请勾选您要买的商品", toast());

        tapIn(list, "北欧真皮三人沙发", R.id.ll_sv);
        tap(cart.findViewById(R.id.tvRight));
        String shown = texts(list);
        assertTrue(shown, !shown.contains("北欧真皮三人沙发") && shown.contains("纯棉四件套"));
    }

    @Test
    public void aGoodsPictureOpensItsPageOnce() {
        MainActivity main = zhangsan();
        tapIn(cart(main), "纯棉四件套", R.id.iv_goods_image);
        assertTrue(started(main).getStringExtra("key_url").startsWith("/product_detail?commonId="));
        // A second start here would mean that one tap opened the page twice.
        assertNull(org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
    }
}
