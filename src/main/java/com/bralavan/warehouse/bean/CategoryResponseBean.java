package com.bralavan.warehouse.bean;

import java.util.List;

/**
 * The platform's category tree. isChecked is set by the category screens, not by the server.
 */
public class CategoryResponseBean {
    public List<CategoryResponse> categoryList;

    public static class CategoryResponse {
        public int categoryId;
        public String categoryName;
        public String appImageUrl;
        public List<CategoryResponse> categoryList;
        public boolean isChecked;
    }
}
