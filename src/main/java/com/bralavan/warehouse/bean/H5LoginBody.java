/*
 * Request body carrying mobile, code, smsId, inviteId and a wx third-party login object, read and
 * written through plain getters and setters.
 */
package com.bralavan.warehouse.bean;

public class H5LoginBody {
    /*Mobile	true	string	手机号
    Code	true	string	验证码
    SmsId	true	string	短信ID
    InviteId	true	int  	邀请人ID
    wx*/

    private ThirdPardLogin wx;
    private String mobile;
    private String code;
    private String smsId;
    private Integer inviteId;

    {
        // The instance initializer runs before any constructor body, so each new instance starts
        // with inviteId 146; setInviteId overwrites it, and setInviteId(null) leaves it null.
        this.inviteId = 146;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSmsId() {
        return smsId;
    }

    public void setSmsId(String smsId) {
        this.smsId = smsId;
    }

    public Integer getInviteId() {
        return inviteId;
    }

    public void setInviteId(Integer inviteId) {
        this.inviteId = inviteId;
    }

    public ThirdPardLogin getWx() {
        return wx;
    }

    public void setWx(ThirdPardLogin wx) {
        this.wx = wx;
    }

    /**
     * Quotes mobile and code but prints smsId and inviteId unquoted, and prints wx through its own
     * toString, or as null when unset.
     */
    @Override
    public String toString() {
        return "H5LoginResponse{" +
                "mobile='" + mobile + '\'' +
                ", code='" + code + '\'' +
                ", smsId=" + smsId +
                ", inviteId=" + inviteId +
                ", wx=" + wx +
                '}';
    }
}
