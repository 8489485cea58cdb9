/*
 * Collects the constant string keys that, per its own comment, serve as shared navigation keys,
 * plus a lazily created singleton. Its isLogin reports whether a login token is stored in
 * preferences.
 */
package com.bralavan.warehouse.utils;

import android.content.Context;
import android.text.TextUtils;

public class BusinessUtils {

    private static BusinessUtils businessUtils = null;

    /**
     * Prevent external object creation
     */
    private BusinessUtils() {
    }

    public static BusinessUtils getInstance() {
        // The second check inside the class lock stops two threads that both saw null from each
        // creating an instance.
        if (businessUtils == null) {
            synchronized (BusinessUtils.class) {
                if (businessUtils == null) {
                    businessUtils = new BusinessUtils();
                }
            }
        }
        return businessUtils;
    }

    /**
     * 统一跳转的key
     */
    public static final String ORDERS_ID = "ordersId";

    public static final String GOODS_TYPE = "goodsType";

    public static final String REFUND_ID = "refundid";

    public static final String IS_REFOUND_GOODS = "is_refound_goods";

    public static final String STORE_ID = "storeid";

    public static final String ORDERS_GOODS_ID = "ordersGoodsId";

    public static final String ORDER_DETAILS = "OrderDetails_OrderId";

    public static final String ORDER_DETAILS_PAYID = "OrderDetails_PayId";

    public static final String SHIP_NAME = "shipName";

    public static final String SHIP_CODE = "shipCode";

    public static final String SHIP_SN = "shipSn";

    public static final String ORDERS_SN = "ordersSn";

    /**
     * 是否 登入
     */
    public boolean isLogin() {
        // Login state is only a non-empty "token" preference. A missing key yields "" and
        // therefore false.
        String uniToken = DkSPUtils.getString("token", "");
        return !TextUtils.isEmpty(uniToken);
    }

    public static final String IS_FROM_CART = "is_from_cart";
    /**
     * Same text as the buyData key that WebFragment.buy reads from the page's JSON.
     */
    public static final String STEP_ONE_DATA = "buyData";

    public static final String IS_BATCH = "is_batch";
    public static final String IS_SUBSCRIPTION = "isSubscription";

    public static void startLoginActivity(Context context) {
    }
}
