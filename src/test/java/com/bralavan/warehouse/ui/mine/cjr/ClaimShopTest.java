/*
 * Walks the shop-claim flow from the entry screen for two users, lisi and zhangsan. lisi is sent
 * to choose an industry and a listed shop. zhangsan already has a rejected claim and is sent to
 * its result page instead. The helpers chain screens with next and read forms from the fragment in
 * fl_content. Reopening the entry after a submission must land on the pending-audit result, so the
 * server keeps the claim between launches. Further tests cover the JSON handed from the details
 * step to the qualification step, a non-numeric profit, and a map that has no location fix.
 */
package com.bralavan.warehouse.ui.mine.cjr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.DialogFragment;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.request.ClaimShopRequest;
import com.bralavan.warehouse.seller.SellerTestBase;
import com.bralavan.warehouse.ui.mine.ChooseMapActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * OMYO 店长入驻 (OmyoDirectorIntoActivity, which nothing starts) ▸ industry ▸ a listed shop ▸
 * its details ▸ the qualification with a licence picture (upImage) ▸ the claim waits for audit.
 */
public class ClaimShopTest extends SellerTestBase {

    private static OmyoDirectorIntoActivity openEntry() {
        // The entry screen is built directly each time, so every reopen shows what the server
        // currently holds for the signed-in user.
        OmyoDirectorIntoActivity entry = Robolectric.buildActivity(OmyoDirectorIntoActivity.class).setup().get();
        settle();
        return entry;
    }

    private static View fragmentView(androidx.fragment.app.FragmentActivity a) {
        // Each step screen keeps its form in a fragment inside fl_content; if no fragment is
        // there, this throws a NullPointerException rather than returning null.
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        return f.getView();
    }

    /**
     * Only valid for a user without a claim, such as lisi, for whom tv_into leads to the industry
     * chooser; the first industry's shops are returned.
     */
    private static ClaimShopStep1ChooseShopActivity shopsOfFirstIndustry() {
        OmyoDirectorIntoActivity entry = openEntry();
        tap(entry, R.id.tv_into);
        ChooseIndustryActivity industry = next(entry, ChooseIndustryActivity.class);
        tap(row(industry.findViewById(R.id.recycler), 0));
        return next(industry, ClaimShopStep1ChooseShopActivity.class);
    }

    private static ClaimShopStep2EditShopInfoActivity rejectedClaimForm() {
        // For zhangsan, tv_into goes straight to the result page of a rejected claim, and
        // tv_show_edit reopens the details form.
        zhangsan();
        OmyoDirectorIntoActivity entry = openEntry();
        tap(entry, R.id.tv_into);
        ClaimResultActivity rejected = next(entry, ClaimResultActivity.class);
        tap(rejected, R.id.tv_show_edit);
        return next(rejected, ClaimShopStep2EditShopInfoActivity.class);
    }

    private static ClaimShopStep2EditShopInfoActivity chooseFirstShop() {
        ClaimShopStep1ChooseShopActivity shops = shopsOfFirstIndustry();
        RecyclerView list = fragmentView(shops).findViewById(R.id.recycler_view);
        assertTrue(texts(list).contains("老街牛肉面"));
        assertTrue(texts(list).contains("兰州拉面馆"));
        tap(row(list, 0));
        // The pledge dialog is a framework DialogFragment, so it is found through
        // getFragmentManager, not the support manager; tv_right accepts it.
        DialogFragment pledge = (DialogFragment) shops.getFragmentManager().findFragmentByTag("NormalTipDialog");
        tap(pledge.getDialog().findViewById(R.id.tv_right));
        return next(shops, ClaimShopStep2EditShopInfoActivity.class);
    }

    @Test
    public void aClaimedShopWaitsForAudit() throws Exception {
        lisi();
        ClaimShopStep2EditShopInfoActivity details = chooseFirstShop();
        View form = fragmentView(details);
        // The details form must be filled from the chosen shop, including its category path.
        assertEquals("老街牛肉面", ((EditText) form.findViewById(R.id.et_name)).getText().toString());
        assertEquals("餐饮 | 面馆", ((TextView) form.findViewById(R.id.tv_sort)).getText().toString());
        tap(form.findViewById(R.id.next));
        ClaimShopStep3CommitIntelligenceActivity papers = next(details, ClaimShopStep3CommitIntelligenceActivity.class);

        type(papers, R.id.et_name, "92310000MA1L20002");
        type(papers, R.id.et_zhizhao, "老街牛肉面（个体）");
        type(papers, R.id.et_shop_dealer, "李四");
        type(papers, R.id.et_number, "310101199001011234");
        // Every text field is filled but no licence picture has been picked, so commit must stop
        // with 请上传执照.
        tap(papers, R.id.commit);
        assertEquals("请上传执照", toast());
        tap(papers, R.id.iv_upimage_zhizhao);
        pick(papers, picture("licence.png"));
        tap(papers, R.id.commit);
        assertEquals("提交成功，请等待审核", toast());
        next(papers, ClaimResultActivity.class);

        // The next visit to the entry must now show the pending result instead of the industry
        // chooser.
        OmyoDirectorIntoActivity entry = openEntry();
        tap(entry, R.id.tv_into);
        ClaimResultActivity result = next(entry, ClaimResultActivity.class);
        assertEquals("您的店铺入驻已提交，请耐心等待审核结果！", text(result, R.id.tv_des));
    }

    @Test
    public void aRejectedClaimIsCorrectedAndSentAgain() {
        ClaimShopStep2EditShopInfoActivity details = rejectedClaimForm();
        View form = fragmentView(details);
        // The form shows the audit's reason for rejecting the earlier claim.
        assertTrue(((TextView) form.findViewById(R.id.tv_status)).getText().toString().contains("营业执照照片不清晰"));
        tap(form.findViewById(R.id.next));
        ClaimShopStep3CommitIntelligenceActivity papers = next(details, ClaimShopStep3CommitIntelligenceActivity.class);
        assertEquals("张三咖啡店", text(papers, R.id.et_zhizhao));
        // No new licence picture is picked, yet commit succeeds, so the data carried over from the
        // rejected claim passes the step's checks.
        tap(papers, R.id.commit);
        assertEquals("提交成功，请等待审核", toast());

        OmyoDirectorIntoActivity entry = openEntry();
        tap(entry, R.id.tv_into);
        assertEquals("您的店铺入驻已提交，请耐心等待审核结果！", text(next(entry, ClaimResultActivity.class), R.id.tv_des));
    }

    @Test
    public void aRejectedClaimSendsTheCorrectedName() {
        ClaimShopStep2EditShopInfoActivity details = rejectedClaimForm();
        View form = fragmentView(details);
        ((EditText) form.findViewById(R.id.et_name)).setText("张三咖啡馆");
        tap(form.findViewById(R.id.next));
        ClaimShopStep3CommitIntelligenceActivity papers = next(details, ClaimShopStep3CommitIntelligenceActivity.class);
        // The details step passes its data as a JSON string extra; parsing it back must give the
        // edited name, not the one from the rejected claim.
        String merchant = papers.getIntent().getStringExtra("merchantBean");
        assertEquals("张三咖啡馆", new Gson().fromJson(merchant, ClaimShopRequest.MerchantBean.class).name);
    }

    @Test
    public void aProfitThatIsNoNumberIsAskedForAgain() {
        lisi();
        ClaimShopStep1ChooseShopActivity shops = shopsOfFirstIndustry();
        // The 新增门店 row opens an empty details form for a shop that is not listed.
        tapText(fragmentView(shops).findViewById(R.id.recycler_view), "+ 新增门店");
        ClaimShopStep2EditShopInfoActivity create = next(shops, ClaimShopStep2EditShopInfoActivity.class);
        View form = fragmentView(create);
        ((EditText) form.findViewById(R.id.et_name)).setText("李四水果店");
        ((EditText) form.findViewById(R.id.et_profit)).setText(".");
        tap(form.findViewById(R.id.next));
        assertEquals("请输入商家让利", toast());
    }

    @Test
    public void theMapWaitsForALocationFix() {
        lisi();
        ClaimShopStep1ChooseShopActivity shops = shopsOfFirstIndustry();
        RecyclerView list = fragmentView(shops).findViewById(R.id.recycler_view);
        tapText(list, "+ 新增门店");
        ClaimShopStep2EditShopInfoActivity create = next(shops, ClaimShopStep2EditShopInfoActivity.class);

        // Location permissions are granted and GPS is enabled, but no location is ever delivered,
        // so the map page must not load any URL yet.
        Shadows.shadowOf(create.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Shadows.shadowOf((LocationManager) create.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        tap(fragmentView(create).findViewById(R.id.ll_map));
        ChooseMapActivity map = next(create, ChooseMapActivity.class);
        assertNull(Shadows.shadowOf((android.webkit.WebView) map.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
