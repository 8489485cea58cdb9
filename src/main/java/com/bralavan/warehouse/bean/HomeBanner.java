package com.bralavan.warehouse.bean;

import java.util.List;

/**
 * Home banner pages (getAdvertising). Each page is an ad: image plus the type/data pair that
 * IntentActivityUtils.BannerOrSpecialIntentManage routes.
 */
public class HomeBanner {
    public List<SpecialResponse.ItemTypeAd> banner;
}
