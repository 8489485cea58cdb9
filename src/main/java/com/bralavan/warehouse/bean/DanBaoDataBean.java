package com.bralavan.warehouse.bean;

import java.util.List;

/**
 * Stores the member guarantees or is asked to guarantee. ensureStatus contains "1" while the
 * guarantee is active.
 */
public class DanBaoDataBean {

    public int code;
    public List<BodyBean> body;

    public static class BodyBean {
        public int memberId;
        public String memberName;
        public String storeName;
        public String storeLogo;
        public String joininSubmitTime;
        public String ensureStatus;
        public String totalYellowV;
        public String yellowV;
        public String levelPic;
        public String trueName;
        public String mobile;
        public String shortAddress;
        public String address;
    }
}
