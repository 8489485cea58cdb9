/*
 * Checks that MainActivity's bottom bar shows exactly one of its five tab fragments at a time. The
 * check holds after a sequence of taps and after the activity is recreated. A final test checks
 * that destroying the screen leaves no network receiver registered. TABS gives the class expected
 * at each bar index and at the same position in the fragment manager's list.
 */
package com.bralavan.warehouse.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.bralavan.warehouse.AppTest;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.receiver.NetBroadcastReceiver;
import com.bralavan.warehouse.ui.cart.ShopCartFragment;
import com.bralavan.warehouse.ui.main.category.CateGoryFragment;
import com.bralavan.warehouse.ui.main.home.HomeFragment;
import com.bralavan.warehouse.ui.main.mine.MineFragment;
import com.bralavan.warehouse.view.bottombar.BottomBarLayout;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/** MainActivity's five tabs switch as the bottom bar is tapped. */
public class MainTabsTest extends AppTest {
    /**
     * The index in this array is both the bottom-bar item index and the fragment's position in
     * getFragments.
     */
    private static final Class<?>[] TABS = {HomeFragment.class, CateGoryFragment.class, SimpleFragment.class,
            ShopCartFragment.class, MineFragment.class};

    /**
     * For each index i, the fragment there must be TABS[i] and must be visible exactly when i
     * equals tab. With tab 3, only ShopCartFragment may be unhidden; the failure message names the
     * class that broke the rule.
     */
    private static void assertOnlyShown(MainActivity main, int tab) {
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        for (int i = 0; i < TABS.length; i++) {
            Fragment f = fragments.get(i);
            assertEquals(TABS[i], f.getClass());
            assertEquals(f.getClass().getSimpleName(), i == tab, !f.isHidden());
        }
    }

    @Test
    public void eachBottomBarTapShowsOnlyItsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertOnlyShown(main, 0);
        BottomBarLayout bar = main.findViewById(R.id.mBottomBarLayout);
        // The order 4, 1, 3, 2, 0 visits every tab once and never moves to a neighbour, so each
        // tap has to hide a fragment that is not adjacent.
        for (int tab : new int[]{4, 1, 3, 2, 0}) {
            bar.getBottomItem(tab).performClick();
            settle();
            assertOnlyShown(main, tab);
        }
    }

    @Test
    public void afterRecreationTheBarStillShowsOnlyItsTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        ((BottomBarLayout) controller.get().findViewById(R.id.mBottomBarLayout)).getBottomItem(3).performClick();
        settle();
        MainActivity main = controller.recreate().get();
        settle();
        // After recreation there must still be exactly five tab fragments, not the restored ones
        // plus a new set; otherwise assertOnlyShown would be reading the wrong positions.
        assertEquals(TABS.length, main.getSupportFragmentManager().getFragments().stream().filter(f -> Arrays.asList(TABS).contains(f.getClass())).count());
        assertOnlyShown(main, 0);
        ((BottomBarLayout) main.findViewById(R.id.mBottomBarLayout)).getBottomItem(4).performClick();
        settle();
        assertOnlyShown(main, 4);
    }

    @Test
    public void leavingTheMainScreenUnregistersItsNetworkReceiver() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // After a full pause, stop and destroy, no registered receiver may be a
        // NetBroadcastReceiver.
        controller.pause().stop().destroy();
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertFalse(w.broadcastReceiver instanceof NetBroadcastReceiver);
        }
    }
}
