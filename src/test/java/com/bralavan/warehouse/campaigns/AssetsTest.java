/*
 * Opens the app's bundled assets through the Robolectric application's AssetManager and checks
 * that each holds what the screens that load it look for. The three H5 pages must pull in h5.js,
 * which calls the bridge, and the PDF viewer, uni02 and chart pages must carry their markers.
 * nodes.json must parse into a NodeBean with regions and a titled first area. The picture must
 * decode and the two sounds must yield data. The text helper and the stream checks share one
 * Context.
 */
package com.bralavan.warehouse.campaigns;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.robolectric.RuntimeEnvironment;

import com.bralavan.warehouse.AppTest;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.utils.LocalJsonResolutionUtils;
import com.fenvera.bralavan.modules.agentmap.bean.NodeBean;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** Each asset that the code loads is there and loads as the code reads it. */
public class AssetsTest extends AppTest {
    /**
     * Taken once per test instance; the asset reads and the raw resource read all go through it.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Reads a whole asset as UTF-8 text. try-with-resources closes the stream even when reading
     * fails, and a missing name surfaces as an IOException that fails the test.
     */
    private String text(String name) throws IOException {
        try (InputStream in = ctx.getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void pagesDataPictureAndSoundsLoad() throws IOException {
        // Pages loaded by file:///android_asset/ URLs (DWebView.loadUrlWithRender, PdfShowActivity, UNI02_1, AAChartView).
        for (String page : new String[]{"OrderDetail.html", "Express.html", "AfterSale.html"}) {
            // The page name is the assertion message, so a failure names the page that lacks the
            // script tag.
            assertTrue(page, text(page).contains("src=\"h5.js\""));
        }
        assertTrue(text("h5.js").contains("_dsbridge.call"));
        assertTrue(text("pdfjs/web/viewer.html").contains("android.missPdf()"));
        assertTrue(text("uni02.html").contains("入驻云仓"));
        assertTrue(text("AAChartView.html").contains("drawChart"));
        // AgentMapMainActivity's tiers.
        NodeBean nodes = LocalJsonResolutionUtils.JsonToObject(LocalJsonResolutionUtils.getJson("nodes.json", ctx), NodeBean.class);
        assertFalse(nodes.getRegion().isEmpty());
        // get(0) throws on an empty area list, which also fails the test.
        assertFalse(nodes.getArea().get(0).getTitle().isEmpty());
        // UNI02_4's letter of authorisation, CommentResultActivity's and PayResultActivity's sounds.
        try (InputStream png = ctx.getAssets().open("shouquanshu.png");
             InputStream mp3 = ctx.getAssets().open("elves_voice.mp3");
             InputStream wav = ctx.getResources().openRawResource(R.raw.elves_voice)) {
            // decodeStream returns null when the bytes are not a decodable image.
            assertNotNull(BitmapFactory.decodeStream(png));
            // A four-byte read shows that the sound is present and not empty; nothing decodes the
            // audio.
            assertTrue(mp3.read(new byte[4]) == 4);
            assertTrue(wav.read(new byte[4]) == 4);
        }
    }
}
