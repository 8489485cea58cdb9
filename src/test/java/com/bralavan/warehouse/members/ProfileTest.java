/*
 * Checks that profile edits are saved and come back on screen. Nickname and sex go through
 * UpdateInfoEditActivity and return to their profile rows, and the avatar goes through the picture
 * picker. Mine's tab on a freshly launched main screen then shows the new name. The WeChat test
 * unbinds through a confirm dialog, then shows that confirming a bind leaves the row unbound.
 */
package com.bralavan.warehouse.members;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.mine.personal.PersonalInfoActivity;
import com.bralavan.warehouse.ui.mine.personal.UpdateInfoEditActivity;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile (Mine ▸ avatar): nickname, sex, avatar and the WeChat binding. */
public class ProfileTest extends MemberSteps {

    @Test
    public void nicknameSexAndAvatarAreSavedAndMineShowsTheName() throws IOException {
        PersonalInfoActivity profile = openProfile(signInZhangsan());
        assertEquals("张三", right(profile, R.id.user_nikname));

        tap(profile, R.id.user_nikname);
        UpdateInfoEditActivity edit = next(profile, UpdateInfoEditActivity.class);
        type(edit, R.id.et_edit_name, "张三丰");
        tap(edit, R.id.fl_toobar_right);
        assertEquals("个人资料修改成功", toast());
        assertEquals("张三丰", right(profile, R.id.user_nikname));

        tap(profile, R.id.user_sex);
        edit = next(profile, UpdateInfoEditActivity.class);
        ((RecyclerView) edit.findViewById(R.id.rv_sex)).getChildAt(1).performClick();
        tap(edit, R.id.fl_toobar_right);
        assertEquals("女", right(profile, R.id.user_sex));

        // Clears the last toast, so the success toast checked next must come from the avatar and
        // not from the nickname save, which showed the same text.
        ShadowToast.reset();
        tap(profile, R.id.iv_header);
        pickPicture(profile);
        assertEquals("个人资料修改成功", toast());

        MainActivity main = launchMain();
        tab(main, 4);
        assertEquals("张三丰", text(main, R.id.tvName));
    }

    @Test
    public void weChatUnbindsHereAndBindingIsRefusedBySignIn() {
        PersonalInfoActivity profile = openProfile(signInZhangsan());
        assertEquals("已绑定", right(profile, R.id.user_wechat));

        tap(profile, R.id.user_wechat);
        Dialog unbind = ShadowDialog.getLatestDialog();
        unbind.findViewById(R.id.tv_sure).performClick();
        // The dialog button is clicked directly, so settle follows by hand to let the unbind and
        // its reply run before the toast and row are read.
        settle();
        assertEquals("已解绑微信", toast());
        assertEquals("未绑定", right(profile, R.id.user_wechat));

        tap(profile, R.id.user_wechat);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        // Confirming a bind changes nothing: the row still reads 未绑定.
        assertEquals("未绑定", right(profile, R.id.user_wechat));
    }
}
