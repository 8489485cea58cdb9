/*
 * Search parameters; searchType is an enum left null unless set, and price and attr are free
 * Strings.
 */
package com.bralavan.warehouse.bean;

import com.bralavan.warehouse.bean.enumbean.SearchType;

import java.io.Serializable;

public class SearchRequestBean  implements Serializable {

    public String keyword;
    public int own;
    public SearchType searchType;
    public int categoryId;
    public String attr;
    public String price;
    public int couponActivityId;

}
