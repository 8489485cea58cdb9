/*
 * Walks the address screens from Mine's 地址管理 entry, using the sign-in, tap and settle helpers
 * inherited from OrdersTest. The helpers here build the editor activity that the list started,
 * press its confirm button and dispose of the editor once it finishes, tap entries of the region
 * picker dialog, and read the list as names with "*" marking the default. One test adds, edits,
 * re-defaults and deletes addresses and checks the list and the latest toast after each step. The
 * other empties a user's list and checks that an order can then not be paid.
 */
package com.bralavan.warehouse.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.AddressListBean;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.order.OrdersTest;
import com.bralavan.warehouse.ui.ordercommit.OrderConfirmActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Mine ▸ 地址管理 → AddressListActivity: add (with the region picker), edit, set default, delete. */
public class AddressTest extends OrdersTest {

    static AddressListActivity addresses(MainActivity main) {
        return next(mine(main, "地址管理"), AddressListActivity.class);
    }

    /**
     * Appends "*" to the entry whose isDefault is 1, so one list comparison checks both the order
     * of the addresses and which one is the default.
     */
    static List<String> names(AddressListActivity list) {
        List<String> names = new ArrayList<>();
        for (AddressListBean.AddressListEntity a : list.mAddressList) names.add(a.realName + (a.isDefault == 1 ? "*" : ""));
        return names;
    }

    /** The editor {@code from} opened; the system destroys it once it finishes. */
    static ActivityController<AddressEditActivity> editor(Activity from) {
        // Robolectric records the started intent but creates no activity, so the editor is built
        // and set up from that intent; the assert fails early if some other screen was started.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(AddressEditActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<AddressEditActivity> c = Robolectric.buildActivity(AddressEditActivity.class, intent).setup();
        settle();
        return c;
    }

    static void confirm(ActivityController<AddressEditActivity> c) throws ReflectiveOperationException {
        // A new AddressTest instance is made because this helper is static while
        // passDebounceWindows is an instance method.
        new AddressTest().passDebounceWindows();
        c.get().findViewById(R.id.tv_confirm).performClick();
        settle();
        // Only a finishing editor is paused, stopped and destroyed, so a confirm rejected by
        // validation leaves the same editor open for the next field to be filled in.
        if (c.get().isFinishing()) c.pause().stop().destroy();
        settle();
    }

    /** Taps the region {@code name} in the picker's current level. */
    static void region(Dialog picker, String name) {
        // Rows are matched by text, and the click position adds firstVisiblePosition because child
        // indices count only the rows currently on screen.
        ListView levels = find(picker.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < levels.getChildCount(); i++) {
            if (texts(levels.getChildAt(i)).contains(name)) {
                levels.performItemClick(levels.getChildAt(i), levels.getFirstVisiblePosition() + i, 0);
                settle();
                return;
            }
        }
        // A missing name fails with every text the current level offered.
        throw new AssertionError(name + " is not offered in " + texts(levels));
    }

    /**
     * Depth-first search that also tests the root and returns the first view of the type, or null
     * when there is none.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void anAddressIsAddedAsTheDefaultEditedAndDeleted() throws ReflectiveOperationException {
        AddressListActivity list = addresses(zhangsan());
        // zhangsan starts with two addresses, with 张三 as the default.
        assertTrue(names(list).toString(), names(list).equals(java.util.Arrays.asList("张三*", "张三家居")));

        tap(list, "添加");
        ActivityController<AddressEditActivity> add = editor(list);
        // An empty form reports the missing name first; once a name is set, it reports the missing
        // phone, so the checks run in that order.
        confirm(add);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.get().findViewById(R.id.et_name)).setText("王五");
        confirm(add);
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        ((EditText) add.get().findViewById(R.id.et_phone)).setText("13700137000");
        add.get().findViewById(R.id.tv_address_area).performClick();
        settle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Each tap moves the picker one level down, from province to city to district, and the
        // three names are joined without spaces in the area field.
        region(picker, "浙江省");
        region(picker, "宁波市");
        region(picker, "鄞州区");
        assertEquals("浙江省宁波市鄞州区", ((TextView) add.get().findViewById(R.id.tv_address_area)).getText().toString());
        ((EditText) add.get().findViewById(R.id.et_address_detail)).setText("天童南路8号");
        // After confirming, the new address 王五 comes last in the list and is the only default.
        add.get().findViewById(R.id.ll_sv).performClick();
        confirm(add);
        assertEquals("添加地址成功", ShadowToast.getTextOfLatestToast());
        assertEquals(java.util.Arrays.asList("张三", "张三家居", "王五*"), names(list));

        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Rows are taken by child index, so row 1 is 张三家居; its editor opens with the stored detail
        // address already filled in.
        rows.getChildAt(1).findViewById(R.id.tv_edit).performClick();
        ActivityController<AddressEditActivity> edit = editor(list);
        assertEquals("张江路88号", ((EditText) edit.get().findViewById(R.id.et_address_detail)).getText().toString());
        ((EditText) edit.get().findViewById(R.id.et_address_detail)).setText("张江路99号");
        confirm(edit);
        assertEquals("修改地址成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张江路99号", list.mAddressList.get(1).address);

        // Tapping sv on row 0 makes 张三 the default again and removes 王五's mark.
        rows.getChildAt(0).findViewById(R.id.sv).performClick();
        settle();
        assertEquals(java.util.Arrays.asList("张三*", "张三家居", "王五"), names(list));

        // Deleting asks through a FlowerTipDialog whose right button, 确定, confirms; afterwards
        // 张三家居 is gone.
        rows.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        settle();
        View tip = dialog(list, "FlowerTipDialog");
        assertEquals("取消/确定", ((TextView) tip.findViewById(R.id.tv_left)).getText() + "/" + ((TextView) tip.findViewById(R.id.tv_right)).getText());
        tip.findViewById(R.id.tv_right).performClick();
        settle();
        assertEquals(java.util.Arrays.asList("张三*", "王五"), names(list));
    }

    @Test
    public void withoutAnAddressAnOrderIsNotSubmitted() throws ReflectiveOperationException {
        MainActivity main = lisi();
        AddressListActivity list = addresses(main);
        // Two passes that each delete row 0 and confirm the dialog leave lisi's list empty, as the
        // assert checks.
        for (int n = 2; n > 0; n--) {
            passDebounceWindows();
            ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.tv_delete).performClick();
        settle();
            dialog(list, "FlowerTipDialog").findViewById(R.id.tv_right).performClick();
            settle();
        }
        assertTrue(list.mAddressList.isEmpty());

        // With no address, tapping tv_pay on the confirmation screen that buyAgain reaches shows
        // 请选择收货地址.
        OrderConfirmActivity confirm = buyAgain(main);
        passDebounceWindows();
        confirm.findViewById(R.id.tv_pay).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
    }
}
