/*
 * Checks the inviter screen in Setting. It shows the current inviter and how many changes remain.
 * A dialog changes the inviter by ID after an SMS code. fill and press act on the dialog that the
 * change button opens, so they work only after ShadowDialog has captured it.
 */
package com.bralavan.warehouse.members;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.mine.SettingActivity;
import com.bralavan.warehouse.ui.mine.setting.UserLianJieRenActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The inviter (Setting ▸ 联接人), changed with an SMS code; its chat button. */
public class InviterTest extends MemberSteps {

    /**
     * Opens the screen as the member whose inviter is checked below.
     */
    private UserLianJieRenActivity openInviter() {
        SettingActivity setting = openSetting(signIn("13900139000", "ls123456"));
        tap(setting, R.id.userinfo_lianjieren);
        return next(setting, UserLianJieRenActivity.class);
    }

    private static void fill(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    /**
     * Clicks a view in the dialog, then lets the main looper run so that the resulting toast
     * exists before it is read.
     */
    private static void press(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        settle();
    }

    @Test
    public void inviterChangesOnceWithTheSmsCode() {
        UserLianJieRenActivity inviter = openInviter();
        assertEquals("zhangsan", text(inviter, R.id.tv_lianjierenname));
        assertEquals("ID:20811301", text(inviter, R.id.tv_lianjierenid));
        assertEquals("13800138000", text(inviter, R.id.tv_phone));
        // One change is left before the test starts.
        assertEquals("您还可修改1次联接人", text(inviter, R.id.textView134));

        tap(inviter, R.id.tv_xiugailianjieren);
        // The latest dialog is the one the change button has just opened.
        Dialog change = ShadowDialog.getLatestDialog();
        fill(change, R.id.et_invite_id, "20811258");
        press(change, R.id.tv_send_code);
        assertEquals("验证码已发送", toast());
        fill(change, R.id.et_code, "000000");
        press(change, R.id.tv_confirm);
        assertEquals("验证码错误", toast());
        fill(change, R.id.et_code, "123456");
        press(change, R.id.tv_confirm);
        assertEquals("修改成功", toast());

        assertEquals("default_inviter", text(inviter, R.id.tv_lianjierenname));
        assertEquals("ID:20811258", text(inviter, R.id.tv_lianjierenid));
        // After the only allowed change, the change button is hidden.
        assertEquals(View.GONE, inviter.findViewById(R.id.tv_xiugailianjieren).getVisibility());
    }

    @Test
    public void chatWithTheInviterIsStillInDevelopment() {
        UserLianJieRenActivity inviter = openInviter();
        // The chat button only shows a toast.
        tap(inviter, R.id.tv_liaotian);
        assertEquals("开发中", toast());
    }
}
