package com.bralavan.warehouse.campaigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.net.ApiService;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.main.ScanCodeActivity;
import com.bralavan.warehouse.ui.merchant.MerchantUpdateActivity;
import com.bralavan.warehouse.ui.web.WebActivity;
import com.bralavan.warehouse.view.lib_zxing.activity.CaptureFragment;
import com.bralavan.warehouse.view.lib_zxing.activity.CodeUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import okhttp3.ResponseBody;
import rx.Observable;

/** Home ▸ 扫一扫; a QR code of the shop opens what it names, another photo or code says so. */
public class ScanTest extends CampaignSteps {
    private int photos;

    private static ScanCodeActivity openScan(MainActivity main) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        homeEntry(main, "扫一扫");
        return next(main, ScanCodeActivity.class);
    }

    /** The code another phone shows, fetched as the app fetches it. */
    private static byte[] shown(Observable<ResponseBody> code) throws IOException {
        return code.toBlocking().first().bytes();
    }

    /** 相册: the user picks a photo with these bytes. */
    private void pick(ScanCodeActivity scan, byte[] photo) {
        scan.findViewById(R.id.tvPhoto).performClick();
        Intent picker = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(scan).getNextStartedActivity(); // the picker, as a started activity
        Uri uri = Uri.parse("content://media/external/images/media/" + ++photos);
        shadowOf(scan.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(photo));
        shadowOf(scan).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        settle();
    }

    /**
     * The camera (a device, which shows nothing here) sees {@code code}: the frame goes to the callback
     * that ScanCodeActivity handed to its CaptureFragment, decoded as the scanner decodes.
     */
    private static void showToCamera(ScanCodeActivity scan, byte[] code) throws ReflectiveOperationException {
        Field callback = CaptureFragment.class.getDeclaredField("analyzeCallback");
        callback.setAccessible(true);
        CodeUtils.analyzePhoto(BitmapFactory.decodeByteArray(code, 0, code.length),
                (CodeUtils.AnalyzeCallback) callback.get(scan.getMCaptureFragment()));
        settle();
    }

    @Test
    public void storeAndGoodsCodesOpenThem() throws Exception {
        MainActivity main = loginZhangsan();
        ApiService api = RetrofitHelper.getInstance().getApiService();
        ScanCodeActivity scan = openScan(main);
        showToCamera(scan, shown(api.qrStore(502)));
        Intent store = shadowOf(scan).getNextStartedActivity();
        assertEquals(MerchantUpdateActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(502, store.getIntExtra(MerchantUpdateActivity.KEY_STORE_ID, 0));
        showToCamera(scan, shown(api.myQrcodeGoods(2001)));
        Uri goods = Uri.parse(next(scan, WebActivity.class).getIntent().getStringExtra(WebActivity.KEY_URL));
        assertEquals("2001", goods.getQueryParameter("commonId"));
        assertEquals("10001", goods.getQueryParameter("shareUserid"));
    }

    @Test
    public void photosAndCodesWithoutAShopLinkSaySo() throws Exception {
        ScanCodeActivity scan = openScan(launchMain());
        // Robolectric's MediaStore gives a picked photo as a blank picture: no code in it.
        pick(scan, shown(RetrofitHelper.getInstance().getApiService().qrStore(502)));
        assertEquals("请扫描有效的二维码", toast());
        // A code of some other site: no data for the server to decode.
        BitMatrix m = new QRCodeWriter().encode("https://other.example/page", BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        showToCamera(scan, png.toByteArray());
        assertEquals("二维码内容无效", toast());
        assertNull(shadowOf(scan).getNextStartedActivity());
    }
}
