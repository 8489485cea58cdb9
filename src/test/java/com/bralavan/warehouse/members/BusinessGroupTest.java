/*
 * Checks the member lists of the business group screens: the invitees list reached from Mine, the
 * follows and fans tabs of BusinessGroupActivity, and another member's lists in
 * OtherGroupActivity. The last two screens are started directly with the index and memberId
 * extras. Each tab's list is then found through its pager fragment tag and read from the adapter
 * data. Following back and unfollowing are checked against the lists, and re-created screens must
 * keep each tab's list.
 */
package com.bralavan.warehouse.members;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.FansResponse;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.mine.businessgroup.BusinessGroupActivity;
import com.bralavan.warehouse.ui.mine.businessgroup.MyBusinessGroupActivity;
import com.bralavan.warehouse.ui.mine.businessgroup.OtherGroupActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Mine ▸ 我的商群 lists the members one invited; the follows and fans tabs of the unreached
 * BusinessGroupActivity and OtherGroupActivity, started as their startThis does.
 */
public class BusinessGroupTest extends MemberSteps {

    /** The names in a member list (all of its rows, also those below the screen's edge). */
    private static List<String> names(RecyclerView list) {
        // Collects memberName from every adapter row in order; the cast assumes each row is a
        // FansResponse.ContentBean.
        List<String> out = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) out.add(((FansResponse.ContentBean) row).memberName);
        return out;
    }

    /** The list on page {@code i} of the screen's pager (FragmentPagerAdapter tags its pages by position). */
    private static RecyclerView page(FragmentActivity host, int i) {
        // With a viewPager id of, say, 42 and i = 1, the tag is android:switcher:42:1; if that
        // page was never attached, page is null and the next line throws.
        Fragment page = host.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i);
        return page.getView().findViewById(R.id.recycler);
    }

    private static <T extends Activity> T start(Class<T> screen, int index, String memberId) {
        // Starts the screen and returns only the activity, dropping its controller.
        return started(screen, index, memberId).get();
    }

    /** The screen started as {@link #start} does, with its controller, so that it can be re-created as the system does. */
    private static <T extends Activity> ActivityController<T> started(Class<T> screen, int index, String memberId) {
        // index selects the starting tab; memberId is put in only when given, as it is for
        // OtherGroupActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("index", index);
        if (memberId != null) intent.putExtra("memberId", memberId);
        // setup() takes the activity through create, start and resume, and settle then lets its
        // loads finish before any list is read.
        ActivityController<T> activity = Robolectric.buildActivity(screen, intent).setup();
        settle();
        return activity;
    }

    @Test
    public void myBusinessGroupListsTheMembersIInvited() {
        MainActivity main = signInZhangsan();
        // Tab 4 is Mine, and the third row of its function list opens the invitees list.
        tab(main, 4);
        ((RecyclerView) main.findViewById(R.id.recyclerFunction)).getChildAt(2).performClick();
        MyBusinessGroupActivity group = next(main, MyBusinessGroupActivity.class);
        assertEquals("我的商群", text(group, R.id.tv_title));
        // The first attached fragment holds the invitees list.
        assertEquals(Arrays.asList("lisi", "wangwu"),
                names(group.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler)));
    }

    @Test
    public void followingBackAndUnfollowingChangeTheLists() {
        signInZhangsan();
        // Index 2 opens the fans tab.
        BusinessGroupActivity group = start(BusinessGroupActivity.class, 2, null);
        RecyclerView fans = page(group, 2);
        assertEquals(Arrays.asList("lisi", "wangwu", "default_inviter"), names(fans));
        // Rows are read as drawn, so row 0 is the first fan, whose button offers a follow-back.
        TextView lisi = fans.getChildAt(0).findViewById(R.id.tv_guanzhu);
        assertEquals("回关", lisi.getText().toString());
        fans.getChildAt(0).findViewById(R.id.ll_guanzhu).performClick();
        settle();
        assertEquals("关注成功", toast());
        assertEquals("互相关注", ((TextView) fans.getChildAt(0).findViewById(R.id.tv_guanzhu)).getText().toString());

        // A new screen on the follows tab loads the list after the follow-back; unfollowing its
        // first row then removes that row from the same list without a reload.
        group = start(BusinessGroupActivity.class, 1, null);
        RecyclerView follows = page(group, 1);
        assertEquals(Arrays.asList("default_inviter", "wangwu", "lisi"), names(follows));
        follows.getChildAt(0).findViewById(R.id.ll_guanzhu).performClick();
        settle();
        assertEquals("取消关注成功", toast());
        assertEquals(Arrays.asList("wangwu", "lisi"), names(follows));
    }

    @Test
    public void anotherMembersFollowsAndFans() {
        signIn("13900139000", "ls123456");
        // Another member's lists, looked up by memberId 10001, viewed while signed in as a
        // different member.
        OtherGroupActivity other = start(OtherGroupActivity.class, 0, "10001");
        assertEquals(Arrays.asList("default_inviter", "wangwu"), names(page(other, 0)));
        assertEquals(Arrays.asList("lisi", "wangwu", "default_inviter"), names(page(other, 1)));
    }

    @Test
    public void theTabsKeepTheirListsWhenTheScreensAreRecreated() {
        signInZhangsan();
        ActivityController<BusinessGroupActivity> group = started(BusinessGroupActivity.class, 1, null);
        ActivityController<OtherGroupActivity> other = started(OtherGroupActivity.class, 0, "10001");
        // recreate rebuilds each activity as the system does after a configuration change, and the
        // lists are then read from the new instances returned by get().
        group.recreate();
        other.recreate();
        settle();
        // Both tabs of the group screen are checked, including tab 2, which was not the starting
        // tab.
        assertEquals(Arrays.asList("default_inviter", "wangwu"), names(page(group.get(), 1)));
        assertEquals(Arrays.asList("lisi", "wangwu", "default_inviter"), names(page(group.get(), 2)));
        assertEquals(Arrays.asList("default_inviter", "wangwu"), names(page(other.get(), 0)));
        assertEquals(Arrays.asList("lisi", "wangwu", "default_inviter"), names(page(other.get(), 1)));
    }
}
