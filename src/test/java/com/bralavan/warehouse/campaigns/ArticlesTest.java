/*
 * Walks from Home's 精选文章 entry to ArticlesActivity, checks its first two rows, and opens one
 * article in ArticlesWebActivity; openArticle holds that shared path. The first test checks the
 * article's URL, opens its share card, decodes the card's QR bitmap with CodeUtils, and taps a
 * share button. The second shows that sharing while logged out leads to LoginActivity.
 */
package com.bralavan.warehouse.campaigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.login.LoginActivity;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.main.featuredarticles.activity.ArticlesActivity;
import com.bralavan.warehouse.ui.main.featuredarticles.activity.ArticlesShareActivity;
import com.bralavan.warehouse.ui.main.featuredarticles.activity.ArticlesWebActivity;
import com.bralavan.warehouse.view.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Home ▸ 精选文章: the list, an article's H5 page and its share card. */
public class ArticlesTest extends CampaignSteps {
    private static ArticlesWebActivity openArticle(MainActivity main, int row) {
        homeEntry(main, "精选文章");
        ArticlesActivity list = next(main, ArticlesActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_fearured);
        // Each row reads title | category | time, and row 0 is the later-dated article.
        assertEquals("小户型客厅如何选沙发 | 选购指南 | 2024-02-10 08:00:00", texts(row(rv, 0)));
        assertEquals("实木家具的日常保养 | 保养常识 | 2024-01-20 08:00:00", texts(row(rv, 1)));
        tapRow(rv, row);
        return next(list, ArticlesWebActivity.class);
    }

    @Test
    public void anArticleOpensAndItsCardCarriesItsCode() {
        ArticlesWebActivity web = openArticle(loginZhangsan(), 1);
        // The URL joins the h5Url property set in AppTest with articleId 402, the article in row
        // 1, and from=app.
        assertEquals(System.getProperty("warehouse.h5Url") + "/newh5/#/news/details?articleId=402&from=app",
                shadowOf((WebView) web.findViewById(R.id.web_featured)).getLastLoadedUrl());
        tap(web.findViewById(R.id.ll_toolbar_right));
        ArticlesShareActivity share = next(web, ArticlesShareActivity.class);
        assertEquals("实木家具的日常保养", ((TextView) share.findViewById(R.id.tv_title)).getText().toString());
        Bitmap code = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_ercode)).getDrawable()).getBitmap();
        // The one-element array lets the anonymous callback pass back the decoded text.
        String[] scanned = new String[1];
        // The check right after this relies on analyzePhoto having called back by the time it
        // returns. If it has not, scanned[0] is still null and the check throws.
        CodeUtils.analyzePhoto(code, new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                scanned[0] = result;
            }

            @Override
            public void onAnalyzeFailed() {
            }
        });
        // The code holds a link to the backend's decode endpoint.
        assertTrue(scanned[0], scanned[0].contains("/v1/qr/decode?data="));
        // The share SDK sends nothing here and says so.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage permission is already granted, so the tap goes straight to the share attempt.
        tap(share.findViewById(R.id.lly_share_wx));
        assertEquals("分享失败", toast());
    }

    @Test
    public void sharingAnArticleNeedsLogin() {
        MainActivity main = launchMain();
        ArticlesWebActivity web = openArticle(main, 0);
        tap(web.findViewById(R.id.ll_toolbar_right));
        // launchMain leaves the user logged out, so the share button must start LoginActivity, and
        // next checks that class.
        next(web, LoginActivity.class);
    }
}
