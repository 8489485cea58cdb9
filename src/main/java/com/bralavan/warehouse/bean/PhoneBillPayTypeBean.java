/*
 * The same success, msg and code envelope, with body holding a list of pay options. isSelected
 * starts false, while the other boxed fields start null.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

public class PhoneBillPayTypeBean {

    public Boolean success;
    public String msg;
    public Integer code;
    public List<BodyBean> body;

    public static class BodyBean {

        public Integer sort;
        public Integer bankId;
        public String name;
        public String discription;
        public String iconUrl;
        public Boolean isSelected = false;
    }
}
