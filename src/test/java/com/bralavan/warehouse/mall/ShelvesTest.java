/*
 * Covers putting goods on the member's shelf, both from search results and from a store's goods
 * list. An unverified member is first sent to VerifiedActivity. askedToVerify taps the first
 * sofa's shelf button, accepts "去认证" and returns the verification screen. form picks the automatic
 * or the manual form fragment by class, and fill types a name and an ID number into it. Success is
 * read from toasts and from the row's shelf button changing its text.
 */
package com.bralavan.warehouse.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.ui.search.SearchActivity;
import com.bralavan.warehouse.ui.search.SearchEnum;
import com.bralavan.warehouse.ui.verified.VerifyAutoFragment;
import com.bralavan.warehouse.ui.verified.VerifiedActivity;
import com.fenvera.bralavan.modules.verified.VerifyNotAutoFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Putting goods on my V-store shelf, after real-name verification. */
public class ShelvesTest extends MallTest {
    static View dialog() {
        // getLatestDialog gives the last dialog created, and its decor view is searched for texts
        // like any screen.
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    static View form(VerifiedActivity verify, Class<? extends Fragment> type) {
        // The first attached fragment of the given class is returned, and the error names the
        // class when there is none.
        for (Fragment f : verify.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.requireView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    static void fill(View form, String name, String idCard) {
        ((EditText) form.findViewById(R.id.tv_name)).setText(name);
        ((EditText) form.findViewById(R.id.tv_id_num)).setText(idCard);
    }

    /** The search for 沙发 of someone logged in, and its list of goods. */
    static RecyclerView sofas(SearchActivity search) {
        SearchTest.query(search, "沙发");
        // The goods page's RecyclerView is read after the query has settled.
        return SearchTest.page(search, SearchEnum.goods).findViewById(R.id.mRecycler);
    }

    static VerifiedActivity askedToVerify(SearchActivity search, RecyclerView goods) {
        // For an unverified member, tapping the first row's shelf button shows a dialog offering
        // verification.
        tap(row(goods, 0).findViewById(R.id.tv_shelves));
        tap(dialog(), "去认证");
        return next(search, VerifiedActivity.class);
    }

    @Test
    public void anUnverifiedMemberVerifiesAndThenShelvesUnderALabel() {
        SearchActivity search = SearchTest.openSearch(zhangsan());
        RecyclerView goods = sofas(search);
        VerifiedActivity verify = askedToVerify(search, goods);
        View auto = form(verify, VerifyAutoFragment.class);
        // The first number is refused with "身份证号码有误". The second differs only in its last
        // character and is accepted.
        fill(auto, "张三", "110105194912310021");
        tap(auto.findViewById(R.id.tv_submit));
        assertEquals("身份证号码有误", toast());
        fill(auto, "张三", "11010519491231002X");
        tap(auto.findViewById(R.id.tv_submit));
        assertEquals("认证成功", toast());
        // A successful verification finishes the verification screen.
        assertTrue(verify.isFinishing());

        // Now that the member is verified, the same button shows a popup of labels instead of the
        // dialog.
        tap(row(goods, 0).findViewById(R.id.tv_shelves));
        View labels = popup();
        tap(labels, "添加分类");
        // Confirming with an empty name shows a toast. The name is then typed into the dialog and
        // confirmed again.
        tap(dialog(), "确定");
        assertEquals("请输入分类名称", toast());
        ((EditText) dialog().findViewById(R.id.et_category_name)).setText("书房");
        tap(dialog(), "确定");
        assertEquals("添加成功", toast());

        // Choosing an existing label and confirming puts the goods on the shelf, and the row's
        // button then reads "已上架".
        tap(popup(), "客厅好物");
        tap(dialog(), "确定");
        assertEquals("上架成功", toast());
        assertEquals("已上架", texts((View) row(goods, 0).findViewById(R.id.tv_shelves)));

        tap(row(goods, 1).findViewById(R.id.tv_shelves));
        // The label added earlier appears in the next row's popup, so it was kept.
        assertTrue(texts((RecyclerView) popup().findViewById(R.id.mRecycler)).contains("书房"));
    }

    @Test
    public void manualVerificationUploadsBothIdPhotosAndWaitsForReview() throws IOException {
        SearchActivity search = SearchTest.openSearch(zhangsan());
        VerifiedActivity verify = askedToVerify(search, sofas(search));
        View manual = form(verify, VerifyNotAutoFragment.class);
        fill(manual, "张三", "1101051949");
        // An ID number that is too short leaves the submit button disabled.
        assertFalse(manual.findViewById(R.id.tv_submit).isEnabled());
        fill(manual, "张三", "11010519491231002X");
        tap(manual.findViewById(R.id.tv_submit));
        // Submitting without photos first asks for the front of the ID.
        assertEquals("请上传证件正面", toast());

        // Both photo slots are filled through the picker before the submit succeeds.
        pickPhoto(verify, manual.findViewById(R.id.image1));
        pickPhoto(verify, manual.findViewById(R.id.image2));
        tap(manual.findViewById(R.id.tv_submit));
        assertEquals("已提交人工审核，请耐心等待", toast());
        assertTrue(verify.isFinishing());
    }

    @Test
    public void aVerifiedMemberShelvesFromAStoresGoodsOnce() {
        // This account is already verified, so the shelf button goes straight to the label popup.
        com.bralavan.warehouse.ui.merchant.MerchantUpdateActivity store = StoreTest.openStore(loginAs("13900139000", "ls123456"), "家居");
        RecyclerView goods = StoreTest.page(store, com.bralavan.warehouse.ui.merchant.MerchantGoodsFragment.class)
                .requireView().findViewById(R.id.mRecycler);
        tap(row(goods, 0).findViewById(R.id.tv_shelves));
        tap(popup(), "推荐");
        tap(dialog(), "确定");
        assertEquals("上架成功", toast());
        assertEquals("已上架", texts((View) row(goods, 0).findViewById(R.id.tv_shelves)));
    }

    /** Taps a photo slot and picks a picture in the system's picker. */
    static void pickPhoto(Activity host, View slot) throws IOException {
        tap(slot);
        // The slot must have started the picker for a result with ACTION_GET_CONTENT; that same
        // intent is answered so the result matches the request.
        Intent picker = Shadows.shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File photo = File.createTempFile("idcard", ".png", host.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8×8 PNG is enough for a photo slot.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picked file comes back as a file Uri in the result's data.
        Shadows.shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
    }
}
