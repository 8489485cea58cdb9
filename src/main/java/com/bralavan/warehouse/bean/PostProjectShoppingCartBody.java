/*
 * Cart request for a project: Id is boxed and starts null, IsLoan starts false and
 * GuarantorUserName starts as a non-null empty string.
 */
package com.bralavan.warehouse.bean;

import java.io.Serializable;

public class PostProjectShoppingCartBody implements Serializable {

    public Integer Id;
    public boolean IsLoan = false;
    public String GuarantorUserName = "";

}
