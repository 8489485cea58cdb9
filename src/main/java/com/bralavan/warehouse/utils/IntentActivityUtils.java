package com.bralavan.warehouse.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bralavan.warehouse.bean.ScanResultBean;
import com.bralavan.warehouse.bean.ebbean.InviteRegisterBus;
import com.bralavan.warehouse.net.NetConstant;
import com.bralavan.warehouse.ui.main.SpecialModuleActivity;
import com.bralavan.warehouse.ui.main.featuredarticles.activity.ArticlesWebActivity;
import com.bralavan.warehouse.ui.main.home.CategoryActivity;
import com.bralavan.warehouse.ui.main.sec_kill.SecKillListActivity;
import com.bralavan.warehouse.ui.merchant.MerchantUpdateActivity;
import com.bralavan.warehouse.ui.merchant.StoreSpecialActivity;
import com.bralavan.warehouse.ui.register.RegisterActivity;
import com.bralavan.warehouse.ui.search.SearchActivity;
import com.bralavan.warehouse.ui.search.morestore.MoreStoreActivity;
import com.bralavan.warehouse.ui.search.secondcategory.SecondCategoryActivity;
import com.bralavan.warehouse.ui.web.WebActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The in-app router: banner/special ads (type + data) and scanned or deep-linked URIs.
 */
public class IntentActivityUtils {
    private static final String TAG = "IntentActivityUtils";

    /**
     * Opens the screen for an ad. data is the id (store, special, goods, category, article), the
     * keyword, "storeId,keyword" for storeKeyword, or the address for "url". A "special" whose data
     * is a link ("bralavan://...") goes through ScanCodeIntentManage. Unknown types do nothing.
     */
    public static void BannerOrSpecialIntentManage(Context ctx, String type, String data) {
        if (ctx == null || TextUtils.isEmpty(type)) return;
        try {
            switch (type) {
                case NetConstant.SpecialIntentStr.SpecialIntentStr_skillList:
                    SecKillListActivity.startThis(ctx);
                    break;
                case NetConstant.SpecialIntentStr.SpecialIntentStr_category:
                    if (ctx instanceof Activity) CategoryActivity.Companion.startThis((Activity) ctx);
                    else start(ctx, new Intent(ctx, CategoryActivity.class));
                    break;
                case NetConstant.SpecialIntentStr.SpecialIntentStr_keyword:
                    start(ctx, new Intent(ctx, SearchActivity.class).putExtra(SearchActivity.KEY_WORD, data)
                            .putExtra(SearchActivity.KEY_HIDE_HIS, true));
                    break;
                case NetConstant.SpecialIntentStr.SpecialIntentStr_categorySearch:
                    start(ctx, new Intent(ctx, SecondCategoryActivity.class)
                            .putExtra(SecondCategoryActivity.KEY_CATEGORY_ID_3, Integer.parseInt(data.trim())));
                    break;
                case NetConstant.SpecialIntentStr.SpecialIntentStr_store:
                    MerchantUpdateActivity.startThis(ctx, Integer.parseInt(data.trim()));
                    break;
                case NetConstant.SpecialIntentStr.SpecialIntentStr_storeList:
                    start(ctx, new Intent(ctx, MoreStoreActivity.class));
                    break;
                case NetConstant.SpecialIntentStr.SpecialIntentStr_goods:
                    WebActivity.startCommonIdThis(ctx, data.trim());
                    break;
                case NetConstant.SpecialIntentStr.SpecialIntentStr_special:
                    if (data != null && data.contains("://")) ScanCodeIntentManage(ctx, data);
                    else SpecialModuleActivity.start(ctx, Integer.parseInt(data.trim()));
                    break;
                case NetConstant.SpecialIntentStr.SpecialIntentStr_article:
                    ArticlesWebActivity.startThis(ctx, Integer.parseInt(data.trim()));
                    break;
                case NetConstant.SpecialIntentStr.SpecialIntentStr_special_store:
                    StoreSpecialActivity.start(ctx, Integer.parseInt(data.trim()));
                    break;
                case NetConstant.SpecialIntentStr.SpecialIntentStr_keyword_store: {
                    int comma = data.indexOf(',');
                    Intent i = new Intent(ctx, SearchActivity.class);
                    if (comma > 0) {
                        i.putExtra(SearchActivity.KEY_STORE_ID, Integer.parseInt(data.substring(0, comma).trim()));
                        i.putExtra(SearchActivity.KEY_WORD, data.substring(comma + 1));
                        i.putExtra(SearchActivity.KEY_HIDE_HIS, true);
                    } else {
                        i.putExtra(SearchActivity.KEY_WORD, data);
                    }
                    start(ctx, i);
                    break;
                }
                case NetConstant.bannerLinkType.type_url:
                    if (!TextUtils.isEmpty(data)) WebActivity.startUrlThis(ctx, data, data.startsWith("http"));
                    break;
                default:
                    DkLogUtils.d(TAG, "unknown type " + type);
                    break;
            }
        } catch (NumberFormatException | NullPointerException e) {
            DkLogUtils.e(TAG, "bad data for " + type + ": " + data);
        }
    }

    /**
     * Routes a scanned or linked URI by its host. vStore opens the store; a logged-out user with
     * invite data goes to registration; logged in, store-detail (shareFor with "1"), goods-detail,
     * omyo-table and share-article are handled. Other hosts do nothing.
     */
    public static void ScanCodeIntentManage(Context ctx, String url) {
        if (ctx == null || TextUtils.isEmpty(url)) return;
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        try {
            if ("vStore".equals(host)) {
                String vstoreId = uri.getQueryParameter("vstoreId");
                if (TextUtils.isEmpty(vstoreId)) DkToastUtils.showToast("对方暂未开通店铺");
                else MerchantUpdateActivity.startThis(ctx, Integer.parseInt(vstoreId));
                return;
            }
            if (!DataUtils.checkLogin(ctx, false)) {
                String inviteId = uri.getQueryParameter("inviteId");
                String inviteName = uri.getQueryParameter("inviteName");
                if (!TextUtils.isEmpty(inviteId) && !TextUtils.isEmpty(inviteName)) {
                    ScanResultBean bean = new ScanResultBean();
                    bean.id = inviteId;
                    bean.name = inviteName;
                    InviteRegisterBus bus = new InviteRegisterBus();
                    bus.scanResultBean = bean;
                    EventBus.getDefault().postSticky(bus);
                    start(ctx, new Intent(ctx, RegisterActivity.class));
                }
                return;
            }
            if (host == null) return;
            switch (host) {
                case "store-detail": {
                    String shareFor = uri.getQueryParameter("shareFor");
                    if (shareFor != null && shareFor.contains("1")) {
                        MerchantUpdateActivity.startThis(ctx, Integer.parseInt(uri.getQueryParameter("storeId")));
                    }
                    break;
                }
                case "goods-detail": {
                    int commonId = 0, inviteId = 0;
                    try {
                        commonId = Integer.parseInt(uri.getQueryParameter("commonId"));
                        inviteId = Integer.parseInt(uri.getQueryParameter("inviteId"));
                    } catch (NumberFormatException ignored) {
                        inviteId = 0;
                    }
                    WebActivity.startCommonIdThis(ctx, commonId, inviteId);
                    break;
                }
                case "omyo-table":
                    DkSPUtils.saveString("TableID", uri.getQueryParameter("tableId"));
                    break;
                case "share-article": {
                    String articleId = uri.getQueryParameter("articleId");
                    if (!TextUtils.isEmpty(articleId)) ArticlesWebActivity.startThis(ctx, Integer.parseInt(articleId));
                    break;
                }
                default:
                    DkLogUtils.d(TAG, "unhandled link " + url);
                    break;
            }
        } catch (NumberFormatException e) {
            DkLogUtils.e(TAG, "bad link " + url);
        }
    }

    private static void start(Context ctx, Intent intent) {
        if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }
}
