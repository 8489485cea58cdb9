package com.bralavan.warehouse.bean;

/**
 * Body of changeLianJieRen: the new inviter's invite id, and the SMS code sent to the user's mobile.
 */
public class ChangeLianJieRenRequestBody {
    public String inviteId;
    public String mobile;
    public String code;
}
