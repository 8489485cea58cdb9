/*
 * Paging request body, usually built through getInstance.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

/**
 * list类型页面通用请求 body
 */

public class BaseListBody implements Serializable {

    /**
     * Copies both values unchanged with no range check, so zero or negative values reach the
     * request as given.
     */
    public static BaseListBody getInstance(int pageIndex, int pageSize) {
        BaseListBody baseListBody = new BaseListBody();
        baseListBody.PageIndex = pageIndex;
        baseListBody.PageSize = pageSize;
        return baseListBody;
    }

    public int PageIndex;
    public int PageSize;

}
