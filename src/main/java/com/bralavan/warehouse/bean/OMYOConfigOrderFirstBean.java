/*
 * Holds the reply after confirming an order: a body with the order and a payId. The order carries
 * amounts, table and merchant details, and a cart list whose entries each hold a goods record.
 * Many fields are typed Object, so callers must check the runtime type before casting. Money
 * appears as both BigDecimal and double: the order amount, boxCost and cart price are BigDecimal,
 * while vnum and the goods amounts are double.
 */
package com.bralavan.warehouse.bean;

import java.math.BigDecimal;
import java.util.List;

public class OMYOConfigOrderFirstBean {

    public int code;
    public String msg;
    public BodyBean body;

    public static class BodyBean {

        public OrderBean order;
        /**
         * This payId is an int and defaults to 0 when unset, while OrderBean.payId is an Object
         * that may be null.
         */
        public int payId;

        public static class OrderBean {

            public BigDecimal amount;
            public int id;
            public int memberId;
            public Object remarks;
            public int rate;
            public String tableNumName;
            public int tableNumId;
            public String memberName;
            public String merchantName;
            public String merchantLogo;
            public Object supplyAmount;
            public int box;
            public double vnum;
            /**
             * boxCost and amount are BigDecimal and stay null if unset, so arithmetic on them
             * needs a null check first.
             */
            public BigDecimal boxCost;
            public Object boxNum;
            public Object version;
            public List<CartListBean> cartList;
            public Object confirmOrder;
            public Object createdDate;
            public Object evaluationTime;
            public Object foodsMerchantOrdersGoodsEntityList;
            public Object foodsOrdersId;
            public int merchantMemberId;
            public Object merchantMemberName;
            public Object ordersSn;
            public Object ordersStatus;
            public Object outordersSn;
            public Object payAmount;
            public Object payDate;
            public Object payId;
            public Object paySn;
            public Object redNum;
            public Object userNum;
            public Object yellowNum;

            public static class CartListBean {

                /**
                 * cartId, buyNum and foodsMerchantGoodsId appear here and again in GoodsBean, and
                 * nothing here keeps the two copies equal.
                 */
                public int cartId;
                public Object memberId;
                public int foodsMerchantGoodsId;
                public int buyNum;
                public BigDecimal price;
                public double vnum;
                public String goodsProperties;
                public GoodsBean goods;

                public static class GoodsBean {

                    /**
                     * amount and supplyAmount are double, unlike the BigDecimal price on the cart
                     * entry, so comparing them needs a conversion and may show binary rounding.
                     */
                    public double amount;
                    public double supplyAmount;
                    public int sellable;
                    public Object categoryId;
                    public int adminSaleable;
                    public int commend;
                    public int buyNum;
                    public int foodsMerchantGoodsId;
                    public Object foodMerchantId;
                    public Object merchantCategory2Id;
                    public int cartId;
                    public Object categoryName;
                    public Object salesVolume;
                    public String properties;
                    public String specName;
                    public Object merchantCategoryId2Name;
                    public Object adminRemarks;
                    public Object remarks;
                    public Object foodsPics;
                    public Object foodsPicsList;
                    public Object foodsMerchantEntity;
                    public String foodsPic;
                    public String goodsName;
                    public Object specId;
                    public Object storage;
                    public double vnum;
                }
            }
        }
    }
}
