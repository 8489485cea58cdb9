package com.bralavan.warehouse.ui.order;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.AppTest;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.baserefreash.BaseRefreshFragment;
import com.bralavan.warehouse.ui.main.MainActivity;
import com.bralavan.warehouse.ui.ordercommit.OrderConfirmActivity;

import java.util.ArrayList;
import java.util.List;


import org.junit.After;

/** What the tests of the order pages share: finding what a user sees and taps by its text. */
public abstract class OrdersTest extends AppTest {

    /**
     * Runs what the last tap posted (ButterKnife re-enables its taps that way, in a static flag that
     * would otherwise stay off for the next test).
     */
    @After
    public void runPostedWork() {
        settle();
    }

    /** The texts shown in {@code root}, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The n-th shown view whose text is {@code text}; null when there is none. */
    protected static View find(View root, String text, int n) {
        List<View> all = new ArrayList<>();
        byText(root, text, all);
        return all.size() > n ? all.get(n) : null;
    }

    private static void byText(View v, String text, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) byText(((ViewGroup) v).getChildAt(i), text, out);
        }
    }

    /** Taps the n-th view showing {@code text}, or the nearest clickable parent of it. */
    protected static void tap(View root, String text, int n) {
        View v = find(root, text, n);
        assertNotNull("nothing shows " + text + " in " + texts(root), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    protected static void tap(View root, String text) {
        tap(root, text, 0);
    }

    protected static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text, 0);
    }

    /** The view of the dialog fragment that {@code a} shows under {@code tag} (platform or AndroidX). */
    @SuppressWarnings("deprecation")
    protected static View dialog(Activity a, String tag) {
        android.app.Fragment f = a.getFragmentManager().findFragmentByTag(tag);
        Dialog d = f != null ? ((android.app.DialogFragment) f).getDialog() : null;
        if (d == null && a instanceof FragmentActivity) {
            Fragment x = ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
            if (x != null) d = ((DialogFragment) x).getDialog();
        }
        assertNotNull("no dialog " + tag, d);
        return d.getWindow().getDecorView();
    }

    protected static MainActivity zhangsan() {
        return loginZhangsan();
    }

    protected static MainActivity lisi() {
        return loginAs("13900139000", "ls123456");
    }

    /** zhangsan logged in, Mine ▸ the tile or link showing {@code label}. */
    protected static MainActivity mine(String label) {
        return mine(zhangsan(), label);
    }

    /** Mine ▸ the tile or link showing {@code label}. */
    protected static MainActivity mine(MainActivity main, String label) {
        tab(main, 4);
        View mine = main.findViewById(R.id.recyclerOrder).getRootView();
        tap(mine, label);
        return main;
    }

    /** Mine ▸ {@code tile} → the order list. */
    protected static MyOrderActivity orders(String tile) {
        return next(mine(tile), MyOrderActivity.class);
    }

    protected static MyOrderActivity orders(MainActivity main, String tile) {
        return next(mine(main, tile), MyOrderActivity.class);
    }

    /** The list page of tab {@code i} (0 all, 1 to pay, 2 to ship, 3 to receive, 4 to review). */
    protected static MyOrderListFragment page(MyOrderActivity a, int i) {
        MyOrderFragment f = (MyOrderFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        return (MyOrderListFragment) f.fragmentList.get(i);
    }

    /** Mine ▸ 待评价 ▸ 再来一单 on the first order (zhangsan's: 纯棉四件套 x2 of store 502). */
    protected static OrderConfirmActivity buyAgain() {
        return buyAgain(zhangsan());
    }

    protected static OrderConfirmActivity buyAgain(MainActivity main) {
        MyOrderActivity orders = orders(main, "待评价");
        tap(page(orders, 4).getView(), "再来一单");
        return next(orders, OrderConfirmActivity.class);
    }

    /** The bottom sheet or dialog fragment that {@code a} shows last (AndroidX); null when none shows. */
    protected static View sheet(FragmentActivity a) {
        View shown = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) shown = ((DialogFragment) f).getDialog().getWindow().getDecorView();
        }
        return shown;
    }

    /** Row {@code i} of a list page, scrolled to the top so that it is laid out. */
    protected static View row(BaseRefreshFragment<?> page, int i) {
        RecyclerView list = page.getRecyclerView();
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(i, 0);
        settle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }
}
