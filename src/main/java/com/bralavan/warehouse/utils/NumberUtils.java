/*
 * Formats numbers and epoch-millisecond timestamps into display strings, and totals price lists
 * for refunds and the shopping cart. Both total methods add up quantity times price and pass the
 * sum through the two-decimal formatter. Each call builds a new DecimalFormat or SimpleDateFormat,
 * so no formatter object is shared between calls.
 */
package com.bralavan.warehouse.utils;

import com.bralavan.warehouse.bean.OrderListBean;
import com.bralavan.warehouse.bean.RefundApplyBean;
import com.bralavan.warehouse.bean.ShopCartBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NumberUtils {
    public static String getTwoNumStr2(double s){
        // Always at least one integer digit and exactly two decimals, with HALF_EVEN rounding and
        // no grouping: 3.14159 gives "3.14" and 0.5 gives "0.50".
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(s);
    }
    public static String getTwoNumStr1(double s){
        DecimalFormat df = new DecimalFormat("######0.0");
        return df.format(s);
    }
    public static String getTwoNumStr(double s){
        // No decimals are kept, and HALF_EVEN rounding sends 2.5 to "2" and 3.5 to "4".
        DecimalFormat df = new DecimalFormat("######0");
        return df.format(s);
    }
    public static String getTime(long smg){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(millis2Date(smg));
    }
    public static String getTimeNYR(long smg){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(millis2Date(smg));
    }
    public static String getTimeNYRToPoint(long smg){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Turns the dashed day into a dotted one, yyyy.MM.dd.
        return sdf.format(millis2Date(smg)).replace("-",".");
    }
    public static String getTime1(long smg){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(millis2Date(smg));
    }
    public static Date millis2Date(final long millis) {
        return new Date(millis);
    }
    public static String getRefundPrice(RefundApplyBean mApplyGoods){
        double price = 0;
        for (int i = 0; i < mApplyGoods.listBeans.size(); i++) {
            OrderListBean.ListBean.ItemListBean item = mApplyGoods.listBeans.get(i);
            // Each line adds amount times unit price, e.g. 2 × 9.5 + 1 × 3 = 22, which is shown as
            // "¥22.00".
            price += item.goodsAmount * item.goodsPrice;

        }
        return "¥"+getTwoNumStr2(price);
    }

    public static String getCartPrice(List<ShopCartBean> mChooseCartGoods) {
        double price = 0;
        String currency = "¥";
        for (int i = 0; i < mChooseCartGoods.size(); i++) {
            ShopCartBean item = mChooseCartGoods.get(i);
            // Only the last item decides the symbol, and an empty list yields "¥0.00".
            currency =  item.currencyType == 2?"$":"¥";
            price += item.price * item.quantity;
        }
        return currency+getTwoNumStr2(price);
    }
}
