/*
 * Holds one category name, readable only through its getter.
 */
package com.bralavan.warehouse.bean.updatebean;

public class CategoryBean {
    private String categoryName;

    public String getCategoryName() {
        return categoryName;
    }
}
