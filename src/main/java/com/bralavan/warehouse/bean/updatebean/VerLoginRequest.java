/*
 * Request holding a code, a mobile number and a ThirdPardLogin object in wx.
 */
package com.bralavan.warehouse.bean.updatebean;

import com.bralavan.warehouse.bean.ThirdPardLogin;

public class VerLoginRequest {

    public String code;
    public ThirdPardLogin wx;
    public String mobile; // 这个是手机号

}
