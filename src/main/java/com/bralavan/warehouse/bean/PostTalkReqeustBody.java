/*
 * Message request carrying the complaint id, a proof URL and the message text.
 */
package com.bralavan.warehouse.bean;

public class PostTalkReqeustBody {

    public int complainId;
    public String proofUrl;
    public String talkContent;


}
