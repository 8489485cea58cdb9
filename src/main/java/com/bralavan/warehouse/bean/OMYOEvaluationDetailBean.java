/*
 * Holds one evaluation with scores, text, a reply, member details and images under code and msg.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class OMYOEvaluationDetailBean {

    public int code;
    public String msg;
    public BodyBean body;

    public static class BodyBean {

        public FoodsMerchantEvaluateBean foodsMerchantEvaluate;

        public static class FoodsMerchantEvaluateBean {

            public int envScore;
            public String createdDate;
            public String houseName;
            public int foodsEvaluateId;
            public int foodsOrdersId;
            public int evaluateStatus;
            public String content;
            public String replayDate;
            public String memberName;
            public int memberId;
            public int merchantFoodsId;
            /**
             * image is a single String while imageList holds a List<String>, and nothing here
             * keeps the two in step.
             */
            public String image;
            public int serviceScore;
            public String replayContent;
            public List<String> imageList;
            /**
             * The sum fields and merchantName are typed Object, so their runtime type must be
             * checked before use.
             */
            public Object numSum;
            public Object merchantName;
            public Object serviceScoreSum;
            public String avatar;
            public Object envScoreSum;
        }
    }
}
