/*
 * Holds the reply to adding goods to a cart: a code, a msg, and a body with one cart record.
 */
package com.bralavan.warehouse.bean;

public class OMYOAddToGoodsCarBean {

    public int code;
    public String msg;
    public BodyBean body;

    public static class BodyBean {

        public CartBean cart;

        public static class CartBean {

            public int memberId;
            public int buyNum;
            /**
             * goods, price and goodsProperties are typed Object and need a type check before use.
             */
            public Object goods;
            public Object price;
            public Object goodsProperties;
            public int foodsMerchantGoodsId;
            public int id;
            public int cartId;
        }
    }
}
