/*
 * Carries a token and a memberId, the latter held as a String rather than a number.
 */
package com.bralavan.warehouse.bean;

public class ExchargeTokenRequestBody {

    public String token;
    public String memberId;

}
