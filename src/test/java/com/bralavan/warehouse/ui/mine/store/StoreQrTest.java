/*
 * Checks that the store's QR screen shows the store's name and a QR bitmap received for it.
 */
package com.bralavan.warehouse.ui.mine.store;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.seller.SellerTestBase;
import com.bralavan.warehouse.ui.mine.store.activity.UNI02ShareErWeiMaActivity;

import org.junit.Test;

/** Store ▸ 我的二维码: the store's QR code from the server. */
public class StoreQrTest extends SellerTestBase {

    /**
     * The image view must hold a BitmapDrawable 240 pixels wide; the cast fails if the code is
     * still a placeholder of another drawable type.
     */
    @Test
    public void theStoresQrCodeShows() {
        UNI02ShareErWeiMaActivity qr = open(openStore(), R.id.ll_erweima, UNI02ShareErWeiMaActivity.class);
        assertEquals("张三家居云仓", text(qr, R.id.tv_name));
        BitmapDrawable code = (BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv)).getDrawable();
        assertEquals(240, code.getBitmap().getWidth());
    }
}
