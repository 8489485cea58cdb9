package com.bralavan.warehouse.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.mine.personal.PersonalInfoActivity;
import com.bralavan.warehouse.utils.DkSPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * At login the push-token helper reports that no push service is here and the login goes
 * on; the exchanged token is what a header_extend host knows the user by.
 */
public class PresenceTest extends MemberSteps {

    @Test
    public void loginGoesOnWithoutPushServices() {
        MainActivity main = signInZhangsan();
        assertTrue(ShadowLog.getLogsForTag("OffLinePushTokenHelper").get(0).msg.contains("no vendor push"));
        tab(main, 4);
        assertEquals("张三", text(main, R.id.tvName));
    }

    @Test
    public void extendedHostRefusesACallWithoutTheExchangedToken() {
        MainActivity main = signInZhangsan();
        assertEquals("已绑定", right(openProfile(main), R.id.user_wechat));

        DkSPUtils.saveString("token_bralavan", "");
        PersonalInfoActivity profile = openProfile(main);
        assertEquals("张三", right(profile, R.id.user_nikname));
        assertEquals("未绑定", right(profile, R.id.user_wechat));
    }
}
