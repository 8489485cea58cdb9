package com.bralavan.warehouse.ui.mine.tongbao;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.mine.tongbao.cardlist.MyCardActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 51: the bank cards of the account (银行卡绑定): list, default card, unbinding, adding. */
public class BankCardTest extends MoneyTest {

    private static MyCardActivity openCards() {
        TongBaoActivity home = openAccount(zhangsan());
        tapRow(home.findViewById(R.id.recycler), 1);
        return next(home, MyCardActivity.class);
    }

    private static RecyclerView list(MyCardActivity cards) {
        return cards.findViewById(R.id.recycler);
    }

    private static boolean isDefault(MyCardActivity cards, int row) {
        return list(cards).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvDefault).getVisibility() == View.VISIBLE;
    }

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
        rows(list(cards), R.id.tv_bank_name);
        assertEquals(false, isDefault(cards, 0));
        assertEquals(true, isDefault(cards, 1));
    }

    @Test
    public void anUnboundCardLeavesTheListAndTheOtherBecomesDefault() {
        MyCardActivity cards = openCards();
        tapRow(list(cards), 0);
        choose(1);
        confirm();
        typePayPassword("123456");

        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("工商银行(对公)"), rows(list(cards), R.id.tv_bank_name));
        assertEquals(true, isDefault(cards, 0));
    }

    @Test
    public void aWrongPaymentPasswordKeepsTheCard() {
        MyCardActivity cards = openCards();
        tapRow(list(cards), 0);
        choose(1);
        confirm();
        typePayPassword("000000");

        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows(list(cards), R.id.tv_bank_name).size());
    }
}
