package com.bralavan.warehouse.campaigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.bralavan.warehouse.AppTest;
import com.bralavan.warehouse.bean.ebbean.InviteRegisterBus;
import com.bralavan.warehouse.net.NetConstant;
import com.bralavan.warehouse.ui.login.LoginActivity;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.merchant.MerchantUpdateActivity;
import com.bralavan.warehouse.ui.register.RegisterActivity;
import com.bralavan.warehouse.ui.web.WebActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** MainActivity started by the system with an ACTION_VIEW link routes it through IntentActivityUtils. */
public class DeepLinkTest extends AppTest {
    private static MainActivity open(String link) {
        // setup() drives create, start and resume, with the link as the launching intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        settle();
        return main;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call looks at the next start;
     * a null result fails at getComponent.
     */
    private static Intent started(MainActivity main, Class<?> expected) {
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void storeAndGoodsLinksOpenTheirScreens() {
        loginZhangsan();
        // vstoreId here and storeId below both arrive as the same KEY_STORE_ID extra. A default of
        // -1 makes a missing extra fail the comparison.
        assertEquals(502, started(open("bralavan://vStore?vstoreId=502"), MerchantUpdateActivity.class)
                .getIntExtra(MerchantUpdateActivity.KEY_STORE_ID, -1));
        assertEquals(501, started(open("bralavan://store-detail?shareFor=1&storeId=501"), MerchantUpdateActivity.class)
                .getIntExtra(MerchantUpdateActivity.KEY_STORE_ID, -1));
        String url = started(open("bralavan://goods-detail?commonId=2001&inviteId=20811301"), WebActivity.class)
                .getStringExtra(WebActivity.KEY_URL);
        // The token value itself is left out: indexOf finds where token= begins, and adding 6
        // keeps exactly those six characters, so only the path, commonId and the key are compared.
        assertEquals("/product_detail?commonId=2001&token=", url.substring(0, url.indexOf("token=") + 6));
        // The inviteId from the link reappears as the shareUserid query parameter.
        assertEquals("20811301", Uri.parse(url).getQueryParameter("shareUserid"));
        url = started(open("bralavan://goods-detail?commonId=2001"), WebActivity.class).getStringExtra(WebActivity.KEY_URL);
        assertEquals("2001", Uri.parse(url).getQueryParameter("commonId"));
    }

    @Test
    public void unknownOrIncompleteLinksOpenNothing() {
        // A store link without vstoreId starts nothing and shows this toast instead.
        assertNull(shadowOf(open("bralavan://vStore")).getNextStartedActivity());
        assertTrue(ShadowToast.showedToast("对方暂未开通店铺"));
        // Logged out, a store link asks for login first; a goods link without an invitation opens nothing; with one it leads to registration.
        started(open("bralavan://vStore?vstoreId=502"), LoginActivity.class);
        assertNull(shadowOf(open("bralavan://goods-detail?commonId=2001")).getNextStartedActivity());
        started(open("bralavan://goods-detail?commonId=2001&inviteId=20811301&inviteName=zhangsan"), RegisterActivity.class);
        // removeStickyEvent both returns and clears the sticky event, so no later step sees this
        // invitation.
        assertEquals("20811301", EventBus.getDefault().removeStickyEvent(InviteRegisterBus.class).scanResultBean.id);
        loginZhangsan();
        // Logged in again, the two banner links and a store link with shareFor=2 still start no
        // activity.
        assertNull(shadowOf(open(NetConstant.bannerLinkData.meeting2023)).getNextStartedActivity());
        assertNull(shadowOf(open(NetConstant.bannerLinkData.recharge)).getNextStartedActivity());
        assertNull(shadowOf(open("bralavan://store-detail?shareFor=2&storeId=501")).getNextStartedActivity());
    }
}
