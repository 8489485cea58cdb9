/*
 * Carries one public intro string, null unless explicitly set.
 */
package com.bralavan.warehouse.bean.eventbus;

public class UserUpdateItroBus {

    public String intro;
}
