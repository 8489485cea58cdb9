package com.bralavan.warehouse.bean;

/**
 * complainState is the list filter: "default", "doing", "finish" or "cancel".
 */
public class UNI02GetComplaintReqeustBody {
    public String complainState;
}
