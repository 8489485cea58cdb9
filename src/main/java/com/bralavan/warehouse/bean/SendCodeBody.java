/*
 * Code-sending request; CodeValidNum starts at 1 while the other fields start at 0 or null.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

public class SendCodeBody implements Serializable {


    public int CodeValidNum = 1;
    public int TemplateId;
    public String UserId;
    public String CodeValidTime;
    public String Mobile;
}
