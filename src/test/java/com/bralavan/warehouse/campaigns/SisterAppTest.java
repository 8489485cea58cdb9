/*
 * Checks tab 2's download tile for a sister app against the package manager that Robolectric
 * provides. With the app absent, the tile shows and a tap starts a market link. When activity
 * checking is on and only ApkUtils.url resolves, the tap shows a market-failure toast and opens
 * that URL instead. When a package named ApkUtils.packageName is installed, the tile is hidden and
 * showing the tab starts that app's ApkUtils.className.
 */
package com.bralavan.warehouse.campaigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.bralavan.warehouse.AppTest;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.utils.ApkUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Tab 2 offers the sister app's download while it is absent and opens it once it is there. */
public class SisterAppTest extends AppTest {
    private static View downloadTile(MainActivity main) {
        // Tab 2 is shown first because the tile lives on it.
        tab(main, 2);
        return main.findViewById(R.id.clDownloadApp);
    }

    @Test
    public void absentAppIsDownloadedFromTheMarket() {
        MainActivity main = launchMain();
        View tile = downloadTile(main);
        assertEquals(View.VISIBLE, tile.getVisibility());
        // Nothing has started before the tap, so the next start comes from the tile.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        tile.performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.fenvera.bralavan"), market.getData());
    }

    @Test
    public void withoutAMarketTheDownloadPageOpens() {
        // With activity checking on, starting an intent that no activity resolves fails, which is
        // how the market link fails here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse(ApkUtils.url));
        // Only the download URL gets a resolving activity, so it is the one intent that can start.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(page, new ResolveInfo());
        MainActivity main = launchMain();
        downloadTile(main).performClick();
        assertTrue(ShadowToast.showedToast("打开应用商店失败"));
        assertEquals(Uri.parse(ApkUtils.url), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void installedAppOpensFromTheTab() {
        PackageInfo sister = new PackageInfo();
        sister.packageName = ApkUtils.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(sister);
        MainActivity main = launchMain();
        assertEquals(View.GONE, downloadTile(main).getVisibility());
        // No tap precedes this: showing the tab with the app installed already starts it.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ApkUtils.packageName, open.getComponent().getPackageName());
        assertEquals(ApkUtils.className, open.getComponent().getClassName());
    }
}
