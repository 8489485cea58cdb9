/*
 * Builds request parameter maps from the token stored through DkSPUtils, checks login state before
 * screens that need it, and maps server codes to enums, labels and numbers for display. The token
 * is read again on each call, so a token saved or cleared by clearData affects the next map that
 * is built. getBody and getOriginBody add clientType to the caller's own map before turning every
 * entry into an okhttp RequestBody. The order and payment helpers translate between OrdersState
 * values, numeric state codes, ordersState strings and payment labels.
 */
package com.bralavan.warehouse.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bralavan.warehouse.bean.OrdersState;
import com.bralavan.warehouse.bean.ebbean.EBModel;
import com.bralavan.warehouse.net.NetConstant;
import com.bralavan.warehouse.ui.login.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DataUtils {

    //请求网路需要带这两个参数
    public static HashMap<String, String> getMapWithToken() {
        // Each call returns a new map with clientType and the token read at call time; callers add
        // their own request fields to it.
        HashMap<String, String> map = new HashMap<>();
        String token = DkSPUtils.getString("token", "");
        map.put("clientType", "android");
        map.put("token", token);
        return map;
    }

    //空集合
    public static HashMap<String, String> getMap() {
        // Returns a new mutable map on each call, so fields added for one request never reach
        // another.
        return new HashMap<>();
    }

    /**
     * 清除token数据！
     */
    public static void clearData() {
        // Overwrites the token, member id and member name; after this, checkLogin treats the user
        // as logged out.
        DkSPUtils.saveString("token", "");
        DkSPUtils.saveString("member_id", "");
        DkSPUtils.saveString("member_name", "");
    }

    /**
     * 检测是否登录过
     */
    public static boolean checkLogin(Context context, boolean isJump) {
        // The user counts as logged in only when the stored token is non-empty, and the method
        // returns false for an empty token whether or not the login screen is opened.
        String token = DkSPUtils.getString("token", "");
        if (TextUtils.isEmpty(token)) {
            if (isJump) {
                Intent intent = new Intent(context, LoginActivity.class);
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // non-Activity context such as the application context.
                if (!(context instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
            return false;
        }
        return true;
    }

    public static HashMap<String, String> getEmptyMap() {
        return new HashMap<>();
    }


    //请求网路需要带这1个参数
    public static HashMap<String, String> getMapWithSimpleToken() {
        // Like getMapWithToken but without clientType, for requests that need only the token.
        HashMap<String, String> map = new HashMap<>();
        String token = DkSPUtils.getString("token", "");
        map.put("token", token);
        return map;
    }

    /**
     * 实现okhttp3还需要的bodymap
     */
    public static Map<String, RequestBody> getBody(Map<String, String> requestDataMap) {
        String token = DkSPUtils.getString("token", "");
        // Puts clientType into the caller's map itself, so that map must be mutable and still
        // holds the entry afterwards; every entry, clientType included, then becomes a
        // RequestBody.
        requestDataMap.put("clientType", "android");

        Map<String, RequestBody> bodyMap = new HashMap<>();

        for (String key : requestDataMap.keySet()) {
            bodyMap.put(key, RequestBody.create(MediaType.parse("multipart/form-body"),
                    requestDataMap.get(key) == null ? "" : requestDataMap.get(key)));
        }

        return bodyMap;
    }

    /**
     * 实现okhttp3还需要的bodymap
     */
    public static Map<String, RequestBody> getOriginBody(Map<String, String> requestDataMap) {
        // Builds the same body map as getBody, by the same steps, including adding clientType to
        // the caller's map.
        String token = DkSPUtils.getString("token", "");
        requestDataMap.put("clientType", "android");

        Map<String, RequestBody> bodyMap = new HashMap<>();

        for (String key : requestDataMap.keySet()) {
            bodyMap.put(key, RequestBody.create(MediaType.parse("multipart/form-body"),
                    requestDataMap.get(key) == null ? "" : requestDataMap.get(key)));
        }

        return bodyMap;
    }

    /**
     * 带clientType和token的参数集合
     */
    public static HashMap<String, String> getFieldMap() {
        // Same fields as getMapWithToken: clientType plus the current token.
        String token = DkSPUtils.getString("token", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("clientType", "android");
        map.put("token", token);
        return map;
    }

    public static boolean isTrueModel(EBModel ebModel, String enentStr) {
        // True only for a non-null model whose non-empty content equals enentStr exactly, so an
        // empty enentStr never matches.
        if (ebModel != null && !TextUtils.isEmpty(ebModel.content) && ebModel.content.equals(enentStr)) {
            return true;
        }
        return false;
    }

    /**
     * 根据订单状态的枚举，判断提交的ordersState值
     *
     * @param requestDataMap
     * @param currentOrderState
     */
    public static void putOrderType(Map<String, String> requestDataMap,
                                    OrdersState currentOrderState) {
        OrdersState value;
        value = OrdersState.QuanBu;
        // Writes ordersState only for DaiFuKuan, DaiFaHuo, DaiShouHuo and DaiPinJia; for example,
        // DaiFaHuo puts "pay". Any other state, including QuanBu or null, leaves the map
        // unchanged, so a value put earlier stays.
        if ((currentOrderState == OrdersState.DaiFuKuan)) {
            value = OrdersState.DaiFuKuan;
            requestDataMap.put("ordersState", "new");
        }

        if (currentOrderState == OrdersState.DaiFaHuo) {
            value = OrdersState.DaiFaHuo;
            requestDataMap.put("ordersState", "pay");
        }

        if (currentOrderState == OrdersState.DaiShouHuo) {
            value = OrdersState.DaiShouHuo;
            requestDataMap.put("ordersState", "send");
        }

        if (currentOrderState == OrdersState.DaiPinJia) {
            value = OrdersState.DaiPinJia;
            requestDataMap.put("ordersState", "noeval");
        }


    }

    public static OrdersState getOrderState(int state, int ordersEvaluationState) {
        OrdersState currentOrderState = null;

        // Maps numeric state codes to the enum; code 40 is split by ordersEvaluationState, with 0
        // giving DaiPinJia and 1 giving YiWanCheng. Any other code, or 40 with another evaluation
        // value, returns null, so callers must handle null.
        if (state == 0) { //订单取消
            currentOrderState = OrdersState.YiQuXiao;
        } else if (state == 2) {
            currentOrderState = OrdersState.SHOU_HOU_ZHONG;
        } else if (state == 10) { //待付款
            currentOrderState = OrdersState.DaiFuKuan;
        } else if (state == 20) { //待发货
            currentOrderState = OrdersState.DaiFaHuo;
        } else if (state == 30) {  //待收货
            currentOrderState = OrdersState.DaiShouHuo;
        } else if (state == 40) {
            if (ordersEvaluationState == 0) {
                currentOrderState = OrdersState.DaiPinJia;
            } else if (ordersEvaluationState == 1) {
                currentOrderState = OrdersState.YiWanCheng;
            }
        }

        return currentOrderState;
    }

    /**
     * 转换支付方式提示文字
     */
    public static String getPayType(String type) {
        String payTypeTitle = "余额支付";
        // A null type gets the same balance label as the default branch.
        if (type == null) {
            payTypeTitle = "余额支付";
            return payTypeTitle;
        }

        // Several codes share each label: "841" gives the Alipay label and "770" the WeChat label,
        // while "980" and every unlisted code fall through to the balance label.
        switch (type) {
            case "810":
            case "841":
            case "870":
                payTypeTitle = "支付宝支付";
                break;
            case "98":
                payTypeTitle = "一卡通支付";
                break;

            case "721":
            case "741":
            case "770":
            case "851":
                payTypeTitle = "微信支付";
                break;

            case "980"://余额支付
            default:
                payTypeTitle = "余额支付";
                break;
        }

        return payTypeTitle;
    }

    /**
     * 获取首页模块对应的值
     *
     * @param goods_show
     * @return
     */
    public static int getSpecial(String goods_show) {
        // -100 is returned for any unlisted module name, while "home3" gives 3 and "popupAd" gives
        // 16; goods_show must not be null, because a switch on a null String throws
        // NullPointerException.
        int special = -100;
        switch (goods_show) {
            case "ad":
                special = -1;
                break;
            case "text":
                special = 0;
                break;
            case "home1":
                special = 1;
                break;
            case "home2":
                special = 2;
                break;
            case "home3":
                special = 3;
                break;
            case "home4":
                special = 4;
                break;
            case "home5":
                special = 5;
                break;
            case "home6":
                special = 6;
                break;
            case "home7":
                special = 7;
                break;
            case "home8":
                special = 8;
                break;
            case "home9":
                special = 9;
                break;
            case "home10":
                special = 10;
                break;
            case "goods":
                special = 11;
                break;
            case "goods1":
                special = 12;
                break;
            case "nav":
                special = 13;
                break;
            case "seckill":
                special = 14;
                break;
            case "guess":
                special = 15;
                break;
            case "popupAd":
                special = 16;
                break;
        }
        return special;
    }

    /**
     * 根据代理类型转成对应的字符串
     *
     * @param type
     * @return
     */
    public static String getAgentType2String(int type) {

        // Case labels must be compile-time constants, so the NetConstant.AgentType values are
        // constant ints; any type not listed returns an empty string.
        switch (type) {
            case NetConstant.AgentType.Province:

                return "省";

            case NetConstant.AgentType.City:
                return "市";
            case NetConstant.AgentType.Area:
                return "县（区）";
        }

        return "";
    }


}
