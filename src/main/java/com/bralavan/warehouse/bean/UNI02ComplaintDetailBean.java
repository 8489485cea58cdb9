/*
 * Response for one complaint. body.complain holds its state code and name, the result text and the
 * goods concerned. Its refundId links it to the refund whose serial, reason, amount and buyer
 * message sit in body.ordersVo.refundItemVo.
 */
package com.bralavan.warehouse.bean;

/**
 * One complaint, with the refund it concerns.
 */
public class UNI02ComplaintDetailBean {

    public int code;
    public BodyBean body;

    public static class BodyBean {
        public ComplainBean complain;
        public OrdersVoBean ordersVo;

        public static class ComplainBean {
            public int complainId;
            public int refundId;
            public int complainState;
            public String complainStateName;
            public String goodsName;
            public String imageSrc;
            public String resultText;
        }

        public static class OrdersVoBean {
            public RefundItemVoBean refundItemVo;

            public static class RefundItemVoBean {
                /**
                 * A long, so the refund serial is not limited to the int range.
                 */
                public long refundSn;
                public String reasonInfo;
                public String refundAmount;
                public String buyerMessage;
            }
        }
    }
}
