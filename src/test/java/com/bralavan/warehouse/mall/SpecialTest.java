/*
 * Opens the special page from the second home banner page and checks its title and modules. It
 * also checks that its ad pop-up shows only on the first visit of a run. openSpecial walks the
 * banner's nested views down to its page list, taps page 1 and returns the SpecialModuleActivity
 * that was started.
 */
package com.bralavan.warehouse.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseApplication;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.main.SpecialModuleActivity;
import com.bralavan.warehouse.ui.search.secondcategory.SecondCategoryActivity;
import com.bralavan.warehouse.ui.web.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A special page from a home banner, its modules and its once-a-run pop-up. */
public class SpecialTest extends MallTest {
    static SpecialModuleActivity openSpecial(MainActivity main) {
        RecyclerView pages = (RecyclerView) ((ViewGroup) ((ViewGroup) main.homeFragment.requireView()
                .findViewById(R.id.bannerHome)).getChildAt(0)).getChildAt(0);
        tapRow(pages, 1);
        return next(main, SpecialModuleActivity.class);
    }

    @Test
    public void theSpecialShowsItsModulesAndItsAdOnlyOncePerRun() {
        // adPopIsShow is static and outlives a single test, so it is cleared first; otherwise the
        // ad could already count as shown.
        BaseApplication.adPopIsShow.clear();
        MainActivity main = launchMain();
        SpecialModuleActivity special = openSpecial(main);
        assertTrue(texts(special).contains("春季家居专题"));
        RecyclerView modules = special.findViewById(R.id.mRecycler);
        String shown = texts(modules);
        assertTrue(shown, shown.contains("真皮电动沙发") && shown.contains("推拉门衣柜") && shown.contains("纯棉四件套") && shown.contains("猜你喜欢"));

        // The ad is the latest dialog. Tapping its image closes it and opens goods 1016.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        tap(ad.findViewById(R.id.ivImage));
        assertFalse(ad.isShowing());
        assertTrue(next(special, WebActivity.class).getIntent().getStringExtra(WebActivity.KEY_URL).contains("commonId=1016"));

        special.finish();
        openSpecial(main);
        // On the second visit no AlertDialog may be showing, even though the earlier dialog stays
        // in the shown list.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof androidx.appcompat.app.AlertDialog && d.isShowing());
        }

        // Module 0 holds a nested list whose row 1 opens SecondCategoryActivity with third-level
        // category 121.
        tapRow(row(modules, 0).findViewById(R.id.recyclerView), 1);
        assertEquals(121, next(special, SecondCategoryActivity.class).getIntent().getIntExtra(SecondCategoryActivity.KEY_CATEGORY_ID_3, 0));
    }
}
