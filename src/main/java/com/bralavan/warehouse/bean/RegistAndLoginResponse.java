/*
 * Result of registering or logging in: member ids, names and a token, all as Strings.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

public class RegistAndLoginResponse implements Serializable {


    public String memberId;
    public String memberName;
    public String inviteId;
    public String realName;
    public String token;
}
