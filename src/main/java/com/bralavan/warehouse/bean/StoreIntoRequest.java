/*
 * Request body carrying a single password.
 */
package com.bralavan.warehouse.bean;

public class StoreIntoRequest {
    public String password;
}
