/*
 * reason starts null; img1 and img2 default to empty strings.
 */
package com.bralavan.warehouse.bean.updatebean;

import java.io.Serializable;

public class AccountCancelBody implements Serializable {
    public String reason;
    public String img1 = "";
    public String img2 = "";

}
