/*
 * Response holding a code and a list of categories, each an id and a name. The fields are private
 * and read only through getters; nothing in this class sets them.
 */
package com.bralavan.warehouse.bean;

import java.util.List;

/**
 * One level of the business categories a store can pick.
 */
public class UNI02JingYingLeiMuBean {
    private int code;
    private List<BodyBean> body;

    public int getCode() {
        return code;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        private int categoryId;
        private String categoryName;

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
