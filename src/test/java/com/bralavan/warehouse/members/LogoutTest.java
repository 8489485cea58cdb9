/*
 * Checks that logging out clears the stored token and shows Mine as logged out, and that putting
 * the old token back does not restore the session.
 */
package com.bralavan.warehouse.members;

import static org.junit.Assert.assertEquals;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.mine.SettingActivity;
import com.bralavan.warehouse.utils.DkSPUtils;

import org.junit.Test;

/** Setting ▸ 退出登录. */
public class LogoutTest extends MemberSteps {

    @Test
    public void logoutEndsTheSessionHereAndOnTheServer() {
        SettingActivity setting = openSetting(signInZhangsan());
        String oldToken = DkSPUtils.getString("token", "");
        tap(setting, R.id.tv_login_out);

        // Logging out returns to the main screen.
        MainActivity main = next(setting, MainActivity.class);
        tab(main, 4);
        assertEquals("", DkSPUtils.getString("token", ""));
        assertEquals("点击登录", text(main, R.id.tvName));

        // A stale copy of the old token is refused too: Mine drops it and stays logged out.
        DkSPUtils.saveString("token", oldToken);
        // A new main screen checks the restored token when Mine loads.
        MainActivity again = launchMain();
        tab(again, 4);
        assertEquals("点击登录", text(again, R.id.tvName));
        assertEquals("", DkSPUtils.getString("token", ""));
    }
}
