/*
 * Verifycode starts null, while the five image slots default to empty strings.
 */
package com.bralavan.warehouse.bean.request;

/**
 * post 的body
 */
public class HandicappedIn {

    public String Verifycode;
    public String Userimg1 = "";
    public String Userimg2 = "";
    public String Userimg3 = "";
    public String Userimg4 = "";
    public String Userimg5 = "";


}
