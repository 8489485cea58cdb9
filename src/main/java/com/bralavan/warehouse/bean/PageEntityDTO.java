/*
 * Wraps paging state in boxed fields, so an unset or absent value reads back as null rather than
 * false or 0, and unboxing it throws NullPointerException.
 */
package com.bralavan.warehouse.bean;

import com.google.gson.annotations.SerializedName;

public class PageEntityDTO {
    /**
     * The explicit key keeps the JSON name fixed even if the field is renamed.
     */
    @SerializedName("hasMore")
    private Boolean hasMore;
    @SerializedName("totalPage")
    private Integer totalPage;

    public Boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public Integer getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }
}
