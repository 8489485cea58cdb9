/*
 * Checks two code-sharing screens: a store's share card and the member's own code. NATIVE graphics
 * mode draws the code bitmaps for real, so their width can be measured. picture reads an
 * ImageView's bitmap, and the cast fails unless the drawable is a BitmapDrawable. allowStorage
 * mounts external storage and grants the write permission before any save button is tapped.
 */
package com.bralavan.warehouse.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.login.CodeShowActivity;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.merchant.MerchantUpdateActivity;
import com.bralavan.warehouse.ui.merchant.StoreShareErWeiMaActivity;
import com.bralavan.warehouse.ui.mine.SettingActivity;
import com.bralavan.warehouse.ui.web.ShareStoreQrActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/** Sharing a store's code and the member's own code (pictures are saved, so drawn for real). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareCodeTest extends MallTest {
    static Bitmap picture(android.app.Activity a, int id) {
        // Each code image in these tests is expected to be 240 pixels wide.
        return ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
    }

    /** A phone with its storage mounted, whose user allows the app to write to it. */
    static void allowStorage() {
        // Both are set: storage reported as mounted, and the write permission granted.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void aStoresShareCardShowsItsCodeAndSavesOrUploadsIt() {
        MerchantUpdateActivity store = StoreTest.openStore(zhangsan(), "家居");
        tap(store.findViewById(R.id.ivMore));
        // The share entry lives in the popup opened from ivMore.
        tap(popup(), "分享");
        StoreShareErWeiMaActivity share = next(store, StoreShareErWeiMaActivity.class);
        assertTrue(texts(share).contains("张三家居云仓"));
        assertEquals(240, picture(share, R.id.iv).getWidth());

        allowStorage();
        // Each share button ends differently: wx shows a toast, sj saves the picture and says so,
        // and qqkj finishes the screen.
        tap(share.findViewById(R.id.lly_share_wx));
        assertEquals("开发中", toast());
        tap(share.findViewById(R.id.lly_share_sj));
        assertEquals("图片已保存至相册", toast());
        tap(share.findViewById(R.id.lly_share_qqkj));
        assertTrue(share.isFinishing());
    }

    @Test
    public void settingsCodeShowsTheMembersIdAndItsShareGoesThroughUmeng() {
        MainActivity main = zhangsan();
        // Tab 4 of the main screen holds ivSetting.
        tab(main, 4);
        tap(main.findViewById(R.id.ivSetting));
        SettingActivity setting = next(main, SettingActivity.class);
        tap(setting.findViewById(R.id.userinfo_qrcode));
        CodeShowActivity code = next(setting, CodeShowActivity.class);
        assertTrue(texts(code), texts(code).contains("企业商户数字ID:20811301"));
        assertEquals(240, picture(code, R.id.iv).getWidth());

        // The toolbar's right icon opens the QR share screen, whose wx share ends here with the
        // "分享失败" toast.
        tap(code.findViewById(R.id.iv_toolbar_right));
        ShareStoreQrActivity qr = next(code, ShareStoreQrActivity.class);
        assertEquals(240, picture(qr, R.id.iv).getWidth());
        allowStorage();
        tap(qr.findViewById(R.id.lly_share_wx));
        assertEquals("分享失败", toast());
    }
}
