/*
 * Works on 张三's bank cards through MyCardActivity, which tile 1 of the account home opens. A row
 * tap opens a list dialog, where choose(0) sets the default and choose(1) unbinds, and confirm
 * opens the payment-password popup. Adding goes through BindCardActivity, whose result is handed
 * back by hand in back. The list starts as 招商银行 (default) and 工商银行(对公).
 */
package com.bralavan.warehouse.ui.mine.tongbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.mine.tongbao.bind.BindCardActivity;
import com.bralavan.warehouse.ui.mine.tongbao.cardlist.MyCardActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The bank cards of the account (银行卡绑定): list, default card, unbinding, adding. */
public class BankCardTest extends MoneyTest {

    private static MyCardActivity openCards() {
        TongBaoActivity home = openAccount(zhangsan());
        tapRow(home.findViewById(R.id.recycler), 1);
        return next(home, MyCardActivity.class);
    }

    private static RecyclerView list(MyCardActivity cards) {
        return cards.findViewById(R.id.recycler);
    }

    /**
     * findViewHolderForAdapterPosition returns null until the list has been laid out, so callers
     * first call rows(...) to measure and lay it out. Otherwise this throws a
     * NullPointerException.
     */
    private static boolean isDefault(MyCardActivity cards, int row) {
        return list(cards).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvDefault).getVisibility() == View.VISIBLE;
    }

    /** 取消绑定 on the first card, confirmed; the payment password popup opens. */
    private static void askToUnbindTheFirstCard(MyCardActivity cards) {
        // Item 1 of the row's dialog unbinds; confirm then leads to the password popup that
        // typePayPassword fills.
        tapRow(list(cards), 0);
        choose(1);
        confirm();
    }

    /**
     * Item 0 of the second card's dialog, confirmed with password 123456, must raise "设置成功". After
     * that the default mark moves from row 0 to row 1.
     */
    @Test
    public void aCardMadeDefaultWithThePaymentPasswordShowsAsDefault() {
        MyCardActivity cards = openCards();
        assertEquals(Arrays.asList("招商银行", "工商银行(对公)"), rows(list(cards), R.id.tv_bank_name));
        assertEquals(true, isDefault(cards, 0));

        tapRow(list(cards), 1);
        choose(0);
        confirm();
        typePayPassword("123456");

        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The result is ignored; the call only lays the list out again so that the view holders
        // reflect the changed default before isDefault reads them.
        rows(list(cards), R.id.tv_bank_name);
        assertEquals(false, isDefault(cards, 0));
        assertEquals(true, isDefault(cards, 1));
    }

    /**
     * Unbinding the default card must leave only 工商银行(对公), which then carries the default mark.
     */
    @Test
    public void anUnboundCardLeavesTheListAndTheOtherBecomesDefault() {
        MyCardActivity cards = openCards();
        askToUnbindTheFirstCard(cards);
        typePayPassword("123456");

        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("工商银行(对公)"), rows(list(cards), R.id.tv_bank_name));
        assertEquals(true, isDefault(cards, 0));
    }

    /**
     * With password 000000 the request is refused with "支付密码错误", and both cards stay listed.
     */
    @Test
    public void aWrongPaymentPasswordKeepsTheCard() {
        MyCardActivity cards = openCards();
        askToUnbindTheFirstCard(cards);
        typePayPassword("000000");

        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows(list(cards), R.id.tv_bank_name).size());
    }

    /**
     * typePayPassword with close=true dismisses the popup before the 5 s idle after which the
     * screen sends the password. Nothing is sent, so both cards stay.
     */
    @Test
    public void closingThePasswordPopupBeforeItSendsKeepsTheCard() {
        MyCardActivity cards = openCards();
        askToUnbindTheFirstCard(cards);
        typePayPassword("123456", true);

        assertEquals(2, rows(list(cards), R.id.tv_bank_name).size());
    }

    private static BindCardActivity openBind(MyCardActivity cards) {
        // Lays the list out so that the "+ 添加银行卡" row exists as a child for tapText to find.
        rows(list(cards), R.id.tv_bank_name);
        tapText(list(cards), "+ 添加银行卡");
        return next(cards, BindCardActivity.class);
    }

    private static void fill(BindCardActivity bind, String no, String bank, String branch) {
        type(bind, R.id.et_account_num, no);
        type(bind, R.id.et_bank_name, bank);
        type(bind, R.id.et_bank_branch, branch);
    }

    /** The bind screen's result, handed back to the card list as the system does when it closes. */
    private static void back(MyCardActivity cards, BindCardActivity bind) {
        // Only a finished bind screen has a result to hand back. The bind screen's own intent and
        // result code go to the card list with null data, so the list reacts to the result code
        // alone.
        assertTrue(bind.isFinishing());
        Shadows.shadowOf(cards).receiveResult(bind.getIntent(), Shadows.shadowOf(bind).getResultCode(), null);
        settle();
    }

    /**
     * A personal card with the first area picked at each level (北京, 北京市, 朝阳区), password 123456,
     * must raise "添加成功!" and be listed third as 建设银行.
     */
    @Test
    public void anAddedPersonalCardIsListed() {
        MyCardActivity cards = openCards();
        BindCardActivity bind = openBind(cards);
        fill(bind, "6217000010009876543", "建设银行", "建设银行北京朝阳支行");
        tap(bind, R.id.tv_addr);
        pickFirstArea();
        assertEquals("北京北京市朝阳区", ((TextView) bind.findViewById(R.id.tv_addr)).getText().toString());
        type(bind, R.id.et_pwd, "123456");
        tap(bind, R.id.tv_submit);

        assertEquals("添加成功!", ShadowToast.getTextOfLatestToast());
        back(cards, bind);
        assertEquals(Arrays.asList("招商银行", "工商银行(对公)", "建设银行"), rows(list(cards), R.id.tv_bank_name));
    }

    /**
     * Choosing rb1 shows etCompanyName prefilled with the account's company "张三家居有限公司". The added
     * card is listed with the (对公) suffix, as the company card 工商银行 already is.
     */
    @Test
    public void anAddedCompanyCardCarriesTheUpgradedCompany() {
        MyCardActivity cards = openCards();
        BindCardActivity bind = openBind(cards);
        tap(bind, R.id.rb1);
        assertEquals(View.VISIBLE, bind.findViewById(R.id.etCompanyName).getVisibility());
        assertEquals("张三家居有限公司", ((TextView) bind.findViewById(R.id.etCompanyName)).getText().toString());
        fill(bind, "6217000010005555666", "建设银行", "建设银行北京朝阳支行");
        tap(bind, R.id.tv_addr);
        pickFirstArea();
        type(bind, R.id.et_pwd, "123456");
        tap(bind, R.id.tv_submit);

        back(cards, bind);
        assertEquals(Arrays.asList("招商银行", "工商银行(对公)", "建设银行(对公)"), rows(list(cards), R.id.tv_bank_name));
    }

    /**
     * Without tv_addr chosen, submit must raise "请选择所属省份及城市" and keep the screen open.
     */
    @Test
    public void aCardWithoutItsPlaceIsRefusedBeforeAnyRequest() {
        BindCardActivity bind = openBind(openCards());
        fill(bind, "6217000010009876543", "建设银行", "建设银行北京朝阳支行");
        type(bind, R.id.et_pwd, "123456");
        tap(bind, R.id.tv_submit);

        assertEquals("请选择所属省份及城市", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());
    }
}
