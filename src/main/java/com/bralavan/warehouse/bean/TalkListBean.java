/*
 * Holds a list of talk messages.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class TalkListBean {

    public List<TalkListEntity> talkList;

    /**
     * One message entry. It carries complainId and refundId as ints, which default to 0 when
     * absent.
     */
    public static class TalkListEntity {
        public int talkId;
        public int complainId;
        public int refundId;
        public int talkType;
        public int disableState;
        public String talkRole;
        public String talkContent;
        public String talkUser;
        public String talkTime;
        public int userId;
        public String avatar;
        public String talkDate;
        public String proofUrl;
    }
}
