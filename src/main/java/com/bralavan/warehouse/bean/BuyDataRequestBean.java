/*
 * Builds a purchase request: top-level order options hold a list of stores, each with its invoice
 * details and its own goods list. Unlike most beans here the class is not Serializable, and its
 * three lists are null until assigned.
 */
package com.bralavan.warehouse.bean;

import java.util.ArrayList;

public class BuyDataRequestBean {

    public int addressId;
    public int goId;

    /**
     * isGroup, isCart and the two isExist fields are int flags, so they read 0 when never set.
     */
    public int isGroup;

    public int groupId;
    public int isCart;
    public String gold;
    public int bargainOpenId;
    public int isExistTrys;
    public int isExistBundling;
    public String idCard;
    public String paymentTypeCode;
    public ArrayList<String> voucherIdList;
    public ArrayList<String> couponIdList;
    public ArrayList<StoreListEntity> storeList;

    public static class StoreListEntity {

        public String invoiceTitle;
        public String invoiceCode;
        public String invoiceReceiverName;
        public String invoiceContent;
        public String invoiceReceiverPhone;
        public String invoiceReceiverAddress;
        public String invoiceAddress;
        public String shipTimeType;
        public String invoiceType;
        /**
         * 留言
         */
        public String receiverMessage;
        public int voucherId;
        public String invoiceBank;
        public int conformId;
        public int storeId;
        public String invoicePhone;
        public String invoiceReceiverAddressId;
        public String invoiceAccount;
        public ArrayList<GoodsListEntity> goodsList;

    }

    /**
     * One goods line; cartId, goodsId and buyNum default to 0.
     */
    public static class GoodsListEntity {

        public int cartId;
        public int goodsId;
        public int buyNum;
        public String shareUserid;
    }
}
