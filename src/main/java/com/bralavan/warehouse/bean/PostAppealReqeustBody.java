/*
 * Appeal request carrying the complaint id, the response text and its images held as one string.
 */
package com.bralavan.warehouse.bean;

public class PostAppealReqeustBody {

    public int complainId;
    public String accusedContent;
    public String accusedImages;

}
